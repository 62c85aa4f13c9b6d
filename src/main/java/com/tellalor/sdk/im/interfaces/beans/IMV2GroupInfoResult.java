/*
 * Carries a list of IMGroupInfo objects through an Android Parcel as a typed list following the
 * Parceldata base fields.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;
import java.util.List;

public class IMV2GroupInfoResult extends Parceldata<IMV2GroupInfoResult>{

    public IMV2GroupInfoResult()
    {

    }

    public static final Parcelable.Creator<IMV2GroupInfoResult> CREATOR = new IMV2GroupInfoResult();

    public List<IMGroupInfo> groups;

    public IMV2GroupInfoResult(Parcel src)
    {
        super(src);
    }

    public IMV2GroupInfoResult createFromParcel(Parcel src)
    {
        return new IMV2GroupInfoResult(src);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(groups);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        // Reading always starts from a new empty ArrayList, which IMGroupInfo.CREATOR then fills
        // with one object per written entry.
        groups = new ArrayList<>();
        src.readTypedList(groups, IMGroupInfo.CREATOR);
    }
}
