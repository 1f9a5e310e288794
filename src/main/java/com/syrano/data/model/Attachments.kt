/*
 * Moshi-mapped description of an attached file; every field has a default, so keys missing from
 * the JSON leave empty strings or a zero size.
 */
package com.syrano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Attachments(
    @Json(name = "link")
    val link: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "size")
    val size: Long = 0,
    @Json(name = "type")
    val type: String = "",
    @Json(name = "thumbnail")
    val thumbnail: String = ""
) : Serializable
