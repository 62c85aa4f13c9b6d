/*
 * Loads further pages of red-envelope receivers. loadMore asks the bubble manager for the page at
 * a given index, and the QueryReceiveResultEvent reply, delivered on the main thread, is passed to
 * the view. mLoading allows only one request at a time until that event arrives.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import mvp.BasePresenter

import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents

import org.greenrobot.eventbus.Subscribe

import app.log.Logger
import app.service.ServiceLocator

import org.greenrobot.eventbus.ThreadMode

class JMRedEnvelopeResultPresenter : BasePresenter<IJMRedEnvelopeResultView>() {

    /**
     * Set in loadMore and cleared only by the result event, so calls made in between are logged
     * but send no request.
     */
    private var mLoading = false

    fun loadMore(index: Int) {
        Logger.info("bubble", "loadmore")
        if (!mLoading) {
            mLoading = true
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.queryBubbleReceiveResult(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryResultCallBack(event: JMBubbleEvents.QueryReceiveResultEvent) {
        // The view may be detached, in which case this does nothing, but the flag is cleared
        // either way.
        view?.updateResultView(event.redEnvelopeRes)
        mLoading = false
    }
}
