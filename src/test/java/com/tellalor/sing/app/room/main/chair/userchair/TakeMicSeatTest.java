package com.tellalor.sing.app.room.main.chair.userchair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/**
 * In his room the owner locks all free seats at once from a seat's menu, and opens them all
 * again; he taps a free seat and locks it; in the mic manager he switches to seats by request, a
 * guest asks for one (the queue, which the bottom bar's mic queue lists) and the owner seats him;
 * the owner takes the locked seat himself, then moves to another, which leaves the first empty; with
 * the seats' charm shown, the cancel of his own seat's menu only closes it, its clear-charm entry
 * clears his charm, and he leaves the seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TakeMicSeatTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerLocksASeatSeatsAQueuedGuestAndSitsDown() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000017", "olive");
        RoomStateProvider room = RoomWalk.session();
        assertFalse("in the room on no seat, she is on no mic", room.isOnMic());
        long roomId = room.getRoomBaseInfo().getRoomId();
        RecyclerView seats = screen.findViewById(R.id.gv_player_list);

        // a free seat (chair 3): all free seats locked at once, then all opened
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.lock_all_mic));
        assertTrue(LocalServer.await(() -> room.getChairManager().getChairBean(3).getChair().status == 1
                && room.getChairManager().getChairBean(8).getChair().status == 1));
        assertTrue(server.rooms.lockedChairs(roomId).containsAll(List.of(1, 2, 3, 4, 5, 6, 7, 8)));
        PluginWalk.pause();
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.unlock_all_mic));
        assertTrue(LocalServer.await(() -> room.getChairManager().getChairBean(3).getChair().status == 0
                && room.getChairManager().getChairBean(8).getChair().status == 0));
        assertTrue(server.rooms.lockedChairs(roomId).isEmpty());
        PluginWalk.pause();

        // the first seat (chair 1): lock it
        RoomWalk.tapRow(seats, 0, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.lock_this_mic));
        assertTrue(LocalServer.await(() -> room.getChairManager().getChairBean(1).getChair().status == 1));

        // the mic manager: seats by request; a guest asks for a seat
        RoomWalk.click(screen.findViewById(R.id.btnMicManage));
        DialogFragment manager = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MicManageDialog");
        RoomWalk.click(manager.requireView().findViewById(R.id.modeApplyMicQueueIV));
        assertTrue(LocalServer.await(() -> room.getRoomBaseInfo().getChairMode() == 1));
        Client guest = RoomWalk.guest(server, "500000018", "gus", roomId);
        JmRoomExt.JmChairQueueOptReq ask = new JmRoomExt.JmChairQueueOptReq();
        guest.room("OptChairQueue", ask, new JmRoomExt.JmChairQueueOptRes());
        assertTrue(LocalServer.await(() -> room.getRankQueue().getPlayers().size() == 1));
        RoomWalk.click(screen.findViewById(R.id.btnRankMic));
        DialogFragment rank = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("rankDialog");
        ListView ranks = rank.requireView().findViewById(R.id.lv_rank_mike);
        assertTrue(LocalServer.await(() -> ranks.getChildCount() == 1 && RoomWalk.hasText(ranks.getChildAt(0), "gus")
                && RoomWalk.hasText(ranks.getChildAt(0), "ID " + guest.user.id)));
        rank.dismiss();
        RoomWalk.click(manager.requireView().findViewById(R.id.tabMicQueue));
        RecyclerView queue = manager.requireView().findViewById(R.id.micQueueRV);
        assertTrue(LocalServer.await(() -> queue.getAdapter().getItemCount() == 1));
        // the owner's button on the guest's row
        assertTrue(LocalServer.await(() -> queue.getLayoutManager().findViewByPosition(0) != null
                && queue.getLayoutManager().findViewByPosition(0).findViewById(R.id.arrangeTakeMicBtn).isShown()));
        RoomWalk.tapRow(queue, 0, R.id.arrangeTakeMicBtn);
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(guest.user.id) == 2));
        assertTrue(LocalServer.await(() -> queue.getAdapter().getItemCount() == 0));
        manager.dismiss();

        // the locked seat: the owner takes it
        RoomWalk.tapRow(seats, 0, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.on_mic));
        long me = room.getMasterInfo().getId();
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == 1));
        assertTrue(LocalServer.await(room::isOnMic));
        assertTrue(LocalServer.await(() -> "olive".equals(seatName(seats, 0))));

        // she moves to the third seat (chair 3): the first is drawn empty
        PluginWalk.pause();
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.on_mic));
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == 3));
        assertTrue(LocalServer.await(() -> "olive".equals(seatName(seats, 2))
                && seatName(seats, 0) != null && !"olive".equals(seatName(seats, 0))));

        // with the seats' charm shown, her own seat's menu: its cancel clears no charm, its clear-charm
        // entry does; she leaves
        List<Long> cleared = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.register("room.RoomExtObj", "ClearChairCharm", (packet, session) -> {
            cleared.add(com.google.protobuf.nano.MessageNano.mergeFrom(new JmRoomExt.JmClearChairCharmReq(), packet.req).playerId);
            return new JmRoomExt.JmClearChairCharmRes();
        });
        java.util.Map<String, String> inRoom = java.util.Map.of("roomid", String.valueOf(roomId));
        JmRoomExt.JmRoomOnOffStatus charmShown = new JmRoomExt.JmRoomOnOffStatus();
        charmShown.type = 1;
        charmShown.status = 1;
        server.push(me, 100172, charmShown, inRoom);
        JmRoomExt.CHBroadcastRoomChairCharm counting = new JmRoomExt.CHBroadcastRoomChairCharm();
        counting.chairCharmStatus = 1;
        counting.chairCharmCountdown = 299;
        counting.chairCharmTotalTimes = 300;
        server.push(me, 100181, counting, inRoom);
        assertTrue(LocalServer.await(() -> room.getRoomBaseInfo().isPkActive()));
        PluginWalk.pause();
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.cancel));
        PluginWalk.pause();
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.clear_charm));
        assertTrue(LocalServer.await(() -> cleared.contains(me)));
        PluginWalk.pause();
        RoomWalk.tapRow(seats, 2, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.leave_this_mic));
        assertTrue(LocalServer.await(() -> room.getChairManager().findChairIndexByPlayer(me) == -1));
        assertEquals("cancel cleared the charm too", List.of(me), cleared);
    }

    /** The name the seat in this row of the seats shows, null before it is laid out. */
    private static String seatName(RecyclerView seats, int row) {
        View seat = seats.getLayoutManager().findViewByPosition(row);
        return seat instanceof JXRoomChairItemView ? ((JXRoomChairItemView) seat).mTvName.getText().toString() : null;
    }
}
