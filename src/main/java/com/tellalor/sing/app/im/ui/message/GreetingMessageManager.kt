package com.tellalor.sing.app.im.ui.message

import com.tellalor.sing.util.BizHelper
import java.util.Collections

/**
 * Greetings put into a chat as local messages: a conversation gets one greeting message until
 * the user has read it, so repeated greetings do not pile up in the same chat.
 */
object GreetingMessageManager {

    private val unreadGreetings: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Inserts the greeting from fromUser into the conversation, unless it already holds an unread
     * one.
     */
    @JvmStatic
    fun sendMessageWhenGreeting(content: String, fromUser: Long, conversationId: Long) {
        if (content.isEmpty() || !unreadGreetings.add(conversationId.toString())) {
            return
        }
        BizHelper.sendLocalMsg(content, fromUser, conversationId)
    }

    @JvmStatic
    fun setGreetingMessageRead(conversationId: String) {
        unreadGreetings.remove(conversationId)
    }
}
