/*
 * Forwards lifecycle events to a custom view that implements LifecycleView. The created, started,
 * resumed and destroyed flags decide which incoming calls reach the view. performCreate and
 * performDestroy let a caller open and close that cycle by hand. registerToManager and attach
 * register the delegate with the SupportActivity found from the host view.
 */
package app.lifecycle;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.dalvenix.core.ui.baseview.SupportActivity;

public class LifecycleViewDelegate implements LifecycleView, LifecycleBindable {

    public LifecycleManager lifecycleManager;
    public View hostView;
    public LifecycleView lifecycleView;

    /**
     * new Handler() binds to the Looper of the thread that builds this object and throws if that
     * thread has none.
     */
    public Handler handler = new Handler();

    public boolean windowFocused = false;
    public boolean destroyed = false;
    public boolean created = false;
    public boolean started = false;
    public boolean resumed = false;

    /**
     * The view must implement LifecycleView, or this cast throws ClassCastException during
     * construction.
     */
    public LifecycleViewDelegate(View view) {
        hostView = view;
        lifecycleView = (LifecycleView) view;
    }

    @Override
    public void setLifecycleManager(LifecycleManager manager) {
        // When switching to a different manager, the delegate first unregisters from the old one.
        // Setting the first manager, or the same one again, skips that step.
        if(lifecycleManager != null && lifecycleManager != manager) {
            lifecycleManager.unregisterLifecycleView(this);
        }
        lifecycleManager = manager;
    }

    /**
     * 手动关联实例的生命周期
     */
    public void performCreate() {
        // created must be set before the onStart and onResume calls below, because both ignore
        // calls while it is false. With it set, each reaches the view once.
        created = true;
        destroyed = false;
        lifecycleView.onCreate();
        lifecycleView.onCreateView();
        onStart();
        onResume();
    }

    public void performDestroy() {
        // onDestroy checks created, so created is cleared only after onDestroy has run. Clearing
        // it first would skip the view's teardown.
        onDestroy();
        unregisterFromManager();
        created = false;
    }

    /**
     * 注册View的生命周期
     */
    public final void registerToManager() {
        // Registration goes to the activity found from hostView, not to the lifecycleManager
        // field. A null activity fails the instanceof check, so nothing happens in that case.
        if(getSupportActivity() instanceof LifecycleManager) {
            getSupportActivity().registerLifecycleView(this);
        }
    }

    public final void unregisterFromManager() {
        if(getSupportActivity() instanceof LifecycleManager) {
            getSupportActivity().unregisterLifecycleView(this);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        // This runs at most once per create; a repeat call, or one made before performCreate, does
        // nothing. The view receives onStop before onPause, then onDestroyView and onDestroy.
        if (created && !destroyed) {
            destroyed = true;
            if (started) {
                started = false;
                lifecycleView.onStop();
            }
            if(resumed) {
                resumed = false;
                lifecycleView.onPause();
            }
            lifecycleView.onDestroyView();
            lifecycleView.onDestroy();
            lifecycleManager = null;
        }
    }

    @Override
    public void onPause() {
        // There is no check against resumed here, so every call before destroy, even one before
        // create, reaches the view.
        if(destroyed) return;
        resumed = false;
        lifecycleView.onPause();
    }

    @Override
    public void onResume() {
        if (created && !resumed) {
            resumed = true;
            lifecycleView.onResume();
        }
    }

    @Override
    public void onStart() {
        if (created && !started) {
            started = true;
            lifecycleView.onStart();
        }
    }

    @Override
    public void onStop() {
        if (started && !destroyed) {
            started = false;
            lifecycleView.onStop();
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        lifecycleView.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycleView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // windowFocused only ever becomes true here, and losing focus leaves it set.
        if(hasFocus && !windowFocused) {
            windowFocused = true;
        }
    }

    public SupportActivity getSupportActivity() {
        return SupportActivityUtil.getSupportActivity(hostView);
    }

    @Override
    public LifecycleView getLifecycleDelegate() {
        return this;
    }


    public void attach() {
        registerToManager();
    }
}
