/*
 * Draft bean holding content and a timestamp. Both go through the parcel after the Parceldata
 * fields, and they are read back in the same order.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

/**
 * 会话的草稿信息
 */
public class IMDraftInfo extends Parceldata<IMDraftInfo> {
    public String content; // 草稿内容
    public long timestamp; // 草稿保存的时间戳

    public IMDraftInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeLong(timestamp);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        content = source.readString();
        timestamp = source.readLong();
    }

    /**
     * A blank instance acts as the Parcelable.Creator. createFromParcel builds each draft through
     * the parcel constructor, and newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<IMDraftInfo> CREATOR = new IMDraftInfo();

    public IMDraftInfo(Parcel in) {
        super(in);
    }

    @Override
    public IMDraftInfo createFromParcel(Parcel in) {
        return new IMDraftInfo(in);
    }

    @Override
    public IMDraftInfo[] newArray(int size) {
        return new IMDraftInfo[size];
    }
}
