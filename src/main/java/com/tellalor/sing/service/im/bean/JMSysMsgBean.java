/*
 * Plain data holder for a system message: content, hyperlink, picture, reward, accessory and
 * bottom-bar fields, plus three ids and title and mask texts. Every field has a matching getter
 * and setter that store and return the value unchanged, with no checks or conversion. No
 * constructor is declared, so a new instance starts with null strings and zero numbers until the
 * setters fill it.
 */
package com.tellalor.sing.service.im.bean;

public class JMSysMsgBean {

    private String content;
    /**
     * An int, unlike the long id fields, so it only holds 32-bit values.
     */
    private int createDate;
    private String hyperlink;
    /**
     * id, toId and msgId are stored independently; nothing here ties one to another.
     */
    private long id;
    /**
     * pictureRouter and pictureUrl are separate values, and nothing here requires either one to be
     * set.
     */
    private String pictureRouter;
    private String pictureUrl;
    private String reward;
    private String accessory;
    private long toId;
    private long msgId;
    private String msgTitle;
    private String maskText;
    private String routeUrl;
    /**
     * bottomText and bottomRouter are likewise independent, and either may stay null.
     */
    private String bottomText;
    private String bottomRouter;

    public String getContent() {
        return content;
    }

    public int getCreateDate() {
        return createDate;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public long getId() {
        return id;
    }

    public String getPictureRouter() {
        return pictureRouter;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getReward() {
        return reward;
    }

    public String getAccessory() {
        return accessory;
    }

    public long getToId() {
        return toId;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMaskText() {
        return maskText;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomRouter() {
        return bottomRouter;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPictureRouter(String pictureRouter) {
        this.pictureRouter = pictureRouter;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMaskText(String maskText) {
        this.maskText = maskText;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setBottomRouter(String bottomRouter) {
        this.bottomRouter = bottomRouter;
    }
}
