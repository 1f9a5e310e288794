/*
 * Declares Room access to the preview cache: read the meta_cache row for a url, or write a row
 * that replaces any row with the same url.
 */
package com.syrano.richlink.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrano.richlink.data.database.MetaEntity

@Dao
interface MetaDao {
    @Query("SELECT * FROM meta_cache WHERE url = :url")
    fun getMeta(url: String): MetaEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeta(meta: MetaEntity)
}
