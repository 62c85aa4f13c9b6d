/*
 * Holds one room entry for the hall list: name, icon URL, the ids (inRoomId, id, id2), online, hot
 * and fans counts, flags, room type, category, a recommendation word and a password flag. Besides
 * the plain accessors, it has a public privileges list and a second instance initializer that sets
 * uniqueId again. Setters assign without checks, so an unset field reads as 0, false or null. The
 * bean is Serializable, but uniqueId and viewType live in a non-serializable superclass and are
 * not written.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JMHallItemBean extends JMCommonRecyclerBaseBean  implements Serializable {

    private String name;
    private String iconUrl;
    private long inRoomId;
    private long online;
    private long hot;
    private long id;
    private long id2;
    private int flag;
    /**
     * isShow is an int rather than a boolean, so callers compare it to numbers; it defaults to 0.
     */
    private int isShow;

    /**
     * Each instance starts with its own empty, mutable list, so the list is non-null unless the
     * public field is reassigned; it is not serialized as a copy, only as part of this object.
     */
    public ArrayList<Long> privileges = new ArrayList<>();


    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    private String recomWord;
    private long fansNum;

    /**
     * hasPsw defaults to false when no setter has been called.
     */
    public boolean isHasPsw() {
        return hasPsw;
    }

    public void setHasPsw(boolean hasPsw) {
        this.hasPsw = hasPsw;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public String getRecomWord() {
        return recomWord;
    }

    public void setRecomWord(String recomWord) {
        this.recomWord = recomWord;
    }

    private boolean hasPsw;

    /**
     * Kept as an int, while the online count is a long, so large values must fit within int range.
     */
    private int highQualityOnline;

    public int getHighQualityOnline() {
        return highQualityOnline;
    }

    public void setHighQualityOnline(int highQualityOnline) {
        this.highQualityOnline = highQualityOnline;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    private int roomType;

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    private int category;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    {
        // Runs after the superclass initializer has already set uniqueId, so the clock is read a
        // second time and this later value is the one that stays.
        uniqueId = Long.toString(System.currentTimeMillis());
    }

    /**
     * Instance initializers run before this empty body, so a new bean already has its privileges
     * list and uniqueId set.
     */
    public JMHallItemBean() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(long inRoomId) {
        this.inRoomId = inRoomId;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    public long getHot() {
        return hot;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
