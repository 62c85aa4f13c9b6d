/*
 * Holds a group tips element: a tips type and an operation type, the operator's id and member
 * info, and lists of member ids, member info and user info. It extends IMBaseElement and, after
 * the base element data, parcels tipsType, operatorId, memberInfoList, opType and operatorInfo in
 * that order. readFromParcel reads the same sequence, so the two must stay aligned.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.relationship.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class IMGroupTipsElem extends IMBaseElement<IMGroupTipsElem> {

    public static final Parcelable.Creator<IMGroupTipsElem> CREATOR = new IMGroupTipsElem();
    public int tipsType;
    public String operatorId;
    public int  opType;
    /**
     * 被操作者 Id 的列表
     */
    public List<String> memberIdList = new ArrayList<>();
    /**
     * Unlike the other two lists, this one starts null until it is set or read from a parcel.
     */
    public List<IMGroupMemberInfo> memberInfoList;
    public IMGroupMemberInfo operatorInfo;
    public List<UserInfo> userInfoList = new ArrayList<>();

    public IMGroupTipsElem() {
        super(9);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(tipsType);
        dest.writeString(operatorId);

        // The typed list sits between operatorId and opType in the layout, and readFromParcel
        // expects it in exactly that place.
        dest.writeTypedList(memberInfoList);

        dest.writeInt(opType);

        dest.writeParcelable(operatorInfo, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        tipsType = in.readInt();
        operatorId = in.readString();
        // A fresh list is made on each read and filled with members built by
        // IMGroupMemberInfo.CREATOR.
        memberInfoList = new ArrayList<>();
        in.readTypedList(memberInfoList, IMGroupMemberInfo.CREATOR);

        opType = in.readInt();
        // Comes back null whenever a null operatorInfo was written.
        operatorInfo = in.readParcelable(getClass().getClassLoader());
    }

    public IMGroupTipsElem(Parcel in) {
        super(in);
    }

    @Override
    public IMGroupTipsElem createFromParcel(Parcel source) {
        return new IMGroupTipsElem(source);
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOpType(int opType){
        this.opType = opType;
    }


    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public IMGroupMemberInfo getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(IMGroupMemberInfo operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public List<IMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(List<IMGroupMemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }


}
