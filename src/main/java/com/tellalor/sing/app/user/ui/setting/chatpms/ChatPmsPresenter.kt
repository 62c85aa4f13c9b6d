/*
 * Turns two callback-based requests into suspend functions that return Ret. One reads every
 * setting item for the session's master profile, and the other writes a single type and stat pair.
 * Each builds an anonymous request subclass. Its onError resumes with Ret.Failure carrying the
 * error code and message, and its onResponse resumes with Ret.Success. The request is executed
 * before the cancellation handler is registered. Cancelling the coroutine cancels the request and
 * drops the reference.
 */
package com.tellalor.sing.app.user.ui.setting.chatpms

import app.log.Logger
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmUserExt

class ChatPmsPresenter : BasePresenter<Any>() {
    companion object {
        const val TAG = "ChatPmsPresenter"
        const val KEY_SETTING_TYPE = "SETTING_TYPE_"
    }

    /**
     * 获取所有设置项的值
     */
    suspend fun getSettingInfo(): Ret<Array<JmUserExt.UserCallAndImSettingItem>> {
        return suspendCancellableCoroutine {
            var fetcher: UserExtRequest.UserCallAndImSettingInfoRequest? =
                object : UserExtRequest.UserCallAndImSettingInfoRequest(JmUserExt.UserCallAndImSettingInfoReq().apply {
                    // When there is no session or profile, the request targets id 0.
                    targetId = ServiceLocator.getService(IJMUserService::class.java)
                        .getUserSession()?.masterProfile?.getId() ?: 0
                }) {
                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        Logger.error(TAG, "UserCallAndImSettingFun onError ")
                        // A null message becomes an empty string so Failure always gets text.
                        it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    }

                    override fun onResponse(
                        response: JmUserExt.UserCallAndImSettingInfoRes,
                        fromCache: Boolean,
                    ) {
                        super.onResponse(response, fromCache)
                        Logger.debug(TAG, "UserCallAndImSettingFun onResponse:${response} ")
                        // The item array from the response is returned unchanged.
                        it.resume(Ret.Success(response.item))
                    }
                }
            fetcher?.execute()
            // Ties the network request's lifetime to the coroutine, and nulling fetcher keeps the
            // handler from touching the request again.
            it.invokeOnCancellation {
                fetcher?.cancel()
                fetcher = null
            }
        }
    }

    /**
     * 设定设置项的值
     */
    suspend fun updateSetting(type: Int, stat: Int): Ret<Boolean> {
        return suspendCancellableCoroutine {
            var fetcher: UserExtRequest.UserCallAndImSettingRequest? =
                object : UserExtRequest.UserCallAndImSettingRequest(JmUserExt.UserCallAndImSettingReq().apply {
                    // Only this one item is sent, and no targetId is set here, unlike the read
                    // request.
                    item = arrayOf(
                        JmUserExt.UserCallAndImSettingItem().apply {
                            this.type = type
                            this.stat = stat
                        }
                    )
                }) {
                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        Logger.error(TAG, "UserCallAndImSettingFun onError ")
                        it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    }

                    override fun onResponse(res: JmUserExt.UserCallAndImSettingRes?, fromCache: Boolean) {
                        super.onResponse(res, fromCache)
                        Logger.debug(TAG, "UserCallAndImSettingFun onResponse:${res} ")
                        // Success is reported as true whatever the response holds, including null.
                        it.resume(Ret.Success(true))
                    }
                }
            fetcher?.execute()
            it.invokeOnCancellation {
                fetcher?.cancel()
                fetcher = null
            }
        }
    }
}
