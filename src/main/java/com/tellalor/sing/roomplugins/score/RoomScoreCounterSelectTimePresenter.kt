/*
 * Serves the time selection dialog: it requests the indicator time config and passes the returned
 * times to the view.
 */
package com.tellalor.sing.roomplugins.score

import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import app.service.ServiceLocator
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.IntArrayPair
import org.greenrobot.eventbus.ThreadMode

class RoomScoreCounterSelectTimePresenter : BasePresenter<IRoomScoreCounterSelectTimeView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomScoreCounterTimeEvent(event: IntArrayPair) {
        val view = getView()
        // Only the first array of the pair is used. Nothing happens if no view is attached.
        view?.updateTimeSelectorView(event.first)
    }

    fun queryScoreCounterTimeConfig() {
        // The result comes back asynchronously as the IntArrayPair event above.
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getIndicatorCfgFun()
    }
}
