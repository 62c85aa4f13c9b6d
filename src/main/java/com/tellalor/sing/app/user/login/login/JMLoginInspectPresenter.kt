/*
 * Presenter for the login-inspect screen. Each @Subscribe handler takes a login event from the
 * EventBus and passes it to one view method. While no view is attached, view is null and the event
 * is dropped. In the other direction, clearSmsCode posts a bus event, loginComplete opens the hall
 * screen, and bindPhoneSuccess hands off to the user service's login manager.
 */
package com.tellalor.sing.app.user.login.login

import app.service.ServiceLocator
import mvp.BasePresenter
import app.model2.BindPhoneEvents
import app.model2.ModifySexResponse
import event.EventBus
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.service.user.IJMUserService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JMLoginInspectPresenter : BasePresenter<IJMLoginInspectActivity>() {

    /**
     * ThreadMode.MAIN delivers these handlers on the UI thread, whatever thread posted the event,
     * so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSelectSexViewEvent(event: JMLoginEvent.ShowSelectSexInfoViewEvent) {
        view?.showSelectSexView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: JMLoginEvent.LoginInspectLoadingEvent) {
        view?.showLoadingViewEvent(event.show)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetSmsTokenEvent(event: JMLoginEvent.GetSmsTokenEvent) {
        view?.onGetSmsTokenEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPhoneNumberViewEvent(event: JMLoginEvent.ShowPhoneNumberViewEvent) {
        view?.showPhoneNumberView(event.enterType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPhoneNumberEvent(event: JMLoginEvent.SendPhoneNumberEvent) {
        view?.sendPhoneNumberNext(event.phone, event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPhoneSMSCodeViewEvent(event: JMLoginEvent.ShowPhoneSMSCodeViewEvent) {
        view?.showSMSCodeView(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNumberEvent(event: JMLoginEvent.BindPhoneNumberEvent) {
        view?.bindPhoneNumber(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForgetPassWordEvent(event: JMLoginEvent.ForgetPassWordEvent) {
        view?.onForgetPassWordEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetWordConfirmEvent(event: JMLoginEvent.ResetPassWordConfirmEvent) {
        view?.resetPassWord(event)
    }

    fun clearSmsCode() {
        // This presenter has no handler for ClearPhoneSMSCodeEvent. The event only reaches other
        // subscribers on the bus.
        EventBus.post(JMLoginEvent.ClearPhoneSMSCodeEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifySexRsp(res: ModifySexResponse) {
        view?.onModifySexRsp(res)
    }

    fun loginComplete() {
        // The top activity is used as the navigation context. LoginCompleteEvent is posted only in
        // onArrival, so nothing is posted if the route is lost or navigation fails.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/hall/HallActivity")
            .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), object : com.alibaba.android.arouter.facade.callback.NavCallback() {
                override fun onArrival(postcard: com.alibaba.android.arouter.facade.Postcard) {
                    EventBus.post(BindPhoneEvents.LoginCompleteEvent(true, ""))
                }
            })
    }

    fun bindPhoneSuccess() {
        // If the service has no loginManager, the bind completion is silently skipped.
        ServiceLocator.getService(IJMUserService::class.java).loginManager?.handleBindPhoneCompleted()
    }
}
