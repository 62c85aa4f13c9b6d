/*
 * Turns HallFriendBroadcast records into list beans and finds or swaps the header entry. convert
 * copies one record onto a new bean, and toList maps a raw list through convert in order.
 * getHeadBcFriend searches the converted beans, while setHeadBcFriend edits the raw record list,
 * so a header swapped into the raw list reaches the beans only through a fresh toList call.
 */
package com.tellalor.sing.app.hall.bean;

import app.proto.HallFriendBroadcast;

import com.tellalor.sing.serviceapi.hall.bean.JMCommonRecyclerBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List bean built from a HallFriendBroadcast. Its type field uses the JMHallCardBCFriend codes to tell
 * header rows from normal rows.
 */
public class JMHallBroadCastFriend extends JMCommonRecyclerBaseBean {

    private long id;

    private long id2;
    private int index;
    private String name;
    private int sex;
    private String icon;
    private int charmLevel;
    private int wealthLevel;
    private String recordId;
    private int recordType;
    private int headlineCost;
    private long endTime;
    private int type;//0无返回1标题行2正常行
    private String content;

    /**
     * Plain field copy with no null check, so a null info throws NullPointerException. index and
     * wealthLevel are not read from the record and stay 0 unless set afterwards.
     */
    public static JMHallBroadCastFriend convert(HallFriendBroadcast info) {
        JMHallBroadCastFriend model = new JMHallBroadCastFriend();
        model.setId(info.id);
        model.setId2(info.id2);
        model.setCharmLevel(info.charmLevel);
        model.setContent(info.content);
        model.setEndTime(info.endTime);
        model.setHeadlineCost(info.headlineCost);
        model.setName(info.name);
        model.setIcon(info.icon);
        model.setType(info.type);
        model.setSex(info.sex);
        model.setRecordId(info.recordId);
        model.setRecordType(info.recordType);
        return model;
    }

    /**
     * Linear scan that returns the first bean carrying the header type code, or null when the list
     * is empty or has none. With types [2, 1, 1] it returns the element at index 1 and ignores the
     * later header. A null list throws.
     */
    public static JMHallBroadCastFriend getHeadBcFriend( List<JMHallBroadCastFriend> friends){
        for (JMHallBroadCastFriend friend : friends) {
            if(friend.type == JMHallCardBCFriend.BcFriendTypeHead){
                return friend;
            }
        }
        return null;
    }

    /**
     * Every element must be a HallFriendBroadcast or the cast throws. Every Head entry is replaced, not just
     * the first, and a list with none is left unchanged.
     */
    public static void setHeadBcFriend(List<Object> friends, HallFriendBroadcast headBc){
        // Indexed rather than for-each so that set(i, ...) can replace in place; set keeps the
        // size, so the loop bound stays valid.
        for (int i =0 ; i< friends.size(); i++) {
            HallFriendBroadcast friend = (HallFriendBroadcast)friends.get(i);
            // headBc replaces each match whatever its own type is, so the result holds a header
            // only if headBc is one.
            if(friend.type == JMHallCardBCFriend.BcFriendTypeHead){
                friends.set(i, headBc );
            }
        }
    }

    /**
     * Converts in order into a new list. Each element must be a HallFriendBroadcast, and an empty input
     * gives an empty list.
     */
    public static List<JMHallBroadCastFriend> toList( List<Object>  friends){
        List<JMHallBroadCastFriend> list = new ArrayList<>();
        for (Object obj : friends ) {
            // Each record is copied, not kept, so later changes to a HallFriendBroadcast are not
            // seen by the bean made from it.
            HallFriendBroadcast friend = (HallFriendBroadcast)obj;
            list.add( JMHallBroadCastFriend.convert(friend));
        }
        return list;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getContent() {
        return content;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getHeadlineCost() {
        return headlineCost;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public long getId2() {
        return id2;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHeadlineCost(int headlineCost) {
        this.headlineCost = headlineCost;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
