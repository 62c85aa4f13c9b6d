/*
 * Wraps the callback-based ticket-log request in a suspend function so that the activity can await
 * its result inside a coroutine.
 */
package com.tellalor.sing.mine.wallet

import app.log.Logger
import app.net.request.AssetsRequest
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import pb.nano.JmAssetsExt

class DiamondRecordPresenter : BasePresenter<Any>() {

    /**
     * Suspends until the request calls back. An error resumes with Ret.Failure carrying code -1
     * and the error message, or an empty string if there is none. A response resumes with
     * Ret.Success. The continuation may be resumed only once, and if the caller's scope is
     * cancelled first, a later resume is dropped.
     */
    suspend fun getUserTicketLog() = suspendCancellableCoroutine<Ret<JmAssetsExt.ListUserTicketLogRes>?> {
        val req = JmAssetsExt.ListUserTicketLogReq()
        object : AssetsRequest.TicketLogRequest(req) {

            override fun onError(error: DataException, cache: Boolean) {
                super.onError(error, cache)
                it.resume(Ret.Failure(-1, error.message ?: ""))
                Logger.errorFormatted("MyDiamondPresenter", "getWalletInfo error: %d--%s", error.errorCode, error.message)
            }

            override fun onResponse(response: JmAssetsExt.ListUserTicketLogRes, cache: Boolean) {
                super.onResponse(response, cache)
                Logger.infoFormatted("MyDiamondPresenter", "getUserTicketLog success: -- %s", response.toString())
                it.resume(Ret.Success(response))
            }

        }.execute()
    }

}
