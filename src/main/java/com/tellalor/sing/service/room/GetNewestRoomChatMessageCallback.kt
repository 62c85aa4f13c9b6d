/*
 * Delivers the newest room chat history to listeners as a BroadcastChatArray. Success carries the
 * response's chats and failure carries an empty array, so a subscriber receives one event either
 * way.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.BroadcastChatArray
import event.EventBus
import pb.nano.JmRoomExt.JmNewestSendChatReq
import pb.nano.JmRoomExt.JmNewestSendChatRes

class GetNewestRoomChatMessageCallback(req: JmNewestSendChatReq) : JmRoomRequest.GetNewestSendChatRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted("RoomService_historyMessage", "getNewestRoomChatMessage fail code: %d, msg: %s", error.errorCode, error.message)
        // Posting an empty array lets a subscriber treat failure like an empty history instead of
        // waiting for an event.
        EventBus.post(BroadcastChatArray(arrayOf()))
    }

    override fun onResponse(response: JmNewestSendChatRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // The logged length is the number of chat entries posted below and may be zero.
        Logger.infoFormatted("RoomService_historyMessage", "getNewestRoomChatMessage success and message length = %d", response.chats.size)
        EventBus.post(BroadcastChatArray(response.chats))
    }
}
