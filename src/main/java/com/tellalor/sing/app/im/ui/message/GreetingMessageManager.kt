package com.tellalor.sing.app.im.ui.message

import app.im.ImContext
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import imcallback.ImSendCallback
import java.util.Collections

/**
 * Greetings put into a chat as messages: a conversation gets one greeting message until the
 * user has read it, so repeated greetings do not pile up in the same chat.
 */
object GreetingMessageManager {

    private const val TAG = "GreetingMessageManager"

    private val unreadGreetings: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Sends the greeting text to receiverId, unless the conversation already holds an unread one.
     */
    @JvmStatic
    fun sendMessageWhenGreeting(content: String, receiverId: Long, conversationId: Long) {
        if (content.isEmpty() || !unreadGreetings.add(conversationId.toString())) {
            return
        }
        ServiceLocator.getService(ImContext::class.java)
            .iImBasicMgr.getMsgCtrl()
            .sendTextMessage(receiverId, content, object : ImSendCallback {
                override fun onSuccess(message: IMMessage?) {
                    Logger.debug(TAG, "greeting sent to $receiverId")
                }

                override fun onError(code: Int, msg: String?) {
                    // Not sent: a later greeting may try again.
                    unreadGreetings.remove(conversationId.toString())
                    Logger.errorFormatted(TAG, "greeting to %d failed: code = %d , msg = %s", receiverId, code, msg)
                }
            })
    }

    @JvmStatic
    fun setGreetingMessageRead(conversationId: String) {
        unreadGreetings.remove(conversationId)
    }
}
