/*
 * Function object that scrolls ChatFragment's list to position 0, the newest message.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

/**
 * 礼物失败时，滚动到底部的方法
 *
 */
class GiftFailedScrollAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.listViewScrollToBottom()
    }

}
