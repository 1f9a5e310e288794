/*
 * Converts Attachments to and from a JSON object with five keys. Reading starts from Attachments()
 * and replaces one field per known key through copy. A missing key keeps its default, an explicit
 * null throws, a repeated key ends with its last value, and unknown keys are skipped.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [Attachments]; a missing key keeps its default.
 */
class AttachmentsJsonAdapter(moshi: Moshi) : JsonAdapter<Attachments>() {
    /**
     * selectName returns the index of the name in this list, so the branch numbers below follow
     * this order.
     */
    private val options = JsonReader.Options.of("link", "name", "size", "type", "thumbnail")
    private val stringAdapter = moshi.adapter(String::class.java)
    private val longAdapter = moshi.adapter(Long::class.java)

    override fun fromJson(reader: JsonReader): Attachments {
        // For example, {"size":12} copies once and leaves link, name, type and thumbnail as
        // Attachments() sets them.
        var result = Attachments()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader))
                1 -> result = result.copy(name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader))
                // The value is read as a Long, so a fractional number such as 1.5 throws.
                2 -> result = result.copy(size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader))
                3 -> result = result.copy(type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader))
                4 -> result = result.copy(
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                )
                else -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: Attachments?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("link").value(value.link)
        writer.name("name").value(value.name)
        writer.name("size").value(value.size)
        writer.name("type").value(value.type)
        writer.name("thumbnail").value(value.thumbnail)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Attachments)"
}
