package com.syrano.data.model

import com.squareup.moshi.JsonClass

/**
 * The feed request: start_index is the page number ("0", "1", ...), count the page size.
 */
@JsonClass(generateAdapter = true)
data class Request(
    val id: String = "",
    val start_index: String = "0",
    val count: Int = 10
)
