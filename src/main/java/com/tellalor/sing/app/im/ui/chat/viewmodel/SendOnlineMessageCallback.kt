/*
 * Logs the result of sendOnlineMessage under the WOOHOO_IM tag, with successes at info level and
 * failures with their code and message; the before-send hook does nothing.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import imcallback.ImSendCallback

class SendOnlineMessageCallback : ImSendCallback {
    override fun onSuccess(message: IMMessage) {
        Logger.info("WOOHOO_IM", "sendOnlineMessage Success ")
    }

    override fun onSendBefore(message: IMMessage?) {}

    override fun onError(code: Int, msg: String) {
        Logger.errorFormatted("WOOHOO_IM", "sendOnlineMessage code %d %s ", code, msg)
    }
}
