/*
 * Room mode option with a mode number, title, description, icon, valid time and selection flag.
 * The no-arg constructor leaves all of them at defaults. The five-argument constructor sets
 * everything except isSelected and unlockLevel.
 */
package com.tellalor.sing.app.room.data.beans;

public class JXRoomPatternBean {

    private int mRoomMode; //房间模式

    private String mDescription;
    private String icon;
    private int validTime;
    private String mTitle;
    private boolean isSelected;

    /**
     * Public field with no accessors, read and written directly. Neither constructor sets it, so
     * it starts at 0.
     */
    public int unlockLevel;

    public JXRoomPatternBean(){
    }

    /**
     * Parameters come in the order roomMode, title, description, icon, time, which differs from
     * the order the fields are declared in.
     */
    public JXRoomPatternBean(int roomMode, String title, String description, String icon,int time){
        this.mRoomMode = roomMode;
        this.mTitle = title;
        this.mDescription = description;
        this.icon = icon;
        this.validTime = time;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRoomMode() {
        return mRoomMode;
    }

    public void setRoomMode(int roomMode) {
        this.mRoomMode = roomMode;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
