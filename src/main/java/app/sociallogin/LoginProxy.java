/*
 * Wraps the login implementation that the factory builds for a type and forwards open and close to
 * it. open throws IllegalArgumentException when the factory returned null or the callback is null,
 * while close simply returns when there is no implementation.
 */
package app.sociallogin;

import android.app.Activity;

import app.dialog2.DialogCallback;
import util.condition.LoginCallback;

/**
 * Forwards to the login implementation created for the given login type.
 */
public class LoginProxy implements DialogCallback {

    public DialogCallback loginImpl;

    /**
     * An unmapped type throws from the factory here in the constructor, before any open call.
     */
    public LoginProxy(int loginType) {
        loginImpl = LoginImplFactory.createLoginImpl(loginType);
    }

    @Override
    public void open(final Activity activity, final LoginCallback callback) {
        if (loginImpl == null) throw new IllegalArgumentException("mLoginImpl cannot be null!");
        if (callback == null) throw new IllegalArgumentException("callback cannot be null!");
        new StringBuilder().append("social login proxy init, impl = ").append(loginImpl.getClass().getSimpleName());
        loginImpl.open(activity, callback);
    }

    @Override
    public void close() {
        if (loginImpl == null) return;
        new StringBuilder().append("social login proxy sign in, impl = ").append(loginImpl.getClass().getSimpleName());
        loginImpl.close();
    }
}
