/*
 * Keeps one process-wide holder for the active login implementation and its callback, reached
 * through getInstance. getCallback returns null until the public callback field is assigned.
 */
package app.sociallogin;

import androidx.annotation.Nullable;

import app.dialog2.DialogCallback;
import util.condition.LoginCallback;

/**
 * Holds the state of the current social login.
 */
public class LoginManager {

    public DialogCallback loginImpl;
    public LoginCallback callback;

    public static LoginManager getInstance() {
        return Holder.getInstance();
    }

    public void setLoginImpl(DialogCallback loginImpl) {
        this.loginImpl = loginImpl;
    }

    @Nullable
    public LoginCallback getCallback() {
        return callback;
    }

    public static class Holder {
        public static final LoginManager INSTANCE = new LoginManager();

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

}
