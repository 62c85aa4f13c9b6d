/*
 * Builds the blacklist data chain by hand. provideAppDatabase gets the database from
 * AppDatabase.getInstance, provideBlackListDao reads that database's DAO, and
 * provideBlackListRecordRepository wraps the DAO in a new BlackListRepository.
 */
package com.tellalor.sing.app.cache.di

import android.content.Context

import com.tellalor.sing.app.cache.AppDatabase
import com.tellalor.sing.app.cache.BlackListDao
import com.tellalor.sing.app.cache.BlackListRepository

class BlackListModule {

    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    fun provideBlackListDao(appDatabase: AppDatabase): BlackListDao {
        return appDatabase.blackListDao()
    }

    fun provideBlackListRecordRepository(blackListDao: BlackListDao): BlackListRepository {
        return BlackListRepository(blackListDao)
    }

}
