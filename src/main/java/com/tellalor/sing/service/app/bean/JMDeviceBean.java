/*
 * Plain holder for SIM and device details: device ID, subscriber ID, operator name, country ISO
 * and phone number, with getters, setters and a toString for logging. DeviceInfoManager reads the
 * subscriber ID and operator name from it to choose the carrier type.
 */
package com.tellalor.sing.service.app.bean;

public class JMDeviceBean {

    private String deviceId;

    private String SubscriberId;

    private String mSimOperatorName;

    private String SimCountryIso;

    private String phoneNum;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSimCountryIso() {
        return SimCountryIso;
    }

    public String getSimOperatorName() {
        return mSimOperatorName;
    }

    public String getSubscriberId() {
        return SubscriberId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSimCountryIso(String simCountryIso) {
        SimCountryIso = simCountryIso;
    }

    public void setSimOperatorName(String mSimOperatorName) {
        this.mSimOperatorName = mSimOperatorName;
    }

    public void setSubscriberId(String subscriberId) {
        SubscriberId = subscriberId;
    }

    /**
     * The output includes the phone number and subscriber ID, so every log of this string contains
     * those values.
     */
    @Override
    public String toString() {
        return "DeviceBean{" +
                "deviceId='" + deviceId + '\'' +
                ", SubscriberId='" + SubscriberId + '\'' +
                ", mSimOperatorName='" + mSimOperatorName + '\'' +
                ", SimCountryIso='" + SimCountryIso + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                '}';
    }
}
