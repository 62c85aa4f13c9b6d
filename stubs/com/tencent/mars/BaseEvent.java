// Stand-in for Tencent Mars' BaseEvent (com.tencent.mars:mars-core, not on Maven Central): app events
// that the network layer reacts to. A network change drops the long link, so the next task dials again.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {
    private static volatile boolean foreground;

    public static void onForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static void onNetworkChange() {
        StnLogic.reset();
    }
}
