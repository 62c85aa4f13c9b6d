/*
 * An EventBus subscriber with no view (its view type is Object) for SendPhoneSmsEvent. It only
 * prompts on failure and, unlike BindPhonePresenter, resets no button.
 */
package app.bindphone;

import app.model2.BindPhoneEvents;

import com.dalvenix.core.ui.Prompt;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsCodeSubscriber extends BasePresenter<Object> {

    /**
     * A refused request for a code shows the server's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(BindPhoneEvents.SendPhoneSmsEvent event) {
        if (!event.isSuccess()) {
            Prompt.showDefault(event.getMessage());
        }
    }
}
