package app.data.dao;

import com.syrano.data.model.Queue;

import h.s_2;

import java.util.List;

/**
 * Optionally empties `queues`, then inserts the given list.
 */
public class ReplaceQueuesSuspend implements h.z.b.l_2<h.x.c<? super s_2>, Object> {
    public final QueueDaoImpl dao;
    public final List<Queue> queues;
    public final boolean clearFirst;
    public final boolean shouldNotify;

    public ReplaceQueuesSuspend(QueueDaoImpl dao, List<Queue> queues, boolean clearFirst, boolean shouldNotify) {
        this.dao = dao;
        this.queues = queues;
        this.clearFirst = clearFirst;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public Object a(h.x.c<? super s_2> continuation) {
        // When clearFirst is false, existing rows stay. Only rows that conflict with the INSERT OR
        // REPLACE are replaced.
        if (clearFirst) {
            // empty the queues table before inserting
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
        }
        // The clear above has already finished on its own. After clearFirst, a failed insert
        // leaves the table empty.
        final Object _result = l.x.b.a(dao.__db, true, new QueueBatchInsert(dao, queues), continuation);
        // The suspension marker is passed through, and any other result becomes s_2.a.
        return _result != h.x.h.a.COROUTINE_SUSPENDED ? s_2.a : _result;
    }
}
