/*
 * Describes one stored form of an image: its URL, size, width, height, type and MD5 string. It is
 * parcelled as a flat record after the Parceldata base data, in the order url, size, width,
 * height, type, md5, and readFromParcel reads that same order. IMImageElement nests up to three of
 * these.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMImageItem extends Parceldata<IMImageItem> {
    public String md5;

    public int size;

    public int height;

    public int width;

    public String type;

    public String url;

    public static final Parcelable.Creator<IMImageItem> CREATOR = new IMImageItem();

    public IMImageItem() {
    }

    public String getMd5() {
        return md5;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns an array whose slots are all null, as the Parcelable creator contract expects.
     */
    @Override
    public IMImageItem[] newArray(int size) {
        return new IMImageItem[size];
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Width is written before height, the reverse of the field declarations; readFromParcel
     * follows this write order, not the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeInt(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(type);
        dest.writeString(md5);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        url = in.readString();
        size = in.readInt();
        width = in.readInt();
        height = in.readInt();
        type = in.readString();
        md5 = in.readString();
    }

    public IMImageItem(Parcel in) {
        super(in);
    }

    @Override
    public IMImageItem createFromParcel(Parcel source) {
        return new IMImageItem(source);
    }
}
