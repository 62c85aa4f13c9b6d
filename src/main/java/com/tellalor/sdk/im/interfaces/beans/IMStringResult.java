/*
 * Wraps a single string result so it can cross an Android Parcel, written and read after whatever
 * the Parceldata base writes.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMStringResult extends Parceldata<IMStringResult>{

    public static final Parcelable.Creator<IMStringResult> CREATOR = new IMStringResult();

    public String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public IMStringResult()
    {

    }

    public IMStringResult(Parcel src)
    {
        super(src);
    }

    public IMStringResult createFromParcel(Parcel src)
    {
        return new IMStringResult(src);
    }

    public IMStringResult[] newArray(int size)
    {
        return new IMStringResult[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        // A null value is written with Parcel's null marker and reads back as null, so callers of
        // getValue must allow for null.
        dest.writeString( value );
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        value = src.readString();
    }
}
