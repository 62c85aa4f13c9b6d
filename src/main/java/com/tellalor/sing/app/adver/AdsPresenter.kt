/*
 * Sends a one-time request with the logged-in player id, and a success reply sets a
 * shared-preference flag. Both checks read SharedData: the stored uid must be positive and the
 * flag must still be false. Only a successful response sets the flag, so after an error the next
 * updateBirthdayState call sends the request again.
 */
package com.tellalor.sing.app.adver

import app.account.UserServiceConstants
import app.checkin.EmptyReply
import app.checkin.PlayerRequest
import app.log.Logger
import mvp.BasePresenter
import com.dalsarel.data.SharedData
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.function.GrowthFunction

class AdsPresenter : BasePresenter<Any>() {
    companion object {
        const val TAG = "AdsPresenter"
        /**
         * Shared-preference key that holds the viewed flag. It defaults to false when the key has
         * never been written.
         */
        const val KEY_BIRTHDAY_PRIVILEGE_VIEWED = "BIRTHDAY_PRIVILEGE_VIEWED";
    }

    fun updateBirthdayState() {
        val uid: Long = SharedData.getInstance().getLong(UserServiceConstants.uidKey)
        val isViewed: Boolean = SharedData.getInstance().getBoolean(KEY_BIRTHDAY_PRIVILEGE_VIEWED, false)
        // A missing or zero uid skips the request, and so does a flag that is already set.
        if (!isViewed && uid > 0) {
            val playerRequest = PlayerRequest()
            playerRequest.playerId = uid
            object : GrowthFunction.HaveBirthdayEnjoyedFun(playerRequest) {
                override fun onError(e: DataException?, isCache: Boolean) {
                    super.onError(e, isCache)
                    Logger.error(TAG, "HaveBirthdayEnjoyed onError, errorMsg=${e?.message}, errorCode=${e?.errorCode}")
                }

                override fun onResponse(v: EmptyReply?, isCache: Boolean) {
                    super.onResponse(v, isCache)
                    // Because the flag is set here and only here, two calls made before the first
                    // reply can both send the request.
                    SharedData.getInstance().putBoolean(KEY_BIRTHDAY_PRIVILEGE_VIEWED, true)
                    Logger.debug(TAG, "HaveBirthdayEnjoyed onResponse")
                }
            }.execute()
        }
    }
}
