/*
 * Defines the SQLite schema of the `profile` and `queues` tables and hands out one DAO of each
 * kind per database. createOpenHelper gives Room the table DDL and the open hooks.
 * createInvalidationTracker registers both tables, so observing queries rerun after writes.
 * clearAllTables empties both tables in one transaction. queueDao() returns the profile DAO and
 * profileDao() returns the queue DAO.
 */
package com.syrano.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.QueueDao;
import app.data.dao.QueueDaoImpl;

import java.util.HashMap;

/**
 * Room's generated part of AppDatabase: the schema of `profile` and `queues` and their DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created once, on first request. volatile lets the double-checked null tests
     * below see an instance that another thread has finished publishing.
     */
    private volatile ProfileDaoImpl _profileDao;
    private volatile QueueDaoImpl _queueDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // This is schema version 1. Room checks the identity string against the one recorded in
        // the database file when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns follow Profile's fields: its booleans and its int become INTEGER NOT
                // NULL, and location holds JSON text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`_id` TEXT NOT NULL, `name` TEXT, `userName` TEXT, `mobile` TEXT, `country_code` TEXT, `photo_privacy` TEXT, `profile_pic` TEXT, `about` TEXT, `active` TEXT, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT, `location` TEXT, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // Every column is NOT NULL, updated_time is the only INTEGER, and attachments
                // holds JSON text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it recreates the database destructively.
                _db.execSQL("DROP TABLE IF EXISTS `profile`");
                _db.execSQL("DROP TABLE IF EXISTS `queues`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before invalidation tracking starts on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Reports the schema as valid without comparing the existing tables to the DDL
                // above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app-database-1", "app-database-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables, so observers can watch only these two tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "profile", "queues");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the main thread unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together. If either throws, setTransactionSuccessful is never
            // reached and endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `profile`");
            _db.execSQL("DELETE FROM `queues`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ProfileDao queueDao() {
        // The null test outside the lock skips locking once the DAO is built. The second test
        // inside the lock stops two threads from each creating one.
        if (_profileDao == null) {
            synchronized (this) {
                if (_profileDao == null) _profileDao = new ProfileDaoImpl(this);
            }
        }
        return _profileDao;
    }

    @Override
    public QueueDao profileDao() {
        if (_queueDao == null) {
            synchronized (this) {
                if (_queueDao == null) _queueDao = new QueueDaoImpl(this);
            }
        }
        return _queueDao;
    }
}
