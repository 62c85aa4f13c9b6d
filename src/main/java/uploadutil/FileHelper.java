package uploadutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files to upload, named by a path or a content:// uri.
 */
public class FileHelper {

    /** The file path behind a content:// uri (from the media store), or the path itself. */
    public static String getFilePath(Context context, String source) {
        if (source == null || !source.startsWith("content://")) {
            return source;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(source), projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    /** Whether the file (or the content behind a content:// uri) can be read. */
    public static boolean isFileExist(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in != null;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        return new File(path).exists();
    }
}
