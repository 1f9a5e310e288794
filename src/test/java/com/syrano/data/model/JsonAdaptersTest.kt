/*
 * Checks that the data model classes go through the adapters Moshi generates, not through
 * reflection. The Moshi instance has no added factories, and each adapter's toString names its
 * generated class. The checks cover round trips, the defaults that fill missing keys, and the one
 * key in the response data that must be present.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun queueAndRequestGoThroughTheGivenAdapters() {
        val queueAdapter = moshi.adapter(Queue::class.java)
        assertTrue(queueAdapter.toString().startsWith("GeneratedJsonAdapter(Queue)"))
        // Takes the first line of the stub posts file that mentions the sports image and drops its
        // trailing comma, so the stub must keep that post as one JSON object on one line.
        val json = File("stubs/data/posts.json").readLines().first { "/media/sports.png" in it }.trimEnd(',')
        val queue = queueAdapter.fromJson(json)!!
        assertEquals(listOf("/media/sports.png", "/media/fest.png", "/media/garden.png"), queue.attachments.map { it.link })
        // The round trip compares by data class equality, so every field has to survive writing
        // and reading back.
        assertEquals(queue, queueAdapter.fromJson(queueAdapter.toJson(queue)))

        val requestAdapter = moshi.adapter(Request::class.java)
        assertTrue(requestAdapter.toString().startsWith("GeneratedJsonAdapter(Request)"))
        val written = requestAdapter.toJson(Request(start_index = "2"))
        // Defaults are written too: id as empty and count as 10, with keys in the order Request
        // declares them.
        assertEquals("""{"id":"","start_index":"2","count":10}""", written)
        assertEquals(Request(start_index = "2"), requestAdapter.fromJson(written))
    }

    @Test
    fun missingKeysTakeTheirDefaults() {
        // Only _id and attachments are given, so every other field, and every attachment field
        // except link, must come from its default.
        val queue = moshi.adapter(Queue::class.java).fromJson("""{"_id":"p1","attachments":[{"link":"/a.png"}]}""")!!
        assertEquals("", queue.post_desc)
        assertEquals(Attachments(link = "/a.png"), queue.attachments[0])
        assertEquals(Request(), moshi.adapter(Request::class.java).fromJson("{}"))
        assertEquals(NearbyLocation(name = "x"), moshi.adapter(NearbyLocation::class.java).fromJson("""{"name":"x"}"""))
    }

    @Test
    fun meDataNeedsBothKeys() {
        val adapter = moshi.adapter(ResponseData::class.java)
        val response = adapter.fromJson("""{"data":{"value":{"feeds":[],"userDetails":{"_id":"u1"}}}}""")!!
        assertEquals("u1", response.data.value.userDetails._id)
        // userDetails has no default, so reading a value without it must throw JsonDataException,
        // and the message must name the key.
        try {
            adapter.fromJson("""{"data":{"value":{"feeds":[]}}}""")
            // This AssertionError is not a JsonDataException, so the catch below lets it through
            // and the test fails.
            throw AssertionError("a response without userDetails was read")
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.contains("userDetails"))
        }
    }
}
