package com.tellalor.sing.app.user.ui.mewo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.shop.ui.IntimateShopActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.level.JMLevelActivityTest;
import com.tellalor.sing.app.user.ui.mewo.bestFriendHistory.JMBestFriendDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.DateUtils;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmFriendExt;

/**
 * Best friends: a user another asked to be his best friend, once he agreed, sees him on his
 * best friends page (the me tab's row the operator lists), with their intimacy level and points
 * from the gifts between them, in his type's colours; his exchange opens the best friends' shop,
 * where a background for him is bought with gold; ending it there (the row's more, the
 * popup, the confirm) moves him to the page's past friends, with the day their friendship began.
 */
@RunWith(RobolectricTestRunner.class)
public class BestFriendsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anAgreedBestFriendIsOnTheBestFriendsPage() throws Exception {
        AppServer server = LocalServer.start();
        server.intimates.addType(1, "Buddy", true);
        server.profiles.addCenterRow("BestFriend", "Best friends", "wh://app?path=/user/ui/UserDetailBestFriendControl");
        Activity hall = Walk.signIn(server, "500000240", "Lina");
        Client omar = new Client(server, "500000241", "Omar");
        Client lina = new Client(server, "500000240", "Lina");
        JmFriendExt.JmApplyIntimateReq apply = new JmFriendExt.JmApplyIntimateReq();
        apply.playerId = lina.user.id;
        apply.type = 1;
        omar.call("friend.FriendExtObj", "ApplyIntimate", apply, new JmFriendExt.JmApplyIntimateRes());
        JmFriendExt.JmReplyIntimateReq agree = new JmFriendExt.JmReplyIntimateReq();
        agree.playerId = omar.user.id;
        agree.agree = true;
        lina.call("friend.FriendExtObj", "ReplyIntimate", agree, new JmFriendExt.JmReplyIntimateRes());
        // they exchange gifts worth 140 gold
        server.gifts.sell(7, 10);
        server.gifts.recharge(omar.user.id, 120);
        server.gifts.recharge(lina.user.id, 20);
        JMLevelActivityTest.present(server, omar.user, lina.user.id, 7, 12);
        JMLevelActivityTest.present(server, lina.user, omar.user.id, 7, 2);

        JMInfoFragmentTest.row(JMInfoFragmentTest.meTab(hall), "Best friends").performClick();
        JMBestFriendDetailActivity page = Walk.follow(JMBestFriendDetailActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_user_friend);
        assertTrue(LocalServer.await(() -> list.getChildCount() == 1 && RoomWalk.hasText(list, "Omar")));
        // 140 points: level 2 of the stand-in's intimacy table (from 100), out of level 3's 500
        View row = list.getChildAt(0);
        assertEquals("LV2", ((TextView) row.findViewById(R.id.tv_best_friend_accompany_level)).getText().toString());
        assertEquals("140", ((TextView) row.findViewById(R.id.text_value)).getText().toString());
        assertEquals("/500", ((TextView) row.findViewById(R.id.text_max)).getText().toString());
        // the name, level and points read on the row: in colour, neither white nor the page's colour under the row
        int under = ((ColorDrawable) page.getWindow().getDecorView().getBackground()).getColor();
        for (int id : new int[]{R.id.tv_best_friend_name, R.id.tv_best_friend_accompany_level, R.id.text_value, R.id.tv_best_friend_accompany_value}) {
            int colour = ((TextView) row.findViewById(id)).getCurrentTextColor();
            assertTrue(colour != Color.WHITE && colour != under);
        }

        // the friend's exchange opens the best friends' shop; a background there is bought with gold
        server.store.sellBackground(301, 60);
        server.assets.credit(lina.user.id, 100, 0);
        RoomWalk.click(list.getChildAt(0).findViewById(R.id.tv_best_friend_exchange));
        IntimateShopActivity shop = Walk.follow(IntimateShopActivity.class);
        LinearLayout goods = shop.findViewById(R.id.intimateShopGoodsLL);
        assertTrue(LocalServer.await(() -> goods.getChildCount() == 1));
        RoomWalk.click(goods.getChildAt(0).findViewById(R.id.intimateBuyBtn));
        assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return ShadowToast.showedToast(shop.getString(R.string.buy_successed)); }));
        assertEquals(Long.valueOf(301), server.store.background(lina.user.id, omar.user.id));
        assertEquals(40L, server.gifts.gold(lina.user.id));
        // another at 60 with 40 left is refused, in words
        RoomWalk.click(goods.getChildAt(0).findViewById(R.id.intimateBuyBtn));
        assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return shop.getString(R.string.ToastPrompt_CoinNotEnough).equals(ShadowToast.getTextOfLatestToast()); }));

        Walk.finger(list.getChildAt(0).findViewById(R.id.iv_best_friend_more));
        Walk.finger(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView());
        Walk.finger(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        assertTrue("still listed", LocalServer.await(() -> { RoomWalk.frame(); return list.getChildCount() == 0; }));
        assertTrue("not in the history", LocalServer.await(() -> { RoomWalk.frame(); return RoomWalk.hasText(page.findViewById(R.id.history_list), "Omar"); }));
        // the history tells when the friendship began
        long began = server.intimates.records(lina.user.id).get(0).applyAt;
        assertTrue(began > 0 && RoomWalk.hasText(page.findViewById(R.id.history_list), DateUtils.formatChineseDate(began)));
    }
}
