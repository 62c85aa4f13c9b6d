/*
 * Gathers player ids from RoomStatusCtrl lookups into a set and turns them into batch requests,
 * either when a delayed MSG_REQ fires or at once when 50 ids have gathered. A fuse limits the
 * rate: after FUSE_REQ_COUNT requests within one FUSE_INTERVAL window, the next attempt trips it
 * and starts a FUSE_COOL_DOWN period. Any batch refused this way is dropped, not retried. All
 * fields are touched only from handleMessage on this handler's looper.
 */
package com.tellalor.sing.service.room.basicmgr

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.ArraySet
import app.log.Logger
import time.TimeUtil
import com.tellalor.sing.service.room.basicmgr.JMRoomStatusCtrlKt.TIME_REQ_DELAY

class RoomStatusHandler(private val ctrl: RoomStatusCtrl, looper: Looper) : Handler(looper) {

    companion object {
        const val MSG_ADD_ID = 0
        const val MSG_REQ = 1

        // 熔断措施
        const val FUSE_REQ_COUNT = 5
        const val FUSE_INTERVAL = 800
        const val FUSE_COOL_DOWN = 2 * FUSE_INTERVAL
    }

    /**
     * Counts requests sent in the current window; reset when the window lapses or the fuse trips.
     */
    private var fuseIntervalAccumulative = 0
    private var fuseIntervalStart = 0L
    private var fuseCoolDownStart = 0L

    private val playerIdArray = ArraySet<Long>()

    private fun addPlayerId(msg: Message) {
        msg.obj?.let {
            Logger.debug("RoomStatusCtrl", "addPlayerId: $it")
            playerIdArray.add(it as Long)
        }

        // 过期处理
        if (!hasMessages(MSG_REQ)) {
            sendEmptyMessageDelayed(MSG_REQ, TIME_REQ_DELAY)
        }

        // 堆积处理
        if (playerIdArray.size >= 50) {
            requestPlayersRoomStatus()
        }
    }

    /**
     * 熔断机制
     * return true 熔断
     *        false 非熔断
     */
    private fun isFuse(): Boolean {
        val nowInMills = TimeUtil.now()

        fuseIntervalStart = if (fuseIntervalStart == 0L) {
            nowInMills
        } else {
            fuseIntervalStart
        }

        val isFuseCall = fuseIntervalAccumulative >= FUSE_REQ_COUNT
        val isFuseTime = nowInMills - fuseIntervalStart < FUSE_INTERVAL

        if (!isFuseTime) {
            fuseIntervalAccumulative = 0
            fuseIntervalStart = nowInMills
        }

        // Example: with requests at now 0, 100, 200, 300 and 400, the count reaches 5, so an
        // attempt at 500 returns true. An attempt at 900 would instead reset the window and return
        // false.
        return isFuseTime && isFuseCall
    }

    private fun isInCoolDownTime(): Boolean {
        return TimeUtil.now() - fuseCoolDownStart < FUSE_COOL_DOWN
    }

    private fun requestPlayersRoomStatus() {
        if (isInCoolDownTime()) {
            Logger.error("RoomStatusCtrl", "requestPlayersRoomStatus fuse cool down!!!")

            playerIdArray.clear()
            return
        }

        if (isFuse()) {
            Logger.error("RoomStatusCtrl", "requestPlayersRoomStatus fuse occur!!!")

            fuseCoolDownStart = TimeUtil.now()
            fuseIntervalAccumulative = 0
            playerIdArray.clear()
            return
        }

        // Only batches handed to the controller raise the count.
        ctrl.requestPlayersRoomStatus(playerIdArray.toLongArray())
        fuseIntervalAccumulative += 1
        playerIdArray.clear()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_ADD_ID -> addPlayerId(msg)
            MSG_REQ -> requestPlayersRoomStatus()
        }
    }
}
