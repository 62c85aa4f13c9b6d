package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tellalor.sing.login.R;
import com.tellalor.sing.main.InputRoomPasswordDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/**
 * Another's room locked by a password, opened from the hall, asks for its password; a short
 * one is not sent, a wrong one is refused, the right one enters. Another room entered and left
 * before, the room's screens keep their chat lists whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomPasswordTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLockedRoomIsEnteredWithItsPasswordOnly() throws Exception {
        AppServer server = LocalServer.start();
        server.home.createRoom(4243, "Nina's den", "");
        RoomWalk.guest(server, "500000029", "nina", 4243).room("LeaveRoom", new JmRoomExt.JmLeaveRoomReq(), new JmRoomExt.JmLeaveRoomRes());
        server.home.createRoom(4244, "Otto's lounge", "");
        Client owner = RoomWalk.guest(server, "500000030", "otto", 4244);
        owner.room("LeaveRoom", new JmRoomExt.JmLeaveRoomReq(), new JmRoomExt.JmLeaveRoomRes());
        server.rooms.lock(4244, "1234");
        Activity hall = Walk.signIn(server, "500000031", "paula");
        RoomStateProvider room = RoomWalk.session();
        // a room entered from the hall and left (back, "exit")
        JMRoomActivity before = RoomWalk.open(hall, "Nina's den");
        assertTrue(LocalServer.await(room::isInRoom));
        RoomWalk.frame();
        before.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RoomWalk.frame();
        ((CloseRoomDialogFragment) before.getSupportFragmentManager().findFragmentByTag("CloseRoomDialogFragment"))
                .getRootView().findViewById(com.dravivo.common.R.id.tv_close_room_exit).performClick();
        assertTrue(LocalServer.await(() -> !room.isInRoom()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); // the hall's cards take a click each 5 s
        // the hall's room card opens the room
        JMRoomActivity screen = RoomWalk.open(hall, "Otto's lounge");
        InputRoomPasswordDialogFragment asked = submit(screen, null, "12");
        assertTrue(LocalServer.await(() -> screen.getString(R.string.please_input_four_number_password).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(asked.getDialog().isShowing()); // a short password is not sent
        submit(screen, null, "1111");
        assertTrue(LocalServer.await(() -> "wrong room password".equals(ShadowToast.getTextOfLatestToast())));
        submit(screen, asked, "1234");
        // the room's answers come while the phone is busy, and are taken in one go: the chat lists
        // are emptied and take the entry's message before their diffs come back
        Thread.sleep(2000);
        assertTrue(LocalServer.await(room::isInRoom));
        assertEquals(4244, room.getRoomBaseInfo().getRoomId());
        RoomWalk.frame(); // laid out with what they hold
    }

    /** Waits for a password dialog other than before, types the password and submits it. */
    private static InputRoomPasswordDialogFragment submit(JMRoomActivity screen, Fragment before, String password) throws Exception {
        Fragment[] dialog = new Fragment[1];
        assertTrue(LocalServer.await(() -> {
            dialog[0] = screen.getSupportFragmentManager().findFragmentByTag("InputRoomPasswordDialogFragment");
            return dialog[0] != null && dialog[0] != before && dialog[0].isResumed();
        }));
        InputRoomPasswordDialogFragment asked = (InputRoomPasswordDialogFragment) dialog[0];
        ((EditText) asked.getRootView().findViewById(R.id.verifyCodeView)).setText(password);
        asked.getRootView().findViewById(R.id.tvSubmit).performClick();
        return asked;
    }
}
