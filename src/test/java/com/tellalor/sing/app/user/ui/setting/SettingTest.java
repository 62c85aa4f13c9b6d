package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravivo.common.R;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.web.config.WebUrlProvider;

/** J43/J44: the settings screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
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
