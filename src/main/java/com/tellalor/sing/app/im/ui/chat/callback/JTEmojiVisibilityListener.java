/*
 * Callbacks for the emoji panel being shown or hidden, and for hiding or showing the quick-reply
 * box.
 */
package com.tellalor.sing.app.im.ui.chat.callback;

public interface JTEmojiVisibilityListener {

    /**
     * 表情面板弹出或隐藏时调用
     * @param isEmojiShow 是否显示表情面板
     */
    void onEmojiShowing(boolean isEmojiShow);

    void hideQuickReplyBox();

    void showQuickReplyBox();

}
