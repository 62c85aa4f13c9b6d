/*
 * File element of type 6, carrying a remote URL, local path, name, duration, file type, MD5 and
 * size. The parcel order is fileUrl, fileName, filePath, duration, fileType, md5, fileSize, which
 * swaps name and path compared with the field declarations. readFromParcel mirrors this order, and
 * both methods must change together.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMFileElement extends IMBaseElement<IMFileElement> {
    public String fileUrl;
    public String filePath;
    public String fileName;
    public int duration;
    public int fileType;
    public String md5;
    public int fileSize;

    public IMFileElement() {
        super(6);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any of these strings may be null, and writeString and readString carry null through.
        dest.writeString(this.fileUrl);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeInt(this.duration);
        dest.writeInt(this.fileType);
        dest.writeString(this.md5);
        dest.writeInt(this.fileSize);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // Reads must follow the write order exactly. Swapping fileName and filePath here would put
        // each value in the other field without raising any error.
        this.fileUrl = source.readString();
        this.fileName = source.readString();
        this.filePath = source.readString();
        this.duration = source.readInt();
        this.fileType = source.readInt();
        this.md5 = source.readString();
        this.fileSize = source.readInt();
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public int getFileType() {
        return this.fileType;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    /**
     * A blank element serves as the creator. createFromParcel returns a new element built from the
     * parcel, and newArray returns an empty typed array of the given size.
     */
    public static final Parcelable.Creator<IMFileElement> CREATOR = new IMFileElement();

    @Override
    public IMFileElement createFromParcel(Parcel in) {
        return new IMFileElement(in);
    }

    @Override
    public IMFileElement[] newArray(int size) {
        return new IMFileElement[size];
    }

    /**
     * Parcel constructor used by createFromParcel; it passes the parcel to the base class.
     */
    public IMFileElement(Parcel in) {
        super(in);
    }
}
