package com.tellalor.sing.app.gift.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.service.gift.OperationResult;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;

/**
 * In his room the user opens the gift panel from the bottom bar (each gift with its picture), picks a gift and sends it
 * to a guest on a seat; the one in his bag is given first, then the server takes its price from his gold.
 * The room shows the gift's effect, its gift flow (a rose's gold reaches the flow's first level).
 * The panel shows the wallet's diamonds, and those credited while it is open; back closes the open panel.
 * The free flower (gift 8, first in the panel), one earned every five minutes: one sent to a seated guest is
 * taken from his count and told to the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GiftSendTest {

    /** The flowers the room was told of (the app's handling of the 100121 push): sender>receiver. */
    private final List<String> flowersTold = new CopyOnWriteArrayList<>();

    @Subscribe
    public void flowerTold(OperationResult.GiftAnimHolder flower) {
        flowersTold.add(flower.getAnimBean().getSenderName() + ">" + flower.getAnimBean().getReceiverName());
    }

    @After
    public void stopKoin() {
        event.EventBus.unregister(this);
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGiftToASeatedGuestIsGivenFromTheBagThenPaidFromTheSendersGold() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(8, "flower", 0);
        server.gifts.sell(7, "rose", 10);
        server.gifts.effectThreshold("giftStreamerLevel0", 10);
        long me = server.accounts.create(Accounts.phoneKey(966, "500000022")).id;
        server.gifts.recharge(me, 100);
        server.assets.credit(me, 0, 40);
        // a rose the user won (the magic cube puts its prizes into his bag)
        server.assets.bag(me, 7, 1);
        // five minutes passed: he earned a free flower
        server.rooms.passFlowerTime(me, 300);
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000022", "ivy");
        Client guest = RoomWalk.guest(server, "500000023", "jon", me);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        RoomWalk.click(screen.findViewById(R.id.roomGiftIconView));
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(LocalServer.await(() -> (grid[0] = screen.findViewById(R.id.gift_board).findViewById(R.id.git_display_recycler_view)) != null));
        RecyclerView gifts = grid[0];
        // the send bar's last line: the diamonds, as the wallet holds them, then as the server pushes a credit
        TextView diamonds = (TextView) ((ViewGroup) screen.findViewById(R.id.giftPropertyView)).getChildAt(4);
        assertTrue(LocalServer.await(() -> diamonds.getText().toString().equals("Diamonds 40")));
        server.assets.credit(me, 0, 5);
        assertTrue(LocalServer.await(() -> diamonds.getText().toString().equals("Diamonds 45")));
        assertTrue(LocalServer.await(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2));
        // the rose shows the one in the bag
        TextView count = gifts.getLayoutManager().findViewByPosition(1).findViewById(R.id.giftCountTV);
        assertTrue(LocalServer.await(() -> count.getVisibility() == View.VISIBLE && count.getText().toString().equals("1")));
        // and its picture, as the server serves it
        ImageView picture = gifts.getLayoutManager().findViewByPosition(1).findViewById(R.id.giftImageIV);
        assertTrue("the rose has no picture", LocalServer.await(() -> {
            Object load = picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return load instanceof Request && ((Request) load).isComplete() && picture.getDrawable() != null;
        }));
        RoomWalk.tapRow(gifts, 1, 0);
        RecyclerView receivers = screen.findViewById(R.id.ry_receiver);
        // the receivers on seats, by seat number: the guest on seat 1
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(receivers, "1") >= 0));
        RoomWalk.tapRow(receivers, RoomWalk.rowWithText(receivers, "1"), 0);
        RoomWalk.click(screen.findViewById(R.id.btn_Send));
        assertTrue(LocalServer.await(() -> server.assets.bagged(me, 7) == 0));
        assertEquals(100, server.gifts.gold(me));
        // the room shows the gift's flow: from ivy to jon, one rose
        assertTrue(LocalServer.await(() -> {
            View flow = screen.findViewById(R.id.tv_gift_5_send);
            return flow != null && flow.isShown() && RoomWalk.text(screen, R.id.tv_gift_5_send).equals("ivy")
                    && RoomWalk.text(screen, R.id.txtGiftHit1).equals("jon") && RoomWalk.text(screen, R.id.tvGiftCount).equals("1");
        }));
        // the bag is empty now: the next rose is paid
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return count.getVisibility() == View.GONE;
        }));
        RoomWalk.click(screen.findViewById(R.id.btn_Send));
        assertTrue(LocalServer.await(() -> server.gifts.gold(me) == 90));
        // his free flower, sent to jon: his count drops to 0 and the room is told
        event.EventBus.register(this);
        TextView flowers = gifts.getLayoutManager().findViewByPosition(0).findViewById(R.id.giftCountTV);
        assertTrue("the flower's cell doesn't count his flower", LocalServer.await(() -> flowers.getText().toString().equals("1")));
        RoomWalk.tapRow(gifts, 0, 0);
        RoomWalk.click(screen.findViewById(R.id.btn_Send));
        assertTrue("his flower's count didn't drop to 0", LocalServer.await(() -> flowers.getText().toString().equals("0")));
        assertTrue("the room wasn't told of his flower", LocalServer.await(() -> flowersTold.contains("ivy>jon")));
        // back with the panel open closes the panel; no exit dialog, the room stays
        View panel = screen.findViewById(R.id.giftPanelContainer);
        assertTrue(panel.isShown());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return !panel.isShown();
        }));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("CloseRoomDialogFragment"));
        assertFalse(screen.isFinishing());
        assertTrue(RoomWalk.session().isInRoom());
    }
}
