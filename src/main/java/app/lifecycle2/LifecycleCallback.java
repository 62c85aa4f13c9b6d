package app.lifecycle2;

import android.view.ViewGroup;

/**
 * onCreate receives the container view group; onDestroy takes no arguments.
 */
public interface LifecycleCallback {
    void onCreate(ViewGroup viewGroup);
    void onDestroy();
}
