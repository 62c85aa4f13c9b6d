/*
 * Action that replaces an existing message in the adapter's list with a new one at the same
 * position and refreshes only that row.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import com.tellalor.sing.service.im.bean.JMTMessage

internal class SetTimeAndRefreshReplaceAction(
    private val chatAdapter: GroupChatAdapter,
    private val result: JMTMessage,
    private val jmtMessage: JMTMessage
) :
    Function0<Unit> {
    override fun invoke() {
        val index = chatAdapter.dataList.indexOf(result)
        // Requires result to be present in the adapter's list.
        val dataList = chatAdapter.dataList
        dataList[index] = jmtMessage
        chatAdapter.notifyItemChanged(index)
    }
}
