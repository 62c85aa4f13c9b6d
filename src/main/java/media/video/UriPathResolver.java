/*
 * Converts a URI string to an absolute file path with UriUtils.
 */
package media.video;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class UriPathResolver {

    public static String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final Uri uri = Uri.parse(path);
        final File file = UriUtils.uri2File(uri);
        if (file != null) {
            return file.getAbsolutePath();
        }
        // Input that UriUtils cannot map to a file, such as a plain path, comes back unchanged.
        return path;
    }

}
