/*
 * Implements GooglePayRechargeDao with Room adapters over t_google_pay_record_info, whose rows are
 * keyed by order_id. Inserts replace any row with the same order_id, and the delete adapter
 * matches on order_id alone. deleteByPurchaseToken removes only one user's rows whose purchase
 * token is in a given set. Every write runs inside one transaction, and the list query returns the
 * rows of all users sorted by order_id.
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
 * GooglePayRechargeDao over the t_google_pay_record_info table. Each call runs on the caller's
 * thread and returns its result at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GooglePayRechargeDaoImpl implements GooglePayRechargeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GooglePayRecordInfo> __insertionAdapterOfGooglePayRecordInfo;

    private final EntityDeletionOrUpdateAdapter<GooglePayRecordInfo> __deletionAdapterOfGooglePayRecordInfo;

    public GooglePayRechargeDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGooglePayRecordInfo = new EntityInsertionAdapter<GooglePayRecordInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A record saved again under an existing order_id overwrites all of its columns.
                return "INSERT OR REPLACE INTO `t_google_pay_record_info` (`order_id`,`purchase_token`,`google_order_id`,`user_id`,`product_id`,`recharge_page_type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GooglePayRecordInfo entity) {
                // The five string columns are bound with no null branch, unlike name and avatar in
                // t_black_list, so the entity must carry a value for each.
                statement.bindString(1, entity.getOrderId());
                statement.bindString(2, entity.getPurchaseToken());
                statement.bindString(3, entity.getGoogleOrderId());
                statement.bindString(4, entity.getUserId());
                statement.bindString(5, entity.getProductId());
                // rechargePageType is bound as a long and read back with getInt.
                statement.bindLong(6, entity.getRechargePageType());
            }
        };
        this.__deletionAdapterOfGooglePayRecordInfo = new EntityDeletionOrUpdateAdapter<GooglePayRecordInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_google_pay_record_info` WHERE `order_id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, GooglePayRecordInfo entity) {
                statement.bindString(1, entity.getOrderId());
            }
        };
    }

    @Override
    public Object insertAll(final List<GooglePayRecordInfo> infos, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGooglePayRecordInfo.insert(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(final GooglePayRecordInfo[] infos, final Continuation<? super Unit> continuation) {
        __db.beginTransaction();
        try {
            // Each record is deleted by its order_id alone; the other fields of the passed objects
            // are not used.
            __deletionAdapterOfGooglePayRecordInfo.handleMultiple(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByPurchaseToken(final String[] tokens, final String userId, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built per call with one placeholder per token. For example, tokens ["a", "b"]
        // and user "u" give IN (?,?) AND user_id = ?, with "a" at 1, "b" at 2 and "u" at 3.
        _stringBuilder.append("DELETE FROM t_google_pay_record_info WHERE purchase_token IN (");
        StringUtil.appendPlaceholders(_stringBuilder, tokens.length);
        _stringBuilder.append(") AND user_id = ?");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : tokens) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The user id follows the tokens, at index tokens.length + 1. It is bound as a string
        // because this table keeps user_id as a string.
        _stmt.bindString(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The per-call statement is closed once the transaction ends; an exception from close
            // is swallowed, so an exception from the delete is the one that propagates.
            try {
                _stmt.close();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getGooglePayRechargeList(final Continuation<? super List<GooglePayRecordInfo>> continuation) {
        // Rows come back sorted by order_id as stored, with no filter on user.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_google_pay_record_info ORDER BY order_id", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
            final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "google_order_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfRechargePageType = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge_page_type");
            final List<GooglePayRecordInfo> _result = new ArrayList<GooglePayRecordInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GooglePayRecordInfo _item = new GooglePayRecordInfo();
                // Columns are read without null checks, in line with the null-free binding on
                // insert.
                _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
                _item.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
                _item.setGoogleOrderId(_cursor.getString(_cursorIndexOfGoogleOrderId));
                _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setRechargePageType(_cursor.getInt(_cursorIndexOfRechargePageType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
