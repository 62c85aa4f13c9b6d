package channel;

import android.content.Context;

import apkinfo.ApkInfoReader;

/**
 * The distribution channel the APK was packed for.
 */
public class ApkChannelReader {

    public static String readChannel(Context context) {
        return ApkInfoReader.getValue(context, "channel");
    }
}
