package com.syrano.richlink.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syrano.richlink.data.dao.MetaDao

/**
 * Room database for link metadata.
 *
 * Version 2 adds the `view_through_image_url` column to the `meta_cache`
 * table. The migration from version 1 adds the column with a NULL default
 * so existing rows remain readable.
 */
@Database(
    entities = [MetaEntity::class],
    version = 2,
    exportSchema = false
)
abstract class MetaDatabase : RoomDatabase() {

    abstract fun metaDao(): MetaDao

    companion object {

        /**
         * Migration from version 1 to version 2.
         *
         * Adds [view_through_image_url] to the `meta_cache` table.
         * The column is nullable (DEFAULT NULL) so existing rows remain valid.
         */
        val MIGRATION = object : Migration(1, 2) {
            // Bumps the schema from 1 to 2 to match version = 2 in @Database. A later schema
            // change needs a new version number and another Migration, not an edit to this one.
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite fills the new column with NULL for every existing row, so MetaEntity must
                // keep this field nullable.
                db.execSQL(
                    "ALTER TABLE meta_cache ADD COLUMN view_through_image_url TEXT DEFAULT NULL"
                )
            }
        }

        /** Shared database instance. */
        var INSTANCE: MetaDatabase? = null
    }
}
