/*
 * A location message element with a longitude, a latitude and a description. After the
 * IMBaseElement data it writes desc, then latitude, then longitude, and readFromParcel reads the
 * same order. Both coordinates are doubles, so swapping their order on one side would silently
 * exchange them rather than fail.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMLocationElement extends IMBaseElement<IMLocationElement> {

    public double longitude;
    public double latitude;
    public String desc;

    public static final Parcelable.Creator<IMLocationElement> CREATOR = new IMLocationElement();

    public IMLocationElement() {
        super(7);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(desc);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        desc = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public IMLocationElement(Parcel in) {
        super(in);
    }

    @Override
    public IMLocationElement createFromParcel(Parcel source) {
        return new IMLocationElement(source);
    }

    /**
     * newArray(2) yields an array of two nulls for the Parcel framework to fill.
     */
    @Override
    public IMLocationElement[] newArray(int size) {
        return new IMLocationElement[size];
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
