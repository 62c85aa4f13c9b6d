/*
 * Interface with one operation, requestClearMsgRed, which takes an integer type code.
 */
package com.tellalor.sing.serviceapi.im.api;

public interface IJXImMgr {
    void requestClearMsgRed(int type);
}
