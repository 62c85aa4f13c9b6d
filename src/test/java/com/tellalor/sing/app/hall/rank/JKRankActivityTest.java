package com.tellalor.sing.app.hall.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.hall.JYHallActivity;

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
 * J11: the hall's rank tab (and the rank screen of the ent page's rank button) shows the wealth
 * rank (gold of the gifts sent) and the charm rank (gold of the gifts received), from the presents
 * the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class JKRankActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRankTabRanksWhoGaveAndWhoGotTheMostGold() throws Exception {
        AppServer server = LocalServer.start();
        try {
            Accounts.User alice = server.accounts.create(Accounts.phoneKey(966, "500000121"));
            alice.nickname = "Alice";
            Accounts.User carol = server.accounts.create(Accounts.phoneKey(966, "500000122"));
            carol.nickname = "Carol";
            server.gifts.presented(alice.id, carol.id, 3, 2, 200);
            server.gifts.presented(carol.id, alice.id, 3, 1, 100);
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000123", "Me");
            // the ent page's toolbar opens the rank screen
            assertTrue(LocalServer.await(() -> hall.findViewById(R.id.iv_ranking_btn) != null));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the toolbar takes a click a second
            Walk.tap(hall, R.id.iv_ranking_btn);
            JKRankActivity screen = Walk.follow(JKRankActivity.class);
            assertEquals("Alice", top(((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0)));
            screen.finish();
            Walk.tap(hall, R.id.ll_hall_rank);

            View ranks = hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.RANK).getView();
            ViewPager pages = ranks.findViewById(R.id.viewpager);
            assertEquals("Alice", top(pages.getChildAt(0)));
            Walk.tapText(ranks, hall.getString(R.string.charm_total));
            assertEquals(1, pages.getCurrentItem());
            assertEquals("Carol", top(pages.getChildAt(1)));
        } finally {
            server.stop();
        }
    }

    /** The name at the top of the rank page. */
    private static String top(View page) throws InterruptedException {
        View first = page.findViewById(R.id.rank_one);
        assertTrue(LocalServer.await(() -> first.isShown() && ((TextView) first.findViewById(R.id.name_text)).length() > 0));
        return ((TextView) first.findViewById(R.id.name_text)).getText().toString();
    }
}
