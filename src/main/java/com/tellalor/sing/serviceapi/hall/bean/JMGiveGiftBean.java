/*
 * Holds one gift-sending record for a recycler list: gift id and count, a gold amount, the
 * creation time, and the sender's and receiver's id, name, icon and sex. It also carries two room
 * ids and a room password string. All fields are private and reached only through plain getters
 * and setters that assign without validation, so unset numbers read as 0 and unset strings as
 * null. The record is Serializable, but fields inherited from the base bean are not written,
 * because that class does not implement Serializable.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.io.Serializable;

public class JMGiveGiftBean extends JMCommonRecyclerBaseBean implements Serializable {

    /**
     * Stored as a raw long; no unit or conversion is applied here.
     */
    private long create_time;
    private int gift_id;
    private int gift_num;
    /**
     * The capitalised field name Gold is kept as is, and it is matched by getGold and setGold.
     */
    private int Gold;
    private String recv_icon;
    private long recv_id;
    private String recv_name;
    private int recv_sex;
    /**
     * room_id and room_id2 are independent longs, and neither one is derived from the other here.
     */
    private long room_id;
    private long room_id2;
    /**
     * Held as a plain String and returned unchanged by getRoom_pwd.
     */
    private String room_pwd;
    private String send_icon;
    private long send_id;
    private String send_name;
    private int send_sex;

    public long getCreate_time() {
        return create_time;
    }

    public int getGift_id() {
        return gift_id;
    }

    public int getGift_num() {
        return gift_num;
    }

    public int getGold() {
        return Gold;
    }

    public String getRecv_icon() {
        return recv_icon;
    }

    public long getRecv_id() {
        return recv_id;
    }

    public String getRecv_name() {
        return recv_name;
    }

    public int getRecv_sex() {
        return recv_sex;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getRoom_id2() {
        return room_id2;
    }

    public String getRoom_pwd() {
        return room_pwd;
    }

    public String getSend_icon() {
        return send_icon;
    }

    public long getSend_id() {
        return send_id;
    }

    public String getSend_name() {
        return send_name;
    }

    public int getSend_sex() {
        return send_sex;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setGold(int Gold) {
        this.Gold = Gold;
    }

    public void setRecv_icon(String recv_icon) {
        this.recv_icon = recv_icon;
    }

    public void setRecv_id(long recv_id) {
        this.recv_id = recv_id;
    }

    public void setRecv_name(String recv_name) {
        this.recv_name = recv_name;
    }

    public void setRecv_sex(int recv_sex) {
        this.recv_sex = recv_sex;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRoom_id2(long room_id2) {
        this.room_id2 = room_id2;
    }

    public void setRoom_pwd(String room_pwd) {
        this.room_pwd = room_pwd;
    }

    public void setSend_icon(String send_icon) {
        this.send_icon = send_icon;
    }

    public void setSend_id(long send_id) {
        this.send_id = send_id;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public void setSend_sex(int send_sex) {
        this.send_sex = send_sex;
    }
}
