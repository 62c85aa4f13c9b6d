/*
 * Builds styled CharSequences for rich text: colored, sized or bold strings, whole-string click
 * handlers, fixed-width gaps, and image spans that sit vertically centered on the text line. Each
 * helper wraps the input in a SpannableString and attaches spans over its full length, and concat
 * joins the pieces into one Editable that keeps their spans. The image spans implement
 * UpdateImageSpan, which returns a new span with scaled drawable bounds. getScaleText uses it so
 * that VerticalImageSpan drawables grow or shrink along with the text's RelativeSizeSpan.
 */
package com.tellalor.sing.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.View
import com.dalsarel.core.SysEnv
import app.log.Logger

class SpanUtils {
    val tag: String = SpanUtils::class.java.simpleName

    companion object {
        /**
         * Shared instance; the helpers read no per-call state from the object, so callers can
         * reuse it.
         */
        val instance = SpanUtils()
    }

    /**
     * Needs at least one argument, because charSequences[0] is read unconditionally; a null first
     * element becomes an empty start, and later nulls are skipped, so concat(a, null, b) yields a
     * followed by b with their spans kept.
     */
    fun concat(vararg charSequences: CharSequence?): CharSequence {
        val editable =
                Editable.Factory.getInstance().newEditable(if (charSequences[0] != null) charSequences[0] else "")
        // With a single argument the range 1..0 is empty and only the first element is returned.
        for (i in (1..(charSequences.size - 1)).filter { charSequences[it] != null }) {
            editable.append(charSequences[i])
        }
        return editable
    }

    /**
     * 获取字色颜色的字符串
     */
    fun getColorString(string: String, color: Int): SpannableString {
        val spannableString = SpannableString(string)
        val colorSpan = ForegroundColorSpan(color)
        // The span covers the whole string; with INCLUSIVE_EXCLUSIVE, text later inserted at its
        // start takes the color, while text inserted at its end does not.
        spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * @param color 文字颜色
     */
    fun getFontString(string: String,
                      textSize: Int, isVerticalCenter: Boolean, color: Int): CharSequence {
        val ss = SpannableString(string)
        val foregroundColorSpan = ForegroundColorSpan(color)
        val textCustomSpan = AbsoluteSizeSpan(textSize)
        // The centering span measures and draws the text at textSize itself, so the
        // AbsoluteSizeSpan is only needed in the other branch.
        if (isVerticalCenter) {
            ss.setSpan(CustomVerticalCenterSpan(textSize, color), 0,
                    ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss.setSpan(textCustomSpan, 0,
                    ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ss.setSpan(foregroundColorSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    class CustomVerticalCenterSpan(private val fontSizeSp: Int, private val color: Int) : ReplacementSpan() {
        /**
         * Width comes from the text measured with the custom size; fm is left untouched, so line
         * height still follows the surrounding paint.
         */
        override fun getSize(paint: Paint, text: CharSequence,
                             start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val m = text.subSequence(start, end)
            paint.color = color
            val textPaint = getCustomTextPaint(paint)
            return textPaint.measureText(m.toString()).toInt()
        }

        private fun getCustomTextPaint(paint: Paint): TextPaint {
            val sizePaint = TextPaint(paint)
            // The value is used directly as the paint's pixel text size.
            sizePaint.textSize = fontSizeSp.toFloat()
            sizePaint.color = color
            return sizePaint
        }

        override fun draw(canvas: Canvas, text: CharSequence,
                          start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val m = text.subSequence(start, end)
            paint.color = color
            val textPaint = getCustomTextPaint(paint)
            val fm = textPaint.fontMetricsInt

            // Moves the text's visual center onto the line's center: e.g. top=0, bottom=60,
            // baseline y=45, ascent=-20, descent=6 gives (−20+90+6)/2 − 30 = 8, so the baseline
            // drawn at 37 puts the text's middle at 30.
            val transY = (fm.ascent + y + y + fm.descent) / 2 - (bottom + top) / 2 //计算y方向的位移

            canvas.drawText(m.toString(), x, (y - transY).toFloat(), textPaint)
        }
    }

    /**
     * @param textSize 文字尺寸（px）
     * @param color    文字颜色
     */
    fun getFontString(string: String, textSize: Int, color: Int): CharSequence {
        val ss = SpannableString(string)
        // AbsoluteSizeSpan(int) takes pixels, matching the documented unit of textSize.
        ss.setSpan(AbsoluteSizeSpan(textSize), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(color), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * @param textSize 文字尺寸（px）
     * @param color    文字颜色
     */
    fun getFontString(string: String, textSize: Int, color: Int, bold: Boolean): CharSequence {
        // When bold is false, the spans are identical to those from the three-argument overload.
        if (!bold) {
            return getFontString(string, textSize, color)
        }
        val textStyleSpan = StyleSpan(Typeface.BOLD)
        val ss = SpannableString(string)
        ss.setSpan(AbsoluteSizeSpan(textSize), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(color), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(textStyleSpan, 0, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }


    /**
     * 按比例缩放文字，其中的 VerticalImageSpan 一并缩放
     */
    fun getScaleText(scale: Float, text: CharSequence): CharSequence {
        // The copy keeps the spans of text; spans are collected into an array first, so replacing
        // them inside the loop does not disturb the iteration.
        val ss = SpannableString(text)
        val spans = ss.getSpans(0, ss.length, ImageSpan::class.java)
        for (span in spans) {
            val start = ss.getSpanStart(span)
            val end = ss.getSpanEnd(span)
            // Only VerticalImageSpan is rescaled; any other ImageSpan, including the other
            // UpdateImageSpan classes here, keeps its size.
            if (span is VerticalImageSpan) {
                val newSpan = span.update(scale)
                ss.removeSpan(span)
                ss.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The text is scaled by the same factor: with scale 1.5, 20px text becomes 30px and a
        // 40x40 VerticalImageSpan becomes 60x60.
        ss.setSpan(RelativeSizeSpan(scale), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }


    fun getNewDrawable(drawable: Drawable): Drawable {
        // Requires a drawable with a constant state, since it is dereferenced with !!; newDrawable
        // builds a separate instance, and mutate stops later state changes on the copy from
        // reaching other drawables that share that state.
        return drawable.constantState!!.newDrawable().mutate()
    }


    /**
     * 富文本中使用空格
     *
     * @param space 空格间距
     */
    fun getSpace(space: Int): SpannableString {
        val spannableString = SpannableString("")
        spannableString.setSpan(SpaceSpan(space), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 设置点击事件
     */
    fun makeClick(spannableString: SpannableString, callback: (() -> Unit)): SpannableString {
        // The click area covers the whole string; onClick fires only when the TextView's movement
        // method, for example LinkMovementMethod, dispatches touches to ClickableSpan.
        if (spannableString is Spannable) {
            (spannableString as Spannable).setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback.invoke()
                }
                
                // Left empty so that the clickable text keeps its existing color and gets no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    // 不改变文字样式
                }
            }, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Replaces its characters with an empty gap that is `space` pixels wide; draw paints nothing.
     */
    class SpaceSpan(internal var space: Int) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return space
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

        }
    }

    /**
     * An ImageSpan whose drawable is centered on the line and followed by `space` pixels of blank
     * width.
     */
    class VerticalImageSpan : ImageSpan, UpdateImageSpan {
        internal var scale: Float = 0.toFloat()
        var space: Int = 0
            internal set
        internal var drawable: Drawable? = null

        constructor(drawable: Drawable, space: Int, scale: Float) : super(drawable) {
            this.scale = scale
            this.space = space
            this.drawable = drawable
        }
    
        constructor(drawable: Drawable, space: Int) : this(drawable, space, 1.0f)
    
        /**
         * The drawable field is cleared, while super still holds the drawable for measuring and
         * drawing; update needs that field, so it works only for spans built with the two- or
         * three-argument constructors.
         */
        constructor(drawable: Drawable) : this(drawable, 0, 1.0f) {
            this.drawable = null
        }

        override fun draw(canvas: Canvas, text: CharSequence,
                          start: Int, end: Int,
                          x: Float, top: Int, y: Int, bottom: Int,
                          paint: Paint) {
            val b = getDrawable()
            canvas.save()
            // Centers the drawable in the line box: top=0, bottom=60 and a drawable bottom of 40
            // give (60−40)/2 + 0 = 10, so the drawable covers 10..50.
            val transY = (bottom - top - b.bounds.bottom) / 2 + top //计算y方向的位移
            Logger.debug("transY", "draw:transy=== $transY")
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        override fun getSize(paint: Paint, text: CharSequence,
                             start: Int, end: Int,
                             fontMetricsInt: Paint.FontMetricsInt?): Int {
            val drawable = getDrawable()
            val rect = drawable.bounds
            // When metrics are requested, the line is made as tall as the drawable and raised by a
            // quarter of the font height: a 40px drawable with a font top of −30 and bottom of 8
            // gives centerY 9, ascent −29 and descent 11.
            fontMetricsInt?.run {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val halfDrHeight = (rect.bottom - rect.top) / 2

                val centerY = fontHeight / 4
                val descentY = halfDrHeight - centerY
                val ascentY = halfDrHeight + centerY
                ascent = -ascentY; top = ascent
                bottom = descentY; descent = bottom
                Logger.debug("transY", "draw:top=== " + descentY + "///bottom==" + ascentY)
            }
            // Advance is the right bound plus the gap, which equals the drawable width when its
            // bounds start at left 0.
            return rect.right + space
        }

        /**
         * The parameter is the scale factor: bounds 0,0,40,40 with 1.5 become 0,0,60,60 on a fresh
         * drawable copy, and the original span is left unchanged.
         */
        override fun update(level: Float): ImageSpan {
            val bounds = drawable!!.bounds
            val newDrawable = SpanUtils().getNewDrawable(this.drawable!!)
            newDrawable.setBounds(bounds.left, bounds.top, (bounds.right * level).toInt(), (bounds.bottom * level).toInt())
            return VerticalImageSpan(newDrawable, space, level)
        }
    }

    /**
     * Implementations return a new span for the given scale instead of modifying themselves.
     */
    interface UpdateImageSpan {
        fun update(scale: Float): ImageSpan
    }

    /**
     * Draws a centered drawable like VerticalImageSpan and then paints a level number over it, in
     * `color`.
     */
    class TextLevelVerticalImageSpan : ImageSpan, UpdateImageSpan {
        var scale: Float = 0.toFloat()
        var space: Int = 0
        var mDrawable: Drawable? = null
        var color: Int = 0
        var level: Int = 0

        constructor(drawable: Drawable, space: Int, color: Int, level: Int, scale: Float) : super(drawable) {
            this.mDrawable = drawable
            this.color = color
            this.space = space
            this.level = level
            this.scale = scale
        }
    
        constructor(drawable: Drawable) : this(drawable, 0, 0, 0, 1.0f) {
            this.mDrawable = null
        }

        override fun draw(canvas: Canvas, text: CharSequence,
                          start: Int, end: Int,
                          x: Float, top: Int, y: Int, bottom: Int,
                          paint: Paint) {
            // This is ImageSpan's drawable from the constructor; mDrawable is not read during
            // drawing.
            val b = drawable
            canvas.save()
            val transY = (bottom - top - b.bounds.bottom) / 2 + top //计算y方向的位移
            Logger.debug("transY", "draw:transy=== $transY")
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            //绘制等级数字
            val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
            paint1.color = color
            paint1.strokeWidth = 25f
            paint1.isAntiAlias = false

            // ruler is the value SysEnv.dip2px returns for 1; every text size and offset below is
            // a multiple of it.
            val ruler = SysEnv.dip2px(1).toFloat() //一个标准尺

            // Coordinates are relative to the drawable's top-left after the translate; numbers
            // above 99 get a smaller size and start further left than padded two-digit ones, and 7
            // is drawn as "07".
            if (level > 99) { //三位数时字号更小
                paint1.textSize = 8 * ruler
                canvas.drawText(level.toString(), 10 * ruler, (b.bounds.bottom - 3 * ruler).toFloat(), paint1)
            } else {  //不足两位时补零
                paint1.textSize = 10 * ruler
                val str = String.format("%02d", level)
                canvas.drawText(str, 12 * ruler, (b.bounds.bottom - 2 * ruler).toFloat(), paint1)
            }

            canvas.restore()
        }

        override fun getSize(paint: Paint, text: CharSequence,
                             start: Int, end: Int,
                             fontMetricsInt: Paint.FontMetricsInt?): Int {
            // Size and line metrics follow the same quarter-font-height rule as
            // VerticalImageSpan.getSize.
            val drawable = drawable
            val rect = drawable.bounds
            fontMetricsInt?.run {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val halfDrHeight = (rect.bottom - rect.top) / 2

                val centerY = fontHeight / 4
                val descentY = halfDrHeight - centerY
                val ascentY = halfDrHeight + centerY
                ascent = -ascentY; top = ascent
                bottom = descentY; descent = bottom
                Logger.debug("transY", "draw:top=== " + descentY + "///bottom==" + ascentY)
            }
            return rect.right + space
        }

        /**
         * The parameter named level is the scale factor; the displayed number is kept from
         * this.level, so the copy shows the same level with drawable bounds scaled by the factor.
         */
        override fun update(level: Float): ImageSpan {
            val bounds = drawable.bounds
            val newDrawable = getNewDrawable(drawable)
            newDrawable.setBounds(bounds.left, bounds.top, (bounds.right * level).toInt(), (bounds.bottom * level).toInt())
            return TextLevelVerticalImageSpan(newDrawable, space, color, this.level, level)
        }

        /**
         * Copies the drawable in the same way as SpanUtils.getNewDrawable, so the scaled bounds
         * land on a separate instance.
         */
        fun getNewDrawable(drawable: Drawable): Drawable {
            val mDrawable = drawable.constantState!!.newDrawable()
            return mDrawable.mutate()
        }
    }

    //竖直居中的imageSpan
    class TextVerticalImageSpan(var bitmapDrawable1: Drawable,
                                var bitmapDrawable2: Drawable,
                                var space: Int,
                                var scale: Float)
        : ImageSpan(bitmapDrawable1), UpdateImageSpan {

            /**
             * Both drawables are drawn from the same translated origin, with the second painted
             * over the first.
             */
            override fun draw(canvas: Canvas, text: CharSequence,
                              start: Int, end: Int,
                              x: Float, top: Int, y: Int, bottom: Int,
                              paint: Paint) {
                val b = bitmapDrawable1
                canvas.save()
                // The content height is dip2px(18 * scale.toInt()); the scale is truncated first,
                // so a scale of 1.5 uses dip2px(18).
                val transy = ((bottom - top - SysEnv.dip2px(18 * scale.toInt())) / 2 + top).toFloat() //计算y方向的位移 （总高度-内容高度）/ 2
                Logger.debug("transY", "draw:transy=== " + transy)
                canvas.translate(x, transy)
                b.draw(canvas)
                bitmapDrawable2.draw(canvas)
                canvas.restore()
            }

            override fun getSize(paint: Paint, text: CharSequence,
                                 start: Int, end: Int,
                                 fontMetricsInt: Paint.FontMetricsInt?): Int {
                // The drawable here is bitmapDrawable1, so only the first drawable determines
                // width and line metrics.
                val drawable = drawable
                val rect = drawable.bounds
                fontMetricsInt?.run {
                    val fmPaint = paint.fontMetricsInt
                    val fontHeight = fmPaint.bottom - fmPaint.top
                    val halfDrHeight = (rect.bottom - rect.top) / 2

                    val centerY = fontHeight / 4
                    val descentY = halfDrHeight - centerY
                    val ascentY = halfDrHeight + centerY
                    ascent = -ascentY; top = ascent
                    bottom = descentY; descent = bottom
                    Logger.debug("transY", "draw:top=== " + descentY + "///bottom==" + ascentY)
                }
                return rect.right + space
            }

            /**
             * Both drawables get their right and bottom bounds multiplied by the same factor, and
             * the new span records that factor as its scale.
             */
            override fun update(scale: Float): ImageSpan {
                val bitmapDrawable = bitmapDrawable1
                val bitmapDrawable1Bounds = bitmapDrawable.bounds
                val bitmapDrawable2Bounds = bitmapDrawable2.bounds
                val newDrawable1 = getNewDrawable(this.bitmapDrawable1)
                val newDrawable2 = getNewDrawable(this.bitmapDrawable2)
                newDrawable1.setBounds(bitmapDrawable1Bounds.left, bitmapDrawable1Bounds.top,
                        (bitmapDrawable1Bounds.right * scale).toInt(),
                        (bitmapDrawable1Bounds.bottom * scale).toInt())
                newDrawable2.setBounds(bitmapDrawable2Bounds.left, bitmapDrawable2Bounds.top,
                        (bitmapDrawable2Bounds.right * scale).toInt(),
                        (bitmapDrawable2Bounds.bottom * scale).toInt())
                return TextVerticalImageSpan(newDrawable1, newDrawable2, space, scale)
            }

            fun getNewDrawable(drawable: Drawable): Drawable {
                val mDrawable = drawable.constantState!!.newDrawable()
                return mDrawable.mutate()
            }

        }
}
