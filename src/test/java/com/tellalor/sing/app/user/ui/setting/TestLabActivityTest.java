/*
 * Signs in against a local server, seeds two check-in records for the user on it and a stored
 * check-in time on the device, then walks hall, me tab, settings and lab and taps the clear
 * button. The server field is set in the setup method, used by the test and stopped in teardown,
 * so each test gets its own server.
 */
package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreValue;
import com.dravivo.common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The developer tools. On a snapshot build the settings' lab clears the user's check-in
 * records on the server and the local pop-up times.
 */
@RunWith(RobolectricTestRunner.class)
public class TestLabActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Runs any tasks already queued on the main looper before the server is started.
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
    }

    @After
    public void stop() {
        // Stops this test's server and the Koin container, so a later test starts a new server and
        // sign-in from scratch.
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLabClearsTheUsersCheckIns() throws Exception {
        // The lab row tapped below is only expected on a snapshot build, and the suffix on the
        // version name is what makes this one.
        CoreValue.versionName = CoreValue.versionName + "-snapshot"; // a snapshot build
        Activity hall = Walk.signIn(server, "501000051", "Lab");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "501000051")).id;
        // Two records under the keys 1 and 3, both checked as gone at the end.
        server.growth.record(uid, 1);
        server.growth.record(uid, 3);
        // A non-zero stored time, so the zero asserted below shows the lab reset it.
        SharedData.getInstance().putLong("daily_checkin_time", 1700000000000L);

        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_setting);
        Activity settings = Walk.follow(JMSettingActivity.class);
        Walk.tap(settings, R.id.rl_user_setting_lab);
        Activity lab = Walk.follow(TestLabActivity.class);
        Walk.tap(lab, R.id.clearDailyCheckInRecord);

        assertEquals(0L, SharedData.getInstance().getLong("daily_checkin_time"));
        // The server side is awaited, while the local time above is checked right away.
        assertTrue(LocalServer.await(() -> !server.growth.hasRecord(uid, 1) && !server.growth.hasRecord(uid, 3)));
    }
}
