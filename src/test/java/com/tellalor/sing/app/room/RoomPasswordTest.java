package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tellalor.sing.login.R;
import com.tellalor.sing.main.InputRoomPasswordDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/**
 * J15: another's room locked by a password, opened from the hall, asks for its password; a short
 * one is not sent, a wrong one is refused, the right one enters.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPasswordTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLockedRoomIsEnteredWithItsPasswordOnly() throws Exception {
        AppServer server = LocalServer.start();
        server.home.createRoom(4244, "Otto's lounge", "");
        Client owner = RoomWalk.guest(server, "500000030", "otto", 4244);
        owner.room("LeaveRoom", new JmRoomExt.JmLeaveRoomReq(), new JmRoomExt.JmLeaveRoomRes());
        server.rooms.lock(4244, "1234");
        Activity hall = Walk.signIn(server, "500000031", "paula");
        RoomStateProvider room = RoomWalk.session();
        // the hall's room card opens the room
        JMRoomActivity screen = RoomWalk.open(hall, "Otto's lounge");
        InputRoomPasswordDialogFragment asked = submit(screen, null, "12");
        assertTrue(LocalServer.await(() -> screen.getString(R.string.please_input_four_number_password).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(asked.getDialog().isShowing()); // a short password is not sent
        submit(screen, null, "1111");
        assertTrue(LocalServer.await(() -> "wrong room password".equals(ShadowToast.getTextOfLatestToast())));
        submit(screen, asked, "1234");
        assertTrue(LocalServer.await(room::isInRoom));
        assertEquals(4244, room.getRoomBaseInfo().getRoomId());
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
