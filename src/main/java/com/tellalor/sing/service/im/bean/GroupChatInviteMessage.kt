package com.tellalor.sing.service.im.bean

import com.tellalor.sdk.im.interfaces.beans.IMMessage

/**
 * Invitation into a group chat; JMCustomMessage reads its GroupInvite data into
 * mGroupChatInviteBean, and GroupChatInviteViewHolder draws it.
 */
class GroupChatInviteMessage(message: IMMessage) : JMCustomMessage(message) {

    override fun getSummary(): String {
        return mGroupChatInviteBean?.name ?: ""
    }
}
