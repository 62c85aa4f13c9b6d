/*
 * Base MVP activity that shows a floating window over its screen while resumed. onCreate caches
 * the content frame and creates the window manager. onResume queues showFloatWindow on that frame,
 * and onStop tells the manager to stop. Back press and onDestroy cancel any queued show and remove
 * the window. Subclasses override isShowFloatWindow to opt out of showing and stopping.
 */
package com.tellalor.sing.app;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.floatingWindow.JMFloatWindowManager;

import java.lang.ref.WeakReference;

import mvp.BasePresenter;

public class JMCommonBaseActivity<T, P extends BasePresenter<T>> extends MVPBaseActivity<T, P> {
    private FrameLayout mRootView;
    private JMFloatWindowManager floatWindowManager;


    /**
     * One shared instance, so removeCallbacks can find and cancel a show that was posted earlier.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };

    private void showFloatWindowDelay() {
        if (mRootView != null && isShowFloatWindow()) {
            // Drops any show still queued, so rapid resume cycles leave at most one pending show.
            mRootView.removeCallbacks(floatWindowRunnable);
            // post runs the show after the current main-thread message, not inside onResume
            // itself.
            mRootView.post(floatWindowRunnable);
        }
    }

    public void closeFloatWindow() {
        if (mRootView != null) {
            mRootView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.removeFloatWindow();
        }

    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        closeFloatWindow();
    }

    /**
     * 是否允许出现floatView
     */
    public boolean isShowFloatWindow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content frame is used only as the handler for posting and cancelling the show
        // runnable.
        mRootView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatWindowManager == null) {
            floatWindowManager = new JMFloatWindowManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeFloatWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        showFloatWindowDelay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Screens that opted out never post a show, so they skip stop as well.
        if (isShowFloatWindow()) {
            if (floatWindowManager != null) {
                floatWindowManager.stop();
            }
        }
    }

    public void showFloatWindow() {
        if (floatWindowManager != null) {
            // The weak reference keeps the manager from holding the activity strongly.
            floatWindowManager.showFloatWindow(new WeakReference<>(this));
        }
    }

    @Override
    public void setView() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @NonNull
    @Override
    public P createPresenter() {
        return null;
    }
}
