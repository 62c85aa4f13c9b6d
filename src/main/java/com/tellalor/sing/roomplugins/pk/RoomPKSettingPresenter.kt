/*
 * Presenter that fetches PK duration options and starts a PK through the room basic manager from
 * the service locator. The query returns nothing itself. The durations come back as an
 * IntArrayPair event, and its second array is pushed to the attached view.
 */
package com.tellalor.sing.roomplugins.pk

import app.service.ServiceLocator
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.IntArrayPair
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class RoomPKSettingPresenter : BasePresenter<IRoomPKSettingView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomScoreCounterTimeEvent(event: IntArrayPair) {
        // The event is dropped when no view is attached.
        getView()?.let { pkTimeView ->
            val pkTimes = event.second
            pkTimeView.updateTimeSelectorView(pkTimes)
        }
    }

    fun queryScoreCounterTimeConfig() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getIndicatorCfgFun()
    }

    suspend fun startPK(pkTime: Int): Ret<JmRoomExt.RoomStartPKRes> =
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomStartPK(pkTime)!!

}
