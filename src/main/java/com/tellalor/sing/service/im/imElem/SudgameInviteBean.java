/*
 * Mutable holder for an invite with game names, an online count, an int pattern code, a room id
 * and a list of player entries with icons. Numeric fields read 0 and the map and list read null
 * until set.
 */
package com.tellalor.sing.service.im.imElem;

import java.util.ArrayList;
import java.util.Map;

public class SudgameInviteBean {

    /**
     * The string-to-string map is stored and returned as the same object. The getter gives no
     * copy, so callers share it.
     */
    private Map<String, String> gameNames;
    private int online;
    private int pattern;
    private ArrayList<OnlineUserInfo> players;
    private long roomId;

    public Map<String, String> getGameNames() {
        return gameNames;
    }

    public int getOnline() {
        return online;
    }

    public int getPattern() {
        return pattern;
    }

    public ArrayList<OnlineUserInfo> getPlayers() {
        return players;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setGameNames(Map<String, String> gameNames) {
        this.gameNames = gameNames;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setPlayers(ArrayList<OnlineUserInfo> players) {
        this.players = players;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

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
