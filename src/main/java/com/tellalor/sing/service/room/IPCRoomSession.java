/*
 * Bundles the room's base info, the master user's info and the room owner's info into one
 * Parcelable, so all three can be passed as one object through an Android Parcel.
 */
package com.tellalor.sing.service.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tellalor.sing.service.room.session.JMMasterInfo;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo;

public class IPCRoomSession implements Parcelable {

    /**
     * Each part starts as a fresh empty object, but the setters and the Parcel constructor assign
     * whatever they are given, including null.
     */
    public JMRoomBaseInfo roomBaseInfo = new JMRoomBaseInfo();

    public JMMasterInfo masterInfo = new JMMasterInfo();

    public JMRoomOwnerInfo mRoomOwnerInfo = new JMRoomOwnerInfo();

    public IPCRoomSession() {

    }


    public JMMasterInfo getMasterInfo() {
        return masterInfo;
    }

    public JMRoomBaseInfo getRoomBaseInfo() {
        return roomBaseInfo;
    }

    public JMRoomOwnerInfo getmRoomOwnerInfo() {
        return mRoomOwnerInfo;
    }

    public void setMasterInfo(JMMasterInfo masterInfo) {
        this.masterInfo = masterInfo;
    }

    public void setRoomBaseInfo(JMRoomBaseInfo roomBaseInfo) {
        this.roomBaseInfo = roomBaseInfo;
    }

    public void setmRoomOwnerInfo(JMRoomOwnerInfo mRoomOwnerInfo) {
        this.mRoomOwnerInfo = mRoomOwnerInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        // Written in the same order the Parcel constructor reads them back; changing the order on
        // only one side would load each part into the wrong field.
        dest.writeParcelable(roomBaseInfo, flags);
        dest.writeParcelable(masterInfo, flags);
        dest.writeParcelable(mRoomOwnerInfo, flags);
    }

    public IPCRoomSession(Parcel in) {

        // Each read passes its own class's loader so the Parcel can rebuild that exact class.
        this.roomBaseInfo = in.readParcelable(JMRoomBaseInfo.class.getClassLoader());
        this.masterInfo = in.readParcelable(JMMasterInfo.class.getClassLoader());
        this.mRoomOwnerInfo = in.readParcelable(JMRoomOwnerInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild IPCRoomSession objects and arrays from
     * a Parcel.
     */
    public static final Creator<IPCRoomSession> CREATOR = new Creator<IPCRoomSession>() {

        @Override
        public IPCRoomSession createFromParcel(Parcel source) {
            return new IPCRoomSession(source);
        }

        @Override
        public IPCRoomSession[] newArray(int size) {
            return new IPCRoomSession[size];
        }
    };
}
