/*
 * Relays bind-phone, SMS-code and login events from the EventBus to the attached BindPhoneView on
 * the main thread. Each handler reads getView() and skips the view call when no view is attached,
 * so events that arrive after detach are dropped. The two failure handlers show their message
 * through Prompt.showDefault even when no view is attached.
 */
package app.bindphone;

import app.model2.BindPhoneEvents;
import account.CheckSmsCodeEvent;

import mvp.BasePresenter;

import com.dalvenix.core.ui.Prompt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(BindPhoneEvents.BindPhoneSuccessEvent event) {
        // Only a successful bind reaches the view; a failed BindPhoneSuccessEvent is ignored here.
        if (event.isSuccess() && getView() != null) {
            getView().onBindPhoneSuccess();
        }
    }

    /**
     * "验证码校验"
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSmsCodeRsp(CheckSmsCodeEvent event) {
        if (getView() != null) {
            getView().onSmsCodeChecked(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownFinish(BindPhoneEvents.CountDownFinishEvent event) {
        // getView() is read once so the null check and the call use the same reference.
        BindPhoneView view = getView();
        if (view != null) {
            view.onCountDownFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        BindPhoneView view = getView();
        if (view != null && event.isSuccess()) {
            view.onLoginSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPhoneFailed(BindPhoneEvents.LoginPhoneFailedEvent event) {
        // Builds message(code): message "expired" with code 3 shows "expired(3)". It is shown
        // before the view check, so it appears even with no view.
        Prompt.showDefault(event.getMessage() + "(" + event.getCode() + ")");
        BindPhoneView view = getView();
        if (view != null) {
            // Re-enables the button so the user can try again.
            view.resetBtn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCountDown(BindPhoneEvents.StartCountDownEvent event) {
        BindPhoneView view = getView();
        if (view != null) {
            view.updateCountDown(event.getTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindPhoneComplete(BindPhoneEvents.ChangeBindPhoneCompleteEvent event) {
        BindPhoneView view = getView();
        if (view != null) {
            // A changed binding ends like a login: it calls onLoginSuccess, not
            // onBindPhoneSuccess, and checks no success flag.
            view.onLoginSuccess();
        }
    }

    /**
     * A code sent starts the countdown (StartCountDownEvent); a refused request shows the server's
     * message and lets the user ask again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPhoneSmsEvent(BindPhoneEvents.SendPhoneSmsEvent event) {
        if (event.isSuccess()) {
            return;
        }
        // Unlike SmsCodeSubscriber, this handler also resets the view's button.
        Prompt.showDefault(event.getMessage());
        BindPhoneView view = getView();
        if (view != null) {
            view.resetBtn();
        }
    }
}
