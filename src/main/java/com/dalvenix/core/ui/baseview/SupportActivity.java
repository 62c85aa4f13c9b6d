/*
 * Abstract AppCompatActivity that does three jobs: fragment navigation, lifecycle fan-out and
 * guarding against use after saved state or teardown. Navigation calls go to
 * SupportActivityDelegate, and the start and root-load variants first turn away null fragments
 * with an error report. Each framework lifecycle callback calls super first and then notifies the
 * registered LifecycleViews through mLifecycleViewMgr, while LevelState answers the isActivity*
 * queries. Teardown is gathered in onWillDestroy, which runs exactly once: at the first pause
 * while finishing, or else at onDestroy. mHasStateSaved is set on save and cleared on resume,
 * restore and activity result, and hasStateSaved exposes it.
 */
package com.dalvenix.core.ui.baseview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import app.lifecycle.LifecycleManager;
import app.lifecycle.LevelState;
import app.lifecycle.LifecycleViewManager;

import java.util.List;

import event.EventBus;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.log.Logger;
import app.util.LocaleUtils;
import router.Router;
import support.FragmentSupport;
import support.SupportFragment;
import support.FragmentHelper;
import app.lifecycle.LifecycleView;

/**
 * Base activity that routes fragment navigation through the activity delegate SupportActivityDelegate and forwards its
 * lifecycle to registered LifecycleViews through mLifecycleViewMgr.
 */
public abstract class SupportActivity extends AppCompatActivity implements FragmentSupport, LifecycleManager {

    @Override
    public void registerLifecycleView(LifecycleView lifecycleView) {
        mLifecycleViewMgr.registerLifecycleView(lifecycleView);
    }

    @Override
    public void unregisterLifecycleView(LifecycleView lifecycleView) {
        mLifecycleViewMgr.unregisterLifecycleView(lifecycleView);
    }

    /**
     * Walks the fragment tree depth first. Each non-null active fragment gets the result, and then
     * its child manager is handled the same way before the next sibling. For example, with
     * top-level fragments A (child A1) and B, the order is A, A1, B. A null manager or an empty
     * list ends that branch.
     */
    private void handleFragmentActivityResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(fragmentManager);
        if ((fragmentList == null) || (fragmentList.size() <= 0)) {
            return;
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                handleFragmentActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }

    /**
     * This is true from onSaveInstanceState until the next onResume, onRestoreInstanceState or
     * onActivityResult, and callers read it through hasStateSaved.
     */
    private boolean mHasStateSaved = false;

    public int getMessageLifeCycle() {
        return 1;
    }

    /**
     * Returns false once the activity is finishing or destroyed, so the check also fails during
     * the pause that precedes a finishing activity's destruction.
     */
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        }
        return !isDestroyed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // The delegate gets the event first, and the default dispatch runs only if the
            // delegate does not consume it. An IndexOutOfBoundsException from either is reported,
            // and the event counts as not consumed.
            return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            EventBus.reportException(e, "DispatchTouchEvent Exception");
        }
        return false;
    }

    public boolean isActivityPaused() {
        return mLifeCycleManager.isAtMostMinusOne();
    }

    public boolean isActivityStopped() {
        return mLifeCycleManager.isAtMostMinusTwo();
    }

    public boolean isActivityCreated() {
        return mLifeCycleManager.isInRangeOfFour();
    }

    public boolean isActivityResumed() {
        return mLifeCycleManager.isInRangeOfOne();
    }

    public boolean isActivityStarted() {
        return mLifeCycleManager.isInRangeOfTwo();
    }

    public boolean isActivityDestroyed() {
        return isDestroyed();
    }

    @Override
    public Resources getResources() {
        // updateConfiguration changes this Resources object in place, so the defaults also reach
        // every other caller that holds the same instance, not just this return value.
        Resources resources = super.getResources();
        // Reset the configuration to defaults on every access
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public Handler mHandler = new Handler();

    public void post(Runnable run) {
    }

    /**
     * Created along with the activity and bound to it. All navigation, back handling and animator
     * calls below are forwarded here.
     */
    public final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Autofill is turned off for the whole window, descendants included, on API 27 and above.
        if (Build.VERSION.SDK_INT >= 27) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // The router is initialised before super.onCreate. Injection into this activity comes
        // last, after the fragment delegate has finished its own onCreate.
        Router.init(getApplication());
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @CallSuper
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter, int flags) {
        Intent result = null;
        // Reads the two export bits from the caller's flags. If neither is set on API 33 or later,
        // the call is retried with not-exported added.
        final boolean isExported = (flags & Context.RECEIVER_EXPORTED) != 0;
        final boolean notExported = (flags & Context.RECEIVER_NOT_EXPORTED) != 0;
        // From Android 13 on, a receiver registered without an export flag is registered as not exported
        if (Build.VERSION.SDK_INT >= 33 && !isExported && !notExported) {
            // Any failure on this path is logged and null is returned. On the other path,
            // exceptions from super reach the caller.
            try {
                result = super.registerReceiver(receiver, filter, flags | Context.RECEIVER_NOT_EXPORTED);
            } catch (Throwable t) {
                Logger.errorWithException("SupportActivity", "registerReceiver", t);
            }
        } else {
            result = super.registerReceiver(receiver, filter, flags);
        }
        return result;
    }

    @CallSuper
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLifecycleViewMgr.onNewIntent(intent);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Cleared after super.onResume, so fragment transactions started from LifecycleViews in
        // this resume see hasStateSaved as false.
        mHasStateSaved = false;
        mLifecycleViewMgr.onResume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
        // A finishing activity tears down at its first pause instead of waiting for onDestroy, and
        // the flag keeps onDestroy from repeating it.
        if (!mWillDestroyCalled && isFinishing()) {
            onWillDestroy();
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Covers destruction without a finishing pause, so teardown still runs before
        // super.onDestroy.
        if (!mWillDestroyCalled) {
            onWillDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the fragment delegate and never straight to the
        // AppCompatActivity default.
        mDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @CallSuper
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLifecycleViewMgr.onWindowFocusChanged(hasFocus);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before super so that any code run during the framework save already sees
        // hasStateSaved as true.
        mHasStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mHasStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before forwarding, so LifecycleViews and fragments that react to the result can
        // commit transactions. Views are notified first, then the whole fragment tree.
        mHasStateSaved = false;
        mLifecycleViewMgr.onActivityResult(requestCode, resultCode, data);
        handleFragmentActivityResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public void start(SupportFragment to) {
        // A null target is reported through EventBus and ignored instead of reaching the delegate.
        // startForResult and startWithPop have no such check.
        if (to == null) {
            EventBus.reportError("start toFragment == null");
            return;
        }
        mDelegate.start(to);
    }

    public void start(final SupportFragment to, int launchMode) {
        if (to == null) {
            EventBus.reportError("start toFragment == null");
            return;
        }
        mDelegate.start(to, launchMode);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        mDelegate.startForResult(to, requestCode);
    }

    public void startWithPop(SupportFragment to) {
        mDelegate.startWithPop(to);
    }

    public void pop() {
        mDelegate.pop();
    }

    public void popTo(Class<?> target, boolean includeTargetFragment) {
        mDelegate.popTo(target, includeTargetFragment);
    }

    public void popTo(Class<?> target, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(target, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popTo(Class<?> target, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(target, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void replaceFragment(SupportFragment to, boolean addToBackStack) {
        mDelegate.replaceFragment(to, addToBackStack);
    }

    public void showHideFragment(SupportFragment showFragment) {
        if (showFragment == null) {
            EventBus.reportError("showHideFragment showFragment == null");
            return;
        }
        mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    public void loadRootFragment(int containerId, SupportFragment to, boolean addToBackStack,
                                 boolean allowAnimation) {
        if (to == null) {
            EventBus.reportError("loadRootFragment toFragment == null");
            return;
        }
        mDelegate.loadRootFragment(containerId, to, addToBackStack, allowAnimation);
    }

    public void loadRootFragment(int containerId, @NonNull SupportFragment toFragment) {
        // The parameter is @NonNull, but it is still checked at run time, since the annotation
        // does not stop a null from arriving.
        if (toFragment == null) {
            EventBus.reportError("loadRootFragment toFragment == null");
            return;
        }
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        mDelegate.setDefaultFragmentBackground(backgroundRes);
    }

    /**
     * Looks up the top fragment straight from the support FragmentManager, without going through
     * the delegate.
     */
    public SupportFragment getTopFragment() {
        return FragmentHelper.getTopFragment(getSupportFragmentManager());
    }

    public boolean hasStateSaved() {
        return mHasStateSaved;
    }

    @Override
    @Deprecated
    public android.app.FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    @CallSuper
    public void onWillDestroy() {
        // Guarded by mWillDestroyCalled, so a second call from onPause or onDestroy returns at
        // once.
        if (mWillDestroyCalled) {
            return;
        }
        Logger.info(this, "onWillDestroy");
        mWillDestroyCalled = true;
        // Order of teardown: the fragment delegate is destroyed first, then LevelState is reset,
        // so later isActivity* queries read the reset state, then LifecycleViews get onDestroy,
        // and finally every pending callback and message on mHandler is removed, since a null
        // token matches all of them.
        mDelegate.onDestroy();
        mLifeCycleManager.resetState();
        mLifecycleViewMgr.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity is built on the context returned by LocaleUtils.applyCurrentLocale and
        // never on the raw base context.
        Context context = LocaleUtils.applyCurrentLocale(newBase);
        super.attachBaseContext(context);
    }

    /**
     * Built with this activity and queried by the isActivity* methods. onWillDestroy resets it.
     */
    public LevelState mLifeCycleManager = new LevelState(this);
    /**
     * Set only in onWillDestroy and never cleared, so the teardown runs at most once per instance.
     */
    public boolean mWillDestroyCalled = false;

    /**
     * Keeps the registered LifecycleViews and passes each activity lifecycle, intent, focus and
     * result callback on to them.
     */
    private LifecycleViewManager mLifecycleViewMgr = new LifecycleViewManager();
}
