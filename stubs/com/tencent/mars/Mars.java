// Stand-in for Tencent Mars' Mars entry class (com.tencent.mars:mars-core, not on Maven Central):
// init/onCreate/onDestroy of the network layer, here the Java long link of StnLogic.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {
    private static volatile Context context;
    private static volatile boolean created;

    public static void init(Context ctx, Handler handler) {
        context = ctx;
    }

    public static void onCreate(boolean isFirstStartup) {
        created = true;
    }

    public static void onDestroy() {
        created = false;
        StnLogic.reset();
    }
}
