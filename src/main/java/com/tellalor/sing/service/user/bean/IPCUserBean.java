/*
 * Holds one user's profile as plain mutable fields: ids, name and icon, wealth and charm figures
 * with their levels and ranks, room and clan details, egg prompt flags, and several pb.nano
 * message objects and arrays. Callers fill it through setters and read it back through getters,
 * and no method checks or converts a value. Primitives therefore read 0 or false and references
 * read null until set, with three exceptions: voiceUrl starts as an empty string, and the bill
 * card and audit detail are created by their getters on first read. No method is synchronized.
 */
package com.tellalor.sing.service.user.bean;

import pb.nano.JmBillExt;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

/**
 * IPCMasterProfile in this package extends this class, so every field and accessor here is also
 * part of that type.
 */
public class IPCUserBean {


    /**
     * Resets the three egg prompt flags through their setters, so an override of a setter in a
     * subclass also runs here. Other fields are left unchanged.
     */
    public void clearEggSetting() {
        setEggPromptSet(false);
        setEggPromptOtherRoomSet(false);
        setEggPromptOtherUserSet(false);
    }

    /**
     * Unlike the other fields this one is public, so code can read or replace the array directly
     * as well as through getEffects and setEffects, and the two routes see the same reference.
     */
    public JmCommonExt.JmEffect[] mEffects;
    /**
     * Created lazily by getBillPlayerCard and replaced by setBillPlayerCard, so reads through the
     * getter never see null.
     */
    private JmBillExt.JmBillPlayerCard billPlayerCard;
    /**
     * Handled the same way as billPlayerCard, through getUserAuditDetail and setUserAuditDetail.
     */
    private JmUserExt.JmUserAuditDetailRes userAuditDetail;
    private long wealth;
    private String birthday;
    private int expRank;
    private long flag;
    private int wealthLevel;
    private int fansNum;
    private String signature;
    private String city;
    private int sex;
    private String icon;
    private int createAt;
    private long roomId;
    private int wealthRank;
    private int charmRank;
    private long charm;
    private long id2;
    private String name;
    private long id;
    private int exp;
    private int charmLevel;
    private boolean isDraw;
    private JmCommonExt.JmCertif[] certifs;
    private long flag2;
    private long mGoodAccount;
    /**
     * Read and written only through the deprecated getPlayerId and setPlayerId, which mark the
     * accessors rather than the field.
     */
    private long mPlayerId;
    private boolean isShowRoomInfo;
    private String roomName;
    private String roomIcon;
    private String constellation;
    private String bindphone;
    /**
     * Starts as an empty string, so getVoiceUrl gives a non-null value until setVoiceUrl stores a
     * null.
     */
    private String voiceUrl = "";
    private boolean hasPasswd;
    private int voiceTime;
    private int registerType;
    private boolean isPhoneRegister;
    private String mMind;
    private int mCharmWeekRank;
    private int mWealthWeekRank;
    private int mShortIdSlot;
    private long clanId;
    private JmCommonExt.JmClanInfo mClanInfo;
    private JmCommonExt.JmPlayerGiftRank[] mGiftRanks;
    private boolean mHasNewGift;
    private boolean mIsOnline;
    /**
     * This flag and the next two are the flags that clearEggSetting resets together. Each also has
     * its own getter and setter.
     */
    private boolean mEggPromptSet;
    private boolean mEggPromptOtherRoomSet;
    private boolean mEggPromptOtherUserSet;
    private String friend_alias;
    private int mSlot;

    /**
     * Builds an empty JmBillPlayerCard on the first call and keeps it, so repeated calls return
     * the same object and changes made to it stay on this bean. After setBillPlayerCard(null), the
     * next call builds a fresh empty card.
     */
    public JmBillExt.JmBillPlayerCard getBillPlayerCard() {
        if (billPlayerCard == null) {
            billPlayerCard = new JmBillExt.JmBillPlayerCard();
        }
        return billPlayerCard;
    }

    /**
     * Uses the same lazy pattern as getBillPlayerCard: a null field is replaced by a new empty
     * JmUserAuditDetailRes, which later calls keep returning.
     */
    public JmUserExt.JmUserAuditDetailRes getUserAuditDetail() {
        if (userAuditDetail == null) {
            userAuditDetail = new JmUserExt.JmUserAuditDetailRes();
        }
        return userAuditDetail;
    }

    public boolean isEggPromptSet() {
        return mEggPromptSet;
    }

    public boolean isEggPromptOtherRoomSet() {
        return mEggPromptOtherRoomSet;
    }

    public boolean isEggPromptOtherUserSet() {
        return mEggPromptOtherUserSet;
    }

    public void setEggPromptSet(boolean eggPromptSet) {
        mEggPromptSet = eggPromptSet;
    }

    public void setEggPromptOtherRoomSet(boolean eggPromptOtherRoomSet) {
        mEggPromptOtherRoomSet = eggPromptOtherRoomSet;
    }

    public void setEggPromptOtherUserSet(boolean eggPromptOtherUserSet) {
        mEggPromptOtherUserSet = eggPromptOtherUserSet;
    }

    public long getWealth() {
        return wealth;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getExpRank() {
        return expRank;
    }

    public long getFlag() {
        return flag;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getSignature() {
        return signature;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public String getIcon() {
        return icon;
    }

    public int getCreateAt() {
        return createAt;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getWealthRank() {
        return wealthRank;
    }

    public int getCharmRank() {
        return charmRank;
    }

    public long getCharm() {
        return charm;
    }

    public long getId2() {
        return id2;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public int getExp() {
        return exp;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public boolean isDraw() {
        return isDraw;
    }

    /**
     * Returns the stored array itself, with no copy, so a caller that changes an element changes
     * this bean.
     */
    public JmCommonExt.JmCertif[] getCertifs() {
        return certifs;
    }

    public long getFlag2() {
        return flag2;
    }

    public long getGoodAccount() {
        return mGoodAccount;
    }

    /**
     * Marked deprecated, so callers get a compiler warning. It returns mPlayerId, which is held
     * apart from id and id2.
     */
    @Deprecated
    public long getPlayerId() {
        return mPlayerId;
    }

    public boolean isShowRoomInfo() {
        return isShowRoomInfo;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getBindphone() {
        return bindphone;
    }

    public boolean isHasPasswd() {
        return hasPasswd;
    }

    /**
     * Returns the empty string set at construction until setVoiceUrl replaces it.
     */
    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getMind() {
        return mMind;
    }

    /**
     * Stores the reference as given. A null is allowed and makes the next getBillPlayerCard call
     * create a new empty card.
     */
    public void setBillPlayerCard(JmBillExt.JmBillPlayerCard billPlayerCard) {
        this.billPlayerCard = billPlayerCard;
    }

    /**
     * As with setBillPlayerCard, a null here makes the next getter call build a new empty object.
     */
    public void setUserAuditDetail(JmUserExt.JmUserAuditDetailRes userAuditDetail) {
        this.userAuditDetail = userAuditDetail;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpRank(int expRank) {
        this.expRank = expRank;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setWealthRank(int wealthRank) {
        this.wealthRank = wealthRank;
    }

    public void setCharmRank(int charmRank) {
        this.charmRank = charmRank;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through getCertifs.
     */
    public void setCertifs(JmCommonExt.JmCertif[] certifs) {
        this.certifs = certifs;
    }

    public void setFlag2(long flag2) {
        this.flag2 = flag2;
    }

    public void setGoodAccount(long goodAccount) {
        mGoodAccount = goodAccount;
    }

    @Deprecated
    public void setPlayerId(long playerId) {
        mPlayerId = playerId;
    }

    public void setShowRoomInfo(boolean showRoomInfo) {
        isShowRoomInfo = showRoomInfo;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setMind(String mind) {
        mMind = mind;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }


    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public boolean isPhoneRegister() {
        return isPhoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        isPhoneRegister = phoneRegister;
    }

    public int getCharmWeekRank() {
        return mCharmWeekRank;
    }

    public void setCharmWeekRank(int charmWeekRank) {
        mCharmWeekRank = charmWeekRank;
    }

    /**
     * Reads mWealthWeekRank, the same field that setWealthWeekRank writes, even though the two
     * method names differ.
     */
    public int getWeathWeekRank() {
        return mWealthWeekRank;
    }

    public void setWealthWeekRank(int weathWeekRank) {
        mWealthWeekRank = weathWeekRank;
    }

    public int getShortIdSlot() {
        return mShortIdSlot;
    }

    public void setShortIdSlot(int shortIdSlot) {
        mShortIdSlot = shortIdSlot;
    }

    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public JmCommonExt.JmClanInfo getClanInfo() {
        return mClanInfo;
    }

    public void setClanInfo(JmCommonExt.JmClanInfo clanInfo) {
        mClanInfo = clanInfo;
    }

    /**
     * Returns the public mEffects field, which may also have been assigned directly without
     * setEffects.
     */
    public JmCommonExt.JmEffect[] getEffects() {
        return mEffects;
    }

    public void setEffects(JmCommonExt.JmEffect[] effects) {
        mEffects = effects;
    }

    /**
     * Returns the stored array reference, or null if setGiftRanks was never called.
     */
    public JmCommonExt.JmPlayerGiftRank[] getGiftRanks() {
        return mGiftRanks;
    }

    public void setGiftRanks(JmCommonExt.JmPlayerGiftRank[] giftRanks) {
        mGiftRanks = giftRanks;
    }

    public boolean isHasNewGift() {
        return mHasNewGift;
    }

    public void setHasNewGift(boolean hasNewGift) {
        mHasNewGift = hasNewGift;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained, for example
     * bean.setIsOnline(true).setSlot(2).
     */
    public IPCUserBean setIsOnline(boolean online) {
        mIsOnline = online;
        return this;
    }

    public int getSlot() {
        return mSlot;
    }

    public void setSlot(int slot) {
        mSlot = slot;
    }

    /**
     * Backed by friend_alias, which has only this getter and setFriendAlias and is not part of
     * toString.
     */
    public String getFriendAlias() {
        return friend_alias;
    }

    public void setFriendAlias(String friend_alias) {
        this.friend_alias = friend_alias;
    }

    /**
     * Lists only a subset of the fields. Arrays such as certifs print through Object.toString,
     * showing a type and hash code rather than their elements, and null fields print as null.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "wealth=" + wealth +
                ", birthday='" + birthday + '\'' +
                ", expRank=" + expRank +
                ", flag=" + flag +
                ", fansNum=" + fansNum +
                ", signature='" + signature + '\'' +
                ", city='" + city + '\'' +
                ", sex=" + sex +
                ", icon='" + icon + '\'' +
                ", createAt=" + createAt +
                ", roomId=" + roomId +
                ", wealthRank=" + wealthRank +
                ", charm=" + charm +
                ", id2=" + id2 +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", exp=" + exp +
                ", charmRank=" + charmRank +
                ", certifs=" + certifs +
                ", goodAccount=" + mGoodAccount +
                ", goodAccount=" + mPlayerId +
                ", roomName=" + roomName +
                ", roomIcon=" + roomIcon +
                ", constellation=" + constellation +
                '}';
    }
}
