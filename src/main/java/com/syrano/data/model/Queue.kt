/*
 * Describes one record shape that serves both as a Room row in the "queues" table, keyed by the
 * queue_id column, and as a Moshi JSON object named by the @Json keys, with attachments stored
 * through AttachmentsConverter.
 */
package com.syrano.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converter.AttachmentsConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field has a default, so the generated Moshi adapter keeps these values for absent keys.
 * updated_time takes the clock's milliseconds at construction, not at save time.
 */
@Entity(tableName = "queues")
@TypeConverters(AttachmentsConverter::class)
@JsonClass(generateAdapter = true)
data class Queue(
    @PrimaryKey @ColumnInfo(name = "queue_id")
    @Json(name = "_id") val _id: String="",
    @Json(name = "userId") val userId: String="",
    @Json(name = "post_desc") val post_desc: String="",
    @Json(name = "post_image") val post_image: String="",
    @Json(name = "post_loc") val post_loc: String="",
    @Json(name = "bg_colour") val bg_colour : String = "",
    @Json(name = "attachments") val attachments: List<Attachments> = ArrayList(),
    @Json(name = "post_time") val post_time: String="",
    @Json(name = "fd_time") val fd_time: String="",
    @Json(name = "privacy") val privacy: String="",
    @Json(name = "privacyId") val privacyId: String="",
    @Json(name = "last_updated") val last_updated: String="",
    @Json(name = "showPreview") val showPreview: String="",
    @Json(name = "createdDate") val createdDate: String = "",
    @Json(name = "updated_time") val updated_time: Long = System.currentTimeMillis(),

): Serializable
