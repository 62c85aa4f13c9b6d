/*
 * Holds a success flag and two heartbeat strings, one for the man's side and one for the woman's
 * side; readers must expect null strings when only the success flag was supplied.
 */
package com.tellalor.sing.service.room.bean;

public class JMIntimateHeartbeat {

    private boolean success;
    private String heartbeatMan;
    private String heartbeatWoman;

    /**
     * Leaves heartbeatMan and heartbeatWoman null; only the three-argument constructor or the two
     * setters fill them.
     */
    public JMIntimateHeartbeat(boolean success) {
        this.success = success;
    }

    public JMIntimateHeartbeat(boolean success, String heartbeatMan, String heartbeatWoman) {
        this.success = success;
        this.heartbeatMan = heartbeatMan;
        this.heartbeatWoman = heartbeatWoman;
    }

    public String getHeartbeatMan() {
        return heartbeatMan;
    }

    public String getHeartbeatWoman() {
        return heartbeatWoman;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHeartbeatMan(String heartbeatMan) {
        this.heartbeatMan = heartbeatMan;
    }

    public void setHeartbeatWoman(String heartbeatWoman) {
        this.heartbeatWoman = heartbeatWoman;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
