package request;

import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;
import task.PrioritizedTask;

/**
 * A request whose answer goes to its own callbacks: onResponse with the decoded answer, onError
 * with the failure. Once cancelled, neither is called.
 */
public abstract class Cancellable<Rsp> implements task.Cancellable {

    private volatile boolean mCancelled = false;

    @Override
    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * The decoded answer; fromCache tells that it came from the HTTP cache.
     */
    public void onResponse(Rsp rsp, boolean fromCache) {
    }

    /**
     * task is the transporter that failed, or null when the request failed before going out.
     */
    public void onError(DataException exception, PrioritizedTask<?, ?> task) {
        doDeliverError(exception, task == null);
    }

    /**
     * Logs the failure and hands it to onError(exception, local); local says it did not come from
     * a transporter.
     */
    protected void doDeliverError(DataException exception, boolean local) {
        Logger.errorFormatted(this, "request error %d %s (local:%b)", exception.getErrorCode(), exception.getMessage(), local);
        onError(exception, local);
    }

    /**
     * The failure, as doDeliverError hands it on.
     */
    public void onError(DataException exception, boolean local) {
    }
}
