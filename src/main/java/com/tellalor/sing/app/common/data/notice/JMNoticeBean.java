/*
 * Holds a notice's type, a first party's id and name, a second party's id and name, and public
 * text. The three string getters return an empty string instead of null, so callers can use them
 * without null checks.
 */
package com.tellalor.sing.app.common.data.notice;

public class JMNoticeBean {

    private int type;
    private long oneId;
    private String oneName;
    /**
     * Stored as given, null included; only the getter maps null to an empty string.
     */
    private String publicText;

    private long twoId;
    private String twiName;

    public long getOneId() {
        return oneId;
    }

    public String getOneName() {
        return oneName == null ? "" : oneName;
    }

    public String getPublicText() {
        return publicText == null ? "" : publicText;
    }

    public String getTwiName() {
        return twiName == null ? "" : twiName;
    }

    public long getTwoId() {
        return twoId;
    }

    public int getType() {
        return type;
    }

    public void setOneId(long oneId) {
        this.oneId = oneId;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    public void setTwiName(String twiName) {
        this.twiName = twiName;
    }

    public void setTwoId(long twoId) {
        this.twoId = twoId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
