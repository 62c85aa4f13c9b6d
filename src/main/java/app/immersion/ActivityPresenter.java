package app.immersion;

import android.app.Activity;

import com.tellalor.sing.util.StatusBarUtils;

/**
 * 沉浸式状态栏: the activity's content is laid out under a transparent status bar.
 * showLoading() makes the feature apply itself when started; after hideLoading() the page
 * applies it when it is ready, through init(), enable() or applyImmersion().
 */
public class ActivityPresenter implements ActivityFeature {

    private Activity mActivity;
    private boolean mApplyOnStart = true;

    public ActivityPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public void showLoading() {
        mApplyOnStart = true;
    }

    public void hideLoading() {
        mApplyOnStart = false;
    }

    @Override
    public void start() {
        if (mApplyOnStart) {
            applyImmersion();
        }
    }

    @Override
    public void stop() {
        mActivity = null;
    }

    public void applyImmersion() {
        if (mActivity != null) {
            StatusBarUtils.immersive(mActivity);
        }
    }

    public void init() {
        applyImmersion();
    }

    public void enable() {
        applyImmersion();
    }
}
