// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentationx, JCenter only), written from
// its callers (BaseFragment, SupportActivity, BaseDialogFragment, the in-tree delegate SupportActivityDelegate, transition.AnimationHelper): the four
// animation resources of a fragment change (enter, exit, pop enter, pop exit).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}
