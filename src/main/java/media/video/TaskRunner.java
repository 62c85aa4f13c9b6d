package media.video;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work of the video screens on the main thread.
 */
public class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskRunner getInstance() {
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
