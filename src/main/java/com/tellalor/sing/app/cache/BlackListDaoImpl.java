/*
 * Implements BlackListDao with Room adapters and statements over t_black_list. It has an
 * insert-or-replace adapter, a delete adapter keyed by id, a shared delete statement keyed by id
 * and owner, and two queries that both map rows through readItems. Each write wraps its statements
 * in one transaction, so a batch either commits whole or not at all. The parameterless query sorts
 * by id, and the other runs whatever query the caller builds.
 */
package com.tellalor.sing.app.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * BlackListDao over the t_black_list table. The writes run on the caller's thread and return at
 * once (their callers run them on an IO dispatcher); the queries run on the IO dispatcher, as Room
 * runs a suspending query off the caller's thread (the hall's list filters from the main thread).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackListDaoImpl implements BlackListDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BlackListItem> __insertionAdapterOfBlackListItem;

    private final EntityDeletionOrUpdateAdapter<BlackListItem> __deletionAdapterOfBlackListItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BlackListDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE on the id primary key means a second item with the same id overwrites
        // the row, owner included. Saving id 7 for user 1 and then for user 2 leaves one row, with
        // my_user_id 2.
        this.__insertionAdapterOfBlackListItem = new EntityInsertionAdapter<BlackListItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `t_black_list` (`id`,`name`,`avatar`,`my_user_id`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, BlackListItem entity) {
                statement.bindLong(1, entity.getId());
                // name and avatar may be null and are stored as SQL NULL; id and my_user_id are
                // always bound as numbers.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAvatar());
                }
                statement.bindLong(4, entity.getMyUserId());
            }
        };
        // Matches on id alone, so it removes the row whatever its my_user_id.
        this.__deletionAdapterOfBlackListItem = new EntityDeletionOrUpdateAdapter<BlackListItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_black_list` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, BlackListItem entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Compiled once and reused across calls; deleteById acquires and releases it around each
        // use.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM t_black_list WHERE id = ? and my_user_id = ?";
            }
        };
    }

    @Override
    public Object insertAll(final List<BlackListItem> items, final Continuation<? super Unit> continuation) {
        // An empty list commits an empty transaction and inserts nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBlackListItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(final BlackListItem[] items, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            // Items whose id has no row delete nothing and raise no error.
            __deletionAdapterOfBlackListItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteById(final long id, final long userId, final Continuation<? super Unit> continuation) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Binding follows the SQL, with the blocked id first and the owner second. So
        // deleteById(7, 1) removes id 7 only if it belongs to user 1.
        _stmt.bindLong(1, id);
        _stmt.bindLong(2, userId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement is returned even when the
            // delete or the transaction throws.
            __preparedStmtOfDeleteById.release(_stmt);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getBlackListItems(final SupportSQLiteQuery query, final Continuation<? super List<BlackListItem>> continuation) {
        // The caller's query must return id, name, avatar and my_user_id columns, or readItems
        // throws while looking up their indexes.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            final Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                return readItems(_cursor);
            } finally {
                _cursor.close();
            }
        }, continuation);
    }

    @Override
    public Object getBlackListItems(final Continuation<? super List<BlackListItem>> continuation) {
        // Acquired on the calling thread and released inside the IO block, once the cursor has
        // been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_black_list ORDER BY id", 0);
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return readItems(_cursor);
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    private List<BlackListItem> readItems(Cursor _cursor) {
        // Column indexes are resolved once by name, then each row becomes a new BlackListItem. An
        // empty cursor gives an empty list, and a NULL name or avatar stays null.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int _cursorIndexOfMyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
        final List<BlackListItem> _result = new ArrayList<BlackListItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final BlackListItem _item = new BlackListItem();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setAvatar(_cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar));
            _item.setMyUserId(_cursor.getLong(_cursorIndexOfMyUserId));
            _result.add(_item);
        }
        return _result;
    }

    // No type converters are reported, since every column here is bound and read as a long or a
    // string.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
