/*
 * Backs the red-envelope send screen. When its view is created, it requests the envelope
 * configuration, and the QueryRedEnvelopeConfigEvent reply updates the offered effective times on
 * the main thread. sendRedEnvelope turns the form input into the numeric values the bubble
 * manager's send call takes.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import mvp.BasePresenter

import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents

import org.greenrobot.eventbus.Subscribe

import app.service.ServiceLocator

import org.greenrobot.eventbus.ThreadMode

class JMRedEnvelopeSendPresenter: BasePresenter<IJMRedEnvelopeSendView>(){

    override fun onCreateView() {
        super.onCreateView()
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.queryRedEnvelopeConfig()
    }

    fun sendRedEnvelope(count: Int, amount: Int, greeting: String, effectiveTime: Int, wealthStr: String, charmStr: String, sendType: Int) {
        // Any sendType other than 1 becomes 2, so 0 and 3 both send 2. Empty wealth or charm text
        // means 0. Other text is parsed with toInt, which throws NumberFormatException on
        // non-numeric input such as "abc".
        var type = if (sendType == 1) 1 else 2
        var wealthValue = if (wealthStr == "") 0 else wealthStr.toInt()
        var charmValue = if (charmStr == "") 0 else charmStr.toInt()
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.sendRedEnvelope(count, amount, greeting, effectiveTime, wealthValue, charmValue, type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redEnvelopeConfigCallBack(event: JMBubbleEvents.QueryRedEnvelopeConfigEvent) {
        // validTimes is passed straight from the event, and a detached view makes this a no-op.
        view?.updateEffectiveTimesView(event.validTimes)
    }
}
