// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): what an AnimView reports.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

interface IAnimListener {
    /** Returns false to stop before playing. */
    fun onVideoConfigReady(config: AnimConfig): Boolean = true
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
