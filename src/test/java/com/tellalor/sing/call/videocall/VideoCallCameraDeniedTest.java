/*
 * Drives one incoming video call on a local server under Robolectric: two befriended accounts are
 * created, Ann signs in, and the server places Bob's call of type 1 so its ringing bar appears
 * over Ann's hall. Ann taps accept, and the camera permission request that follows is answered
 * with a denial. She then taps refuse on the same bar, and the test waits until the server's call
 * record is marked refused. After each test the server is stopped and Koin's global context torn
 * down, so the next test can start its own.
 */
package com.tellalor.sing.call.videocall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import appserver.Accounts;
import appserver.AppServer;
import appserver.ImFunctions;
import appserver.LocalServer;
import appserver.Walk;

/**
 * A video call that rings in its bar (a class of its own: VideoCallTest's call leaves the app's
 * singletons in a call): Ann answers, denies the camera, and can still refuse the call.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallCameraDeniedTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Koin refuses to start a second global context while one is running, so each test must
        // stop it before the next test's server start.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aCallWhoseCameraIsDeniedCanStillBeRefused() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "5550433"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550434"));
        bob.nickname = "Bob";
        server.friends.oper(ann.id, bob.id, 1);
        server.friends.oper(bob.id, ann.id, 1);
        Activity hall = Walk.signIn(server, "5550433", "Ann");
        // The record is looked up by the channel the server returns, so the test holds the same
        // object whose refused flag it polls at the end.
        ImFunctions.Call call = server.im.calls().get(server.im.call(bob.id, ann.id, 1, 0).channel);
        assertTrue("no call rings", LocalServer.await(() -> ImWalk.find(hall.getWindow().getDecorView(), VideoCallFloatView.class) != null));
        VideoCallFloatView bar = ImWalk.find(hall.getWindow().getDecorView(), VideoCallFloatView.class);
        Walk.finger(bar.findViewById(R.id.imvAccept));
        // the system asks for the camera and Ann denies it
        ShadowActivity.PermissionsRequest asked = shadowOf(hall).getLastRequestedPermission();
        assertNotNull("the camera was not asked for", asked);
        // Robolectric leaves permission requests unanswered, so the denial is delivered to the
        // activity directly as one denied result. Idling the main looper then runs whatever the
        // app posts in reaction before refuse is tapped.
        hall.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Walk.finger(bar.findViewById(R.id.imvRefuse));
        assertTrue("the call was not refused", LocalServer.await(() -> call.refused));
    }
}
