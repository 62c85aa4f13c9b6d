package camera;

import android.content.Context;

/**
 * Base of the camera helpers: keeps the context they were made with.
 */
public class FileUploader {
    public final Context context;

    public FileUploader(Context context) {
        this.context = context;
    }
}
