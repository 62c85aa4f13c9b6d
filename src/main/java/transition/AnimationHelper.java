package transition;

import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment's animations: its current FragmentAnimator, set on the transactions that bring it in.
 */
public class AnimationHelper {

    private FragmentAnimator animator;

    public AnimationHelper(FragmentAnimator animator) {
        this.animator = animator;
    }

    public void setAnimator(FragmentAnimator animator) {
        this.animator = animator;
    }

    public void applyTo(FragmentTransaction transaction) {
        transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
    }
}
