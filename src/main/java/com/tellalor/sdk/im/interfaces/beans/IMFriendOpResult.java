/*
 * Result of one friend operation: the friend id, a status code and a message. The three values go
 * through the parcel in that order after the Parceldata fields, and readFromParcel reads them back
 * the same way. Only setters are offered, so readers use the public fields.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

/**
 * 好友操作结果
 */
public class IMFriendOpResult extends Parceldata<IMFriendOpResult> {
    public String friendId; // 好友ID
    public int opCode;      // 操作状态码
    public String message;  // 操作信息

    public IMFriendOpResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(friendId);
        dest.writeInt(opCode);
        dest.writeString(message);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        friendId = source.readString();
        opCode = source.readInt();
        message = source.readString();
    }

    /**
     * A blank instance acts as the creator, and createFromParcel builds results through the parcel
     * constructor.
     */
    public static final Parcelable.Creator<IMFriendOpResult> CREATOR = new IMFriendOpResult();

    public IMFriendOpResult(Parcel in) {
        super(in);
    }

    @Override
    public IMFriendOpResult createFromParcel(Parcel in) {
        return new IMFriendOpResult(in);
    }

    @Override
    public IMFriendOpResult[] newArray(int size) {
        return new IMFriendOpResult[size];
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
