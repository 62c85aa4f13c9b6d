/*
 * Replaces one list item in place: it finds result among the adapter's items, puts jmtMessage at
 * that index, submits the new list and redraws that row. When result is not in the list nothing
 * changes.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.service.im.bean.JMTMessage
import com.dravivo.multiadapter.MultipleViewTypeAdapter

internal class TimeRefreshAction(
    private val chatAdapter: MultipleViewTypeAdapter,
    private val result: Any?,
    private val jmtMessage: JMTMessage
) : () -> Unit {
    override fun invoke() {
        val index = chatAdapter.allItemData.indexOf(result)
        // The copy casts every item to JMTMessage, so a list holding any other item type throws
        // here.
        val newList = chatAdapter.allItemData.asIterable().map { it as JMTMessage }.toMutableList()
        if (index >= 0 && index < newList.size) {
            newList[index] = jmtMessage
            chatAdapter.submitList(newList)
            chatAdapter.notifyItemChanged(index)
        }
    }

}
