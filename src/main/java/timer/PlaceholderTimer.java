package timer;

import android.os.CountDownTimer;

/**
 * A zero-length countdown whose callbacks do nothing. Only subclasses can create it.
 */
public class PlaceholderTimer extends CountDownTimer {

    protected PlaceholderTimer() {
        super(0L, 0L);

    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

    }
}
