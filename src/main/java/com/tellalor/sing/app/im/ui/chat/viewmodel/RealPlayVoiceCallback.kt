/*
 * Logs whether setting a voice message's read state succeeded or failed; the error code and
 * description are dropped rather than logged.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import callback.NoProgressCallback

class RealPlayVoiceCallback : NoProgressCallback<Boolean>() {

    override fun onSuccess(t: Boolean?) {
        Logger.infoMessage("WOOHOO_IM---设置语音已读状态成功")
    }

    override fun onError(code: Int, desc: String) {
        Logger.infoMessage("WOOHOO_IM---设置语音已读状态失败")
    }
}
