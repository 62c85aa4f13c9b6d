/*
 * Opens, checks and hands out access to a local SQLite store with four tables: payment records,
 * block-list entries, purchase history and outgoing message records. The delegate passed to
 * RoomOpenHelper creates the tables on first open, drops them on destructive migration, and
 * rejects an existing file whose table layout differs from the one it expects. After open, the
 * database handle and invalidation tracker feed the four DAO accessors. Each accessor builds its
 * DAO once and then reuses it. clearAllTables empties every table and then compacts the file.
 */
package com.tellalor.sing.app.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its accessor first runs. It is volatile so that the unlocked
  // first read in the accessor sees an instance that was fully built inside the synchronized
  // block.
  public volatile GooglePayRechargeDao _googlePayRechargeDao;

  public volatile BlackListDao _blackListDao;

  public volatile GooglePurchaseHistoryDao _googlePurchaseHistoryDao;

  public volatile MessageMonitorDao _messageMonitorDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the Delegate is the schema version. The first hash string must equal the one
    // that createAllTables writes into room_master_table, because RoomOpenHelper compares the two
    // when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless. Every column, type, NOT NULL flag and
        // primary key here must match what onValidateSchema expects, or the next open fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_google_pay_record_info` (`order_id` TEXT NOT NULL, `purchase_token` TEXT NOT NULL, `google_order_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `recharge_page_type` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_black_list` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `my_user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_google_purchase_history_info` (`purchase_token` TEXT NOT NULL, `product_id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `purchase_time` INTEGER NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_message_monitor_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        // room_master_table holds a single row under a fixed id. INSERT OR REPLACE overwrites that
        // row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a93bc26107cc779c9146b1e72f84401')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration, so every row in these four tables is lost. Registered
        // callbacks are then told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `t_google_pay_record_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_black_list`");
        _db.execSQL("DROP TABLE IF EXISTS `t_google_purchase_history_info`");
        _db.execSQL("DROP TABLE IF EXISTS `t_message_monitor_record`");
        // mCallbacks is null when no callbacks were registered. The null check stops the loop from
        // throwing in that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the tracker is set up and before callbacks run, because
        // both may use the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step. Sync triggers are removed here so they cannot interfere
        // while tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected layout of each table and compares it with what TableInfo.read
        // finds in the file. In each Column, the boolean is NOT NULL and the integer is the
        // column's position in the primary key: 1 means first key column, 0 means not part of the
        // key. No table has foreign keys or indices, so those sets are empty.
        final HashMap<String, TableInfo.Column> _columnsTGooglePayRecordInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsTGooglePayRecordInfo.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePayRecordInfo.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePayRecordInfo.put("google_order_id", new TableInfo.Column("google_order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePayRecordInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePayRecordInfo.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePayRecordInfo.put("recharge_page_type", new TableInfo.Column("recharge_page_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGooglePayRecordInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGooglePayRecordInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGooglePayRecordInfo = new TableInfo("t_google_pay_record_info", _columnsTGooglePayRecordInfo, _foreignKeysTGooglePayRecordInfo, _indicesTGooglePayRecordInfo);
        final TableInfo _existingTGooglePayRecordInfo = TableInfo.read(_db, "t_google_pay_record_info");
        if (!_infoTGooglePayRecordInfo.equals(_existingTGooglePayRecordInfo)) {
          // Returns on the first table that differs, so tables listed after it are not checked.
          // The message carries both the expected and found layouts to make the mismatch visible.
          return new RoomOpenHelper.ValidationResult(false, "t_google_pay_record_info(com.tellalor.sing.app.cache.GooglePayRecordInfo).\n"
                  + " Expected:\n" + _infoTGooglePayRecordInfo + "\n"
                  + " Found:\n" + _existingTGooglePayRecordInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTBlackList = new HashMap<String, TableInfo.Column>(4);
        _columnsTBlackList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBlackList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBlackList.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBlackList.put("my_user_id", new TableInfo.Column("my_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBlackList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBlackList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBlackList = new TableInfo("t_black_list", _columnsTBlackList, _foreignKeysTBlackList, _indicesTBlackList);
        final TableInfo _existingTBlackList = TableInfo.read(_db, "t_black_list");
        if (!_infoTBlackList.equals(_existingTBlackList)) {
          return new RoomOpenHelper.ValidationResult(false, "t_black_list(com.tellalor.sing.app.cache.BlackListItem).\n"
                  + " Expected:\n" + _infoTBlackList + "\n"
                  + " Found:\n" + _existingTBlackList);
        }
        final HashMap<String, TableInfo.Column> _columnsTGooglePurchaseHistoryInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsTGooglePurchaseHistoryInfo.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePurchaseHistoryInfo.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePurchaseHistoryInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePurchaseHistoryInfo.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGooglePurchaseHistoryInfo.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGooglePurchaseHistoryInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGooglePurchaseHistoryInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGooglePurchaseHistoryInfo = new TableInfo("t_google_purchase_history_info", _columnsTGooglePurchaseHistoryInfo, _foreignKeysTGooglePurchaseHistoryInfo, _indicesTGooglePurchaseHistoryInfo);
        final TableInfo _existingTGooglePurchaseHistoryInfo = TableInfo.read(_db, "t_google_purchase_history_info");
        if (!_infoTGooglePurchaseHistoryInfo.equals(_existingTGooglePurchaseHistoryInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "t_google_purchase_history_info(com.tellalor.sing.app.cache.GooglePurchaseHistoryInfo).\n"
                  + " Expected:\n" + _infoTGooglePurchaseHistoryInfo + "\n"
                  + " Found:\n" + _existingTGooglePurchaseHistoryInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTMessageMonitorRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsTMessageMonitorRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("receiver_id", new TableInfo.Column("receiver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessageMonitorRecord.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMessageMonitorRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMessageMonitorRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTMessageMonitorRecord = new TableInfo("t_message_monitor_record", _columnsTMessageMonitorRecord, _foreignKeysTMessageMonitorRecord, _indicesTMessageMonitorRecord);
        final TableInfo _existingTMessageMonitorRecord = TableInfo.read(_db, "t_message_monitor_record");
        if (!_infoTMessageMonitorRecord.equals(_existingTMessageMonitorRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "t_message_monitor_record(com.tellalor.sing.app.cache.MessageMonitorRecord).\n"
                  + " Expected:\n" + _infoTMessageMonitorRecord + "\n"
                  + " Found:\n" + _existingTMessageMonitorRecord);
        }
        // Reached only when all four tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a93bc26107cc779c9146b1e72f84401", "c4cd3ace6e2f2b42a34077a5487fe5c0");
    // Wraps the delegate in a plain open-helper configuration, using the context and file name
    // from the caller's DatabaseConfiguration. The factory in that same configuration then builds
    // the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The four names listed are the
    // tables whose changes observers can be notified about.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_google_pay_record_info","t_black_list","t_google_purchase_history_info","t_message_monitor_record");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called from the main thread, since the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction, so either every table is emptied or, if any
    // statement throws, none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_google_pay_record_info`");
      _db.execSQL("DELETE FROM `t_black_list`");
      _db.execSQL("DELETE FROM `t_google_purchase_history_info`");
      _db.execSQL("DELETE FROM `t_message_monitor_record`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful was reached. The WAL checkpoint
      // then runs and VACUUM compacts the file, but VACUUM only runs when no outer transaction is
      // still open, because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GooglePayRechargeDao.class, GooglePayRechargeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BlackListDao.class, BlackListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GooglePurchaseHistoryDao.class, GooglePurchaseHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageMonitorDao.class, MessageMonitorDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty and getAutoMigrations returns an
    // empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public GooglePayRechargeDao googlePayRechargeDao() {
    // Double-checked lazy creation. The unlocked check serves the common case. The check inside
    // the lock stops two threads from each creating an implementation. The same pattern repeats in
    // the three accessors below.
    if (_googlePayRechargeDao != null) {
      return _googlePayRechargeDao;
    } else {
      synchronized(this) {
        if(_googlePayRechargeDao == null) {
          _googlePayRechargeDao = new GooglePayRechargeDaoImpl(this);
        }
        return _googlePayRechargeDao;
      }
    }
  }

  @Override
  public BlackListDao blackListDao() {
    if (_blackListDao != null) {
      return _blackListDao;
    } else {
      synchronized(this) {
        if(_blackListDao == null) {
          _blackListDao = new BlackListDaoImpl(this);
        }
        return _blackListDao;
      }
    }
  }

  @Override
  public GooglePurchaseHistoryDao googlePurchaseHistoryDao() {
    if (_googlePurchaseHistoryDao != null) {
      return _googlePurchaseHistoryDao;
    } else {
      synchronized(this) {
        if(_googlePurchaseHistoryDao == null) {
          _googlePurchaseHistoryDao = new GooglePurchaseHistoryDaoImpl(this);
        }
        return _googlePurchaseHistoryDao;
      }
    }
  }

  @Override
  public MessageMonitorDao messageMonitorDao() {
    if (_messageMonitorDao != null) {
      return _messageMonitorDao;
    } else {
      synchronized(this) {
        if(_messageMonitorDao == null) {
          _messageMonitorDao = new MessageMonitorDaoImpl(this);
        }
        return _messageMonitorDao;
      }
    }
  }
}
