/*
 * Keeps the fans tab title of an IM pager in step with event bus messages, subscribing only while
 * the view is attached to a window. A TypeHolder event relabels the tab from its count. An
 * EmptyPayloadH event calls release on the friend manager fetched through ServiceLocator.
 */
package com.tellalor.sing.app.im.weight

import android.content.Context
import app.im.ImContext
import app.im.payload.ImPayloads.EmptyPayloadH
import app.im.payload.ImPayloads.TypeHolder
import app.service.ServiceLocator
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

class JGFansTitleView(context: Context?) : JGImPagerTitleView(context) {

    override
    fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFansNumEvent(event: TypeHolder) {
        // A positive type is shown inside the formatted label, for example 3 gives the im_fans_num
        // text with 3; zero or less falls back to the plain im_fans label.
        if (event.type > 0) {
            text = context.getString(R.string.im_fans_num,event.type)
        }else{
            text = context.getString(R.string.im_fans)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestFansNumEvent(event: EmptyPayloadH) {
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendMgr.release()
    }

}
