package com.tellalor.sing.mine.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.dravivo.common.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tellalor.sing.app.activitys.RechargeRewardDialog;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.biilling.BillingManager;
import com.tellalor.sing.mine.wallet.AllRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmActivityExt;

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

    /**
     * The reward dialog of a recharge activity (MVPBaseActivity shows it on the server's activity
     * change) lists its gifts still after the screen is recreated (a rotation). Built directly: a
     * second walk in this JVM gets no main-thread bus deliveries, the activity change among them.
     */
    @Test
    public void theRewardDialogKeepsItsGiftListOnRecreation() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        JmActivityExt.JmActGift gift = new JmActivityExt.JmActGift();
        gift.nick = "Rose";
        gift.giftNum = 1;
        RechargeRewardDialog.newInstance(new ArrayList<>(List.of(gift))).show(screen.get().getSupportFragmentManager(), "RechargeRewardDialog");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RechargeRewardDialog again = (RechargeRewardDialog) screen.get().getSupportFragmentManager().findFragmentByTag("RechargeRewardDialog");
        RecyclerView rewards = again.getRootView().findViewById(R.id.reward_list);
        assertEquals(1, rewards.getAdapter().getItemCount());
    }
}
