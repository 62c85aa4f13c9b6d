/*
 * Mutable holder of share fields, all public. ShareManager reads title, text, imageUrl, siteUrl
 * and shareType through getters to build a voice share request. The other fields are only read by
 * toString.
 */
package com.tellalor.sing.share;

public class ShareParam {
    public String title;
    public String titleUrl;
    public String url;
    public String text;
    public String imagePath;
    public String filePath;
    public String tags;
    public boolean isPublic;
    public boolean isFriend;
    public boolean isFamily;
    public int safetyLevel;
    public int contentType;
    public boolean hidden;
    public String imageUrl;
    public String comment;
    public String site;
    public String siteUrl;
    public String address;
    /**
     * A value of 1 makes the voice share's web page point at imageUrl instead of siteUrl.
     */
    public int shareType;
    public String musicUrl;
    public String imageData;
    public String customFlag;
    public int type;

    /**
     * Strings start null, numbers 0 and booleans false. The default shareType of 0 therefore
     * selects siteUrl.
     */
    public ShareParam() {
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getShareType() {
        return this.shareType;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setSiteUrl(String url) {
        this.siteUrl = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null prints as the text null. A title
        // of "Hi" with no titleUrl begins ShareParam{title='Hi', titleUrl='null', and continues
        // the same way through every field.
        return "ShareParam{title=\'" + this.title + '\'' + ", titleUrl=\'" + this.titleUrl + '\'' + ", url=\'" + this.url + '\'' + ", text=\'" + this.text + '\'' + ", imagePath=\'" + this.imagePath + '\'' + ", filePath=\'" + this.filePath + '\'' + ", tags=\'" + this.tags + '\'' + ", isPublic=" + this.isPublic + ", isFriend=" + this.isFriend + ", isFamily=" + this.isFamily + ", safetyLevel=" + this.safetyLevel + ", contentType=" + this.contentType + ", hidden=" + this.hidden + ", imageUrl=\'" + this.imageUrl + '\'' + ", comment=\'" + this.comment + '\'' + ", site=\'" + this.site + '\'' + ", siteUrl=\'" + this.siteUrl + '\'' + ", address=\'" + this.address + '\'' + ", shareType=" + this.shareType + ", musicUrl=\'" + this.musicUrl + '\'' + ", imageData=\'" + this.imageData + '\'' + ", customFlag=\'" + this.customFlag + '\'' + ", type=" + this.type + '}';
    }
}
