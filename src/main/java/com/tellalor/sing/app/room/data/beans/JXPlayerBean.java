/*
 * Mutable player record: a long id, a name, and int fields for creation, sex, wealth and charm
 * levels and a time value, plus a check flag. Nothing is validated, so values are stored exactly
 * as given.
 */
package com.tellalor.sing.app.room.data.beans;

public class JXPlayerBean {
    private long id;
    private int createAt;
    private String name;
    private int sex;
    private int wealthLevel;
    private int charmLevel;
    private int resTime;
    /**
     * The accessors are getIsCheck and setIsCheck, not isCheck, so bindings that look up the
     * property by getter name must use those names.
     */
    private boolean isCheck;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getResTime() {
        return resTime;
    }

    public void setResTime(int resTime) {
        this.resTime = resTime;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }
}
