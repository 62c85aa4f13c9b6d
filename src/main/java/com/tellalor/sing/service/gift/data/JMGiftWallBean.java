/*
 * Pairs a gift id with an amount in plain int fields. Any value, including zero or negatives, is
 * stored as given.
 */
package com.tellalor.sing.service.gift.data;

public class JMGiftWallBean {
    private int mGiftId;
    private int mAmount;

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int mAmount) {
        this.mAmount = mAmount;
    }
}
