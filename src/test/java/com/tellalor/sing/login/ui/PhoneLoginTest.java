package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tellalor.sing.login.R;
import com.tellalor.sing.login.widget.SerialnumberLayout;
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

import java.time.Duration;

import app.display2.MmkvPrefs;
import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * J02: login with phone number and SMS code, from the login guide; the token it gives logs the long
 * link in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        // a phone up two minutes past the last code it asked for (the SMS cool-down is one): its
        // clock counts from boot, while the store outlives a test
        ShadowSystemClock.advanceBy(Duration.ofMillis(MmkvPrefs.getLong2("KEY_LAST_SEND_SMS_TIME", 0L) + 120_000));
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aNewPhoneSignsUpWithTheSmsCodeAndTheLongLinkLogsIn() throws Exception {
        Activity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        guide.findViewById(R.id.flPhoneLogin).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginPhoneInputActivity.class.getName(), next.getComponent().getClassName());

        Intent sms = askCode(next, "0501234567");
        String phone = Accounts.phoneKey(sms.getIntExtra("area", 0), "501234567");
        enterCode(sms, server.accounts.sentCode(phone));
        assertLoggedIn(phone);
    }

    /** A phone the server knows logs in (not signs up) with the code. */
    @Test
    public void aKnownPhoneLogsInWithTheSmsCode() throws Exception {
        String phone = Accounts.phoneKey(966, "501234568"); // the app's first default zone
        server.accounts.create(phone);
        Intent sms = askCode(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneInputActivity.class), "501234568");
        enterCode(sms, server.accounts.sentCode(phone));
        assertLoggedIn(phone);
    }

    private Intent askCode(Intent phonePage, String typed) throws Exception {
        Activity input = Robolectric.buildActivity(LoginPhoneInputActivity.class, phonePage).setup().get();
        ((EditText) input.findViewById(R.id.etInputPhone)).setText(typed);
        input.findViewById(R.id.llNext).performClick();
        assertTrue(LocalServer.await(() -> shadowOf(input).peekNextStartedActivity() != null));
        Intent sms = shadowOf(input).getNextStartedActivity();
        assertEquals(LoginPhoneInputSmsActivity.class.getName(), sms.getComponent().getClassName());
        return sms;
    }

    private void enterCode(Intent smsPage, String code) {
        assertNotNull(code);
        Activity sms = Robolectric.buildActivity(LoginPhoneInputSmsActivity.class, smsPage).setup().get();
        ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().setText(code);
    }

    private void assertLoggedIn(String phone) throws Exception {
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        // the token this server gave the phone's user, and the long link's login with it
        assertTrue(LocalServer.await(() -> server.accounts.byPhone(phone) != null
                && server.accounts.byToken(session.getToken()) == server.accounts.byPhone(phone)
                && session.getMasterProfile().getId() == server.accounts.byPhone(phone).id));
    }
}
