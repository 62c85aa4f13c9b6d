// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): an animation file held in memory.
package com.yy.yyeva.file

class EvaStreamContainerEva(private val bytes: ByteArray) : IEvaFileContainer {
    override fun readAll(): ByteArray = bytes
}
