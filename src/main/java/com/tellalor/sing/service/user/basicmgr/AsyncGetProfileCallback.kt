/*
 * Handles the reply to a player-info lookup for one id and reports the outcome through the manager
 * as events instead of returning a value. A failed request dispatches a PlayerInfoRspEvent with no
 * profile, tagged with queryFrom and id so listeners can match it to their query. A successful
 * reply stores the first returned info either into the master session's own profile or into its
 * user cache. It then dispatches the stored profile.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserBeanConverter
import app.account.UserServiceConstants
import app.log.Logger
import app.model2.PlayerInfoRspEvent
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class AsyncGetProfileCallback(
        req: JmUserExt.JmPlayerInfoListReq,
        private val manager: JMProfileManager,
        private val id: Long,
        private val queryFrom: Int
) : UserExtRequest.GetPlayerInfoListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "http query user info failed - %s", error.message)
        val event = PlayerInfoRspEvent(queryFrom, id, null, null)
        manager.dispatchEvent(event)
    }

    override fun onResponse(response: JmUserExt.JmPlayerInfoListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // Only the first entry is used. An empty list gives null here.
        val info = response.infos.getOrNull(0)
        // A missing entry or user only dispatches a toast. No PlayerInfoRspEvent is sent in that
        // case.
        if (info == null || info.user == null) {
            manager.dispatchEvent(ToastEvent("获取用户数据失败"))
            return
        }
        Logger.infoFormatted(UserServiceConstants.userTag, "http query user info success %s ", info.player.id)
        // The logged-in user's own data goes into the master profile, others into the session cache
        if (manager.mMasterSession.masterProfile.id == id) {
            manager.setPlayerInfo(info)
            val event = PlayerInfoRspEvent(queryFrom, id, manager.mMasterSession.masterProfile, null)
            manager.dispatchEvent(event)
        } else {
            val bean = UserBeanConverter.toUserBean(info)
            val userCache = manager.mMasterSession.userCache
            userCache.put(info.player.id, bean)
            val event = PlayerInfoRspEvent(queryFrom, id, bean, null)
            manager.dispatchEvent(event)
        }
    }
}
