/*
 * Follows one paid-video send in the same order as the paid-image callback: onSendBefore keeps the
 * message and updates the view model, onSuccess posts the update, the SentMessageRecord and an
 * analytics event with send type 2, and onError reports the kept message as failed.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import imcallback.ImSendCallback
import kotlin.jvm.internal.Ref
import app.im.payload.ImPayloads
import event.EventBus

class DoSendPayVideoMessageCallback(
    private val tempMsg: Ref.ObjectRef<IMMessage>,
    private val viewModel: ChatFragmentViewModel
) :
    ImSendCallback {
    override fun onSendBefore(message: IMMessage?) {
        tempMsg.element = message
        Logger.debug("ChatFragmentViewModel", "sendPayVideoMessage---onSendBefore--->update(message)")
        viewModel.update(message)
    }

    override fun onSuccess(message: IMMessage) {
        Logger.debug("ChatFragmentViewModel", "sendPayVideoMessage success--->view?.updateMessage()")
        viewModel.getUpdateMessageLiveData().postValue(message)
        EventBus.post(ImPayloads.SentMessageRecord(message, viewModel.mTagId))
        AnalyticsHelper.trackPayImageVideoEvent(
            "Send_Paid_Photos_or_Videos",
            "Send_Type",
            2
        )
    }

    override fun onError(code: Int, message: String?) {
        // Status 3 is set only when onSendBefore stored a message; otherwise the posted bean
        // carries a null message.
        tempMsg.element?.setMsgStatus(3)
        // The failure bean pairs the code, the text (empty if null) and the kept message for the
        // failure LiveData.
        val bean = SendMessageFailedBean(code, message ?: "", tempMsg.element)
        viewModel.getSendMessageFailedLiveData().postValue(bean)
        Logger.errorFormatted(
            "ChatFragmentViewModel",
            "sendPayVideoMessage error :  code = %s , message = %s , mFirendBean=%s ",
            code.toString(),
            message,
            viewModel.mFriendBean
        )
    }
}
