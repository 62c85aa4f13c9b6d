/*
 * Subscribes to lucky-draw events on the event bus and forwards each one unchanged to the view's
 * showDrawPopWindowByEvent. Registration starts at construction and lasts until destroy. destroy
 * also drops the view, so any event delivered after it is ignored. Each of the seven handlers
 * takes one event type.
 */
package com.tellalor.sing.app.room.draw

import com.tellalor.sing.service.room.basicmgr.LuckyDrawCancelledEventBase
import com.tellalor.sing.service.room.basicmgr.LuckyDrawCountHolder
import com.tellalor.sing.service.room.basicmgr.LuckyDrawEventStub
import com.tellalor.sing.service.room.basicmgr.LuckyDrawResultHolder
import com.tellalor.sing.service.room.basicmgr.LuckyDrawWinnerHolder
import com.tellalor.sing.service.room.basicmgr.MicFaceEventStub
import com.tellalor.sing.service.room.basicmgr.RoomEventExtension
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

class JXDrawPopWindowPresenter(aid: IJXDrawPopWindow) {
    /**
     * Kept nullable so destroy can release the view and later events reach nothing.
     */
    private var view: IJXDrawPopWindow? = aid

    init {
        EventBus.register(this)
    }

    fun destroy() {
        EventBus.unregister(this)
        view = null
    }

    /**
     * MAIN thread mode makes the view's window calls run on the main thread even when an event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawCancelled(result: LuckyDrawCancelledEventBase) {
        view?.showDrawPopWindowByEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawCount(result: LuckyDrawCountHolder) {
        view?.showDrawPopWindowByEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawMakeResult(result: LuckyDrawResultHolder) {
        view?.showDrawPopWindowByEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawParticipator(result: LuckyDrawEventStub) {
        view?.showDrawPopWindowByEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawSignUp(result: MicFaceEventStub) {
        view?.showDrawPopWindowByEvent(result)
    }


    /**
     * The view maps this type to the draw setting window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawStage(result: RoomEventExtension) {
        view?.showDrawPopWindowByEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawWinner(result: LuckyDrawWinnerHolder) {
        view?.showDrawPopWindowByEvent(result)
    }
}
