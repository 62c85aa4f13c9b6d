/*
 * Shared base for broadcast cards that appear and disappear with a scale animation. Subclasses
 * call showWithScale to grow a view in, and scheduleHide to post hideTask on the UI thread at a
 * broadcast's end time. hideTask then runs hideWithScale on the stored target and, once the shrink
 * ends, notifies the OnHideListener. limitList caps the shown items at ten, isAlive tells whether
 * a broadcast's end time is still ahead, and openMakeFriend reports a click and opens the
 * make-friend page.
 */
package app.hall.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.app.CoreApplication;
import com.tellalor.sing.app.hall.bean.JMHallBroadCastFriend;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;

import app.hall.card2.HallMoreCardFactory;
import hall.HallService;
import app.log.Logger;
import app.service.ServiceLocator;
import time.TimeUtil;

import java.util.List;

/**
 * 提供广播的公用方法：显示，隐藏动画
 */
public abstract class BroadCastCard extends HallMoreCardFactory {

    /**
     * View that hideTask shrinks; scheduleHide assigns it just before posting the task.
     */
    public View target;
    public OnHideListener hideListener;
    /**
     * One shared Runnable per card, so the same instance is removed from the main handler and
     * posted again on each schedule.
     */
    public Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideWithScale(target);
        }
    };


    public void scheduleHide(View view, long endTime) {
        // endTime 为秒，换算成剩余毫秒
        long tt = endTime - (TimeUtil.now() / 1000);
        // e.g. endTime 1000 with TimeUtil.now() at 970500 ms gives tt = 1000 - 970 = 30 and a
        // 30000 ms delay; integer division drops the 500 ms.
        long distime = tt * 1000;
        Logger.info("BaseBroadCastOption", "distime=" + distime + ",System.currentTimeMillis" + System.currentTimeMillis() / 1000);
        // A past end time returns before target is set or anything is removed, so a hide posted by
        // an earlier schedule stays pending. A delay of exactly 0 is still posted.
        if (distime < 0)
            return;
        target = view;
        CoreApplication.gMainHandle.removeCallbacks(hideTask);
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(hideTask, distime);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }

    public List<Object> limitList(JMHallModBean data) {
        List<Object> list = data.getList();
        // More than ten items are cut to the first ten as a subList view backed by the original
        // list, so changes to either show in both. Ten or fewer return the same list.
        if (list.size() > 10) {
            return list.subList(0, 10);
        }
        return list;
    }

    public void openMakeFriend() {
        HallService hallService = ServiceLocator.getService(HallService.class);
        // The click is counted through the hall manager before the make-friend page is opened by
        // its route path.
        hallService.getHallManager().requestClickCount(0, 0);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/MakeFriendActivity")
                .navigation(mContext);
    }

    /**
     * Shrinks both axes together from 1 to 0 over 500 ms after a 10 ms delay, slowing toward the
     * end.
     */
    public void hideWithScale(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(view, "scaleX", 1, 0);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(view, "scaleY", 1, 0);
        animatorSet.setDuration(500L);
        animatorSet.setStartDelay(10);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAni).with(scaleYAni);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the shrink the view is hidden and its scale is restored to 1, so a later
                // plain visibility change shows it at full size. The listener is told only after
                // that.
                view.setVisibility(View.GONE);
                view.setScaleX(1);
                view.setScaleY(1);

                if (hideListener != null) {
                    hideListener.onHidden();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * endTime is in seconds and is compared with System.currentTimeMillis, not TimeUtil.now(). An
     * endTime equal to the current second counts as not alive.
     */
    public boolean isAlive(JMHallBroadCastFriend mTopBCFriend) {
        long curretime = System.currentTimeMillis() / 1000;
        long distime = mTopBCFriend.getEndTime() - curretime;
        Logger.info("BaseBroadCastOption", "mTopBCFriend.getEndTime()+" + mTopBCFriend.getEndTime() + ",curretime=" + curretime);
        Logger.info("BaseBroadCastOption", "isAliveTopBroadCast distime=" + distime);
        if (distime > 0) {
            return true;
        }
        return false;
    }

    public void showWithScale(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Made visible before starting so the grow from 0 to 1 is seen; onAnimationStart sets it
        // again.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        animatorSet.setDuration(500L);
        animatorSet.setStartDelay(10);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAni).with(scaleYAni);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }


    /**
     * Only one listener is held: a new call replaces the old one, and null removes it.
     */
    public void setHideListener(OnHideListener listener) {
        hideListener = listener;
    }

    /**
     * Called once hideWithScale has finished its shrink and hidden the view.
     */
    public interface OnHideListener {
        void onHidden();
    }
}
