package timer;

import android.os.CountDownTimer;

/**
 * A countdown whose callbacks do nothing (zero-length without arguments). Only subclasses can
 * create it.
 */
public class PlaceholderTimer extends CountDownTimer {

    protected PlaceholderTimer() {
        super(0L, 0L);

    }

    /** A countdown of millisInFuture, ticking every countDownInterval. */
    protected PlaceholderTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

    }
}
