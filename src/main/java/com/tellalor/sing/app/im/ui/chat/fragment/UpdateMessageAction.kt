/*
 * Redraws the row holding the referenced item: the index is looked up when invoked, on the UI
 * thread from ChatFragment.updateMessage, and an item not in the list is skipped.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import app.log.Logger
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import kotlin.jvm.internal.Ref

class UpdateMessageAction(
    private val chatAdapter: MultipleViewTypeAdapter,
    private val jmtMessage: Ref.ObjectRef<Any?>
) : () -> Unit {
    override fun invoke() {
        val index = chatAdapter.allItemData.indexOf(jmtMessage.element)
        if (index >= 0) {
            Logger.verbose("ChatFragment", "chatAdapter.notifyItemChanged")
            chatAdapter.notifyItemChanged(index)
        }
    }
}
