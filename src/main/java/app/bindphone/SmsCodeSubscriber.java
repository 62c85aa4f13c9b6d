package app.bindphone;

import app.model2.BindPhoneEvents;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter that subscribes to SendPhoneSmsEvent on the main thread through EventBus.
 */
public class SmsCodeSubscriber extends BasePresenter<Object> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(BindPhoneEvents.SendPhoneSmsEvent event) {
        throw null;
    }
}
