package com.tellalor.sing.pay.ctrl;

import org.jetbrains.annotations.NotNull;

/**
 * 微信或支付宝支付相关控制
 */
public interface IJMPayCtrl {

    /**
     * 微信支付
     * @param channelId 支付渠道id
     * @param extraData 渠道的其他信息
     * @param orderId 订单id
     */
    void wechatPay(
            int channelId,
            @NotNull
                    String extraData,
            @NotNull
                    String orderId
    );

    /**
     * 支付宝支付
     * @param channelId 支付渠道id
     * @param extraData 渠道的其他信息
     * @param orderId 订单id
     */
    void aliPay(
            int channelId,
            @NotNull
                    String extraData,
            @NotNull
                    String orderId
    );
}
