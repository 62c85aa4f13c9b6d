/*
 * Gives screens a Fragment base on which the Fragmentation support interface works by handing each
 * call of that interface, plus animators, results, bundles and posted work, to one delegate bound
 * to this fragment. The platform's hidden and pager-hint changes are passed on after the super
 * call, so the delegate can turn them into support visibility. Child loading, child lookup and
 * keyboard hiding are done here directly, without the delegate.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import support.FragmentHelper;
import support.SupportFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Fragment with the Fragmentation support callbacks (visibility, back press, animators,
 * results), which it forwards to a SupportFragmentDelegate, as BaseDialogFragment does.
 */
public abstract class BaseFragmentation extends Fragment implements ISupportFragment {

    /**
     * Created with the fragment and never replaced; it is public so subclasses and helpers reach
     * the same instance that getSupportDelegate returns, since the visibility and result state
     * lives in it.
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

    /**
     * Shown or hidden by any transaction: the delegate turns it into onSupportVisible/onSupportInvisible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mDelegate.onHiddenChanged(hidden);
    }

    /**
     * A pager's page turned current or not: the delegate turns it into onSupportVisible/onSupportInvisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call stores the hint first, so getUserVisibleHint already gives the new value
        // while the delegate runs.
        super.setUserVisibleHint(isVisibleToUser);
        this.mDelegate.setUserVisibleHint(isVisibleToUser);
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

    /**
     * Shows the fragment in the container of this fragment's own view, replacing what is there.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        // A plain child transaction that bypasses the delegate; commitAllowingStateLoss keeps it
        // from throwing after the state is saved, but then the change can be lost if the fragment
        // is restored.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * The fragment of exactly this class among this fragment's children; null when there is none.
     */
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        View view = getView();
        // There is no view before onCreateView or after onDestroyView, so there is no window token
        // to use and the call does nothing.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 sets neither hide restriction, so the keyboard is hidden however it was
            // shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
