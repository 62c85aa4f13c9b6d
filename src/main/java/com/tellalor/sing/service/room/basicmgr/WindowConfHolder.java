/*
 * Wraps one JmDispatchWindowConfRes response, and since there is no getter, callers read the
 * public windowConf field.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmBillExt;

public class WindowConfHolder {
    public JmBillExt.JmDispatchWindowConfRes windowConf;

    public WindowConfHolder(JmBillExt.JmDispatchWindowConfRes windowConf) {
        this.windowConf = windowConf;
    }
}
