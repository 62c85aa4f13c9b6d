// Stand-in for YYEVA (com.github.yylive.YYEVA-Android, JitPack only): the configuration of an animation.
// The stand-in reads none from the file (it decodes no video), so it only knows the file's size.
package com.yy.yyeva

class EvaAnimConfig(val fileSize: Int)
