/*
 * A request that the task queue numbers, orders against others, encodes to bytes, matches for
 * cancellation, and notifies of success or failure.
 */
package com.dalvenix.core.connect;

import app.policy.IPolicy;

public interface RequestTask extends Comparable<RequestTask> {

    void setSequence(int seq);

    void onSuccess(byte[] data);

    void onError(Exception error);

    boolean shortLinkSupport();

    boolean isCancelled();

    void cancel();

    boolean matches(RequestTask task);

    int getRequestId();

    IPolicy getSendPolicy();

    RetryPolicy getOptions();

    byte[] encode() throws Exception;

}
