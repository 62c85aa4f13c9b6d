/*
 * Holds the single result of one request, shared between the thread that completes it and the
 * thread waiting in a ResultWaiter. Whichever of fail or complete runs first sets the result, and
 * later calls leave it unchanged.
 */
package callback;

public class ResultHolder<T> {
    public volatile RequestResult<T> result;
    public volatile boolean done = false;
    public volatile Waiter waiter;

    public void fail(int code) {
        if (result == null) {
            // fail does not set done, so it wakes no one; RequestRunner calls it only after
            // waiting ends or when nothing was started.
            result = new RequestResult<>(code);
        }
    }

    public synchronized void complete(int code, T data, Throwable exception) {
        if (result == null) {
            result = new RequestResult<>(code, data, exception);
            done = true;
            // If no waiter is registered yet, skipping the notify is fine, because await checks
            // done before it ever waits.
            if (waiter != null) {
                // notifyAll needs the waiter's monitor. await holds that monitor from its isDone
                // check into wait, so the notify cannot slip in between and be lost.
                synchronized (waiter) {
                    waiter.notifyAll();
                }
            }
        }
    }

    public void setWaiter(Waiter waiter) {
        this.waiter = waiter;
    }

    public boolean isDone() {
        return done;
    }

    public RequestResult<T> getResult() {
        return result;
    }
}
