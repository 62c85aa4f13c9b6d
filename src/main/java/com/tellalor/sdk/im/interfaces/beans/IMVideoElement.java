/*
 * Describes a video message element (remote and local locations, thumbnail and cover, dimensions,
 * duration, size, names, rotation, quality, sample rate, MIME type and bit depth) and parcels it
 * after the IMBaseElement fields, passing type number 5 to that base. writeToParcel and
 * readFromParcel list sixteen fields in the same order, with strings and ints interleaved, so one
 * missing or reordered line misaligns every later read. Two named getters return fields stored
 * under other names, and the four-argument constructor fills only four fields, so check which
 * field a value lands in before relying on its name.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class IMVideoElement extends IMBaseElement<IMVideoElement>{

    public IMVideoElement()
    {
        super(5);
    }

    public static final Parcelable.Creator<IMVideoElement> CREATOR = new IMVideoElement();

    public String remoteUrl;
    public String localPath;
    public String thumbnailPath;
    public int width;
    public int duration;
    public String coverUrl;
    public int height;
    public int fileSize;
    public String thumbnailUrl;

    public String fileName;

    public String caption;

    public int rotation;
    public int quality;
    public int sampleRate;
    public String mimeType;
    public int bitDepth;

    /**
     * The SDK's snapshotPath, which MessageConverter stores in caption.
     */
    public String getSnapshotFilePath() {
        return caption;
    }

    /**
     * The SDK's videoPath, which MessageConverter stores in thumbnailPath.
     */
    public String getVideoFilePath() {
        return thumbnailPath;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * localPath and fileName have getters but no setters here; outside the constructor and
     * readFromParcel they change only through the public fields.
     */
    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * The cover argument goes to thumbnailPath, the video argument to localPath, and the fileName
     * argument to caption rather than to the fileName field. So getVideoFilePath returns the cover
     * argument, getSnapshotFilePath and getCaption return the fileName argument, and getFileName
     * stays null until a parcel sets it.
     */
    public IMVideoElement(String cover, String video, int duration, String fileName)
    {
        // Runs the no-argument constructor first so the base receives type number 5 before any
        // field is set.
        this();
        thumbnailPath = cover;
        localPath = video;
        this.duration = duration;
        this.caption = fileName;
    }

    public IMVideoElement(Parcel src)
    {
        super(src);
    }

    public IMVideoElement createFromParcel(Parcel src)
    {
        return new IMVideoElement(src);
    }

    public IMVideoElement[] newArray(int size)
    {
        return new IMVideoElement[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString( remoteUrl );

        dest.writeString( localPath );

        dest.writeString( thumbnailPath );

        // Width and height are not adjacent in the stream: duration and coverUrl sit between them,
        // and readFromParcel mirrors that exact order.
        dest.writeInt( width );

        dest.writeInt( duration );

        dest.writeString( coverUrl );

        dest.writeInt( height );

        dest.writeInt( fileSize );

        dest.writeString( thumbnailUrl );

        // fileName and caption are separate slots, so both are written even though the constructor
        // fills only caption.
        dest.writeString( fileName );

        dest.writeString(caption);

        dest.writeInt(rotation);

        dest.writeInt(quality);

        dest.writeInt(sampleRate);

        dest.writeString(mimeType);

        // bitDepth is the last int written, and readFromParcel must end with it too; a field added
        // later goes after it on both sides.
        dest.writeInt(bitDepth);
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        remoteUrl = src.readString();

        localPath = src.readString();

        thumbnailPath = src.readString();

        width = src.readInt();

        duration = src.readInt();

        coverUrl = src.readString();

        height = src.readInt();

        fileSize = src.readInt();

        thumbnailUrl = src.readString();

        fileName = src.readString();

        caption = src.readString();

        rotation = src.readInt();

        quality = src.readInt();

        sampleRate = src.readInt();

        mimeType = src.readString();

        bitDepth = src.readInt();
    }
}
