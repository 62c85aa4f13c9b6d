/*
 * View callbacks for a successful gift send and for offering a quick recharge to a target user.
 */
package com.tellalor.sing.app.im.ui.chat.fragment;

/**
 * 打赏 解锁聊天
 */
public interface ISendGiftsUnlockChatView {

    /**
     * 打赏礼物成功
     */
    void onSendGiftSuccess();


    void showQuickReChargeView(long targetUid);
}
