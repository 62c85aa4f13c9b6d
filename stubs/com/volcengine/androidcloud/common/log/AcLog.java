// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the SDK's logger, through android.util.Log.
package com.volcengine.androidcloud.common.log;

import android.util.Log;

public class AcLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
