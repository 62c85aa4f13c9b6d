/*
 * Runs the first-charge auth task for a PlayerDayStatus and posts the returned FirstLoginFlag as a
 * sticky event, so subscribers that register later still receive it; errors go only to the base
 * handler.
 */
package com.tellalor.sing.service.room.basicmgr

import app.account2.FirstLoginFlag
import app.account2.PlayerDayStatus
import app.net.request.AuthServant
import com.dalvenix.core.data.exception.DataException
import event.EventBus

class IsFirstChargeCallback(playerDayStatus: PlayerDayStatus) :
    AuthServant.AuthIsFirstChargeTask(playerDayStatus) {

    override fun onResponse(response: FirstLoginFlag?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        EventBus.postSticky(response)
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
    }
}
