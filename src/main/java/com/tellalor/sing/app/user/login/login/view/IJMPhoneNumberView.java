/*
 * Lets a presenter set the phone number screen's title and next-button type.
 */
package com.tellalor.sing.app.user.login.login.view;

import org.jetbrains.annotations.NotNull;

public interface IJMPhoneNumberView {
    void setTitle(int tip);

    void setBtnNextType(@NotNull String type);
}
