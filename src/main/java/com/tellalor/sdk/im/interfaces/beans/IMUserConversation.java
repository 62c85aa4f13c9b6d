/*
 * Groups a list of conversations with a timestamp and an unread flag for passing through an
 * Android Parcel. The list is written as a typed list and rebuilt with IMConversation.CREATOR, so
 * each element must be an IMConversation that parcels itself. The stream order is timestamp,
 * unread byte, then list.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;

public class IMUserConversation extends Parceldata<IMUserConversation>{

    public static final Parcelable.Creator<IMUserConversation> CREATOR = new IMUserConversation();

    public long timestamp;

    public boolean unread;

    public ArrayList<IMConversation> conversations;

    public ArrayList<IMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(ArrayList<IMConversation> conversations) {
        this.conversations = conversations;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public IMUserConversation()
    {

    }

    public IMUserConversation(Parcel src)
    {
        super(src);
    }

    public IMUserConversation createFromParcel(Parcel src)
    {
        return new IMUserConversation(src);
    }

    public IMUserConversation[] newArray(int size)
    {
        return new IMUserConversation[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeLong(timestamp);

        // Unread goes as one byte, 1 or 0; on reading, any other byte counts as false.
        dest.writeByte((byte)(unread ? 1 : 0));

        dest.writeTypedList(conversations);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        timestamp = src.readLong();

        unread = (src.readByte() == 1);

        // A fresh list is allocated before reading, so after readFromParcel the field holds a new
        // list rather than the sender's.
        conversations = new ArrayList<IMConversation>();
        src.readTypedList(conversations, IMConversation.CREATOR);
    }
}
