/*
 * Counts down with Android's CountDownTimer and reports each tick and the finish to a listener
 * held only weakly, tagging each call with the timer's id. Each tick reports the remaining time as
 * whole seconds, rounded up. Once the listener has been garbage collected, callbacks are skipped
 * but the timer keeps running.
 */
package app.egg3;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

public class WeakCountDownTimer<T extends WeakCountDownTimer.TimerListener> extends CountDownTimer {
    public int timerId;
    public WeakReference<T> listenerRef;
    public long millisInFuture;
    public long totalMillis;


    // 在时间单位变更时调用
    public interface TimerListener {
        void onTimerFinish(int msgId);

        void onTickSecond(int msgId, int arg1);
    }

    public WeakCountDownTimer(int msgId, long totalMillis, long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.totalMillis = totalMillis;
        this.millisInFuture = millisInFuture;
        this.timerId = msgId;
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakCountDownTimer(long totalMillis, long millisInFuture, long countDownInterval, T listener) {
        this(0, totalMillis, millisInFuture, countDownInterval, listener);
    }

    @Override
    public void onFinish() {
        T timerListener = listenerRef.get();
        if (timerListener != null) {
            timerListener.onTimerFinish(timerId);
        }
    }

    @Override
    public void onTick(long tick) {
        T timerListener = listenerRef.get();
        if (timerListener != null) {
            // Rounds the remaining milliseconds up to whole seconds: 2500 gives 3, 1000 gives 1,
            // and 1 gives 1.
            int diff = (int) Math.ceil(tick / 1000.00f);
            timerListener.onTickSecond(timerId, diff);
        }
    }

    /**
     * Returns the total passed in, which is stored apart from millisInFuture and plays no part in
     * the countdown.
     */
    public long getTotalMillis() {
        return totalMillis;
    }
}
