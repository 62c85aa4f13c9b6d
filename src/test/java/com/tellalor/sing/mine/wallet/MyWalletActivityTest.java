/*
 * Walks from the me tab to the wallet and checks its balances against the local server. It then
 * exchanges diamonds for coins and checks that both balances change. Two detail views follow: the
 * diamond details, which leave the app for a web page, and the coin records. The server row added
 * first is what makes the wallet entry appear on the me tab, and its balances are credited before
 * the wallet opens.
 */
package com.tellalor.sing.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the me tab's wallet row, the wallet shows the coins and diamonds the server holds;
 * diamonds exchanged for coins change both, the diamond details open the web records page with a
 * token of the server, and the coin details list the exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void diamondsExchangedForCoinsShowInTheWalletAndItsRecords() throws Exception {
        AppServer server = LocalServer.start();
        // The me tab lists this row, whose link leads to the wallet screen.
        server.profiles.addCenterRow("Wallet", "Wallet", "wh://app?path=/mine/wallet");
        Activity hall = Walk.signIn(server, "500000041", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000041")).id;
        // From the balances checked below, this credits 1,234,567 coins and 250 diamonds.
        server.assets.credit(uid, 1234567, 250);
        JMInfoFragmentTest.row(JMInfoFragmentTest.meTab(hall), "Wallet").performClick();
        MyWalletActivity wallet = Walk.follow(MyWalletActivity.class);
        TextView gold = wallet.findViewById(R.id.goldCoinBalanceTV);
        // The coins are shown grouped with commas.
        assertTrue(LocalServer.await(() -> "1,234,567".contentEquals(gold.getText())));
        assertEquals("250", ((TextView) wallet.findViewById(R.id.diamondBalanceTV)).getText().toString());

        Walk.tap(wallet, R.id.exchangeBtn);
        MyDiamondActivity exchange = Walk.follow(MyDiamondActivity.class);
        ((EditText) exchange.findViewById(R.id.diamondAmountET)).setText("100");
        Walk.tap(exchange, R.id.exchangeBtn);
        TextView diamonds = exchange.findViewById(R.id.diamondBalanceTV);
        // 250 diamonds less the 100 exchanged leaves 150.
        assertTrue(LocalServer.await(() -> "150".contentEquals(diamonds.getText())));
        // 1,234,567 + 100 = 1,234,667, so one diamond gives one coin here.
        assertEquals(1234667, server.gifts.gold(uid));
        // the diamond details: the web records page, with the token the server handed out
        Walk.tap(exchange, R.id.tvMore);
        // Peeks rather than takes while polling, so the intent is still there to be read on the
        // next line.
        assertTrue(LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, details.getAction());
        // The records page is served by the local server on its HTTP port, with the server's token
        // after abc=.
        assertTrue(details.getDataString().startsWith("http://127.0.0.1:" + server.httpPort() + "/h5/records.html?abc="));

        Walk.tap(wallet, R.id.llDetailGold);
        GoldRecordActivity records = Walk.follow(GoldRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.goldRecordRV);
        // Two records are expected, the credit and the exchange; the child count makes sure the
        // rows are laid out before one is read.
        assertTrue(LocalServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0));
        View newest = list.getChildAt(0);
        // The first row is the newest, the exchange of 100.
        assertEquals("+100", ((TextView) newest.findViewById(R.id.amountTV)).getText().toString());
    }
}
