package com.tellalor.sing.app.user.login.login

import app.service.ServiceLocator
import mvp.BasePresenter
import app.model2.BindPhoneEvents
import app.model2.ModifySexResponse
import event.EventBus
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.service.user.IJMUserService
import fq.l_2
import org.greenrobot.eventbus.ThreadMode

/**
 * Relays login-inspect bus events to the attached view on the main thread; events arriving with no
 * view attached are dropped.
 */
class JMLoginInspectPresenter : BasePresenter<IJMLoginInspectActivity>() {

    @l_2(threadMode = ThreadMode.MAIN)
    fun onShowSelectSexViewEvent(event: JMLoginEvent.ShowSelectSexInfoViewEvent) {
        view?.showSelectSexView()
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: JMLoginEvent.LoginInspectLoadingEvent) {
        view?.showLoadingViewEvent(event.show)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onGetSmsTokenEvent(event: JMLoginEvent.GetSmsTokenEvent) {
        view?.onGetSmsTokenEvent(event)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onShowPhoneNumberViewEvent(event: JMLoginEvent.ShowPhoneNumberViewEvent) {
        view?.showPhoneNumberView(event.enterType)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberEvent(event: JMLoginEvent.SendPhoneNumberEvent) {
        view?.sendPhoneNumberNext(event.phone, event.type)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onShowPhoneSMSCodeViewEvent(event: JMLoginEvent.ShowPhoneSMSCodeViewEvent) {
        view?.showSMSCodeView(event)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNumberEvent(event: JMLoginEvent.BindPhoneNumberEvent) {
        view?.bindPhoneNumber(event)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onForgetPassWordEvent(event: JMLoginEvent.ForgetPassWordEvent) {
        view?.onForgetPassWordEvent(event)
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onResetWordConfirmEvent(event: JMLoginEvent.ResetPassWordConfirmEvent) {
        view?.resetPassWord(event)
    }

    fun clearSmsCode() {
        // Posted through the bus rather than calling the view, so every subscriber to this event
        // receives it.
        EventBus.post(JMLoginEvent.ClearPhoneSMSCodeEvent())
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onModifySexRsp(res: ModifySexResponse) {
        view?.onModifySexRsp(res)
    }

    fun loginComplete() {
        g0.a.c()
            .a("/hall/HallActivity")
            .E(com.blankj.utilcode.util.a.a(), object : c0.b() {
                // The completion event is posted from the arrival callback of the
                // /hall/HallActivity route, so it follows the navigation rather than this call.
                override fun onArrival(postcard: b0.a) {
                    EventBus.post(BindPhoneEvents.LoginCompleteEvent(true, ""))
                }
            })
    }

    fun bindPhoneSuccess() {
        // Does nothing when the service has no loginManager.
        ServiceLocator.getService(IJMUserService::class.java).loginManager?.handleBindPhoneCompleted()
    }
}
