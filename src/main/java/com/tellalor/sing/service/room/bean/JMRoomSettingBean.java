/*
 * Collects the editable settings of one room: name, password, greeting, numeric pattern, category,
 * charm status, voice mode and a chair-limit flag. Every setter returns this same instance, so
 * callers can chain them, for example new
 * JMRoomSettingBean().setRoomName(n).setRoomPsw(p).setRoomVoiceMode(v), and each getter reads back
 * the value last set.
 */
package com.tellalor.sing.service.room.bean;

public class JMRoomSettingBean {

    private String mRoomName;
    private String mRoomPsw;
    private String mRoomGreeting;
    /**
     * The four int settings default to 0, the three strings to null and the chair-limit flag to
     * false when their setters are never called.
     */
    private int mRoomPattern;
    private int mRoomCategory;
    private int mRoomCharmStatus;
    private int mRoomVoiceMode;
    private boolean mShowChairLimit;

    public int getRoomCategory() {
        return mRoomCategory;
    }

    public int getRoomCharmStatus() {
        return mRoomCharmStatus;
    }

    public String getRoomGreeting() {
        return mRoomGreeting;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public int getRoomPattern() {
        return mRoomPattern;
    }

    public String getRoomPsw() {
        return mRoomPsw;
    }

    public int getRoomVoiceMode() {
        return mRoomVoiceMode;
    }

    public boolean isShowChairLimit() {
        return mShowChairLimit;
    }

    /**
     * Returning this instead of void is what makes chaining work; each call changes this object
     * rather than producing a copy.
     */
    public JMRoomSettingBean setRoomCategory(int roomCategory) {
        this.mRoomCategory = roomCategory;
        return this;
    }

    public JMRoomSettingBean setRoomCharmStatus(int roomCharmStatus) {
        this.mRoomCharmStatus = roomCharmStatus;
        return this;
    }

    public JMRoomSettingBean setRoomGreeting(String roomGreeting) {
        this.mRoomGreeting = roomGreeting;
        return this;
    }

    public JMRoomSettingBean setRoomName(String roomName) {
        this.mRoomName = roomName;
        return this;
    }

    public JMRoomSettingBean setRoomPattern(int roomPattern) {
        this.mRoomPattern = roomPattern;
        return this;
    }

    public JMRoomSettingBean setRoomPsw(String roomPsw) {
        this.mRoomPsw = roomPsw;
        return this;
    }

    public JMRoomSettingBean setRoomVoiceMode(int roomVoiceMode) {
        this.mRoomVoiceMode = roomVoiceMode;
        return this;
    }

    public JMRoomSettingBean setShowChairLimit(boolean showChairLimit) {
        this.mShowChairLimit = showChairLimit;
        return this;
    }


}
