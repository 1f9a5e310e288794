package app.data.dao;

import com.syrano.data.model.Queue;

import h.s_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes every queue in the list through one reused statement. An empty list writes nothing.
 */
public class QueueBatchInsert implements Callable<s_2> {
    public final QueueDaoImpl dao;
    public final List<Queue> queues;

    public QueueBatchInsert(QueueDaoImpl dao, List<Queue> queues) {
        this.dao = dao;
        this.queues = queues;
    }

    @Override
    public s_2 call() {
        dao.__db.c();
        try {
            final l.x.d<Queue> _adapter = dao.__insertionAdapterOfQueue;
            // one insert statement is reused for every queue
            final l.z.a.f.f _stmt = _adapter.a();
            try {
                for (Queue _queue : queues) {
                    _adapter.a(_stmt, _queue);
                    _stmt.a();
                }
            } finally {
                // This sits in finally, so the statement is handed back even when binding or
                // executing a row throws.
                _adapter.a(_stmt);
            }
            // Skipped if any row throws, while e() in the outer finally always runs.
            dao.__db.h();
            return s_2.a;
        } finally {
            dao.__db.e();
        }
    }
}
