package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.basicmgr.PlayerListEvent
import event.EventBus
import pb.nano.JmRoomExt

/**
 * <pre>
 *     desc   : 请求黑名单
 * </pre>
 */
class GetBlackListCallback(req: JmRoomExt.JmRoomPlayerListReq?) : RoomRequest2.GetBlackListRequest(req) {

    /**
     * On failure the code and message are logged and the message goes to Prompt.showDefault; no PlayerListEvent
     * is posted.
     */
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted("JMRoomBasicMgr", "getRoomBlackList fail code: %d, msg: %s", error.errorCode, error.message)
        Prompt.showDefault(error.message)
    }

    override fun onResponse(response: JmRoomExt.JmPlayerListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info("JMRoomBasicMgr", "getRoomBlackList success ")
        // The black-list result is posted as a PlayerListEvent.
        EventBus.post(PlayerListEvent( response))
    }
}
