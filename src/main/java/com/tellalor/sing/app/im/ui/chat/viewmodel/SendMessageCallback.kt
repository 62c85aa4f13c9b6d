/*
 * Follows one sendMessage call through ImSendCallback and reports each stage to
 * ChatFragmentViewModel. onSendBefore stores the outgoing message in the shared Ref and pushes it
 * to the view model. onError marks that stored message failed and posts it together with the
 * error. onSuccess posts the sent message and broadcasts a SentMessageRecord event.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.im.payload.ImPayloads
import app.log.Logger
import com.dalsarel.data.SharedData
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import event.EventBus
import imcallback.ImSendCallback
import kotlin.jvm.internal.Ref

/**
 * tempMsg is the holder that onSendBefore writes and onError reads; if an error arrives before
 * onSendBefore, element is null and the failure bean carries null.
 */
class SendMessageCallback(
    private val tempMsg: Ref.ObjectRef<IMMessage?>,
    private val viewModel: ChatFragmentViewModel,
    private val firstTime: Long
) : ImSendCallback {
    override fun onError(code: Int, errorMessage: String) {
        // 3 marks the message as failed to send
        tempMsg.element?.setMsgStatus(3)
        val bean = SendMessageFailedBean(code, errorMessage, tempMsg.element)
        viewModel.getSendMessageFailedLiveData().postValue(bean)
        Logger.errorFormatted(
            "ChatFragmentViewModel",
            "sendMessage error :  code = %s , message = %s , mFirendBean=%s ",
            code.toString(),
            errorMessage,
            viewModel.mFriendBean
        )
    }

    override fun onSendBefore(message: IMMessage?) {
        tempMsg.element = message
        Logger.debug("ChatFragmentViewModel", "sendMessage---onSendBefore--->update(message)")
        viewModel.update(message)

        // The timestamp is written only when firstTime is 0L, and then on every onSendBefore this
        // instance receives.
        if (firstTime == 0L) SharedData.getInstance()
            .putLong("firstUseQuickReplyIMTimeKey", System.currentTimeMillis())
    }

    override fun onSuccess(message: IMMessage) {
        Logger.debug("ChatFragmentViewModel", "sendMessage success--->view?.updateMessage()")
        viewModel.getUpdateMessageLiveData().postValue(message)
        EventBus.post(ImPayloads.SentMessageRecord(message, viewModel.mTagId))
    }
}
