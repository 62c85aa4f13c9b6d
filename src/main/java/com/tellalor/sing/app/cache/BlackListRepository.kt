/*
 * Passes each call straight to BlackListDao. A null list from the DAO becomes a
 * NullPointerException here.
 */
package com.tellalor.sing.app.cache

class BlackListRepository(private val blackListDao: BlackListDao) {

    suspend fun getBlackListItems(): List<BlackListItem> {
        return blackListDao.getBlackListItems()!!
    }

    suspend fun delete(vararg items: BlackListItem) {
        blackListDao.delete(items)
    }

    suspend fun saveToDB(item: List<BlackListItem>) {
        blackListDao.insertAll(item)
    }

    /**
     * Matches on both the blocked user id and the owner id.
     */
    suspend fun deleteById(userId: Long, ownerId: Long) {
        blackListDao.deleteById(userId, ownerId)
    }
}
