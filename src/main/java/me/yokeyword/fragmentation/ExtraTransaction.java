package me.yokeyword.fragmentation;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import support.SupportFragment;
import transition.AnimationRecord;

public abstract class ExtraTransaction {


    /**
     * Sets enter and exit animations and returns this builder for chaining before b.
     */
    public abstract ExtraTransaction a(@AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit);

    public abstract void b(SupportFragment toFragment);


    public static final class ExtraTransactionImpl<T extends SupportFragment> extends ExtraTransaction {
        public FragmentActivity a;
        public T b;
        public Fragment c;
        public TransactionDelegate d;
        public boolean e;
        public AnimationRecord f;

        public ExtraTransactionImpl(FragmentActivity activity, T target, TransactionDelegate delegate,
                                  boolean replace) {
            this.a = activity;
            this.b = target;
            this.c = ((Fragment) target);
            this.d = delegate;
            this.e = replace;

            this.f = new AnimationRecord();
        }


        @Override
        public ExtraTransaction a(@AnimRes int enter, @AnimRes int exit) {
            this.f.enterAnim = enter;
            this.f.exitAnim = exit;

            // Pop animations are reset to 0 on every call, whatever was set before.
            this.f.popEnterAnim = 0;
            this.f.popExitAnim = 0;
            return this;
        }


        public final FragmentManager c() {

            // Without a target fragment the activity's manager is used, otherwise the target's.
            return c == null ? a.getSupportFragmentManager() : c.getFragmentManager();
        }


        public void d(SupportFragment toFragment, int requestCode) {
            // The record is put on toFragment's delegate before the transaction call below.
            toFragment.getSupportDelegate().mTransactionRecord = f;


            this.d.dispatchStartTransaction(c(), this.b, toFragment, 0, requestCode, 0);
        }

        @Override
        public void b(SupportFragment toFragment) {
            this.d(toFragment, 0);
        }

    }
}
