/*
 * Pairs a user ID with an int status so the pair can cross an Android Parcel; there are setters
 * but no getters, so readers use the public fields.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMUserStatus extends Parceldata<IMUserStatus>{

    public IMUserStatus()
    {

    }

    public static final Parcelable.Creator<IMUserStatus> CREATOR = new IMUserStatus();

    public String userId;

    public int status;

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setUserId(String id)
    {
        this.userId = id;
    }

    public IMUserStatus(Parcel src)
    {
        super(src);
    }

    public IMUserStatus createFromParcel(Parcel src)
    {
        return new IMUserStatus(src);
    }

    public IMUserStatus[] newArray(int size)
    {
        return new IMUserStatus[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString( userId );

        // Status follows userId in the stream, and readFromParcel reads them in that same order;
        // swapping either side would read the string slot as an int.
        dest.writeInt( status );
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        userId = src.readString();

        status = src.readInt();
    }
}
