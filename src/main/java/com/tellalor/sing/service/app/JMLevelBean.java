package com.tellalor.sing.service.app;

import java.util.List;

/**
 * 等级配置 (level.js, read with Gson): for wealth, charm and devote, the value each level starts
 * at, in ascending order.
 */
public class JMLevelBean {
    private List<WealthBean> wealth;
    private List<CharmBean> charm;
    private List<DevoteBean> devote;

    public List<WealthBean> getWealth() {
        return wealth;
    }

    public List<CharmBean> getCharm() {
        return charm;
    }

    public List<DevoteBean> getDevote() {
        return devote;
    }

    @Override
    public String toString() {
        return "JMLevelBean{wealth=" + wealth + ", charm=" + charm + ", devote=" + devote + "}";
    }

    /**
     * One level and the value it starts at.
     */
    public static class LevelValue {
        private int level;
        private int value;

        public int getLevel() {
            return level;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return level + ":" + value;
        }
    }

    public static class WealthBean extends LevelValue {
    }

    public static class CharmBean extends LevelValue {
    }

    public static class DevoteBean extends LevelValue {
    }
}
