/*
 * Reports the result of kicking a player from the room as a toast. Only errors show anything:
 * codes 34012 and 71016 show the KickOut string filled with the player's name, and any other code
 * shows the server message. onResponse adds nothing to the base class.
 */
package com.tellalor.sing.service.room

import android.text.TextUtils
import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.ScenePlayerList
import com.dravivo.common.R
import toast.ToastUtil
import pb.nano.JmRoomExt

class KickoutRoomCallback(req: JmRoomExt.JmKickoutRoomReq?, private val playerId: Long, private val roomMgr: JMRoomBasicMgr) : RoomRequest2.KickoutRoomRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted("JMRoomBasicMgr", "kickoutRoom fial---erroString：%s", error.toString())
        if (error.errorCode != 34012 && error.errorCode != 71016) {
            ToastUtil.show(error.message)
        } else {
            // The name falls back to the player id as text, for example 1234 becomes "1234", when
            // the session, its player list or the player is missing or the player's name is empty.
            var name = playerId.toString()
            if (roomMgr.mRoomSession != null) {
                roomMgr.mRoomSession!!.scenePlayerList.findPlayer(playerId)
            }
            val session = roomMgr.mRoomSession
            if (session != null) {
                val players: ScenePlayerList? = session.scenePlayerList
                if (players != null) {
                    val player = players.findPlayer(playerId)
                    if (player != null && !TextUtils.isEmpty(player.name)) {
                        name = player.name
                    }
                }
            }
            ToastUtil.show(AppEnv.getFormattedString(R.string.KickOut, name as Any?))
        }
    }

    override fun onResponse(response: JmRoomExt.JmKickoutRoomRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
    }

}
