/*
 * Sets up a local server with two goods priced 60 and 500 and a buyer holding 100 gold, signs in
 * and reaches the mall through the me tab's shop row, then presses buy on rows through buy. Each
 * purchase is checked twice: on screen (toast, owned label, gold shown) and on the server's store
 * records.
 */
package com.tellalor.sing.app.user.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the me tab, a user opens the mall, which lists the goods on sale; one that costs more
 * than the gold held is refused, one within it is bought, and the mall shows it owned and the gold
 * left.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMallActivityTest {

    /**
     * Koin keeps one global context, so stopping it after each test lets the next test start its
     * own.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aUserBuysWhatTheGoldAllows() throws Exception {
        AppServer server = LocalServer.start();
        // 60 fits in the buyer's 100 gold and 500 does not, so one buy is refused and one
        // succeeds.
        server.store.sell(2001, 2001, "Rose", 60);
        server.store.sell(2002, 2002, "Castle", 500);
        Accounts.User buyer = server.accounts.create(Accounts.phoneKey(966, "500000060"));
        server.assets.credit(buyer.id, 100, 0);
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "500000060", "Buyer");
        Walk.tap(hall, R.id.ll_hall_info);
        hall.getSupportFragmentManager().findFragmentByTag("person").requireView()
                .findViewById(R.id.ll_user_info_shop).performClick();
        UserMallActivity mall = Walk.follow(UserMallActivity.class);

        RecyclerView goods = mall.findViewById(R.id.mallGoodsRV);
        TextView gold = mall.findViewById(R.id.mallGoldTV);
        // Waits until both rows are bound and the balance has loaded, since the buy calls below
        // index rows by child position.
        assertTrue("the mall shows no goods", LocalServer.await(() -> goods.getChildCount() == 2 && "100".contentEquals(gold.getText())));

        buy(goods, 1);
        assertTrue(ShadowToast.showedToast(mall.getString(R.string.ToastPrompt_CoinNotEnough)));
        // The refusal must leave the server untouched, not just show a toast.
        assertEquals(0, server.store.owned(buyer.id, 2002));

        buy(goods, 0);
        String ownedOne = mall.getString(R.string.user_mall_owned, 1);
        // The gold shown drops from 100 to 40, the price of 60 taken off.
        assertTrue("the bought goods is not shown owned", LocalServer.await(() ->
                ownedOne.contentEquals(((TextView) goods.getChildAt(0).findViewById(R.id.mallGoodsOwnedTV)).getText())
                        && "40".contentEquals(gold.getText())));
        assertEquals(1, server.store.owned(buyer.id, 2001));
    }

    private static void buy(RecyclerView goods, int row) {
        View button = goods.getChildAt(row).findViewById(R.id.mallBuyBtn);
        assertTrue(button.performClick());
        // Drains the main looper so the click's posted work, such as the toast, has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
