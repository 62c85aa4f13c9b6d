/*
 * Wraps CountDownTimer so it reaches its callback only through a weak reference, letting the
 * callback object be garbage-collected while the timer keeps running. Each tick reports the whole
 * seconds left together with the timer's id, and the finish call reports the id. Once the callback
 * has been collected, both calls are skipped.
 */
package com.tellalor.sing.app.widgets.view;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * 避免引起内存泄漏的倒计时
 */
public class WeakCountDownTimer<T extends WeakCountDownTimer.TimerCallback> extends CountDownTimer {
    public interface TimerCallback {
        void onTickSecond(int timerId, int secondsLeft);
        void onTimerFinish(int timerId);
    }

    public WeakReference<T> callbackRef;
    public int timerId;
    public long millisInFuture;

    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T callback) {
        // Uses timer id 0.
        this(0, millisInFuture, countDownInterval, callback);
    }

    public WeakCountDownTimer(int timerId, long millisInFuture, long countDownInterval, T callback) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.timerId = timerId;
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onFinish() {
        T callback = callbackRef.get();
        if (callback != null) {
            callback.onTimerFinish(timerId);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        T callback = callbackRef.get();
        if (callback != null) {
            // Rounds up to whole seconds: 2500 ms gives 3, 1001 ms gives 2 and 1000 ms gives 1.
            int second = (int) Math.ceil(millisUntilFinished / 1000F);
            callback.onTickSecond(timerId, second);
        }
    }
}
