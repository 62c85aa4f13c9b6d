package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalsarel.data.SharedData;
import com.dravivo.common.R;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import appserver.AppServer;
import appserver.LocalServer;

/** J51: the test lab clears the user's check-in records on the server and the local pop-up times. */
@RunWith(RobolectricTestRunner.class)
public class TestLabActivityTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void clearingCheckInsResetsThemOnTheServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        ((UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession()).getMasterProfile().setId(100051);
        server.growth.record(100051, 1);
        server.growth.record(100051, 3);
        SharedData.getInstance().putLong("daily_checkin_time", 1700000000000L);

        TestLabActivity lab = Robolectric.buildActivity(TestLabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        lab.findViewById(R.id.clearDailyCheckInRecord).performClick();

        assertEquals(0L, SharedData.getInstance().getLong("daily_checkin_time"));
        assertTrue(LocalServer.await(() -> !server.growth.hasRecord(100051, 1) && !server.growth.hasRecord(100051, 3)
                && ShadowToast.getTextOfLatestToast() != null));
    }
}
