/*
 * View side of the SMS code step: clearing the code, resetting buttons and running a countdown.
 */
package com.tellalor.sing.app.user.login.login.view;

import org.jetbrains.annotations.NotNull;

public interface IJMPhoneSMSCodeView {

    void clearPhoneSmsCode();

    void resetBtn();

    void startCountNum(long second);

    void countFinish();

    void setBtnNextType(@NotNull String type);
}
