/*
 * Carries one room chat or event message: sender name and levels, gift, emoji, game prop, mic
 * face, follow, treasure box, guild nameplate and at-mention data, plus display flags. It is
 * filled through setters, or by Gson in JMTalkMessage.toBuild, and is read back through getters.
 * toJson writes only a small subset of the fields to a JSON string, while toString prints a wider
 * set for logging. Null handling differs per field: setName stores "" in place of an empty name,
 * getPublicText and getToName hide null, and the effects list is created lazily on first read.
 */
package com.tellalor.sing.service.room.bean;

import com.tellalor.sing.app.room.privilege.bean.PrivilegeItemInfo;

import com.tellalor.sing.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public class JMTalkBean implements Serializable {
    /**
     * vipLevel, shouldShowRide and subGuildIcon are public fields read and written directly, with
     * no accessor in this class, and none of them appears in toJson or toString.
     */
    public int vipLevel;
    public boolean shouldShowRide;
    public String subGuildIcon;
    /**
     * Written to JSON under the key "type" and printed by toString; this class never interprets
     * its value.
     */
    private int type;
    /**
     * Starts as "" and setName keeps it a string, though Gson can still store an explicit JSON
     * null here since it sets fields directly.
     */
    private String name = "";
    private int wealthLevel;
    /**
     * mGiftName and costFreeFlagName also start as "", but their setters store the argument
     * unchanged, so a null passed in replaces the empty default.
     */
    private String mGiftName = "";
    private int costFreeFlag;
    private String costFreeFlagName = "";
    private boolean isFirstCharge;
    private String gameGlory;
    private long toId;
    private String toName;
    private int value;
    private String giftImg;
    private int giftNum;
    private int charmLevel;
    private int emojiId;
    private String emojiDesc;
    private int freeFlag;
    private int giftId;
    private JmRoomExt.SudGameProp gameProp;
    private JmRoomExt.BroadcastSudGameEvent.SudGameReceivePropInfo receiveProp;
    private int gameCommandId;
    private int createAt;
    /**
     * voice and goldVoice are independent fields; toJson emits voice under the key "goldVoice",
     * and toString prints both separately.
     */
    private int voice;
    private JmRoomExt.MicFaceMessage micFaceMessage;
    private String micFacePath;
    private String modeName;
    private boolean isAnon;
    private long mRoomId;
    private long mReceiverId;
    private boolean bigReward;
    private String publicText;
    private int goldVoice;
    private long sendId;
    private long receiveId;

    private long followId;//关注用户id
    private boolean followIsAnon;//关注匿名类型
    private String followName;//关注用户昵称
    private String followMsg;//关注消息
    private int followType;
    private long id2;
    private long mRoomId2;
    private boolean newUser;
    private String mSenderIcon;
    private String mReceiveIcon;
    private PrivilegeItemInfo carPrivilege;
    private boolean micFaceAnimPlayed;
    private String mRoomName;
    private String mMsg;
    private int mTreasureBoxId;
    private String mTreasureBoxName;
    private String contentType;
    private JmCommonExt.GuildNameplate guildNameplate;

    private long mSendTime;
    private List<JmCommonExt.JmEffect> mEffects;
    /**
     * No default: getAtPlayers can return null, and toJson adds the mentions array only when the
     * list is non-null and non-empty.
     */
    private List<AtTalkUser> atPlayers;

    /**
     * Replaces a null list with a new empty ArrayList stored in the field, so items added to the
     * returned list stay on the bean and later calls return that same list.
     */
    public List<JmCommonExt.JmEffect> getEffects() {
        if (mEffects == null) {
            mEffects = new ArrayList<>();
        }
        return mEffects;
    }

    /**
     * Stores "" whenever StringUtils.isEmpty(name) is true, matching the field's "" initializer;
     * any other argument is stored as given.
     */
    public void setName(String name) {
        if (!StringUtils.isEmpty(name)) {
            this.name = name;
        } else {
            this.name = "";
        }
    }

    /**
     * Builds one JSON object from eleven scalar fields plus, when present, the at-mention list,
     * and returns its text; name, gift name, icons, room ids, effects and the other fields are not
     * written.
     */
    public String toJson() {
        // Starts as "" so that when a JSONException aborts the try block the method still returns
        // a string, the empty one, rather than null.
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", type);
            obj.put("emojiId", emojiId);
            obj.put("toId", toId);
            // Reads the field, not getToName; Android's org.json drops a key whose value is null,
            // so toName, gameGlory, emojiDesc and contentType appear only when non-null.
            obj.put("toName", toName);
            obj.put("giftNum", giftNum);
            obj.put("gameGlory", gameGlory);
            obj.put("giftId", giftId);
            obj.put("createAt", createAt);
            // The key says goldVoice but the value comes from voice; a reader of this JSON gets
            // voice's number, for example voice 3 and goldVoice 8 produces "goldVoice":3.
            obj.put("goldVoice", voice);
            obj.put("emojiDesc", emojiDesc);
            obj.put("contentType", contentType);
            // A null or empty list adds no atPlayers key at all rather than an empty array.
            if(atPlayers != null && atPlayers.size() > 0){
                JSONArray atPlayerArray=new JSONArray();
                for (AtTalkUser u : atPlayers) {
                    JSONObject atPlayer=new JSONObject();
                    // Each mention becomes an object like {"nick":..., "pID":...}; a null element
                    // in the list would raise NullPointerException, which the JSONException
                    // handler does not catch.
                    atPlayer.put("nick", u.getNick());
                    atPlayer.put("pID", u.getPID());
                    atPlayerArray.put(atPlayer);
                }
                obj.put("atPlayers", atPlayerArray);
            }

            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public List<AtTalkUser> getAtPlayers() {
        return atPlayers;
    }

    public PrivilegeItemInfo getCarPrivilege() {
        return carPrivilege;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCostFreeFlag() {
        return this.costFreeFlag;
    }

    public String getCostFreeFlagName() {
        return costFreeFlagName;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getEmojiDesc() {
        return emojiDesc;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public long getFollowId() {
        return followId;
    }

    public String getFollowMsg() {
        return followMsg;
    }

    public String getFollowName() {
        return followName;
    }

    public int getFollowType() {
        return followType;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getGameCommandId() {
        return gameCommandId;
    }

    public String getGameGlory() {
        return gameGlory;
    }

    public JmRoomExt.SudGameProp getGameProp() {
        return gameProp;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getGoldVoice() {
        return goldVoice;
    }

    public JmCommonExt.GuildNameplate getGuildNameplate() {
        return guildNameplate;
    }

    public long getId2() {
        return id2;
    }

    public JmRoomExt.MicFaceMessage getMicFaceMessage() {
        return micFaceMessage;
    }

    public String getMicFacePath() {
        return micFacePath;
    }

    public String getModeName() {
        return modeName;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps a null publicText to "", so callers can use the result without a null check; the field
     * itself keeps null.
     */
    public String getPublicText() {
        return publicText == null ? "" : publicText;
    }

    public String getReceiveIcon() {
        return mReceiveIcon;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public JmRoomExt.BroadcastSudGameEvent.SudGameReceivePropInfo getReceiveProp() {
        return receiveProp;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getRoomId2() {
        return mRoomId2;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public long getSendId() {
        return sendId;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public String getSenderIcon() {
        return mSenderIcon;
    }

    public long getToId() {
        return toId;
    }

    /**
     * Maps null to "", but toJson and toString read the field directly, so they still see null.
     */
    public String getToName() {
        return toName == null ? "" : toName;
    }

    public int getTreasureBoxId() {
        return mTreasureBoxId;
    }

    public String getTreasureBoxName() {
        return mTreasureBoxName;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getVoice() {
        return voice;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public boolean isAnon() {
        return isAnon;
    }

    public boolean isBigReward() {
        return bigReward;
    }

    public boolean isFirstCharge() {
        return isFirstCharge;
    }

    public boolean isFollowIsAnon() {
        return followIsAnon;
    }

    public boolean isMicFaceAnimPlayed() {
        return micFaceAnimPlayed;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setAnon(boolean anon) {
        isAnon = anon;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change what toJson writes.
     */
    public void setAtPlayers(List<AtTalkUser> atPlayers) {
        this.atPlayers = atPlayers;
    }

    public void setBigReward(boolean bigReward) {
        this.bigReward = bigReward;
    }

    public void setCarPrivilege(PrivilegeItemInfo carPrivilege) {
        this.carPrivilege = carPrivilege;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCostFreeFlag(int costFreeFlag) {
        this.costFreeFlag = costFreeFlag;
    }

    /**
     * Unlike setName, stores null unchanged, so getCostFreeFlagName can return null although the
     * field starts as "".
     */
    public void setCostFreeFlagName(String costFreeFlagName) {
        this.costFreeFlagName = costFreeFlagName;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    /**
     * Passing null clears the list; the next getEffects call then creates and stores a fresh empty
     * list.
     */
    public void setEffects(List<JmCommonExt.JmEffect> effects) {
        this.mEffects = effects;
    }

    public void setEmojiDesc(String emojiDesc) {
        this.emojiDesc = emojiDesc;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public void setFirstCharge(boolean firstCharge) {
        isFirstCharge = firstCharge;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public void setFollowIsAnon(boolean followIsAnon) {
        this.followIsAnon = followIsAnon;
    }

    public void setFollowMsg(String followMsg) {
        this.followMsg = followMsg;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setGameCommandId(int gameCommandId) {
        this.gameCommandId = gameCommandId;
    }

    public void setGameGlory(String gameGlory) {
        this.gameGlory = gameGlory;
    }

    public void setGameProp(JmRoomExt.SudGameProp gameProp) {
        this.gameProp = gameProp;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    /**
     * Stores the argument as given, so a null here makes getGiftName return null despite the ""
     * initializer.
     */
    public void setGiftName(String giftName) {
        this.mGiftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGoldVoice(int goldVoice) {
        this.goldVoice = goldVoice;
    }

    public void setGuildNameplate(JmCommonExt.GuildNameplate guildNameplate) {
        this.guildNameplate = guildNameplate;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setMicFaceAnimPlayed(boolean micFaceAnimPlayed) {
        this.micFaceAnimPlayed = micFaceAnimPlayed;
    }

    public void setMicFaceMessage(JmRoomExt.MicFaceMessage micFaceMessage) {
        this.micFaceMessage = micFaceMessage;
    }

    public void setMicFacePath(String micFacePath) {
        this.micFacePath = micFacePath;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * Stores null as given; only getPublicText turns it into "".
     */
    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    public void setReceiveIcon(String receiveIcon) {
        this.mReceiveIcon = receiveIcon;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveProp(JmRoomExt.BroadcastSudGameEvent.SudGameReceivePropInfo receiveProp) {
        this.receiveProp = receiveProp;
    }

    public void setReceiverId(long receiverId) {
        this.mReceiverId = receiverId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public void setRoomId2(long roomId2) {
        this.mRoomId2 = roomId2;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public void setSendTime(long sendTime) {
        this.mSendTime = sendTime;
    }

    public void setSenderIcon(String senderIcon) {
        this.mSenderIcon = senderIcon;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTreasureBoxId(int treasureBoxId) {
        this.mTreasureBoxId = treasureBoxId;
    }

    public void setTreasureBoxName(String treasureBoxName) {
        this.mTreasureBoxName = treasureBoxName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * Builds a one-line debug string from twenty-nine scalar fields starting with "TalkBean{";
     * object fields such as game prop, effects and mentions are left out, and null strings print
     * as the text null. JMTalkMessage.toString embeds this output.
     */
    @Override
    public String toString() {
        String str = "TalkBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", wealthLevel=" + wealthLevel +
                ", mGiftName='" + mGiftName + '\'' +
                ", isFirstCharge=" + isFirstCharge +
                ", gameGlory='" + gameGlory + '\'' +
                ", toId=" + toId +
                ", toName='" + toName + '\'' +
                ", value=" + value +
                ", giftImg='" + giftImg + '\'' +
                ", giftNum=" + giftNum +
                ", charmLevel=" + charmLevel +
                ", emojiId=" + emojiId +
                ", freeFlag=" + freeFlag +
                ", giftId=" + giftId +
                ", createAt=" + createAt +
                ", voice=" + voice +
                ", mRoomId=" + mRoomId +
                ", mReceiverId=" + mReceiverId +
                ", bigReward=" + bigReward +
                ", goldVoice=" + goldVoice +
                ", sendId=" + sendId +
                ", receiveId=" + receiveId +
                ", followId=" + followId +
                ", followName='" + followName + '\'' +
                ", mRoomId2=" + mRoomId2 +
                ", mMsg='" + mMsg + '\'' +
                ", costFreeFlag=" + costFreeFlag +
                ", costFreeFlagName='" + costFreeFlagName;
        return str;
    }
}
