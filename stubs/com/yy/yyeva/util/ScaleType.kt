// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): how the video fits its view.
package com.yy.yyeva.util

enum class ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
