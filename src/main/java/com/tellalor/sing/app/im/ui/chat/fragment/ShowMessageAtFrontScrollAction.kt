/*
 * Function object that scrolls ChatFragment to position 0 after a front insert.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

class ShowMessageAtFrontScrollAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.listViewScrollToBottom()
    }
}
