/*
 * Wraps one protobuf gift config item and adds client-side state: icon and animation URLs,
 * activity mark URLs, page and index position, selection, due time, availability and how the gift
 * is obtained. Most getters read straight through to the config item. Objects made with the no-arg
 * constructor have no item, so only the locally held fields can be read from them. The config
 * constructor also decodes notice data for items of type 11, and getNoticeData exposes the result.
 */
package com.tellalor.sing.service.gift.data;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import pb.nano.JmGiftExt;

public class JMGiftsBean {

    /**
     * Values for the public mGiftType field, which starts as GIFT_TYPE_NORMAL. That field is
     * separate from getGifType, which reads giftType from the config item.
     */
    public static final int GIFT_TYPE_NORMAL = 0;//普通礼物
    public static final int GIFT_TYPE_EXCLUSIVE = 1;
    public static final int GIFT_TYPE_VIP = 2;


    private JmGiftExt.JmGiftConfigItem mGiftConfigItem;
    private String mGiftIcon;
    private String mSmallAnimUrl;
    private String mMutAnimationUrl;
    private String mActivtMarkUrl;
    private String mActivtMarkTwoUrl;
    private long dueTime;

    private int mPage;
    private int mIndex;
    private boolean mIsSelect;
    public int mGiftType = GIFT_TYPE_NORMAL;
    private String mGetWay;
    /**
     * New beans count as available until setAvailable(false) is called.
     */
    private boolean isAvailable = true;

    /**
     * Set only by the config constructor. It stays null unless the item's type is 11 and its
     * extraData parses.
     */
    private JmGiftExt.JmGiftExtraNotice mNoticeData;

    public JMGiftsBean() {

    }

    /**
     * giftConfigItem must not be null, since its type is read immediately.
     */
    public JMGiftsBean(JmGiftExt.JmGiftConfigItem giftConfigItem) {
        mGiftConfigItem = giftConfigItem;

        // type 11 carries notice data in extraData
        if (mGiftConfigItem.type == 11) {
            try {
                // If the bytes don't parse, the stack trace is printed and mNoticeData stays null,
                // so construction still succeeds.
                mNoticeData = JmGiftExt.JmGiftExtraNotice.parseFrom(giftConfigItem.extraData);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public long getDuration() {
        return mGiftConfigItem.duration;
    }

    public int getGiftId() {
        return mGiftConfigItem.giftId;
    }

    /**
     * Reads the config's giftType, which differs from getType (the config's type) and from the
     * public mGiftType field.
     */
    public int getGifType() {
        return mGiftConfigItem.giftType;
    }

    public int getPrice() {
        return mGiftConfigItem.price;
    }

    public int getTransfer() {
        return mGiftConfigItem.transfer;
    }

    public int getDynamic() {
        return mGiftConfigItem.dynamic;
    }

    public String getName() {
        return mGiftConfigItem.name;
    }

    public String getVersion() {
        return mGiftConfigItem.version;
    }

    public String getGiftDescription() {
        return mGiftConfigItem.giftDescription;
    }

    public int getGiftWealthLevel() {
        return mGiftConfigItem.giftWealthLevel;
    }

    public int getClassifyId() {
        return mGiftConfigItem.classify;
    }

    public int getGiftUserVip() {
        return mGiftConfigItem.giftUserVip;
    }

    public String getGiftIcon() {
        return mGiftIcon;
    }

    public String getSmallAnimUrl() {
        return mSmallAnimUrl;
    }

    public String getMutAnimationUrl() {
        return mMutAnimationUrl;
    }

    public String getActivtMarkUrl() {
        return mActivtMarkUrl;
    }

    public String getActivtMarkTwoUrl() {
        return mActivtMarkTwoUrl;
    }

    public int getPage() {
        return mPage;
    }

    public int getIndex() {
        return mIndex;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public String getGetWay() {
        return mGetWay;
    }

    public int getRoomPattern() {
        return mGiftConfigItem.roomPattron;
    }

    public int getBoxCountDown() {
        return mGiftConfigItem.boxCountdown;
    }

    public boolean isWeekGift() {
        return mGiftConfigItem.isWeekGift;
    }

    public boolean getIsMaskOn() {
        return mGiftConfigItem.isMaskOn;
    }

    public boolean showInRoom() {
        return mGiftConfigItem.showInRoom;
    }

    public int getCategoryId() {
        return mGiftConfigItem.categoryId;
    }

    public int getGiftActId() {
        return mGiftConfigItem.giftActId;
    }

    public int getGiftDetail() {
        return mGiftConfigItem.giftDetail;
    }

    public int getType() {
        return mGiftConfigItem.type;
    }

    /**
     * Returns the same config instance the bean wraps, so changes made through it alter what every
     * getter here returns.
     */
    public JmGiftExt.JmGiftConfigItem getGiftConfigItem() {
        return mGiftConfigItem;
    }

    public void setGiftIcon(String giftIcon) {
        this.mGiftIcon = giftIcon;
    }

    public void setSmallAnimUrl(String smallAnimUrl) {
        this.mSmallAnimUrl = smallAnimUrl;
    }

    public void setMutAnimationUrl(String mutAnimationPath) {
        this.mMutAnimationUrl = mutAnimationPath;
    }

    public void setActivtMarkUrl(String activtMark) {
        this.mActivtMarkUrl = activtMark;
    }

    public void setActivtMarkTwoUrl(String activtMarkTwo) {
        this.mActivtMarkTwoUrl = activtMarkTwo;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setSelect(boolean select) {
        mIsSelect = select;
    }

    public void setGetWay(String getWay) {
        mGetWay = getWay;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * True only when the config's room pattern equals 4.
     */
    public boolean isGameGift() {
        return getRoomPattern() == 4;
    }

    @Nullable
    public JmGiftExt.JmGiftExtraNotice getNoticeData() {
        return mNoticeData;
    }
}
