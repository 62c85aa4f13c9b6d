/*
 * Suspend wrapper over GooglePurchaseHistoryDao that reads, inserts, updates and deletes purchase
 * history entries; every method forwards straight to the DAO.
 */
package com.tellalor.sing.app.cache

class GooglePurchaseHistoryRepository constructor(private val googlePurchaseHistoryDao: GooglePurchaseHistoryDao) {

    suspend fun update(info: GooglePurchaseHistoryInfo) = googlePurchaseHistoryDao.update(info)

    suspend fun saveToDB(info: List<GooglePurchaseHistoryInfo>) =
        googlePurchaseHistoryDao.insertAll(info)

    /**
     * userId is a Long here, while the pay record repository takes userId as a String.
     */
    suspend fun deleteByPurchaseToken(purchaseTokens: Array<String>, userId: Long) =
        googlePurchaseHistoryDao.deleteByPurchaseToken(purchaseTokens, userId)

    suspend fun delete(purchaseHistoryInfo: Array<GooglePurchaseHistoryInfo>) =
        googlePurchaseHistoryDao.delete(purchaseHistoryInfo)

    suspend fun getGooglePurchaseHistoryList(): List<GooglePurchaseHistoryInfo> {
        // The !! throws NullPointerException when the DAO returns null.
        return googlePurchaseHistoryDao.getGooglePurchaseHistoryList()!!
    }
}
