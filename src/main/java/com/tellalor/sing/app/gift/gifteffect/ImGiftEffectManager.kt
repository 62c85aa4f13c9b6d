/*
 * Plays gift animations in one-to-one chat by extending JMGiftEffectManager. EventBus delivers
 * GiftAnimPlayEvent on the main thread, and only beans of gift type 1 reach addGiftToView.
 * handleRoomEvent returns false, and broadcast and nameplate events get empty handlers, so they
 * have no effect here.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import com.tellalor.sing.service.gift.OperationResult.GiftAnimPlayEvent
import com.tellalor.sing.service.gift.OperationResult.GiftBroadcastEvent
import com.tellalor.sing.service.gift.OperationResult.GiftNameplateEvent
import org.greenrobot.eventbus.ThreadMode

/**
 * 单聊中礼物动画的处理
 */
class ImGiftEffectManager(viewGroup: ViewGroup) : JMGiftEffectManager(viewGroup) {

    /**
     * 单聊中礼物动画的处理
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showImGiftAnimation(
        giftAnimPlayEvent: GiftAnimPlayEvent
    ) {
        Logger.info("GiftEffectManager", "showGiftAnimation")
        // A null animBean ends the call with nothing shown.
        val bean = giftAnimPlayEvent.animBean ?: return

        val price = bean.getPrice()
        val num = bean.getGiftNum()

        // Beans of any other gift type are dropped without display.
        if (bean.getGiftType() == 1) {
            addGiftToView(bean)
        }
    }

    override fun handleRoomEvent(): Boolean {
        return false
    }

    override fun onGlobalBroadcastEvent(event: GiftBroadcastEvent?) {
    }

    override fun onGiftAnimEvent(event: GiftNameplateEvent?) {
    }
}
