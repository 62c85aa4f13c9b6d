/*
 * Requests the daily reward with an empty AnchorDailyRewardReq and passes the returned num,
 * widened to Long, to the attached view. Failures are only logged.
 */
package com.tellalor.sing.app.hall.task

import app.log.Logger
import mvp.BasePresenter
import com.dalvenix.core.data.exception.DataException
import app.net.request.FriendExtCall
import pb.nano.JmFriendExt

class GHDailyTaskRewardPresenter : BasePresenter<IGHDailyTaskRewardView>() {
    fun getGuildHostDailyTaskReward() {
        val req = JmFriendExt.AnchorDailyRewardReq()
        object : FriendExtCall.AnchorDailyRewardCall(req) {
            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                // A null error is still logged, with an empty message.
                Logger.errorMessage("AnchorDailyReward failed: ${error?.message ?: ""}")
            }

            override fun onResponse(response: JmFriendExt.AnchorDailyRewardRes, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // The safe call skips the update when no view is attached when the response
                // arrives.
                view?.onAnchorDailyReward(response.num.toLong())
                Logger.infoMessage("AnchorDailyReward success: $response")
            }
        }.execute()
    }
}
