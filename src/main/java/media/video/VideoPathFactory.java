/*
 * Builds a new timestamped MP4 path in the txrtmp folder of the external files directory and
 * creates the folder when it is missing. Returns an empty string when that directory is
 * unavailable.
 */
package media.video;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.init.AppEnv;

public class VideoPathFactory {

    public static String createOutputPath() {
        File rootFile = AppEnv.getContext().getExternalFilesDir(null);
        if (rootFile == null) return "";
        String fileDir = rootFile.toString() + File.separator + "txrtmp";
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Cuts the time to whole seconds and back, so 12345678 ms becomes 12345000, and calls
        // within one second give the same name.
        String editTime = String.valueOf(System.currentTimeMillis() / 1000);
        long timestamp = Long.valueOf(editTime + "000");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = String.format("TXVideo_%s.mp4", formatter.format(new Date(timestamp)));
        return file + "/" + fileName;
    }
}
