/*
 * Internal twin of AppendFirstAction: invoking it inserts the message at adapter index 0 and
 * scrolls ChatFragment to position 0 once appended.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.service.im.bean.JMTMessage
import com.dravivo.multiadapter.MultipleViewTypeAdapter

internal class GiftFailedAppendAction(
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
