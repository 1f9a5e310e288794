package app.data.dao;

import com.syrano.data.model.Profile;

import h.s_2;

/**
 * Replaces the stored profile. All rows are deleted first, then the single given profile is
 * inserted.
 */
public class ReplaceProfileSuspend implements h.z.b.l_2<h.x.c<? super s_2>, Object> {
    public final ProfileDaoImpl dao;
    public final com.syrano.data.model.Profile profile;

    public ReplaceProfileSuspend(ProfileDaoImpl dao, com.syrano.data.model.Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public Object a(h.x.c<? super s_2> continuation) {
        // clear the profile table first
        dao.__db.b();
        final l.z.a.f.f _stmt = dao.__deleteAdapter.a();
        dao.__db.c();
        try {
            _stmt.f();
            dao.__db.h();
        } finally {
            dao.__db.e();
            dao.__deleteAdapter.a(_stmt);
        }
        // then insert the given profile
        final Profile[] _profiles = {profile};
        final Object _result = l.x.b.a(dao.__db, true, new ProfileBatchInsert(dao, _profiles), continuation);
        // The suspension marker is passed through, and any other result becomes s_2.a.
        return _result != h.x.h.a.COROUTINE_SUSPENDED ? s_2.a : _result;
    }
}
