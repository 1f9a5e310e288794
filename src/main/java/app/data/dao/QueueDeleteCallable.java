/*
 * Inserts or replaces a single queue through QueueDaoImpl's insertion adapter inside its own
 * transaction, for insertQueueItemSuspend. Nothing is deleted.
 */
package app.data.dao;

import com.syrano.data.model.Queue;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class QueueDeleteCallable implements Callable<Unit> {
    public final QueueDaoImpl dao;
    public final com.syrano.data.model.Queue queue;

    public QueueDeleteCallable(QueueDaoImpl dao, Queue queue) {
        this.dao = dao;
        this.queue = queue;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfQueue.insert(queue);
            // Marked successful only after the insert returns, so a failed insert is rolled back
            // by endTransaction.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
