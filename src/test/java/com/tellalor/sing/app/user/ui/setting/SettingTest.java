package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvenix.core.connect.TransmitCenter;
import com.dravivo.common.R;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import app.web.config.WebUrlProvider;

/** J43/J44: the settings screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void logoutEndsTheSession() {
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionImpl session = (UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession();
        session.setUid(100041);
        session.setToken("a-token");
        JMSettingActivity setting = Robolectric.buildActivity(JMSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        setting.findViewById(R.id.user_set_exit_account_btn).performClick();

        assertTrue(setting.isFinishing());
        assertEquals("", session.getToken());
        assertEquals("", TransmitCenter.getInstance().getAccountProvider().getAccountName());
    }

    @Test
    public void contactUsOpensTheAboutPage() {
        shadowOf(Looper.getMainLooper()).idle();
        JMSettingActivity setting = Robolectric.buildActivity(JMSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        setting.findViewById(R.id.playerLayout_connectUs).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMXWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebUrlProvider.getAboutUrl(), next.getStringExtra("url"));
    }
}
