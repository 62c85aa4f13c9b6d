// Stand-in for TEVBoostInterface of ByteDance's TE camera / effect SDK (vendor repository only; its
// member names reach the code only minified), written from its caller (app.boost.TevBoostControl): the
// CPU-frequency boost of a phone. This machine offers no boost capability, so none is supported and
// nothing is changed.
package com.ss.android.ttvecamera;

import android.content.Context;

public class TEVBoostInterface {

    public enum VBoostCapabilityType {
        CPU_FREQ_MIN,
        CPU_FREQ_MAX
    }

    public static void init(Context context) {
    }

    public static boolean isSupported(VBoostCapabilityType type) {
        return false;
    }

    /** Holds the capability at value while supported (the caller passes 9 as the middle argument). */
    public static void boost(VBoostCapabilityType type, int timeout, int value) {
    }

    public static void restore(VBoostCapabilityType type) {
    }
}
