/*
 * One @ mention in a group: the mentioned member's numeric userId and the kind of mention, written
 * as a long then an int after the Parceldata fields. IMConversation carries a list of these and
 * rebuilds it through CREATOR.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

/**
 * 表示群组聊天AT消息
 */
public class IMGroupAtInfo extends Parceldata<IMGroupAtInfo> {
    public long userId; //被 at 的群成员的 userId
    public int atType; // at的类型

    public IMGroupAtInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(userId);
        dest.writeInt(atType);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        userId = source.readLong();
        atType = source.readInt();
    }

    /**
     * readTypedList in IMConversation calls this instance's createFromParcel for each entry, which
     * returns a new object built by the parcel constructor.
     */
    public static final Parcelable.Creator<IMGroupAtInfo> CREATOR = new IMGroupAtInfo();

    public IMGroupAtInfo(Parcel in) {
        super(in);
    }

    @Override
    public IMGroupAtInfo createFromParcel(Parcel in) {
        return new IMGroupAtInfo(in);
    }

    @Override
    public IMGroupAtInfo[] newArray(int size) {
        return new IMGroupAtInfo[size];
    }

    public int getAtType() {
        return atType;
    }

    public long getUserId() {
        return userId;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
