/*
 * Wraps one message for a deferred insert: invoking it adds the message at adapter index 0 and,
 * once appended, scrolls ChatFragment to position 0.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.service.im.bean.JMTMessage
import com.dravivo.multiadapter.MultipleViewTypeAdapter

class AppendFirstAction(
    private val chatAdapter: MultipleViewTypeAdapter,
    private val jmtMessage: JMTMessage,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        chatAdapter.appendFirst(jmtMessage) {
            fragment.listViewScrollToBottom()
        }
    }
}
