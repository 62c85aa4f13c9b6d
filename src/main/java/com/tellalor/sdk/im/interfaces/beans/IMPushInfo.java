/*
 * Carries a push notification's title, content, optional binary payload and offline flag across an
 * Android Parcel. readFromParcel must read the fields in exactly the order writeToParcel writes
 * them, after the Parceldata base fields, because a Parcel holds no field names.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMPushInfo extends Parceldata<IMPushInfo>{

    public static final Parcelable.Creator<IMPushInfo> CREATOR = new IMPushInfo();

    public String title;

    public String content;

    public byte[] payload;

    public boolean offline;

    public String getContent()
    {
        return content;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isOffline()
    {
        return offline;
    }

    public IMPushInfo()
    {

    }

    public IMPushInfo(Parcel src)
    {
        super(src);
    }

    public IMPushInfo createFromParcel(Parcel src)
    {
        return new IMPushInfo(src);
    }

    public IMPushInfo[] newArray(int size)
    {
        return new IMPushInfo[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString(title);

        dest.writeString(content);

        // Writes -1 for a null payload so readFromParcel can tell null from an empty array; a
        // 3-byte payload writes 3 here, then writeByteArray adds its own length and the bytes.
        dest.writeInt(payload != null ? payload.length : -1 );
        if (payload != null)
        {
            dest.writeByteArray(payload);
        }

        dest.writeByte( (byte) (offline ? 1 : 0));
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        title = src.readString();

        content = src.readString();

        int size = src.readInt();
        if (size >= 0)
        {
            payload = new byte[size];
            src.readByteArray(payload);
        }
        else
        {
            payload = null;
        }

        // Any byte other than 1 reads back as false.
        offline = (src.readByte() == 1);
    }
}
