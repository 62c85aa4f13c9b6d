/*
 * Describes a sound message element: remote and local locations, size, duration, encoding,
 * checksum and sample rate, with get/set pairs and Parcel read/write. It builds on IMBaseElement,
 * which receives a fixed type number from the no-argument constructor and whose parcel fields come
 * before these. The seven fields here are written and read in one fixed order, so a field added to
 * one method must go at the same position in the other.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMSoundElement extends IMBaseElement<IMSoundElement>{

    public IMSoundElement()
    {
        // Passes 4 to IMBaseElement; the text and video element classes pass 1 and 5.
        super(4);
    }

    public static final Parcelable.Creator<IMSoundElement> CREATOR = new IMSoundElement();

    public String remoteUrl;
    public String localPath;
    public int fileSize;
    public int duration;
    public int encoding;
    public String checksum;
    public int sampleRate;

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getEncoding() {
        return encoding;
    }

    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String local) {
        this.localPath = local;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public IMSoundElement(String local, int duration)
    {
        // Chains to the no-argument constructor first so the base type number is set before the
        // path and duration; every other field keeps its default of null or 0.
        this();

        this.localPath = local;
        this.duration = duration;
    }

    public IMSoundElement(Parcel src)
    {
        super(src);
    }

    public IMSoundElement createFromParcel(Parcel src)
    {
        return new IMSoundElement(src);
    }

    public IMSoundElement[] newArray(int size)
    {
        return new IMSoundElement[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString( remoteUrl );

        dest.writeString( localPath );

        dest.writeInt( fileSize );

        dest.writeInt( duration );

        dest.writeInt(encoding);

        dest.writeString(checksum);

        dest.writeInt(sampleRate);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        remoteUrl = src.readString();

        localPath = src.readString();

        fileSize = src.readInt();

        duration = src.readInt();

        encoding = src.readInt();

        checksum = src.readString();

        sampleRate = src.readInt();

    }
}
