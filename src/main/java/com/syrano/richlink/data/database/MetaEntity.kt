package com.syrano.richlink.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A linked page's preview, kept by its url. view_through_image_url came with version 2, so rows
 * from version 1 hold null there.
 */
@Entity(tableName = "meta_cache")
data class MetaEntity(
    @PrimaryKey @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "site") val site: String?,
    @ColumnInfo(name = "view_through_image_url") val viewThroughImageUrl: String? = null
)
