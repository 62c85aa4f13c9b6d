/*
 * Integer codes for chat session and send errors. JMGiftMessage sets SHOW_ERROR_MSG as a message
 * priority so that its text is displayed as an error.
 */
package com.tellalor.sing.service.im.bean;

/**
 * Two errors sharing a value here could not be told apart by value. SHOW_ERROR_SEND_MSG_FORBIDDEN
 * is 20006, the same number as JMImConstant.IM_NOT_FRIEND_LOW_LEVEL_MSG_CODE, so a check against
 * either matches both.
 */
public class JMImChatErrorCode {
    /**
     * 启动会话发现对方屏蔽了自己
     */
    public static final int SHOW_ERROR_MSG_BLOCKED_BY_OTHER = 120001;

    /**
     * 本地约定的错误码 ， 丢弃错误消息
     */
    public static final int DISCARD_ERROR_MSG = 120002;

    /**
     * 本地约定的错误码 ， 展示错误消息
     */
    public static final int SHOW_ERROR_MSG = 120003;

    /**
     * 展示接收方屏蔽了错误消息
     */
    public static final int SHOW_ERROR_RECEIVER_BLOCKED = 120004;

    /**
     * 展示接收方屏蔽了消息发送给当前用户
     */
    public static final int SHOW_ERROR_BLOCKED_BY_RECEIVER = 120005;


    /**
     * 非好友聊天
     */
    public static final int SHOW_ERROR_NOT_FRIENDS = 120006;


    /**
     * 敏感词
     */
    public static final int SENSITIVE_WORD = 80001;

    /**
     * 低版本
     */
    public static final int LOW_VERSION = 6011;

    /**
     * 封号
     */
    public static final int SHOW_ERROR_SEND_MSG_FORBIDDEN = 20006;

    /**
     * 付费用户没钱
     */
    public static final int SHOW_ERROR_IM_PAYMENT_NOT_ENOUGH_COINS = 120009;

    /**
     * 付费聊天次数限制
     */
    public static final int SHOW_ERROR_IM_PAYMENT_LIMIT = 120008;


}
