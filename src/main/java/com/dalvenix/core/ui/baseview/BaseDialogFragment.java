/*
 * Base DialogFragment that builds its content view through a fixed sequence of subclass hooks,
 * forwards lifecycle events to a LifecycleViewManager, and keeps an extra Bundle across state
 * saving. onCreateView runs initBefore, installs the lifecycle factory on the inflater, and
 * inflates getContentViewId without attaching it to the container. It then runs findView, setView
 * and setListener, and finally tells the manager that the view exists. ISupportFragment calls are
 * forwarded to one SupportFragmentDelegate.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.lifecycle.LifecycleViewManager;
import app.lifecycle.SupportActivityUtil;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.log.Logger;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * DialogFragment基类
 */
public abstract class BaseDialogFragment extends DialogFragment implements ISupportFragment {
    private static final String TAG = "BaseDialogFragment";
    private static final String KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE";
    /**
     * Set in onAttach and cleared in onDetach; isAttached reads it.
     */
    public  Activity mActivity;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * construction needs a thread that has one.
     */
    public  Handler       mHandler;
    /**
     * Inflated root, also returned by getView; it is cleared in both onDestroyView and onDestroy,
     * which makes isViewDestroyed true.
     */
    public  View          mContentView;
    /**
     * Caller-supplied data kept apart from getArguments; it is saved under KEY_BUNDLE and read
     * back when the fragment is recreated.
     */
    private Bundle        mBundle;
    private LifecycleViewManager     mLifecycleViewMgr   = new LifecycleViewManager();
    /**
     * Becomes true once onCreate receives saved state, meaning the fragment is being recreated
     * rather than newly created.
     */
    private boolean                  mIsRestoreFromMemory= false;

    public BaseDialogFragment() {
        mHandler = new Handler();
    }

    public View findViewById(int id) {
        return this.mContentView == null ? null : mContentView.findViewById(id);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mIsRestoreFromMemory = true;
            // A bundle set through setBundle before onCreate takes priority over the saved copy.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // setImportantForAutofill exists from API 27; the flag excludes the dialog's decor view
        // and every view under it from autofill.
        if (dialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        return dialog;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView: " + this);

        initBefore();
        // Must run before inflate, so the installed factory is in place while the layout's views
        // are created.
        SupportActivityUtil.installLifecycleFactory(inflater, mLifecycleViewMgr);
        // attachToRoot is false, so the fragment machinery places the view; the hooks called after
        // this point can use findViewById.
        mContentView = inflater.inflate(getContentViewId(), container, false);
        findView();
        setView();
        setListener();

        // Runs only after all three view hooks, so the manager sees a fully set-up view.
        mLifecycleViewMgr.onCreateView();
        return mContentView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleViewMgr.onDestroy();
        mContentView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifecycleViewMgr.onDestroyView();
        mContentView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleViewMgr.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is written when no bundle was set, so onCreate later finds null and mBundle
        // stays null.
        if (mBundle != null) {
            outState.putBundle(KEY_BUNDLE, mBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }







    /**
     * onCreateView calls initBefore before inflation and the next three after it, in the order
     * listed; getContentViewId supplies the layout resource.
     */
    public abstract void initBefore();
    public abstract void findView();
    public abstract void setView();
    public abstract void setListener();
    public abstract int  getContentViewId();

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    @Deprecated
    public boolean isCanBackDrawView() {
        return false;
    }

    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View getView() {
        return mContentView;
    }

    public boolean isAttached() {
        return this.mActivity != null;
    }

    public boolean isViewDestroyed() {
        return this.mContentView == null;
    }

    public boolean isRestoreFromMemory() {
        return mIsRestoreFromMemory;
    }

    /**
     * Built with this fragment when the instance is created; the Fragmentation methods below
     * forward to it.
     */
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public boolean onBackPressedSupport() {
        return this.mDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return this.mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        this.mDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        this.mDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        this.mDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        this.mDelegate.onSupportInvisible();
    }

    @Override
    public boolean isSupportVisible() {
        return this.mDelegate.isSupportVisible();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return this.mDelegate;
    }

    public FragmentAnimator getFragmentAnimator() {
        return this.mDelegate.getFragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        this.mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        this.mDelegate.onNewBundle(args);
    }

    public void putNewBundle(Bundle newBundle) {
        this.mDelegate.putNewBundle(newBundle);
    }

    public void post(Runnable runnable) {
        this.mDelegate.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        this.mDelegate.enqueueAction(runnable);
    }

    public ExtraTransaction extraTransaction() {
        return this.mDelegate.extraTransaction();
    }
}
