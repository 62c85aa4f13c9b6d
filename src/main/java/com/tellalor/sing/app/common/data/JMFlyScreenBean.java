/*
 * Holds the data for one on-screen gift notice: sender, receiver, room, gift and notice text. It
 * can be filled field by field through its setters, or in one step from a gift animation bean,
 * whose values the second constructor copies across. After that, the getters just return what was
 * stored. It is serializable, and every field is a primitive or a String.
 */
package com.tellalor.sing.app.common.data;

import com.tellalor.sing.service.gift.data.JMGiftAnimBean;

import java.io.Serializable;

public class JMFlyScreenBean implements Serializable {

    /**
     * Receiver id; the gift-bean constructor fills this from the receiver id, while receiveId is
     * left to its own setter.
     */
    private long  toId   ;
    private long  receiveId   ;
    private String giftIcon   ;
    /**
     * Filled from the gift bean's specific room id, and kept apart from mRoomId.
     */
    private long  roomCornet   ;
    /**
     * The gift-bean constructor sets this to the same room id it puts in mRoomId.
     */
    private long  sceneId   ;
    private int wealthLevel  ;
    private String giftName   ;
    private String toName   ;
    private int giftNumber   ;
    private String fromName   ;
    private String icon   ;
    private String receive_icon   ;
    private long mRoomId;
    private String mSenderIconUrl;
    private long mSenderId;
    private String mNoticeContent;
    private int mGiftId;
    /**
     * No constructor sets this, so it stays 0 until setType is called.
     */
    private int mType;
    private long mSendTime;
    private int giftPrice;

    /**
     * Leaves every field at its default, 0 or null, for callers that fill it through setters.
     */
    public JMFlyScreenBean() {
    }

    /**
     * Copies each matching value from the gift animation bean through the setters; a null bean
     * leaves every field at its default, as the empty constructor does.
     */
    public JMFlyScreenBean(JMGiftAnimBean giftBean) {
        if (giftBean == null) {
            return;
        }
        // The specific room id goes to roomCornet, while the plain room id fills both mRoomId and
        // sceneId, so a room id of 42 makes getRoomId and getSceneId both return 42.
        setRoomCornet(giftBean.getSpecificRoomId());
        setRoomId(giftBean.getRoomId());
        setSceneId(giftBean.getRoomId());
        setFromName(giftBean.getSenderName());
        setSenderIconUrl(giftBean.getSenderIconUrl());
        setSenderId(giftBean.getSenderId());
        // The receiver's id, name and icon go to toId, toName and receive_icon; receiveId is not
        // set here, so it stays 0.
        setToId(giftBean.getReceiverId());
        setToName(giftBean.getReceiverName());
        setReceive_icon(giftBean.getReceiverIconUrl());
        // icon takes the small animation image url, separate from giftIcon, which takes the gift's
        // icon url.
        setIcon(giftBean.getImgSmallAnimUrl());
        setGiftName(giftBean.getGiftName());
        setGiftIcon(giftBean.getGiftIconUrl());
        setGiftNumber(giftBean.getGiftNum());
        setGiftPrice(giftBean.getPrice());
        setWealthLevel(giftBean.getGiftWealthLevel());
        setNoticeContent(giftBean.getMessage());
        setGiftId(giftBean.getGiftId());
        setSendTime(giftBean.getSendTime());
    }

    public String getFromName() {
        return fromName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public String getIcon() {
        return icon;
    }

    public String getNoticeContent() {
        return mNoticeContent;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public String getReceive_icon() {
        return receive_icon;
    }

    public long getRoomCornet() {
        return roomCornet;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public String getSenderIconUrl() {
        return mSenderIconUrl;
    }

    public long getSenderId() {
        return mSenderId;
    }

    public long getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public int getType() {
        return mType;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.mGiftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNoticeContent(String noticeContent) {
        this.mNoticeContent = noticeContent;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceive_icon(String receive_icon) {
        this.receive_icon = receive_icon;
    }

    public void setRoomCornet(long roomCornet) {
        this.roomCornet = roomCornet;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSendTime(long sendTime) {
        this.mSendTime = sendTime;
    }

    public void setSenderIconUrl(String senderIconUrl) {
        this.mSenderIconUrl = senderIconUrl;
    }

    public void setSenderId(long senderId) {
        this.mSenderId = senderId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * Builds a debug string under the label FlyScreenBean; the notice text, gift id, type, send
     * time and price are left out, and null strings print as null.
     */
    @Override public String toString() {
        return "FlyScreenBean{" +
            "toId=" + toId +
            ", receiveId=" + receiveId +
            ", giftIcon='" + giftIcon + '\'' +
            ", roomCornet=" + roomCornet +
            ", wealthLevel=" + wealthLevel +
            ", sceneId=" + sceneId +
            ", giftName='" + giftName + '\'' +
            ", toName='" + toName + '\'' +
            ", giftNumber=" + giftNumber +
            ", fromName='" + fromName + '\'' +
            ", icon='" + icon + '\'' +
            ", receive_icon='" + receive_icon + '\'' +
            ", mRoomId=" + mRoomId +
            ", mSenderIconUrl='" + mSenderIconUrl + '\'' +
            ", mSenderId=" + mSenderId +
            '}';
    }
}
