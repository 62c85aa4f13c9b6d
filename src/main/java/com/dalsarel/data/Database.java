package com.dalsarel.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Thin wrapper around {@link SQLiteOpenHelper}: lazily opens the databases via {@link #getReadableDatabase()} and {@link #getWriteableDatabase()}
 * and offers {@link #execute(String)} and {@link #query(String, String...)} helpers
 */
public abstract class Database<R extends Database> implements Closeable {

    public final SQLiteOpenHelper helper;

    /**
     * Serialises lazy opening with close, so the helper is not opened and closed concurrently.
     */
    private final Object databaseLock = new Object();

    /**
     * volatile lets the unsynchronized first check in the getters see a fully published reference.
     */
    private volatile SQLiteDatabase readableDatabase;
    private volatile SQLiteDatabase writeableDatabase;

    /**
     * SQL logging flag
     */
    public volatile boolean logging;

    public Database(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void close() throws IOException {
        // Clearing both handles under the lock makes the next getter call reopen through the
        // helper.
        synchronized (databaseLock) {
            readableDatabase = null;
            writeableDatabase = null;
            helper.close();
        }
    }

    /**
     * 延迟获取可读数据库
     */
    public SQLiteDatabase getReadableDatabase() {
        // Reads the volatile field once into a local, so the fast path returns exactly the
        // reference it checked.
        SQLiteDatabase db = readableDatabase;
        if (db == null) {
            synchronized (databaseLock) {
                db = readableDatabase;
                if (db == null) db = readableDatabase = helper.getReadableDatabase();
            }
        }
        return db;
    }

    /**
     * insert、update、delete、execSQL 等时使用
     */
    public SQLiteDatabase getWriteableDatabase() {
        SQLiteDatabase db = writeableDatabase;
        if (db == null) {
            synchronized (databaseLock) {
                db = writeableDatabase;
                if (db == null) db = writeableDatabase = helper.getWritableDatabase();
            }
        }
        return db;
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#insert(String, String, ContentValues)}
     * 本方法使用{@link #getWriteableDatabase()}，部分逻辑封装到{@link #insert(String, ContentValues, int)}
     */
    public long insert(@NonNull String table, @NonNull ContentValues cv) {
        // conflictAlgorithm 0 is SQLiteDatabase.CONFLICT_NONE, so this behaves like a plain
        // insert. It returns the new row id, or -1 on error.
        return insert(table,cv,0);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#rawQuery(String, String[])} with null
     * 本方法使用{@link #getReadableDatabase()}
     *
     * @see #query(String, String...)
     */
    public Cursor query(@NonNull String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#update(String, ContentValues, String, String[])} with null，null
     * 本方法使用{@link #getWriteableDatabase()}，部分逻辑封装到{@link #update(String, ContentValues, int, String, String[])}
     */
    public int update(@NonNull String table, @NonNull ContentValues cv) {
        // With a null where clause, every row in the table is updated.
        return update(table, cv, 0, null, (String[])null);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#execSQL(String)}
     * 本方法使用{@link #getWriteableDatabase()}
     */
    public void execute(String sql) {
        getWriteableDatabase().execSQL(sql);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#execSQL(String, Object[])}
     * 本方法使用{@link #getWriteableDatabase()}
     *
     * @param sql      SQL语句
     * @param bindArgs 参数列表，可以是String、Number类型、二进制byte[]类型
     */
    public void execute(String sql, Object... bindArgs) {
        // bindArgs fill the ? placeholders in order.
        getWriteableDatabase().execSQL(sql, bindArgs);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#insertWithOnConflict(String, String, ContentValues, int)}
     * 本方法使用{@link #getWriteableDatabase()}
     */
    public long insert(@NonNull String table, @NonNull ContentValues cv, int conflictAlgorithm ) {
        return getWriteableDatabase().insertWithOnConflict(table, null, cv, conflictAlgorithm);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#rawQuery(String, String[])}
     * 本方法使用{@link #getReadableDatabase()}
     *
     * @see #query(String)
     */
    @CheckResult
    public Cursor query(@NonNull String sql, @NonNull String... selectionArgs) {
        // The caller owns the returned Cursor and must close it. selectionArgs fill the ?
        // placeholders in order.
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#update(String, ContentValues, String, String[])}
     * 本方法使用{@link #getWriteableDatabase()}，部分逻辑封装到{@link #update(String, ContentValues, int, String, String[])}
     */
    public int update(@NonNull String table, @NonNull ContentValues cv, @Nullable String whereClause, @Nullable String... whereArgs) {
        return update(table, cv, 0, whereClause, whereArgs);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#updateWithOnConflict(String, ContentValues, String, String[], int)}
     * 本方法使用{@link #getWriteableDatabase()}
     */
    public int update(@NonNull String table, @NonNull ContentValues cv, int conflictAlgorithm, @Nullable String whereClause, @Nullable String... whereArgs) {
        // Returns the number of rows changed.
        return getWriteableDatabase().updateWithOnConflict(table, cv, whereClause, whereArgs, conflictAlgorithm);
    }

    /**
     * 本方法等同于{@link SQLiteDatabase#delete(String, String, String[])}
     * 本方法使用{@link #getWriteableDatabase()}
     */
    public int delete(@NonNull String table, @Nullable String whereClause, @Nullable String... whereArgs) {
        // A null whereClause removes every row in the table.
        return getWriteableDatabase().delete(table, whereClause, whereArgs);
    }
}
