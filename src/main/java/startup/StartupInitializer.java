package startup;

import android.content.Context;

/**
 * Sets up what the home screen needs before its first frame: the image loader its cards and
 * banners load through.
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void init(Context context) {
        ImageInitializer.init(context);
    }
}
