/*
 * Groups an enabled flag, a name, an int count and the related shift message, all set once by the
 * constructor. Each value has a getter and also a public field, so callers can change the values
 * in place.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

public class ShiftInfo {
    public boolean enabled;
    public String name;
    public int count;
    public JmCrackEggExt.JmCrackEggShift shift;

    public ShiftInfo(boolean enabled, String name, int count, JmCrackEggExt.JmCrackEggShift shift) {
        this.enabled = enabled;
        this.name = name;
        this.count = count;
        this.shift = shift;
    }

    public JmCrackEggExt.JmCrackEggShift getShift() {
        return shift;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
