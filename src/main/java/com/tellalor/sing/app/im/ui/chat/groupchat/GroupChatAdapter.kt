/*
 * Adapter for group chat messages; it registers GroupChatMsgItemView at construction to render
 * entries.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.content.Context
import com.tellalor.sing.app.im.ui.chat.itemview.GroupChatMsgItemView
import com.tellalor.sing.app.widgets.recyclerview.base.RcvMultipleBaseAdapter

class GroupChatAdapter(context: Context) : RcvMultipleBaseAdapter(context) {

    init {
        addItemView(GroupChatMsgItemView(context, this))
    }

}
