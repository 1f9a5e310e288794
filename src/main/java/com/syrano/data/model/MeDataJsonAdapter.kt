/*
 * Converts the response's MeData: a Queue list under feeds and a Profile under userDetails. Values
 * go into locals, and MeData is built only after the object closes. The keys may therefore come in
 * either order, but both are required.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [MeData]; both keys are required.
 */
class MeDataJsonAdapter(moshi: Moshi) : JsonAdapter<MeData>() {
    private val options = JsonReader.Options.of("feeds", "userDetails")
    /**
     * Each element is read through the Queue adapter that the given Moshi supplies.
     */
    private val feedsAdapter: JsonAdapter<List<Queue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Queue::class.java))
    private val profileAdapter = moshi.adapter(Profile::class.java)

    override fun fromJson(reader: JsonReader): MeData {
        var feeds: List<Queue>? = null
        var userDetails: Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while an empty array is accepted as
                // an empty list.
                0 -> feeds = feedsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeds", "feeds", reader)
                1 -> userDetails = profileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userDetails", "userDetails", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here. For example, {"feeds":[]} alone throws missingProperty for
        // userDetails.
        return MeData(
            feeds ?: throw Util.missingProperty("feeds", "feeds", reader),
            userDetails ?: throw Util.missingProperty("userDetails", "userDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MeData?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is written first, and then the list or Profile adapter writes its value.
        writer.name("feeds")
        feedsAdapter.toJson(writer, value.feeds)
        writer.name("userDetails")
        profileAdapter.toJson(writer, value.userDetails)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(MeData)"
}
