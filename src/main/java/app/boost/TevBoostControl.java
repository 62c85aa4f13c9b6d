package app.boost;

import android.content.Context;

import com.ss.android.ttvecamera.TEVBoostInterface;

public class TevBoostControl implements BoostControl{

    /**
     * Writes the same freq as both floor and ceiling; each limit is skipped when its capability
     * reports no support.
     */
    @Override
    public void setCpuFreq(int freq) {
        if (TEVBoostInterface.c(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN)) {
            TEVBoostInterface.d(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN, 9, freq);
        }
        if (TEVBoostInterface.c(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX)) {
            TEVBoostInterface.d(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX, 9, freq);
        }
    }

    /**
     * Clears both limits, again only where the capability reports support.
     */
    @Override
    public void resetCpuFreq() {
        if (TEVBoostInterface.c(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN)) {
            TEVBoostInterface.a(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MIN);
        }
        if (TEVBoostInterface.c(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX)) {
            TEVBoostInterface.a(TEVBoostInterface.VBoostCapabilityType.CPU_FREQ_MAX);
        }
    }

    @Override
    public void init(Context context) {
        TEVBoostInterface.b(context);
    }
}
