// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): the bytes of an animation file.
package com.yy.yyeva.file

interface IEvaFileContainer {
    fun readAll(): ByteArray
}
