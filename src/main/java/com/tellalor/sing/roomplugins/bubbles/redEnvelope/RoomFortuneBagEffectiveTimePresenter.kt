/*
 * Presenter for the time dialog. queryRedEnvelopeConfig asks the room plugins service's bubbleMgr,
 * looked up through ServiceLocator. The answer arrives as a QueryRedEnvelopeConfigEvent and is
 * forwarded to the view's updateEffectiveTimesView.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import app.log.Logger
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class RoomFortuneBagEffectiveTimePresenter: BasePresenter<IRoomFortuneBagEffectiveTimeView>() {

    /**
     * The MAIN thread mode runs the view update on the main thread. The view? call skips the
     * update when no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redEnvelopeConfigCallBack(event: JMBubbleEvents.QueryRedEnvelopeConfigEvent) {
        Logger.infoMessage("redEnvelopeConfigCallBack time size:${event.validTimes.size}")
        view?.updateEffectiveTimesView(event.validTimes)
    }

    fun queryRedEnvelopeConfig() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.queryRedEnvelopeConfig()
    }
}
