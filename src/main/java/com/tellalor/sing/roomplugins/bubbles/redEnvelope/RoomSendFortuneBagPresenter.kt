/*
 * Feeds the send-red-envelope screen with the user's gold balance and the allowed effective times,
 * and passes send requests on to the room plugin bubble manager. On creation it reads the balance
 * straight from the current user session and asks the bubble manager for the envelope
 * configuration. That configuration returns later as a QueryRedEnvelopeConfigEvent. Gold changes
 * and send results also arrive as event-bus events, handled on the main thread. Each handler
 * passes its data to the view only while a view is attached.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import app.log.Logger
import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.room.basicmgr.ToggleTextHolder
import com.tellalor.sing.service.user.IJMUserService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomSendFortuneBagPresenter : BasePresenter<IRoomSendFortuneBagView>() {

    /**
     * Pushes the balance to the view, or 0 when there is no session or no master profile, so the
     * view always gets a number.
     */
    private fun getGoldBalance() {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val profile = userSession?.masterProfile
        val gold =  if(userSession != null && profile != null){
            profile.gold
        }else 0L
        view?.updateGoldBalance(gold)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: AssetsEvents.GoldEvent?) {
        // Drops null events, and events that arrive while no view is attached.
        if (event == null || view == null) {
            return
        }
        view?.updateGoldBalance(event.gold.toLong())
    }

    override fun onCreate() {
        super.onCreate()
        getGoldBalance()
        // The balance is shown at once, but the effective times only appear when
        // redEnvelopeConfigCallBack receives the reply.
        queryRedEnvelopeConfig()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendFortuneBagResultEvent(event: ToggleTextHolder) {
        view?: return
        view?.onSendFortuneBagResult(event.isEnabled, event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redEnvelopeConfigCallBack(event: JMBubbleEvents.QueryRedEnvelopeConfigEvent) {
        Logger.infoMessage("redEnvelopeConfigCallBack time size:${event.validTimes.size}")
        view?.updateEffectiveTimesView(event.validTimes)
    }

    fun sendRedEnvelope(roomId: Int, count: Int, code: String, amount: Int, wealthStr: String, charmStr: String, redEnvelopeType: Int) {
        // Only 1 is kept as is; any other value, such as 0 or 3, is sent as type 2.
        val type = if(redEnvelopeType == 1) {
            1
        }else {
            2
        }
        // An empty field counts as 0, and "120" becomes 120; any other text that is not a plain
        // integer makes toInt throw NumberFormatException.
        val wealth = if("" == wealthStr) 0 else wealthStr.toInt()
        val charm = if("" == charmStr) 0 else charmStr.toInt()
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.sendRedEnvelope(roomId, count, code, amount, wealth, charm, type)
    }
    /**
     * Returns the balance directly instead of pushing it to the view, with the same fallback to 0.
     */
    fun getGoldBalanceValue(): Long {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        userSession?.masterProfile?.let {
            return it.gold
        }
        return 0L
    }

    /**
     * Returns 0 when no session or profile is available.
     */
    fun getMyId(): Long {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        userSession?.masterProfile?.let {
            return it.id
        }
        return 0L
    }

    fun queryRedEnvelopeConfig() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.queryRedEnvelopeConfig()
    }

}
