/*
 * Extends GradientDrawable with state-aware solid, gradient and border colors and an optional pill
 * shape. The owning view pushes color lists, border and radii through the internal setters, and
 * each setter stores its input and reapplies it at once. onStateChange reapplies the same values
 * whenever the view's state changes. onBoundsChange recomputes the radius when bound-adjusting is
 * on. Solid and gradient fills are exclusive, because setting one clears the other's fields.
 */
package com.tellalor.sing.app.widgets.button

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

class JMGradientButtonDrawable(
    orientation: Orientation = Orientation.LEFT_RIGHT,
    @ColorInt colors: IntArray?
) : GradientDrawable(orientation, colors) {
    /**
     * When true, the corner radius follows the bounds and radii passed to setRadius are not
     * applied.
     */
    private var mIsRadiusAdjustBounds = false
    private var mStartBackgroundColorStateList: ColorStateList? = null
    private var mCenterBackgroundColorStateList: ColorStateList? = null
    private var mEndBackgroundColorStateList: ColorStateList? = null
    private var mBorderColorStateList: ColorStateList? = null
    private var mBackgroundColorStateList: ColorStateList? = null
    private var mBorderWidth = 0f
    /**
     * Resolves a list against the drawable's current state with 0 as fallback, so a null list or
     * an unmatched state yields transparent.
     */
    private fun getColorForState(colorStateList: ColorStateList?): Int {
        return colorStateList?.getColorForState(state, 0) ?: 0
    }

    private fun hasNativeStateListAPI(): Boolean {
        // Always true, so the solid fill and the stroke receive the whole ColorStateList and
        // GradientDrawable resolves states itself; only gradient stops are resolved here.
        return true
    }

    private fun setBackgroundColor() {
        if (mBackgroundColorStateList != null) {
            if (hasNativeStateListAPI()) {
                color = mBackgroundColorStateList
            } else {
                setColor(getColorForState(mBackgroundColorStateList))
            }
        } else {
            // Gradient stops are plain colors, so they are recomputed for the current state on
            // each call. With no solid list and a missing start or end, the fill is left as it
            // was.
            if (mStartBackgroundColorStateList != null && mEndBackgroundColorStateList != null) {
                val colors: IntArray
                if (mCenterBackgroundColorStateList != null) {
                    colors = IntArray(3)
                    colors[0] = getColorForState(mStartBackgroundColorStateList)
                    colors[1] = getColorForState(mCenterBackgroundColorStateList)
                    colors[2] = getColorForState(mEndBackgroundColorStateList)
                } else {
                    colors = IntArray(2)
                    colors[0] = getColorForState(mStartBackgroundColorStateList)
                    colors[1] = getColorForState(mEndBackgroundColorStateList)
                }
                this.colors = colors
            }
        }
    }

    private fun setBorderColor() {
        // No stroke is set unless there is both a color list and a positive width. The width is
        // truncated to whole pixels, so 1.5 gives 1.
        if (mBorderColorStateList != null && mBorderWidth > 0) {
            if (hasNativeStateListAPI()) {
                setStroke(mBorderWidth.toInt(), mBorderColorStateList)
            } else {
                setStroke(
                    mBorderWidth.toInt(), getColorForState(
                        mBorderColorStateList
                    )
                )
            }
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (mIsRadiusAdjustBounds) {
            // Half of the shorter side gives fully rounded ends; for example, 200x60 bounds give
            // radius 30.
            cornerRadius = Math.min(bounds.width() / 2f, bounds.height() / 2f)
        }
    }

    public override fun onStateChange(stateSet: IntArray): Boolean {
        var ret = super.onStateChange(stateSet)
        // For the gradient case only the start list is checked. Returning true reports a visual
        // change so the drawable is redrawn.
        if (mBorderColorStateList != null || mBackgroundColorStateList != null || mStartBackgroundColorStateList != null) {
            setBorderColor()
            setBackgroundColor()
            ret = true
        }
        return ret
    }

    internal fun setBackgroundColorStateList(backgroundColorStateList: ColorStateList?) {
        mBackgroundColorStateList = backgroundColorStateList
        mStartBackgroundColorStateList = null
        mCenterBackgroundColorStateList = null
        mEndBackgroundColorStateList = null
        setBackgroundColor()
    }

    internal fun setBorder(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) width: Float = 0f,
        borderColorStateList: ColorStateList?
    ) {
        mBorderWidth = width
        mBorderColorStateList = borderColorStateList
        setBorderColor()
    }

    internal fun setGradientBackgroundColorStateList(
        startBackgroundColorStateList: ColorStateList?,
        centerBackgroundColorStateList: ColorStateList?,
        endBackgroundColorStateList: ColorStateList?
    ) {
        mBackgroundColorStateList = null
        mStartBackgroundColorStateList = startBackgroundColorStateList
        mCenterBackgroundColorStateList = centerBackgroundColorStateList
        mEndBackgroundColorStateList = endBackgroundColorStateList
        setBackgroundColor()
    }

    /**
     * When isAdjustBounds is true, radii is not applied here and the rounding comes from
     * onBoundsChange instead.
     */
    internal fun setRadius(isAdjustBounds: Boolean = false, radii: FloatArray?) {
        mIsRadiusAdjustBounds = isAdjustBounds
        if (!mIsRadiusAdjustBounds) {
            setCornerRadii(radii)
        }
    }
}
