/*
 * Collects options for a fragment start and then hands the start to a TransactionDelegate.
 * ExtraTransactionImpl keeps the source activity and fragment, the delegate and one
 * AnimationRecord per builder. setCustomAnimations writes into that record. start then attaches
 * the record to the target fragment's support delegate before dispatching. Animations must
 * therefore be set before start is called.
 */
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
     * Sets enter and exit animations and returns this builder for chaining before start.
     */
    public abstract ExtraTransaction setCustomAnimations(@AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit);

    public abstract void start(SupportFragment toFragment);


    public static final class ExtraTransactionImpl<T extends SupportFragment> extends ExtraTransaction {
        public FragmentActivity mActivity;
        public T mSupportF;
        public Fragment mFragment;
        public TransactionDelegate mTransactionDelegate;
        public boolean mFromActivity;
        public AnimationRecord mRecord;

        public ExtraTransactionImpl(FragmentActivity activity, T target, TransactionDelegate delegate,
                                  boolean fromActivity) {
            this.mActivity = activity;
            this.mSupportF = target;
            // The cast requires T to be a Fragment subclass, or it throws ClassCastException; a
            // null target passes the cast and makes getFragmentManager fall back to the activity.
            this.mFragment = ((Fragment) target);
            this.mTransactionDelegate = delegate;
            this.mFromActivity = fromActivity;

            // Each builder owns a fresh record, so options never leak between transactions.
            this.mRecord = new AnimationRecord();
        }


        @Override
        public ExtraTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
            this.mRecord.enterAnim = enter;
            this.mRecord.exitAnim = exit;

            // Clearing the pop animations means only the enter and exit values from this call stay
            // in effect.
            this.mRecord.popEnterAnim = 0;
            this.mRecord.popExitAnim = 0;
            return this;
        }


        public final FragmentManager getFragmentManager() {

            // With a null source fragment the activity's support manager is used; otherwise the
            // fragment's own manager is used.
            return mFragment == null ? mActivity.getSupportFragmentManager() : mFragment.getFragmentManager();
        }


        public void start(SupportFragment toFragment, int launchMode) {
            // The record must be attached before dispatch so it is in place when the delegate runs
            // the transaction.
            toFragment.getSupportDelegate().mTransactionRecord = mRecord;


            this.mTransactionDelegate.dispatchStartTransaction(getFragmentManager(), this.mSupportF, toFragment, 0, launchMode, 0);
        }

        @Override
        public void start(SupportFragment toFragment) {
            // Delegates with launch mode 0.
            this.start(toFragment, 0);
        }

    }
}
