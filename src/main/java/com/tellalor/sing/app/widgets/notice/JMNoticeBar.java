/*
 * Window notice bar that animates in, optionally dismisses itself after a delay, and animates out.
 * show attaches the view and plays showAnimator on getAnimationTarget(). Only when that animation
 * ends, or right away if there is none, does scheduleDismiss post a timer on handler. When the
 * timer fires it plays dismissAnimator and then calls removeFromWindow. At most one pending
 * dismiss runnable exists at a time, and show, scheduleDismiss and animateDismiss each cancel it
 * first.
 */
package com.tellalor.sing.app.widgets.notice;

import android.animation.Animator;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.log.Logger;

import ui.DialogAnimator;

public abstract class JMNoticeBar<T extends JMNoticeBar<T>> extends JMWindowView {

    /**
     * Auto-dismiss needs autoDismiss true and dismissDelay above zero. In that case handler must
     * be set, because scheduleDismiss posts to it without a null check.
     */
    public boolean autoDismiss;
    public Handler handler;
    public long dismissDelay;
    public DialogAnimator showAnimator;
    public DialogAnimator dismissAnimator;
    /**
     * The runnable posted by scheduleDismiss, or null when no dismiss is pending.
     */
    private Runnable pendingDismiss;

    @Override
    public void show() {
        // Cancelling before showing stops a timer left from an earlier showing from dismissing
        // this one early.
        cancelDismiss();
        super.show();
        animateShow();
    }

    public void scheduleDismiss() {
        if (!autoDismiss || dismissDelay <= 0) {
            return;
        }

        // Each call posts a new runnable. A runnable posted earlier is cancelled first.
        cancelDismiss();
        pendingDismiss = new Runnable() {
            @Override
            public void run() {
                Logger.debugMessage("delayDismiss+++++++++++++++++++++++++++++++");
                animateDismiss();
            }
        };
        handler.postDelayed(pendingDismiss, dismissDelay);
    }

    /**
     * Safe to call with no handler or nothing pending. It always clears the reference.
     */
    private void cancelDismiss() {
        if (handler != null && pendingDismiss != null) {
            handler.removeCallbacks(pendingDismiss);
        }
        pendingDismiss = null;
    }

    public void animateDismiss() {
        // A manual dismiss cancels the timer so that it cannot start a second dismiss later.
        cancelDismiss();
        // With no animator or no target, the view is removed at once.
        if (dismissAnimator == null || getAnimationTarget() == null) {
            removeFromWindow();
        } else {
            dismissAnimator
                    .listener(new DialogAnimator.DialogAnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            removeFromWindow();
                            Logger.debugMessage("dismiss+++++++++++++++++++++++++++++++onAnimationEnd");
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            Logger.debugMessage("dismiss+++++++++++++++++++++++++++++++onAnimationCancel");
                            // Removing on cancel as well as on end makes the bar leave the window
                            // even if the exit animation is interrupted.
                            removeFromWindow();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).playOn(getAnimationTarget());
        }
    }

    public void animateShow() {
        // A cancelled show animation schedules nothing, so the bar then stays until it is
        // dismissed another way.
        if (showAnimator == null || getAnimationTarget() == null) {
            scheduleDismiss();
        } else {
            showAnimator
                    .listener(new DialogAnimator.DialogAnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            Logger.debugMessage("showAnim+++++++++++++++++++++++++++++++onAnimationEnd");
                            scheduleDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).playOn(getAnimationTarget());
        }
    }

    @Override
    public void updateLayoutParams(WindowManager wm, WindowManager.LayoutParams params) {
        // ensureView passes this same layoutParams object as params, so the change applies to the
        // window about to be added.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
    }

    /**
     * The view that both animators play on. A null result skips the animation.
     */
    public View getAnimationTarget() {
        return rootView;
    }

}
