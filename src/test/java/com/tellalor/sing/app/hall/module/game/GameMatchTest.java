package com.tellalor.sing.app.hall.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravivo.common.R;
import com.google.android.material.tabs.TabLayout;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * The hall's games tab lists the games the server offers; a game picked shows the rooms playing
 * it, and the match button enters the server's match for it and shows the match dialog, whose cancel
 * leaves the match.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMatchTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPickedGameIsMatchedAndCancelLeavesTheMatch() throws Exception {
        AppServer server = LocalServer.start();
        try {
            server.hall.offerGame("ludo", "Ludo", 25);
            // another user's room, playing Ludo
            ludoNight(server, "500000112");
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000111", "Me");
            ViewPager pages = hall.findViewById(R.id.hall_view_pager);
            // the hall's tabs come with the server's navigation
            assertTrue(LocalServer.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1));
            assertEquals("Games", pages.getAdapter().getPageTitle(1));
            Walk.tapText(hall.getWindow().getDecorView(), "Games"); // the tab's title
            assertEquals(1, pages.getCurrentItem());
            TabLayout games = hall.findViewById(R.id.mHomeGameTabLayout);
            assertTrue(LocalServer.await(() -> games.getTabCount() == 2));
            assertEquals("Ludo", games.getTabAt(1).getText().toString());
            games.getTabAt(1).view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the buttons take a click half a second
            HomeGameFragment page = (HomeGameFragment) hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.YULE)
                    .getChildFragmentManager().getFragments().get(1);
            // the game's page lists the rooms playing it (the pager's page tags are "f" and the position)
            RecyclerView rooms = page.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.mGameRoomRV);
            assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(rooms, "Ludo night") >= 0));
            // its one player of Ludo's four seats
            assertTrue(RoomWalk.rowWithText(rooms, hall.getString(R.string.TeamingUp, "1/4")) >= 0);
            View match = hall.findViewById(R.id.mMatchGameBtn);
            assertTrue(match.isShown());
            match.performClick();

            assertTrue(LocalServer.await(() -> page.getChildFragmentManager().findFragmentByTag("GameMatchDialog") != null));
            GameMatchDialog dialog = (GameMatchDialog) page.getChildFragmentManager().findFragmentByTag("GameMatchDialog");
            assertTrue(LocalServer.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            dialog.getRootView().findViewById(R.id.mCancelBtn).performClick();
            assertTrue(LocalServer.await(() -> page.getChildFragmentManager().findFragmentByTag("GameMatchDialog") == null));
            assertEquals(hall.getString(R.string.ExitMatching), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRoomThatStopsPlayingTheGameLeavesItsListWhenTheListIsShownAgain() throws Exception {
        AppServer server = LocalServer.start();
        try {
            server.hall.offerGame("ludo", "Ludo", 25);
            Client rival = ludoNight(server, "500000114");
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000113", "Me");
            ViewPager pages = hall.findViewById(R.id.hall_view_pager);
            assertTrue(LocalServer.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1));
            Walk.tapText(hall.getWindow().getDecorView(), "Games");
            TabLayout games = hall.findViewById(R.id.mHomeGameTabLayout);
            assertTrue(LocalServer.await(() -> games.getTabCount() == 2));
            games.getTabAt(1).view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            HomeGameFragment page = (HomeGameFragment) hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.YULE)
                    .getChildFragmentManager().getFragments().get(1);
            View ludo = page.getChildFragmentManager().findFragmentByTag("f1").requireView();
            RecyclerView rooms = ludo.findViewById(R.id.mGameRoomRV);
            assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(rooms, "Ludo night") >= 0));

            // the room turns to chatting; the user looks at the other tab and back at Ludo's
            play(rival, 1);
            games.getTabAt(0).view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            games.getTabAt(1).view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View shown = page.getChildFragmentManager().findFragmentByTag("f1").requireView();
            RecyclerView list = shown.findViewById(R.id.mGameRoomRV);
            // no room plays Ludo now: the list is empty and says so
            assertTrue("the room no longer playing Ludo is still listed",
                    LocalServer.await(() -> RoomWalk.rowWithText(list, "Ludo night") < 0));
            assertTrue(shown.findViewById(R.id.mNoGameRoomIV).isShown());
        } finally {
            server.stop();
        }
    }

    /** A rival in his room, "Ludo night", playing Ludo. */
    private static Client ludoNight(AppServer server, String phone) throws Exception {
        Client rival = new Client(server, phone, "Rival");
        JmRoomExt.JmEnterRoomReq enter = new JmRoomExt.JmEnterRoomReq();
        enter.roomId = rival.user.id;
        rival.room("EnterRoom", enter, new JmRoomExt.JmEnterRoomRes());
        play(rival, 25);
        return rival;
    }

    /** The rival's room set to the pattern (25 plays Ludo, 1 is chatting). */
    private static void play(Client rival, int pattern) throws Exception {
        JmRoomExt.JmSetRoomReq set = new JmRoomExt.JmSetRoomReq();
        set.name = "Ludo night";
        set.pattern = pattern;
        rival.room("SetRoom", set, new JmRoomExt.JmSetRoomRes());
    }
}
