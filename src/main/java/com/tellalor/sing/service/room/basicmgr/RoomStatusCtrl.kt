/*
 * Keeps a time-limited cache of each player's room id and name and refreshes it in batches.
 * getPlayerRoomStatus answers from the cache and, on any miss, sends the id to RoomStatusHandler,
 * which groups ids and later calls requestPlayersRoomStatus; that request's callback writes fresh
 * entries into playersRoomStatus.
 */
package com.tellalor.sing.service.room.basicmgr

import android.os.Message
import app.log.Logger
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import pb.nano.JmRoomExt
import time.TimeUtil
import com.tellalor.sing.service.room.basicmgr.JMRoomStatusCtrlKt.TIME_REQ_DELAY
import com.tellalor.sing.service.room.basicmgr.JMRoomStatusCtrlKt.TIME_TO_LIVE_IN_SECONDS

class RoomStatusCtrl : BaseRoomCtrl(), IJMRoomStatusCtrl {

    /**
     * Public so the request callback can store results; soft references let the runtime reclaim an
     * entry under memory pressure, and lookups then treat it as a miss.
     */
    var playersRoomStatus: ConcurrentHashMap<Long, SoftReference<Entry<JmRoomExt.JmRoomIdName>>> = ConcurrentHashMap()

    /**
     * Built on first use and bound to the looper of the handler property, so all id batching runs
     * on that looper.
     */
    private val roomStatusHandler: RoomStatusHandler by lazy {
        RoomStatusHandler(this, handler.looper)
    }


    private fun enqueuePlayIdAndRequest(playerId: Long) {
        val msg = Message.obtain()
        msg.what = RoomStatusHandler.MSG_ADD_ID
        msg.obj = playerId
        roomStatusHandler.sendMessage(msg)

        // Adds a delayed MSG_REQ only when none is pending, so a burst of lookups yields one batch
        // after TIME_REQ_DELAY.
        if (!roomStatusHandler.hasMessages(RoomStatusHandler.MSG_REQ)) {
            roomStatusHandler.sendEmptyMessageDelayed(RoomStatusHandler.MSG_REQ, TIME_REQ_DELAY)
        }
    }

    /**
     * Never waits for the network: a miss, a cleared reference or a stale entry queues the id and
     * returns null; fresh data arrives with RefreshPlayerRoomStatusEvent.
     */
    override fun getPlayerRoomStatus(playerId: Long): JmRoomExt.JmRoomIdName? {
        // 玩家id为0，直接返回null
        if (playerId == 0L) {
            return null
        }
        val entry = playersRoomStatus[playerId]
        if (entry == null) {
            enqueuePlayIdAndRequest(playerId)
            return null
        }
        val getter = entry.get()
        if (getter == null) {
            enqueuePlayIdAndRequest(playerId)
            return null
        }

        if (isDataInvalid(getter)) {
            enqueuePlayIdAndRequest(playerId)
            // Dropping the stale entry sends later lookups down the miss path until the refreshed
            // entry is stored.
            playersRoomStatus.remove(playerId)
            return null
        }
        return getter.value
    }

    fun requestPlayersRoomStatus(playerIds: LongArray?) {
        if (playerIds != null && playerIds.isNotEmpty()) {
            Logger.info("RoomStatusCtrl", "requestPlayersRoomStatus size: ${playerIds.size}")

            val req = JmRoomExt.JmPlayersRoomsReq()
            req.flagRoomName = 1
            req.playerIds = playerIds
            RoomStatusCtrlRequestPlayersRoomStatusCallback(req, this).execute()
        }
    }

    private fun isDataInvalid(getter: Entry<JmRoomExt.JmRoomIdName>): Boolean {
        // Stale once the age, taken as a TimeUtil.now() difference, exceeds
        // TIME_TO_LIVE_IN_SECONDS.
        return TimeUtil.now() - getter.date > TIME_TO_LIVE_IN_SECONDS
    }
}
