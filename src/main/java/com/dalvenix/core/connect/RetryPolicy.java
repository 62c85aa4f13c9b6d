package com.dalvenix.core.connect;

/**
 * Per-task mutable state: every retry lowers the count and grows the timeout.
 */
public interface RetryPolicy
{
    /**
     * 设置最大重试次数
     *
     * @param maxRetryTimes 最大重试次数
     */
    void setMaxRetryTimes(int maxRetryTimes);

    /**
     * 设置重试时间步长
     *
     * @param backoffMultiplier 重试时间步长
     */
    void setBackoffMultiplier(int backoffMultiplier);

    /**
     * 设置请求超时时间
     *
     * @param timeout 请求超时时间
     */
    void setTimeout(int timeout);

    /**
     * @return 获取重试时间步长
     */
    int getBackoffMultiplier();

    /**
     * @return 获取最大重试次数
     */
    int getMaxRetryTimes();

    /**
     * @return 获取超时时间
     */
    int getTimeout();
}
