// Stand-in for the main-thread holder of the Picasso copy inside the SUD game SDK (minified; not on
// Maven Central), written from its caller imagecache.StatsCollector: HANDLER is a handler on the main
// looper.
package imagecache;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
