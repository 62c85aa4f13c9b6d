package com.tellalor.sing.app.cache

/**
 * Passes straight through to the DAO; callers choose the dispatcher and handle errors.
 */
class BlackListRepository(private val blackListDao: BlackListDao) {

    suspend fun getBlackListItems(): List<BlackListItem> {
        return blackListDao.getBlackListItems()
    }

    suspend fun delete(vararg items: BlackListItem) {
        return blackListDao.delete(*items)
    }

    suspend fun saveToDB(item: List<BlackListItem>) {
        return blackListDao.insertAll(item)
    }

    suspend fun deleteById(userId: Long, ownerId: Long) {
        return blackListDao.deleteById(userId, ownerId)
    }
}
