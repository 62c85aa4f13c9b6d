/*
 * A no-argument function object that calls onJoinGroupSuccess on the given view, and does nothing
 * when the view is null.
 */
package com.tellalor.sing.service.im.bean

import com.tellalor.sing.widget.im.GroupChatInviteMessageView

class JoinGroupSuccessCallback(private val groupChatInviteMessageView: GroupChatInviteMessageView?): () -> Unit{
    override fun invoke() {
        groupChatInviteMessageView?.onJoinGroupSuccess()
    }
}
