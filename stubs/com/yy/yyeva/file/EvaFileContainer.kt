// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): an animation file on disk.
package com.yy.yyeva.file

import java.io.File

class EvaFileContainer(private val file: File) : IEvaFileContainer {
    override fun readAll(): ByteArray = file.readBytes()
}
