package setpwd;

import app.model2.BindPhoneEvents;

/**
 * The set-password screen as SetPwdPresenter sees it.
 */
public interface SetPwdView {

    /**
     * The answer to setting the password: code 0 is success, any other code comes with the
     * server's message.
     */
    void onInitPasswordSuccess(BindPhoneEvents.InitPasswordResult result);
}
