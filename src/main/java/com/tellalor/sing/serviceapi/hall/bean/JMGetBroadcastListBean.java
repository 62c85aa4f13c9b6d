/*
 * Holds one broadcast list response: the list of broadcast entries plus a status code and a time
 * value, all set and read without checks.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.util.List;

public class JMGetBroadcastListBean {
    /**
     * Null until setBroadcastMakeFriend is called; the getter returns the stored list itself, so
     * changes made by a caller show through this bean.
     */
    private List<JMBroadcastmakeFriendBean> BroadcastMakeFriend;
    private int status;
    private long time;

    public List<JMBroadcastmakeFriendBean> getBroadcastMakeFriend() {
        return BroadcastMakeFriend;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setBroadcastMakeFriend(List<JMBroadcastmakeFriendBean> BroadcastMakeFriend) {
        this.BroadcastMakeFriend = BroadcastMakeFriend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
