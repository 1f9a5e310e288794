/*
 * Converts NearbyLocation to and from a JSON object with name, coordinates and type. Reading
 * creates one NearbyLocation() and assigns each known key onto it. A missing key keeps its
 * default, an explicit null throws, and unknown keys are skipped.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [NearbyLocation]; a missing key keeps its default.
 */
class NearbyLocationJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyLocation>() {
    private val options = JsonReader.Options.of("name", "coordinates", "type")
    private val stringAdapter = moshi.adapter(String::class.java)
    /**
     * javaObjectType gives the boxed Double, which is the type a List element needs.
     */
    private val coordinatesAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType))

    override fun fromJson(reader: JsonReader): NearbyLocation {
        // For example, {"name":"x"} sets only name, and coordinates and type stay as the
        // constructor left them.
        val result = NearbyLocation()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result.name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> result.coordinates = coordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                2 -> result.type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                else -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: NearbyLocation?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("coordinates")
        // The list adapter writes coordinates as a JSON array in list order.
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("type").value(value.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NearbyLocation)"
}
