package apkinfo;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.zip.ZipFile;

import app.log.Logger;

/**
 * Reads the values a packer writes into the app's APK: "key=value" lines in the APK's zip comment.
 */
public class ApkInfoReader {

    /**
     * The value of key, or null when the APK holds none (or can't be read).
     */
    public static String getValue(Context context, String key) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment == null) {
                return null;
            }
            Properties values = new Properties();
            values.load(new StringReader(comment));
            return values.getProperty(key);
        } catch (IOException e) {
            Logger.error("ApkInfoReader", "read " + apk + " failed", e);
            return null;
        }
    }
}
