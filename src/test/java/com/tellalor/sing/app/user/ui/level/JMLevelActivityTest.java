package com.tellalor.sing.app.user.ui.level;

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

/** J38: the 'level' link opens the user's level page. */
@RunWith(RobolectricTestRunner.class)
public class JMLevelActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLevelLinkOpensTheLevelPage() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ppl://level"), app, JXRouterActivity.class);
        Robolectric.buildActivity(JXRouterActivity.class, link).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JMLevelActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(JMLevelActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
