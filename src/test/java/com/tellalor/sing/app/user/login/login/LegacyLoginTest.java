package com.tellalor.sing.app.user.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.login.countrycode.JMCountryListActivity;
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
 * The legacy login the login guide's test entry opens: a phone, its country picked from the
 * country list, logs in with its SMS code on the code step; without a number
 * the server sends no code. (The screens navigate without a context, through the application ARouter keeps
 * from the process's first start: one test a class.)
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {
    private AppServer server;
    private Accounts.User user;

    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // the SMS cool-down and click throttles count from boot
        server.account.addZone(212, "Morocco");
        user = server.accounts.create(Accounts.phoneKey(212, "612000007"));
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPhoneLogsInWithItsSmsCode() throws Exception {
        Activity select = legacyLogin();
        Walk.tap(select, R.id.tv_phone_login);
        Walk.tap(select, R.id.tv_phone_country_type);
        Activity countries = Walk.follow(JMCountryListActivity.class);
        RecyclerView rows = countries.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> rows.getChildCount() == 4));
        rows.getChildAt(3).performClick();
        Walk.back(countries, select);
        assertEquals("+212", ((TextView) select.findViewById(R.id.tv_phone_country_type)).getText().toString());
        // no number yet: the server refuses to send a code, and no code step opens
        Walk.tap(select, R.id.tv_next_step);
        assertTrue(LocalServer.await(() -> "登录失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(server.accounts.sentCode(Accounts.phoneKey(212, "")));
        assertNull(shadowOf(select.getApplication()).peekNextStartedActivity());
        ((EditText) select.findViewById(R.id.edt_phone_number)).setText("612000007");
        Walk.tap(select, R.id.tv_next_step);
        Activity code = Walk.follow(JMLoginInspectActivity.class);
        ((EditText) code.findViewById(R.id.edt_sms_code)).setText(server.accounts.sentCode(user.phone));
        Walk.tap(code, R.id.btn_smsconfirm_nextstep);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        assertTrue(LocalServer.await(() -> server.accounts.byToken(session.getToken()) == user));
    }

    /** The launcher, then the guide's test entry. */
    static Activity legacyLogin() throws Exception {
        Activity guide = Walk.launch();
        Walk.tap(guide, com.tellalor.sing.login.R.id.tvTest);
        return Walk.follow(JMLoginSelectActivity.class);
    }
}
