package app.lifecycle;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle relay of a host (SupportActivity, BaseFragment, BaseDialogFragment): the host calls
 * the matching method from each of its own callbacks and every registered LifecycleView gets it.
 * Views register while the host's layout is inflated (see SupportActivityUtil.installLifecycleFactory)
 * or by hand through their delegate.
 */
public class LifecycleViewManager implements LifecycleManager {

    private final List<LifecycleView> lifecycleViews = new ArrayList<>();

    /**
     * Adds a view once; a second registration of the same view is ignored. A LifecycleBindable view
     * is told that this is its manager now.
     */
    @Override
    public void registerLifecycleView(LifecycleView lifecycleView) {
        if (lifecycleView == null || lifecycleViews.contains(lifecycleView)) {
            return;
        }
        lifecycleViews.add(lifecycleView);
        if (lifecycleView instanceof LifecycleBindable) {
            ((LifecycleBindable) lifecycleView).setLifecycleManager(this);
        }
    }

    @Override
    public void unregisterLifecycleView(LifecycleView lifecycleView) {
        lifecycleViews.remove(lifecycleView);
    }

    /**
     * The callbacks go to a copy of the list, so a view may unregister itself (or another view)
     * from inside one.
     */
    private List<LifecycleView> snapshot() {
        return new ArrayList<>(lifecycleViews);
    }

    /** The host's view exists: each view gets onCreate, then onCreateView. */
    public void onCreateView() {
        for (LifecycleView view : snapshot()) {
            view.onCreate();
            view.onCreateView();
        }
    }

    public void onStart() {
        for (LifecycleView view : snapshot()) {
            view.onStart();
        }
    }

    public void onResume() {
        for (LifecycleView view : snapshot()) {
            view.onResume();
        }
    }

    public void onPause() {
        for (LifecycleView view : snapshot()) {
            view.onPause();
        }
    }

    public void onStop() {
        for (LifecycleView view : snapshot()) {
            view.onStop();
        }
    }

    /** A fragment host shown again (its tab or page came back): the views resume. */
    public void onVisible() {
        onResume();
    }

    /** A fragment host hidden without being stopped (another tab or page shows): the views pause. */
    public void onInvisible() {
        onPause();
    }

    public void onDestroyView() {
        for (LifecycleView view : snapshot()) {
            view.onDestroyView();
        }
    }

    /** The host is gone: each view gets onDestroy and the list is emptied. */
    public void onDestroy() {
        for (LifecycleView view : snapshot()) {
            view.onDestroy();
        }
        lifecycleViews.clear();
    }

    public void onNewIntent(Intent intent) {
        for (LifecycleView view : snapshot()) {
            view.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleView view : snapshot()) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (LifecycleView view : snapshot()) {
            view.onWindowFocusChanged(hasFocus);
        }
    }
}
