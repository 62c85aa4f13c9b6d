// Stand-in for the main-thread holder of the Picasso copy inside the SUD game SDK (minified; not on
// Maven Central), written from its caller imagecache.StatsCollector: o is a handler on the main looper.
package do_.do_.do_;

import android.os.Handler;
import android.os.Looper;

public final class native_ {

    public static final Handler o = new Handler(Looper.getMainLooper());

    private native_() {
    }
}
