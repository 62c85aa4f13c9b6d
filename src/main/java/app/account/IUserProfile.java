/*
 * Defines the read surface of one user's profile: identity, display data, wealth and charm
 * standings, room, guild and clan membership, privacy flags, and voice-intro details. Every
 * returned structured value uses the pb.nano protocol message types. A few mutators let callers
 * update privileges, the three egg-prompt flags, the bound phone, the voice intro and the VIP
 * level.
 */
package app.account;

import pb.nano.JmBillExt;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

/**
 * 用户属性接口
 */
public interface IUserProfile {
    String getName();

    String getSignature();

    int getCreateAt();

    int getSex();

    String getBirthday();

    String getIcon();

    long getWealth();

    long getCharm();

    /**
     * Two separate numeric ids are exposed, getId2 and getId below, plus getPlayerId further down;
     * none is derived from another here.
     */
    long getId2();

    long getId();

    boolean isOnline();

    int getVipLevel();

    int getFansNum();

    long getFollowNum();

    int getWealthLevel();

    int getCharmLevel();

    boolean isRegisterWithinOneMonth();

    JmUserExt.JmUserAuditDetailRes getUserAuditDetail();
    JmBillExt.JmBillPlayerCard getBillPlayerCard();

    JmCommonExt.UserPrivilege[] getUserPrivilege();

    /**
     * Pairs with getUserPrivilege above, so a caller can replace the whole privilege array at
     * once.
     */
    void setUserPrivilege(JmCommonExt.UserPrivilege[] userPrivilegeList);

    long getPlayerId();

    String getFriendAlias();

    int getRegisterType();

    boolean isNewUser();
    boolean isRankingAnon();
    boolean isInRoomAnon();
    boolean isHasPasswd();
    boolean isVipOnlineNoticeAnon();

    int getWeathWeekRank();

    int getCharmWeekRank();

    JmCommonExt.ZoneCountry getZoneCountry();

    boolean isOne2OneAnchor();

    int getOne2OneGuildId();

    int getVoiceGuildId();

    int getOnlinePlayer();

    String getSubGuildIcon();

    JmCommonExt.JmClanInfo getClanInfo();

    long getFlag();

    long getFlag2();

    long getRoomId();

    String getRoomName();

    JmCommonExt.GuildNameplate getGuildNameplate();

    String getBindphone();

    String getVoiceUrl();

    int getVoiceTime();

    boolean isHawkEyeGuardian();

    JmCommonExt.JmPlayerGiftRank[] getGiftRanks();

    boolean isPhoneRegister();

    long getClanId();

    String getEmail();

    boolean isShouldDisplayDiscovery();

    /**
     * The three egg-prompt flags each have a getter and setter, and clearEggSetting offers one
     * call to reset them, with the exact effect left to the implementation.
     */
    boolean isEggPromptSet();

    void setEggPromptSet(boolean value);

    boolean isEggPromptOtherUserSet();

    void setEggPromptOtherUserSet(boolean value);

    boolean isEggPromptOtherRoomSet();

    void setEggPromptOtherRoomSet(boolean value);

    void clearEggSetting();

    void setBindphone(String phone);

    void setVoiceUrl(String voiceUrl);

    void setVoiceTime(int voiceTime);

    void setVipLevel(int vipLevel);

    String getChoseCc();
}
