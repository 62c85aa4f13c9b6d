/*
 * Turns lucky-draw events from the presenter into one centered pop window or a notice in the room
 * talk. Each event dismisses the current window and is stored as pending. It is shown only while
 * an activity is bound; otherwise it waits until bindActivity. create builds the presenter that
 * subscribes to events, and destroy tears down the window, the presenter and the pending event. At
 * most one pop window is held at a time.
 */
package com.tellalor.sing.app.room.draw

import android.app.Activity
import android.view.Gravity
import com.tellalor.sing.app.room.main.draw.view.JXDrawBasePopWindow
import com.tellalor.sing.app.room.main.draw.view.JXDrawNoResultPop
import com.tellalor.sing.app.room.main.draw.view.JXDrawResultGifPop
import com.tellalor.sing.app.room.main.draw.view.JXDrawResultPop
import com.tellalor.sing.app.room.main.draw.view.JXDrawSettingPop
import com.tellalor.sing.app.room.main.draw.view.JXDrawingPop
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.LuckyDrawEventBase
import com.tellalor.sing.service.room.basicmgr.LuckyDrawCancelledEventBase
import com.tellalor.sing.service.room.basicmgr.LuckyDrawCountHolder
import com.tellalor.sing.service.room.basicmgr.LuckyDrawEventStub
import com.tellalor.sing.service.room.basicmgr.LuckyDrawResultHolder
import com.tellalor.sing.service.room.basicmgr.LuckyDrawWinnerHolder
import com.tellalor.sing.service.room.basicmgr.MicFaceEventStub
import com.tellalor.sing.service.room.basicmgr.RoomEventExtension
import com.dravivo.common.R
import app.service.ServiceLocator
import pb.nano.JmRoomExt

/**
 * One shared instance comes from instance(), so the state below outlives any single activity bind.
 */
class JXDrawPopWindowAid() : IJXDrawPopWindow {
    /**
     * Nullable so that events arriving with no activity stay pending instead of being shown.
     */
    private var activity: Activity? = null
    private var presenter: JXDrawPopWindowPresenter? = null
    private var curPopWindow: JXDrawBasePopWindow? = null
    /**
     * The event waiting to be shown; it is cleared once a window is shown or the cancel notice is
     * posted, so rebinding does not show it a second time.
     */
    private var curSuspenseDrawEvent: LuckyDrawEventBase? = null
    /**
     * Guards create and destroy so repeated calls never build a second presenter that would also
     * subscribe and deliver every event twice.
     */
    private var created: Boolean = false

    fun bindActivity(act: Activity) {
        // create does nothing after the first call, so binding also starts listening lazily; the
        // pending event is shown as soon as the activity is set.
        create()
        this.activity = act
        checkShowCurPopWindow()
    }

    fun unbindActivity(act: Activity) {
        // Only the currently bound activity clears the field, so a late unbind from an older
        // activity does not drop a newer one; the shown window is left alone.
        if (this.activity == act) {
            this.activity = null
        }
    }

    fun create() {
        if (!created) {
            // Dismisses any leftover window before the presenter is built, since its init
            // registers on the event bus.
            destroyCurPopWindow()
            this.presenter = JXDrawPopWindowPresenter(this)
            created = true
        }
    }

    fun destroy() {
        if (created) {
            created = false
            destroyCurPopWindow()
            presenter?.destroy()
            presenter = null
            curSuspenseDrawEvent = null
        }
    }

    // Shows the pop window for the pending event once an activity is bound.
    private fun checkShowCurPopWindow() {
        // Both an activity and a pending event are needed; if either is missing, the event stays
        // pending.
        val activity = activity ?: return
        val curSuspenseDrawEvent = curSuspenseDrawEvent ?: return
        // Branches are tried in order and the first type match wins, e.g. a LuckyDrawWinnerHolder
        // opens the winner window; an event matching none stays pending with no window.
        if (curSuspenseDrawEvent is LuckyDrawResultHolder) {
            showDrawResultPop(curSuspenseDrawEvent.value)
        } else if (curSuspenseDrawEvent is LuckyDrawEventStub) {
            showDrawingPop()
        } else if (curSuspenseDrawEvent is LuckyDrawCancelledEventBase) {
            onLuckyDrawCancel()
        } else if (curSuspenseDrawEvent is LuckyDrawWinnerHolder) {
            showDrawWinnerPop(curSuspenseDrawEvent.value)
        } else if (curSuspenseDrawEvent is MicFaceEventStub) {
            showDrawConfirmPop()
        } else if (curSuspenseDrawEvent is LuckyDrawCountHolder) {
            showDrawConfirmPop(curSuspenseDrawEvent.count)
        } else if (curSuspenseDrawEvent is RoomEventExtension) {
            showDrawSettingPopWindow()
        }
    }

    // Every event replaces the current pop window; nothing is updated in place.
    private fun checkOnlyUpdateCurPopWindowData(curSuspenseDrawEvent: LuckyDrawEventBase): Boolean {
        return false
    }

    private fun destroyCurPopWindow() {
        val popWindow = curPopWindow
        if (null != popWindow && popWindow.isShowing) {
            popWindow.dismiss()
        }
        // Nulled even when the window is not showing, so showCurPopWindow cannot show a stale
        // window again.
        curPopWindow = null
    }

    private fun showCurPopWindow() {
        val popWindow = curPopWindow ?: return
        // Without a window or a top view to anchor on, nothing is shown and the event stays
        // pending.
        val contentView = popWindow.getTopView() ?: return
        // A dismissal by the user also clears the field, so a later destroyCurPopWindow has
        // nothing to dismiss.
        curPopWindow?.setOnDismissListener {
            curPopWindow = null
        }
        curPopWindow?.showAtLocation(contentView, Gravity.CENTER, 0, 0)
        // Clearing after showing stops a later bindActivity from recreating the same window.
        curSuspenseDrawEvent = null
    }

    private fun showDrawSettingPopWindow() {
        val activity = activity ?: return
        curPopWindow = JXDrawSettingPop(activity)
        showCurPopWindow()
    }

    private fun showDrawConfirmPop() {
        val activity = activity ?: return
        showCurPopWindow()
    }

    private fun showDrawConfirmPop(count: JmRoomExt.JmLuckyDrawCount) {
        val activity = activity ?: return
        showCurPopWindow()
    }

    private fun showDrawingPop() {
        val activity = activity ?: return
        curPopWindow = JXDrawingPop(activity)
        showCurPopWindow()
    }

    private fun showDrawResultPop(result: JmRoomExt.JmLuckyDrawResult) {
        val activity = activity ?: return
        curPopWindow = JXDrawResultPop(activity).apply {
            setData(result)
        }
        showCurPopWindow()
    }

    private fun showDrawWinnerPop(winner: JmRoomExt.JmLuckyDrawWinner) {
        val activity = activity ?: return
        // A null or empty winner list gives the no-result window and notice; otherwise the GIF
        // result window and a notice about the first winner only.
        if (winner.winners == null || winner.winners.isEmpty()) {
            curPopWindow = JXDrawNoResultPop(activity)
            showCurPopWindow()
            val roomTalkManager = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl
            roomTalkManager.onNotice(activity.resources.getString(R.string.room_draw_no_result_tips))
        } else {
            curPopWindow = JXDrawResultGifPop(activity).apply {
                setData(winner)
            }
            showCurPopWindow()

            // Prefer id2 when it is set, otherwise fall back to id.
            val winnerId: Int = winner.winners[0].run {
                (if (id2 > 0) id2 else id).toInt()
            }
            val roomTalkManager = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl
            // For example, id2 = 0 and id = 1234 put the first winner's name and 1234 into the
            // result tips text.
            val content: String = String.format(
                activity.resources.getString(R.string.room_draw_result_tips),
                winner.winners[0].name, winnerId
            )
            roomTalkManager.onNotice(content)
        }
    }

    private fun onLuckyDrawCancel() {
        val activity = activity ?: return
        val roomTalkManager = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl
        roomTalkManager.onNotice(activity.resources.getString(R.string.room_owner_cancle_draw))
        // Cleared here because cancellation posts no window and so never reaches showCurPopWindow.
        curSuspenseDrawEvent = null
    }

    override fun showDrawPopWindowByEvent(event: LuckyDrawEventBase) {
        if (checkOnlyUpdateCurPopWindowData(event)) {
            return
        }
        destroyCurPopWindow()
        // A newer event overwrites any older pending one, so only the latest is shown after a
        // later bind.
        curSuspenseDrawEvent = event
        checkShowCurPopWindow()
    }

    companion object {
        /**
         * Built on first call and kept for the life of the process; destroy does not clear it.
         */
        private var inst: JXDrawPopWindowAid? = null

        @JvmStatic
        fun instance(): JXDrawPopWindowAid {
            if (inst == null) {
                inst = JXDrawPopWindowAid()
            }
            return inst!!
        }
    }
}
