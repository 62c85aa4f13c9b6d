/*
 * Holds one user's profile for the app as a mutable bean behind IUserProfile. Most members are
 * plain fields with getters and setters that outside code fills in. A few methods derive answers:
 * the account-age checks compare createAt, in seconds, with the system clock, and the ability
 * checks test single bits of flag. setUserPrivilege also rewrites the privilege list in the shared
 * user-session data reached through ServiceLocator. The bill card and audit detail getters create
 * empty messages on first read, and no member uses any locking.
 */
package com.tellalor.sing.service.user.bean;

import app.account.IUserProfile;

import com.tellalor.sing.service.user.IJMUserService;

import pb.nano.JmBillExt;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

import app.service.ServiceLocator;

/**
 * Application自己定义的用户Bean
 * 现在用于存储基本的用户信息
 */

public class JMUserBean implements IUserProfile {

    //用户id
    private long id;
    /**
     * Second identifier, kept apart from id; it is only stored and returned here and is not
     * derived from id.
     */
    private long id2;
    //用户昵称
    private String name;

    /**
     * Read only by the deprecated getPlayerId and written only by the deprecated setPlayerId,
     * never by setGameUnionId.
     */
    @Deprecated
    private long mPlayerId;
    /**
     * Slot values are stored as given; nothing in this class reads or checks them beyond the
     * getters.
     */
    private int mSlot;
    private int mShortIdSlot;
    //用户头像
    private String icon;
    //VIP 等级
    public int vipLevel;
    //注册时间
    private int createAt;
    //房间Id
    private long roomId;
    //房间名
    private String roomName;
    //房间图标
    private String roomIcon;
    //发起直播房间显示所在房间信息配置
    private boolean isShowRoomInfo;
    //签名
    private String signature;
    //心情
    private String mMind;
    //城市
    private String city;

    /**
     * Raw numeric sex value; no range is checked when it is set.
     */
    private int sex;
    //经验
    private int exp;
    //星座
    private String constellation;
    /**
     * Raw charm total; charmLevel is set separately and is never computed from this value.
     */
    private long charm;
    //魅力等级
    private int charmLevel;
    //声望
    private long wealth;
    //声望等级
    private int wealthLevel;

    /**
     * Rank fields are plain ints from outside; the weekly ranks are held in mCharmWeekRank and
     * mWealthWeekRank instead.
     */
    private int wealthRank;
    private int charmRank;
    private int expRank;
    //是否在线上
    private boolean mIsOnline;
    //好友别名
    private String friend_alias;
    //语音留言时长
    private int voiceTime;
    //语音留言Url
    private String voiceUrl = "";
    /**
     * Fan count is an int while followNum is a long, so each needs its matching setter type.
     */
    private int fansNum;
    //关注
    private long followNum;
    /**
     * Starts as an empty string, so getChoseCc returns "" rather than null until a setter stores
     * something else.
     */
    private String choseCc = "";

    //能力标志
    private long flag;
    /**
     * Clan id is stored apart from mClanInfo, and neither setter updates the other.
     */
    private long clanId;
    //标识
    private long flag2;
    //生日
    private String birthday;

    /**
     * The certificate array reference is stored and returned as is, so changes made through the
     * returned array reach this bean.
     */
    private JmCommonExt.JmCertif[] certifs;

    //邮箱
    private String email = "";

    //是否注册过手机号
    private boolean isPhoneRegister;

    /**
     * Country code is a plain int and is separate from zoneCountry; setting one leaves the other
     * unchanged.
     */
    private int countryCode;

    //软件内部注册方式
    private int registerType;

    /**
     * Written by setGameUnionId only; setPlayerId takes a parameter with the same name but writes
     * mPlayerId.
     */
    private long gameUnionId;
    private boolean hasPasswd;

    /**
     * Message objects below are held by reference, and their getters may return null until set,
     * except billPlayerCard and userAuditDetail.
     */
    private JmCommonExt.ZoneCountry zoneCountry;
    private long mGoodAccount;
    private boolean isRankingAnon;
    private boolean isVipOnlineNoticeAnon;
    private boolean inRoomAnon;
    private JmCommonExt.JmClanInfo mClanInfo;
    private int mCharmWeekRank;
    private int mWealthWeekRank;

    /**
     * Created lazily by getUserAuditDetail when null, so callers of that getter never see null.
     */
    private JmUserExt.JmUserAuditDetailRes userAuditDetail;

    private JmCommonExt.JmPlayerGiftRank[] mGiftRanks;
    /**
     * Public with no setter in this class, so it changes only by direct assignment; it starts as
     * false.
     */
    public boolean shouldDisplayDiscovery = false;

    /**
     * Public and also exposed through getEffects and setEffects, so it may be changed either way.
     */
    public JmCommonExt.JmEffect[] mEffects;
    //用户特权
    private JmCommonExt.UserPrivilege[] userPrivilege;

    private int onlinePlayer;

    private boolean mHasNewGift;

    //公会id
    public int one2OneGuildId;
    public int voiceGuildId;

    //工会头像
    public String subGuildIcon;

    //主播是否在房间中
    private boolean mInRoom;
    private JmCommonExt.UserPPRel userPPRel;
    /**
     * Created lazily by getBillPlayerCard when null.
     */
    private JmBillExt.JmBillPlayerCard billPlayerCard;

    public JmCommonExt.GuildNameplate guildNameplate;
    /**
     * The three egg prompt flags are reset together by clearEggSetting.
     */
    private boolean mEggPromptSet;
    private boolean mEggPromptOtherRoomSet;
    private boolean mEggPromptOtherUserSet;

    private boolean isDraw;

    /**
     * Returns mPlayerId, which is set only through the deprecated setPlayerId.
     */
    @Override
    @Deprecated
    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public boolean isRegisterWithinOneMonth() {
        // Current time is divided by 1000 to get seconds, so createAt is compared as seconds since
        // the epoch.
        long second = System.currentTimeMillis() / 1000;
        long toNow = second - this.getCreateAt();
        // Integer division counts whole days only; an account 30 days and 23 hours old gives day =
        // 30 and passes, while one 31 days old gives 31 and fails.
        long day = toNow / (60 * 60 * 24);

        return day <= 30;
    }

    @Override
    public boolean isNewUser() {
        // Same day count as isRegisterWithinOneMonth but with a limit of 3; at 3 days and 23 hours
        // day is 3, so the result is true.
        long second = System.currentTimeMillis() / 1000;
        long toNow = second - this.getCreateAt();
        long day = toNow / (60 * 60 * 24);

        return day <= 3;
    }

    @Override
    public boolean isHawkEyeGuardian() {
        // 1 << 11 is an int mask of 2048 widened to long, testing zero-based bit 11, the same bit
        // hasFlag(12) tests.
        return (flag & (1 << 11)) > 0;
    }

    @Override
    public boolean isOne2OneAnchor() {
        // Both parts must hold: a positive one-to-one or voice guild id, and zero-based bit 36 of
        // flag, which is hasFlag(37).
        return (one2OneGuildId > 0 || voiceGuildId > 0) && (flag & (1L << 36)) > 0;
    }

    @Override
    public JmCommonExt.UserPrivilege[] getUserPrivilege() {
        return userPrivilege;
    }

    @Override
    public void setUserPrivilege(JmCommonExt.UserPrivilege[] userPrivilege) {
        // The full array is kept on this bean, while the session list receives only the filtered
        // entries.
        this.userPrivilege = userPrivilege;
        // Clearing first makes each call replace the session privileges instead of appending to
        // what an earlier call left.
        ServiceLocator.getService(IJMUserService.class).getUserSession().getData().privileges.clear();
        // 只保留类型为 20、21、22 的特权
        for (int i = 0; i < userPrivilege.length; i++) {
            // The constant goes on the left, so an entry whose type code is null is skipped rather
            // than compared; matching entries keep their array order.
            if ("20".equals(userPrivilege[i].privilegeTypeCode)
                    || "21".equals(userPrivilege[i].privilegeTypeCode)
                    || "22".equals(userPrivilege[i].privilegeTypeCode)) {
                ServiceLocator.getService(IJMUserService.class).getUserSession().getData().privileges.add(userPrivilege[i]);
            }
        }
    }

    @Override
    public int getOnlinePlayer() {
        return onlinePlayer;
    }

    @Override
    public void clearEggSetting() {
        // Uses the overridable setters rather than the fields, so a subclass override of any of
        // them also runs here.
        setEggPromptSet(false);
        setEggPromptOtherRoomSet(false);
        setEggPromptOtherUserSet(false);
    }

    @Override
    public String getBindphone() {
        return bindphone;
    }

    @Override
    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    /**
     * Declared after its accessors; it has no initializer, so getBindphone returns null until set.
     */
    private String bindphone;

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getId2() {
        return id2;
    }

    @Override
    public boolean isHasPasswd() {
        return hasPasswd;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return mIsOnline;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public long getCharm() {
        return charm;
    }

    @Override
    public long getWealth() {
        return wealth;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public int getVoiceTime() {
        return voiceTime;
    }

    @Override
    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    @Override
    public String getVoiceUrl() {
        return voiceUrl;
    }

    @Override
    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public int getFansNum() {
        return fansNum;
    }

    public int getExp() {
        return exp;
    }

    public String getConstellation() {
        return constellation;
    }

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getWealthRank() {
        return wealthRank;
    }

    public int getCharmRank() {
        return charmRank;
    }

    public int getExpRank() {
        return expRank;
    }

    @Override
    public long getFollowNum() {
        return followNum;
    }

    @Override
    public String getSubGuildIcon() {
        return subGuildIcon;
    }

    @Override
    public String getFriendAlias() {
        return friend_alias;
    }

    public String getCity() {
        return city;
    }

    @Override
    public long getFlag() {
        return flag;
    }

    /**
     * bit is 1-based, as in UserFlags.hasBit: bit 38 is mask 1L << 37.
     */
    public boolean hasFlag(long bit) {
        // bit is one-based: hasFlag(1) tests mask 1 and hasFlag(38) tests 1L << 37; Java uses only
        // the low six bits of a long shift count, so hasFlag(0) shifts by -1 and tests bit 63.
        return (flag & (1L << (int) (bit - 1L))) != 0L;
    }

    @Override
    public long getFlag2() {
        return flag2;
    }

    @Override
    public String getChoseCc() {
        return choseCc;
    }

    @Override
    public int getCreateAt() {
        return createAt;
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public int getSlot() {
        return mSlot;
    }

    public JmCommonExt.JmCertif[] getCertifs() {
        return certifs;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public JMUserBean setIsOnline(boolean isOnline) {
        this.mIsOnline = isOnline;
        return this;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setFansNum(int fans_num) {
        this.fansNum = fans_num;
    }

    public void setFriendAlias(String alias) {
        this.friend_alias = alias;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthRank(int wealthRank) {
        this.wealthRank = wealthRank;
    }

    public void setCharmRank(int charmRank) {
        this.charmRank = charmRank;
    }

    public void setExpRank(int expRank) {
        this.expRank = expRank;
    }

    public void setFollowNum(long followeeNum) {
        this.followNum = followeeNum;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setFlag2(long flag2) {
        this.flag2 = flag2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public long getClanId() {
        return clanId;
    }

    public void setChoseCc(String choseCc) {
        this.choseCc = choseCc;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setSlot(int mSlot) {
        this.mSlot = mSlot;
    }

    public void setCertifs(JmCommonExt.JmCertif[] certifs) {
        this.certifs = certifs;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public boolean isPhoneRegister() {
        return isPhoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        isPhoneRegister = phoneRegister;
    }


    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public long getGameUnionId() {
        return gameUnionId;
    }

    /**
     * Despite the parameter name, only mPlayerId is written; getGameUnionId keeps its old value.
     */
    @Deprecated
    public void setPlayerId(long gameUnionId) {
        this.mPlayerId = gameUnionId;
    }

    public void setGameUnionId(long gameUnionId) {
        this.gameUnionId = gameUnionId;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }


    public JmCommonExt.UserPPRel getUserPPRel() {
        return userPPRel;
    }

    public void setUserPPRel(JmCommonExt.UserPPRel userPPRel) {
        this.userPPRel = userPPRel;
    }

    /**
     * Never returns null: a missing card is replaced with a new empty message, which is stored and
     * kept for later calls.
     */
    @Override
    public JmBillExt.JmBillPlayerCard getBillPlayerCard() {
        if (billPlayerCard == null) {
            billPlayerCard = new JmBillExt.JmBillPlayerCard();
        }
        return billPlayerCard;
    }

    /**
     * Works like getBillPlayerCard, lazily creating and storing an empty audit detail message.
     */
    @Override
    public JmUserExt.JmUserAuditDetailRes getUserAuditDetail() {
        if (userAuditDetail == null) {
            userAuditDetail = new JmUserExt.JmUserAuditDetailRes();
        }
        return userAuditDetail;
    }

    /**
     * Passing null is allowed; the next getUserAuditDetail call then creates a fresh empty
     * message.
     */
    public void setUserAuditDetail(JmUserExt.JmUserAuditDetailRes userAuditDetail) {
        this.userAuditDetail = userAuditDetail;
    }

    public void setBillPlayerCard(JmBillExt.JmBillPlayerCard mBillPlayerCard) {
        this.billPlayerCard = mBillPlayerCard;
    }

    @Override
    public JmCommonExt.ZoneCountry getZoneCountry() {
        return zoneCountry;
    }

    public void setZoneCountry(JmCommonExt.ZoneCountry zoneCountry) {
        this.zoneCountry = zoneCountry;
    }

    public long getGoodAccount() {
        return mGoodAccount;
    }

    public void setGoodAccount(long goodAccount) {
        mGoodAccount = goodAccount;
    }

    @Override
    public boolean isRankingAnon() {
        return isRankingAnon;
    }

    public void setRankingAnon(boolean rankingAnon) {
        isRankingAnon = rankingAnon;
    }

    public void setVipOnlineNoticeAnon(boolean vipOnlineNoticeAnon) {
        isVipOnlineNoticeAnon = vipOnlineNoticeAnon;
    }

    @Override
    public boolean isVipOnlineNoticeAnon() {
        return isVipOnlineNoticeAnon;
    }

    @Override
    public boolean isInRoomAnon() {
        return inRoomAnon;
    }

    public void setInRoomAnon(boolean inRoomAnon) {
        this.inRoomAnon = inRoomAnon;
    }

    public JmCommonExt.JmEffect[] getEffects() {
        return mEffects;
    }

    public void setEffects(JmCommonExt.JmEffect[] effects) {
        mEffects = effects;
    }

    @Override
    public JmCommonExt.JmClanInfo getClanInfo() {
        return mClanInfo;
    }

    public void setClanInfo(JmCommonExt.JmClanInfo clanInfo) {
        mClanInfo = clanInfo;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public int getShortIdSlot() {
        return mShortIdSlot;
    }

    @Override
    public int getCharmWeekRank() {
        return mCharmWeekRank;
    }

    public void setCharmWeekRank(int charmWeekRank) {
        mCharmWeekRank = charmWeekRank;
    }

    /**
     * Reads mWealthWeekRank; its setter is setWealthWeekRank, so the getter and setter names
     * differ.
     */
    @Override
    public int getWeathWeekRank() {
        return mWealthWeekRank;
    }

    public void setWealthWeekRank(int weathWeekRank) {
        mWealthWeekRank = weathWeekRank;
    }

    public void setShortIdSlot(int shortIdSlot) {
        mShortIdSlot = shortIdSlot;
    }

    @Override
    public JmCommonExt.JmPlayerGiftRank[] getGiftRanks() {
        return mGiftRanks;
    }

    public void setGiftRanks(JmCommonExt.JmPlayerGiftRank[] giftRanks) {
        mGiftRanks = giftRanks;
    }

    /**
     * Reads the public field, which has no setter here.
     */
    @Override
    public boolean isShouldDisplayDiscovery() {
        return shouldDisplayDiscovery;
    }

    public void setOnlinePlayer(int onlinePlayer) {
        this.onlinePlayer = onlinePlayer;
    }

    public boolean isHasNewGift() {
        return mHasNewGift;
    }

    public void setHasNewGift(boolean mHasNewGift) {
        this.mHasNewGift = mHasNewGift;
    }

    @Override
    public int getOne2OneGuildId() {
        return one2OneGuildId;
    }

    public void setOne2OneGuildId(int one2OneGuildId) {
        this.one2OneGuildId = one2OneGuildId;
    }

    public boolean isShowRoomInfo() {
        return isShowRoomInfo;
    }

    public void setShowRoomInfo(boolean showRoomInfo) {
        isShowRoomInfo = showRoomInfo;
    }

    @Override
    public JmCommonExt.GuildNameplate getGuildNameplate() {
        return guildNameplate;
    }

    public void setGuildNameplate(JmCommonExt.GuildNameplate guildNameplate) {
        this.guildNameplate = guildNameplate;
    }

    public boolean isInRoom() {
        return mInRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.mInRoom = inRoom;
    }

    @Override
    public boolean isEggPromptSet() {
        return mEggPromptSet;
    }

    /**
     * Sets one egg prompt flag; clearEggSetting calls this along with the other two setters.
     */
    @Override
    public void setEggPromptSet(boolean eggPromptSet) {
        this.mEggPromptSet = eggPromptSet;
    }

    @Override
    public boolean isEggPromptOtherRoomSet() {
        return mEggPromptOtherRoomSet;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    @Override
    public void setEggPromptOtherRoomSet(boolean eggPromptOtherRoomSet) {
        this.mEggPromptOtherRoomSet = eggPromptOtherRoomSet;
    }

    @Override
    public boolean isEggPromptOtherUserSet() {
        return mEggPromptOtherUserSet;
    }

    @Override
    public void setEggPromptOtherUserSet(boolean eggPromptOtherUserSet) {
        this.mEggPromptOtherUserSet = eggPromptOtherUserSet;
    }

    public void setMind(String mind) {
        mMind = mind;
    }

    public String getMind() {
        return mMind;
    }

    /**
     * vipLevel is public, so it can also change without this setter.
     */
    @Override
    public int getVipLevel() {
        return vipLevel;
    }

    @Override
    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public int getVoiceGuildId() {
        return voiceGuildId;
    }

    public void setVoiceGuildId(int voiceGuildId) {
        this.voiceGuildId = voiceGuildId;
    }

    /**
     * Builds a debug string from a subset of fields; certifs appears as the array's default
     * string, not its contents.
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
