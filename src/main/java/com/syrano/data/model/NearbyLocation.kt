/*
 * A named place with a list of coordinates, parsed by Moshi; each field defaults to empty when it
 * is absent.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NearbyLocation(
    var name: String = "",
    var coordinates: List<Double> = ArrayList(),
    var type: String = "",
): Serializable
