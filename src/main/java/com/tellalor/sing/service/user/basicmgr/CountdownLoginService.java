/*
 * Handles the phone callbacks behind SMS login and phone binding: onSend asks the auth servant for
 * an SMS code, and onRecord sends a bind request with or without a code. Both start the shared
 * countdown first, and its ticks and finish go out as EventBus events. Both report their outcomes
 * through events, prompts and report entries. The countingDown and registered fields are what
 * isEnabled and isActive return, so those answers change as the timer ends and as responses
 * arrive.
 */
package com.tellalor.sing.service.user.basicmgr;

import android.os.CountDownTimer;
import android.text.TextUtils;

import account.CheckSmsCodeEvent;
import app.account2.BindPhoneRequest;
import app.account2.RegisterStatus;
import app.log.Logger;
import app.model2.BindPhoneEvents;
import app.net.request.AuthServant;
import app.net.request.UserExtRequest;
import app.service.ServiceLocator;
import app.userbasic.PlayerCallback;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.activitys.webview.JMLiveEvent;
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent;
import com.tellalor.sing.service.user.IJMUserService;

import event.EventBus;

import pb.nano.JmUserExt;

import report.ReportEvent;
import report.ReportService;

import task.PrioritizedTask;

/**
 * Requests SMS codes and binds phone numbers, with a 60 second resend countdown.
 **/
public class CountdownLoginService extends BaseUserService
    implements PlayerCallback {
    /**
     * Set from the isRegister flag of the latest SMS-code response. It stays false until a
     * response arrives and is not reset on error.
     */
    public boolean registered = false;
    public boolean countingDown;
    /**
     * Created on the first startCountDown and reused afterwards, so every later call starts the
     * same 60000 ms timer again.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onSend(String phoneAreaCode, String phone, int type) {
        // The countdown starts before the request is sent, so it runs even when the request fails.
        startCountDown();
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest();
        // Removes any '/' characters from the area code and parses the rest as an integer. A
        // non-numeric remainder throws NumberFormatException here, after the countdown has already
        // started.
        bindPhoneRequest.country = Integer.valueOf(phoneAreaCode.replaceAll("/+", ""));
        bindPhoneRequest.phone = phone;
        bindPhoneRequest.isBind = false;
        new AuthServant.AuthGetSmsCodeTask(bindPhoneRequest) {
            @Override
            public void onResponse(RegisterStatus status, boolean isCache) {
                super.onResponse(status, isCache);
                registered = status.isRegister;
                EventBus.post(new BindPhoneEvents.SendPhoneSmsEvent(true, ""));
                // Type 2 opens the login inspect screen with the phone number, and type 1 posts a
                // forget-password success; any other type posts only the SMS event.
                if (type == 2) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/loginOld/login/LoginInspectActivity")
                            .withInt("login_inspect_enter_type",
                            2).withInt("login_inspect_view_type",
                            0).withString("phoneNum", phone).withBoolean("isBindPhoneDialog",
                            false).greenChannel()
                            .navigation();
                    // k1 is 0 here and the error code on failure, so both paths report under the
                    // same event id.
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0100").putParam("k1", 0).putParam("k2", 1));
                } else if (type == 1) {
                    EventBus.post(new JMLoginEvent.ForgetPassWordEvent(true, ""));
                }
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                EventBus.post(new BindPhoneEvents.SendPhoneSmsEvent(false, error.getMessage()));
                if (type == 2) {
                    // For these two codes the server's message is shown; any other error gets a
                    // fixed prompt asking the user to check the network.
                    if (error.getErrorCode() == 239030) {
                        Prompt.showDefault(error.getMessage());
                    } else if (error.getErrorCode() == 239015) {
                        Prompt.showDefault(error.getMessage());
                    } else {
                        Prompt.showDefault("登录失败，请检查网络");
                    }
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0100").putParam("k1", error.getErrorCode()).putParam("k2", 1));
                } else if (type == 1) {
                    EventBus.post(new JMLoginEvent.ForgetPassWordEvent(false, error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void onRecord(String phoneAreaCode, String phone, String code, int type) {
        // Shares the countdown with onSend, so a bind request also restarts the resend timer.
        startCountDown();
        JmUserExt.JmBindPhoneReq request = new JmUserExt.JmBindPhoneReq();
        request.phoneAreaCode = phoneAreaCode;
        request.phone = phone;
        request.code = code;
        request.opType = type;
        new UserExtRequest.BindPhoneRequest(request) {
            @Override
            public void onResponse(JmUserExt.JmBindPhoneRes object, boolean isCache) {
                super.onResponse(object, isCache);
                // A request without a code asked for one; one with a code had it checked.
                if (TextUtils.isEmpty(code)) {
                    EventBus.post(new BindPhoneEvents.SendPhoneSmsEvent(true, ""));
                } else {
                    EventBus.post(new CheckSmsCodeEvent());
                }
                // Only type 1 writes the returned phone into the master profile and posts both
                // bind-phone events, and this needs a user session to be set.
                if (type == 1) {
                    ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().setBindphone(
                            object.phone);
                    Logger.info("devAstroWebViewRefresh", "devAstroWebViewRefresh 1 ");
                    EventBus.post(new JMLiveEvent.BindPhoneNumberEvent());
                    EventBus.post(new JMLoginEvent.BindPhoneNumberEvent(true, ""));
                }
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0201").putParam("k1", 0).putParam("k2", 1));
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> task) {
                super.onError(error, task);
                // The SMS failure event goes out only for requests without a code, matching the
                // success branch; the bind failure event goes out for every error.
                if (TextUtils.isEmpty(code)) {
                    EventBus.post(new BindPhoneEvents.SendPhoneSmsEvent(false, error.getMessage()));
                }
                EventBus.post(new JMLoginEvent.BindPhoneNumberEvent(false, error.getMessage()));
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0201").putParam("k1",
                    error.getErrorCode()).putParam("k2", 1));
            }
        }.execute();
    }

    public final void startCountDown() {
        countingDown = true;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59500 ms left posts 59.
                    long second = millisUntilFinished / 1000L;
                    EventBus.post(new BindPhoneEvents.StartCountDownEvent(second));
                }

                @Override
                public void onFinish() {
                    // The flag is cleared before the event is posted, so listeners of the finish
                    // event already see isEnabled return false.
                    countingDown = false;
                    EventBus.post(new BindPhoneEvents.CountDownFinishEvent());
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public boolean isEnabled() {
        return countingDown;
    }

    @Override
    public boolean isActive() {
        return registered;
    }
}
