/*
 * Base Fragmentation fragment with template view creation, lifecycle forwarding and a saved extra
 * Bundle, plus visibility events and switching of child fragments. Subclasses supply the layout,
 * the view hooks, their container id, back handling and whether they stay cached when hidden.
 * switchFragment finds or creates fragments by simple class name in the child FragmentManager. It
 * then commits one transaction that adds or shows the target and hides or removes the current one.
 * Other views can register here to receive the forwarded events.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.LifecycleManager;
import app.lifecycle.LifecycleView;
import app.lifecycle.LifecycleViewManager;
import app.lifecycle.SupportActivityUtil;

import app.log.Logger;

import com.dalvenix.core.ui.FragmentUtil;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * fragment基类
 */
public abstract class BaseFragment extends BaseFragmentation implements LifecycleManager {
    private static final String TAG = "BaseFragment";
    private static final String KEY_BUNDLE = "FRAGMENT_KEY.BUNDLE";
    /**
     * Set in onAttach and cleared in onDetach; isAttached reads it.
     */
    public  Activity mActivity;
    public  Handler       mHandler;
    public  View          mContentView;
    private Bundle        mBundle;
    private LifecycleViewManager     mLifecycleViewMgr   = new LifecycleViewManager();
    private boolean                  mIsRestoreFromMemory= false;

    public BaseFragment() {
        // The no-argument Handler binds to the Looper of the constructing thread, so fragments
        // must be built on a thread that has one.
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
            // A bundle set through setBundle before onCreate takes priority over the saved copy
            // under KEY_BUNDLE.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView: " + this);

        initBefore();
        // cloneInContext gives this fragment its own inflater bound to its context, so the factory
        // installed next is set on the copy and not on the inflater passed in.
        inflater = inflater.cloneInContext(getContext());
        SupportActivityUtil.installLifecycleFactory(inflater, mLifecycleViewMgr);
        mContentView = inflater.inflate(getContentViewId(), container, false);
        findView();
        setView();
        setListener();

        mLifecycleViewMgr.onCreateView();
        return mContentView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleViewMgr.onDestroy();
        // Clearing here and in onDestroyView makes isViewDestroyed and getView reflect that the
        // view is gone.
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
     * Fragmentation's visibility changes reach registered views as onInvisible and onVisible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mLifecycleViewMgr.onInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mLifecycleViewMgr.onVisible();
    }






    /**
     * Switches with no extras and without a back-stack entry.
     */
    public void switchFragment(final Class<? extends BaseFragment> cls, final Class<? extends BaseFragment> clz, boolean isHideCurrent) {
        switchFragment(cls, clz, null, false, isHideCurrent);
    }

    /**
     * Uses this fragment as the current one.
     */
    public void switchFragment(final Class<? extends BaseFragment> cls, Bundle extras, boolean addToBackStack, boolean isHideCurrent) {
        switchFragment(cls, null, extras, addToBackStack, isHideCurrent);
    }

    /**
     * 界面切换，动态加载
     *
     * @param cls
     *            目标界面
     * @param clz
     *            当前界面，为null时表示本fragment
     * @param extras
     *            参数
     * @param addToBackStack
     *            是否加入回退栈
     * @param isHideCurrent
     *            是否隐藏（或移除）当前界面
     */
    public void switchFragment(final Class<? extends BaseFragment> cls, final Class<? extends BaseFragment> clz, Bundle extras, boolean addToBackStack, boolean isHideCurrent) {

        new StringBuilder().append("switchFragment: ").append(cls).append(" ").append(clz).append(" args=").append(extras)
                .append(" hideCurrent=").append(isHideCurrent);
		// The same class on both sides returns before any lookup; the tag check below would also
		// skip it, but only after findOrCreateFragment might have created instances.
		if (isHideCurrent) {
			if (cls == clz) return;
		}

        // When clz is null, this fragment is the one that gets hidden or removed.
        BaseFragment substance = this;// 事务是否在本fragment中处理
        if (clz != null) {
            substance = FragmentUtil.findOrCreateFragment(clz, this.getChildFragmentManager());
        }

        // Found only if it was added to this child manager under its simple name, as the add below
        // does; otherwise a new instance is created.
        BaseFragment in = FragmentUtil.findOrCreateFragment(cls, this.getChildFragmentManager());
        // Nothing happens if the target could not be created or has the same simple name as the
        // current fragment.
        if (in != null && !substance.getTagText().equals(in.getTagText())) {

            int containerViewId = in.getContainerViewId();
            FragmentManager manager = this.getChildFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();
            // Only an array of exactly four values sets the open transition and a FragmentAnimator
            // built from them in array order; null, the default, skips both.
            int[] animArray = in.getEnterExitAnimation();
            if (animArray != null && animArray.length == 4) {

                // FragmentAnimator可以控制进出场动画，
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                in.setFragmentAnimator(new FragmentAnimator(animArray[0], animArray[1], animArray[2], animArray[3]));

            }

            // Replaces the target's bundle on every switch, with null when no extras are given.
            in.setBundle(extras);

            try {
                // Example: switchFragment(B.class, A.class, extras, true, true) with B not yet
                // added finds or creates A under tag "A". It hides A if A.needCacheInMemory() is
                // true and removes it otherwise. It then adds a new B under tag "B" into
                // B.getContainerViewId() and records back-stack entry "B".
                if (!in.isAdded()) {
                    if (isHideCurrent) {
                        if(substance.needCacheInMemory()){
                            ft.hide(substance);
                        }else {
                            ft.remove(substance);
                        }
                    }
                    // The tag is the simple class name, which is what findOrCreateFragment
                    // searches for on later switches.
                    ft.add(containerViewId, in, in.getTagText());

                    if (addToBackStack) {
                        ft.addToBackStack(in.getTagText());
                    }
                    // commitAllowingStateLoss avoids the exception that commit throws after state
                    // is saved; executePendingTransactions applies the change at once, so isAdded
                    // and tag lookups see it on the next call.
                    ft.commitAllowingStateLoss();
                    manager.executePendingTransactions();
                } else {
                    if (isHideCurrent) {
                        if(substance.needCacheInMemory()){
                            ft.hide(substance);
                        }else {
                            ft.remove(substance);
                        }
                    }

                    // For an already added target, the existing instance is shown instead of being
                    // added again.
                    ft.show(in);

                    if (addToBackStack) {
                        ft.addToBackStack(in.getTagText());
                    }

                    ft.commitAllowingStateLoss();
                    manager.executePendingTransactions();
                }
            } catch (Exception e) {
                // Any failure while building or committing is printed and the switch is dropped.
                e.printStackTrace();
            }
        }
    }






    /**
     * onCreateView calls initBefore before inflation and findView, setView and setListener after
     * it, in that order.
     */
    public abstract void initBefore();
    public abstract void findView();
    public abstract void setView();
    public abstract void setListener();
    public abstract boolean onBackPressed();
    public abstract int  getContentViewId();
    /**
     * True keeps this fragment hidden in memory when a switch moves away from it; false removes
     * it.
     */
    public abstract boolean needCacheInMemory();
    /**
     * 获取Fragment所要显示的容器ID
     */
    public abstract int getContainerViewId();

    /**
     * fragment切换时的动画
     */
    public int[] getEnterExitAnimation() {
        // An override must return exactly four values for switchFragment to use them.
        return null;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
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
     * Registered views receive the lifecycle and visibility events forwarded by this fragment.
     */
    @Override
    public void registerLifecycleView(LifecycleView view) {
        mLifecycleViewMgr.registerLifecycleView(view);
    }

    @Override
    public void unregisterLifecycleView(LifecycleView view) {
        mLifecycleViewMgr.unregisterLifecycleView(view);
    }
}
