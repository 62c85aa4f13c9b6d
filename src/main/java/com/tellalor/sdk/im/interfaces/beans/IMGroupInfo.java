/*
 * Holds one group's profile together with the current user's own membership record, and carries it
 * across processes as a Parcel. writeToParcel writes the fields in a fixed order after the
 * Parceldata base data, and readFromParcel reads them back in that same order, so the two methods
 * must always change together. The static CREATOR is itself an instance, whose createFromParcel
 * builds each new object through the Parcel constructor. The customData map and the nested
 * selfMemberInfo, an IMGroupMemberInfo, are written last.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tellalor.base.Parceldata;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class IMGroupInfo extends Parceldata<IMGroupInfo> {
    public static final Parcelable.Creator<IMGroupInfo> CREATOR = new IMGroupInfo();


    public String  groupId;
    public String  groupName;
    public long    createTime;
    public String  ownerIdentifier;
    public String  introduction;
    /**
     * Filled only by setIntroductionBytes; setIntroduction does not touch it, so the two can hold
     * different text.
     */
    public byte[]   introductionBytes;
    public String  faceUrl;
    public long    infoSeq;
    public long    infoUpdateTime;
    public int     memberCount;
    public Map<String, byte[]> customData;
    public long    lastMsgTime;
    public String  groupType;
    public String  customInfo;

    public IMGroupMemberInfo   selfMemberInfo;

    public long    nextMsgSeq;
    public long    lastMessageSeq;

    /**
     * The map and the member record are created up front so callers can fill them without null
     * checks; readFromParcel later replaces selfMemberInfo with whatever was parcelled, which can
     * be null.
     */
    public IMGroupInfo() {
        customData = new HashMap<>();
        selfMemberInfo = new IMGroupMemberInfo();
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Stores the UTF-8 encoding of the argument in introductionBytes, e.g. "ab" becomes the two
     * bytes 0x61 0x62. A null or empty string leaves the earlier bytes in place, and the
     * introduction field is not changed. UTF-8 is a standard charset, so the catch only logs.
     */
    public void setIntroductionBytes(String introduction){
        if(!TextUtils.isEmpty(introduction)) {
            try {
                introductionBytes = introduction.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * 上次收到的群消息的点位
     */
    public long getLastMessageSeq() {
        return lastMessageSeq;
    }


    public void setLastMessageSeq(long lastMessageSeq) {
        this.lastMessageSeq = lastMessageSeq;
    }

    public String getOwnerIdentifier() {
        return ownerIdentifier;
    }

    public void setOwnerIdentifier(String ownerIdentifier) {
        this.ownerIdentifier = ownerIdentifier;
    }


    /**
     * The write order is the parcel layout: the fourteen values from groupId through nextMsgSeq,
     * then customData, then selfMemberInfo. readFromParcel must read the same types in the same
     * order, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(faceUrl);
        dest.writeString(introduction);
        dest.writeString(groupType);
        dest.writeString(customInfo);
        dest.writeLong(createTime);
        dest.writeString(ownerIdentifier);
        dest.writeLong(lastMessageSeq);
        dest.writeLong(infoSeq);
        dest.writeLong(infoUpdateTime);
        dest.writeInt(memberCount);
        dest.writeLong(lastMsgTime);
        dest.writeLong(nextMsgSeq);
        dest.writeMap(customData);
        dest.writeParcelable(selfMemberInfo, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        groupId = in.readString();
        groupName = in.readString();
        faceUrl = in.readString();
        introduction = in.readString();
        groupType = in.readString();
        customInfo = in.readString();
        createTime = in.readLong();
        ownerIdentifier = in.readString();
        lastMessageSeq = in.readLong();
        infoSeq = in.readLong();
        infoUpdateTime = in.readLong();
        memberCount = in.readInt();
        lastMsgTime = in.readLong();
        nextMsgSeq = in.readLong();
        // readMap adds entries into the given map rather than returning a new one, so a null map
        // is replaced first; entries already present stay unless the parcel holds the same key.
        if (customData == null) {
            customData = new HashMap<>();
        }
        in.readMap(customData, getClass().getClassLoader());
        // The nested IMGroupMemberInfo is resolved through this class's loader; a null written on
        // the other side comes back as null.
        selfMemberInfo = in.readParcelable(getClass().getClassLoader());
    }

    public IMGroupInfo(Parcel in) {
        super(in);
    }

    /**
     * CREATOR is a shared instance, and this returns a fresh object for every parcel instead of
     * reusing that instance.
     */
    @Override
    public IMGroupInfo createFromParcel(Parcel source) {
        return new IMGroupInfo(source);
    }
}
