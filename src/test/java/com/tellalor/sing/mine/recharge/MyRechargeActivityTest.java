package com.tellalor.sing.mine.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.ActivityUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmActivityExt;

/**
 * From the me tab, the recharge screen lists the products the server offers and asks Play
 * Billing for them; Play Billing answers that it is not available here, so nothing is bought and
 * the gold stays as it was; its records list the user's recharges. After a visit to his room, the
 * reward dialog of the server's activity change keeps listing its gift when the records screen is
 * recreated.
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

        // he visits his room and leaves it (the app watches the server's activities from then on); back on the
        // records, the server's activity change brings its reward dialog, which lists the gift also once the screen
        // is recreated (a rotation)
        Walk.tap(hall, R.id.ll_user_info_self_room);
        Activity room = RoomWalk.entered();
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RoomWalk.frame();
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_room_exit));
        assertTrue(LocalServer.await(room::isFinishing));
        JmActivityExt.JMActivityChange change = new JmActivityExt.JMActivityChange();
        change.myActivity = new JmActivityExt.MyActActive[] {new JmActivityExt.MyActActive()};
        change.myActivity[0].jmActGift = new JmActivityExt.JmActGift[] {new JmActivityExt.JmActGift()};
        change.myActivity[0].jmActGift[0].nick = "Rose";
        server.push(uid, 202102, change);
        assertTrue(LocalServer.await(() -> rewards(records) != null && rewards(records).getAdapter().getItemCount() == 1));
        records.recreate();
        assertTrue(LocalServer.await(() -> ActivityUtils.getTopActivity() != records && rewards(ActivityUtils.getTopActivity()) != null));
        assertEquals(1, rewards(ActivityUtils.getTopActivity()).getAdapter().getItemCount());
    }

    /** The gift list of the reward dialog over this screen, once it shows; else null. */
    private static RecyclerView rewards(Activity screen) {
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("RechargeRewardDialog");
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.reward_list);
    }
}
