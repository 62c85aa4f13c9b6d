/*
 * Routes a FragmentActivity's fragment navigation through one shared TransactionDelegate. Start,
 * pop, popTo, show/hide and root-loading calls each pass the activity's support FragmentManager,
 * and where needed the current top fragment, to that delegate. The host must call onCreate first:
 * it fixes the delegate and asks the host for its FragmentAnimator, while onPostCreate and
 * onDestroy forward to an ActivityHelper together with the SupportSettings mode. Back presses are
 * queued, offered first to the active fragment, and only then handed to the host's
 * onBackPressedSupport, which pops or finishes.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import helper.ActivityHelper;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import queue.PendingAction;
import support.FragmentHelper;
import support.FragmentSupport;
import support.SupportFragment;
import support.SupportSettings;
import transition.AnimationHelper;

public class SupportActivityDelegate {

    /**
     * Both fields point at the same object, checked and cast in the constructor: mSupport for host
     * callbacks and mActivity for the FragmentManager.
     */
    public FragmentSupport mSupport;
    public FragmentActivity mActivity;
    public ActivityHelper mDebugStackDelegate;

    public boolean mPopMultipleNoAnim = false;
    public FragmentAnimator mFragmentAnimator;
    /**
     * Read by dispatchTouchEvent; nothing here sets it to false, and the queued back action sets
     * it back to true.
     */
    public boolean mFragmentClickable = true;


    /**
     * 0 until setDefaultFragmentBackground stores a drawable resource; this class only stores it
     * and returns it.
     */
    public int mDefaultFragmentBackground = 0;


    public TransactionDelegate mTransactionDelegate;

    /**
     * mSupport must also be a FragmentActivity; mActivity and extraTransaction() rely on that cast, so
     * anything else fails here with RuntimeException.
     */
    public SupportActivityDelegate(FragmentSupport support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.mSupport = support;
        this.mActivity = (FragmentActivity) support;
        this.mDebugStackDelegate = new ActivityHelper(this.mActivity);
    }


    /**
     * Stores the animator, then gives each active SupportFragment whose delegate has mAnimByActivity
     * set a copy of it, updating its AnimationHelper when present.
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mFragmentAnimator = fragmentAnimator;
        // Only fragments that implement SupportFragment are visited; other active fragments keep
        // whatever animator they have.
        for (Fragment fragment : FragmentationMagician.getActiveFragments(this.getSupportFragmentManager())) {
            if (fragment instanceof SupportFragment) {
                SupportFragmentDelegate supportDelegate = ((SupportFragment) fragment).getSupportDelegate();
                if (supportDelegate.mAnimByActivity) {
                    supportDelegate.mFragmentAnimator = fragmentAnimator.copy();

                    AnimationHelper animHelper = supportDelegate.mAnimHelper;
                    if (animHelper != null) {
                        animHelper.setAnimator(supportDelegate.mFragmentAnimator);
                    }
                }
            }
        }
    }

    /**
     * onCreate does not call this method; it asks mSupport.onCreateFragmentAnimator(). Each call
     * here returns a new DefaultVerticalAnimator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }


    /**
     * mFragmentAnimator is set in onCreate, so call this only after onCreate.
     */
    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator.copy();
    }


    /**
     * With one or no back-stack entry the activity is finished instead of popping its last
     * fragment.
     */
    public void onBackPressedSupport() {
        // With 2 entries, pop() removes the top one; with 1 or 0 entries, the activity finishes
        // through ActivityCompat, which also runs any exit transition.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }


    /**
     * Created lazily and then reused, so onCreate and extraTransaction() share one delegate.
     */
    public TransactionDelegate getTransactionDelegate() {
        if (mTransactionDelegate == null) {
            mTransactionDelegate = new TransactionDelegate(mSupport);
        }
        return mTransactionDelegate;
    }


    /**
     * Must run before methods that use mTransactionDelegate directly, such as showHideFragment, start
     * or pop; they do not go through getTransactionDelegate.
     */
    public void onCreate(@Nullable Bundle bundle) {

        // If extraTransaction() already created a delegate, that same instance is kept, so queued
        // actions and transactions share one mActionQueue.
        this.mTransactionDelegate = getTransactionDelegate();

        // The host supplies the animator, so an override there replaces the default;
        // setFragmentAnimator can change it later.
        mFragmentAnimator = mSupport.onCreateFragmentAnimator();


        this.mDebugStackDelegate.onCreate(SupportSettings.getInstance().getMode());
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Both lifecycle hooks pass the current global mode, read afresh on each call, to the
        // helper made in the constructor.
        this.mDebugStackDelegate.onPostCreate(SupportSettings.getInstance().getMode());
    }


    public void onDestroy() {
        this.mDebugStackDelegate.onDestroy();
    }


    public final FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }


    /**
     * The fragment used as the 'from' side by start, startForResult, startWithPop, startWithPopTo,
     * replaceFragment and extraTransaction.
     */
    public final SupportFragment getTopFragment() {
        return FragmentHelper.getTopFragment(getSupportFragmentManager());
    }


    public void showHideFragment(SupportFragment toFragment) {
        showHideFragment(toFragment, null);
    }


    public void showHideFragment(SupportFragment toFragment, SupportFragment hideFragment) {
        this.mTransactionDelegate.showHideFragment(getSupportFragmentManager(), toFragment, hideFragment);
    }


    public void start(SupportFragment toFragment) {
        start(toFragment, 0);
    }


    public void start(SupportFragment toFragment, int launchMode) {

        // Unlike startForResult, this passes requestCode 0 with the caller's launchMode and 0 as
        // the last argument; startForResult passes its requestCode, launchMode 0 and 1 as the last
        // argument.
        this.mTransactionDelegate.dispatchStartTransaction(getSupportFragmentManager(), getTopFragment(), toFragment, 0, launchMode, 0);
    }


    public void startForResult(SupportFragment toFragment, int requestCode) {
        this.mTransactionDelegate.dispatchStartTransaction(getSupportFragmentManager(), getTopFragment(), toFragment, requestCode, 0, 1);
    }


    public void pop() {
        this.mTransactionDelegate.pop(getSupportFragmentManager());
    }


    public void startWithPop(SupportFragment targetFragment) {
        this.mTransactionDelegate.startWithPop(getSupportFragmentManager(), getTopFragment(), targetFragment);
    }


    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }


    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable popToCallback) {
        // When the caller gives no pop animation, Integer.MAX_VALUE is passed on as popAnim.
        popTo(targetFragmentClass, includeTargetFragment, popToCallback, Integer.MAX_VALUE);
    }


    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable popToCallback, int popAnim) {

        // The target is passed by class name, so it is matched by its fully qualified name rather
        // than by instance.
        this.mTransactionDelegate.popTo(targetFragmentClass.getName(), includeTargetFragment, popToCallback, getSupportFragmentManager(), popAnim);
    }


    public void post(Runnable runnable) {
        this.mTransactionDelegate.post(runnable);
    }


    public void startWithPopTo(SupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.mTransactionDelegate.startWithPopTo(
                getSupportFragmentManager(), getTopFragment(), toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }


    /**
     * The cast cannot fail here, because the constructor rejects any support that is not a
     * FragmentActivity.
     */
    public ExtraTransaction extraTransaction() {
        // Goes through getTransactionDelegate, so the builder gets a delegate even before onCreate;
        // fromActivity is always true.
        return new ExtraTransaction.ExtraTransactionImpl<>(
                (FragmentActivity) mSupport, getTopFragment(), getTransactionDelegate(), true);
    }


    public void replaceFragment(SupportFragment toFragment, boolean addToBackStack) {
        // The only difference between the two modes is the last argument, 10 with addToBackStack
        // and 11 without; requestCode and launchMode are both 0.
        this.mTransactionDelegate.dispatchStartTransaction(getSupportFragmentManager(), getTopFragment(), toFragment, 0, 0, addToBackStack ? 10 : 11);
    }


    /**
     * True only while mFragmentClickable is false; it starts true and onBackPressed sets it back to
     * true.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !mFragmentClickable;
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        this.mDefaultFragmentBackground = backgroundRes;
    }

    public int getDefaultFragmentBackground() {
        return mDefaultFragmentBackground;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        // Defaults: added to the back stack, animation not allowed.
        loadRootFragment(containerId, toFragment, true, false);
    }


    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBack, boolean allowAnimation) {
        this.mTransactionDelegate.loadRootTransaction(getSupportFragmentManager(), containerId, toFragment, addToBack, allowAnimation);
    }


    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        // showPosition picks which of toFragments is shown; the delegate loads all of them into
        // the one containerId.
        this.mTransactionDelegate.loadMultipleRootTransaction(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }



    public void onBackPressed() {

        // The back press runs later inside a PendingAction handed to mTransactionDelegate.mActionQueue, not
        // during this call.
        mTransactionDelegate.mActionQueue.enqueue(new PendingAction(3) {
            @Override
            public void execute() {

                // Re-enables touches: once this runs, dispatchTouchEvent returns false again.
                if (!SupportActivityDelegate.this.mFragmentClickable) {
                    SupportActivityDelegate.this.mFragmentClickable = true;
                }

                // Uses getActiveFragment rather than getTopFragment, and reads the manager when
                // the action runs, not when onBackPressed was called.
                SupportFragment topFragment = FragmentHelper.getActiveFragment(SupportActivityDelegate.fragmentManagerOf(SupportActivityDelegate.this));

                // onBackPressedSupport runs only when dispatchBackPressedEvent returns false for the active fragment.
                if (!SupportActivityDelegate.transactionDelegateOf(SupportActivityDelegate.this).dispatchBackPressedEvent(topFragment)) {

                    // Calls the host's onBackPressedSupport instead of this delegate's own method,
                    // so a host override decides whether to pop or finish.
                    SupportActivityDelegate.supportOf(SupportActivityDelegate.this).onBackPressedSupport();
                }
            }
        });
    }


    /**
     * Accessors used by the PendingAction in onBackPressed to reach getSupportFragmentManager(),
     * mTransactionDelegate and mSupport.
     */
    public static FragmentManager fragmentManagerOf(SupportActivityDelegate controller) {
        return controller.getSupportFragmentManager();
    }

    public static TransactionDelegate transactionDelegateOf(SupportActivityDelegate controller) {
        return controller.mTransactionDelegate;
    }

    public static FragmentSupport supportOf(SupportActivityDelegate controller) {
        return controller.mSupport;
    }
}
