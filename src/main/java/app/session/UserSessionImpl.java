/*
 * Keeps the signed-in user's state in one UserData holder and mirrors the uid, token and login
 * index to SharedData, so refresh can restore them. Server messages come in through updateProfile
 * and updateAssets, which copy fields into the master profile and flag state; updateProfile also
 * persists the uid and recomputes the cached flag bits. Getters and toSnapshot hand out the live
 * UserData objects rather than copies. setToken also pushes the token to the connection service,
 * while getToken re-reads storage on every call.
 */
package app.session;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.connect.service.ConnectApi;
import com.tellalor.sing.service.user.session.JMIdAccountInfo;
import com.tellalor.sing.service.user.session.JMMasterProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account.IUserProfile;
import app.account.UserServiceConstants;
import app.log.Logger;
import app.service.ServiceLocator;

import pb.nano.JmAssetsExt;
import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

/**
 * In-memory state for the current user. The uid, token and login index are also persisted, and
 * getToken reads its value back from SharedData.
 */
public class UserSessionImpl implements UserSession {
    /**
     * Overwritten by every getToken call, so it follows the stored value rather than only what
     * setToken last wrote.
     */
    public String token;
    /**
     * Written by setIndex and refresh; refresh leaves -1 here when no login type is stored.
     */
    public int index;
    public UserData data;
    /**
     * Created empty by initDefaults; nothing in this class adds entries, so lookups return null
     * until code holding getUserCache fills it.
     */
    public Map<Long, IUserProfile> userCache;
    /**
     * Stays 0 until setUid or refresh runs; refresh also falls back to 0 when no uid is stored.
     */
    public long uid = 0L;
    /**
     * Changed only through setPendingFlag; toSnapshot copies it into the snapshot's flag.
     */
    public boolean pending;
    /**
     * Whether the user has charged today, as the last push told.
     */
    public boolean chargeToday;

    public UserSessionImpl() {
        // Running initDefaults here makes data and userCache non-null from the start, which
        // getPrivilege and the getters rely on because they dereference data without checks.
        initDefaults();
    }

    @Override
    public IUserProfile getCachedUser(long id) {
        if (userCache == null) {
            return null;
        }
        if (userCache.size() == 0) {
            return null;
        }
        // A missing key and a key mapped to null both give null.
        return userCache.containsKey(id) ? userCache.get(id) : null;
    }

    @Override
    public JmCommonExt.UserPrivilege getPrivilege(String type) {
        // Linear scan that returns the first privilege whose type code equals type, so later
        // duplicates are never reached. type must be non-null because equals is called on it. The
        // list read is data.privileges, not the privilege array that updateProfile stores on the
        // master profile.
        if (!data.privileges.isEmpty()) {
            for (int n = 0; n < data.privileges.size(); ++n) {
                if (!data.privileges.isEmpty() && type.equals(data.privileges.get(n).privilegeTypeCode)) {
                    return data.privileges.get(n);
                }
            }
        }
        return null;
    }

    /**
     * Replaces data and the cache wholesale. Calling it again drops the previous user's state,
     * including dirty, so isLoggedIn turns false. The phone number starts as an empty string.
     */
    public void initDefaults() {
        data = new UserData();
        data.masterProfile.setPhoneNum("");
        userCache = new HashMap<>();
    }

    public void setIndex(int index) {
        this.index = index;
        // Persisted so that getCurrentIndex, which reads only storage, returns the new value.
        SharedData.getInstance().putInt(UserServiceConstants.loginTypeKey, index);
    }

    /**
     * Copies gold, gift ticket, charge and silver from the assets message into the master profile;
     * other profile fields are untouched.
     */
    public void updateAssets(JmAssetsExt.JmAssetsMoney assetsMoney) {
        data.masterProfile.setGold(assetsMoney.gold);
        data.masterProfile.setTicket(assetsMoney.giftTicket);
        data.masterProfile.setCharge(assetsMoney.charge);
        data.masterProfile.setSilver(assetsMoney.silver);
    }

    /**
     * Copies a player response into the master profile and flag state. setUid runs first, so the
     * uid is stored before any other field is copied.
     */
    public void updateProfile(JmUserExt.JmPlayerRes jmPlayerRes) {
        JmCommonExt.JmPlayer player = jmPlayerRes.player;
        setUid(player.id);
        data.masterProfile.setId(player.id);
        data.masterProfile.setName(player.nickname);
        data.masterProfile.setWealth(player.wealth);
        data.masterProfile.setWealthLevel(player.wealthLevel);
        data.masterProfile.setCharm(player.charm);
        data.masterProfile.setCharmLevel(player.charmLevel);
        data.masterProfile.setSex(player.sex);
        data.masterProfile.setId2(player.id2);
        data.masterProfile.setIcon(player.icon);
        data.masterProfile.setCreateAt(player.createAt);
        data.masterProfile.shouldDisplayDiscovery = jmPlayerRes.displayDiscovery;
        data.masterProfile.setExp(player.onlineExp);
        data.masterProfile.setEffects(jmPlayerRes.effect);
        data.masterProfile.setClanInfo(jmPlayerRes.clan);
        data.masterProfile.setGameUnionId(jmPlayerRes.gameUnionId);
        // clan is optional here; when absent, the clan id keeps its previous value while
        // setClanInfo above has already stored the null.
        if (jmPlayerRes.clan != null) {
            data.masterProfile.setClanId(jmPlayerRes.clan.id);
        }

        data.masterProfile.setCharmWeekRank(jmPlayerRes.charmWeekRank);
        data.masterProfile.setWealthWeekRank(jmPlayerRes.wealthWeekRank);
        data.masterProfile.setHasPasswd(player.hasPasswd);
        // Bind-phone details are copied only when present; otherwise the draw, bound phone and
        // register type keep their earlier values.
        if (jmPlayerRes.bindPhoneInfo != null) {
            data.masterProfile.setDraw(jmPlayerRes.bindPhoneInfo.isDraw);
            data.masterProfile.setBindphone(jmPlayerRes.bindPhoneInfo.phone);
            data.masterProfile.setRegisterType(jmPlayerRes.bindPhoneInfo.type);
        }
        data.masterProfile.setPhoneRegister(player.isPhone);
        // The map and both flag words must be set before loadFlags, because loadFlags caches bits
        // read from flags.
        data.userFlags.setFlagMap(player.flagsKv);
        data.userFlags.setFlags(player.flags);
        data.userFlags.setFlags2(player.flags2);
        data.userFlags.loadFlags();
        // accountFlags is passed as a bit position into hasFlagBit, so flagExtra becomes that bit
        // of player.flags; for example, accountFlags 3 tests mask 4.
        data.userFlags.setFlagExtra(data.userFlags.hasFlagBit(jmPlayerRes.accountFlags));
        data.masterProfile.setBillPlayerCard(jmPlayerRes.billPlayer);
        data.masterProfile.setVoiceUrl(jmPlayerRes.userInfo.voiceUrl);
        data.masterProfile.setVoiceTime(jmPlayerRes.userInfo.voiceTime);
        data.masterProfile.setEmail(jmPlayerRes.userInfo.email);
        data.masterProfile.setChoseCc(jmPlayerRes.userInfo.choseCc);
        data.masterProfile.setCountryCode(jmPlayerRes.userInfo.countryCode);
        data.masterProfile.setAbility(jmPlayerRes.ability);
        data.masterProfile.setOne2OneGuildId(jmPlayerRes.one2OneGuildId);
        data.masterProfile.setGuildNameplate(jmPlayerRes.guildNameplate);
        data.masterProfile.subGuildIcon = jmPlayerRes.subGuildMedal;
        data.masterProfile.setFlag(player.flags);
        data.masterProfile.setVoiceGuildId(jmPlayerRes.voiceGuildId);
        data.masterProfile.setInRoomAnon(jmPlayerRes.inRoomAnon);
        data.masterProfile.setRankingAnon(jmPlayerRes.sortAnon);
        data.masterProfile.setVipOnlineNoticeAnon(jmPlayerRes.onlineNoticeAnon);
        // When effects are present, each one becomes a privilege built from confId, typeCode and
        // effData, and this list replaces the server's userPrivilege array; otherwise the server
        // array is stored unchanged.
        if (jmPlayerRes.effect != null && jmPlayerRes.effect.length > 0) {
            ArrayList<JmCommonExt.UserPrivilege> privileges = new ArrayList<>();
            for (JmCommonExt.JmEffect effect : jmPlayerRes.effect) {
                JmCommonExt.UserPrivilege userPrivilege = new JmCommonExt.UserPrivilege();
                userPrivilege.userPrivilegeConfId = effect.confId;
                userPrivilege.privilegeTypeCode = effect.typeCode;
                userPrivilege.privilegeData = effect.effData;
                privileges.add(userPrivilege);
            }
            data.masterProfile.setUserPrivilege(privileges.toArray(new JmCommonExt.UserPrivilege[0]));
        } else {
            data.masterProfile.setUserPrivilege(jmPlayerRes.userPrivilege);
        }
        if (jmPlayerRes.zoneCountry != null) {
            data.masterProfile.setZoneCountry(jmPlayerRes.zoneCountry);
        }
        // Overrides the empty default phone number from initDefaults; without bind-phone info the
        // previous number stays.
        if (jmPlayerRes.bindPhoneInfo != null) {
            data.masterProfile.setPhoneNum(jmPlayerRes.bindPhoneInfo.phone);
        }
        Logger.d("WOOHOO_USERINFO---flags=" + player.flags);
    }

    /**
     * Reloads the uid, token and login index from storage.
     */
    public void refresh() {
        // Falls back to 0 when no uid is stored, which matches the field's initial value.
        uid = SharedData.getInstance().getLong(UserServiceConstants.uidKey, 0L);
        index = getCurrentIndex();
        // The return value is dropped; the call is there for getToken's write to the token field.
        getToken();
    }

    public void setUid(long uid) {
        // Storage is written before the field, so refresh restores this uid later.
        SharedData.getInstance().putLong(UserServiceConstants.uidKey, uid);
        this.uid = uid;
    }

    @Override
    public void setToken(String token) {
        // Field, storage and connection service are all updated, so a later getToken returns this
        // same value from storage.
        this.token = token;
        SharedData.getInstance().putString(UserServiceConstants.tokenKey, token);
        ServiceLocator.getService(ConnectApi.class).setToken(token);
    }

    /**
     * The snapshot holds this session's UserData object, so later profile updates show through it.
     * The token is taken from the field without re-reading storage.
     */
    public UserSessionSnapshot toSnapshot() {
        UserSessionSnapshot snapshot = new UserSessionSnapshot();
        snapshot.setData(data);
        snapshot.setToken(token);
        snapshot.setIndex(index);
        snapshot.setFlag(pending);
        return snapshot;
    }

    @Override
    public String getToken() {
        // Always reloads from SharedData under tokenKey and overwrites the field. Returns an empty
        // string when nothing is stored.
        token = SharedData.getInstance().getString(UserServiceConstants.tokenKey, "");
        return token;
    }

    @Override
    public JMIdAccountInfo getAccountInfo() {
        return data.accountInfo;
    }

    @Override
    public int getCurrentIndex() {
        // Reads storage on each call and ignores the index field; returns -1 when no login type
        // was saved.
        return SharedData.getInstance().getInt(UserServiceConstants.loginTypeKey, -1);
    }

    @Override
    public boolean isLoggedIn() {
        // Login state is data.dirty, which only setOnline writes here; a new UserData from
        // initDefaults resets it to false.
        return data.dirty;
    }

    @Override
    public void setPendingFlag(boolean pendingFlag) {
        this.pending = pendingFlag;
    }

    @Override
    public UserData getData() {
        return data;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    public Map<Long, IUserProfile> getUserCache() {
        return userCache;
    }

    @Override
    public UserFlags getFlags() {
        return data.userFlags;
    }

    @Override
    public JMMasterProfile getMasterProfile() {
        // getMasterProfile and getUserInfo return the same object, so changes made through one are
        // seen through the other.
        return data.masterProfile;
    }

    @Override
    public JMMasterProfile getUserInfo() {
        return data.masterProfile;
    }

    public void setChargeToday(boolean chargeToday) {
        this.chargeToday = chargeToday;
    }

    @Override
    public boolean isFirstRecharge() {
        // chargeToday starts false, so this returns true until setChargeToday(true) is called.
        return !chargeToday;
    }

    public void setOnline(boolean online) {
        data.dirty = online;
    }
}
