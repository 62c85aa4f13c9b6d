package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMV2GroupInfo extends Parceldata<IMV2GroupInfo>{

    public IMV2GroupInfo()
    {
        // Only a new instance, CREATOR included, starts with a non-null groupInfo and version 0; one
        // read from a parcel keeps what was read (an initializer would run after super(src) read it).
        groupInfo = new IMGroupInfo();

        version = 0;
    }

    public static final Parcelable.Creator<IMV2GroupInfo> CREATOR = new IMV2GroupInfo();

    public IMGroupInfo groupInfo;

    public int version;

    public IMV2GroupInfo(Parcel src)
    {
        super(src);
    }

    public IMV2GroupInfo createFromParcel(Parcel src)
    {
        return new IMV2GroupInfo(src);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(groupInfo, flags);

        dest.writeInt(version);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        // This class's loader resolves the class name that writeParcelable stored. A null
        // groupInfo reads back as null.
        groupInfo = src.readParcelable(getClass().getClassLoader());

        version = src.readInt();
    }
}
