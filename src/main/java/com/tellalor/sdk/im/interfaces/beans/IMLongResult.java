/*
 * Wraps a single long so it can be passed as a Parcelable; the value is written after the
 * Parceldata base data and read back from the same position.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMLongResult extends Parceldata<IMLongResult> {

    public static final Parcelable.Creator<IMLongResult> CREATOR = new IMLongResult();

    public long value;

    public IMLongResult() {
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(value);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        value = in.readLong();
    }

    public IMLongResult(Parcel in) {
        super(in);
    }

    @Override
    public IMLongResult createFromParcel(Parcel source) {
        return new IMLongResult(source);
    }

    /**
     * Returns an array whose slots are all null, as the Parcelable creator contract expects.
     */
    @Override
    public IMLongResult[] newArray(int size) {
        return new IMLongResult[size];
    }
}
