package com.tellalor.sing.app.user.ui.mewo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.mewo.bestFriendHistory.JMBestFriendDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmFriendExt;

/**
 * J38 best friends: a user another asked to be his best friend, once he agreed, sees him on his
 * best friends page (the me tab's row the operator lists); ending it there (the row's more, the
 * popup, the confirm) moves him to the page's past friends.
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

        JMInfoFragmentTest.row(JMInfoFragmentTest.meTab(hall), "Best friends").performClick();
        JMBestFriendDetailActivity page = Walk.follow(JMBestFriendDetailActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_user_friend);
        assertTrue(LocalServer.await(() -> list.getChildCount() == 1 && RoomWalk.hasText(list, "Omar")));

        RoomWalk.click(list.getChildAt(0).findViewById(R.id.iv_best_friend_more));
        RoomWalk.click(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView());
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        assertTrue(LocalServer.await(() -> list.getChildCount() == 0
                && RoomWalk.hasText(page.findViewById(R.id.history_list), "Omar")));
    }
}
