/*
 * Mutable holder for a room invite with content text, an online count, a room id, name and icon, a
 * type code and a list of player entries. Entries are of the nested OnlineUserInfo type, and each
 * carries only an icon string.
 */
package com.tellalor.sing.service.im.imElem;

import java.util.ArrayList;

public class RoomInviteBean {

    private String content;
    private int online;
    /**
     * The list is stored and returned by reference, so changes made to it after setPlayers or
     * getPlayers show up in this bean.
     */
    private ArrayList<OnlineUserInfo> players;
    private String roomIcon;
    private long roomId;
    private String roomName;
    private int type;

    public String getContent() {
        return content;
    }

    public int getOnline() {
        return online;
    }

    public ArrayList<OnlineUserInfo> getPlayers() {
        return players;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPlayers(ArrayList<OnlineUserInfo> players) {
        this.players = players;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This is a separate type from SudgameInviteBean.OnlineUserInfo despite the same shape, so a
     * list of one cannot be assigned to the other.
     */
    public static class OnlineUserInfo {
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
