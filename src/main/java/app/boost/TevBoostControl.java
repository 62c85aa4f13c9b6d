/*
 * Carries out the CPU boost contract by forwarding to the static TEVBoostInterface API. It touches
 * only the minimum-frequency and maximum-frequency capabilities, and each one only if isSupported
 * reports it. setCpuFreq boosts both with the same value, resetCpuFreq restores both, and init
 * passes the Context on to the library.
 */
package app.boost;

import android.content.Context;

import com.ss.android.ttvecamera.TEVBoostInterface;

public class TevBoostControl implements BoostControl{

    @Override
    public void setCpuFreq(int freq) {
        // Giving the minimum and the maximum the same freq holds the CPU at that one frequency
        // where both are supported; if only one is supported, only that bound moves.
        if (TEVBoostInterface.isSupported(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN)) {
            TEVBoostInterface.boost(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN, 9, freq);
        }
        if (TEVBoostInterface.isSupported(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX)) {
            TEVBoostInterface.boost(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX, 9, freq);
        }
    }

    @Override
    public void resetCpuFreq() {
        // Each capability is checked and restored on its own, so an unsupported one is skipped
        // without affecting the other.
        if (TEVBoostInterface.isSupported(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN)) {
            TEVBoostInterface.restore(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN);
        }
        if (TEVBoostInterface.isSupported(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX)) {
            TEVBoostInterface.restore(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX);
        }
    }

    @Override
    public void init(Context context) {
        TEVBoostInterface.init(context);
    }
}
