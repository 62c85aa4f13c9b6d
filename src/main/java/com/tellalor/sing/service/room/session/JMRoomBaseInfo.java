/*
 * Holds a room's base data (title, owner, chair counts, status, session ids, flag switches and the
 * decorations in use) as public fields with accessors, and passes part of it between Android
 * components as a Parcelable. The no-arg constructor sets empty strings and -1 defaults, and the
 * Parcel constructor calls it first, so fields the parcel does not carry come back with those
 * defaults. Several accessors are other names for stored fields. Two methods do more than store a
 * value: isSelfRoomOwner asks services through ServiceLocator, and setFlag also closes chat for
 * flag 3.
 */
package com.tellalor.sing.service.room.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import app.service.ServiceLocator;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.PKChairRank;
import com.tellalor.sing.service.user.IJMUserService;

import com.tellalor.sing.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pb.nano.JmRoomExt;

public class JMRoomBaseInfo implements Parcelable {

    public static final Creator<JMRoomBaseInfo> CREATOR = new Creator<JMRoomBaseInfo>() {
        @Override
        public JMRoomBaseInfo createFromParcel(Parcel source) {
            return new JMRoomBaseInfo(source);
        }

        @Override
        public JMRoomBaseInfo[] newArray(int size) {
            return new JMRoomBaseInfo[size];
        }
    };
    /**
     * Holds boolean room switches keyed by flag number; a key that was never set reads as false
     * through getFlag.
     */
    public SparseBooleanArray flags = new SparseBooleanArray();
    /**
     * Starts as an empty HashMap; setUsingDecorates may replace it with the caller's own map.
     */
    public Map<Integer, JmRoomExt.JmUsingDecorateList> usingDecorates = new HashMap();
    public JmRoomExt.RoomPPChange ppChange;
    public ArrayList<PKChairRank> pkChairRanksAlt;
    public ArrayList<PKChairRank> pkChairRanks;
    public long roomId;
    public long ownerId;
    public String ownerName;
    public String ownerAvatarUrl;
    public String description;
    public int roomLevel;
    public String roomTitle;
    public int chairCount;
    public int maxChairCount;
    public int layoutType;
    public String themeName;
    public boolean isPrivate;
    public String coverImage;
    public String backgroundImage;
    public long createTime;
    public boolean isRecording;
    public int onlineCount;
    public int pkStatus;
    public int vipLevel;
    public boolean chatOpen;
    public boolean giftOpen;
    public int hotValue;
    public String roomIcon;
    public boolean isVerified;
    public String coverUrl;
    public String backgroundUrl;
    public String announcement;
    public String welcomeText;
    public int gameMode;
    public int sceneType;
    public String fansText;
    public boolean isLive;
    public int screenMode;
    public int status;
    public long curSessionId;
    public long prevSessionId;
    public String subtitle;
    public String topic;
    public String tag;
    public long startTime;
    public long endTime;
    public int extraValue;
    public int activityType;
    public int[] rankIds;
    public int memberCount;
    public String nameSuffix;
    public long roomId2;
    public boolean clanChairLimitStatus;
    public boolean onlyRank;
    /** Version of the pattern data held for the room; set back to 0 when the pattern changes. */
    public long patternVersion;
    /** Whether anyone may take a free chair, and whether the chairs are hidden. */
    public boolean freeSit;
    public boolean chairHidden;

    /**
     * gameMode and both session ids start at -1, so the first updateSessionId call leaves
     * prevSessionId at -1. Title, cover, background, announcement, welcome text and subtitle start
     * as empty strings rather than null.
     */
    public JMRoomBaseInfo() {
        this.roomTitle = "";
        this.coverUrl = "";
        this.backgroundUrl = "";
        this.announcement = "";
        this.welcomeText = "";
        this.gameMode = -1;
        this.curSessionId = -1L;
        this.prevSessionId = -1L;
        this.subtitle = "";
    }

    /**
     * Stores true only when value is exactly 1; 0, 2 or a negative value all store false. Flag 3
     * with value 0 also sets chatOpen to false: setFlag(3, 0) gives getFlag(3) false and
     * isChatOpen false. setFlag(3, 2) stores false but leaves chatOpen as it was, and setFlag(3,
     * 1) does not reopen chat.
     */
    public void setFlag(int flag, int value) {
        if (flag == 3 && value == 0) {
            this.setChatOpen(false);
        }

        this.flags.put(flag, value == 1);
    }

    /**
     * Back from the room settings: what they change reaches the room through its own answers, and
     * the presenters read the base info again, so nothing held here changes.
     */
    public void onSettingBack() {
    }

    /**
     * Moves the current id into prevSessionId before storing the new one. From -1/-1,
     * updateSessionId(5) gives prev -1 and cur 5, then updateSessionId(7) gives prev 5 and cur 7.
     * Passing the same id twice makes both equal.
     */
    public void updateSessionId(long sessionId) {
        this.prevSessionId = this.curSessionId;
        this.curSessionId = sessionId;
    }

    /**
     * A non-null map is stored by reference, not copied, so later changes by the caller show here.
     * Null empties the current map in place, which also empties any reference a caller got earlier
     * from getUsingDecorates.
     */
    public void setUsingDecorates(Map<Integer, JmRoomExt.JmUsingDecorateList> decorates) {
        if (decorates != null) {
            this.usingDecorates = decorates;
        } else {
            this.usingDecorates.clear();
        }

    }

    /**
     * Compares the logged-in user's id with the owner in the room session fetched through
     * ServiceLocator, not with this object's ownerId, so the answer follows the current session
     * rather than this copy.
     */
    public boolean isSelfRoomOwner() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getOwnerInfo().getUserId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeLong(ownerId);
        dest.writeString(ownerName);
        dest.writeString(ownerAvatarUrl);
        dest.writeString(description);
        dest.writeInt(roomLevel);
        dest.writeString(roomTitle);
        dest.writeInt(chairCount);
        dest.writeInt(maxChairCount);
        dest.writeInt(layoutType);
        dest.writeString(themeName);
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeString(coverImage);
        dest.writeString(backgroundImage);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isRecording ? 1 : 0));
        dest.writeInt(onlineCount);
        dest.writeInt(pkStatus);
        dest.writeInt(vipLevel);
        // The flags parameter shadows the field, so this.flags is needed to write the room's
        // switch array instead of the int.
        dest.writeSparseBooleanArray(this.flags);
        dest.writeByte((byte) (chatOpen ? 1 : 0));
        dest.writeByte((byte) (giftOpen ? 1 : 0));
        dest.writeInt(hotValue);
        dest.writeString(roomIcon);
        dest.writeByte((byte) (isVerified ? 1 : 0));
        dest.writeString(coverUrl);
        dest.writeString(backgroundUrl);
        dest.writeInt(gameMode);
        dest.writeInt(sceneType);
        dest.writeString(fansText);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeInt(screenMode);
        dest.writeInt(status);
        dest.writeLong(curSessionId);
        dest.writeString(topic);
        dest.writeString(tag);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(extraValue);
        dest.writeInt(activityType);

        // welcomeText and announcement follow activityType both here and in the Parcel
        // constructor; a field added between them must go at the same spot in both.
        dest.writeString(welcomeText);
        dest.writeString(announcement);

        // A null rankIds is written as length -1 and comes back as null from createIntArray.
        dest.writeIntArray(rankIds);
    }

    public JMRoomBaseInfo(Parcel in) {
        // Runs the no-arg constructor first so that prevSessionId and subtitle, which the parcel
        // does not carry, get -1 and an empty string. Every read below overwrites its default, so
        // a null string written out comes back null even where the default was empty.
        this();
        roomId = in.readLong();
        ownerId = in.readLong();
        ownerName = in.readString();
        ownerAvatarUrl = in.readString();
        description = in.readString();
        roomLevel = in.readInt();
        roomTitle = in.readString();
        chairCount = in.readInt();
        maxChairCount = in.readInt();
        layoutType = in.readInt();
        themeName = in.readString();
        isPrivate = in.readByte() != 0;
        coverImage = in.readString();
        backgroundImage = in.readString();
        createTime = in.readLong();
        isRecording = in.readByte() != 0;
        onlineCount = in.readInt();
        pkStatus = in.readInt();
        vipLevel = in.readInt();
        // Replaces the empty array from the field initializer with the one read from the parcel.
        flags = in.readSparseBooleanArray();
        chatOpen = in.readByte() != 0;
        giftOpen = in.readByte() != 0;
        hotValue = in.readInt();
        roomIcon = in.readString();
        isVerified = in.readByte() != 0;
        coverUrl = in.readString();
        backgroundUrl = in.readString();
        gameMode = in.readInt();
        sceneType = in.readInt();
        fansText = in.readString();
        isLive = in.readByte() != 0;
        screenMode = in.readInt();
        status = in.readInt();
        curSessionId = in.readLong();
        topic = in.readString();
        tag = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        extraValue = in.readInt();
        activityType = in.readInt();

        welcomeText = in.readString();
        announcement = in.readString();

        rankIds = in.createIntArray();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public String getFansText() {
        return fansText;
    }

    public void setFansText(String fansText) {
        this.fansText = fansText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getDescription() {
        return description;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getRoomId() {

        return roomId;
    }

    public void setSeatCount(int chairCount) {
        // Maps 0 to 1 so this setter never stores a zero count; negative values pass through
        // unchanged. For example, setSeatCount(0) stores 1 and setSeatCount(-2) stores -2.
        this.chairCount = chairCount == 0 ? 1 : chairCount;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setMaxChairCount(int maxChairCount) {
        // Follows the same rule as setSeatCount: 0 becomes 1 and any other value is kept.
        this.maxChairCount = maxChairCount == 0 ? 1 : maxChairCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getSeatCount() {
        return chairCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRoomCategory() {
        // Always returns 2, whatever the fields hold.
        return 2;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public long getCurrentSessionId() {
        return curSessionId;
    }

    public Map<Integer, JmRoomExt.JmUsingDecorateList> getUsingDecorates() {
        return usingDecorates;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean hasRoomTitle() {
        // False when StringUtils.isEmpty judges roomTitle empty; a new object starts with an empty
        // title, so this stays false until a title is set or read from a parcel.
        return !StringUtils.isEmpty(this.roomTitle);
    }

    /**
     * Reads the gift level from vipLevel, so setVipLevel changes both.
     */
    public int getGiftLevel() {
        return vipLevel;
    }

    public boolean isLive() {
        return this.isLive;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public boolean isGiftOpen() {
        return giftOpen;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public boolean isChatOpen() {
        return this.chatOpen;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPkActive() {
        // True only when pkStatus is non-zero and flag 1 is stored as true. For example, pkStatus
        // 2 after setFlag(1, 1) gives true, while the same pkStatus with flag 1 never set gives
        // false.
        return pkStatus != 0 && flags.get(1);
    }

    public int[] getRankIds() {
        // Returns the stored array itself, so writes into it change this object.
        return rankIds;
    }

    public int getSceneType() {
        return sceneType;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getPrevSessionId() {
        return prevSessionId;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setRankIds(int[] rankIds) {
        this.rankIds = rankIds;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public boolean getFlag(int flag) {
        return this.flags.get(flag);
    }

    public void setChatOpen(boolean chatOpen) {
        this.chatOpen = chatOpen;
    }

    public void setGiftOpen(boolean giftOpen) {
        this.giftOpen = giftOpen;
    }

    public int getStatus() {
        return status;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public long getRoomId2() {
        return roomId2;
    }

    public boolean isClanChairLimit() {
        return clanChairLimitStatus;
    }

    public void setClanChairLimitStatus(boolean clanChairLimitStatus) {
        this.clanChairLimitStatus = clanChairLimitStatus;
    }

    public boolean isOnlyRank() {
        return onlyRank;
    }

    /**
     * The names callers also use, after the fields the enter response fills: the chair (mic) mode
     * is kept in hotValue, the room pattern in chairCount and the room name in ownerName.
     */
    public int getChairMode() {
        return hotValue;
    }

    public int getMicMode() {
        return hotValue;
    }

    public String getRoomName() {
        return ownerName;
    }

    public int getRoomPattern() {
        // Goes through getSeatCount, so a pattern of 0 passed to setSeatCount reads back as 1.
        return getSeatCount();
    }

    public String getRoomNamePrefix() {
        // Returns the same ownerName as getRoomName; the suffix is kept separately in nameSuffix.
        return ownerName;
    }

    public String getRoomNameSuffix() {
        return nameSuffix;
    }

    public void setPatternVersion(long patternVersion) {
        this.patternVersion = patternVersion;
    }

    public boolean isFreeSit() {
        return freeSit;
    }

    public boolean isChairHidden() {
        return chairHidden;
    }
}
