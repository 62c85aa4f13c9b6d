/*
 * Declares the Room database over four entity tables at schema version 6, with extra column types
 * handled by Converters, and exposes one DAO per table.
 */
package com.tellalor.sing.app.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The app's local database: pay records, black list, purchase history and message monitor
 * records. One instance per process, opened on first use.
 */
@Database(
    entities = [GooglePayRecordInfo::class, BlackListItem::class, GooglePurchaseHistoryInfo::class, MessageMonitorRecord::class],
    version = 6,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun googlePayRechargeDao(): GooglePayRechargeDao

    abstract fun blackListDao(): BlackListDao

    abstract fun googlePurchaseHistoryDao(): GooglePurchaseHistoryDao

    abstract fun messageMonitorDao(): MessageMonitorDao

    companion object {
        private const val DATABASE_NAME = "app_database.db"

        /**
         * Volatile, so a thread taking the unlocked fast path sees an instance that another thread
         * has fully built.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // The second null check inside the lock stops two threads racing on first use from
            // building two databases. The application context keeps the singleton from holding an
            // activity.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
