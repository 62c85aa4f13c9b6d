/*
 * Holds the data needed to play one gift or effect animation: the gift itself, sender and
 * receiver, room, combo counts, a queue priority, SVGA keys and dynamic parameters. Nearly every
 * member is a plain getter or setter over a private field, with no validation. The only computed
 * values are the timing methods. They add a fixed 3000 ms download allowance to mDuration and
 * measure elapsed time from the start time stored by setTsDownloadWhenShow. Because
 * getLeftDuration reads that start time, callers should set it before asking how much time is
 * left.
 */
package com.tellalor.sing.service.gift.data;

import java.util.HashMap;
import java.util.List;

import pb.nano.JmCommonExt;

public class JMGiftAnimBean {

    /**
     * Values meant for the type field via setType. The class only stores whichever int it is given
     * and never compares it with these constants.
     */
    public static final int TYPE_BIG_GIFT = 1;
    public static final int TYPE_ACT_ANIM = 2;
    /**
     * Values for the priority field, which starts at PRIORITY_GIFT. Nothing here sorts or compares
     * priorities; that order is left to whoever reads getPriority.
     */
    public static final int PRIORITY_GIFT = 1;
    public static final int PRIORITY_ROOM_LEVEL_UPGRADE = 2;
    public static final int PRIORITY_VIP_LEVEL_UPGRADE = 3;
    public static final int PRIORITY_ENTER_ROOM_EFFECT = 4;
    public static final int PRIORITY_ACT_ANIM = 6;
    public static final int PRIORITY_TOP_GIFT = 10;

    /**
     * Milliseconds, because the timing methods compare it with differences of
     * System.currentTimeMillis. It is the grace period before the play clock starts counting down.
     */
    private static final int DOWNLOAD_DURATION = 3000;
    /**
     * combo and comboGold are public and also have accessors. Neither appears in toString.
     */
    public long combo;
    public long comboGold;
    private int type;
    private int mGiftId;
    private String mGiftIconUrl;
    private String mImgSmallAnimUrl;
    private String mMutAnimationPath;
    private long mDuration;
    private String mGiftName;
    private String mGiftDescription;
    private int mPrice;
    private int mGiftType;
    private int mTransfer;
    private int mPage;
    private int mIndex;
    private int mRewardNum;
    private int mDynamic;
    /**
     * Epoch milliseconds when showing began, written only through setTsDownloadWhenShow. While it
     * stays 0, the elapsed time seen by getLeftDuration is the whole current epoch time, so the
     * result drops to 0 for any realistic mDuration.
     */
    private long mStartShowTime = 0;
    private int mGiftWealthLevel;
    private int mSenderCharmLevel;
    private long mSenderId;
    private String mSenderName;
    private int mBoxCountDown;
    private int mBoxId;
    private String mSenderIconUrl;
    private String mReceiverName;
    private long mReceiverId;
    private String mReceiverIconUrl;
    private int mGiftNum;
    private long mRoomId;
    private long mSenderId2;
    private long mRoomId2;
    private String mMessage;
    private boolean mIsRoomGift;
    private int mGiftCategory;
    private boolean mShowMask;

    private String mRoomName;
    private int mAnimBgType;
    private boolean mIsGemAnim;

    private long mSendTime;
    private long mSpecificRoomId;

    /**
     * A bean that never calls setPriority keeps the plain gift priority.
     */
    private int priority = PRIORITY_GIFT;
    private String svgaTextKey;
    private String svgaDynamicImageKey;
    /**
     * Stored by reference in setEffects, so later changes to the caller's list show through
     * getEffects.
     */
    private List<JmCommonExt.JmEffect> effects;
    private int vipLevel;
    private boolean isSenderNewPlayer;
    /**
     * Like effects, the map is kept as the same instance passed to the setter, with no copy.
     */
    private HashMap<String, AnimationParam> animDynamicKeyValues;
    private boolean isAnon;
    private boolean isImGift;
    private boolean gameGift;//是否是游戏内礼物

    public long getDuration() {
        return mDuration;
    }

    /**
     * The longest time the animation may take including the download allowance. For example, an
     * mDuration of 5000 gives 8000.
     */
    public long getTimeoutDuration() {
        return mDuration + DOWNLOAD_DURATION;
    }

    /**
     * Before 3000 ms have passed since mStartShowTime, the full mDuration is returned. After that,
     * each extra millisecond is subtracted, with a floor of 0. With mDuration 5000: at 2000 ms
     * elapsed the result is 5000, at 6000 ms it is 5000-(6000-3000)=2000, and at 9000 ms it is
     * max(0,-1000)=0.
     */
    public long getLeftDuration() {
        long timeout = System.currentTimeMillis() - mStartShowTime;
        if (timeout >= DOWNLOAD_DURATION) {
            return Math.max(0, mDuration - (timeout - DOWNLOAD_DURATION));
        } else {
            return mDuration;
        }
    }

    public int getGiftId() {
        return mGiftId;
    }

    public String getGiftIconUrl() {
        return mGiftIconUrl;
    }

    public String getImgSmallAnimUrl() {
        return mImgSmallAnimUrl;
    }

    public String getMutAnimationPath() {
        return mMutAnimationPath;
    }

    public int getGiftNum() {
        return mGiftNum;
    }

    public int getGiftWealthLevel() {
        return mGiftWealthLevel;
    }

    public long getSenderId() {
        return mSenderId;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public String getSenderIconUrl() {
        return mSenderIconUrl;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public String getReceiverIconUrl() {
        return mReceiverIconUrl;
    }

    /**
     * Returns the show start time that getLeftDuration measures from.
     */
    public long getTsDownloadWhenShow() {
        return mStartShowTime;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getSenderId2() {
        return mSenderId2;
    }

    public long getRoomId2() {
        return mRoomId2;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isRoomGift() {
        return mIsRoomGift;
    }

    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 动画背景类型
     */
    public int getAnimBgType() {
        return mAnimBgType;
    }

    public void setAnimBgType(int animBgType) {
        this.mAnimBgType = animBgType;
    }

    public long getSpecificRoomId() {
        return mSpecificRoomId;
    }

    public boolean isGemAnim() {
        return mIsGemAnim;
    }

    public void setIsGemAnim(boolean isGemAnim) {
        mIsGemAnim = isGemAnim;
    }

    public boolean getShowMask() {
        return mShowMask;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSvgaTextKey() {
        return svgaTextKey;
    }

    public void setSvgaTextKey(String svgaTextKey) {
        this.svgaTextKey = svgaTextKey;
    }

    public String getSvgaDynamicImageKey() {
        return svgaDynamicImageKey;
    }

    public void setSvgaDynamicImageKey(String svgaDynamicImageKey) {
        this.svgaDynamicImageKey = svgaDynamicImageKey;
    }

    public void setEffects(List<JmCommonExt.JmEffect> effectList) {
        this.effects = effectList;
    }

    public List<JmCommonExt.JmEffect> getEffects() {
        return effects;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isSenderNewPlayer() {
        return isSenderNewPlayer;
    }

    public void setSenderNewPlayer(boolean senderNewPlayer) {
        isSenderNewPlayer = senderNewPlayer;
    }

    public int getSenderCharmLevel() {
        return mSenderCharmLevel;
    }

    public int getBoxId() {
        return mBoxId;
    }

    public int getBoxCountDown() {
        return mBoxCountDown;
    }

    public void setBoxId(int boxId) {
        mBoxId = boxId;
    }

    public void setBoxCountDown(int countDown) {
        mBoxCountDown = countDown;
    }

    public void setSenderCharmLevel(int senderCharmLevel) {
        this.mSenderCharmLevel = senderCharmLevel;
    }

    public HashMap<String, AnimationParam> getAnimDynamicKeyValues() {
        return animDynamicKeyValues;
    }

    public void setAnimDynamicKeyValues(HashMap<String, AnimationParam> animDynamicKeyValues) {
        this.animDynamicKeyValues = animDynamicKeyValues;
    }

    public boolean isAnon() {
        return isAnon;
    }

    public void setAnon(boolean anon) {
        isAnon = anon;
    }

    /**
     * Reads the same field as getGiftId; setmGiftId and setGiftId both write it.
     */
    public int getmGiftId() {
        return mGiftId;
    }

    public void setmGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public String getGiftDescription() {
        return mGiftDescription;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getGiftType() {
        return mGiftType;
    }

    public int getTransfer() {
        return mTransfer;
    }

    public int getPage() {
        return mPage;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getRewardNum() {
        return mRewardNum;
    }

    public int getDynamic() {
        return mDynamic;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public void setGiftIconUrl(String mGiftIconUrl) {
        this.mGiftIconUrl = mGiftIconUrl;
    }

    public void setImgSmallAnimUrl(String mImgSmallAnimUrl) {
        this.mImgSmallAnimUrl = mImgSmallAnimUrl;
    }

    public void setMutAnimationPath(String mMutAnimationPath) {
        this.mMutAnimationPath = mMutAnimationPath;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public void setGiftDescription(String mGiftDescription) {
        this.mGiftDescription = mGiftDescription;
    }

    public void setPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    public void setGiftType(int mGiftType) {
        this.mGiftType = mGiftType;
    }

    public void setTransfer(int mTransfer) {
        this.mTransfer = mTransfer;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public void setRewardNum(int mRewardNum) {
        this.mRewardNum = mRewardNum;
    }

    public void setDynamic(int mDynamic) {
        this.mDynamic = mDynamic;
    }

    public void setGiftWealthLevel(int mGiftWealthLevel) {
        this.mGiftWealthLevel = mGiftWealthLevel;
    }

    public void setSenderId(long mSenderId) {
        this.mSenderId = mSenderId;
    }

    public void setSenderName(String mSenderName) {
        this.mSenderName = mSenderName;
    }

    public void setSenderIconUrl(String mSenderIconUrl) {
        this.mSenderIconUrl = mSenderIconUrl;
    }

    public void setReceiverName(String mReceiverName) {
        this.mReceiverName = mReceiverName;
    }

    public void setReceiverId(long mReceiverId) {
        this.mReceiverId = mReceiverId;
    }

    public void setReceiverIconUrl(String mReceiverIconUrl) {
        this.mReceiverIconUrl = mReceiverIconUrl;
    }

    /**
     * Stores the start instant used by getLeftDuration; the parameter lands in mStartShowTime.
     */
    public void setTsDownloadWhenShow(long mStartFetchTime) {
        this.mStartShowTime = mStartFetchTime;
    }

    public void setGiftNum(int mGiftNum) {
        this.mGiftNum = mGiftNum;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public void setSenderId2(long mSenderId2) {
        this.mSenderId2 = mSenderId2;
    }

    public void setRoomId2(long mRoomId2) {
        this.mRoomId2 = mRoomId2;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setRoomGift(boolean isRoomGift) {
        this.mIsRoomGift = isRoomGift;
    }

    public void setRoomName(String name) {
        this.mRoomName = name;
    }

    public void setSpecificRoomId(long roomId) {
        this.mSpecificRoomId = roomId;
    }

    public void setShowMask(boolean showMask) {
        this.mShowMask = showMask;
    }

    public long getComboGold() {
        return comboGold;
    }

    public void setComboGold(long comboGold) {
        this.comboGold = comboGold;
    }

    public long getCombo() {
        return combo;
    }

    public void setCombo(long combo) {
        this.combo = combo;
    }

    @Override
    public String toString() {
        // Covers only a subset of fields. type, priority, combo counts, effects, SVGA keys, VIP
        // level, sender ids and messages are left out, so two beans that differ only there print
        // the same.
        return "GiftAnimBean{" +
                "mGiftId=" + mGiftId +
                ", mGiftIconUrl='" + mGiftIconUrl + '\'' +
                ", mImgSmallAnimUrl='" + mImgSmallAnimUrl + '\'' +
                ", mMutAnimationPath='" + mMutAnimationPath + '\'' +
                ", mDuration=" + mDuration +
                ", mGiftName='" + mGiftName + '\'' +
                ", mGiftDescription='" + mGiftDescription + '\'' +
                ", mPrice=" + mPrice +
                ", mGiftType=" + mGiftType +
                ", mTransfer=" + mTransfer +
                ", mPage=" + mPage +
                ", mIndex=" + mIndex +
                ", mRewardNum=" + mRewardNum +
                ", mDynamic=" + mDynamic +
                ", mGiftWealthLevel=" + mGiftWealthLevel +
                ", mSenderId=" + mSenderId +
                ", mSenderName='" + mSenderName + '\'' +
                ", mSenderIconUrl='" + mSenderIconUrl + '\'' +
                ", mReceiverName='" + mReceiverName + '\'' +
                ", mReceiverId=" + mReceiverId +
                ", mReceiverIconUrl='" + mReceiverIconUrl + '\'' +
                ", mGiftNum=" + mGiftNum +
                ", mRoomId=" + mRoomId +
                ", mIsRoomGift=" + mIsRoomGift +
                ", mAnimBgType=" + mAnimBgType +
                ", mSpecificRoomId=" + mSpecificRoomId +
                ", mShowMask=" + mShowMask +
                ", mStartShowTime=" + mStartShowTime +
                '}';
    }

    public boolean isGameGift() {
        return gameGift;
    }

    public void setGameGift(boolean gameGift) {
        this.gameGift = gameGift;
    }

    public boolean isImGift() {
        return isImGift;
    }

    public void setImGift(boolean imGift) {
        isImGift = imGift;
    }

    public int getGiftCategory() {
        return mGiftCategory;
    }

    public void setGiftCategory(int mGiftCategory) {
        this.mGiftCategory = mGiftCategory;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long mSendTime) {
        this.mSendTime = mSendTime;
    }
}
