/*
 * Mutable player record for a scene: two long ids, name, icon, two raw long flag words, a charge
 * flag, charm and wealth levels, admin type and a creation value. Flag words are stored as given
 * and never decoded here. Accessor names keep the underscores of their fields, for example
 * getCharm_level and setWealth_level, so anything that looks properties up by name must use those
 * spellings.
 */
package com.tellalor.sing.app.room.data.beans;

public class JXScenePlayerBean {

    private long id;
    private String name;
    private String icon;
    private long id2;
    /**
     * Held as a plain long; no bits are read or tested inside this class.
     */
    private long flags;
    /**
     * Its accessors are isCharge and setCharge.
     */
    private boolean isCharge;
    private long flags2;
    private int charm_level;//魅力爵位等级
    private int wealth_level;//财富等级
    private int admin_type;//管理员类型
    private int createAt;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAdmin_type() {
        return admin_type;
    }

    public void setAdmin_type(int admin_type) {
        this.admin_type = admin_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public long getFlags2() {
        return flags2;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }
}
