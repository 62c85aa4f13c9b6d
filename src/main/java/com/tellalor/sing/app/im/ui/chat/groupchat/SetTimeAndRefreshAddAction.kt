/*
 * Action that appends one message to the group chat adapter, then scrolls the fragment's list to
 * the bottom so the new entry is visible.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import app.log.Logger
import com.tellalor.sing.service.im.bean.JMTMessage

internal class SetTimeAndRefreshAddAction(
    private val chatAdapter: GroupChatAdapter,
    private val jmtMessage: JMTMessage,
    private val fragment: GroupChatFragment
) :
    Function0<Unit> {
    override fun invoke() {
        chatAdapter.addData(jmtMessage)
        Logger.debug("GroupChatFragment", "setTimeAndRefresh--->_listViewScrollToBottom()")
        fragment.listViewScrollToBottom()
    }
}
