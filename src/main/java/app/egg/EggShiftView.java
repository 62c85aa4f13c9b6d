/*
 * Plays the egg's change animation on a LottieAnimationView, either as a frame animation set as
 * its background or as a Lottie clip. Building one reads the session config and runs
 * EggAnimResourceManager.init, which restarts theme and cache loading. startShiftAnim picks
 * built-in or themed frames for the session's current state index, starts them, and posts
 * shiftEndTask on the main looper for the summed frame time. That task stops the animation, sets
 * the state index to 1 and reports it to statusListener, while release cancels any pending task.
 */
package app.egg;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggConfigInfo;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggThemeBean;
import com.tellalor.sing.util.lottie.JMLottieManager;
import com.tellalor.sing.util.lottie.LottieUtils;

import app.egg.contract.EggManagerHost;

import org.jetbrains.annotations.NotNull;

import app.log.Logger;

import app.service.ServiceLocator;

public class EggShiftView{
    public AnimationDrawable animDrawable;
    public LottieAnimationView lottieView;
    public Bitmap frontBitmap = null;
    public Bitmap backBitmap = null;
    public String lottieName = null;
    public String minorLottiePath = "egg_lottie_minor/data.json";

    public EggStatusListener statusListener;
    public final JMEggConfigInfo eggConfig;

    public EggShiftView(EggStatusListener listener, LottieAnimationView lottieView) {
        statusListener = listener;
        this.lottieView = lottieView;
        eggConfig = ServiceLocator.getService(EggManagerHost.class).getEggSession().getConfig();
        // eggConfig is read before initTheme, and each construction re-runs the manager's init and
        // its loading task.
        initTheme();
    }

    /**
     * Empty hook run after every stop in stopAllAnimations; subclasses can override it to react to
     * stops.
     */
    public void onAnimStopped() {
    }

    /**
     * Cancels a pending shiftEndTask so it cannot stop animations or change the state index later.
     */
    public void release() {
        mainHandler.removeCallbacks(shiftEndTask);
    }


    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper after the frame animation's total time. It writes state 1 and then
     * reads it back, so the listener gets the value the session actually holds.
     */
    public final Runnable shiftEndTask = new Runnable() {
        @Override
        public void run() {
            stopAllAnimations();
            ServiceLocator.getService(EggManagerHost.class).getEggSession()
                    .getState().setIndex(1);
            int currentStatus = ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().getIndex();
            Logger.info("eggHelper", "showEggShiftChangSpecial变身结束  currentStatus: " + currentStatus);
            if (statusListener != null) {
                statusListener.updateEggStatus(currentStatus);
            }
        }
    };

    public void startShiftAnim() {
        stopAllAnimations();

        int currentStatus = ServiceLocator.getService(EggManagerHost.class).getEggSession().getState().getIndex();
        Logger.infoFormatted("eggHelper", "showEggShiftChangSpecial变身 start currentStatus: %d", currentStatus);

        AnimationDrawable animDrawable;
        // The built-in cache is used only when the theme is default and all three states are
        // cached; otherwise getEggAnim loads from the theme, which yields null when the theme has
        // no path for that state.
        if (isThemeDefault() && EggAnimResourceManager.getManager().getCachedCount() >= 3) {
            animDrawable = EggAnimResourceManager.getManager().getDefaultAnim(currentStatus);
        } else {
            JMEggThemeBean theme = getCurrentTheme();
            animDrawable = EggAnimResourceManager.getManager().getEggAnim(currentStatus, theme);
        }

        lottieView.setBackground(animDrawable);

        // Reads back the drawable the view now holds; a null animation skips both starting and
        // scheduling, so no shiftEndTask is posted.
        this.animDrawable = (AnimationDrawable) lottieView.getBackground();
        if (this.animDrawable != null) {
            this.animDrawable.start();
            this.animDrawable.getNumberOfFrames();
            Logger.info("eggHelper", "showEggShiftChangSpecial变身  getNumberOfFrames: " + this.animDrawable.getNumberOfFrames());
            int duration = 0;
            // Total play time is the sum of each frame's duration; for example, 26 frames of 40 ms
            // post the task after 1040 ms.
            for (int i = 0; i < this.animDrawable.getNumberOfFrames(); i++) {
                duration += this.animDrawable.getDuration(i);
            }

            // Earlier posts of shiftEndTask are removed here, so only the latest start schedules a
            // callback.
            Logger.info("eggHelper", "showEggShiftChangSpecial变身  duration: " + duration);
            // 帧动画全部播完后结束变身
            mainHandler.removeCallbacks(shiftEndTask);
            mainHandler.postDelayed(shiftEndTask, duration);
        }
    }

    /**
     * Plays the minor Lottie clip with an image delegate. When it ends, the listener removes all
     * listeners and replays the clip without a delegate, and because the listener is gone, the
     * replay does not trigger it again.
     */
    public void playLottieShift() {
        lottieView.pauseAnimation();

        lottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieView.pauseAnimation();
                lottieView.removeAllAnimatorListeners();
                lottieView.setSpeed(1f);
                LottieUtils.INSTANCE.playAnimation(lottieView, BaseApplication.getApplication(), minorLottiePath,
                        -1, 1, 38, true, null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        lottieView.setSpeed(1.0f);
        LottieUtils.INSTANCE.playAnimation(lottieView, BaseApplication.getApplication(), minorLottiePath,
                -1, 1, 38, true, new LottieUtils.ImageDelegate() {
                    public JMLottieManager.LottieDataInfo lottieDataInfo = null;

                    @Nullable
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        // Relies on onComposition having stored lottieDataInfo before any bitmap
                        // is requested.
                        return lottieDataInfo.getImageAssetDelegate().fetchBitmap(asset);
                    }

                    @Override
                    public void onComposition(@NotNull JMLottieManager.LottieDataInfo lottieDataInfo) {
                        this.lottieDataInfo = lottieDataInfo;
                    }
                });
    }

    public final void stopAllAnimations() {
        Logger.info("eggHelper", "变身 停止所有动画");
        stopAnimDrawable();
        onAnimStopped();
    }

    public final void stopAnimDrawable() {
        // Stops the frame animation, then clears the view's animation and background, so
        // startShiftAnim always sets its background on an emptied view.
        if (animDrawable != null) {
            Logger.info("eggHelper", "先停止之前的动画。。");
            animDrawable.stop();
        }
        if (lottieView != null) {
            lottieView.clearAnimation();
            lottieView.setBackground(null);
        }
    }

    /**
     * This method, initTheme and isThemeDefault all pass straight through to the shared manager
     * instance.
     */
    public JMEggThemeBean getCurrentTheme() {
        return EggAnimResourceManager.getManager().getEggTheme();
    }

    public void initTheme() {
        EggAnimResourceManager.getManager().init();
    }

    public boolean isThemeDefault() {
        return EggAnimResourceManager.getManager().isDefaultTheme();
    }
}
