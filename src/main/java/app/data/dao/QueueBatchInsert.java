/*
 * Inserts a list of queues as one batch in a single transaction, reusing QueueDaoImpl's insertion
 * adapter. ReplaceQueuesSuspend runs it after the optional clear.
 */
package app.data.dao;

import com.syrano.data.model.Queue;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class QueueBatchInsert implements Callable<Unit> {
    public final QueueDaoImpl dao;
    public final List<Queue> queues;

    public QueueBatchInsert(QueueDaoImpl dao, List<Queue> queues) {
        this.dao = dao;
        this.queues = queues;
    }

    @Override
    public Unit call() {
        // Success is set only after every insert, so one failing row rolls back the whole list. An
        // empty list commits with no rows added.
        dao.__db.beginTransaction();
        try {
            final InsertionAdapter<Queue> _adapter = dao.__insertionAdapterOfQueue;
            // one insert statement is reused for every queue
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                for (Queue _queue : queues) {
                    _adapter.bind(_stmt, _queue);
                    _stmt.executeInsert();
                }
            } finally {
                // Released in finally so the shared statement comes back even when an insert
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
