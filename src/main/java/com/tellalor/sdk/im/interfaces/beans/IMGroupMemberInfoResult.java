/*
 * Holds a sequence value and one list of group members, parcelled after the Parceldata base data
 * as a long followed by a typed list. Each member is rebuilt through IMGroupMemberInfo.CREATOR on
 * reading.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;
import java.util.List;

public class IMGroupMemberInfoResult extends Parceldata<IMGroupMemberInfoResult> {

    public long nextSeq;

    public List<IMGroupMemberInfo> memberList;

    /**
     * memberList starts empty rather than null, although setMemberList can still replace it with
     * any list, including null.
     */
    public IMGroupMemberInfoResult() {
        memberList = new ArrayList<>();
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public void setNextSeq(long nextSeq) {
        this.nextSeq = nextSeq;
    }

    public List<IMGroupMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<IMGroupMemberInfo> memberList) {
        this.memberList = memberList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(nextSeq);
        dest.writeTypedList(memberList);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        nextSeq = in.readLong();
        // A new list is built on every read, so a list set before reading is not reused;
        // readTypedList fills it with members made by IMGroupMemberInfo.CREATOR.
        memberList = new ArrayList<>();
        in.readTypedList(memberList, IMGroupMemberInfo.CREATOR);
    }

    public IMGroupMemberInfoResult(Parcel in) {
        super(in);
    }

    @Override
    public IMGroupMemberInfoResult createFromParcel(Parcel source) {
        return new IMGroupMemberInfoResult(source);
    }
}
