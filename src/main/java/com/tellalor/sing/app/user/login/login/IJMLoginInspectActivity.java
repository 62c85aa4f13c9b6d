/*
 * Contract for the login inspect screen that a presenter drives. It switches among the phone
 * number, password, SMS code and sex-selection views and toggles a loading indicator. It also
 * handles password, binding and SMS-token events, each carried in a JMLoginEvent payload, plus the
 * response to a sex change.
 */
package com.tellalor.sing.app.user.login.login;

import com.tellalor.sing.app.user.login.login.event.JMLoginEvent;

import app.model2.ModifySexResponse;

import org.jetbrains.annotations.NotNull;

public interface IJMLoginInspectActivity {

    void showPhoneNumberView(int loginType);

    void showPassWordView();

    void showSMSCodeView(@NotNull JMLoginEvent.ShowPhoneSMSCodeViewEvent event);

    void showSelectSexView();

    void showLoadingViewEvent(boolean needShow);

    void onForgetPassWordEvent(@NotNull JMLoginEvent.ForgetPassWordEvent event);

    void bindPhoneNumber(@NotNull JMLoginEvent.BindPhoneNumberEvent event);

    void resetPassWord(@NotNull JMLoginEvent.ResetPassWordConfirmEvent event);

    void onGetSmsTokenEvent(@NotNull JMLoginEvent.GetSmsTokenEvent event);

    void sendPhoneNumberNext(@NotNull String phoneNumber, int countDownType);

    void onModifySexRsp(@NotNull ModifySexResponse modifySexResponse);
}
