/*
 * Contract for pinning and restoring CPU frequency, set up once with a Context.
 */
package app.boost;

import android.content.Context;

public interface BoostControl {
    void setCpuFreq(int freq);
    void resetCpuFreq();
    void init(Context context);
}
