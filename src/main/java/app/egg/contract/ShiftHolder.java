/*
 * Holds one shift message in a public field, read directly or through the getter.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a shift.
public class ShiftHolder {
    public JmCrackEggExt.JmCrackEggShift shift;

    public ShiftHolder(JmCrackEggExt.JmCrackEggShift shift) {
        this.shift = shift;
    }

    public JmCrackEggExt.JmCrackEggShift getShift() {
        return shift;
    }
}
