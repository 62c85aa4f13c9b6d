/*
 * Checks the update prompt on sign-in. Each test publishes one release on the local server, signs
 * in through the launcher, and looks on the hall for a fragment tagged "UpdateDialog". A newer
 * release must yield an UpdateDialogFragmentV2, and an older one no dialog at all.
 */
package com.tellalor.sing.jdnuwa;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/** From the launcher, the hall's update check asks the server and prompts for a newer release only. */
@RunWith(RobolectricTestRunner.class)
public class NuWaManagerTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
    }

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** From the launcher a user signs in: the hall checks for a newer release as it opens. */
    private FragmentActivity checkForUpdate() throws Exception {
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "501000052", "Nu");
        // The wait's result is ignored. When no dialog is due, it ends without finding one, and
        // the caller checks for its absence afterwards.
        LocalServer.await(() -> hall.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        return hall;
    }

    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        server.upgrades.publish("99.0.0", 2, "http://127.0.0.1/app.apk", "Faster rooms");
        FragmentActivity hall = checkForUpdate();
        assertTrue(hall.getSupportFragmentManager().findFragmentByTag("UpdateDialog") instanceof UpdateDialogFragmentV2);
    }

    @Test
    public void anOlderReleaseIsNot() throws Exception {
        // Same publish call as the newer-release test with only the version number changed, so the
        // version comparison alone decides whether the dialog appears.
        server.upgrades.publish("0.0.1", 2, "http://127.0.0.1/app.apk", "Old");
        FragmentActivity hall = checkForUpdate();
        assertNull(hall.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
    }
}
