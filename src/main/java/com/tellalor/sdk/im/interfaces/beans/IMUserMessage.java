/*
 * Bundles messages from one sender with a timestamp and a read flag for an Android Parcel. After
 * the Parceldata base fields it writes senderId, the timestamp, a read byte and then the typed
 * message list.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;
import java.util.List;

public class IMUserMessage extends Parceldata<IMUserMessage>{

    public IMUserMessage()
    {

    }

    public static final Parcelable.Creator<IMUserMessage> CREATOR = new IMUserMessage();

    public long timestamp;

    public boolean read;

    public String senderId;

    public List<IMMessage> messages;

    public IMUserMessage(Parcel src)
    {
        super(src);
    }

    public IMUserMessage createFromParcel(Parcel src)
    {
        return new IMUserMessage(src);
    }

    public IMUserMessage[] newArray(int size)
    {
        return new IMUserMessage[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString( senderId );

        dest.writeLong(timestamp);

        dest.writeByte((byte)(read ? 1 : 0));

        // Each message is written through its own writeToParcel and rebuilt by IMMessage.CREATOR;
        // readFromParcel allocates a new ArrayList first, so the field is a fresh list after
        // reading.
        dest.writeTypedList(messages);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        senderId = src.readString();

        timestamp = src.readLong();

        read = (src.readByte() == 1);

        messages = new ArrayList<>();
        src.readTypedList(messages, IMMessage.CREATOR);
    }
}
