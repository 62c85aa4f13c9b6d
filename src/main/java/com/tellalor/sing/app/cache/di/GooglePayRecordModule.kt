/*
 * Builds three database-backed chains by hand: blacklist, Google Pay recharge records and Google
 * purchase history. Each chain runs the same way. provideAppDatabase gets the database from
 * AppDatabase.getInstance, a DAO method reads one DAO from that database, and a repository method
 * wraps that DAO. Nothing is cached here, so every repository call creates a new repository
 * object.
 */
package com.tellalor.sing.app.cache.di

import android.content.Context

import com.tellalor.sing.app.cache.AppDatabase
import com.tellalor.sing.app.cache.BlackListDao
import com.tellalor.sing.app.cache.BlackListRepository
import com.tellalor.sing.app.cache.GooglePayRechargeDao
import com.tellalor.sing.app.cache.GooglePayRecordRepository
import com.tellalor.sing.app.cache.GooglePurchaseHistoryDao
import com.tellalor.sing.app.cache.GooglePurchaseHistoryRepository

class GooglePayRecordModule {

    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * These blacklist steps repeat those in BlackListModule.
     */
    fun provideBlackListDao(appDatabase: AppDatabase): BlackListDao {
        return appDatabase.blackListDao()
    }

    fun provideBlackListRecordRepository(blackListDao: BlackListDao): BlackListRepository {
        return BlackListRepository(blackListDao)
    }

    fun provideGooglePayRechargeDao(appDatabase: AppDatabase): GooglePayRechargeDao {
        return appDatabase.googlePayRechargeDao()
    }

    fun provideGooglePayRecordRepository(googlePayRechargeDao: GooglePayRechargeDao): GooglePayRecordRepository {
        return GooglePayRecordRepository(googlePayRechargeDao)
    }

    fun providePurchaseHistoryDao(appDatabase: AppDatabase): GooglePurchaseHistoryDao {
        return appDatabase.googlePurchaseHistoryDao()
    }

    /**
     * Expects the DAO returned by providePurchaseHistoryDao.
     */
    fun provideGooglePurchaseHistoryRepository(googlePurchaseHistoryDao: GooglePurchaseHistoryDao):
            GooglePurchaseHistoryRepository {
        return GooglePurchaseHistoryRepository(googlePurchaseHistoryDao)
    }


}
