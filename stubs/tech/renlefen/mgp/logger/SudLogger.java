// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: the SDK's logger, through android.util.Log.
package tech.renlefen.mgp.logger;

import android.util.Log;

public final class SudLogger {
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
