/*
 * Outcome of a friend request such as an add: a result code, a message, the add status and an
 * optional IMFriendInfo. The fields are parcelled in that order, with the friend info nested
 * through writeParcelable.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

/**
 * 好友添加等操作结果
 */
public class IMFriendResult extends Parceldata<IMFriendResult> {
    public int resultCode; // 操作结果
    public String message; // 操作信息
    public int status; // 添加好友的状态
    public IMFriendInfo friendInfo; // 好友信息

    public IMFriendResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(resultCode);
        dest.writeString(message);
        dest.writeInt(status);
        // The nested IMFriendInfo writes its own fields, user info included, inside this parcel.
        // readFromParcel rebuilds it using IMFriendInfo's class loader.
        dest.writeParcelable(friendInfo, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        resultCode = source.readInt();
        message = source.readString();
        status = source.readInt();
        friendInfo = source.readParcelable(IMFriendInfo.class.getClassLoader());
    }

    /**
     * A blank instance acts as the creator, and results are built through the parcel constructor.
     */
    public static final Parcelable.Creator<IMFriendResult> CREATOR = new IMFriendResult();

    public IMFriendResult(Parcel in) {
        super(in);
    }

    @Override
    public IMFriendResult createFromParcel(Parcel in) {
        return new IMFriendResult(in);
    }

    @Override
    public IMFriendResult[] newArray(int size) {
        return new IMFriendResult[size];
    }

    public IMFriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(IMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
