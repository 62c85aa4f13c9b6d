/*
 * Serializable data holder for one message element: an element type plus download details for
 * file, sound, video and snapshot content. All values sit in plain fields behind getters and
 * setters, with no validation and no rules linking one field to another. Unset int fields read as
 * 0 and unset strings as null, so a partly filled object returns those defaults from its getters.
 */
package com.tellalor.sdk.im.remote.tencent;

import java.io.Serializable;

public class MessageBaseElementEx implements Serializable {
    /**
     * Public as well as exposed through getElementType and setElementType, so it can also be
     * written directly; this class gives no meaning to its values.
     */
    public int elementType;

    /**
     * File content details; the meaning of the flag and business ID values is left to the code
     * that fills and reads this object.
     */
    private String fileDownloadUrl;
    private int fileBusinessID;
    private int fileDownloadFlag;
    private String filePath;

    /**
     * Sound content details, stored independently of the file fields above.
     */
    private int soundDownloadFlag;
    private String soundDownloadUrl;
    private int soundBusinessID;

    /**
     * Video content details; videoDuration and soundDuration have no accessors here, but standard
     * serialization still writes them with the other fields.
     */
    private int videoDownloadFlag;
    private String videoDownloadUrl;
    private int videoBusinessID;
    private int videoDuration;

    private int soundDuration;
    /**
     * Snapshot details, with a download flag and URL only.
     */
    private int snapshotDownloadFlag;
    private String snapshotDownloadUrl;

    public int getElementType() {
        return elementType;
    }

    public int getFileBusinessID() {
        return fileBusinessID;
    }

    public int getFileDownloadFlag() {
        return fileDownloadFlag;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    /**
     * Returns whatever path was stored, possibly null; nothing here checks that it exists.
     */
    public String getFilePath() {
        return filePath;
    }

    public int getSnapshotDownloadFlag() {
        return snapshotDownloadFlag;
    }

    public String getSnapshotDownloadUrl() {
        return snapshotDownloadUrl;
    }

    public int getSoundBusinessID() {
        return soundBusinessID;
    }

    public int getSoundDownloadFlag() {
        return soundDownloadFlag;
    }

    public String getSoundDownloadUrl() {
        return soundDownloadUrl;
    }

    public int getVideoBusinessID() {
        return videoBusinessID;
    }

    public int getVideoDownloadFlag() {
        return videoDownloadFlag;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    /**
     * Each setter stores its value as given: int fields get no range check and string fields
     * accept null.
     */
    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public void setFileBusinessID(int fileBusinessID) {
        this.fileBusinessID = fileBusinessID;
    }

    public void setFileDownloadFlag(int fileDownloadFlag) {
        this.fileDownloadFlag = fileDownloadFlag;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSnapshotDownloadFlag(int snapshotDownloadFlag) {
        this.snapshotDownloadFlag = snapshotDownloadFlag;
    }

    public void setSnapshotDownloadUrl(String snapshotDownloadUrl) {
        this.snapshotDownloadUrl = snapshotDownloadUrl;
    }

    public void setSoundBusinessID(int soundBusinessID) {
        this.soundBusinessID = soundBusinessID;
    }

    public void setSoundDownloadFlag(int soundDownloadFlag) {
        this.soundDownloadFlag = soundDownloadFlag;
    }

    public void setSoundDownloadUrl(String soundDownloadUrl) {
        this.soundDownloadUrl = soundDownloadUrl;
    }

    public void setVideoBusinessID(int videoBusinessID) {
        this.videoBusinessID = videoBusinessID;
    }

    public void setVideoDownloadFlag(int videoDownloadFlag) {
        this.videoDownloadFlag = videoDownloadFlag;
    }

    /**
     * Like the other setters, this overwrites the previous value outright, so the object is filled
     * field by field with no step that checks it is complete.
     */
    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }
}
