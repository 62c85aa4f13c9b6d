// Stand-in for Fragmentation's TransactionDelegate (me.yokeyword:fragmentationx, JCenter only), written from
// its callers (the in-tree activity delegate SupportActivityDelegate and the builder ExtraTransaction;
// SupportFragmentDelegate): the fragment transactions of a FragmentSupport activity
// (load, start, start for result, replace, show/hide, pop, pop to) and the back press through the
// fragments, each run in turn through the action queue mActionQueue.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.queue.ActionQueue;
import queue.PendingAction;
import support.FragmentHelper;
import support.FragmentSupport;
import support.SupportFragment;
import transition.AnimationHelper;
import transition.AnimationRecord;

public class TransactionDelegate {

    /**
     * start types: 0 start, 1 start for result, 10 replace onto the back stack, 11 replace without it.
     */
    static final int TYPE_START = 0;
    static final int TYPE_START_FOR_RESULT = 1;
    static final int TYPE_REPLACE = 10;

    /**
     * launch modes: 0 standard, 1 single top (the top fragment of that class gets the new bundle),
     * 2 single task (the stack is popped down to the fragment of that class, which gets the new bundle).
     */
    static final int SINGLE_TOP = 1;
    static final int SINGLE_TASK = 2;

    public final ActionQueue mActionQueue = new ActionQueue();

    private final FragmentSupport support;

    public TransactionDelegate(FragmentSupport support) {
        this.support = support;
    }

    private void enqueue(final Runnable step) {
        mActionQueue.enqueue(new PendingAction(0) {
            @Override
            public void execute() {
                step.run();
            }
        });
    }

    /**
     * Loads the root fragment into the container.
     */
    public void loadRootTransaction(final FragmentManager fm, final int containerId, final SupportFragment to,
                  final boolean addToBack, final boolean allowAnimation) {
        enqueue(() -> {
            String tag = to.getClass().getName();
            FragmentTransaction ft = fm.beginTransaction();
            if (allowAnimation) {
                animate(ft, to);
            }
            ft.add(containerId, (Fragment) to, tag);
            if (addToBack) {
                ft.addToBackStack(tag);
            }
            commit(fm, ft);
        });
    }

    /**
     * Loads several root fragments into one container and shows the one at showPosition.
     */
    public void loadMultipleRootTransaction(final FragmentManager fm, final int containerId, final int showPosition,
                  final SupportFragment... tos) {
        enqueue(() -> {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < tos.length; i++) {
                Fragment to = (Fragment) tos[i];
                ft.add(containerId, to, to.getClass().getName());
                if (i != showPosition) {
                    ft.hide(to);
                }
            }
            commit(fm, ft);
        });
    }

    /**
     * Starts to in from's container: added over from (which is hidden) or put in its place (types 10
     * and 11), with requestCode remembered for startForResult.
     */
    public void dispatchStartTransaction(final FragmentManager fm, final SupportFragment from, final SupportFragment to,
                  final int requestCode, final int launchMode, final int type) {
        enqueue(() -> start(fm, ((Fragment) from).getId(), from, to, requestCode, launchMode, type));
    }

    private void start(FragmentManager fm, int containerId, SupportFragment from, SupportFragment to,
                       int requestCode, int launchMode, int type) {
        String tag = to.getClass().getName();
        if (launchMode == SINGLE_TOP) {
            SupportFragment top = FragmentHelper.getTopFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                top.onNewBundle(newBundle(to));
                return;
            }
        } else if (launchMode == SINGLE_TASK) {
            SupportFragment found = FragmentHelper.findFragment(fm, to.getClass());
            if (found != null) {
                SupportFragment top = FragmentHelper.getTopFragment(fm);
                if (top != found && fm.popBackStackImmediate(tag, 0)) {
                    deliverResult(top);
                }
                found.onNewBundle(newBundle(to));
                return;
            }
        }
        if (type == TYPE_START_FOR_RESULT) {
            SupportFragmentDelegate delegate = to.getSupportDelegate();
            delegate.resultTarget = from;
            delegate.requestCode = requestCode;
        }
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, to);
        if (type >= TYPE_REPLACE) {
            ft.replace(containerId, (Fragment) to, tag);
            if (type == TYPE_REPLACE) {
                ft.addToBackStack(tag);
            }
            commit(fm, ft);
            return;
        }
        ft.add(containerId, (Fragment) to, tag);
        if (from != null) {
            ft.hide((Fragment) from);
        }
        ft.addToBackStack(tag);
        commit(fm, ft);
    }

    private static Bundle newBundle(SupportFragment to) {
        Bundle bundle = to.getSupportDelegate().newBundle;
        return bundle != null ? bundle : ((Fragment) to).getArguments();
    }

    /**
     * The animations of the start that brings to in: those its ExtraTransaction set (once), else its
     * own animator, else the activity's.
     */
    private void animate(FragmentTransaction ft, SupportFragment to) {
        SupportFragmentDelegate delegate = to.getSupportDelegate();
        AnimationRecord record = delegate.mTransactionRecord;
        if (record != null) {
            delegate.mTransactionRecord = null;
            ft.setCustomAnimations(record.enterAnim, record.exitAnim, record.popEnterAnim, record.popExitAnim);
        } else if (delegate.mAnimHelper != null) {
            delegate.mAnimHelper.applyTo(ft);
        } else {
            new AnimationHelper(support.getFragmentAnimator()).applyTo(ft);
        }
    }

    /**
     * Shows show; hides hide, or with hide null every other stack fragment of show's container.
     */
    public void showHideFragment(final FragmentManager fm, final SupportFragment show, final SupportFragment hide) {
        enqueue(() -> {
            Fragment shown = (Fragment) show;
            FragmentTransaction ft = fm.beginTransaction().show(shown);
            if (hide == null) {
                for (Fragment fragment : fm.getFragments()) {
                    if (fragment != shown && fragment instanceof SupportFragment
                            && fragment.getId() == shown.getId() && !fragment.isHidden()) {
                        ft.hide(fragment);
                    }
                }
            } else if (hide != show) {
                ft.hide((Fragment) hide);
            }
            commit(fm, ft);
        });
    }

    /**
     * Pops the top back-stack entry.
     */
    public void pop(final FragmentManager fm) {
        enqueue(() -> {
            SupportFragment top = FragmentHelper.getTopFragment(fm);
            if (fm.popBackStackImmediate()) {
                deliverResult(top);
            }
        });
    }

    /**
     * Pops down to the back-stack entry named targetName (the fragment's class name), that entry too
     * when includeTarget, then runs afterPop. FragmentManager pops with the animations each entry was
     * added with, so popAnim (Integer.MAX_VALUE from SupportActivityDelegate: none given) has nothing to change.
     */
    public void popTo(final String targetName, final boolean includeTarget, final Runnable afterPop,
                  final FragmentManager fm, final int popAnim) {
        enqueue(() -> {
            SupportFragment top = FragmentHelper.getTopFragment(fm);
            if (fm.popBackStackImmediate(targetName, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0)) {
                deliverResult(top);
            }
            if (afterPop != null) {
                afterPop.run();
            }
        });
    }

    /**
     * Pops from, then starts to in its container.
     */
    public void startWithPop(final FragmentManager fm, final SupportFragment from, final SupportFragment to) {
        enqueue(() -> {
            int containerId = ((Fragment) from).getId();
            fm.popBackStackImmediate();
            start(fm, containerId, FragmentHelper.getTopFragment(fm), to, 0, 0, TYPE_START);
        });
    }

    /**
     * Pops down to the entry named targetName (inclusive when includeTarget), then starts to in from's
     * container.
     */
    public void startWithPopTo(final FragmentManager fm, final SupportFragment from, final SupportFragment to,
                  final String targetName, final boolean includeTarget) {
        enqueue(() -> {
            int containerId = ((Fragment) from).getId();
            fm.popBackStackImmediate(targetName, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            start(fm, containerId, FragmentHelper.getTopFragment(fm), to, 0, 0, TYPE_START);
        });
    }

    /**
     * Runs the runnable after the steps queued so far.
     */
    public void post(Runnable runnable) {
        enqueue(runnable);
    }

    /**
     * The back press, from the active fragment up through its parents: true once one of them takes it.
     */
    public boolean dispatchBackPressedEvent(SupportFragment active) {
        if (active == null) {
            return false;
        }
        if (active.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = ((Fragment) active).getParentFragment();
        return parent instanceof SupportFragment && dispatchBackPressedEvent((SupportFragment) parent);
    }

    /**
     * After popped left the stack, its result goes to the fragment that started it for one.
     */
    private static void deliverResult(SupportFragment popped) {
        if (popped == null) {
            return;
        }
        SupportFragmentDelegate delegate = popped.getSupportDelegate();
        if (delegate.resultTarget != null) {
            delegate.resultTarget.onFragmentResult(delegate.requestCode, delegate.resultCode, delegate.resultData);
            delegate.resultTarget = null;
        }
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
