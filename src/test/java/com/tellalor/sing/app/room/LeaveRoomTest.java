/*
 * Signs a user into his own room against the local server, presses back, taps "exit" in the close
 * dialog, and waits until the screen finishes and the room session reports it has left.
 */
package com.tellalor.sing.app.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LocalServer;
import roomsession.RoomStateProvider;

/** Back in the room asks how to close it; "exit" leaves the room and closes its screen. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoomTest {

    @After
    public void stopKoin() {
        // Stopping Koin's global context after each test means the next test starts without the
        // context this one built.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void exitFromTheCloseDialogLeavesTheRoom() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000028", "lea");
        RoomStateProvider room = RoomWalk.session();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Showing the dialog is a fragment transaction run later on the main looper, so it must be
        // idled before the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CloseRoomDialogFragment dialog = (CloseRoomDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("CloseRoomDialogFragment");
        dialog.getRootView().findViewById(R.id.tv_close_room_exit).performClick();
        // Leaving the room happens asynchronously, so both checks poll with LocalServer.await
        // instead of asserting at once.
        assertTrue(LocalServer.await(screen::isFinishing));
        assertTrue(LocalServer.await(() -> !room.isInRoom()));
    }
}
