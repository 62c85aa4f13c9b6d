/*
 * Asks the room plugin service's bubble manager for red-envelope logs of type mType, then receives
 * the result as an EventBus event on the main thread. It hands the list to the view only when the
 * event's type equals mType.
 */
package com.tellalor.sing.app.room.bubbles.details

import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.BasePresenter
import app.service.ServiceLocator

class JMBubbleRecordPresenter : BasePresenter<IJMBubbleRecordView>() {

    var mType = 0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBubbleRecordCallBack(event: JMBubbleEvents.GetRedEnvelopeLogEvent) {
        // Results for another record type are dropped, so a sent list never shows received logs.
        if (mType == event.type) {
            // 刷新视图
            view?.updateRecordView(event.list)
        }
    }

    override fun onCreateView() {
        super.onCreateView()
        // 直接刷新一次数据
        refreshData()
    }

    fun refreshData() {
        // The call returns nothing here; the list comes back later as a GetRedEnvelopeLogEvent.
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).getBubbleMgr()
            .queryRedEnvelopeLog(mType)
    }
}
