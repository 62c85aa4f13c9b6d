package com.tellalor.sing.app.user.ui.mewo.zone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tellalor.sing.app.common.router.JXRouterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: a profile link (action 'miwo') opens that user's profile page. */
@RunWith(RobolectricTestRunner.class)
public class JMMyUserinfoActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aProfileLinkOpensTheProfile() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ppl://miwo?playid=100047"), app, JXRouterActivity.class);
        Robolectric.buildActivity(JXRouterActivity.class, link).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JMMyUserinfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100047L, next.getLongExtra("playerid", 0));
    }
}
