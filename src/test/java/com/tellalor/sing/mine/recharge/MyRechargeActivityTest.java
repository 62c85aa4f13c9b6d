package com.tellalor.sing.mine.recharge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.dravivo.common.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.biilling.BillingManager;
import com.tellalor.sing.mine.wallet.AllRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the me tab, the recharge screen lists the products the server offers and asks Play
 * Billing for them; Play Billing answers that it is not available here, so nothing is bought and
 * the gold stays as it was; its records list the user's recharges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyRechargeActivityTest.ShadowPlayServices.class)
public class MyRechargeActivityTest {

    /** A device with Google Play services, which Robolectric's host doesn't have. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            return 0;
        }
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aRechargeStopsAtPlayBillingsAnswer() throws Exception {
        AppServer server = LocalServer.start();
        server.recharge.offer(RuntimeEnvironment.getApplication().getPackageName(), "android", "coins_100", "100 coins", 0.99f, 100);
        long uid = server.accounts.create(Accounts.phoneKey(966, "500000040")).id;
        server.gifts.recharge(uid, 1234);
        server.profiles.addCenterRow("TopUp", "Top up", "wh://app?path=/mine/recharge");
        Activity hall = Walk.signIn(server, "500000040", "Payer");
        JMInfoFragmentTest.row(JMInfoFragmentTest.meTab(hall), "Top up").performClick();
        Activity recharge = Walk.follow(MyRechargeActivity.class);
        // the gold the server holds for the user (its answer to the app's assets query)
        TextView balance = recharge.findViewById(R.id.tvBalance);
        assertTrue(LocalServer.await(() -> "1,234".contentEquals(balance.getText())));

        View retry = recharge.findViewById(R.id.retryBtn);
        assertTrue("Play Billing gave no answer", LocalServer.await(() -> retry.getVisibility() == View.VISIBLE));
        // the products the server listed were asked of Play Billing, whose service isn't on this device
        BillingClient billing = BillingManager.INSTANCE.getMBillingClient$sing();
        assertFalse(billing == null || billing.isReady());
        // its failure told (the toast is posted after the retry button shows)
        String failed = recharge.getString(com.tellalor.sing.login.R.string.recharge_failed_and_retry);
        assertTrue(LocalServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(BillingManager.INSTANCE.hasPendingPurchase());

        // the recharge records: the one recharge the server holds
        RoomWalk.click(recharge.findViewById(R.id.tvMore));
        Activity records = Walk.follow(AllRecordActivity.class);
        assertTrue(LocalServer.await(() -> RoomWalk.hasText(records.findViewById(R.id.goldRecordRV), "Recharge")));
    }
}
