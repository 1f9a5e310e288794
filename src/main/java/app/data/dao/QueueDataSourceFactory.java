/*
 * Paging factory that builds a new QueueListDataSource over the queues table on each create call,
 * giving it this factory, the database and one shared query.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;

public class QueueDataSourceFactory extends androidx.paging.DataSource.Factory<Integer, com.syrano.data.model.Queue> {
    public final QueueDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueueDataSourceFactory(QueueDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /** HomeViewModel notifies on this once a loaded list is shown. */
    public final Object lock = new Object();

    @Override
    public QueueListDataSource create() {
        return new QueueListDataSource(this, dao.__db, query, false, "queues");
    }
}
