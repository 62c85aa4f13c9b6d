/*
 * Extends the recharge presenter with a Play-services check before ordering and with two friend
 * requests turned into suspend functions. onCreate registers with the event bus, then asks for the
 * gold balance, resubmits cached payment records and queries purchase history.
 * checkGooglePlayServiceAndOrder derives an Activity from the view and proceeds only when Play
 * services are available: it shows loading, fetches the in-app product list and queries purchases.
 * followAndUnFollow and isFollowed wait for the request's callback and return Ret.Success with the
 * response or Ret.Failure with the error's code and message.
 */
package com.tellalor.sing.call.videocall

import android.app.Activity
import androidx.fragment.app.Fragment
import app.init.AppEnv
import app.log.Logger
import app.net.request.FriendExtCall
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.biilling.BillingManager
import com.tellalor.sing.login.R
import com.tellalor.sing.mine.recharge.MyRechargePresenter
import event.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmFriendExt

class VideoCallFinishedPresenter : MyRechargePresenter() {
    fun checkGooglePlayServiceAndOrder() {
        // Skips everything when the presenter has no view.
        if (getView() != null) {
            var activity: Activity? = null
            val view = getView()
            // A Fragment view contributes its host activity, which can be null when it is not
            // attached; views that are neither type leave activity null.
            if (view is Activity) {
                activity = view
            } else if (view is Fragment) {
                activity = view.activity
            }
            if (isGooglePlayServicesAvailable(activity)) {
                // The loading indicator appears before the product list and purchase queries are
                // started.
                getView()?.showLoading(AppEnv.getString(R.string.loading))
                getConfRechargeIapListFun(false)
                queryPurchasesListAsync()
            }
        }
    }

    suspend fun followAndUnFollow(id: Long, oper: Int): Ret<JmFriendExt.JmFriendOperRes> {
        // Suspension ends only when one of the call's callbacks resumes the continuation; the
        // request goes out through execute after the callbacks are defined.
        return suspendCancellableCoroutine { continuation ->
            val req = JmFriendExt.JmFriendOperReq()
            req.id = id
            req.oper = oper
            val call = object : FriendExtCall.FriendOperCall(req) {
                override fun onError(error: DataException, code: Boolean) {
                    super.onError(error, code)
                    // the continuation resumes with a failure
                    Logger.info("FriendOper failed  - %s", error.toString())
                    // The error message falls back to an empty string when null, so Ret.Failure
                    // never gets a null message.
                    continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: JmFriendExt.JmFriendOperRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoMessage("FriendOper success ")
                    continuation.resume(Ret.Success(response))
                }
            }
            call.execute()
        }
    }

    suspend fun isFollowed(playerId: Long, targetId: Long): Ret<JmFriendExt.JmGetFriendRelRes> {
        // Same pattern as followAndUnFollow: build the request from playerId and targetId, execute
        // it, and resume from whichever callback fires.
        return suspendCancellableCoroutine { continuation ->
            val req = JmFriendExt.JmGetFriendRelReq()
            req.playerId = playerId
            req.targetId = targetId
            //  2) 创建call
            val call: FriendExtCall.GetFriendRelCall =
                object : FriendExtCall.GetFriendRelCall(req) {
                    override fun onError(error: DataException, code: Boolean) {
                        super.onError(error, code)
                        Logger.infoFormatted("RoomViewModel", "GetFriendRelFun error，%s", error.toString())
                        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    }

                    override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        Logger.info("RoomViewModel", "GetFriendRelFun response")
                        continuation.resume(Ret.Success(response))
                    }
                }
            // 3) 执行call
            call.execute()
        }
    }

    /**
     * Event bus registration comes first, followed by the balance, cached-record and
     * purchase-history requests.
     */
    override fun onCreate() {
        EventBus.register(this)
        getGoldBalance() // 获取用户余额
        submitCachedGooglePayRecord() //主动上报第一次调用失败的记录
        BillingManager.queryPurchaseHistory()
    }
}
