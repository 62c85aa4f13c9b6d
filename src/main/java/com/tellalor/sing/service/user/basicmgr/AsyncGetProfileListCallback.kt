/*
 * Handles a multi-player info lookup. Each returned entry is converted to a user bean, cached
 * under its player id and collected, and the whole list is posted on the global EventBus as one
 * UserListEvent. Errors are only logged, so no event is posted on failure.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.IUserProfile
import app.account.UserBeanConverter
import app.log.Logger
import app.model2.UserListEvent
import app.net.request.UserExtRequest
import event.EventBus
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class AsyncGetProfileListCallback(
        req: JmUserExt.JmPlayerInfoListReq,
        private val manager: JMProfileManager
) : UserExtRequest.GetPlayerInfoListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoMessage("asyncGetProfile 获取多人用户信息失败:" + error.message)
    }

    override fun onResponse(response: JmUserExt.JmPlayerInfoListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // An empty reply still posts a UserListEvent, with an empty list.
        val list = mutableListOf<IUserProfile>()
        response.infos.forEach {
            val bean = UserBeanConverter.toUserBean(it)
            val userCache = manager.mMasterSession.userCache
            userCache.put(it.player.id, bean)
            list.add(bean)
        }

        val event = UserListEvent(list)
        EventBus.post(event)
        Logger.infoMessage("asyncGetProfile 获取多人用户信息成功")
    }
}
