// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): a source handed to the app's
// IFetchResource to fill in.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(src: Src) {
    val id = src.srcId
    val type = src.srcType
    val tag = src.srcTag
    var loadType = Src.LoadType.UNKNOWN
    var bitmap: Bitmap? = null
    var text: String? = null
}
