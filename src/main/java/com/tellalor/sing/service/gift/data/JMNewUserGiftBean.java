/*
 * Carries one gift's description, id, image, name and count, plus an int newUserGift value,
 * through plain getters and setters. There is no validation, and unset fields keep Java's defaults
 * of 0 or null.
 */
package com.tellalor.sing.service.gift.data;

public class JMNewUserGiftBean {

    private String mDescription;
    private int mGiftId;
    private String mGiftImage;
    private String mGiftName;
    private int mGiftNum;
    /**
     * Kept as an int; nothing here gives its values any meaning, so any int round-trips unchanged.
     */
    private int mNewUserGift;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int giftId) {
        this.mGiftId = giftId;
    }

    public String getGiftImage() {
        return mGiftImage;
    }

    public void setGiftImage(String giftImage) {
        this.mGiftImage = giftImage;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String giftName) {
        this.mGiftName = giftName;
    }

    public int getGiftNum() {
        return mGiftNum;
    }

    public void setGiftNum(int giftNum) {
        this.mGiftNum = giftNum;
    }

    public int getNewUserGift() {
        return mNewUserGift;
    }

    public void setNewUserGift(int newUserGift) {
        this.mNewUserGift = newUserGift;
    }

}
