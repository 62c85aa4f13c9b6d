/*
 * Implements GooglePurchaseHistoryDao with Room adapters over t_google_purchase_history_info,
 * whose rows are keyed by purchase_token. Inserts replace a row with the same token, and update
 * rewrites every column of the row whose token matches. The delete adapter matches on the token
 * alone, while deleteByPurchaseToken limits its delete to one user. Each write runs in a single
 * transaction, and the list query returns all rows, lowest purchase_time first.
 */
package com.tellalor.sing.app.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * GooglePurchaseHistoryDao over the t_google_purchase_history_info table. Each call runs on the
 * caller's thread and returns its result at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GooglePurchaseHistoryDaoImpl implements GooglePurchaseHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GooglePurchaseHistoryInfo> __insertionAdapterOfGooglePurchaseHistoryInfo;

    private final EntityDeletionOrUpdateAdapter<GooglePurchaseHistoryInfo> __deletionAdapterOfGooglePurchaseHistoryInfo;

    private final EntityDeletionOrUpdateAdapter<GooglePurchaseHistoryInfo> __updateAdapterOfGooglePurchaseHistoryInfo;

    public GooglePurchaseHistoryDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGooglePurchaseHistoryInfo = new EntityInsertionAdapter<GooglePurchaseHistoryInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Saving a token that already exists replaces the whole row, so its product, user,
                // time and checked value all take the new values.
                return "INSERT OR REPLACE INTO `t_google_purchase_history_info` (`purchase_token`,`product_id`,`user_id`,`purchase_time`,`checked`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GooglePurchaseHistoryInfo entity) {
                statement.bindString(1, entity.getPurchaseToken());
                statement.bindString(2, entity.getProductId());
                // user_id is a number in this table, unlike the string user_id of
                // t_google_pay_record_info.
                statement.bindLong(3, entity.getUserId());
                statement.bindLong(4, entity.getPurchaseTime());
                // checked is stored as an integer and read back with getInt.
                statement.bindLong(5, entity.getChecked());
            }
        };
        this.__deletionAdapterOfGooglePurchaseHistoryInfo = new EntityDeletionOrUpdateAdapter<GooglePurchaseHistoryInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_google_purchase_history_info` WHERE `purchase_token` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GooglePurchaseHistoryInfo entity) {
                statement.bindString(1, entity.getPurchaseToken());
            }
        };
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict. An
        // entity whose token has no row changes nothing and raises no error.
        this.__updateAdapterOfGooglePurchaseHistoryInfo = new EntityDeletionOrUpdateAdapter<GooglePurchaseHistoryInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `t_google_purchase_history_info` SET `purchase_token` = ?,`product_id` = ?,`user_id` = ?,`purchase_time` = ?,`checked` = ? WHERE `purchase_token` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GooglePurchaseHistoryInfo entity) {
                statement.bindString(1, entity.getPurchaseToken());
                statement.bindString(2, entity.getProductId());
                statement.bindLong(3, entity.getUserId());
                statement.bindLong(4, entity.getPurchaseTime());
                statement.bindLong(5, entity.getChecked());
                // The WHERE key is the same token bound at 1, so the key column is rewritten to
                // its own value and a row cannot move to another token.
                statement.bindString(6, entity.getPurchaseToken());
            }
        };
    }

    @Override
    public Object insertAll(final List<GooglePurchaseHistoryInfo> infos, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGooglePurchaseHistoryInfo.insert(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(final GooglePurchaseHistoryInfo[] infos, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            // Deletes by token only, whatever the user_id of the matching row.
            __deletionAdapterOfGooglePurchaseHistoryInfo.handleMultiple(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByPurchaseToken(final String[] tokens, final long userId, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder per token. For example, tokens ["p", "q"] and user 5 give IN (?,?) AND
        // user_id = ?, with "p" at 1, "q" at 2 and 5 at 3, bound as a long.
        _stringBuilder.append("DELETE FROM t_google_purchase_history_info WHERE purchase_token IN (");
        StringUtil.appendPlaceholders(_stringBuilder, tokens.length);
        _stringBuilder.append(") AND user_id = ?");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : tokens) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The statement is compiled per call and closed after the transaction ends; any
            // exception from closing it is ignored.
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object update(final GooglePurchaseHistoryInfo info, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            // At most one row, found by info's purchase token, is rewritten inside the
            // transaction.
            __updateAdapterOfGooglePurchaseHistoryInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getGooglePurchaseHistoryList(final Continuation<? super List<GooglePurchaseHistoryInfo>> continuation) {
        // Sorted by ascending purchase_time with no tie-breaker, so purchases with equal times
        // come back in no defined order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_google_purchase_history_info ORDER BY purchase_time", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final List<GooglePurchaseHistoryInfo> _result = new ArrayList<GooglePurchaseHistoryInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GooglePurchaseHistoryInfo _item = new GooglePurchaseHistoryInfo();
                // No column is null-checked when read, in line with the null-free binds on insert
                // and update.
                _item.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setPurchaseTime(_cursor.getLong(_cursorIndexOfPurchaseTime));
                _item.setChecked(_cursor.getInt(_cursorIndexOfChecked));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are reported, since every column here is bound and read as a long, an int
    // or a string.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
