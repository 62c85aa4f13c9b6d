/*
 * Runs one end-to-end flow against a local server. Alice is created with a room on the server, and
 * Bob signs in through the app. Bob searches for Alice, follows her from her profile, and then
 * opens the hall's follow tab. The same server instance backs every screen, so the follow made on
 * the profile is what the follow tab later reads. Each step waits with LocalServer.await for the
 * server's answer to reach the views before the next tap, because the screens fill in
 * asynchronously.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.hall.search.JKSearchActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * A user found by search is followed from the profile's follow button; back on the hall, the
 * follow tab lists that user's room.
 */
@RunWith(RobolectricTestRunner.class)
public class JYHallFollowPageFragmentTest {

    @After
    public void stopKoin() {
        // Koin's global context stays started after the app under test starts it, so it is stopped
        // after each test; otherwise the next test's app start would meet an already started
        // context.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theFollowTabListsTheRoomOfAUserFollowedFromTheProfile() throws Exception {
        AppServer server = LocalServer.start();
        try {
            // The phone differs from Bob's (500000092), so the two are separate accounts, and
            // Alice's nickname is what the search matches.
            Accounts.User alice = server.accounts.create(Accounts.phoneKey(966, "500000091"));
            alice.nickname = "Alice";
            server.home.createRoom(alice.id, "Alice's party", "");
            // Walk.signIn hands back the activity it lands on, which here is the hall.
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000092", "Bob");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the toolbar takes a click a second
            Walk.tap(hall, R.id.iv_search_btn);
            JKSearchActivity search = Walk.follow(JKSearchActivity.class);
            ((EditText) search.findViewById(R.id.search_content)).setText("Alice");
            Walk.tap(search, R.id.start_search);
            RecyclerView found = search.findViewById(R.id.search_list);
            // Results come from the server, so the test polls until the first row exists and has
            // its name view bound.
            assertTrue(LocalServer.await(() -> found.getChildCount() > 0
                    && found.getChildAt(0).findViewById(R.id.tv_search_item_name) != null));
            found.getChildAt(0).performClick();
            // Walk.follow picks up the activity the click started.
            JMMyUserinfoActivity profile = Walk.follow(JMMyUserinfoActivity.class);
            ImageView follow = profile.findViewById(R.id.user_zone_follow_iv);
            // the button shows the server's relation (GetFriendRel): not followed yet; it acts once the profile is in
            TextView name = profile.findViewById(R.id.zone_player_name_tv);
            // icon returns the resource the drawable was created from, so this checks the exact
            // not-followed image.
            assertTrue(LocalServer.await(() -> icon(follow) == R.mipmap.ic_user_zone_follow && name.getText().toString().contains("Alice")));

            // Another second passes before the follow tap, just as before the toolbar tap.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Walk.tap(profile, R.id.user_zone_follow_ll);
            // The image turns to the followed one only after the server accepts the follow.
            assertTrue(LocalServer.await(() -> icon(follow) == R.mipmap.ic_user_zone_followed));
            // Finishing the profile and search screens brings the hall back on top before its tab
            // is tapped.
            profile.finish();
            search.finish();
            Walk.tap(hall, R.id.ll_hall_follow);
            // The fragment is looked up by the tag the hall uses for its follow page.
            View page = hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.FOLLOW).getView();
            // the tab's page (and its list) comes with the server's navigation of the follow hall
            assertTrue(LocalServer.await(() -> page.findViewById(R.id.recycler_view) != null
                    && ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount() == 1));
            RecyclerView rooms = page.findViewById(R.id.recycler_view);
            // Exactly one row was awaited, so row 0 is Alice's room.
            assertEquals("Alice's party", ((TextView) rooms.getChildAt(0).findViewById(R.id.hall_card_room_tv)).getText().toString());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    /**
     * With no drawable this gives 0, which matches no mipmap id, so an await keeps polling until
     * an image is set.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
