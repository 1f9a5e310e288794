package app.data.dao;

import com.syrano.data.model.Profile;

import h.s_2;

import java.util.concurrent.Callable;

/**
 * Writes all given profiles through one statement. An empty array inserts nothing but still runs
 * h() and e().
 */
public class ProfileBatchInsert implements Callable<s_2> {
    public final ProfileDaoImpl dao;
    public final com.syrano.data.model.Profile[] profiles;

    public ProfileBatchInsert(ProfileDaoImpl dao, com.syrano.data.model.Profile[] profiles) {
        this.dao = dao;
        this.profiles = profiles;
    }

    @Override
    public s_2 call() {
        dao.__db.c();
        try {
            final l.x.d<Profile> _adapter = dao.__insertionAdapterOfProfile;
            // one insert statement is reused for every profile
            final l.z.a.f.f _stmt = _adapter.a();
            try {
                for (Profile _profile : profiles) {
                    _adapter.a(_stmt, _profile);
                    _stmt.a();
                }
            } finally {
                // This sits in finally, so the statement goes back to the adapter even when a bind
                // or execute throws.
                _adapter.a(_stmt);
            }
            // Reached only when every profile was written. e() still runs after a failure.
            dao.__db.h();
            return s_2.a;
        } finally {
            dao.__db.e();
        }
    }
}
