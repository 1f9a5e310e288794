/*
 * Body that ProfileDaoImpl.replaceProfile runs inside withTransaction. It empties the profile
 * table with the shared delete statement, then inserts the one given profile through
 * ProfileBatchInsert.
 */
package app.data.dao;

import com.syrano.data.model.Profile;

import kotlin.Unit;

public class ReplaceProfileSuspend implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final ProfileDaoImpl dao;
    public final com.syrano.data.model.Profile profile;

    public ReplaceProfileSuspend(ProfileDaoImpl dao, com.syrano.data.model.Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public Object invoke(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // clear the profile table first
        dao.__db.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.__deleteAdapter.acquire();
        // Begun while withTransaction's transaction is open, so this begin and end pair nests
        // within it.
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // Released after endTransaction, even when the delete throws.
            dao.__deleteAdapter.release(_stmt);
        }
        // then insert the given profile
        final Profile[] _profiles = {profile};
        final Object _result = androidx.room.CoroutinesRoom.execute(dao.__db, true, new ProfileBatchInsert(dao, _profiles), continuation);
        // If execute finished without suspending, the caller gets Unit. Otherwise
        // COROUTINE_SUSPENDED is passed up so the caller suspends until the insert completes.
        return _result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : _result;
    }
}
