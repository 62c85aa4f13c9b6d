/*
 * Callbacks that a call screen implements so call-control code can drive it. The members cover
 * ending the call, failing to accept, leaving the room, gifts, duration text, gold or money
 * changes and call-begin, cost and pay events.
 */
package com.tellalor.sing.app.audiocall

import app.model2.AssetsMoneyHolder
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginCostEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallBeginEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEndEvent
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallPayEvent
import pb.nano.JmCallsvcExt.AcceptCall1V1Res
import pb.nano.JmCallsvcExt.CallSetting1V1Res

/**
 * Implementers must provide finishCall, onRoomLeaveSuccess, getCallDuration,
 * onInsufficientGoldWhenAcceptCall and acceptCallSud. Every other member has an empty default
 * body.
 */
interface IAudioCall {


    fun finishCall(event: ViewCallEndEvent? = null)
    fun acceptCallFail() {}
    fun onRoomLeaveSuccess()
    fun addGift(giftImg: String, giftName: String, senderAvatar: String, fullValue: Int) {}
    /**
     * Returns the duration as a String for display. pushData defaults to null when the caller has
     * no push payload.
     */
    fun getCallDuration(pushData: VCEventPushData? = null): String
    fun onInsufficientGoldWhenAcceptCall()
    fun getCallConfigSud(data: CallSetting1V1Res) {}
    fun acceptCallSud(acceptCall: AcceptCall1V1Res)
    fun onMoneyChange(event: AssetsMoneyHolder) {}
    fun showRechargeDialog() {}
    fun endVirtualVCEvent() {}
    fun videoCallBegin(event:ViewCallBeginEvent){}
    fun videoCallBeginCost(event:ViewCallBeginCostEvent){}
    fun onVideoCallPay(event:ViewCallPayEvent){}

}
