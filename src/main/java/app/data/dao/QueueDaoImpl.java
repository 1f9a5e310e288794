/*
 * Room data access for the queues table, built on one RoomDatabase. The constructor prepares an
 * INSERT OR REPLACE statement, which stores the attachments list as JSON, and a delete-all
 * statement. Helper classes in this package use these fields directly. getQueues returns a paging
 * factory whose data sources read the table newest first. replaceQueues runs ReplaceQueuesSuspend
 * inside withTransaction to optionally clear the table and then batch insert.
 * insertQueueItemSuspend writes a single queue through QueueDeleteCallable.
 */
package app.data.dao;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import app.data.converter.AttachmentsConverter;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.squareup.moshi.Types;
import androidx.room.SharedSQLiteStatement;

public final class QueueDaoImpl implements QueueDao {
    /**
     * The helper classes read this directly to open transactions and run queries.
     */
    public final androidx.room.RoomDatabase __db;

    /**
     * Shared by QueueBatchInsert and QueueDeleteCallable, which both insert through it.
     */
    public final InsertionAdapter<com.syrano.data.model.Queue> __insertionAdapterOfQueue;

    /**
     * Runs DELETE FROM queues. ReplaceQueuesSuspend acquires and releases it when clearFirst is
     * set.
     */
    public final SharedSQLiteStatement __deleteAdapter;

    public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

    public QueueDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQueue = new InsertionAdapter<com.syrano.data.model.Queue>(__db) {
            @Override
            public String createQuery() {
                // Fifteen columns and fifteen placeholders, bound in this exact order by bind
                // below. A row that conflicts on a unique key is replaced.
                return "INSERT OR REPLACE INTO `queues` (`queue_id`,`userId`,`post_desc`,`post_image`,`post_loc`,`bg_colour`,`attachments`,`post_time`,`fd_time`,`privacy`,`privacyId`,`last_updated`,`showPreview`,`createdDate`,`updated_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Queue value) {
                // Each nullable text field binds SQL NULL when absent instead of passing null to
                // bindString.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.get_id());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getPost_desc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPost_desc());
                }
                if (value.getPost_image() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPost_image());
                }
                if (value.getPost_loc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPost_loc());
                }
                if (value.getBg_colour() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBg_colour());
                }
                // the attachments column holds the list as Moshi JSON
                final Moshi _moshi = new Moshi.Builder().build();
                // The parameterized type makes Moshi write a List of Attachments, the same type
                // QueueListDataSource uses to parse the column back.
                final ParameterizedType _type = Types.newParameterizedType(List.class, Attachments.class);
                final com.squareup.moshi.JsonAdapter _adapter = _moshi.adapter(_type);
                final String _tmp;
                _tmp = _adapter.toJson(value.getAttachments());
                // The attachments JSON is bound as a string on every insert, with no NULL branch.
                stmt.bindString(7, _tmp);
                if (value.getPost_time() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPost_time());
                }
                if (value.getFd_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFd_time());
                }
                if (value.getPrivacy() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPrivacy());
                }
                if (value.getPrivacyId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPrivacyId());
                }
                if (value.getLast_updated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLast_updated());
                }
                if (value.getShowPreview() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getShowPreview());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCreatedDate());
                }
                // updated_time is bound as a number with no null check, and QueueListDataSource
                // reads it back with getLong.
                stmt.bindLong(15, value.getUpdated_time());
            }
        };
        new AtomicBoolean(false);
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM queues";
                return _query;
            }
        };
    }

    @Override
    public androidx.paging.DataSource.Factory<Integer, Queue> getQueues() {
        // newest first, as the back end gives them
        return new QueueDataSourceFactory(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM queues ORDER BY post_time DESC", 0));
    }

    /**
     * replace becomes clearFirst and addWithId becomes shouldNotify in ReplaceQueuesSuspend. The
     * clear and the insert both run inside the transaction opened by withTransaction.
     */
    @Override
    public Object replaceQueues(final List<Queue> queues, final boolean replace, final boolean addWithId, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // entered on an IO thread, so taking the transaction thread never waits for the main thread
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                (scope, c) -> androidx.room.RoomDatabaseKt.withTransaction(__db, new ReplaceQueuesSuspend(this, queues, replace, addWithId), c), continuation);
    }

    @Override
    public Object insertQueueItemSuspend(final Queue queue, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true wraps the work in a transaction. The callable inserts or replaces this one queue
        // and deletes nothing.
        return androidx.room.CoroutinesRoom.execute(__db, true, new QueueDeleteCallable(this, queue), continuation);
    }
}
