// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the application context the SDK works in.
package com.volcengine.common;

import android.content.Context;

public class SDKContext {
    private static volatile Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
