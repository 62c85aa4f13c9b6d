/*
 * Parcelable holder for the values used to enter a room: ids, display strings, a privacy flag,
 * type, game mode, seat count and an extra Bundle. Fields are public and also reachable through
 * getters and setters. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, so that an Intent or Bundle can carry an instance between components.
 */
package com.tellalor.sing.app.room.api.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class JXEnterRoomParam implements Parcelable {
    public String roomIcon;
    public String roomName;
    public String roomTag;
    public long roomId;
    public long userId;
    public boolean isPrivate;

    public int roomType;

    public int gameMode;
    public int seatCount;
    public Bundle extras;


    public JXEnterRoomParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Fields are written as roomId, userId, name, icon, tag, privacy, type, seat count, game
        // mode, then extras. The Parcel constructor reads them in exactly this order, so any new
        // field must go at the same position in both.
        dest.writeLong(this.roomId);
        dest.writeLong(this.userId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomIcon);
        dest.writeString(this.roomTag);
        // The flag is stored as byte 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte((byte) (this.isPrivate ? 1 : 0));
        dest.writeInt(this.roomType);
        dest.writeInt(this.seatCount);
        dest.writeInt(this.gameMode);
        // A null extras Bundle can be written, and readBundle then returns null, so extras may be
        // absent after a round trip.
        dest.writeBundle(this.extras);
    }

    public JXEnterRoomParam(Parcel in) {
        this.roomId = in.readLong();
        this.userId = in.readLong();
        this.roomName = in.readString();
        this.roomIcon = in.readString();
        this.roomTag = in.readString();
        this.isPrivate = in.readByte() != 0;
        this.roomType = in.readInt();
        this.seatCount = in.readInt();
        this.gameMode = in.readInt();
        this.extras = in.readBundle();
    }

    /**
     * The Parcelable contract requires this; the framework calls it to rebuild single instances
     * and arrays.
     */
    public static final Parcelable.Creator<JXEnterRoomParam> CREATOR = new Parcelable.Creator<JXEnterRoomParam>() {
        @Override
        public JXEnterRoomParam createFromParcel(Parcel source) {
            return new JXEnterRoomParam(source);
        }

        @Override
        public JXEnterRoomParam[] newArray(int size) {
            return new JXEnterRoomParam[size];
        }
    };

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGameMode() {
        return gameMode;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public long getUserId() {
        return userId;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public Bundle getExtras() {
        return extras;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Unlike the other setters, this one returns the instance, so calls can be chained.
     */
    public JXEnterRoomParam setRoomTag(String roomTag) {
        this.roomTag = roomTag;
        return this;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
