package ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * An enter or exit animation of a dialog or a notice bar. A subclass fills animatorSet for the
 * view in setAnimation; playOn resets the view, builds the animation and starts it, reporting to
 * the listener given beforehand.
 */
public abstract class DialogAnimator {

    /** The callbacks of one play, the same as Animator.AnimatorListener. */
    public interface DialogAnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }

    public long duration = 500;
    public long delay;
    public Interpolator interpolator;
    public AnimatorSet animatorSet = new AnimatorSet();
    public DialogAnimatorListener listener;

    /** Adds this animation's animators for view to animatorSet. */
    public abstract void setAnimation(View view);

    public DialogAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public DialogAnimator delay(long delay) {
        this.delay = delay;
        return this;
    }

    public DialogAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** The listener of the next plays; it replaces the one set before. */
    public DialogAnimator listener(DialogAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /** Puts the view back in its plain state, then plays the animation on it. */
    public void playOn(View view) {
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        final DialogAnimatorListener l = listener;
        if (l != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    l.onAnimationStart(animator);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    l.onAnimationRepeat(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    l.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    l.onAnimationCancel(animator);
                }
            });
        }
        animatorSet.start();
    }

    /** Clears what an animation may have left on view: full alpha, scale 1, no translation or rotation. */
    public static void reset(View view) {
        if (view == null) {
            return;
        }
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
    }
}
