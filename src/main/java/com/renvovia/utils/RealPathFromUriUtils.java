package com.renvovia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由图片/视频的 Uri 得到文件路径
 */
public class RealPathFromUriUtils {

    /**
     * The file path of a file: Uri, or the media DATA column of a content: Uri; null when the Uri
     * names no local file.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        }
        return null;
    }
}
