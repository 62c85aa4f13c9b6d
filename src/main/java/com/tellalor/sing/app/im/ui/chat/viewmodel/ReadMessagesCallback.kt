/*
 * Logs the outcome of marking messages read: errors with their code and message, successes at
 * debug level, both under the ChatFragmentViewModel tag.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import imcallback.ReadStatusCallback

class ReadMessagesCallback : ReadStatusCallback {
    override fun onError(code: Int, msg: String?) {
        Logger.error("ChatFragmentViewModel","markMessageAsRead onError, code=$code, msg=$msg")
    }

    override fun onSuccess() {
        Logger.debug("ChatFragmentViewModel","markMessageAsRead onSuccess")
    }
}
