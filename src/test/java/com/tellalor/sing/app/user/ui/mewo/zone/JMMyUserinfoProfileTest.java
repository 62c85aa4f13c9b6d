package com.tellalor.sing.app.user.ui.mewo.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.user.ui.FollowFansActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.level.JMLevelActivityTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * The own profile from the me tab shows the user, the user's videos, the medals the user was
 * awarded, and no follow button; another user's profile, from the me tab's fans list, names her room,
 * records the visit and follows that user on the server; a second tap asks first, and its confirm
 * unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class JMMyUserinfoProfileTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void ownAndOtherProfiles() throws Exception {
        AppServer server = LocalServer.start();
        Accounts.User other = server.accounts.create(Accounts.phoneKey(966, "500000136"));
        other.nickname = "Layla";
        server.zones.medal(9, "Star");
        server.gifts.sell(7, "Rose", 10);
        server.gifts.recharge(other.id, 100);
        Activity hall = Walk.signIn(server, "500000036", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000036")).id;
        server.zones.award(uid, 9);
        server.videos.upload(uid, "v1", "http://127.0.0.1/v/1.mp4", "v/1.png", 10);
        JMLevelActivityTest.present(server, other, uid, 7, 3);

        View me = JMInfoFragmentTest.meTab(hall);
        // the gift wall names a gift from the gift list, which the app fetches apart after the sign-in
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(7) != null));
        me.findViewById(R.id.user_info_head_iv).performClick();
        JMMyUserinfoActivity own = Walk.follow(JMMyUserinfoActivity.class);
        TextView name = own.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Samir".contentEquals(name.getText())));
        assertFalse(own.findViewById(R.id.user_zone_follow_ll).isShown());
        assertTrue(LocalServer.await(() -> own.findViewById(R.id.totalVideoCountTV) != null
                && "1".contentEquals(((TextView) own.findViewById(R.id.totalVideoCountTV)).getText())));
        // the gift wall: the gifts the user got, in the page's last rows, below its first screen: the
        // page's list scrolled down to them, as the user scrolls
        RecyclerView page = own.findViewById(R.id.rv_data);
        assertTrue(LocalServer.await(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return own.findViewById(R.id.gift_name_text) != null
                    && "Rose".contentEquals(((TextView) own.findViewById(R.id.gift_name_text)).getText());
        }));
        assertTrue(LocalServer.await(() -> own.findViewById(R.id.tvMedalTitle) != null));
        own.findViewById(R.id.tvMedalTitle).performClick();
        MedalActivity medalPage = Walk.follow(MedalActivity.class);
        RecyclerView medals = medalPage.findViewById(R.id.rcvData);
        assertTrue(LocalServer.await(() -> medals.getChildCount() == 1));
        medals.getChildAt(0).performClick();
        assertEquals("Star", ((TextView) medalPage.findViewById(R.id.tvMedalName)).getText().toString());

        // Layla, a fan of the user, from the me tab's fans list, listed before she went into her own
        // room (a fan's face in a room leads to the room, not to the profile)
        server.friends.oper(other.id, uid, 1);
        me.findViewById(R.id.fansClickView).performClick();
        View fans = Walk.follow(FollowFansActivity.class).getWindow().getDecorView();
        assertTrue(LocalServer.await(() -> ImWalk.row(fans, "Layla") != null));
        Client layla = new Client(server, "500000136", "Layla");
        JmRoomExt.JmEnterRoomReq enter = new JmRoomExt.JmEnterRoomReq();
        enter.roomId = other.id;
        layla.room("EnterRoom", enter, new JmRoomExt.JmEnterRoomRes());
        ImWalk.row(fans, "Layla").findViewById(R.id.avatar).performClick();
        JMMyUserinfoActivity profile = Walk.follow(JMMyUserinfoActivity.class);
        TextView otherName = profile.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Layla".contentEquals(otherName.getText())));
        // her profile's room card names her room
        assertTrue(LocalServer.await(() -> profile.findViewById(R.id.tv_room_name) != null
                && "Layla".contentEquals(((TextView) profile.findViewById(R.id.tv_room_name)).getText())));
        // the visit is among Layla's visitors, as her app lists them
        JmUserExt.JmVisitorListReq visitors = new JmUserExt.JmVisitorListReq();
        visitors.ownerId = other.id;
        assertTrue(LocalServer.await(() -> {
            try {
                JmCommonExt.JmVisitorInfo[] seen = layla.call("user.UserExtObj", "VisitorList", visitors, new JmUserExt.JmVisitorListRes()).visitorInfo;
                return seen.length == 1 && seen[0].visitorId == uid;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));
        assertTrue(profile.findViewById(R.id.user_zone_follow_ll).isShown());
        Walk.tap(profile, R.id.user_zone_follow_ll);
        assertTrue(LocalServer.await(() -> server.friends.followCount(uid) == 1));
        assertEquals(1, server.friends.fanCount(other.id));

        // followed, the button asks before unfollowing; its confirm button unfollows her
        ImageView followIcon = profile.findViewById(R.id.user_zone_follow_iv);
        assertTrue(LocalServer.await(() -> followIcon.getDrawable().getConstantState()
                == profile.getDrawable(R.mipmap.ic_user_zone_followed).getConstantState()));
        Walk.tap(profile, R.id.user_zone_follow_ll);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.common_cancel_follow_tip), ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        TextView confirm = ask.findViewById(R.id.btnNegative);
        assertEquals(profile.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        assertTrue(LocalServer.await(() -> server.friends.followCount(uid) == 0));
    }
}
