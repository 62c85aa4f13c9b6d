/*
 * Gift effect manager for video calls: it does nothing for nameplate and global broadcast events,
 * returns false from handleRoomEvent, and passes to addGiftToView only gifts of type 1 that arrive
 * in a GiftAnimShowEvent.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.view.ViewGroup
import com.tellalor.sing.service.gift.OperationResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.Logger

class VideoCallGiftEffectManager(mViewGroup: ViewGroup): JMGiftEffectManager(mViewGroup) {
    override fun handleRoomEvent(): Boolean {
        return false
    }

    override fun onGiftAnimEvent(event: OperationResult.GiftNameplateEvent?) {

    }

    override fun onGlobalBroadcastEvent(event: OperationResult.GiftBroadcastEvent?) {

    }

    /**
     * EventBus delivers this on the main thread, where addGiftToView can change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showVideoCallGiftAnimation(event: OperationResult.GiftAnimShowEvent) {
        Logger.info("GiftEffectManager", "WOOHOO_VIDEO_CALL---showVideoCallGiftAnimation")
        val giftData = event.animBean
        if (giftData != null) {
            giftData.getPrice()
            giftData.getGiftNum()

            // Only gift type 1 is shown; gifts of any other type and events with a null animBean
            // are dropped.
            if (giftData.getGiftType() == 1){
                addGiftToView(giftData)
            }
        }
    }
}
