/*
 * Callbacks for a one-to-one video call: implementers are told of call start, cost, payment, end,
 * accept results, call settings, gifts and balance changes. The first five methods must be
 * implemented, and every other method has an empty default body, so implementers override only
 * those they need.
 */
package com.tellalor.sing.app.videocall

import app.model2.AssetsMoneyHolder
import com.tellalor.sing.service.user.event.JMEventProfile
import pb.nano.JmCallsvcExt

interface IVieoCall {
    fun finishCall(event: JMEventProfile.ViewCallEndEvent? = null)

    fun getCallDuration(vcData: JMEventProfile.VCEventPushData? = null) : String

    fun onInsufficientGoldWhenAcceptCall()

    fun onRoomLeaveSuccess()

    fun acceptCallSud(res: JmCallsvcExt.AcceptCall1V1Res)

    fun acceptCallFail() {}

    fun getCallConfigSud(data: JmCallsvcExt.CallSetting1V1Res) {}

    fun endVirtualVCEvent() {}

    fun videoCallBegin(event: JMEventProfile.ViewCallBeginEvent) {}

    fun videoCallBeginCost(event: JMEventProfile.ViewCallBeginCostEvent) {}

    fun onVideoCallPay(event: JMEventProfile.ViewCallPayEvent) {}

    fun addGift(giftImg: String, giftName: String, senderAvatar: String, count: Int) {}

    fun onMoneyChange(event: AssetsMoneyHolder) {}

    fun showRechargeDialog(){}
}
