/*
 * Checks that a gift send the user's gold can't pay is refused and turns into the room's recharge
 * dialog, against a local app server. The server sells one rose at 10 and gives the user 5 gold,
 * and a second client seats a guest on chair 1. The test then walks the panel from the gift icon
 * to the rose, the seat-1 receiver and the send button. It waits for the recharge dialog to be
 * showing, then checks that it shows 5 and that the server still holds 5.
 */
package com.tellalor.sing.app.gift.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;

/**
 * A gift the user's gold doesn't cover is not sent; the room offers its recharge, showing the
 * gold he has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class InsufficientGoldTest {

    /**
     * Runs after each test, so the next test can start Koin again in its own application.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGiftBeyondTheGoldOpensTheRoomsRecharge() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, "rose", 10);
        long me = server.accounts.create(Accounts.phoneKey(966, "500000024")).id;
        // 5 gold against the rose's price of 10, so the one rose can't be paid.
        server.gifts.recharge(me, 5);
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000024", "kim");
        Client guest = RoomWalk.guest(server, "500000025", "lou", me);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 1;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        // the gift panel lists the seats the app knows of as it opens
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 1));

        RoomWalk.click(screen.findViewById(R.id.roomGiftIconView));
        RecyclerView[] grid = new RecyclerView[1];
        // The count must be exactly 1: the rose is the only gift sold, so row 0, tapped next, is
        // the rose.
        assertTrue(LocalServer.await(() -> (grid[0] = screen.findViewById(R.id.gift_board).findViewById(R.id.git_display_recycler_view)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 1));
        RoomWalk.tapRow(grid[0], 0, 0);
        RecyclerView receivers = screen.findViewById(R.id.ry_receiver);
        // The receiver list fills in later, so this waits for a row reading "1" before tapping it.
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(receivers, "1") >= 0));
        RoomWalk.tapRow(receivers, RoomWalk.rowWithText(receivers, "1"), 0);
        RoomWalk.click(screen.findViewById(R.id.btn_Send));

        DialogFragment[] recharge = new DialogFragment[1];
        // getDialog is null until the fragment has built its dialog, so both checks wait for the
        // dialog to be on screen.
        assertTrue(LocalServer.await(() -> (recharge[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("GiftRechargeDialogFragment")) != null && recharge[0].getDialog() != null && recharge[0].getDialog().isShowing()));
        assertEquals("5", ((TextView) recharge[0].requireView().findViewById(R.id.tvBalanceAmount)).getText().toString());
        // Unchanged at 5: the refused send took no gold.
        assertEquals(5, server.gifts.gold(me));
    }
}
