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

    public FragmentSupport a_4;
    public FragmentActivity b_3;
    public ActivityHelper h;

    public boolean c = false;
    public FragmentAnimator f;
    public boolean d_3 = true;


    public int g = 0;


    public TransactionDelegate e;

    /**
     * a_4 must also be a FragmentActivity; b_3 and e() rely on that cast, so anything else fails
     * here with RuntimeException.
     */
    public SupportActivityDelegate(FragmentSupport support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.a_4 = support;
        this.b_3 = (FragmentActivity) support;
        this.h = new ActivityHelper(this.b_3);
    }


    /**
     * Stores the animator, then gives each active SupportFragment whose delegate has mAnimByActivity
     * set a copy of it, updating its AnimationHelper when present.
     */
    public void A(FragmentAnimator fragmentAnimator) {
        this.f = fragmentAnimator;
        for (Fragment fragment : FragmentationMagician.getActiveFragments(this.h())) {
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

    public FragmentAnimator q() {
        return new DefaultVerticalAnimator();
    }


    /**
     * f is set in p, so call this only after p.
     */
    public FragmentAnimator g() {
        return f.copy();
    }


    /**
     * With one or no back-stack entry the activity is finished instead of popping its last
     * fragment.
     */
    public void o() {
        if (h().getBackStackEntryCount() > 1) {
            t();
        } else {
            ActivityCompat.finishAfterTransition(b_3);
        }
    }


    /**
     * Created lazily and then reused, so p and e() share one delegate.
     */
    public TransactionDelegate j() {
        if (e == null) {
            e = new TransactionDelegate(a_4);
        }
        return e;
    }


    /**
     * Must run before methods that use e directly, such as C, E or t; they do not go through j.
     */
    public void p(@Nullable Bundle bundle) {

        this.e = j();

        f = a_4.onCreateFragmentAnimator();


        this.h.onCreate(SupportSettings.getInstance().getMode());
    }

    public void s(@Nullable Bundle savedInstanceState) {
        this.h.onPostCreate(SupportSettings.getInstance().getMode());
    }


    public void r() {
        this.h.onDestroy();
    }


    public final FragmentManager h() {
        return b_3.getSupportFragmentManager();
    }


    public final SupportFragment i() {
        return FragmentHelper.getTopFragment(h());
    }


    public void B(SupportFragment toFragment) {
        C(toFragment, null);
    }


    public void C(SupportFragment toFragment, SupportFragment popToFragment) {
        this.e.showHideFragment(h(), toFragment, popToFragment);
    }


    public void D(SupportFragment toFragment) {
        E(toFragment, 0);
    }


    public void E(SupportFragment toFragment, int requestCode) {

        this.e.dispatchStartTransaction(h(), i(), toFragment, 0, requestCode, 0);
    }


    public void F(SupportFragment toFragment, int requestCode) {
        this.e.dispatchStartTransaction(h(), i(), toFragment, requestCode, 0, 1);
    }


    public void t() {
        this.e.pop(h());
    }


    public void G(SupportFragment targetFragment) {
        this.e.startWithPop(h(), i(), targetFragment);
    }


    public void u(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        v(targetFragmentClass, includeTargetFragment, null);
    }


    public void v(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable popToCallback) {
        w(targetFragmentClass, includeTargetFragment, popToCallback, Integer.MAX_VALUE);
    }


    public void w(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable popToCallback, int popLimited) {

        this.e.popTo(targetFragmentClass.getName(), includeTargetFragment, popToCallback, h(), popLimited);
    }


    public void x(Runnable runnable) {
        this.e.post(runnable);
    }


    public void H(SupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.e.startWithPopTo(
                h(), i(), toFragment, targetFragmentClass.getName(), includeTargetFragment);
    }


    public ExtraTransaction e() {
        // Goes through j, so the builder gets a delegate even before p; fromActivity is always true.
        return new ExtraTransaction.ExtraTransactionImpl<>(
                (FragmentActivity) a_4, i(), j(), true);
    }


    public void y(SupportFragment toFragment, boolean addToBackStack) {
        this.e.dispatchStartTransaction(h(), i(), toFragment, 0, 0, addToBackStack ? 10 : 11);
    }


    /**
     * True only while d_3 is false; d_3 starts true and n sets it back to true.
     */
    public boolean d(MotionEvent ev) {
        return !d_3;
    }

    public void z(@DrawableRes int backgroundRes) {
        this.g = backgroundRes;
    }

    public int f() {
        return g;
    }

    public void l(int containerId, SupportFragment toFragment) {
        // Defaults: added to the back stack, animation not allowed.
        m(containerId, toFragment, true, false);
    }


    public void m(int containerId, SupportFragment toFragment, boolean addToBack, boolean allowAnimation) {
        this.e.loadRootTransaction(h(), containerId, toFragment, addToBack, allowAnimation);
    }


    public void k(int containerId, int showPosition, SupportFragment... toFragments) {
        this.e.loadMultipleRootTransaction(h(), containerId, showPosition, toFragments);
    }



    public void n() {

        // The back press runs later inside a PendingAction handed to e.mActionQueue, not during this call.
        e.mActionQueue.enqueue(new PendingAction(3) {
            @Override
            public void execute() {

                if (!SupportActivityDelegate.this.d_3) {
                    SupportActivityDelegate.this.d_3 = true;
                }

                SupportFragment topFragment = FragmentHelper.getActiveFragment(SupportActivityDelegate.a(SupportActivityDelegate.this));

                // onBackPressedSupport runs only when dispatchBackPressedEvent returns false for the active fragment.
                if (!SupportActivityDelegate.b(SupportActivityDelegate.this).dispatchBackPressedEvent(topFragment)) {

                    SupportActivityDelegate.c(SupportActivityDelegate.this).onBackPressedSupport();
                }
            }
        });
    }


    /**
     * Accessors used by the PendingAction in n to reach h(), e and a_4.
     */
    public static FragmentManager a(SupportActivityDelegate controller) {
        return controller.h();
    }

    public static TransactionDelegate b(SupportActivityDelegate controller) {
        return controller.e;
    }

    public static FragmentSupport c(SupportActivityDelegate controller) {
        return controller.a_4;
    }
}
