// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): an animation file held in memory.
package com.tencent.qgame.animplayer.file

class StreamContainer(private val bytes: ByteArray) : IFileContainer {
    override fun readAll(): ByteArray = bytes
}
