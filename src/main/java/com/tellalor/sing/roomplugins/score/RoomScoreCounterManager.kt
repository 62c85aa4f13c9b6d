/*
 * Keeps one app-wide countdown for a room's chair-charm scoring round, driven by event-bus
 * messages. init registers it on the bus, and destroy resets it and unregisters. Room-set,
 * chair-charm and indicator events update totalTimeSeconds, millisUntilFinished and status, pass
 * them to the registered ScoreCounterListeners, and start or cancel a CountDownTimer by status.
 * The timer reports the remaining milliseconds every second. When it finishes it clears the times
 * and, if the room's pk status is 1, sets it to 4 and the member count to 0.
 */
package com.tellalor.sing.roomplugins.score

import android.os.CountDownTimer
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.LevelHolder
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

object RoomScoreCounterManager {

    private var mTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds. It is set from the server's countdown seconds times 1000,
     * overwritten on every tick, and read by restartTimer to resume.
     */
    var millisUntilFinished = 0L
    var totalTimeSeconds = 0L // 总时长(秒)
    /**
     * In the chair-charm handler, 1 starts the countdown and 0 or 2 cancel it. Only this object
     * can write it.
     */
    var status = 0
        private set

    /**
     * Every dispatch walks this list in registration order. registerScoreCounterListener skips a
     * listener that is already present.
     */
    private val mScoreCounterListeners = ArrayList<ScoreCounterListener>()

    @JvmStatic
    fun destroy() {
        reset()
        EventBus.unregister(this)
    }

    private fun dispatchChairCharmStatusChanged(status: Int, timeLeftSeconds: Int, timeTotalSeconds: Int, pkResult: Int) {
        for (listener in mScoreCounterListeners) {
            listener.onDispatchChairCharmStatusChanged(status, timeLeftSeconds, timeTotalSeconds, pkResult)
        }
    }

    @JvmStatic
    fun reset() {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---reset")
        // Cancels without nulling mTimer, unlike cancelTimer.
        mTimer?.cancel()
        // After a reset, every screen must register its listener again to get callbacks.
        mScoreCounterListeners.clear()
        totalTimeSeconds = 0L
        millisUntilFinished = 0L
        mScoreCounterListeners.clear()

        status = 0
    }

    fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomSet(event: JmRoomExt.BroadcastRoomSet) {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onBroadcastRoomSet")
        val chairCharmTotalTimes = event.chairCharmTotalTimes
        // A zero or negative total keeps the previous total, but listeners still receive the raw
        // value.
        if (chairCharmTotalTimes > 0) {
            totalTimeSeconds = chairCharmTotalTimes.toLong()
        }
        // Seconds become milliseconds, so 90 gives 90000. This handler only stores state and
        // notifies; it never starts the timer.
        millisUntilFinished = (event.chairCharmCountdown.toLong() * 1000)
        status = event.chairCharmStatus
        dispatchChairCharmStatusChanged(
            status, event.chairCharmCountdown, event.chairCharmTotalTimes, event.pkResult
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCHBroadcastRoomChairCharmEvent(event: JmRoomExt.CHBroadcastRoomChairCharm) {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onCHBroadcastRoomChairCharmEvent")
        val chairCharmTotalTimes = event.chairCharmTotalTimes
        if (chairCharmTotalTimes > 0) {
            totalTimeSeconds = chairCharmTotalTimes.toLong()
        }
        millisUntilFinished = (event.chairCharmCountdown.toLong() * 1000)

        status = event.chairCharmStatus
        dispatchChairCharmStatusChanged(
            status,
            event.chairCharmCountdown,
            event.chairCharmTotalTimes,
            event.pkResult
        )
        // For example, status 1 with countdown 90 starts a 90-second timer. A status other than 0,
        // 1 or 2 leaves any running timer alone.
        when (event.chairCharmStatus) {
            1 -> {
                // 开始展示倒计时
                Logger.infoMessage("WOOHOO_SCORE_COUNTER---onCHBroadcastRoomChairCharmEvent---开始状态")
                startScoreCountTime(millisUntilFinished / 1000)
            }

            2 -> {
                // 取消计时
                cancelTimer()
            }

            0 -> {
                cancelTimer()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairIndicatorInfoEvent(event: JmRoomExt.ChairIndicatorInfoRes) {
        if (event.totalTimes > 0) {
            totalTimeSeconds = event.totalTimes.toLong()
        }
        millisUntilFinished = (event.overTimes.toLong() * 1000)
        // Listeners run before status is updated below, so reading status inside the callback
        // returns the previous value.
        for (listener in mScoreCounterListeners) {
            listener.onChairIndicatorInfoSuccess(event)
        }
        status = event.status.toInt()
        // Starts only when the round is active with time left. Other states do not cancel a
        // running timer.
        if (status == 1 && event.overTimes > 0) {
            startScoreCountTime(event.overTimes.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectScoreCounterTimeEvent(event: LevelHolder) {
        // Passes on the time chosen in RoomScoreCounterSelectTimeDialog, which posts it as a
        // LevelHolder.
        for (listener in mScoreCounterListeners) {
            listener.onSelectScoreCounterTime(event.value)
        }
    }

    fun registerScoreCounterListener(listener: ScoreCounterListener) {
        if (!mScoreCounterListeners.contains(listener)) {
            mScoreCounterListeners.add(listener)
        }
    }

    fun restartTimer() {
        if (millisUntilFinished > 0) {
            // Integer division drops the sub-second part, so 4500 ms resumes as a 4-second timer.
            startScoreCountTime(millisUntilFinished / 1000)
        }
    }

    fun startScoreCountTime(totalSeconds: Long) {
        // Zero passes this check, and a zero-length CountDownTimer calls onFinish as soon as it
        // starts.
        if (totalSeconds < 0) {
            return
        }
        // Cancels any running timer first, so only one countdown ever ticks.
        mTimer?.cancel()
        mTimer = object : CountDownTimer(totalSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Qualified so it writes the object's field rather than the parameter with the
                // same name.
                RoomScoreCounterManager.millisUntilFinished = millisUntilFinished
                for (listener in mScoreCounterListeners) {
                    listener.onCountDownTimerTick(
                        RoomScoreCounterManager.millisUntilFinished,
                        totalTimeSeconds * 1000
                    )
                }
            }

            override fun onFinish() {
                for (listener in mScoreCounterListeners) {
                    listener.onCountDownTimerFinish()
                }
                // Cleared only after listeners are notified, so their finish callbacks can still
                // read the old totals.
                totalTimeSeconds = 0L
                millisUntilFinished = 0L
                // Only pk status 1 is moved to 4, with member count 0. Any other pk status is left
                // unchanged.
                if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
                        .getRoomBaseInfo().getPkStatus() == 1
                ) {
                    ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo()
                        .setPkStatus(4)
                    ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo()
                        .setMemberCount(0)
                }
            }
        }.start()
    }

    fun unregisterScoreCounterListener(listener: ScoreCounterListener) {
        if (mScoreCounterListeners.contains(listener)) {
            mScoreCounterListeners.remove(listener)
        }
    }

    @JvmStatic
    fun init() {
        // Must be called before any of the events above arrive; until then no state is updated and
        // no listener is called.
        EventBus.register(this)
    }
}
