/*
 * Declares the recharge operations an implementation must provide. Five abstract methods cover
 * opening the recharge screen, fetching the product list, checking a Google purchase by token,
 * submitting the result after consumption and creating an order. Six default methods forward,
 * argument for argument, to those five, so an implementer only has to write the five.
 */
package app.pay;

import android.content.Context;

/**
 * Recharge: the recharge page, the in-app product list, the order and the Google purchase checks.
 * The defaults are the names some callers use for the same calls.
 */
public interface PayManager {

    void checkGoogleOrderByToken(String packageName, String purchaseToken, String productId, long purchaseTime);

    void getConfRechargeIapList(String packageName, String platForm, boolean isAlreadyPurchased);

    void submitGooglePayResultAfterConsumePurchase(String orderId, String token, String googleOrderId,
                                                   String productID, String packageName, int extSource);

    void createRechargeOrder(String packageName, String productId, String orderId, String token, int quantity,
                             float amount, String channel, String currency, float discount);

    void goCharge(Context context);

    /**
     * goRecharge, recharge and showRecharge all reduce to goCharge, so an implementation of
     * goCharge serves all three, while overriding one of them alone makes it behave differently
     * from the others.
     */
    default void goRecharge(Context context) {
        goCharge(context);
    }

    default void recharge(Context context) {
        goCharge(context);
    }

    default void showRecharge(Context context) {
        goCharge(context);
    }

    default void queryConfRechargeIapList(String packageName, String platForm, boolean isAlreadyPurchased) {
        getConfRechargeIapList(packageName, platForm, isAlreadyPurchased);
    }

    default void checkGooglePayOrder(String packageName, String purchaseToken, String productId, long purchaseTime) {
        checkGoogleOrderByToken(packageName, purchaseToken, productId, purchaseTime);
    }

    default void submitGooglePayResult(String orderId, String token, String googleOrderId,
                                       String productID, String packageName, int extSource) {
        submitGooglePayResultAfterConsumePurchase(orderId, token, googleOrderId, productID, packageName, extSource);
    }
}
