/*
 * Builds the message monitor chain by hand. provideAppDatabase gets the database from a Context,
 * provideMessageMonitorDao reads its DAO, and provideMessageMonitorRepository wraps that DAO in a
 * new MessageMonitorRepository.
 */
package com.tellalor.sing.app.cache.di

import android.content.Context

import com.tellalor.sing.app.cache.AppDatabase
import com.tellalor.sing.app.cache.MessageMonitorDao
import com.tellalor.sing.app.cache.MessageMonitorRepository

class MessageMonitorModule {

    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    fun provideMessageMonitorDao(appDatabase: AppDatabase): MessageMonitorDao {
        return appDatabase.messageMonitorDao()
    }

    /**
     * Each call returns a new repository over the given DAO.
     */
    fun provideMessageMonitorRepository(messageMonitorDao: MessageMonitorDao): MessageMonitorRepository {
        return MessageMonitorRepository(messageMonitorDao)
    }
}
