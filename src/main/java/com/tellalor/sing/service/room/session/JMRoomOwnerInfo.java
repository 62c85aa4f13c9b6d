/*
 * Holds a room owner's profile as public fields with accessors and passes it between Android
 * components as a Parcelable. The profile covers id, room, level, nickname, avatar, rank, title,
 * times and online state. Several accessors are other names for the same fields: getName and
 * setName act on nickname, and getIcon and setIcon act on avatarUrl.
 */
package com.tellalor.sing.service.room.session;

import android.os.Parcel;
import android.os.Parcelable;

public class JMRoomOwnerInfo implements Parcelable {

    public static final Creator<JMRoomOwnerInfo> CREATOR = new Creator<JMRoomOwnerInfo>() {
        @Override
        public JMRoomOwnerInfo createFromParcel(Parcel source) {
            return new JMRoomOwnerInfo(source);
        }

        @Override
        public JMRoomOwnerInfo[] newArray(int size) {
            return new JMRoomOwnerInfo[size];
        }
    };
    public long userId;
    public long roomId;
    public int level;
    public String nickname;
    public String avatarUrl;
    public int rank;
    public String title;
    public long joinTime;
    public long expireTime;
    public boolean isFollowing;
    public boolean online;
    public String bgIcon;

    public JMRoomOwnerInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(roomId);
        dest.writeInt(level);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeInt(rank);
        dest.writeString(title);
        dest.writeLong(joinTime);
        dest.writeLong(expireTime);
        dest.writeByte((byte) (online ? 1 : 0));
    }

    public JMRoomOwnerInfo(Parcel in) {
        userId = in.readLong();
        roomId = in.readLong();
        level = in.readInt();
        nickname = in.readString();
        avatarUrl = in.readString();
        rank = in.readInt();
        title = in.readString();
        joinTime = in.readLong();
        expireTime = in.readLong();
        online = in.readByte() != 0;
    }

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLevel() {
        return level;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    /**
     * Plain equality on userId; with no owner set, userId is 0, so isSameUser(0) is true.
     */
    public boolean isSameUser(long userId) {
        return userId == this.userId;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The names callers also use: id, name and icon of the owner, the anonymous flag (kept in
     * isFollowing) and whether the owner is in the room.
     */
    public long getId() {
        // getId and getOwnerId both return userId; no separate owner id field exists.
        return userId;
    }

    public long getOwnerId() {
        return userId;
    }

    public String getName() {
        return nickname;
    }

    public void setName(String name) {
        nickname = name;
    }

    public String getIcon() {
        return avatarUrl;
    }

    public void setIcon(String icon) {
        avatarUrl = icon;
    }

    public boolean isAnon() {
        return isFollowing;
    }

    /**
     * Uses the same test as isSameUser and ignores roomId, so the same user matches whichever room
     * this info came from.
     */
    public boolean isOwner(long userId) {
        return isSameUser(userId);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
