/*
 * Starts a local server, opens ida's own room and has a second client, gus, enter it by the room
 * id read from the owner's session. It then taps a seat, picks take on mic, taps gus's invite icon
 * in the online users dialog, and polls the room session until gus holds chair index 1 and the
 * dialog is gone.
 */
package com.tellalor.sing.room;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import roomsession.RoomStateProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;

/**
 * In his room the owner taps a free seat, picks "take mic" and, in the list of the room's
 * online users, invites a guest onto it: the guest is seated there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TakeGuestOnMicTest {

    @After
    public void stopKoin() {
        // Stops Koin's global context after each test, so the next test's app start can start it
        // again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerTakesAGuestOntoASeat() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000233", "ida");
        RoomStateProvider room = RoomWalk.session();
        Client guest = RoomWalk.guest(server, "500000234", "gus", room.getRoomBaseInfo().getRoomId());
        RecyclerView seats = screen.findViewById(R.id.gv_player_list);

        RoomWalk.tapRow(seats, 0, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.take_on_mic));
        RoomPKModeOnlineUserDialog users = PluginWalk.shown(screen, "RoomPKModeOnlineUserListDialog");
        RecyclerView online = users.requireView().findViewById(R.id.recyclerView);
        // The online list fills in after the server answers, so the test waits for gus's row
        // before using it.
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(online, "gus") >= 0));
        // The row is looked up again here because the index found inside the wait is not kept.
        RoomWalk.tapRow(online, RoomWalk.rowWithText(online, "gus"), R.id.inviteOnMicIV);
        // The tapped seat row is index 0, but gus is expected on chair index 1.
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(guest.user.id) == 1));
        assertTrue(LocalServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag("RoomPKModeOnlineUserListDialog") == null));
    }
}
