/*
 * Wraps one enabled flag, set at construction and read through the field or getEnabled.
 */
package com.tellalor.sing.service.room.basicmgr;

public class EnabledHolder{

    public boolean enabled;
    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean getEnabled() {
        return enabled;
    }

}
