/*
 * Opens the SQLite file behind MetaDatabase at schema version 2, whose single table is meta_cache,
 * keyed by url. createOpenHelper gives Room a delegate that creates the table and stores the
 * identity hash in a fresh file. When the file is opened, the delegate starts change tracking and
 * checks the table's real columns against the layout Room expects. The invalidation tracker
 * watches only meta_cache. metaDao builds one MetaDao_Impl over this database the first time it is
 * called and returns that same instance afterwards. clearAllTables deletes every cached row in a
 * transaction and is meant to be called off the main thread.
 */
package com.syrano.richlink.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syrano.richlink.data.dao.MetaDao;
import com.syrano.richlink.data.dao.MetaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's generated part of MetaDatabase, written by hand: the version 2 schema of `meta_cache`.
 */
public final class MetaDatabase_Impl extends MetaDatabase {
    /**
     * Stored in room_master_table when the tables are created and passed to RoomOpenHelper, which
     * compares it with the stored value when it opens an existing file.
     */
    private static final String IDENTITY_HASH = "593f249cff811b3b1e53a7d24ed7c051";

    /**
     * volatile so that a thread taking the unlocked fast path in metaDao sees a fully constructed
     * DAO.
     */
    private volatile MetaDao _metaDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. A file at a lower version goes through Room's migration
        // steps, onPreMigrate then validation, before it is used.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only url is NOT NULL, and it is the primary key. This layout has to match the
                // columns listed in onValidateSchema, or opening the file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_cache` (`url` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image_url` TEXT, `site` TEXT, `view_through_image_url` TEXT, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // One row holds the hash, and INSERT OR REPLACE keeps it at a single row even if
                // creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `meta_cache`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is kept and change tracking is started here, before any DAO query
                // runs on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The primary-key position is 1 for url and 0 for every other column, meaning that
                // column is not part of the key. The true/false flag is NOT NULL, which matches
                // the CREATE statement.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
                _columns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("view_through_image_url", new TableInfo.Column("view_through_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected. For example, a version-1 file whose
                // table lacks view_through_image_url would not equal this, and the error message
                // would print both the expected and the found layout.
                final TableInfo _info = new TableInfo("meta_cache", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "meta_cache");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "meta_cache(com.syrano.richlink.data.database.MetaEntity).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only meta_cache is observed, because it is the only table in this schema.
        return new InvalidationTracker(this, "meta_cache");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete below runs synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Only the rows are deleted; the table and its schema stay in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `meta_cache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public MetaDao metaDao() {
        // Fast path with no lock. The second null check inside the lock stops two threads that
        // both saw null from building two DAOs.
        if (_metaDao != null) {
            return _metaDao;
        }
        synchronized (this) {
            if (_metaDao == null) {
                _metaDao = new MetaDao_Impl(this);
            }
            return _metaDao;
        }
    }
}
