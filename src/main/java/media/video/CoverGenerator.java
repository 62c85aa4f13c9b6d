/*
 * Reads a sample image from a video with TXVideoInfoReader and saves it as a JPEG in the txrtmp
 * folder of the app's external files directory. The saved path, or null, goes to a callback.
 * Callers set videoPath on the shared instance and then call generate. The background task reads
 * that field only when it runs, so a later setVideoPath can change which video is used. Each run
 * overwrites the same thumbnail.jpg.
 */
package media.video;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovia.app.BaseApplication;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CoverGenerator {
    public String tag = "CoverUtil";
    public interface ResultCallback {
        void onResult(@Nullable String coverPath);
    }
    @NonNull
    public static CoverGenerator sInstance = new CoverGenerator();

    /**
     * Callers of this method share one instance, so the videoPath set by one caller is seen by the
     * others.
     */
    @NonNull
    public static CoverGenerator getInstance() {
        return sInstance;
    }

    public String videoPath;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    // 生成封面
    @SuppressLint("StaticFieldLeak")
    public void generate(@Nullable final ResultCallback callback) {
        // Runs in the background and reports on the main thread through onPostExecute. The result
        // is null when the file is missing, no frame is read, there is no external files
        // directory, or the cover cannot be written.
        new AsyncTask<Void, String, String>() {
            @Override
            public String doInBackground(Void... a_void) {
                if (!new File(videoPath).exists()) return null;
                Bitmap bitmap;
                try {
                    bitmap = TXVideoInfoReader.getInstance(BaseApplication.getApplication()).getSampleImage(0, videoPath);
                    if (bitmap == null) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                File rootFile = BaseApplication.getApplication().getExternalFilesDir(null);
                if (rootFile == null) {
                    return null;
                }
                // VideoPathFactory puts its output files in this same txrtmp folder.
                String fileDir = rootFile.toString() + File.separator + "txrtmp";
                File file = new File(fileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File outputFile = new File(file, "thumbnail.jpg");
                // An old cover is deleted and recreated so that the write starts from an empty
                // file. A failure to recreate it is only logged, because FileOutputStream creates
                // or truncates the file itself.
                if (outputFile.exists()) {
                    outputFile.delete();
                    try {
                        outputFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    FileOutputStream out = new FileOutputStream(outputFile);
                    try {
                        // Quality 100 is the highest JPEG quality. A false result means the image
                        // was not written, so no path is reported.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            return null;
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                return outputFile.getAbsolutePath();
            }

            @Override
            public void onPostExecute(String s) {
                // With no callback the path is dropped, although the file stays on disk.
                if (callback != null) callback.onResult(s);
            }
        }.execute();
    }
}
