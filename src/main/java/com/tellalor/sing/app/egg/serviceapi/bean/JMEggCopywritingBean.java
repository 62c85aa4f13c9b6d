/*
 * Plain holder for the text used by the egg feature. It carries single strings, lists of help
 * lines, and hour entries that pair an id with a piece of content. Every field starts as null and
 * stays null until its setter runs. The list setters store the reference they are given, so
 * changes the caller makes to that list afterwards show through the getter. No method validates,
 * trims or derives anything.
 */
package com.tellalor.sing.app.egg.serviceapi.bean;

import java.util.List;

public class JMEggCopywritingBean {

    private String awardPoolFull;
    private String eggChangeHappen;
    private String luckyHappen;
    private String name;
    private String tool;
    private String unit;
    /**
     * Each help list may be null or empty, and nothing here tells those two cases apart for the
     * caller.
     */
    private List<String> awardPoolHelpInfo;
    private List<String> eggHelpInfo;
    private List<EggHourInfo> eggHourInfo;
    private List<String> luckyEggHelpInfo;
    private List<String> luckyHelpInfo;

    public String getAwardPoolFull() {
        return awardPoolFull;
    }

    public List<String> getAwardPoolHelpInfo() {
        return awardPoolHelpInfo;
    }

    public String getEggChangeHappen() {
        return eggChangeHappen;
    }

    public List<String> getEggHelpInfo() {
        return eggHelpInfo;
    }

    /**
     * Returns the stored list itself. Code that reads it should expect null if setEggHourInfo was
     * never called.
     */
    public List<EggHourInfo> getEggHourInfo() {
        return eggHourInfo;
    }

    public List<String> getLuckyEggHelpInfo() {
        return luckyEggHelpInfo;
    }

    public String getLuckyHappen() {
        return luckyHappen;
    }

    public List<String> getLuckyHelpInfo() {
        return luckyHelpInfo;
    }

    public String getName() {
        return name;
    }

    public String getTool() {
        return tool;
    }

    public String getUnit() {
        return unit;
    }

    public void setAwardPoolFull(String awardPoolFull) {
        this.awardPoolFull = awardPoolFull;
    }

    public void setAwardPoolHelpInfo(List<String> awardPoolHelpInfo) {
        this.awardPoolHelpInfo = awardPoolHelpInfo;
    }

    public void setEggChangeHappen(String eggChangeHappen) {
        this.eggChangeHappen = eggChangeHappen;
    }

    public void setEggHelpInfo(List<String> eggHelpInfo) {
        this.eggHelpInfo = eggHelpInfo;
    }

    public void setEggHourInfo(List<EggHourInfo> eggHourInfo) {
        this.eggHourInfo = eggHourInfo;
    }

    public void setLuckyEggHelpInfo(List<String> luckyEggHelpInfo) {
        this.luckyEggHelpInfo = luckyEggHelpInfo;
    }

    public void setLuckyHappen(String luckyHappen) {
        this.luckyHappen = luckyHappen;
    }

    public void setLuckyHelpInfo(List<String> luckyHelpInfo) {
        this.luckyHelpInfo = luckyHelpInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Static nested class, so an instance can be created without an enclosing
     * JMEggCopywritingBean. The id field reads 0 when it was never set, which cannot be told apart
     * from an explicit id of 0.
     */
    public static class EggHourInfo {

        private String content;
        private int id;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
