/*
 * Abstract RelativeLayout whose lifecycle follows its window attachment. Each constructor attaches
 * the view to a LifecycleViewDelegate. Attaching to the window runs the delegate's create step,
 * detaching runs its destroy step, and focus changes are passed on to it. Attach and detach can be
 * overridden but are marked @CallSuper, so lint flags any subclass that does not call up to them.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import app.lifecycle.SupportActivityUtil;
import app.lifecycle.LifecycleViewDelegate;
import app.lifecycle.LifecycleView;

import app.log.Logger;

public abstract class BaseRelativeLayout extends RelativeLayout implements LifecycleView {
    public static final String TAG = BaseRelativeLayout.class.getSimpleName();

    public SupportActivity getActivity() {
        return SupportActivityUtil.getSupportActivity(this);
    }

    public BaseRelativeLayout(Context context) {
        super(context);
        init();
    }

    /**
     * A subclass that overrides this must call super, because this body is the only place the
     * delegate's create step is started.
     */
    @CallSuper
    @Override
    public void onAttachedToWindow() {
        Logger.verbose(this, "onAttachedToWindow");
        super.onAttachedToWindow();
        mViewDelegate.performCreate();
    }

    /**
     * Overrides must call super, or the delegate's destroy step never runs on detach.
     */
    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        Logger.verbose(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        mViewDelegate.performDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mViewDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called at the end of each constructor, after field initialisers have run, so mViewDelegate
     * already exists.
     */
    private void init() {
        mViewDelegate.attach();
    }

    /**
     * It has no looper argument, so it binds to the looper of the constructing thread.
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
