/*
 * Contract for init and device-id lookup, plus a four-value PhoneType enum.
 */
package com.tellalor.sing.service.app.basicmgr;

public interface IJMDeviceManager {

    enum PhoneType{
        CMCC,
        CUCC,
        CTCC,
        NULL;
    }

    void init();
    String getDeviceId();

}
