/*
 * A single shared instance judges emulator status only from the Build constants.
 */
package app.emulator;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs on an emulator, from the build properties emulator images carry.
 */
public class EmulatorDetector {

    private static final EmulatorDetector INSTANCE = new EmulatorDetector();

    public static EmulatorDetector getInstance() {
        return INSTANCE;
    }

    public boolean isEmulator(Context context) {
        // One matching check is enough to return true; the checks cover the fingerprint, model,
        // hardware, product and manufacturer strings.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || Build.MANUFACTURER.contains("Genymotion");
    }
}
