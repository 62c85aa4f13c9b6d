/*
 * Abstract FrameLayout whose lifecycle follows its window attachment. Each constructor attaches
 * the view to a LifecycleViewDelegate. Attaching to the window runs the delegate's create step,
 * detaching runs its destroy step, and focus changes are passed on to it. The LifecycleView
 * callbacks are logging or empty hooks for subclasses, and getActivity finds the hosting
 * SupportActivity through SupportActivityUtil.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.lifecycle.SupportActivityUtil;
import app.lifecycle.LifecycleViewDelegate;
import app.lifecycle.LifecycleView;

import app.log.Logger;

public abstract class BaseFrameLayout extends FrameLayout implements LifecycleView {
    public static final String TAG = BaseFrameLayout.class.getSimpleName();

    public SupportActivity getActivity() {
        return SupportActivityUtil.getSupportActivity(this);
    }

    public BaseFrameLayout(Context context) {
        super(context);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        Logger.verbose(this, "onAttachedToWindow");
        super.onAttachedToWindow();
        // The delegate's create step runs after the framework attach, so the view is already in
        // the window when it runs.
        mViewDelegate.performCreate();
    }

    @Override
    public void onDetachedFromWindow() {
        Logger.verbose(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // The delegate is destroyed only after the framework detach has finished.
        mViewDelegate.performDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mViewDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this last. Field initialisers run right after super(...), so
     * mViewDelegate is already set when attach is called.
     */
    private void init() {
        mViewDelegate.attach();
    }

    /**
     * It is built without a looper argument, so it posts to the looper of the thread that
     * constructs the view.
     */
    public Handler mHandler = new Handler();
    private LifecycleViewDelegate mViewDelegate = new LifecycleViewDelegate(this);

    @Override
    public LifecycleView getLifecycleDelegate() {
        return mViewDelegate;
    }

    @Override
    public void onCreateView() {
        Logger.verbose(this, "onCreateView");
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onCreate() {
        Logger.verbose(this, "onCreate");
    }

    @Override
    public void onDestroy() {
        Logger.verbose(this, "onDestroy");
    }

    @Override
    public void onStart() {
        Logger.verbose(this, "onStart");
    }

    @Override
    public void onStop() {
        Logger.verbose(this, "onStop");
    }

    @Override
    public void onPause() {
        Logger.verbose(this, "onPause");
    }

    @Override
    public void onResume() {
        Logger.verbose(this, "onResume");
    }

    public void onSupportVisible() {

    }

    public void onSupportInvisible() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
