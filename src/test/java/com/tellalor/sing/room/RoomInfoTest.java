package com.tellalor.sing.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog;
import com.tellalor.sing.app.room.rank.activity.RoomHourRankingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmGiftExt;
import pb.nano.JmStoreExt;
import pb.nano.JmUserExt;

/**
 * A visitor of another's room, from its top bar: the room's info (and its owner menu), the
 * online users (and the VIPs among them) and the wealth rank (counted from the gifts given in the room); the owner's card
 * shows the pretty ID he wears and opens the privileges; the room's place in this hour's rank opens the hourly rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomInfoTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theTopBarShowsTheRoomItsUsersAndRanks() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, "rose", 10);
        long roomId = server.accounts.create(Accounts.phoneKey(966, "500000040")).id;
        server.accounts.byId(roomId).nickname = "otto";
        server.home.createRoom(roomId, "Otto's stage", "");
        Client owner = RoomWalk.guest(server, "500000040", "otto", roomId);
        Client fan = RoomWalk.guest(server, "500000041", "pia", roomId);
        server.accounts.byId(fan.user.id).vipLevel = 5;
        server.gifts.recharge(fan.user.id, 100);
        JmGiftExt.JmGiftPresentReq rose = new JmGiftExt.JmGiftPresentReq();
        rose.giftEntry = 7;
        rose.giftNum = 3;
        rose.toId = roomId;
        fan.call("gift.GiftExtObj", "Present", rose, new JmGiftExt.JmGiftPresentRes());
        // otto buys a pretty ID in the store and wears it
        server.store.sellPrivilege(3002, "88888", 50, "0", 7 * 86400);
        server.assets.credit(roomId, 50, 0);
        JmStoreExt.JmBuyReq buy = new JmStoreExt.JmBuyReq();
        buy.id = 3002;
        buy.num = 1;
        owner.call("store.StoreExtObj", "Buy", buy, new JmStoreExt.JmBuyRes());
        JmUserExt.GetUserPrivilegesReq held = new JmUserExt.GetUserPrivilegesReq();
        held.ifWithUnvalid = true;
        JmUserExt.SwitchUserPrivilegeReq wear = new JmUserExt.SwitchUserPrivilegeReq();
        wear.userPrivilegeId = owner.call("user.UserExtObj", "GetUserPrivileges", held, new JmUserExt.GetUserPrivilegesRes()).userPrivilege[0].userPrivilegeRelId;
        wear.ifOn = true;
        owner.call("user.UserExtObj", "SwitchUserPrivilege", wear, new JmUserExt.SwitchUserPrivilegeRes());

        Activity hall = Walk.signIn(server, "500000042", "quin");
        JMRoomActivity screen = RoomWalk.open(hall, "Otto's stage");
        assertTrue(LocalServer.await(() -> RoomWalk.session().isInRoom()));
        RoomWalk.frame();
        Fragment headline = ((Fragment) screen.getSupportFragmentManager().findFragmentByTag("JTRoomHomeFragment"))
                .getChildFragmentManager().findFragmentById(R.id.room_headline);
        // the owner, in the room, is shown present: his head bears no leave mark
        assertTrue("the owner in the room is shown away", LocalServer.await(() -> screen.findViewById(R.id.room_owner_leave_status).getVisibility() == View.GONE));

        // the room's info and its owner's menu
        RoomWalk.click(headline.requireView().findViewById(R.id.clRoomInfo));
        DialogFragment info = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RoomInfoDialogFragment");
        assertEquals("Otto's stage", text(info.requireView(), R.id.tvRoomName));
        assertEquals("ID:" + roomId, text(info.requireView(), R.id.tvRoomId));
        assertEquals("otto", text(info.requireView(), R.id.tvRoomOwnerName));
        // no one checked in to the room
        assertTrue(LocalServer.await(() -> text(info.requireView(), R.id.tvPunchcardCount).equals(screen.getString(R.string.NumberOfPeople, 0))));
        RoomWalk.click(info.requireView().findViewById(R.id.ivUserOperation));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        info.dismiss();
        // share lists the friends to invite; a tap on the blank above the list closes it
        RoomWalk.click(headline.requireView().findViewById(R.id.ivRoomShare));
        Dialog invite = ShadowDialog.getLatestDialog();
        RoomWalk.click(invite.findViewById(R.id.mBlankViewIF));
        assertTrue(!invite.isShowing());

        // the online users and the wealth rank
        RoomWalk.click(headline.requireView().findViewById(R.id.flRanking));
        DialogFragment ranks = (DialogFragment) headline.getChildFragmentManager().findFragmentByTag("RoomUserAndRankDialogFragment");
        RecyclerView online = ranks.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(online, "otto") >= 0 && RoomWalk.rowWithText(online, "pia") >= 0));
        // the online VIPs: pia is of level 5
        Fragment onlinePage = ranks.getChildFragmentManager().getFragments().get(0);
        assertEquals("1", text(onlinePage.requireView(), R.id.vip5_count));
        RoomWalk.click(onlinePage.requireView().findViewById(R.id.high_level_block));
        DialogFragment vips = (DialogFragment) onlinePage.getChildFragmentManager().findFragmentByTag("VipOnlineDialogFragment");
        assertTrue(RoomWalk.rowWithText(vips.requireView().findViewById(R.id.vip5_list), "pia") >= 0);
        vips.dismiss();
        // A row of the online users opens that user's card
        RoomWalk.tapRow(online, RoomWalk.rowWithText(online, "pia"), 0);
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "pia") != null));
        RoomWalk.card(screen, "pia").dismiss();
        ((ViewPager) ranks.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RoomWalk.frame();
        RecyclerView wealth = ranks.getChildFragmentManager().getFragments().get(1).requireView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(wealth, "pia") >= 0));
        ranks.dismiss();

        // the owner's card (his head) shows his pretty id; its entry opens the privileges
        RoomWalk.click(screen.findViewById(R.id.mhv_bg));
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "otto") != null));
        View prettyId = RoomWalk.card(screen, "otto").requireView().findViewById(R.id.llBeautyID);
        assertTrue(LocalServer.await(prettyId::isShown));
        RoomWalk.click(prettyId);
        assertTrue(LocalServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag("MyPrivilegeDialog") instanceof MyPrivilegeDialog));

        // this hour's rank: the room is first, its place opens the hourly rank, which names the room
        TextView hourRank = screen.findViewById(R.id.tv_room_hour_rank);
        assertTrue(LocalServer.await(() -> hourRank.getVisibility() == View.VISIBLE && hourRank.getText().toString().contains(" 1 ")));
        RoomWalk.click(hourRank);
        Activity hourly = Walk.follow(RoomHourRankingActivity.class);
        assertTrue(LocalServer.await(() -> RoomWalk.hasText(hourly.getWindow().getDecorView(), "Otto's stage")));
        // a ranking with entries shows its No.1's avatar, not the empty picture
        assertEquals(View.VISIBLE, hourly.findViewById(R.id.mNo1OwnerAvatarIV).getVisibility());
        assertEquals(View.GONE, hourly.findViewById(R.id.mNo1EmptyIV).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
