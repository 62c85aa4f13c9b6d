// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): what an EvaAnimViewV3 reports.
package com.yy.yyeva.inter

import com.yy.yyeva.EvaAnimConfig

interface IEvaAnimListener {
    /** Returns false to stop before playing. */
    fun onVideoConfigReady(config: EvaAnimConfig): Boolean = true
    fun onVideoStart()
    fun onVideoRestart() {}
    fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
