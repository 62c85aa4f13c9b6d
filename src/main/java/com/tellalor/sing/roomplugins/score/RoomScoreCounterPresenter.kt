/*
 * Connects the score counter dialog view to the room basic manager. Its request methods only send
 * calls; the answers come back later as bus events, which the subscribers hand to the view if one
 * is attached.
 */
package com.tellalor.sing.roomplugins.score

import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import app.service.ServiceLocator
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairIndicatorSetEvent
import com.tellalor.sing.service.room.basicmgr.IntArrayPair
import org.greenrobot.eventbus.ThreadMode

class RoomScoreCounterPresenter : BasePresenter<IRoomScoreCounterDialogView>() {

    fun getChairIndicatorInfo() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().chairIndicatorInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairIndicatorSetEvent(event: ChairIndicatorSetEvent) {
        // The view is null once detached, and the result is then dropped.
        val view = getView()
        view?.onChairIndicatorSet(event.isSuccess, event.operateType)
    }

    fun chairIndicatorSet(chairIndex: Int, value: Long) {
        // The Long is narrowed to Int, so values outside the Int range wrap around.
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().chairIndicatorSet(chairIndex, value.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomScoreCounterTimeEvent(event: IntArrayPair) {
        val view = getView()
        // Only the first array of the pair reaches the view.
        view?.onUpdateScoreCounterTimeConfig(event.first)
    }

    fun queryScoreCounterTimeConfig() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getIndicatorCfgFun()
    }
}
