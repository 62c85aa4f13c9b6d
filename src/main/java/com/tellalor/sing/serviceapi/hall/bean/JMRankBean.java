/*
 * Holds one ranking row for a recycler list: ranking position, value and gap value, level and
 * vipLevel, gift id and count, remaining time, the user's id, name, icon and sex, a type, an
 * anonymity flag, an array of privilege ids and a string cC. Apart from the public vipLevel, every
 * field is private, with a plain getter and setter that assign without checks. Unset numbers read
 * as 0, unset strings and the array as null, and isAnon as false.
 */
package com.tellalor.sing.serviceapi.hall.bean;

public class JMRankBean extends JMCommonRecyclerBaseBean {
    private int level;
    private long value;
    private boolean isAnon;
    /**
     * Null until set; both the getter and the setter pass the same array reference, so later
     * changes to the array are visible through this bean.
     */
    private long[] usersPrivilegeId;

    /**
     * The getter and setter for cC keep its lowercase first letter, giving getcC and setcC.
     */
    public String getcC() {
        return cC;
    }

    /**
     * The boolean field isAnon is read through isAnon() and written through setAnon.
     */
    public boolean isAnon() {
        return isAnon;
    }

    public void setAnon(boolean anon) {
        isAnon = anon;
    }

    private String cC;

    /**
     * vipLevel is public and has no accessor, so it is read and written directly.
     */
    public int vipLevel;

    private long gapVal;
    private long giftId;
    private int giftNum;
    private String icon;
    private long id;
    private String name;
    private int ranking;
    private int resTime;
    private int sex;
    private int type;

    public void setcC(String cC) {
        this.cC = cC;
    }

    public int getLevel() {
        return level;
    }

    public long getValue() {
        return value;
    }

    public long getGapVal() {
        return gapVal;
    }

    public long getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public int getResTime() {
        return resTime;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public long[] getUsersPrivilegeId() {
        return usersPrivilegeId;
    }


    public void setGapVal(long gapVal) {
        this.gapVal = gapVal;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setResTime(int resTime) {
        this.resTime = resTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsersPrivilegeId(long[] usersPrivilegeId) {
        this.usersPrivilegeId = usersPrivilegeId;
    }

    public void setValue(long value) {
        this.value = value;
    }

}
