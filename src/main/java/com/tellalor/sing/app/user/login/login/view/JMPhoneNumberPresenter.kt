/*
 * Presenter for the phone-number screen. On the main thread it takes the flow type and the
 * next-button label from PhoneNumberViewNextTypeEvent and passes both to the view.
 * sendOrConfirmPhoneSms reports the number to the user service's player callback with a fixed "86"
 * prefix, and moves on to the SMS-code view only for type 0.
 */
package com.tellalor.sing.app.user.login.login.view

import app.service.ServiceLocator

import mvp.BasePresenter

import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FrequencyLimiter

import org.greenrobot.eventbus.Subscribe

import event.EventBus

import org.greenrobot.eventbus.ThreadMode

class JMPhoneNumberPresenter : BasePresenter<IJMPhoneNumberView>() {

    var type = 0
    val mLimitClickUtils = FrequencyLimiter()
    var phoneNumber = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneNumberViewNextTypeEvent(event: JMLoginEvent.PhoneNumberViewNextTypeEvent) {
        val view = view
        // type is kept for later use and also drives the title shown.
        type = event.type
        view?.setBtnNextType(event.str)
        view?.setTitle(type)
    }

    fun sendOrConfirmPhoneSms(phone: String, type: Int, enterType: Int) {
        // The ?. chain skips the report when userBasicMgr or playerCallback is null.
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.playerCallback?.onRecord("86", phone, "", type)
        if (type == 0) {
            // Any type other than 0 posts no navigation event.
            EventBus.post(JMLoginEvent.ShowPhoneSMSCodeViewEvent(phone, 1, enterType))
        }
    }

    fun onPhoneNumberNext(phone: String, type: Int) {
        EventBus.post(JMLoginEvent.SendPhoneNumberEvent(phone, type))
    }
}
