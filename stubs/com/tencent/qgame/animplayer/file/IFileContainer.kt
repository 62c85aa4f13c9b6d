// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): the bytes of an animation file.
package com.tencent.qgame.animplayer.file

interface IFileContainer {
    fun readAll(): ByteArray
}
