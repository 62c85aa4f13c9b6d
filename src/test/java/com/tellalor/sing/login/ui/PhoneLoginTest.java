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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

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

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aNewPhoneSignsUpWithTheSmsCodeAndTheLongLinkLogsIn() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        // a phone up for more than the SMS cool-down (its clock counts from boot)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        Activity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        guide.findViewById(R.id.flPhoneLogin).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginPhoneInputActivity.class.getName(), next.getComponent().getClassName());

        Activity input = Robolectric.buildActivity(LoginPhoneInputActivity.class, next).setup().get();
        ((EditText) input.findViewById(R.id.etInputPhone)).setText("0501234567");
        input.findViewById(R.id.llNext).performClick();
        assertTrue(LocalServer.await(() -> shadowOf(input).peekNextStartedActivity() != null));
        Intent smsIntent = shadowOf(input).getNextStartedActivity();
        assertEquals(LoginPhoneInputSmsActivity.class.getName(), smsIntent.getComponent().getClassName());
        String phone = Accounts.phoneKey(smsIntent.getIntExtra("area", 0), "501234567");
        String code = server.accounts.sentCode(phone);
        assertNotNull(code);

        Activity sms = Robolectric.buildActivity(LoginPhoneInputSmsActivity.class, smsIntent).setup().get();
        ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().setText(code);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        assertTrue(LocalServer.await(() -> server.accounts.byPhone(phone) != null
                && session.getMasterProfile().getId() == server.accounts.byPhone(phone).id));
    }
}
