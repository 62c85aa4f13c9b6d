/*
 * Turns the callback-based pay-record request into a suspending call that returns Ret, so the
 * activity can await one page of records inside a coroutine.
 */
package com.tellalor.sing.mine.wallet

import app.account2.DailyGoldRecordList
import app.account2.PayTimePageInfo
import app.log.Logger
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.function.JMAuthFunction
import mvp.BasePresenter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AllRecordPresenter : BasePresenter<Any>() {

    /**
     * Wraps the getPayRecord request callbacks in a suspending call.
     */
    suspend fun getPayRecord(payTime: Long): Ret<DailyGoldRecordList> {
        // The caller stays suspended until onError or onResponse resumes it.
        return suspendCancellableCoroutine { ctx ->
            val pageInfo = PayTimePageInfo()
            // payTime is the paging cursor; the activity passes -1 for the first page.
            pageInfo.payTime = payTime
            object : JMAuthFunction.getPayRecord(pageInfo) {
                override fun onError(exception: DataException, fromCache: Boolean) {
                    super.onError(exception, fromCache)
                    // Failures carry code -1 and the exception message, or an empty string if
                    // there is none. The server's errorCode is only logged.
                    ctx.resume(Ret.Failure<DailyGoldRecordList>(-1, exception.message ?: ""))
                    Logger.errorFormatted(
                        "MyDiamondPresenter",
                        "getPayRecord error: %d--%s",
                        exception.errorCode,
                        exception.message
                    )
                }

                override fun onResponse(response: DailyGoldRecordList, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoFormatted(
                        "MyDiamondPresenter",
                        "getPayRecord success: -- %s",
                        response.toString()
                    )
                    // fromCache is ignored, so a cached response resumes the caller just like a
                    // network one.
                    ctx.resume(Ret.Success(response))
                }
            }.execute()
        }
    }
}
