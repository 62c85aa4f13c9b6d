/*
 * Callbacks for the login-choice screen: a loading indicator and the ID or phone login view.
 */
package com.tellalor.sing.app.user.login.login;

public interface IJMLoginSelectActivity {

    void showLoadingViewEvent(boolean needShow);

    void showIDLoginView();

    void showPhoneLoginView();
}
