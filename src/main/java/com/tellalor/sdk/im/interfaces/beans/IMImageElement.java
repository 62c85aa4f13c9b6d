/*
 * An image message element that holds a local path, a URL and up to three IMImageItem variants for
 * the original, thumbnail and large images. The path-only constructor is the one
 * IMMessage.createImage uses. After the IMBaseElement data it writes path and url, then the items
 * as nested Parcelables in the order origin, thumb, large. readFromParcel keeps that order, which
 * differs from the field declaration order.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMImageElement extends IMBaseElement<IMImageElement> {
    public IMImageItem largeImage;
    public IMImageItem originImage;
    public String path;
    public String url;
    public IMImageItem thumbImage;


    public static final Parcelable.Creator<IMImageElement> CREATOR = new IMImageElement();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeParcelable(originImage, flags);
        dest.writeParcelable(thumbImage, flags);
        dest.writeParcelable(largeImage, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        path = in.readString();
        url = in.readString();
        // Each item is resolved with IMImageItem's loader, and any item written as null comes back
        // null.
        originImage = in.readParcelable(IMImageItem.class.getClassLoader());
        thumbImage = in.readParcelable(IMImageItem.class.getClassLoader());
        largeImage = in.readParcelable(IMImageItem.class.getClassLoader());
    }

    public IMImageElement() {
        super(3);
    }

    /**
     * Chains to the no-argument constructor so the base element set-up runs before the path is
     * stored.
     */
    public IMImageElement(String path) {
        this();
        this.path = path;
    }

    public IMImageElement(Parcel in) {
        super(in);
    }

    @Override
    public IMImageElement createFromParcel(Parcel source) {
        return new IMImageElement(source);
    }

    public IMImageItem getLargeImage() {
        return largeImage;
    }

    public IMImageItem getOriginImage() {
        return originImage;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public IMImageItem getThumbImage() {
        return thumbImage;
    }

    /**
     * Allocates a typed array for the Parcelable machinery; newArray(3) gives three null slots.
     */
    @Override
    public IMImageElement[] newArray(int size) {
        return new IMImageElement[size];
    }

    public void setLargeImage(IMImageItem largeImage) {
        this.largeImage = largeImage;
    }

    public void setOriginImage(IMImageItem originImage) {
        this.originImage = originImage;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbImage(IMImageItem thumbImage) {
        this.thumbImage = thumbImage;
    }
}
