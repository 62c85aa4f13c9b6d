// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): the configuration of an
// animation, read from the "vapc" box of its MP4 file (size, frame count, frame rate, mixed-in sources).
package com.tencent.qgame.animplayer

import com.tencent.qgame.animplayer.mix.Src

class AnimConfig {
    var width = 0
    var height = 0
    var totalFrames = 0
    var fps = 0
    val srcs = ArrayList<Src>()
}
