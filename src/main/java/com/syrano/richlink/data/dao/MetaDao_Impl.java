/*
 * Carries out MetaDao with SQL on meta_cache. getMeta binds the url into a pooled SELECT and
 * builds a MetaEntity from the first row, or returns null when no row matches. insertMeta passes
 * the entity to an INSERT OR REPLACE adapter inside a transaction, so a url already cached has its
 * whole row overwritten, including columns that are now null. Both calls block the calling thread,
 * and each first asks Room to assert that it is not running inside a suspending transaction.
 */
package com.syrano.richlink.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.richlink.data.database.MetaEntity;

/**
 * Room's generated part of MetaDao, written by hand: reads and replaces rows of `meta_cache`.
 */
public final class MetaDao_Impl implements MetaDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert: createQuery supplies the SQL and
     * bind fills its six placeholders.
     */
    private final EntityInsertionAdapter<MetaEntity> __insertionAdapterOfMetaEntity;

    public MetaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMetaEntity = new EntityInsertionAdapter<MetaEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `meta_cache` (`url`,`title`,`description`,`image_url`,`site`,`view_through_image_url`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetaEntity value) {
                // Each index must match the column's position in createQuery's list. All six
                // columns are TEXT, so swapping two indices would store values in the wrong
                // columns without any error.
                bindText(stmt, 1, value.getUrl());
                bindText(stmt, 2, value.getTitle());
                bindText(stmt, 3, value.getDescription());
                bindText(stmt, 4, value.getImageUrl());
                bindText(stmt, 5, value.getSite());
                bindText(stmt, 6, value.getViewThroughImageUrl());
            }
        };
    }

    /**
     * bindString is not meant for null, so null fields, such as a viewThroughImageUrl left at its
     * default, are written as SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public MetaEntity getMeta(String url) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meta_cache WHERE url = ?", 1);
        _statement.bindString(1, url);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With no matching row the method returns null, which fits MetaDao's nullable return.
            // Since url is the primary key, at most one row can match.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name and getColumnIndexOrThrow throws if one is absent.
            // getString gives null for NULL cells, which fills the nullable fields.
            return new MetaEntity(
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "image_url")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "site")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "view_through_image_url")));
        } finally {
            // Runs on every path, even when building the entity throws, so the cursor is closed
            // and the query goes back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertMeta(MetaEntity meta) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMetaEntity.insert(meta);
            // Reached only if the insert did not throw. Otherwise endTransaction rolls the insert
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
