// Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword:fragmentationx, JCenter only), written
// from its callers: BaseFragmentation and BaseDialogFragment (the default bodies of their support
// callbacks and the helpers they forward), the in-tree activity delegate SupportActivityDelegate (fields mAnimByActivity,
// mFragmentAnimator, mAnimHelper), the builder ExtraTransaction (field mTransactionRecord) and
// TransactionDelegate.
// It follows its fragment's lifecycle: it gives the fragment its animator when created, calls
// onLazyInitView the first time the fragment becomes visible, and onSupportVisible/onSupportInvisible
// as it is resumed, paused, shown or hidden, or a pager sets its user-visible hint (inside a visible
// parent). It also has onHiddenChanged and setUserVisibleHint, which BaseFragmentation forwards.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import support.FragmentSupport;
import support.SupportFragment;
import transition.AnimationHelper;
import transition.AnimationRecord;

public class SupportFragmentDelegate {

    /**
     * The animator is the activity's (onCreateFragmentAnimator was not overridden):
     * SupportActivityDelegate.setFragmentAnimator hands it each new one the activity gets.
     */
    public boolean mAnimByActivity;
    public FragmentAnimator mFragmentAnimator;
    public AnimationHelper mAnimHelper;
    /**
     * Animations an ExtraTransaction set for the start that brings this fragment in; used once.
     */
    public AnimationRecord mTransactionRecord;

    /**
     * startForResult: the fragment that gets this one's result when it is popped, and the result.
     */
    SupportFragment resultTarget;
    int requestCode;
    int resultCode;
    Bundle resultData;
    /**
     * putNewBundle: what a single-top/single-task start hands the fragment already there.
     */
    Bundle newBundle;

    private final SupportFragment support;
    private final Fragment fragment;
    private boolean visible;
    private boolean lazyInitDone;
    private boolean enterDone;

    public SupportFragmentDelegate(SupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    onCreate();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    if (!enterDone) {
                        enterDone = true;
                        SupportFragmentDelegate.this.support.onEnterAnimationEnd(null);
                    }
                    if (!fragment.isHidden() && fragment.getUserVisibleHint() && parentVisible()) {
                        dispatchVisible(true);
                    }
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    dispatchVisible(false);
                }
            }
        });
    }

    private void onCreate() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = support.onCreateFragmentAnimator();
        }
        if (mAnimHelper == null) {
            mAnimHelper = new AnimationHelper(mFragmentAnimator);
        }
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).getSupportDelegate().visible;
        }
        return parent == null || !parent.isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(null);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.getHost() == null) {
            return;
        }
        // The shown, resumed children follow their parent.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()
                    && child.getUserVisibleHint()) {
                ((SupportFragment) child).getSupportDelegate().dispatchVisible(visible);
            }
        }
    }

    /**
     * The fragment was hidden or shown (its Fragment.onHiddenChanged, which BaseFragmentation forwards).
     */
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            dispatchVisible(false);
        } else if (fragment.isResumed() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    /**
     * A pager set the fragment's user-visible hint (its Fragment.setUserVisibleHint, which
     * BaseFragmentation forwards): a resumed fragment turns visible or invisible with it.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!fragment.isResumed()) {
            return;
        }
        if (!isVisibleToUser) {
            dispatchVisible(false);
        } else if (!fragment.isHidden() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    private TransactionDelegate transactionDelegate() {
        return ((FragmentSupport) fragment.requireActivity()).getSupportDelegate().getTransactionDelegate();
    }

    /**
     * The fragment does not take the back press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The activity's animator (the library's vertical one when the activity is no FragmentSupport).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        mAnimByActivity = true;
        Activity activity = fragment.getActivity();
        if (activity instanceof FragmentSupport) {
            return ((FragmentSupport) activity).getFragmentAnimator();
        }
        return new DefaultVerticalAnimator();
    }

    /**
     * Nothing more.
     */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /**
     * Nothing more.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Nothing more.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Nothing more.
     */
    public void onNewBundle(Bundle args) {
    }

    /**
     * Nothing more.
     */
    public void onSupportInvisible() {
    }

    /**
     * Nothing more.
     */
    public void onSupportVisible() {
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    /**
     * The fragment keeps this animator from now on.
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
        mAnimByActivity = false;
        if (mAnimHelper == null) {
            mAnimHelper = new AnimationHelper(fragmentAnimator);
        } else {
            mAnimHelper.setAnimator(fragmentAnimator);
        }
    }

    /**
     * The result the starter gets when this fragment is popped.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    /**
     * Runs the runnable in a later main-thread turn.
     */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs the runnable after the fragment transactions queued so far.
     */
    public void enqueueAction(Runnable runnable) {
        transactionDelegate().post(runnable);
    }

    /**
     * A start builder from this fragment.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction.ExtraTransactionImpl<>((FragmentActivity) fragment.requireActivity(), support, transactionDelegate(), false);
    }
}
