/*
 * Callbacks BindPhonePresenter invokes on the main thread for countdown, code-check, bind and
 * login events.
 */
package app.bindphone;

import account.CheckSmsCodeEvent;

public interface BindPhoneView {
    void updateCountDown(long countDown);

    void onSmsCodeChecked(CheckSmsCodeEvent event);

    void onBindPhoneSuccess();

    void resetBtn();

    void onLoginSuccess();

    void onCountDownFinished();
}
