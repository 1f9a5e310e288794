/*
 * Inserts an array of profiles as one batch inside a single database transaction, reusing the
 * insertion adapter held by ProfileDaoImpl. ReplaceProfileSuspend runs it through
 * CoroutinesRoom.execute after clearing the profile table.
 */
package app.data.dao;

import com.syrano.data.model.Profile;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class ProfileBatchInsert implements Callable<Unit> {
    public final ProfileDaoImpl dao;
    public final com.syrano.data.model.Profile[] profiles;

    public ProfileBatchInsert(ProfileDaoImpl dao, com.syrano.data.model.Profile[] profiles) {
        this.dao = dao;
        this.profiles = profiles;
    }

    @Override
    public Unit call() {
        // Every insert shares this transaction. Success is marked only after the loop, so if any
        // insert throws, endTransaction rolls back the whole batch.
        dao.__db.beginTransaction();
        try {
            final InsertionAdapter<Profile> _adapter = dao.__insertionAdapterOfProfile;
            // one insert statement is reused for every profile
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                for (Profile _profile : profiles) {
                    _adapter.bind(_stmt, _profile);
                    _stmt.executeInsert();
                }
            } finally {
                // Released in finally so the statement is handed back even when a bind or insert
                // throws.
                _adapter.release(_stmt);
            }
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
