package com.tellalor.sing.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.bean.JMHallBroadCastFriend;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBCScrollAdapter;
import com.tellalor.sing.app.hall.hall.makefriend.JMHallFriendDialog;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog;
import com.tellalor.sing.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * Signed in, the hall shows the server's tabs and, on its first, the banner the operator put
 * up, whose tap opens its route, over the rooms there are; a tap on a room's card enters that
 * room, where the broadcast-friend button shows the hall's friend dialog;
 * back on the hall, the follow tab lists the room visited, and the party page's tab with two
 * sub-tabs shows each sub-tab with its rooms, but not the room of a user he blocks. The bottom
 * tabs, named as the server sets them, stand at the foot of the screen under the hall's pages.
 * Exact alarms not allowed (Android 14's default), the hall asks for them: a user who leaves the
 * app with the prompt shown comes back to that one prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class JYHallActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theHallListsTheRoomsAndACardEntersItsRoom() throws Exception {
        AppServer server = LocalServer.start();
        try {
            Accounts.User alice = server.accounts.create(Accounts.phoneKey(966, "500000081"));
            alice.nickname = "Alice";
            server.home.createRoom(alice.id, "Alice's party", "");
            server.home.addBanner("banner/wallet.png", "wh://app?path=/mine/wallet");
            // the operator's tab with two sub-tabs, Carol's room (made later) in the second
            Accounts.User carol = server.accounts.create(Accounts.phoneKey(966, "500000083"));
            carol.nickname = "Carol";
            server.home.addToSubTab("Countries", "Egypt", alice.id);
            server.home.addToSubTab("Countries", "Iraq", carol.id);
            // Dave, whom Bob blocks, has a room (made later) in the first sub-tab
            Accounts.User dave = server.accounts.create(Accounts.phoneKey(966, "500000084"));
            dave.nickname = "Dave";
            server.home.addToSubTab("Countries", "Egypt", dave.id);
            Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "500000082"));
            server.friends.oper(bob.id, dave.id, 3);
            Activity hall = Walk.signIn(server, "500000082", "Bob");

            ViewPager tabs = hall.findViewById(R.id.hall_view_pager);
            // the tabs, their pages and the rooms come with the server's answers
            assertTrue(LocalServer.await(() -> hall.findViewById(R.id.recycler_view) != null
                    && ((RecyclerView) hall.findViewById(R.id.recycler_view)).getChildCount() == 2));
            assertEquals("Hot", tabs.getAdapter().getPageTitle(0));
            assertEquals("Games", tabs.getAdapter().getPageTitle(1));
            RecyclerView rooms = hall.findViewById(R.id.recycler_view);
            TextView name = rooms.getChildAt(1).findViewById(R.id.hall_card_room_tv);
            assertEquals("Alice's party", name.getText().toString());
            // the bottom tabs, named as the server sets them, stand at the foot of the screen under the hall's pages
            TextView messages = hall.findViewById(R.id.tv_hall_msg);
            assertTrue(LocalServer.await(() -> "Message".contentEquals(messages.getText())));
            View bar = hall.findViewById(R.id.hbv_parent);
            View content = hall.findViewById(R.id.flt_content_container);
            int[] barAt = new int[2];
            int[] contentAt = new int[2];
            bar.getLocationInWindow(barAt);
            content.getLocationInWindow(contentAt);
            assertTrue(barAt[1] >= contentAt[1] + content.getHeight());
            assertEquals(hall.getWindow().getDecorView().getHeight(), barAt[1] + bar.getHeight());

            // the banner's page (in its ViewPager2's list) opens the banner's route: the wallet
            ViewGroup pager = (ViewGroup) ((ViewGroup) rooms.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            assertTrue(LocalServer.await(() -> pages.getChildCount() == 1));
            assertTrue(pages.getChildAt(0).performClick());
            Walk.follow(MyWalletActivity.class).finish();

            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the cards take a click a second
            rooms.getChildAt(1).performClick();
            JMRoomActivity room = Walk.follow(JMRoomActivity.class);
            TextView owner = room.findViewById(R.id.tv_owner_name);
            assertTrue(LocalServer.await(() -> "Alice".contentEquals(owner.getText())));
            // the room's broadcast-friend button shows the hall's friend dialog
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Walk.tap(room, R.id.btnBroadcast);
            assertTrue(room.getSupportFragmentManager().findFragmentByTag("friendDialog") instanceof JMHallFriendDialog);

            // back on the hall, the follow tab lists the room among those visited
            room.finish();
            Walk.tap(hall, R.id.ll_hall_follow);
            View page = ((JYHallActivity) hall).getSupportFragmentManager().findFragmentByTag(JYHallActivity.FOLLOW).getView();
            assertTrue(LocalServer.await(() -> page.findViewById(R.id.recycler_view) != null
                    && ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount() == 1));
            RecyclerView visited = page.findViewById(R.id.recycler_view);
            assertEquals("Alice's party", ((TextView) visited.getChildAt(0).findViewById(R.id.hall_card_room_tv)).getText().toString());

            // the party page's tab with sub-tabs shows them, each sub-tab with its rooms
            server.home.createRoom(carol.id, "Carol's songs", "");
            server.home.createRoom(dave.id, "Dave's show", "");
            Walk.tap(hall, R.id.ll_hall_ent);
            Walk.tapText(hall.getWindow().getDecorView(), "Countries");
            assertTrue(LocalServer.await(() -> hall.findViewById(R.id.hall_sub_nav_viewpager) != null));
            ViewPager subTabs = hall.findViewById(R.id.hall_sub_nav_viewpager);
            assertTrue(LocalServer.await(() -> RoomWalk.hasText(shownPage(subTabs), "Alice's party")));
            assertFalse(RoomWalk.hasText(shownPage(subTabs), "Carol's songs"));
            assertFalse(RoomWalk.hasText(shownPage(subTabs), "Dave's show"));
            Walk.tapText(hall.findViewById(R.id.hall_sub_nav_indicate), "Iraq");
            assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return RoomWalk.hasText(shownPage(subTabs), "Carol's songs"); }));
            assertFalse(RoomWalk.hasText(shownPage(subTabs), "Alice's party"));

            // the alarm prompt: he leaves the app with it shown and comes back to the one prompt
            assertEquals(1, alarmPrompts());
            Instrumentation phone = InstrumentationRegistry.getInstrumentation();
            phone.callActivityOnPause(hall);
            phone.callActivityOnStop(hall);
            phone.callActivityOnRestart(hall);
            phone.callActivityOnStart(hall);
            phone.callActivityOnResume(hall);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, alarmPrompts());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCardRowAddedToItsListIsReportedAsInserted() {
        JSCardItemBCScrollAdapter adapter = new JSCardItemBCScrollAdapter(RuntimeEnvironment.getApplication());
        List<String> reported = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                reported.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                reported.add("changed " + start + "+" + count);
            }
        });
        adapter.add(new JMHallBroadCastFriend());
        adapter.addAll(Arrays.asList(new JMHallBroadCastFriend(), new JMHallBroadCastFriend()));
        adapter.addAll(1, Arrays.asList(new JMHallBroadCastFriend()));
        assertEquals(Arrays.asList("inserted 0+1", "inserted 1+2", "inserted 1+1"), reported);
    }

    private static long alarmPrompts() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof NormalTipDialog && dialog.isShowing()).count();
    }

    /** The pager's current page (a pager lays its pages out side by side, a page a width). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }
}
