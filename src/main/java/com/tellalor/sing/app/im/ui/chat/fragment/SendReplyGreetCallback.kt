/*
 * No-op SimpleCallback: both the success and the error result are dropped.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import callback.SimpleCallback

/**
 * 发送回复问候语回调
 */
class SendReplyGreetCallback : SimpleCallback {
    override fun onError(code: Int, msg: String) {
    }

    override fun onSuccess() {
    }
}
