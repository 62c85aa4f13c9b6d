/*
 * Turns the callback-based money request into a suspend function for the wallet screen. The
 * request is built and executed inside suspendCancellableCoroutine, and the callback that fires
 * resumes the caller. An error resumes with a Failure carrying code -1. A response first writes
 * the returned money into the user session and then resumes with Success.
 */
package com.tellalor.sing.mine.wallet

import app.net.request.AssetsRequest
import app.log.Logger
import app.service.ServiceLocator
import app.session.UserSessionImpl
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmAssetsExt
import kotlin.coroutines.resume

class MyWalletPresenter : BasePresenter<Any>() {
    companion object {
        const val TAG = "MyWalletPresenter"
    }

    suspend fun getWalletInfo(): Ret<JmAssetsExt.JmAssetsMoney>? {
        return suspendCancellableCoroutine {
            object : AssetsRequest.MoneyRequest(JmAssetsExt.JmAssetsMoneyReq()) {
                override fun onError(error: DataException, retry: Boolean) {
                    super.onError(error, retry)
                    // A null exception message becomes an empty string, so the Failure always
                    // carries text.
                    it.resume(Ret.Failure(-1, error.message ?: ""))
                    Logger.errorFormatted(TAG, "getWalletInfo error: %d--%s", error.errorCode, error.message)
                }

                override fun onResponse(response: JmAssetsExt.JmAssetsMoneyRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoFormatted(TAG, "getWalletInfo success: -- %s", response.toString())
                    // Because this runs before the resume, the session already holds the new money
                    // when the caller continues.
                    ServiceLocator.getService(IJMUserService::class.java).userSession.run {
                        (this as UserSessionImpl).updateAssets(response.money)
                    }
                    it.resume(Ret.Success(response.money))
                }
            }.execute()
        }
    }
}
