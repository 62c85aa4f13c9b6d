/*
 * Input filter that caps an edit field's text by display width from StringWidthUtil rather than by
 * character count. Each insertion is either accepted whole or rejected whole.
 */
package com.tellalor.sing.app.widgets

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import app.log.Logger

import com.tellalor.sing.app.common.uitls.StringWidthUtil

class JMLengthFilter internal constructor(private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var returnSource: CharSequence?
        Logger.infoFormatted(
            "NameActivity",
            "%s, %d, %d, %s, %d, %d",
            source,
            start,
            end,
            dest,
            dstart,
            dend
        )
        returnSource = if (TextUtils.isEmpty(source)) {
            null
        } else {
            val destSource = dest.toString()
            var st = 0
            // Trims characters up to space from both ends of dest: the loop scans forward past
            // blanks, then switches to scanning back from the end; all-blank text gives an empty
            // string.
            var en = destSource.length - 1

            var backData = false
            while (st <= en) {
                val c = destSource[if (backData) en else st]
                val isBlank = c <= ' '
                if (backData) {
                    if (!isBlank) {
                        break
                    }
                    --en
                } else if (isBlank) {
                    ++st
                } else {
                    backData = true
                }
            }
            val destSourceReal = destSource.subSequence(st, en + 1).toString()

            var finalLength: Float
            val sourceFit = source.subSequence(start, end).toString()
            // Room left is max minus the trimmed text's width, less the width of the range being
            // replaced. For example, max 10, trimmed width 8 and nothing replaced leaves 2.
            finalLength = max - (StringWidthUtil.getDisplayWidth(destSourceReal) - StringWidthUtil.getDisplayWidth(dest.subSequence(dstart, dend).toString()))
            if (finalLength <= 0) {
                ""
            } else {
                // In that example an insertion of width 3 is rejected entirely rather than cut to
                // fit, while width 2 or less is kept.
                if (finalLength >= StringWidthUtil.getDisplayWidth(sourceFit)) {
                    null
                } else {
                    ""
                }
            }
        }
        return returnSource
    }
}
