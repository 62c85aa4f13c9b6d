package com.tellalor.sing.call.viewmodel

import app.im.ImContext
import app.service.ServiceLocator
import callback.NoProgressCallback
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.app.im.ui.message.ConversationEventListener
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData

/**
 * The call screens' view of the IM: the total count of unread messages, read once when the model
 * is created and then kept current by the IM conversation listener until the model is cleared.
 */
class CallViewModel : BaseViewModel() {

    val unreadMsgCountLiveData = SafeLiveData<Int>()

    private val conversationListener = object : ConversationEventListener {
        override fun onNewConversation(newConversations: List<IMConversation>?) {}

        override fun onConversationChanged(updateConversations: List<IMConversation>?) {}

        override fun updateTotalUnreadMessageCount(unreadCount: Long) {
            unreadMsgCountLiveData.postValue(unreadCount.toInt())
        }

        override fun onSyncServerFinish() {}
    }

    override fun onCreate() {
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().addConversationListener(conversationListener)
        // getServerTime is the SDK's getConversationTotalUnreadCount (see ImServiceImpl's log line).
        WhaleImSdk.getImService().getServerTime().setCallback(object : NoProgressCallback<Long>() {
            override fun onSuccess(result: Long?) {
                unreadMsgCountLiveData.postValue((result ?: 0L).toInt())
            }

            override fun onError(code: Int, error: String?) {}
        })
    }

    override fun onCleared() {
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().removeConversationListener(conversationListener)
        super.onCleared()
    }
}
