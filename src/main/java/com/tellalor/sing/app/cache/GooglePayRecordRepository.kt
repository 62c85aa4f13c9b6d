/*
 * Suspend wrapper over GooglePayRechargeDao that reads, saves and deletes pay records; each method
 * forwards straight to the DAO and must be called from a coroutine.
 */
package com.tellalor.sing.app.cache

class GooglePayRecordRepository constructor(private val googlePayRechargeDao: GooglePayRechargeDao) {
    /**
     * 获取充值记录列表
     */
    suspend fun getPayRecordList(): List<GooglePayRecordInfo> {
        // The !! throws NullPointerException if the DAO returns null instead of a list.
        return googlePayRechargeDao.getGooglePayRechargeList()!!
    }

    suspend fun delete(info: Array<GooglePayRecordInfo>) = googlePayRechargeDao.delete(info)

    suspend fun deleteByPurchaseToken(purchaseTokens: Array<String>, userId: String) =
        googlePayRechargeDao.deleteByPurchaseToken(purchaseTokens, userId)

    suspend fun saveToDB(payRecordInfoList: List<GooglePayRecordInfo>) =
        googlePayRechargeDao.insertAll(payRecordInfoList)
}
