/*
 * Mutable holder for one effect entry: an id and name, icon, SVGA, show and router URLs, a time
 * type, an end time, and selected and decorate flags. It has no logic beyond its getters and
 * setters. Every field starts at its Java default (null, 0 or false) until a setter runs.
 */
package com.tellalor.sing.service.effect.bean;

public class JMEffectBean {
    private String id;
    private String mName;
    private String mIconUrl;

    public String getSvgaUrl() {
        return mSvgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        mSvgaUrl = svgaUrl;
    }

    /**
     * Declared between accessors, but it is an ordinary instance field like the rest.
     */
    private String mSvgaUrl;
    private String mShowUrl;
    private String mRouterUrl;
    /**
     * Stored as given; nothing here checks its range or relates it to mEndTime.
     */
    private int mTimeType;
    private long mEndTime;
    /**
     * Neither flag is derived from the URLs or times; each changes only through its own setter.
     */
    private boolean isSelected;

    public boolean isDecorate() {
        return isDecorate;
    }

    public void setDecorate(boolean decorate) {
        isDecorate = decorate;
    }

    private boolean isDecorate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getShowUrl() {
        return mShowUrl;
    }

    public void setShowUrl(String showUrl) {
        mShowUrl = showUrl;
    }

    public String getRouterUrl() {
        return mRouterUrl;
    }

    public void setRouterUrl(String routerUrl) {
        mRouterUrl = routerUrl;
    }

    public int getTimeType() {
        return mTimeType;
    }

    public void setTimeType(int timeType) {
        mTimeType = timeType;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }
}
