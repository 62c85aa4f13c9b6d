// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): a source (image or text) that
// the app mixes into the animation, as listed in the file's configuration.
package com.tencent.qgame.animplayer.mix

class Src(val srcId: String, val srcType: String, val srcTag: String) {
    enum class LoadType {
        UNKNOWN,
        NET,
        LOCAL
    }
}
