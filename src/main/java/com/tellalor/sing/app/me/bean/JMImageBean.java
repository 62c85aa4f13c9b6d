/*
 * Holds one gallery entry, a photo or a video, with its id, pixel size, URL and audit status. It
 * is built either field by field or from a JmUserExt.JmImageInfo message. It is Serializable so a
 * list of entries can be passed as an intent extra to the image pager screen.
 */
package com.tellalor.sing.app.me.bean;

import java.io.Serializable;

import pb.nano.JmUserExt;

public class JMImageBean implements Serializable {
    /**
     * When review mode is on, the pager screen compares this with 1 to decide whether to show the
     * delete button.
     */
    private int mAuditStatus;
    private int mHeight;
    private long mId;
    private String mImageUrl;
    private boolean mIsVideo;
    private int mWidth;

    public JMImageBean(long id, int w, int h, boolean isV, String url, int status) {
        this.mId = id;
        this.mWidth = w;
        this.mHeight = h;
        this.mIsVideo = isV;
        this.mImageUrl = url;
        mAuditStatus = status;
    }

    /**
     * Copies every field from the message; a null message leaves the defaults, so id, size and
     * status are 0, isVideo is false and the URL is null.
     */
    public JMImageBean(JmUserExt.JmImageInfo info) {
        if (info != null) {
            this.mId = info.id;
            this.mWidth = info.width;
            this.mHeight = info.height;
            this.mIsVideo = info.isVideo;
            this.mImageUrl = info.url;
             this.mAuditStatus = info.status;
        }
    }

    public JMImageBean() {
    }

    public int getAuditStatus() {
        return this.mAuditStatus;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public long getId() {
        return this.mId;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public boolean isVideo() {
        return this.mIsVideo;
    }

    public void setAuditStatus(int mAuditStatus) {
         this.mAuditStatus = mAuditStatus;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setIsVideo(boolean mIsVideo) {
        this.mIsVideo = mIsVideo;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }
}
