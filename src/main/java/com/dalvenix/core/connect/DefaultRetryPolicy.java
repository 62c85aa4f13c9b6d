/*
 * Holds a task's timeout, remaining retry count and backoff step as plain mutable ints with no
 * validation; each getter returns exactly what the matching setter last stored.
 */
package com.dalvenix.core.connect;

public class DefaultRetryPolicy implements RetryPolicy {
    /**
     * All three start at zero, so until values are copied in, a task has no timeout window and no
     * retries.
     */
    private int timeout = 0;
    private int maxRetryTimes = 0;
    private int backoffMultiplier = 0;

    @Override
    public void setMaxRetryTimes(int maxRetryTimes) {
        this.maxRetryTimes = maxRetryTimes;
    }

    @Override
    public void setBackoffMultiplier(int backoffMultiplier) {
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int getBackoffMultiplier() {
        return backoffMultiplier;
    }

    @Override
    public int getMaxRetryTimes() {
        return maxRetryTimes;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }
}
