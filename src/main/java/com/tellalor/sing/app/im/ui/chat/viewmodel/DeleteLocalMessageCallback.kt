/*
 * Adapts a delete-local-message result to an optional Callback2: each outcome is logged first,
 * then forwarded only when a callback was given.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import callback.NoProgressCallback
import com.tellalor.sing.app.im.ui.message.Callback2

class DeleteLocalMessageCallback(private val callback: Callback2<Boolean>?) :
    NoProgressCallback<Boolean>() {
    override fun onSuccess(data: Boolean) {
        Logger.infoMessage("WOOHOO_IM---删除本地消息成功")
        if (null != callback) {
            callback.onSuccess(data)
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.infoMessage("WOOHOO_IM---删除本地消息失败:${desc}")
        if (null != callback) {
            // Callback2.onError takes a third argument, passed as null here.
            callback.onError(code, desc, null)
        }
    }
}
