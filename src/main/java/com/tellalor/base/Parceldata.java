/*
 * Serializes an object to and from an Android Parcel, so it can be turned into bytes, rebuilt from
 * bytes, or deep-copied by writing one instance and reading it back into another. Each path
 * obtains a Parcel, runs the writeToParcel/readFromParcel pair on it and recycles the Parcel in
 * finally. Subclasses that add fields must extend both methods and read the fields back in the
 * order they were written.
 */
package com.tellalor.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Parceldata<T extends Parceldata> implements Parcelable, Parcelable.Creator<T> {
    public static final Parcelable.Creator<Parceldata> CREATOR = new Parceldata<>();
    public boolean enabled = true;
    public int state = 0;

    public Parceldata() {
    }

    public void fromBytes(byte[] data) {
        // Null or empty input leaves the current field values unchanged.
        if (data != null && data.length > 0) {
            Parcel parcel = null;

            try {
                parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                // unmarshall leaves the position after the copied data, so this rewind is needed
                // before reading.
                parcel.setDataPosition(0);
                this.readFromParcel(parcel);
            } catch (Exception e) {
                // malformed data is ignored
            } finally {
                if (parcel != null) {
                    parcel.recycle();
                }

            }

        }
    }

    /**
     * Returns true only when packet's write and this object's read both finish without throwing.
     */
    public boolean copyFrom(T packet) {
        if (packet == null) {
            return false;
        } else {
            boolean ret = false;
            Parcel parcel = null;

            try {
                parcel = Parcel.obtain();
                packet.writeToParcel(parcel, 0);
                // Rewinds so the read starts at the bytes just written by packet.
                parcel.setDataPosition(0);
                this.readFromParcel(parcel);
                ret = true;
            } catch (Exception e) {
                // copy failed, ret stays false
            } finally {
                if (parcel != null) {
                    parcel.recycle();
                }

            }

            return ret;
        }
    }

    @Override
    public T clone() {
        Parceldata obj = null;

        try {
            // newInstance needs an accessible no-argument constructor on the runtime class; if it
            // throws, the stack trace is printed and null is returned.
            obj = (Parceldata) this.getClass().newInstance();
            obj.copyFrom(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) obj;
    }

    public byte[] toBytes() {
        // Callers can test for length 0, and fromBytes treats such an array as no data and changes
        // nothing.
        byte[] ret = new byte[0];
        Parcel parcel = null;

        try {
            parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            this.writeToParcel(parcel, 0);
            ret = parcel.marshall();
        } catch (Exception e) {
            // an empty array is returned on failure
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }

        }

        return ret;
    }

    public Parceldata(Parcel source) {
        this.readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // stored inverted: 0 means enabled
        byte flag = (byte) (this.enabled ? 0 : 1);
        dest.writeByte(flag);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public T[] newArray(int size) {
        return null;
    }

    public void setEnabled(boolean enabled){
        this.enabled=enabled;
    }

    public void readFromParcel(Parcel source) {
        // Any nonzero byte reads back as disabled, not only 1.
        this.enabled = source.readByte() == 0;
    }
}
