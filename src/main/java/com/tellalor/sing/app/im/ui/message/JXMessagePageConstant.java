/*
 * Integer tags from 0 to 8 for the conversation page types of the IM module.
 */
package com.tellalor.sing.app.im.ui.message;

import org.jetbrains.annotations.NotNull;

/**
 * IM模块会话界面的标识类型
 */
public final class JXMessagePageConstant {
    /**
     * Because the constructor is private, this is the only instance. The constants are static, so
     * reading them needs no instance.
     */
    @NotNull
    public static final JXMessagePageConstant INSTANCE = new JXMessagePageConstant();
    public final static int TYPE_FOLLOW = 0; //关注
    public final static int TYPE_SYS = 1;   //系统消息
    public final static int TYPE_HELP = 2;  //招呼
    public final static int TYPE_MSG = 3;  //消息
    public final static int TYPE_ORDER = 4;  //订单
    public final static int TYPE_CUSTOMER_SERVICE = 5;  //平台小助手// 客服
    public final static int TYPE_COMMUNITY = 6;  //社区
    public final static int TYPE_VISIT_RECORD = 7;  //访问记录
    public final static int TYPE_LOCKED_USER_MSG = 8;

    private JXMessagePageConstant() {
    }
}
