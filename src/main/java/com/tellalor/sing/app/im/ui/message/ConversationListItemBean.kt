/*
 * Pairs a list row's kind code with an optional conversation; both fields are mutable and default
 * to unknown and null.
 */
package com.tellalor.sing.app.im.ui.message

import com.tellalor.sdk.im.interfaces.beans.IMConversation

data class ConversationListItemBean(
    var type: Int = TYPE_UNKNOWN,
    var data: IMConversation? = null
) {
    companion object {
        /**
         * Default for type when none is given.
         */
        const val TYPE_UNKNOWN = -1
        const val TYPE_SYSTEM_MESSAGES = 0
        const val TYPE_FRIEND_REQUEST = 1
        const val TYPE_NOT_REPLIED_MESSAGES = 2
        const val TYPE_CONVERSATION = 3
    }
}
