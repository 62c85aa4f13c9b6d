/*
 * Presenter for the SMS-code screen. It reacts to bus events on the main thread and keeps no
 * countdown state of its own. Login events set the stored phone number and enterType, and can ask
 * the view to clear the entered code. BindPhoneEvents for countdown start, countdown finish and
 * login failure are passed on as view calls.
 */
package com.tellalor.sing.app.user.login.login.view

import app.model2.BindPhoneEvents

import mvp.BasePresenter

import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.util.FrequencyLimiter

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class JMPhoneSMSCodePresenter : BasePresenter<IJMPhoneSMSCodeView>() {

    var enterType = 0
    var sendType = 0
    val mLimitClickUtils = FrequencyLimiter()
    var phoneNumber = ""
    var smsCode = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInspectNextTypeStrEvent(event: JMLoginEvent.PhoneSMSCodeViewNextTypeEvent) {
        view?.setBtnNextType(event.btnStr)
        enterType = event.type
        phoneNumber = event.phone
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInspectPhoneNumberEvent(event: JMLoginEvent.LoginInspectPhoneNumberEvent) {
        // An empty phone leaves the stored number as it is, so a blank event cannot wipe a number
        // set earlier.
        if (event.phone.isNotEmpty()) {
            phoneNumber = event.phone
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearPhoneSMSCodeEvent(event: JMLoginEvent.ClearPhoneSMSCodeEvent) {
        view?.clearPhoneSmsCode()
    }

    fun reSendSMSCode() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownFinish(event: BindPhoneEvents.CountDownFinishEvent?) {
        view?.countFinish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginPhoneFailed(res: BindPhoneEvents.LoginPhoneFailedEvent) {
        // For example, message "Wrong code" with code 1001 shows "Wrong code(1001)".
        Prompt.showDefault(res.message + "(" + res.code + ")")
        view?.resetBtn()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCountDown(event: BindPhoneEvents.StartCountDownEvent) {
        view?.startCountNum(event.time)
    }

}
