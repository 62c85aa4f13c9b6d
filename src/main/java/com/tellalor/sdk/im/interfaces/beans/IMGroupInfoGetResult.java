/*
 * Carries the outcome of fetching one group's info: a message, a code, a request id and the
 * IMGroupInfo itself. After the Parceldata base data they are written in that order and read back
 * in the same order, with groupInfo parcelled as a nested Parcelable, so it can come back null.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMGroupInfoGetResult extends Parceldata<IMGroupInfoGetResult> {

    public static final Parcelable.Creator<IMGroupInfoGetResult> CREATOR = new IMGroupInfoGetResult();

    public String          message;
    public int             code;
    public String          requestId;

    public IMGroupInfo     groupInfo;

    public IMGroupInfoGetResult() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeString(requestId);
        dest.writeParcelable(groupInfo, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        message = in.readString();
        code = in.readInt();
        requestId = in.readString();
        // This class's loader is used to resolve the nested IMGroupInfo that writeParcelable named
        // in the parcel.
        groupInfo = in.readParcelable(getClass().getClassLoader());
    }

    public IMGroupInfoGetResult(Parcel in) {
        super(in);
    }

    @Override
    public IMGroupInfoGetResult createFromParcel(Parcel source) {
        return new IMGroupInfoGetResult(source);
    }
}
