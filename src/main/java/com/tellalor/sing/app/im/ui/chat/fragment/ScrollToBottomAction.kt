/*
 * Function object that scrolls ChatFragment to position 0, its newest message.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

/**
 * 滚动到底部操作
 */
class ScrollToBottomAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.listViewScrollToBottom()
    }
}
