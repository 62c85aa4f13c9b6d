/*
 * Holds one broadcast entry for a recycler list: the message text, creation time, the sender's
 * name, icon, sex and charm and wealth levels, the player and room ids, and an optional gift
 * message. Some fields are public and can be written directly as well as through their setters,
 * while others, such as id, mCreateTime, gift, type and kind, are reached only through accessors.
 * None of the setters validate or convert their input.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.io.Serializable;

import pb.nano.JmRoomExt;

/**
 * The superclass does not implement Serializable, so Java serialization skips uniqueId and
 * viewType; on deserialization the superclass no-arg constructor runs, and its initializer gives
 * uniqueId a fresh clock value.
 */
public class JMBroadcastmakeFriendBean extends JMCommonRecyclerBaseBean  implements Serializable{

    /**
     * type and kind are two separate ints that both default to 0, and nothing here ties one to the
     * other.
     */
    private int type;

    public String getBroadcast_content() {
        return broadcast_content;
    }

    public int getCharm_level() {
        return charm_level;
    }

    /**
     * Reads mCreateTime; the accessor name drops the m prefix.
     */
    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * Returns the stored protobuf message reference itself; it is null until setGift is called.
     */
    public JmRoomExt.JmGiveGift getGift() {
        return gift;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public long getId2() {
        return id2;
    }

    public String getName() {
        return name;
    }

    public long getPlayer_id() {
        return player_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public int getKind() {
        return kind;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    /**
     * These public fields can be assigned directly, which bypasses the matching setters, and
     * nothing keeps the two paths in step because the setters only assign.
     */
    public String broadcast_content;
    private long mCreateTime;
    public int charm_level;
    private JmRoomExt.JmGiveGift gift;
    public String icon;
    /**
     * id is kept as a String while id2 is a separate long, so the two are never converted into
     * each other here.
     */
    private String id;
    public long id2;

    public String name;
    public long player_id;
    public long room_id;
    public int sex;

    public int wealth_level;

    private int kind;


    public void setBroadcast_content(String broadcast_content) {
        this.broadcast_content = broadcast_content;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setGift(JmRoomExt.JmGiveGift gift) {
        this.gift = gift;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer_id(long player_id) {
        this.player_id = player_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

}
