/*
 * SQLite helper for the local "liveplay.db" database at schema version 10. onCreate builds every
 * table at the latest layout in one pass. onUpgrade walks older databases forward one version at a
 * time. The create helpers use "if not exists", so onCreate and the migrations can share them.
 */
package com.tellalor.sing.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LivePlayDatabaseHelper extends SQLiteOpenHelper {

	public LivePlayDatabaseHelper(Context context) {
		super(context, "liveplay.db", null, 10);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each table is built by concatenating column clauses; every clause except the last needs
		// a trailing comma.
		String sql = "CREATE TABLE if not exists Friend";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "playerId INTEGER,";
		sql += "name varchar ,";
		sql += "type INTEGER,";
		sql += "sex INTEGER ,";
		sql += "alias varchar ,";
		sql += "state INTEGER ,";
		sql += "count INTEGER ,";
		sql += "content text ,";
		sql += "chatMark INTEGER ,";
		sql += "avatarUrl varchar ,";
		sql += "resTime varchar ,";
		sql += "accountId INTEGER ,";
		sql += "updateDate INTEGER ,";
		sql += "createDate INTEGER ,";
		sql += "sortKey varchar ";
		sql += ")";
		db.execSQL(sql);

		// IMMessage already includes the columns that later migrations add, so a fresh database
		// needs no upgrade step.
		sql = "CREATE TABLE if not exists IMMessage";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "name varchar ,";
		sql += "type INTEGER ,";
		sql += "content text ,";
		sql += "sendTime INTEGER ,";
		sql += "formId INTEGER ,";
		sql += "formName varchar ,";
		sql += "toId INTEGER ,";
		sql += "toName varchar ,";
		sql += "state INTEGER ,";
		sql += "accessory text ,";
		sql += "addon varchar ,";
		sql += "videoUrl varchar ,";
		sql += "voiceUrl varchar ,";
		sql += "pictureUrl varchar ,";
		sql += "accountId INTEGER ,";
		sql += "sessionId varchar ,";
		sql += "isSuccess INTEGER , ";
		sql += "routeUrl VARCHAR ,";
		sql += "reward VARCHAR ,";

		sql += "msgId INTEGER ,";
		sql += "pictureRouter VARCHAR ,";
		sql += "maskText VARCHAR ,";
		sql += "bottomText VARCHAR ,";
		sql += "bottomRouter VARCHAR ,";
		sql += "msgTitle VARCHAR ,";
		sql += "hyperlink VARCHAR ";


		sql += ")";
		db.execSQL(sql);

		sql = "CREATE TABLE if not exists AssetManager";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "name varchar ,";
		sql += "type INTEGER ,";
		sql += "content text ,";
		sql += "state INTEGER ,";
		sql += "urlPath varchar ,";
		sql += "filePath varchar ,";
		sql += "videoUrl varchar ,";
		sql += "voiceUrl varchar ,";
		sql += "pictureUrl varchar ,";
		sql += "accountId INTEGER ,";
		sql += "createDate INTEGER ";
		sql += ")";
		db.execSQL(sql);

		sql = "CREATE TABLE if not exists PlayMessage";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "name varchar ,";
		sql += "type INTEGER ,";
		sql += "sex INTEGER ,";
		sql += "wealth INTEGER ,";
		sql += "certif INTEGER ,";
		sql += "duration INTEGER ,";
		sql += "iocn text ,";
		sql += "postscript text ,";
		sql += "state INTEGER ,";
		sql += "orderId varchar ,";
		sql += "playerId varchar ,";
		sql += "creatorOwner INTEGER ,";
		sql += "createDate INTEGER ";
		sql += ")";
		db.execSQL(sql);

		createDeletedSongTable(db);
		createHistoryAccountTable(db);
		createLocalMusicTable(db);

		createSysMsgTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each i applies the step from version i to i+1. For example, going from 6 to 10 runs i =
		// 6, 7, 8, 9: the HistoryAccount table, the LocalMusic table, the new IMMessage columns,
		// then the SysMsg table. Versions with no case do nothing.
		for (int i = oldVersion; i < newVersion; i++) {
			switch (i) {
				case 1:
					addIsSuccessColumn(db);
					break;
				case 2:
					createDeletedSongTable(db);
					break;
				// Steps 3 and 4 both add routeUrl; the hasColumn check turns the second one into a
				// no-op.
				case 3:
					addRouteUrlColumn(db);
					break;
				case 4:
					addRouteUrlColumn(db);
					break;
				case 5:
					addRewardColumn(db);
					break;
				case 6:
					createHistoryAccountTable(db);
					break;
				case 7:
					createLocalMusicTable(db);
					break;
				case 8:
					addIMMessageColumns(db);
					break;
				case 9:
					createSysMsgTable(db);
					break;


			}
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	/**
	 * 创建 云音乐 删除的歌曲
	 */
	public final void createDeletedSongTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE if not exists DeletedSong";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "songName varchar";
		sql += ")";
		db.execSQL(sql);
	}

	/**
	 * 创建 历史账号缓存 表
	 */
	public final void createHistoryAccountTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE if not exists HistoryAccount";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT ,";
		sql += "accountId INTEGER ,";
		sql += "accountId2 INTEGER ,";
		sql += "loginType INTEGER ,";
		sql += "phoneNumber varchar ,";
		sql += "accountPswd varchar ,";
		sql += "accountName varchar ,";
		sql += "accountIcon varchar ";
		sql += ")";
		db.execSQL(sql);
	}

	public final void createLocalMusicTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE if not exists LocalMusic";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT ,";
		sql += "name varchar ,";
		sql += "path varchar ,";
		sql += "album varchar ,";
		sql += "artist varchar ,";
		sql += "uploader varchar ,";
		sql += "cloudpath varchar ,";
		sql += "islocal INTEGER ,";
		sql += "songid INTEGER ,";
		sql += "userid INTEGER ,";
		sql += "duration INTEGER ,";
		sql += "size  INTEGER";
		sql += ")";
		db.execSQL(sql);
	}

	public final void addIsSuccessColumn(SQLiteDatabase db) {
		// No existence check here, so this ALTER fails if the column is already present.
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN isSuccess INTEGER");
	}

	public final void addRouteUrlColumn(SQLiteDatabase db) {
		// Skips the ALTER when the column exists, since adding it twice raises an SQL error.
		if (hasColumn(db, "IMMessage", "routeUrl")) {
			return;
		}
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN routeUrl VARCHAR");
	}

	/**
	 * All seven columns are added in one step, in the same order as the onCreate layout.
	 */
	public final void addIMMessageColumns(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN msgId INTEGER");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN pictureRouter VARCHAR");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN maskText VARCHAR");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN bottomText VARCHAR");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN bottomRouter VARCHAR");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN msgTitle VARCHAR");
		db.execSQL("ALTER TABLE IMMessage ADD COLUMN hyperlink VARCHAR");

	}

	public final void addRewardColumn(SQLiteDatabase db) {

		db.execSQL("ALTER TABLE IMMessage ADD COLUMN reward VARCHAR");
	}

	public final boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
		Cursor c = null;
		boolean result = false;
		try {
			// LIMIT 0 reads no rows, but the cursor still reports the table's column names.
			c = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			// getColumnIndex returns -1 for an unknown name. Any exception, such as a missing
			// table, also leaves the result false.
			result = c != null && (c.getColumnIndex(columnName) != -1);
		} catch (Exception e) {
		} finally {
			// The cursor is closed on every path, including after an exception.
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		return result;
	}

	public final void createSysMsgTable(SQLiteDatabase db) {
		String sql = "CREATE TABLE if not exists SysMsg";
		sql += "(";
		sql += "id INTEGER PRIMARY KEY AUTOINCREMENT,";
		sql += "account_id INTEGER ,";
		sql += "msg_title varchar ,";
		sql += "msg varchar ,";
		sql += "picture varchar ,";
		sql += "send_time INTEGER ,";
		sql += "link_text varchar ,";
		sql += "router_url varchar ,";
		sql += "room_id varchar ,";
		sql += "status INTEGER ,";
		sql += "overdue_time INTEGER ,";
		sql += "msg_type INTEGER ";
		sql += ")";
		db.execSQL(sql);
	}
}
