/*
 * Runs a countdown on the main thread's Handler, calling onTick at each interval and onFinish once
 * the stop time passes. start fixes an absolute stop time on the elapsedRealtime clock and posts
 * the first message. Each handled message recomputes the time left from that stop time and
 * reschedules itself. cancel removes pending messages and sets a flag that the handler checks
 * before rescheduling.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.renvovia.app.BaseApplication;

public abstract class CountdownTimer {
    public final long millisInFuture;
    public final long countdownInterval;
    public boolean cancelled = false;
    public long stopTimeInMillis;

    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        handler.removeMessages(MSG);
        cancelled = true;
    }

    private static final int MSG = 1;


    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public Handler handler = new Handler(BaseApplication.getApplication().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                // The remaining time comes from the fixed stop time, so handler delays do not add
                // up into drift.
                long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // With a 1000 ms interval and an onTick that takes 2500 ms, delay starts at
                    // -1500, becomes -500 and then 500, so the next tick lands back on the
                    // interval grid.
                    long delay;
                    // 跳过已经错过的间隔
                    for (delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime(); delay < 0; delay += countdownInterval) {

                    }

                    // A cancel made inside onTick stops the chain here.
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }


        }
    };

    public final synchronized CountdownTimer start() {
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        } else {
            stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(MSG));
            cancelled = false;
            return this;
        }
    }
}
