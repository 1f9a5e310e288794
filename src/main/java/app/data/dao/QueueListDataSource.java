/*
 * Turns pages of the queues table into Queue objects for the paging library. LimitOffsetDataSource
 * runs the shared query with LIMIT and OFFSET and watches the listed tables. convertRows maps each
 * page: it finds every column by name, walks the rows in cursor order and parses the attachments
 * JSON back into a list. The creating factory is kept so it can be reached from the data source.
 */
package app.data.dao;

import android.database.Cursor;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Types;
import androidx.room.RoomSQLiteQuery;

public class QueueListDataSource extends androidx.room.paging.LimitOffsetDataSource<com.syrano.data.model.Queue> {
    public final QueueDataSourceFactory factory;

    public QueueListDataSource(QueueDataSourceFactory factory, androidx.room.RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, String... tables) {
        // inTransaction and tables go to Room's base class, which invalidates this source when a
        // listed table changes. The factory passes false and queues.
        super(db, sqLiteQuery, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<Queue> convertRows(Cursor cursor) {
        // Indexes are found by name once per page, so a missing column throws before any row is
        // converted.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
        final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfPostDesc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
        final int _cursorIndexOfPostImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
        final int _cursorIndexOfPostLoc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
        final int _cursorIndexOfBgColour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
        final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
        final int _cursorIndexOfPostTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
        final int _cursorIndexOfFdTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
        final int _cursorIndexOfPrivacy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
        final int _cursorIndexOfPrivacyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
        final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
        final int _cursorIndexOfShowPreview = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
        final int _cursorIndexOfCreatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
        final int _cursorIndexOfUpdatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
        // Sized to the page's row count so the list need not grow while filling. An empty cursor
        // yields an empty list.
        final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
        // Rows are added in cursor order, so the list keeps the post_time DESC ordering of the
        // query.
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
            Moshi _moshi = new Moshi.Builder().build();
            // This type must match the one QueueDaoImpl writes with, or the elements parse into
            // the wrong shape.
            ParameterizedType type = Types.newParameterizedType(List.class, Attachments.class);
            com.squareup.moshi.JsonAdapter adapter = _moshi.adapter(type);
            try {
            // Moshi returns an untyped object here, and it is cast to the List of Attachments that
            // the adapter built.
            _tmp_6 = (List<Attachments>) adapter.fromJson(_tmp_7);
            } catch (java.io.IOException e) {
                // fromJson can throw IOException on malformed JSON. convertRows cannot declare a
                // checked exception, so it is rethrown unchecked, which aborts the whole page.
                throw new java.io.UncheckedIOException(e);
            }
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
            // Read as a long to match the number bound at insert.
            _tmp_15 = cursor.getLong(_cursorIndexOfUpdatedTime);
            // Arguments follow the table column order, with the parsed attachments list in place
            // of the raw string.
            _item = new com.syrano.data.model.Queue(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15);
            _result.add(_item);
        }
        return _result;
    }
}
