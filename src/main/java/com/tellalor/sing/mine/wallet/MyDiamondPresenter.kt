/*
 * Turns three callback-based network requests into suspend functions that return a Ret, so a
 * coroutine can await each one. Each method builds a request message, subclasses its request type
 * as an anonymous object and starts it with execute(). Inside the suspended block, onError resumes
 * with Ret.Failure(-1, message) and onResponse resumes with Ret.Success. Only the wallet query
 * changes shared state: it writes the returned money into the current user session before
 * resuming.
 */
package com.tellalor.sing.mine.wallet

import app.log.Logger
import app.net.request.AssetsRequest
import app.net.request.UserExtRequest
import app.session.UserSessionImpl
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmAssetsExt
import pb.nano.JmUserExt
import app.service.ServiceLocator
import kotlin.coroutines.resume

class MyDiamondPresenter : BasePresenter<Any>() {
    companion object {
        const val TAG = "MyDiamondPresenter"
    }

    /**
     * 获取我的钱包信息
     */
    suspend fun getWalletInfo(): Ret<JmAssetsExt.JmAssetsMoney> {
        // The coroutine stays suspended until one of the two callbacks below calls resume.
        // execute() is called inside this block so the request starts only after the continuation
        // exists.
        return suspendCancellableCoroutine { continuation ->
            val req = JmAssetsExt.JmAssetsMoneyReq()
            object : AssetsRequest.MoneyRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // The server error code is only logged. Every failure carries -1, and the
                    // message falls back to an empty string when the exception has none.
                    continuation.resume(Ret.Failure(-1, error.message ?: ""))
                    Logger.errorFormatted(TAG, "getWalletInfo error: %d--%s", error.errorCode, error.message)
                }

                override fun onResponse(response: JmAssetsExt.JmAssetsMoneyRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoFormatted(TAG, "getWalletInfo success: -- %s", response.toString())
                    // The session from the user service is cast to UserSessionImpl to reach
                    // updateAssets. The cast throws ClassCastException for any other session type.
                    val info = ServiceLocator.getService(IJMUserService::class.java).getUserSession() as UserSessionImpl
                    // The assets are written before resume, so the session already holds the new
                    // money when the caller continues.
                    info.updateAssets(response.money)
                    // Unlike the other two methods, the result holds only response.money and not
                    // the whole response.
                    continuation.resume(Ret.Success(response.money))
                }
            }.execute()
        }

    }

    /**
     * 钻石兑换金币
     * @param diamond 兑换钻石数量
     */
    suspend fun exchangeDiamond2Gold(diamond: Int, passwd: String): Ret<JmUserExt.JmDiamondChangCoinRes> {
        return suspendCancellableCoroutine { continuation ->
            Logger.info(TAG, " ExchangeCOINS goldNum=%d")
            val req = JmUserExt.JmDiamondChangCoinReq()
            // Both values are copied into the request as given, with no range or empty check here.
            req.diamond = diamond
            req.passwd = passwd
            object : UserExtRequest.DiamondChangCoinRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.errorFormatted(TAG, "room diamond exchange gold error: %d - %s ", error.errorCode, error.message)
                    continuation.resume(Ret.Failure(-1, error.message ?: ""))
                }

                override fun onResponse(response: JmUserExt.JmDiamondChangCoinRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "room diamond exchange gold success  ")
                    continuation.resume(Ret.Success(response))
                }

            }.execute()
        }
    }

    /**
     * 查询当前游戏公会信息
     */
    suspend fun checkPlayerUnion(): Ret<JmUserExt.CurrentGameUnionRes> {
        return suspendCancellableCoroutine { continuation ->
            Logger.info(TAG, " checkPlayerUnion")
            // The request is sent with no fields set.
            val req = JmUserExt.CurrentGameUnionReq()
            object : UserExtRequest.CurrentGameUnionRequest(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.errorFormatted(TAG, "checkPlayerUnion error: %d - %s ", error.errorCode, error.message)
                    continuation.resume(Ret.Failure(-1, error.message ?: ""))
                }

                override fun onResponse(response: JmUserExt.CurrentGameUnionRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "checkPlayerUnion success  ")
                    continuation.resume(Ret.Success(response))
                }

            }.execute()
        }
    }
}
