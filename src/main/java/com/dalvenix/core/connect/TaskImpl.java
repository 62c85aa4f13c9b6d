/*
 * Base request task that copies the request's timeout and retry settings into its own retry
 * policy, orders itself against other tasks by priority then request id, and relays one outcome to
 * its callback. Success, error and cancel each clear the request and callback after notifying, so
 * later outcome calls reach no callback. encode returns null here and short-link support defaults
 * to true; ShortLinkTask overrides both.
 */
package com.dalvenix.core.connect;

import com.android.volley.Request.Priority;
import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;

import org.jetbrains.annotations.NotNull;

import payload.ResponsePayload;
import protocol.RawResponse;
import protocol.TransmitRequest;
import task.TaskCallback;

public class TaskImpl implements RequestTask {
    protected TransmitRequest request;
    private TaskCallback<RawResponse> callback;
    /**
     * 超时重试策略
     */
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();
    /**
     * 是否已取消
     */
    private volatile boolean cancelled = false;
    private int requestId = 0;

    public TaskImpl(@NotNull TransmitRequest request, TaskCallback<RawResponse> callback) {
        Logger.debugFormatted(this, "newTask %s", callback);
        this.request = request;
        this.callback = callback;
        // Runs inside the constructor, so request must be non-null at construction even though it
        // is cleared later.
        applyRequestConfig();
    }

    public TaskImpl(@NotNull TransmitRequest request) {
        this(request, null);
    }


    @Override
    public int compareTo(RequestTask other) {
        if (request == null) {
            // A finished or cancelled task has a null request and compares equal to everything.
            return 0;

        }
        Priority left = request.getPriority();
        // Higher priority requests go first.
        if (other instanceof TaskImpl) {
            // Example with Volley's Priority order LOW, NORMAL, HIGH, IMMEDIATE: this HIGH
            // (ordinal 2) against NORMAL (1) gives 1 - 2 = -1, so this task comes first; two
            // NORMAL tasks with ids 7 and 9 give 7 - 9 = -2.
            Priority right = ((TaskImpl) other).request.getPriority();
            // High-priority requests are "lesser" so they are sorted to the
            // front.
            // Equal priorities are sorted by sequence number to provide
            // FIFO ordering.
            return left == right ?
                    getRequestId() - other.getRequestId() :
                    right.ordinal() - left.ordinal();
        }
        // Tasks of any other RequestTask type count as equal in order.
        return 0;

    }

    /**
     * 应用请求中的配置
     */
    protected void applyRequestConfig() {
        retryPolicy.setTimeout(request.getTimeout());
        retryPolicy.setMaxRetryTimes(request.getMaxRetryTimes());
        retryPolicy.setBackoffMultiplier(request.getBackoffMultiplier());
    }

    private void notifyFailure(DataException error) {
        TaskCallback<RawResponse> cb = callback;
        if (cb != null) {
            cb.onError(error);
        }
    }

    @Override
    public void cancel() {
        // The flag is volatile so a cancel made on one thread is seen by isCancelled on another,
        // such as the timeout check that drops cancelled holders.
        this.cancelled = true;
        TaskCallback<RawResponse> cb = callback;
        if (cb != null) {
            cb.onCancelled();
        }
        // Clearing callback and request after onCancelled means a later success or error notifies
        // nobody.
        this.callback = null;
        this.request = null;
        Logger.debug(this, "TaskImpl cancel");
    }

    @Override
    public boolean matches(RequestTask other) {
        if (other == null || !(other instanceof TaskImpl)) {
            return false;
        }
        // Two TaskImpls match when their requests are equal, regardless of id or callback;
        // this.request must still be set.
        boolean m =
                this.request.equals(((TaskImpl) other).request);
        return m;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onSuccess(byte[] data) {
        // The request is dropped first, and the callback is read into a local before the response
        // is built.
        request = null;
        TaskCallback<RawResponse> cb = callback;
        try {
            RawResponse response = new RawResponse(new ResponsePayload(data));
            if (cb != null) {
                cb.onSuccess(response);
            }
        } catch (DataException ce) {
            // If the payload cannot be turned into a response, the failure goes through onError,
            // which still finds the callback and notifies it.
            onError(ce);
        }
        callback = null;
    }

    @Override
    public void onError(Exception error) {
        DataException exception;
        if (error instanceof DataException) {
            exception = (DataException) error;
        } else {
            // Other exceptions become a DataException with code -1 and the original message, or
            // "Network Error" when error is null; an IOException with message "reset" turns into
            // DataException("reset") with code -1.
            exception =
                    new DataException(error == null ?
                            "Network Error" :
                            error.getMessage());
            exception.setErrorCode(-1);
        }
        notifyFailure(exception);
        request = null;
        callback = null;
    }

    @Override
    public byte[] encode() throws Exception {
        // Base tasks carry no encoded body; ShortLinkTask returns the request body instead.
        return null;
    }

    @Override
    public TransmitRequest getSendPolicy() {
        return request;
    }

    @Override
    public RetryPolicy getOptions() {
        return retryPolicy;
    }

    @Override
    public void setSequence(int sequence) {
        // The sequence set here is both the request id SenderThread uses as its map key and the
        // FIFO tiebreaker in compareTo.
        this.requestId = sequence;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }
}
