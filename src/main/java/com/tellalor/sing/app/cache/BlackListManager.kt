/*
 * Keeps a list of blocked users in a local database, and tags each row with the signed-in account
 * as its owner. The repository and its DAO are built once, on first use. Each write starts a
 * GlobalScope coroutine that runs on Dispatchers.IO, so the caller returns before the write
 * finishes. Reads are a suspend call that the caller runs in its own coroutine.
 */
package com.tellalor.sing.app.cache

import app.log.Logger
import app.service.ServiceLocator
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.cache.di.BlackListModule
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

object BlackListManager {

    /**
     * BaseApplication.application must already be set when anything in this object is first
     * called.
     */
    private val mBlackListRepository by lazy {
        val module = BlackListModule()
        val database = module.provideAppDatabase(BaseApplication.application)
        BlackListRepository(
            module.provideBlackListDao(database),
        )
    }

    /**
     * 获取我的用户id
     */
    private fun getMyUserId(): Long {
        // Returns 0 when there is no session or master profile, so rows written then have owner 0.
        return ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()?.masterProfile?.id ?: 0L
    }

    @JvmStatic
    fun saveBlackListToLocalDB(id: Long, name: String?, avatar: String?) {
        // Separate calls are not ordered against each other, so a save followed by a delete may
        // run in either order.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    mBlackListRepository.saveToDB(
                        listOf(
                            BlackListItem(
                                id,
                                name ?: "",
                                avatar ?: "",
                                getMyUserId()
                            )
                        )
                    )
                } catch (e: Throwable) {
                    Logger.errorWithException("BlackListManager", "saveBlackListToLocalDB", e)
                }
            }
        }
    }

    @JvmStatic
    fun delete(vararg blackListItems: BlackListItem) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                mBlackListRepository.delete(*blackListItems)
            }
        }
    }

    @JvmStatic
    fun deleteById(id: Long) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Removes only the row with this id that the current account owns.
                mBlackListRepository.deleteById(id, getMyUserId())
            }
        }
    }

    @JvmStatic
    suspend fun getBlackListItems(): List<BlackListItem>? {
        // Runs on the caller's dispatcher, and the repository throws rather than returning null.
        return mBlackListRepository.getBlackListItems()
    }
}
