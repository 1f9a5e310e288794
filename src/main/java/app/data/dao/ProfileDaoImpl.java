package app.data.dao;

import com.syrano.data.model.NearbyLocation;

import app.data.converter.LocationConverter;

import e.h.a.y;

import l.x.t_2;

/**
 * Maps Profile to the `profile` table. One insert adapter and one table-wide delete adapter are
 * built per instance, and both share __db.
 */
public final class ProfileDaoImpl implements ProfileDao {
    public final l.x.j __db;

    public final l.x.d<com.syrano.data.model.Profile> __insertionAdapterOfProfile;

    /**
     * Reads the location column back. It must parse what the Moshi adapter in a() writes, or
     * stored profiles lose their location.
     */
    public final LocationConverter __locationConverter = new LocationConverter();

    public final t_2 __deleteAdapter;

    public ProfileDaoImpl(final l.x.j __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfile = new l.x.d<com.syrano.data.model.Profile>(__db) {
            @Override
            public String b() {
                // The 18 columns, the 18 placeholders and the bind indexes in a() must keep the
                // same order. `mobile` is 4th here, so it binds at index 4.
                return "INSERT OR REPLACE INTO `profile` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(final l.z.a.f.f stmt, final com.syrano.data.model.Profile value) {
                // Each nullable string gets its own null branch. The same pattern covers indexes 1
                // to 9 and 12.
                if (value.get_id() == null) {
                    stmt.g.bindNull(1);
                } else {
                    stmt.g.bindString(1, value.get_id());
                }
                if (value.getName() == null) {
                    stmt.g.bindNull(2);
                } else {
                    stmt.g.bindString(2, value.getName());
                }
                if (value.getUserName() == null) {
                    stmt.g.bindNull(3);
                } else {
                    stmt.g.bindString(3, value.getUserName());
                }
                if (value.getMobile() == null) {
                    stmt.g.bindNull(4);
                } else {
                    stmt.g.bindString(4, value.getMobile());
                }
                if (value.getCountry_code() == null) {
                    stmt.g.bindNull(5);
                } else {
                    stmt.g.bindString(5, value.getCountry_code());
                }
                if (value.getPhoto_privacy() == null) {
                    stmt.g.bindNull(6);
                } else {
                    stmt.g.bindString(6, value.getPhoto_privacy());
                }
                if (value.getProfile_pic() == null) {
                    stmt.g.bindNull(7);
                } else {
                    stmt.g.bindString(7, value.getProfile_pic());
                }
                if (value.getAbout() == null) {
                    stmt.g.bindNull(8);
                } else {
                    stmt.g.bindString(8, value.getAbout());
                }
                if (value.getActive() == null) {
                    stmt.g.bindNull(9);
                } else {
                    stmt.g.bindString(9, value.getActive());
                }
                // activeFlag and the boolean columns have no null branch and are always bound as
                // numbers.
                stmt.g.bindLong(10, value.getActiveFlag());
                final int _tmp;
                // Booleans are stored as 1 or 0. ProfileQuery reads any non-zero value back as
                // true.
                _tmp = value.getUserVerified() ? 1 : 0;
                stmt.g.bindLong(11, _tmp);
                if (value.getRegister_time() == null) {
                    stmt.g.bindNull(12);
                } else {
                    stmt.g.bindString(12, value.getRegister_time());
                }
                // the location column holds the location as Moshi JSON
                final e.h.a.l_2 _locationAdapter = new y(new y.a()).a(NearbyLocation.class);
                final String _tmp_1;
                _tmp_1 = _locationAdapter.toJson(value.getLocation());
                // Column 13 has no null branch, unlike the string columns above.
                stmt.g.bindString(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getProfileVerified() ? 1 : 0;
                stmt.g.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.getContactPrivate() ? 1 : 0;
                stmt.g.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getPublicProfile() ? 1 : 0;
                stmt.g.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isPremium() ? 1 : 0;
                stmt.g.bindLong(17, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.getShowNearBy() ? 1 : 0;
                stmt.g.bindLong(18, _tmp_6);
            }
        };
        // Removes every row of `profile`, not a single profile.
        this.__deleteAdapter = new t_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM profile";
                return _query;
            }
        };
    }
}
