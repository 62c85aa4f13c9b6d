// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): how the video fits its view.
package com.tencent.qgame.animplayer.util

enum class ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
