/*
 * Turns two EventBus events into view calls on the main thread. A close event dismisses the
 * dialog, and a result event passes its redEnvelopeRes to displayReceiveResultView. When getView()
 * is null, the event is dropped.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import mvp.BasePresenter
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JMRedEnvelopePresenter : BasePresenter<IJMRedEnvelopeView>() {


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogEvent(event: JMBubbleEvents.CloseRedEnvelopeDialog) {
        getView()?.closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayReceiveResultEvent(event: JMBubbleEvents.OpenRedEnvelopResultDialogEvent) {
        getView()?.displayReceiveResultView(event.redEnvelopeRes)
    }

}
