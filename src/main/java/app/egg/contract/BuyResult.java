/*
 * Holds three values set by the constructor: a success flag, a text and the store's buy response.
 * Callers read them through the public fields or the matching getters, and nothing checks them, so
 * a null response can be stored.
 */
package app.egg.contract;

import pb.nano.JmStoreExt;

// Result of a buy request, with the store's response.
public class BuyResult {
    public boolean success;
    public String message;
    public JmStoreExt.JmBuyRes buyRes;

    public BuyResult(boolean success, String message, JmStoreExt.JmBuyRes buyRes) {
        this.success = success;
        this.message = message;
        this.buyRes = buyRes;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public JmStoreExt.JmBuyRes getBuyRes() {
        return buyRes;
    }
}
