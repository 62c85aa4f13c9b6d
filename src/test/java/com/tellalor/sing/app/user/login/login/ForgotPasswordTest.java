/*
 * Drives the forgotten-password flow against a local server, starting from the legacy login
 * screen. The user's phone is entered on the inspect screen, and the SMS code the server recorded
 * for it is typed in once the code view shows. The reset screen then takes a new password twice.
 * The test polls until the app session's token resolves to the same server account, then checks
 * the stored password.
 */
package com.tellalor.sing.app.user.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.login.resetpsw.JMResetPswActivity;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the legacy login, a forgotten password is set anew with the phone's SMS code (the code
 * step, then the reset page), which logs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aForgottenPasswordIsSetWithThePhonesCode() throws Exception {
        // Drains work left on the main looper from application start before the server begins.
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // the SMS cool-down and click throttles count from boot
        Accounts.User user = server.accounts.create(Accounts.phoneKey(966, "501000008"));
        Activity select = LegacyLoginTest.legacyLogin();
        Walk.tap(select, R.id.tv_forget_password);
        Activity inspect = Walk.follow(JMLoginInspectActivity.class);
        ((EditText) inspect.findViewById(R.id.edt_phone_number)).setText("501000008");
        Walk.tap(inspect, R.id.tv_next_step);
        // The SMS view shows only after the code request returns, so the code is read from the
        // server after this point.
        assertTrue(LocalServer.await(() -> inspect.findViewById(R.id.ll_sms_view).isShown()));
        ((EditText) inspect.findViewById(R.id.edt_sms_code)).setText(server.accounts.sentCode(user.phone));
        Walk.tap(inspect, R.id.btn_smsconfirm_nextstep);

        Activity reset = Walk.follow(JMResetPswActivity.class);
        ((EditText) reset.findViewById(R.id.user_edt_reset_psw)).setText("newpass7");
        ((EditText) reset.findViewById(R.id.user_edt_reset_psw_again)).setText("newpass7");
        Walk.tap(reset, R.id.user_tv_reset_next_step);
        // The session comes from the same service locator the app logs in through.
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        // `==` requires the token to map to the very account object created above, not merely an
        // equal one.
        assertTrue(LocalServer.await(() -> server.accounts.byToken(session.getToken()) == user));
        // The password is read from the server's account, so this shows the reset reached the
        // server.
        assertEquals("newpass7", user.password);
    }
}
