package app.data.dao;

import android.database.Cursor;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import e.h.a.y;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import l.b0.v_2;
import l.x.q_2;

/**
 * Turns each cursor row into a Queue, keeping the cursor's row order.
 */
public class QueueListDataSource extends l.x.x.a<com.syrano.data.model.Queue> {
    public final QueueDataSourceFactory factory;

    public QueueListDataSource(QueueDataSourceFactory factory, l.x.j db, q_2 sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<Queue> a(Cursor cursor) {
        // These names must match the columns written by QueueDaoImpl's insert statement.
        final int _cursorIndexOfId = k.a.a.a.a.a(cursor, "queue_id");
        final int _cursorIndexOfUserId = k.a.a.a.a.a(cursor, "userId");
        final int _cursorIndexOfPostDesc = k.a.a.a.a.a(cursor, "post_desc");
        final int _cursorIndexOfPostImage = k.a.a.a.a.a(cursor, "post_image");
        final int _cursorIndexOfPostLoc = k.a.a.a.a.a(cursor, "post_loc");
        final int _cursorIndexOfBgColour = k.a.a.a.a.a(cursor, "bg_colour");
        final int _cursorIndexOfAttachments = k.a.a.a.a.a(cursor, "attachments");
        final int _cursorIndexOfPostTime = k.a.a.a.a.a(cursor, "post_time");
        final int _cursorIndexOfFdTime = k.a.a.a.a.a(cursor, "fd_time");
        final int _cursorIndexOfPrivacy = k.a.a.a.a.a(cursor, "privacy");
        final int _cursorIndexOfPrivacyId = k.a.a.a.a.a(cursor, "privacyId");
        final int _cursorIndexOfLastUpdated = k.a.a.a.a.a(cursor, "last_updated");
        final int _cursorIndexOfShowPreview = k.a.a.a.a.a(cursor, "showPreview");
        final int _cursorIndexOfCreatedDate = k.a.a.a.a.a(cursor, "createdDate");
        final int _cursorIndexOfUpdatedTime = k.a.a.a.a.a(cursor, "updated_time");
        // The list is presized to the row count. moveToNext starts from wherever the cursor
        // stands, so the cursor is expected to sit before the first row.
        final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
        while (cursor.moveToNext()) {
            final com.syrano.data.model.Queue _item;
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfId);
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfUserId);
            final String _tmp_2;
            _tmp_2 = cursor.getString(_cursorIndexOfPostDesc);
            final String _tmp_3;
            _tmp_3 = cursor.getString(_cursorIndexOfPostImage);
            final String _tmp_4;
            _tmp_4 = cursor.getString(_cursorIndexOfPostLoc);
            final String _tmp_5;
            _tmp_5 = cursor.getString(_cursorIndexOfBgColour);
            final List<Attachments> _tmp_6;
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfAttachments);
            // the attachments column holds the list as Moshi JSON
            y.a aVar = new y.a();
            y _moshi = new y(aVar);
            ParameterizedType type = v_2.a(List.class, new Type[]{Attachments.class});
            e.h.a.l_2 adapter = _moshi.a(type);
            // The cast is unchecked, because the element type comes only from the
            // List<Attachments> type given to the adapter.
            _tmp_6 = (List<Attachments>) adapter.fromJson(_tmp_7);
            final String _tmp_8;
            _tmp_8 = cursor.getString(_cursorIndexOfPostTime);
            final String _tmp_9;
            _tmp_9 = cursor.getString(_cursorIndexOfFdTime);
            final String _tmp_10;
            _tmp_10 = cursor.getString(_cursorIndexOfPrivacy);
            final String _tmp_11;
            _tmp_11 = cursor.getString(_cursorIndexOfPrivacyId);
            final String _tmp_12;
            _tmp_12 = cursor.getString(_cursorIndexOfLastUpdated);
            final String _tmp_13;
            _tmp_13 = cursor.getString(_cursorIndexOfShowPreview);
            final String _tmp_14;
            _tmp_14 = cursor.getString(_cursorIndexOfCreatedDate);
            final long _tmp_15;
            _tmp_15 = cursor.getLong(_cursorIndexOfUpdatedTime);
            // The raw JSON in _tmp_7 is left out. The parsed list goes seventh, matching the
            // insert's column order.
            _item = new com.syrano.data.model.Queue(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15);
            _result.add(_item);
        }
        return _result;
    }
}
