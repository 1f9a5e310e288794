package app.data.dao;

import com.syrano.data.model.Queue;

import h.s_2;

import java.util.concurrent.Callable;

/**
 * Passes the one queue to the insertion adapter, whose SQL is INSERT OR REPLACE. No DELETE
 * statement runs here.
 */
public class QueueDeleteCallable implements Callable<s_2> {
    public final QueueDaoImpl dao;
    public final com.syrano.data.model.Queue queue;

    public QueueDeleteCallable(QueueDaoImpl dao, Queue queue) {
        this.dao = dao;
        this.queue = queue;
    }

    @Override
    public s_2 call() {
        dao.__db.c();
        try {
            dao.__insertionAdapterOfQueue.a(queue);
            // Reached only when a(queue) returns normally, while e() runs either way.
            dao.__db.h();
            return s_2.a;
        } finally {
            dao.__db.e();
        }
    }
}
