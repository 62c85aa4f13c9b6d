package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import appserver.LocalServer;
import roomsession.RoomStateProvider;

/** J15: a locked room asks for its password; a wrong one is refused, the right one enters. */
@RunWith(RobolectricTestRunner.class)
public class RoomPasswordTest {

    @After
    public void stopKoin() {
        EnterRoomTest.closeRoom();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLockedRoomIsEnteredWithItsPasswordOnly() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        server.rooms.lock(4244, "1234");
        // the user provider (JMProviderManager.user) the room asks for the password dialog
        RoomStateProvider room = EnterRoomTest.open(4244);
        InputRoomPasswordDialogFragment asked = submit(null, "1111");
        assertTrue(LocalServer.await(() -> "wrong room password".equals(ShadowToast.getTextOfLatestToast())));
        submit(asked, "1234");
        assertTrue(LocalServer.await(room::isInRoom));
        assertEquals(4244, room.getRoomBaseInfo().getRoomId());
    }

    /** Waits for a password dialog other than before, types the password and submits it. */
    private static InputRoomPasswordDialogFragment submit(Fragment before, String password) throws Exception {
        Fragment[] dialog = new Fragment[1];
        assertTrue(LocalServer.await(() -> {
            dialog[0] = EnterRoomTest.roomScreen.getSupportFragmentManager().findFragmentByTag("InputRoomPasswordDialogFragment");
            return dialog[0] != null && dialog[0] != before && dialog[0].isResumed();
        }));
        InputRoomPasswordDialogFragment asked = (InputRoomPasswordDialogFragment) dialog[0];
        ((EditText) asked.getRootView().findViewById(R.id.verifyCodeView)).setText(password);
        asked.getRootView().findViewById(R.id.tvSubmit).performClick();
        return asked;
    }
}
