/*
 * Keeps a log of sent messages (sender, receiver, room, type, send time, text) in Room and counts
 * how often the same text was sent after a given time, per receiver, per room or within one room.
 * The constructor compiles each insert and delete statement once, and the methods reuse them; the
 * three count queries share count(), and the two bulk deletes share executeUpdateDelete(). Every
 * write runs inside a transaction on the one database, so a failure part way rolls the whole call
 * back.
 */
package com.tellalor.sing.app.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * MessageMonitorDao over the t_message_monitor_record table. Each call runs on the caller's thread
 * and returns its result at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageMonitorDaoImpl implements MessageMonitorDao {
    // The database every statement is compiled against and every transaction is begun and ended
    // on.
    private final RoomDatabase __db;

    // insert(list) binds and executes this one statement for each record in turn.
    private final EntityInsertionAdapter<MessageMonitorRecord> __insertionAdapterOfMessageMonitorRecord;

    // Deletes by primary key only; the record's other fields are ignored.
    private final EntityDeletionOrUpdateAdapter<MessageMonitorRecord> __deletionAdapterOfMessageMonitorRecord;

    // A SharedSQLiteStatement hands out one compiled statement; each acquire() must be paired with
    // release(), which executeUpdateDelete does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUserId;

    public MessageMonitorDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageMonitorRecord = new EntityInsertionAdapter<MessageMonitorRecord>(__db) {
            // OR REPLACE means a record whose non-zero id already exists overwrites that row
            // instead of failing on the key.
            @Override
            @NonNull
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `t_message_monitor_record` (`id`,`user_id`,`receiver_id`,`room_id`,`type`,`send_time`,`message`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Positions 1 to 7 must follow the column list of the INSERT above; type is an int
            // widened to long.
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, MessageMonitorRecord entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getReceiverId());
                statement.bindLong(4, entity.getRoomId());
                statement.bindLong(5, entity.getType());
                statement.bindLong(6, entity.getSendTime());
                statement.bindString(7, entity.getMessage());
            }
        };
        this.__deletionAdapterOfMessageMonitorRecord = new EntityDeletionOrUpdateAdapter<MessageMonitorRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_message_monitor_record` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, MessageMonitorRecord entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The time test is strict, so a row whose send_time equals timeAgo is kept; with
                // timeAgo 1000, rows at 999 and 1000 leave only the one at 1000.
                return "DELETE FROM t_message_monitor_record WHERE send_time < ? AND type= ?";
            }
        };
        this.__preparedStmtOfDeleteAllByUserId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM t_message_monitor_record WHERE user_id= ?";
            }
        };
    }

    // All records are written in one transaction: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and none of them are kept. An empty list commits nothing.
    @Override
    public Object insertAll(final List<MessageMonitorRecord> records, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageMonitorRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    // Counts how many different receivers got this text after timeAgo (strictly later). Sending it
    // to receivers 5, 5 and 7 gives 2, not 3.
    @Override
    public Object getPrivateChatMessageCount(final long timeAgo, final long userId, final String messageContent, final int messageType, final Continuation<? super Integer> continuation) {
        // The second argument to acquire is the number of bind slots and must match the four ?
        // marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT receiver_id) FROM t_message_monitor_record WHERE send_time > ? AND type= ? AND message= ? AND user_id= ?", 4);
        _statement.bindLong(1, timeAgo);
        _statement.bindLong(2, messageType);
        _statement.bindString(3, messageContent);
        _statement.bindLong(4, userId);
        return count(_statement);
    }

    // Counts every matching send in one room, without DISTINCT, so three sends of the same text
    // give 3. The window is set only by timeAgo; the method itself fixes no length.
    @Override
    public Object getSameRoomChatMessageCountWithinOneMin(final long timeAgo, final long roomId, final long userId, final String messageContent, final int messageType, final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_message_monitor_record WHERE send_time > ? AND type= ? AND message= ? AND room_id= ? AND user_id= ?", 5);
        _statement.bindLong(1, timeAgo);
        _statement.bindLong(2, messageType);
        _statement.bindString(3, messageContent);
        _statement.bindLong(4, roomId);
        _statement.bindLong(5, userId);
        return count(_statement);
    }

    // Counts the different rooms the text went to after timeAgo; two sends in room 9 and one in
    // room 4 give 2.
    @Override
    public Object getRoomChatMessageCount(final long timeAgo, final long userId, final String messageContent, final int messageType, final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT room_id) FROM t_message_monitor_record WHERE send_time > ? AND type= ? AND message= ? AND user_id= ?", 4);
        _statement.bindLong(1, timeAgo);
        _statement.bindLong(2, messageType);
        _statement.bindString(3, messageContent);
        _statement.bindLong(4, userId);
        return count(_statement);
    }

    // Reads column 0 of the first row; COUNT always yields one row, but an empty cursor or a NULL
    // value still gives 0. The finally block closes the cursor and returns the pooled query to
    // Room even if reading throws, so the statement must not be used afterwards.
    private Integer count(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object deleteByTime(final long timeAgo, final int messageType, final Continuation<? super Unit> continuation) {
        // Parameters are bound on the acquired statement before it is handed to the helper, which
        // executes and releases it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
        _stmt.bindLong(1, timeAgo);
        _stmt.bindLong(2, messageType);
        return executeUpdateDelete(__preparedStmtOfDeleteByTime, _stmt);
    }

    @Override
    public Object deleteAllByUserId(final long userId, final Continuation<? super Unit> continuation) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUserId.acquire();
        _stmt.bindLong(1, userId);
        return executeUpdateDelete(__preparedStmtOfDeleteAllByUserId, _stmt);
    }

    // The inner try ends the transaction whether or not the delete succeeds; the outer try
    // releases the shared statement even if beginTransaction itself throws. The count of deleted
    // rows is discarded.
    private Unit executeUpdateDelete(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            shared.release(_stmt);
        }
        return Unit.INSTANCE;
    }

    // Each record is deleted by id inside one transaction; an id with no row matches nothing and
    // is skipped without error.
    @Override
    public Object delete(final MessageMonitorRecord[] records, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfMessageMonitorRecord.handleMultiple(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getMessageMonitorRecordList(final Continuation<? super List<MessageMonitorRecord>> continuation) {
        // Rows come back grouped by receiver_id; SQL leaves the order among rows of the same
        // receiver unspecified.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_message_monitor_record ORDER BY receiver_id", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            // Capacity is the row count, so the list does not grow while rows are added.
            final List<MessageMonitorRecord> _result = new ArrayList<MessageMonitorRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageMonitorRecord _item = new MessageMonitorRecord();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setReceiverId(_cursor.getLong(_cursorIndexOfReceiverId));
                _item.setRoomId(_cursor.getLong(_cursorIndexOfRoomId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setSendTime(_cursor.getLong(_cursorIndexOfSendTime));
                // getString returns null when the stored message is NULL.
                _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed because every column maps straight to a long, int or String.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
