/*
 * Body that QueueDaoImpl.replaceQueues runs inside withTransaction. When clearFirst is set, it
 * empties the queues table with the shared delete statement, then it inserts the given list
 * through QueueBatchInsert.
 */
package app.data.dao;

import com.syrano.data.model.Queue;

import kotlin.Unit;

import java.util.List;

public class ReplaceQueuesSuspend implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final QueueDaoImpl dao;
    public final List<Queue> queues;
    /**
     * Comes from replace in replaceQueues. false keeps existing rows, though rows that match a
     * unique key are still overwritten by INSERT OR REPLACE.
     */
    public final boolean clearFirst;
    public final boolean shouldNotify;

    public ReplaceQueuesSuspend(QueueDaoImpl dao, List<Queue> queues, boolean clearFirst, boolean shouldNotify) {
        this.dao = dao;
        this.queues = queues;
        this.clearFirst = clearFirst;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public Object invoke(kotlin.coroutines.Continuation<? super Unit> continuation) {
        if (clearFirst) {
            // empty the queues table before inserting
            dao.__db.assertNotMainThread();
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.__deleteAdapter.acquire();
            dao.__db.beginTransaction();
            try {
                // The delete finishes and its statement is released before the batch insert
                // starts, so with clearFirst set the new list goes into an emptied table.
                _stmt.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__deleteAdapter.release(_stmt);
            }
        }
        final Object _result = androidx.room.CoroutinesRoom.execute(dao.__db, true, new QueueBatchInsert(dao, queues), continuation);
        // Returns Unit when the insert finished without suspending, or COROUTINE_SUSPENDED so the
        // caller waits for it to complete.
        return _result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : _result;
    }
}
