/*
 * Reads the profile table into at most one Profile for ProfileDaoImpl, serving both the LiveData
 * in getProfiles and the suspend getProfile. Each call runs the shared RoomSQLiteQuery, finds
 * every column index by name, maps the first row field by field, and returns null when there is no
 * row. The query is released only when this object is finalized, because the LiveData may invoke
 * call again each time the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import com.syrano.data.model.NearbyLocation;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public class ProfileQuery implements Callable<com.syrano.data.model.Profile> {
    /**
     * Acquired by ProfileDaoImpl and owned by this object. It must stay unreleased while call can
     * still run.
     */
    public final RoomSQLiteQuery query;

    public final ProfileDaoImpl dao;

    public ProfileQuery(ProfileDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's query pool when this object is garbage collected, not
        // after each call.
        query.release();
    }

    @Override
    public com.syrano.data.model.Profile call() {
        // Runs with no cursor copy and no cancellation signal. The cursor must be closed, which
        // the finally below does.
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, query, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter. A
            // renamed or missing column throws here before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfPhotoPrivacy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_privacy");
            final int _cursorIndexOfProfilePic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfAbout = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "about");
            final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfActiveFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
            final int _cursorIndexOfUserVerified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userVerified");
            final int _cursorIndexOfRegisterTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
            final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfProfileVerified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileVerified");
            final int _cursorIndexOfContactPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactPrivate");
            final int _cursorIndexOfPublicProfile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicProfile");
            final int _cursorIndexOfIsPremium = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfShowNearBy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showNearBy");
            final com.syrano.data.model.Profile _result;
            // Only the first row is used. If the query matched no rows, the result is null rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfId);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfName);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfUserName);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMobile);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCountryCode);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfPhotoPrivacy);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfProfilePic);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfAbout);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfActive);
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfActiveFlag);
                final boolean _tmp_10;
                // Any nonzero stored integer becomes true; for example, 1 gives true and 0 gives
                // false.
                _tmp_10 = _cursor.getInt(_cursorIndexOfUserVerified) != 0;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfRegisterTime);
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfLocation);
                final NearbyLocation _tmp_13;
                // The raw location string goes through LocationConverter, and the parsed
                // NearbyLocation, not the string, is passed to the constructor.
                _tmp_13 = dao.__locationConverter.toLocation(_tmp_12);
                final boolean _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfProfileVerified) != 0;
                final boolean _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfContactPrivate) != 0;
                final boolean _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfPublicProfile) != 0;
                final boolean _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                final boolean _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfShowNearBy) != 0;
                // Arguments follow the INSERT column order, with the parsed location in place of
                // the raw string.
                _result = new com.syrano.data.model.Profile(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a column lookup or conversion throws.
            _cursor.close();
        }
    }
}
