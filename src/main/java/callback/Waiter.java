/*
 * Blocks the caller until the subclass's isDone reports true, waiting on this object's monitor for
 * at most the given milliseconds. Completion returns true, running out of time throws
 * ExcuteException, and interruption is rethrown.
 */
package callback;

import com.tellalor.base.excute.ExcuteException;

public abstract class Waiter {
    public boolean waiting;

    public abstract boolean isDone();

    public boolean await(long timeout) throws InterruptedException, ExcuteException {
        long start = System.currentTimeMillis();
        long total = timeout;
        synchronized (this) {
            if (isDone()) {
                return true;
            }
            // A non-positive timeout checks only once and never throws.
            if (timeout <= 0) {
                return isDone();
            }
            do {
                try {
                    // waiting is true only inside the loop, and every exit from the loop resets
                    // it.
                    waiting = true;
                    this.wait(timeout);
                } catch (InterruptedException e) {
                    waiting = false;
                    throw e;
                }
                if (isDone()) {
                    waiting = false;
                    return true;
                }
                // A wakeup without completion waits again only for the remaining time: with 1000
                // ms total, waking at 400 ms leaves 600.
                timeout = total - (System.currentTimeMillis() - start);
            } while (timeout > 0);
            waiting = false;
            throw new ExcuteException("wait time out");
        }
    }
}
