/*
 * Room data access for the profile table, built on one RoomDatabase. The constructor prepares an
 * INSERT OR REPLACE statement and a delete-all statement, and helper classes in this package read
 * these fields directly. Reads go through ProfileQuery, either as LiveData that re-runs when the
 * table changes or as a one-shot coroutine call. replaceProfile moves to the IO dispatcher, opens
 * a transaction with withTransaction and runs ReplaceProfileSuspend, which clears the table and
 * then inserts through ProfileBatchInsert.
 */
package app.data.dao;

import com.syrano.data.model.NearbyLocation;

import app.data.converter.LocationConverter;

import com.squareup.moshi.Moshi;

import androidx.room.SharedSQLiteStatement;

public final class ProfileDaoImpl implements ProfileDao {
    /**
     * ProfileQuery, ProfileBatchInsert and ReplaceProfileSuspend read this directly to run queries
     * and transactions.
     */
    public final androidx.room.RoomDatabase __db;

    public final InsertionAdapter<com.syrano.data.model.Profile> __insertionAdapterOfProfile;

    /**
     * ProfileQuery uses this to turn the stored location column back into a NearbyLocation. bind
     * writes that column with Moshi, so this converter must read the same JSON.
     */
    public final LocationConverter __locationConverter = new LocationConverter();

    /**
     * Compiled once and shared: ReplaceProfileSuspend acquires it, runs it to empty the profile
     * table, then releases it.
     */
    public final SharedSQLiteStatement __deleteAdapter;

    public ProfileDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfile = new InsertionAdapter<com.syrano.data.model.Profile>(__db) {
            @Override
            public String createQuery() {
                // The 18 columns here must stay in the same order as bind indices 1 to 18 below.
                // REPLACE means a row that conflicts on a unique key is overwritten instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `profile` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final com.syrano.data.model.Profile value) {
                // Each nullable text field binds SQL NULL when absent instead of passing null to
                // bindString.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.get_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMobile());
                }
                if (value.getCountry_code() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountry_code());
                }
                if (value.getPhoto_privacy() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhoto_privacy());
                }
                if (value.getProfile_pic() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProfile_pic());
                }
                if (value.getAbout() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAbout());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getActive());
                }
                stmt.bindLong(10, value.getActiveFlag());
                final int _tmp;
                // Booleans are stored as integers, with true as 1 and false as 0. ProfileQuery
                // reads any nonzero value back as true.
                _tmp = value.getUserVerified() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getRegister_time() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRegister_time());
                }
                // the location column holds the location as Moshi JSON
                final com.squareup.moshi.JsonAdapter _locationAdapter = new Moshi.Builder().build().adapter(NearbyLocation.class);
                final String _tmp_1;
                _tmp_1 = _locationAdapter.toJson(value.getLocation());
                // The location JSON is bound as a string unconditionally, with no NULL branch for
                // this column.
                stmt.bindString(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getProfileVerified() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getContactPrivate() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getPublicProfile() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isPremium() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getShowNearBy() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
            }
        };
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row in the profile table.
                final String _query = "DELETE FROM profile";
                return _query;
            }
        };
    }

    @Override
    public androidx.lifecycle.LiveData<com.syrano.data.model.Profile> getProfiles() {
        // The query has no bind arguments, so it is acquired with zero. ProfileQuery keeps only
        // the first row it returns.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
        // The LiveData watches the profile table and re-runs ProfileQuery whenever that table is
        // invalidated. false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new ProfileQuery(this, _statement));
    }

    @Override
    public Object getProfile(final kotlin.coroutines.Continuation<? super com.syrano.data.model.Profile> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
        // Runs ProfileQuery once outside a transaction and resumes the caller with the first
        // profile, or with null when the table is empty.
        return androidx.room.CoroutinesRoom.execute(__db, false, new ProfileQuery(this, _statement), continuation);
    }

    @Override
    public Object replaceProfile(final com.syrano.data.model.Profile profile, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Switching to IO before withTransaction keeps the delete and the insert in
        // ReplaceProfileSuspend off the main thread and inside one outer transaction.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                (scope, c) -> androidx.room.RoomDatabaseKt.withTransaction(__db, new ReplaceProfileSuspend(this, profile), c), continuation);
    }
}
