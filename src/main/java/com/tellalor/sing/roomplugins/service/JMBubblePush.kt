/*
 * Forwards two server push types to the event bus: each pushed message is cast to the class it was
 * registered with and posted on the thread of the handler passed to setHandler.
 */
package com.tellalor.sing.roomplugins.service

import event.EventBus
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.ClassPushListener
import com.dalvenix.core.connect.TransmitService
import com.tellalor.sing.util.SafeHandler
import pb.nano.RedEnvelopeExt

class JMBubblePush {
    private var mHandler: SafeHandler? = null

    inner class IBubblePush : ClassPushListener {
        override fun onPush(pushType: Int, clazz: Class<*>, message: MessageNano, map: Map<String, String>) {
            // With no handler set, a push is dropped; because the handler can be swapped later,
            // each push uses whichever one is current.
            mHandler?.postSafe(Runnable {
                EventBus.post(clazz.cast(message))
            })
        }


    }

    fun setHandler(handler: SafeHandler) {
        mHandler = handler
    }


    fun startListen() {
        val push = IBubblePush()
        TransmitService.getInstance().addPushWatcher(push,
                403001, RedEnvelopeExt.BroadcastRedEnvelopeStatus::class.java)
        TransmitService.getInstance().addPushWatcher(push,
                403002, RedEnvelopeExt.RedEnvelopeOpen::class.java)
    }
}
