/*
 * Plays an owner and a guest in one room under Robolectric with a fixed screen size. The owner is
 * the app; the guest is a separate client joined by room id, seated in chair 1. Each manage action
 * goes through the same path in manage: the guest's seat, his card, the manage menu, then one
 * entry chosen by its text. Results are checked on the server's answers and on the app's room
 * state, polled until they settle.
 */
package com.tellalor.sing.room;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/**
 * The owner taps a guest's seat: the guest's card; its manage menu forbids him to chat (the
 * server refuses his messages), then kicks him out for a time (the server puts him out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class KickOutRoomTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerForbidsAGuestToChatAndKicksHimOut() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000026", "max");
        // The app's room state, read below to see where the guest sits and whether he is still
        // present.
        RoomStateProvider room = RoomWalk.session();
        Client guest = RoomWalk.guest(server, "500000027", "ned", room.getRoomBaseInfo().getRoomId());
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        // The guest counts as seated only once the app's chair manager shows him in chair 1.
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        manage(screen, "ned", RoomWalk.string(R.string.CloseChat));
        JmRoomExt.JmChatReq chat = new JmRoomExt.JmChatReq();
        chat.content = "still here";
        // Keeps sending until the server refuses, and a refusal reaches the test as an
        // AssertionError.
        assertTrue(LocalServer.await(() -> {
            try {
                guest.room("SendChat", chat, new JmRoomExt.JmChatRes());
                return false;
            } catch (AssertionError refused) {
                return true;
            } catch (java.io.IOException e) {
                // A broken connection fails the test instead of passing as a refusal.
                throw new AssertionError(e);
            }
        }));

        manage(screen, "ned", RoomWalk.string(R.string.KickOutRoom));
        DialogFragment times = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectKickOutTimeDialog");
        // Picks the second kick-out time, row 1, and then confirms in the dialog that follows.
        RoomWalk.tapRow(times.requireView().findViewById(R.id.recyclerView), 1, R.id.itemContainer);
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Being kicked out removes him from the player list and frees his seat, which reads as -1.
        assertTrue(LocalServer.await(() -> room.getScenePlayerList().findPlayer(guest.user.id) == null));
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(guest.user.id) == -1));
    }

    /** The guest's seat (the first), his card (with his name), its manage menu, the entry of this text. */
    public static void manage(JMRoomActivity screen, String name, String entry) throws Exception {
        // The seat grid, whose first row is tapped to open the guest's card.
        RecyclerView seats = screen.findViewById(R.id.gv_player_list);
        RoomWalk.tapRow(seats, 0, 0);
        // The card comes up asynchronously, so the test waits for one showing this name.
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, name) != null));
        RoomWalk.click(RoomWalk.card(screen, name).requireView().findViewById(R.id.tvManage));
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView entries = menu.findViewById(R.id.lvData);
        // The menu entry is found by its text, not by its position.
        RoomWalk.tapRow(entries, RoomWalk.rowWithText(entries, entry), 0);
    }
}
