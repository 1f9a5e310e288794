package app.data.dao;

import l.x.q_2;

/**
 * Holds the DAO and query together. QueueListDataSource keeps a reference back to this factory.
 */
public class QueueDataSourceFactory extends l.v.e_2.a<Integer, com.syrano.data.model.Queue> {
    public final QueueDaoImpl dao;
    public final q_2 query;

    public QueueDataSourceFactory(QueueDaoImpl dao, q_2 query) {
        this.dao = dao;
        this.query = query;
    }
}
