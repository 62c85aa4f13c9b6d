package com.tellalor.sing.app.hall.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.hall.rank.gift.secondLevel.JKRankGiftSecondLevelActivity;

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
import router.Router;

/**
 * The hall's rank tab (and the rank screen of the ent page's rank button) shows the wealth
 * rank (gold of the gifts sent) and the charm rank (gold of the gifts received), from the presents
 * the server holds; a gift's rank page lists who sent the most of that gift, and the user's own place.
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

    @Test
    public void theGiftRankPageListsTheGiftsSendersAndMyPlace() throws Exception {
        AppServer server = LocalServer.start();
        try {
            server.gifts.sell(7, "Rose", 10);
            Accounts.User alice = server.accounts.create(Accounts.phoneKey(966, "500000124"));
            alice.nickname = "Alice";
            Accounts.User carol = server.accounts.create(Accounts.phoneKey(966, "500000125"));
            carol.nickname = "Carol";
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000126", "Me");
            Accounts.User me = server.accounts.byPhone(Accounts.phoneKey(966, "500000126"));
            server.gifts.presented(alice.id, carol.id, 7, 5, 50);
            server.gifts.presented(me.id, carol.id, 7, 2, 20);
            server.gifts.presented(carol.id, alice.id, 8, 9, 90); // another gift
            // a gift rank row (JMGiftRankAdapter) opens the page by its route with the gift's id and name
            // (from the hall: the router keeps the context of the suite's first test)
            Router.getInstance().build("/hall/RankGiftSecondLevelActivity").withString("giftid", "7").withString("giftname", "Rose").navigation(hall);
            JKRankGiftSecondLevelActivity page = Walk.follow(JKRankGiftSecondLevelActivity.class);
            assertTrue(LocalServer.await(() -> "Me".contentEquals(page.nameText.getText())));
            assertEquals(page.getString(R.string.star_myrank) + " 2", page.msgText.getText().toString());
            assertEquals("x 2", page.giftNumText.getText().toString());
            assertEquals("Alice", top(page.findViewById(R.id.rlv_recyclerview)));
            assertEquals("Me", ((TextView) page.findViewById(R.id.rank_two).findViewById(R.id.name_text)).getText().toString());
            assertFalse(page.findViewById(R.id.rank_three).isShown());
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
