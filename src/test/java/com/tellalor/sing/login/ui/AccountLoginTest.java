/*
 * Logs in with an account id and password through the launcher's login guide, against a local
 * server. Before each test, one account is created with a known password and the clock is
 * advanced. Each test then types an id and password and taps next. A correct pair must leave the
 * app's session holding a token that the server maps back to that same account, and a profile with
 * its id. A wrong password must show the server's error text as a toast.
 */
package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.tellalor.sing.login.R;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the launcher, login with account id and password through the login guide.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private AppServer server;
    private Accounts.User user;

    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // a phone up for a while (clicks are throttled from boot)
        user = server.accounts.create(Accounts.phoneKey(966, "501234569"));
        user.password = "secret9";
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theIdAndPasswordLogIn() throws Exception {
        login(String.valueOf(user.id), "secret9");
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        // Both checks share one await because the session's token and profile are filled in after
        // the tap, not synchronously. The == needs the server to map the token back to the very
        // User created in setup.
        assertTrue(LocalServer.await(() -> server.accounts.byToken(session.getToken()) == user
                && session.getMasterProfile().getId() == user.id));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        login(String.valueOf(user.id), "secret8");
        // The expected text is the server's own message rather than an app string resource, so the
        // toast is passing the server's answer through.
        assertTrue(LocalServer.await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** From the launcher: the guide's account login, the id and password typed, next. */
    private static void login(String id, String password) throws Exception {
        Activity guide = Walk.launch();
        Walk.tap(guide, R.id.ivAccountLogin);
        Activity account = Walk.follow(AccountLoginActivity.class);
        ((EditText) account.findViewById(R.id.etAccountId)).setText(id);
        ((EditText) account.findViewById(R.id.etInputPwd)).setText(password);
        Walk.tap(account, R.id.llNext);
    }
}
