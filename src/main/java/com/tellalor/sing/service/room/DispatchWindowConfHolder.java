/*
 * Holds one dispatch-window configuration response in a public field; the setter overwrites it,
 * and it starts null.
 */
package com.tellalor.sing.service.room;

import pb.nano.JmBillExt;

public class DispatchWindowConfHolder {

    public JmBillExt.JmDispatchWindowConfRes dispatchWindowConf;

    public void setDispatchWindowConf(JmBillExt.JmDispatchWindowConfRes dispatchWindowConf) {
        this.dispatchWindowConf = dispatchWindowConf;
    }
}
