/*
 * Mutable record of one room player: id, name, icon, wealth and charm levels, sex, chair,
 * anonymity, owner flag and a selection flag. The copy constructor duplicates every field, so a
 * caller can hold an independent snapshot and toggle its selection without affecting the source
 * bean.
 */
package com.tellalor.sing.service.room.bean;

public class JMPlayerBean {

    private String mIcon;
    private long id;
    private String name;
    private int wealthLevel;
    private int charmLevel;
    /**
     * createAt and resTime are int while id is long, so any value stored in the first two must fit
     * in 32 bits.
     */
    private int createAt;
    private int resTime;
    private int sex;
    private int chairId;
    private boolean isAnon;
    private boolean isRoomOwner;

    //是否被选中
    private boolean mIsSelected;

    /**
     * Leaves numbers at 0, booleans false and strings null until the setters run.
     */
    public JMPlayerBean() {
    }

    /**
     * Copies all twelve fields, including the selection and owner flags; a null argument is
     * accepted and yields the same defaults as the no-argument constructor instead of throwing.
     */
    public JMPlayerBean(JMPlayerBean playerBean) {
        if (playerBean != null) {
            // The two strings are shared by reference, which keeps the copy independent because
            // String is immutable; every other copied field is a primitive.
            this.mIcon = playerBean.mIcon;
            this.wealthLevel = playerBean.wealthLevel;
            this.resTime = playerBean.resTime;
            this.charmLevel = playerBean.charmLevel;
            this.sex = playerBean.sex;
            this.name = playerBean.name;
            this.id = playerBean.id;
            this.createAt = playerBean.createAt;
            this.mIsSelected = playerBean.mIsSelected;
            this.isRoomOwner = playerBean.isRoomOwner;
            this.chairId = playerBean.chairId;
            this.isAnon = playerBean.isAnon;
        }
    }

    public int getChairId() {
        return chairId;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getIcon() {
        return mIcon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResTime() {
        return resTime;
    }

    public int getSex() {
        return sex;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public boolean isAnon() {
        return isAnon;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setAnon(boolean anon) {
        isAnon = anon;
    }

    public void setChairId(int chairId) {
        this.chairId = chairId;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResTime(int resTime) {
        this.resTime = resTime;
    }

    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
