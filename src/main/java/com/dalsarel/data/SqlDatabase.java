/*
 * Thin wrapper over a SQLiteOpenHelper that fetches the database from the helper on every call
 * instead of keeping one. Raw SQL handles reads; the framework's insert, update and delete handle
 * writes.
 */
package com.dalsarel.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteDatabase 访问: 读用 readable, 写用 writable, 参数一律用 ? 占位传入
 */
public class SqlDatabase {

	private final SQLiteOpenHelper mOpenHelper;

	public SqlDatabase(SQLiteOpenHelper openHelper) {
		this.mOpenHelper = openHelper;
	}

	/**
	 * The caller owns the returned Cursor and must close it.
	 */
	public Cursor query(String sql, String... selectionArgs) {
		return mOpenHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
	}

	public long insert(String table, ContentValues values) {
		// Returns the new row id, or -1 on failure. With no nullColumnHack, empty values cannot be
		// inserted.
		return mOpenHelper.getWritableDatabase().insert(table, null, values);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		// Returns the number of rows changed. A null whereClause matches every row.
		return mOpenHelper.getWritableDatabase().update(table, values, whereClause, whereArgs);
	}

	public int delete(String table, String whereClause, String... whereArgs) {
		return mOpenHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
	}
}
