/*
 * Saves a Bitmap as a JPEG in a folder under external storage, registers it with the MediaStore,
 * broadcasts a media scan and reports the absolute path through SaveCallback. It also tints an
 * ImageView by saturation and resolves a content Uri to a file path through its DATA column.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 设置图片的饱和度（使之呈现灰色效果）
     */
    public static void applySaturation(ImageView imageView, float saturation) {
        // 创建一个颜色矩阵 以及饱和度
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 renders the image in grayscale, and 1 leaves colors unchanged.
        cm.setSaturation(saturation);
        // 创建 颜色过滤器
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        // 给ImageView设置颜色过滤器
        imageView.setColorFilter(f);
    }

    public static String getRealPathFromUri(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null,
                null);
        // Stays an empty string when the query returns no cursor.
        String result = "";
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    public static void saveBitmap(String baseDir, Context context, final String imgName, final Bitmap img, int quality, SaveCallback listener) throws IOException {
        // A null bitmap writes nothing and skips the callback.
        if (img != null) {
            final File file = new File(getStoragePath(baseDir));
            if (!file.exists()) {
                file.mkdirs();
            }
            final File destFile = new File(file, imgName);
            final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile));
            try {
                // quality is the JPEG compression level from 0 to 100. The finally block closes
                // the stream even if compression or flushing throws.
                img.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            // The file is closed before the MediaStore reads it. A null context skips
            // registration, but the callback still runs.
            if (context != null)
                insertImageToMediaStore(context, destFile, imgName);
            if (listener != null) {
                listener.onSaved(destFile.getAbsolutePath());
            }
        }

    }

    public static void insertImageToMediaStore(Context context, File file, String imgName) {
        try {
            // insertImage adds a MediaStore entry from the saved file and returns its content Uri
            // as a string. That string is turned back into a file path for the scan broadcast. A
            // missing file is only logged.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(),
                    imgName, null);
            if (!TextUtils.isEmpty(uri)) {
                scanMediaFile(context, getRealPathFromUri(Uri.parse(uri), context));
            }

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    public static void scanMediaFile(Context context, String path) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    public static String getStoragePath(String baseDir) {
        // For baseDir photos, this yields the external storage root followed by /photos/, with a
        // trailing separator.
        return Environment.getExternalStorageDirectory() +
                File.separator + baseDir +
                File.separator;
    }


    public interface SaveCallback {
        void onSaved(String path);
    }

}
