/*
 * Describes one member of a group and parcels it as a flat record after the Parceldata base data.
 * The name card is kept only as UTF-8 bytes, and getNameCard and setNameCard convert it on the way
 * in and out. writeToParcel and readFromParcel share one field order, from userId through
 * updateTime and then customData, so they must be edited together. IMGroupInfo embeds one instance
 * as the user's own membership.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tellalor.base.Parceldata;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class IMGroupMemberInfo extends Parceldata<IMGroupMemberInfo> {

    public static int pageSize = 400;
    public static final Parcelable.Creator<IMGroupMemberInfo> CREATOR = new IMGroupMemberInfo();


    /**
     * 群成员 userId
     */
    public String userId;

    /**
     * 群名片
     */
    public byte[] nameCardBytes;

    public String  role;

    public String  remark;

    public String  nickname;

    public String  faceUrl;

    /**
     * 群成员入群时间
     */
    public long joinTime;

    /**
     * 群成员等级
     */
    public int level;

    public int type;

    /**
     * 用户最后在线时间
     */
    public long lastSeenTime;

    public long updateTime;

    public Map<String, byte[]> customData;

    /**
     * The map exists from construction so readFromParcel and callers can add entries without a
     * null check.
     */
    public IMGroupMemberInfo() {
        customData = new HashMap<>();
    }


    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * 获取群名片内容
     *
     * @return 群名片字符串
     */
    public String getNameCard() {
        // Null or empty bytes give an empty string, never null. Otherwise the bytes are decoded as
        // UTF-8, and the catch also falls through to the empty string.
        if (nameCardBytes != null && nameCardBytes.length > 0) {
            try {
                return new String(nameCardBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 设置群名片字符串内容
     *
     * @param nameCard 群名片字符串
     */
    public void setNameCard(String nameCard) {
        // A null or empty argument leaves nameCardBytes as it was, so the earlier card is kept.
        // Otherwise the text is stored as UTF-8, e.g. "ab" becomes 0x61 0x62.
        if (!TextUtils.isEmpty(nameCard)) {
            try {

                nameCardBytes = nameCard.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The SDK's friendRemark, which MessageConverter.toIMGroupMemberInfo stores in nickname.
     */
    public String getFriendRemark() {
        return nickname;
    }

    /**
     * The SDK's userID, which MessageConverter.toIMGroupMemberInfo stores in remark.
     */
    public String getUserID() {
        return remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes userId, remark, role, nickname, faceUrl, joinTime, level, lastSeenTime, type,
     * updateTime and then customData. readFromParcel reads exactly this order; moving one value on
     * only one side shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);

        dest.writeString(remark);
        dest.writeString(role);
        dest.writeString(nickname);
        dest.writeString(faceUrl);
        dest.writeLong(joinTime);
        dest.writeInt(level);
        dest.writeLong(lastSeenTime);
        dest.writeInt(type);
        dest.writeLong(updateTime);
        dest.writeMap(customData);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        userId = in.readString();

        remark = in.readString();
        role = in.readString();
        nickname = in.readString();
        faceUrl = in.readString();
        joinTime = in.readLong();
        level = in.readInt();
        lastSeenTime = in.readLong();
        type = in.readInt();
        updateTime = in.readLong();
        // Adds into the existing customData map, if any, rather than replacing it.
        if (customData == null) {
            customData = new HashMap<>();
        }
        in.readMap(customData, getClass().getClassLoader());
    }

    public IMGroupMemberInfo(Parcel in) {
        super(in);
    }

    @Override
    public IMGroupMemberInfo createFromParcel(Parcel source) {
        return new IMGroupMemberInfo(source);
    }
}
