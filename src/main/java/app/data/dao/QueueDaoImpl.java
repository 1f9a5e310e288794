package app.data.dao;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import app.data.converter.AttachmentsConverter;

import e.h.a.y;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import l.b0.v_2;
import l.x.t_2;

/**
 * Maps Queue to the `queues` table. One insert adapter and one table-wide delete adapter are built
 * per instance.
 */
public final class QueueDaoImpl implements QueueDao {
    public final l.x.j __db;

    public final l.x.d<com.syrano.data.model.Queue> __insertionAdapterOfQueue;

    public final t_2 __deleteAdapter;

    public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

    public QueueDaoImpl(final l.x.j __db) {
        this.__db = __db;
        this.__insertionAdapterOfQueue = new l.x.d<com.syrano.data.model.Queue>(__db) {
            @Override
            public String b() {
                // There are fifteen columns and fifteen placeholders, and the bind indexes in a()
                // follow this order. So `attachments` is 7 and `post_time` is 8.
                return "INSERT OR REPLACE INTO `queues` (`queue_id`,`userId`,`post_desc`,`post_image`,`post_loc`,`bg_colour`,`attachments`,`post_time`,`fd_time`,`privacy`,`privacyId`,`last_updated`,`showPreview`,`createdDate`,`updated_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(final l.z.a.f.f stmt, final Queue value) {
                // get_id() fills the `queue_id` column.
                if (value.get_id() == null) {
                    stmt.g.bindNull(1);
                } else {
                    stmt.g.bindString(1, value.get_id());
                }
                if (value.getUserId() == null) {
                    stmt.g.bindNull(2);
                } else {
                    stmt.g.bindString(2, value.getUserId());
                }
                if (value.getPost_desc() == null) {
                    stmt.g.bindNull(3);
                } else {
                    stmt.g.bindString(3, value.getPost_desc());
                }
                if (value.getPost_image() == null) {
                    stmt.g.bindNull(4);
                } else {
                    stmt.g.bindString(4, value.getPost_image());
                }
                if (value.getPost_loc() == null) {
                    stmt.g.bindNull(5);
                } else {
                    stmt.g.bindString(5, value.getPost_loc());
                }
                if (value.getBg_colour() == null) {
                    stmt.g.bindNull(6);
                } else {
                    stmt.g.bindString(6, value.getBg_colour());
                }
                // the attachments column holds the list as Moshi JSON
                final y _moshi = new y(new y.a());
                // The type is List<Attachments>. QueueListDataSource builds the same type to read
                // the column back, so the two must stay identical.
                final ParameterizedType _type = v_2.a(List.class, new Type[]{Attachments.class});
                final e.h.a.l_2 _adapter = _moshi.a(_type);
                final String _tmp;
                _tmp = _adapter.toJson(value.getAttachments());
                // Column 7 has no null branch, unlike the string columns around it.
                stmt.g.bindString(7, _tmp);
                if (value.getPost_time() == null) {
                    stmt.g.bindNull(8);
                } else {
                    stmt.g.bindString(8, value.getPost_time());
                }
                if (value.getFd_time() == null) {
                    stmt.g.bindNull(9);
                } else {
                    stmt.g.bindString(9, value.getFd_time());
                }
                if (value.getPrivacy() == null) {
                    stmt.g.bindNull(10);
                } else {
                    stmt.g.bindString(10, value.getPrivacy());
                }
                if (value.getPrivacyId() == null) {
                    stmt.g.bindNull(11);
                } else {
                    stmt.g.bindString(11, value.getPrivacyId());
                }
                if (value.getLast_updated() == null) {
                    stmt.g.bindNull(12);
                } else {
                    stmt.g.bindString(12, value.getLast_updated());
                }
                // showPreview is stored as text, not as a 1 or 0 number.
                if (value.getShowPreview() == null) {
                    stmt.g.bindNull(13);
                } else {
                    stmt.g.bindString(13, value.getShowPreview());
                }
                if (value.getCreatedDate() == null) {
                    stmt.g.bindNull(14);
                } else {
                    stmt.g.bindString(14, value.getCreatedDate());
                }
                // updated_time is always bound as a number and has no null branch.
                stmt.g.bindLong(15, value.getUpdated_time());
            }
        };
        new AtomicBoolean(false);
        // Removes every row of `queues`.
        this.__deleteAdapter = new t_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM queues";
                return _query;
            }
        };
    }
}
