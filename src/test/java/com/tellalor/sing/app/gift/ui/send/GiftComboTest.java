package com.tellalor.sing.app.gift.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * After a send from the open panel (66 roses, picked from the number list) the panel keeps its size and the
 * count bar its place while the send button is hidden; the sender sees his banner above the panel, "×66", and the combo button
 * over the panel, which a finger's tap reaches. Native graphics measure the texts as a phone does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftComboTest {

    @After
    public void stopKoin() {
        ShadowChoreographer.setPaused(false);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void afterASendThePanelKeepsItsSizeAndTheSenderSeesHisBannerAndTheCombo() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, "rose", 10);
        server.gifts.effectThreshold("giftStreamerLevel0", 10);
        long me = server.accounts.create(Accounts.phoneKey(966, "500000024")).id;
        server.gifts.recharge(me, 2000);
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000024", "ivy");
        Client guest = RoomWalk.guest(server, "500000025", "jon", me);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));
        RoomWalk.frame();

        Walk.finger(screen.findViewById(R.id.roomGiftIconView));
        View[] rose = new View[1];
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            RecyclerView gifts = screen.findViewById(R.id.gift_board).findViewById(R.id.git_display_recycler_view);
            return gifts != null && gifts.getLayoutManager() != null && (rose[0] = gifts.getLayoutManager().findViewByPosition(0)) != null;
        }));
        Walk.finger(rose[0]);
        RecyclerView receivers = screen.findViewById(R.id.ry_receiver);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(receivers, "1") >= 0));
        Walk.finger(receivers.getLayoutManager().findViewByPosition(RoomWalk.rowWithText(receivers, "1")));
        // 66 roses, from the number list
        Walk.finger(screen.findViewById(R.id.ll_gift_num));
        PopupWindow numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = numbers.getContentView().findViewById(R.id.gift_num_recycler);
        RoomWalk.frame();
        Walk.finger(rows.getLayoutManager().findViewByPosition(RoomWalk.rowWithText(rows, "66")));
        RoomWalk.frame();
        View panel = screen.findViewById(R.id.giftPanelContainer);
        View count = screen.findViewById(R.id.ll_gift_num);
        int height = panel.getHeight();
        int[] countAt = new int[2];
        count.getLocationInWindow(countAt);

        // the combo's countdown runs 3 s of the screen's frames: frames come as the clock goes, as on a phone
        ShadowChoreographer.setPaused(true);
        Walk.finger(screen.findViewById(R.id.btn_Send));
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            View flow = screen.findViewById(R.id.tv_gift_5_send);
            return flow != null && flow.isShown() && server.gifts.gold(me) == 1340;
        }));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_send_container).getVisibility());
        // the panel keeps its height and the count bar its place
        assertEquals(height, panel.getHeight());
        int[] at = new int[2];
        count.getLocationInWindow(at);
        assertEquals(countAt[0], at[0]);
        assertEquals(countAt[1], at[1]);
        // the banner: from ivy to jon, ×66
        assertEquals("ivy", RoomWalk.text(screen, R.id.tv_gift_5_send));
        assertEquals("jon", RoomWalk.text(screen, R.id.txtGiftHit1));
        assertEquals("×", RoomWalk.text(screen, R.id.tvX));
        assertEquals("66", RoomWalk.text(screen, R.id.tvGiftCount));
        // and stands above the panel, where he sees it
        int[] banner = new int[2];
        View row = screen.findViewById(R.id.tvGiftCount);
        row.getLocationInWindow(banner);
        panel.getLocationInWindow(at);
        assertTrue(banner[1] + row.getHeight() <= at[1]);
        // the combo button stands over the panel: a finger on it sends the roses again
        Walk.finger(screen.findViewById(R.id.iv_combo_btn));
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return server.gifts.gold(me) == 680;
        }));
    }
}
