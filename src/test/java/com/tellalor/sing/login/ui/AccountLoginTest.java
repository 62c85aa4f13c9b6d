package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tellalor.sing.login.R;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * J03: login with account id and password, from the login guide.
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
        Activity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        guide.findViewById(R.id.ivAccountLogin).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());

        login(next, String.valueOf(user.id), "secret9");
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        assertTrue(LocalServer.await(() -> server.accounts.byToken(session.getToken()) == user
                && session.getMasterProfile().getId() == user.id));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        login(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class),
                String.valueOf(user.id), "secret8");
        assertTrue(LocalServer.await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
    }

    private void login(Intent page, String id, String password) {
        Activity account = Robolectric.buildActivity(AccountLoginActivity.class, page).setup().get();
        ((EditText) account.findViewById(R.id.etAccountId)).setText(id);
        ((EditText) account.findViewById(R.id.etInputPwd)).setText(password);
        account.findViewById(R.id.llNext).performClick();
    }
}
