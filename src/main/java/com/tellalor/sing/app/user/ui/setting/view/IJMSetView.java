/*
 * View contract for the settings screen: a presenter toggles the red-dot hints, such as those for
 * account switching, phone binding and the password, refreshes the phone-binding and
 * account-deletion views, and sets the greeting and privacy-switch state.
 */
package com.tellalor.sing.app.user.ui.setting.view;

import app.account.IUserProfile;

import org.jetbrains.annotations.NotNull;

public interface IJMSetView {
    long getId();
    /**刷新更换账号布局可见性*/
    void setChangeAccountLayoutVisible(int visible);
    /**刷新绑定手机红点*/
    void setBindPhoneReadPointVisible(int visible);
    /**刷新更换绑定手机view*/
    void updateBindPhoneView();
    /**刷新注销账号view*/
    void updateDeleteAccountView();

    void setChangeAccountRedPointVisible(int visible);

    void setGreetLayout(@NotNull IUserProfile iUserProfile);

    void setPwdRedPoint(boolean visible);

    void setPrivacyOnoff(boolean permission);
}
