/*
 * Refreshes the adapter row of the message held in the shared reference, which is read when the
 * action runs. It then scrolls the list to the bottom even if the message is absent.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import app.log.Logger
import com.tellalor.sing.service.im.bean.JMTMessage
import kotlin.jvm.internal.Ref

internal class UpdateMessageAction(
    private val chatAdapter: GroupChatAdapter,
    private val jmtMessage: Ref.ObjectRef<JMTMessage>,
    private val fragment: GroupChatFragment
) :
    Function0<Unit> {
    override fun invoke() {
        val indexOf = chatAdapter.dataList.indexOf(jmtMessage.element)
        if (indexOf >= 0) {
            chatAdapter.notifyItemChanged(indexOf)
        }
        Logger.debug("GroupChatFragment", "updateMessage--->_listViewScrollToBottom()")
        fragment.listViewScrollToBottom()
    }
}
