/*
 * Small view helpers: visibility setters, size setters with or without an aspect ratio, margins,
 * dp conversion, a scale pulse, and bitmap to JPEG bytes. The size helpers edit the view's current
 * layoutParams and assign them back, which is what makes the view relayout. They need the view to
 * already have layout params.
 */
package com.tellalor.sing.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import java.io.ByteArrayOutputStream
import java.io.IOException

object ViewUtils {
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap?): ByteArray? {
        var output: ByteArrayOutputStream? = null
        // Returns null for a null bitmap or a failed write; otherwise returns full-quality JPEG
        // bytes.
        return if (bmp != null) {
            try {

                output = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.flush()
                output.close()
                output.toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            null
        }
    }

    fun dp2px(dipValue: Float): Float {
        // Uses the system display metrics, so no Context is needed.
        val scale = Resources.getSystem().displayMetrics

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, scale)
    }

    /**
     * Returns true in both branches; visibility is written only when it differs.
     */
    fun gone(v: View): Boolean {
        if (v.visibility == View.GONE)
            return true
        v.visibility = View.GONE
        return true
    }

    /**
     * 根据高度按照比例设置宽度
     */
    fun heightFixed(v: View?, mH: Int, Width: Int, Height: Int) {
        if (v == null) return
        // Integer math truncates: mH 300 with a 16:9 ratio gives 300*16/9 = 533; a Height of 0
        // throws.
        var mW = mH * Width / Height
        var layoutParams = v.layoutParams
        layoutParams.height = mH
        layoutParams.width = mW
        v.layoutParams = layoutParams
    }

    /**
     * Same as gone, but INVISIBLE keeps the view's space in the layout.
     */
    fun hidden(v: View): Boolean {
        if (v.visibility == View.INVISIBLE)
            return true
        v.visibility = View.INVISIBLE
        return true
    }

    /**
     * 常规动画，主要表现在缩放
     */
    fun normalAnimator(view: View?) {
        // Both axes grow to 1.2 and return to 1.0 together within one second.
        val animator1: ObjectAnimator? = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val animator2: ObjectAnimator? = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.setDuration(1000)
        animatorSet.playTogether(animator1, animator2)
        animatorSet.interpolator = ElasticInterpolator(0.4f)
        animatorSet.start()

    }

    fun setMargins(v: View?, l: Int, t: Int, r: Int, b: Int) {
        if (v == null) return
        // Other param types get no margins, and nothing signals it.
        if (v.layoutParams is MarginLayoutParams) {
            val p = v.layoutParams as MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * Always returns true, like gone and hidden.
     */
    fun show(v: View): Boolean {
        if (v.visibility == View.VISIBLE)
            return true
        v.visibility = View.VISIBLE
        return true
    }

    /**
     * 根据宽度按照比例设置高
     */
    fun widthFixed(v: View?, mW: Int, Width: Int, Height: Int) {
        if (v == null) return
        // mW 400 with a 4:3 ratio gives 400*3/4 = 300; a Width of 0 throws.
        var mH = mW * Height / Width
        var layoutParams = v.layoutParams
        layoutParams.width = mW
        layoutParams.height = mH
        v.layoutParams = layoutParams

    }


    /**
     * Changes only the height and keeps the current width.
     */
    fun heightFixed(v: View?, mH: Int) {
        if (v == null) return
        var layoutParams = v.layoutParams
        layoutParams.height = mH
        v.layoutParams = layoutParams

    }
    /**
     * 设置宽度
     */
    fun widthFixed(v: View?, mW: Int) {
        if (v == null) return
        var layoutParams = v.layoutParams
        layoutParams.width = mW
        v.layoutParams = layoutParams
    }
    /**
     * 设置宽度和高度
     */
    fun widthFixed(v: View?, mW: Int, mH: Int) {
        // Sets both sizes directly, with no ratio.
        if (v == null) return
        var layoutParams = v.layoutParams
        layoutParams.width = mW
        layoutParams.height = mH
        v.layoutParams = layoutParams
    }

}
