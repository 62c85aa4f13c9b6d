/*
 * Performs the same single-player lookup but hands the result to a suspended coroutine as
 * Ret<JMUserBean> instead of dispatching events. Errors resume with Ret.Failure carrying the code
 * and message. A reply whose first entry or its user is missing shows a toast and resumes with an
 * argument-less Ret.Failure. On success, the info goes into the master profile when id is the
 * logged-in user; otherwise it is converted and cached, and the stored bean is returned.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserBeanConverter
import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.bean.JMUserBean
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt

class AsyncGetProfileKtCallback(
        req: JmUserExt.JmPlayerInfoListReq,
        private val manager: JMProfileManager,
        private val id: Long,
        private val continuation: CancellableContinuation<Ret<JMUserBean>>
) : UserExtRequest.GetPlayerInfoListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "http query user info failed - %s", error.message)
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
    }

    override fun onResponse(response: JmUserExt.JmPlayerInfoListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        val info = response.infos.getOrNull(0)
        if (info == null || info.user == null) {
            manager.dispatchEvent(ToastEvent("获取用户数据失败"))
            // The toast is dispatched first, then the coroutine is still resumed, so the caller
            // never stays suspended on this path.
            continuation.resumeWith(Result.success(Ret.Failure()))
            return
        }

        Logger.infoFormatted(UserServiceConstants.userTag, "http query user info success %s ", info.player.id)
        // The logged-in user's own data goes into the master profile, others into the session cache
        if (manager.mMasterSession.masterProfile.id == id) {
            manager.setPlayerInfo(info)
            // Returns whatever masterProfile holds after setPlayerInfo runs, so these two calls
            // must stay in this order.
            continuation.resumeWith(Result.success(Ret.Success(manager.mMasterSession.masterProfile)))
        } else {
            val bean = UserBeanConverter.toUserBean(info)
            val userCache = manager.mMasterSession.userCache
            userCache.put(info.player.id, bean)
            continuation.resumeWith(Result.success(Ret.Success(bean)))
        }
    }
}
