/*
 * Pairs a user's Profile with their list of Queue feed items.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MeData(
    var feeds: List<Queue>,
    var userDetails: Profile) : Serializable
