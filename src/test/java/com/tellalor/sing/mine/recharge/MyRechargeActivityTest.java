package com.tellalor.sing.mine.recharge;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tellalor.sing.biilling.BillingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J40: Play answers the purchase unpaid (pending): nothing is consumed nor submitted for coins,
 * and the recharge is not held as a payment in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRechargeActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anUnpaidPurchaseGrantsNothing() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idle();
        MyRechargeActivity recharge = Robolectric.buildActivity(MyRechargeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.tellalor.sing\",\"productId\":\"coins_100\","
                + "\"purchaseTime\":1,\"purchaseState\":4,\"purchaseToken\":\"unpaid-token\","
                + "\"obfuscatedAccountId\":\"100040\",\"obfuscatedProfileId\":\"order-1\"}", "signature"));
        BillingManager.INSTANCE.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BillingManager.INSTANCE.hasPendingPurchase());
        assertFalse(recharge.presenter.isRechargeUnderProcessing());
    }
}
