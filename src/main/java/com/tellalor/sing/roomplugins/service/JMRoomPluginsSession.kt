/*
 * Holds the room plugin bubble info inside a replaceable Data holder; reset() swaps in a fresh
 * holder, so after each reset getBubbleInfo returns a new, empty JMBubbleInfo.
 */
package com.tellalor.sing.roomplugins.service

import com.tellalor.sing.roomplugins.bean.JMBubbleInfo
import com.tellalor.sing.roomplugins.session.IJMRoomPluginsSession

class JMRoomPluginsSession : IJMRoomPluginsSession {
    private lateinit var mData: Data

    override fun getBubbleInfo(): JMBubbleInfo =
        mData.mBubbleInfo

    inner class Data internal constructor() {
        internal var mBubbleInfo: JMBubbleInfo = JMBubbleInfo()
    }

    fun reset() {
        mData = Data()
    }

    init {
        reset()
    }
}
