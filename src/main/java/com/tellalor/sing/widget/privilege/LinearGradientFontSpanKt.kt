/*
 * Helpers that colour a TextView's text. With one color the text is tinted plainly; with two or
 * more colors the text gets a LinearGradientFontSpan that runs horizontally from 0 to the measured
 * text width. The text is optionally cut to maxLength characters with ".." appended first.
 * getContentWidth measures styled text through Layout so that spans count, and measures plain text
 * with the view's paint.
 */
@file:JvmName("LinearGradientFontSpanKt")

package com.tellalor.sing.widget.privilege

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import kotlin.math.ceil

fun TextView.getContentWidth(text: CharSequence): Int {
    return if (text is Spanned) {
        // Layout.getDesiredWidth includes span widths such as a ReplacementSpan's getSize. The
        // result is rounded up, so 52.1 becomes 53.
        ceil(Layout.getDesiredWidth(text, paint).toDouble()).toInt()
    } else {
        ceil(paint.measureText(text, 0, text.length).toDouble()).toInt()
    }
}

// The same, called with the text view as argument.
@JvmName("setColorfulNameOf")
fun setColorfulName(view: TextView, colors: IntArray, content: String, maxLength: Int = -1) =
    view.setColorfulName(colors, content, maxLength)

fun TextView.setColorfulName(colors: IntArray, content: String, maxLength: Int = -1) {
    // For example, maxLength 5 turns "abcdefgh" into "abcde..". Any maxLength of zero or less
    // keeps the full text.
    val content = if (maxLength > 0 && content.length > maxLength) content.substring(0, maxLength) + ".." else content
    when (colors.size) {
        0 -> {
            // With no colors, the view's text and color are left unchanged.
            return
        }
        1 -> {
            setTextColor(colors[0])
            text = content
        }
        2 -> {
            val startColor = colors[0]
            val endColor = colors[1]
            val linearGradientFontSpan = LinearGradientFontSpan(
                startColor, endColor,
                0f, 0f, getContentWidth(content).toFloat(), 0f
            )
            val colorfulNick = SpannableString(content)
            colorfulNick.setSpan(linearGradientFontSpan, 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = colorfulNick
        }
        else -> {
            val linearGradientFontSpan = LinearGradientFontSpan(
                colors,
                0f, 0f, getContentWidth(content).toFloat(), 0f
            )
            val colorfulNick = SpannableString(content)
            colorfulNick.setSpan(linearGradientFontSpan, 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = colorfulNick
        }
    }
}
