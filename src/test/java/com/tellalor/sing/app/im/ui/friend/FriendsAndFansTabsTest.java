/*
 * Drives the fans screen end to end against a local app server: three accounts are seeded, their
 * relations are set in the server's friends store, and Carol is placed as a room guest before Ann
 * signs in. The test reaches FollowFansActivity from the me tab and picks out the friends tab and
 * the fans tab from the screen's fragments. It then waits for rows that ImWalk.row matches by
 * nickname. Tapping the add icon on Carol's fan row is expected to put her in the friends tab and
 * raise its count from 1 to 2.
 */
package com.tellalor.sing.app.im.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.fans.JXFansFragment;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.FollowFansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmUserExt;

/**
 * From the me tab's count of fans, the fans tab lists the followers and the friends tab those
 * followed both ways, as the server holds them; a fan followed back becomes a friend; a fan in a
 * room is marked so, and the fan's face leads into that room; each row's gender mark is the fan's.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsAndFansTabsTest {
    /**
     * Kept in a field so tearDown can stop the server even when the test fails partway.
     */
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Stopping Koin clears the global dependency container, so the next test starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void friendsAndFansAreListedAndAFanFollowedBackBecomesAFriend() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550441"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550442"));
        bob.nickname = "Bob";
        Accounts.User carol = server.accounts.create(Accounts.phoneKey(966, "5550443"));
        carol.nickname = "Carol";
        // Carol gets the property under key 7 with value 2, and the female helper later expects
        // her rows to show the gender_girl drawable.
        JmUserExt.PUserProperty female = new JmUserExt.PUserProperty();
        female.key = 7;
        female.inValue = 2;
        carol.properties.put(7, female);
        // Ann and Bob are linked in both directions, while Carol's link runs only from her to Ann.
        // So at first both are expected among the fans, but only Bob among the friends.
        server.friends.oper(me.id, bob.id, 1);
        server.friends.oper(bob.id, me.id, 1);
        server.friends.oper(carol.id, me.id, 1);
        // Carol is put in a room before Ann signs in, so her fan row can carry the in-room mark
        // and her face can lead into that room.
        RoomWalk.guest(server, "5550443", "Carol", carol.id);
        Activity hall = Walk.signIn(server, "5550441", "Ann");

        Walk.tap(hall, R.id.ll_hall_info);
        assertTrue(LocalServer.await(() -> hall.findViewById(R.id.fansClickView) != null));
        Walk.tap(hall, R.id.fansClickView);
        FollowFansActivity screen = Walk.follow(FollowFansActivity.class);
        JXFriendFragment friendsTab = null;
        JXFansFragment fansTab = null;
        // Tabs are picked by type, and a JXFriendFragment whose getMType is not 1 is skipped. If
        // either tab is not found, its variable stays null and the getView call below throws.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof JXFriendFragment && ((JXFriendFragment) tab).getMType() == 1) {
                friendsTab = (JXFriendFragment) tab;
            } else if (tab instanceof JXFansFragment) {
                fansTab = (JXFansFragment) tab;
            }
        }
        View friends = friendsTab.getView();
        View fans = fansTab.getView();
        assertTrue(LocalServer.await(() -> ImWalk.row(fans, "Bob") != null && ImWalk.row(fans, "Carol") != null));
        assertTrue(LocalServer.await(() -> ImWalk.row(friends, "Bob") != null));
        // Only Bob follows both ways at this point, so the friends tab counts exactly one.
        assertEquals(1, friendsTab.getFriendCount());
        assertTrue("Carol's fan row marks her male", female(ImWalk.row(fans, "Carol")));

        ImWalk.row(fans, "Carol").findViewById(R.id.people_add_iv).performClick();
        assertTrue(LocalServer.await(() -> ImWalk.row(friends, "Carol") != null));
        assertEquals(2, friendsTab.getFriendCount());
        assertTrue("Carol's friend row marks her male", female(ImWalk.row(friends, "Carol")));

        // Carol sits in her room: her row is marked so, and a finger on her face enters that room
        assertTrue("Carol's row has no in-room mark", ImWalk.row(fans, "Carol").findViewById(R.id.roomStatusBgContainer).isShown());
        Walk.finger(ImWalk.row(fans, "Carol").findViewById(R.id.avatar));
        RoomWalk.entered();
        assertEquals(carol.id, RoomWalk.session().getRoomInfo().getRoomId());
    }

    /**
     * Two drawables from the same resource share a ConstantState, so comparing them tells whether
     * the row shows gender_girl without comparing pixels.
     */
    private static boolean female(View row) {
        ImageView gender = row.findViewById(R.id.iv_gender);
        return gender.getDrawable().getConstantState() == gender.getContext().getDrawable(R.mipmap.gender_girl).getConstantState();
    }
}
