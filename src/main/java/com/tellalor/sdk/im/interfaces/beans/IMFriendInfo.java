/*
 * Friend bean combining a friend id, a remark, an add time, group names and a nested IMUserInfo,
 * which pass across a parcel in that order.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友信息
 */
public class IMFriendInfo extends Parceldata<IMFriendInfo> {
    public String friendId; // 好友ID
    public String remark; // 好友备注
    public long addTime; // 添加好友的时间戳
    public List<String> groups; // 好友所属的分组
    public IMUserInfo userInfo; // 好友的详细信息

    public IMFriendInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(friendId);
        dest.writeString(remark);
        dest.writeLong(addTime);
        dest.writeStringList(groups);
        // writeParcelable stores the class name with the object, and readFromParcel rebuilds it
        // using IMUserInfo's class loader.
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        friendId = source.readString();
        remark = source.readString();
        addTime = source.readLong();
        // groups always comes back as a fresh ArrayList filled by readStringList, not the list
        // held before reading.
        groups = new ArrayList<>();
        source.readStringList(groups);
        userInfo = source.readParcelable(IMUserInfo.class.getClassLoader());
    }

    /**
     * A blank instance is used as the Parcelable.Creator and builds friends through the parcel
     * constructor.
     */
    public static final Parcelable.Creator<IMFriendInfo> CREATOR = new IMFriendInfo();

    public IMFriendInfo(Parcel in) {
        super(in);
    }

    @Override
    public IMFriendInfo createFromParcel(Parcel in) {
        return new IMFriendInfo(in);
    }

    @Override
    public IMFriendInfo[] newArray(int size) {
        return new IMFriendInfo[size];
    }

    public IMUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    /**
     * Stores the given list itself, so later changes to that list show in this object and in what
     * writeToParcel sends.
     */
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFriendId() {
        return friendId;
    }
}
