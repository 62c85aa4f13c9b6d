/*
 * Mutable invite row with a selection flag, a string id, an icon, a name, and a type defaulting to
 * TYPE_CHAT.
 */
package com.tellalor.sing.app.data

class GroupChatInviteItemBean(
    var selected: Boolean, // 是否选中
    var id: String = "",
    var icon: String = "",
    var name: String = "",
    var type: Int = TYPE_CHAT
) {

    companion object {
        const val TYPE_CHAT = 0
        const val TYPE_SEARCH = 1
    }
}
