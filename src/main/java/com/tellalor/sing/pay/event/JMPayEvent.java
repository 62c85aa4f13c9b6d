/*
 * Immutable payment result carrying an id, a success flag and an optional error message, all read
 * back through getters. Nothing is recomputed, and no field can change after construction.
 */
package com.tellalor.sing.pay.event;

import org.jetbrains.annotations.Nullable;

/**
 * 微信，支付宝支付结果事件
 */
public final class JMPayEvent {

    private final int id;

    /**
     * 是否支付成功
     */
    private final boolean isSuccess;

    /**
     * 失败信息
     */
    @Nullable
    private final String errorMsg;

    /**
     * All three values are fixed here and never change afterwards.
     */
    public JMPayEvent(int id, boolean isSuccess, @Nullable String errorMsg) {
        this.id = id;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
    }

    @Nullable
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
