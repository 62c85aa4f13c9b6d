/*
 * Extends GradientDrawable so its fill, gradient and border colors come from ColorStateLists and
 * are resolved again whenever the drawable state changes. Each setter stores its lists and applies
 * them at once, and onStateChange reapplies them for the new state. onBoundsChange can round the
 * corners to half the shorter side. A solid color list takes precedence over a start/end gradient.
 */
package com.tellalor.sing.jdnuwa.view

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.min

class JMGradientButtonDrawable constructor(
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    @ColorInt colors: IntArray?
) :
    GradientDrawable(orientation, colors) {
    private var mIsRadiusAdjustBounds = false
    private var mBackgroundColorStateList: ColorStateList?
    private var mStartBackgroundColorStateList: ColorStateList?
    private var mCenterBackgroundColorStateList: ColorStateList?
    private var mEndBackgroundColorStateList: ColorStateList?
    private var mBorderWidth: Float
    private var mBorderColorStateList: ColorStateList?

    private fun setBackgroundColor() {
        if (mBackgroundColorStateList != null) {
            if (hasNativeStateListAPI()) {
                setColor(mBackgroundColorStateList)
            } else {
                setColor(getColorForState(mBackgroundColorStateList))
            }
        } else if (mStartBackgroundColorStateList != null && mEndBackgroundColorStateList != null) {
            val colors = IntArray(if (mCenterBackgroundColorStateList != null)  3 else  2)
            colors[0] = getColorForState(mStartBackgroundColorStateList)
            if (mCenterBackgroundColorStateList !=null) {
                colors[1] = getColorForState(mCenterBackgroundColorStateList)
                colors[2] = getColorForState(mEndBackgroundColorStateList)
            } else {
                colors[1] = getColorForState(mEndBackgroundColorStateList)
            }
            setColors(colors)
        }
    }

    private fun setBorderColor() {
        // A border needs both a color list and a positive width. The width is truncated, so 1.8
        // becomes 1 pixel.
        if (mBorderColorStateList != null && mBorderWidth > 0) {
            if (hasNativeStateListAPI()) {
                setStroke(mBorderWidth.toInt(), mBorderColorStateList)
            } else {
                setStroke(mBorderWidth.toInt(), getColorForState(mBorderColorStateList))
            }
        }
    }

    /**
     * Resolves a list against the current state set; a null list or a state with no match gives 0,
     * a fully transparent color.
     */
    private fun getColorForState(colorStateList: ColorStateList?): Int {
        return colorStateList?.getColorForState(state, 0) ?: 0
    }

    private fun hasNativeStateListAPI(): Boolean {
        return true
    }

    /**
     * For bounds of 200 × 60 the radius becomes min(100, 30) = 30, which gives fully rounded ends.
     */
    public override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (mIsRadiusAdjustBounds) {
            setCornerRadius(min(r.width() / 2.0f, r.height() / 2.0f))
        }
    }

    /**
     * Returns true whenever any color list is set, so the drawable redraws with colors for the new
     * state even if the superclass saw no change.
     */
    public override fun onStateChange(stateSet: IntArray): Boolean {
        var isRefresh = super.onStateChange(stateSet)
        if (mBorderColorStateList != null || mBackgroundColorStateList != null|| mStartBackgroundColorStateList!=null) {
            setBorderColor()
            setBackgroundColor()
            isRefresh = true
        }
        return isRefresh
    }

    internal fun setBackgroundColorStateList(backgroundColorStateList: ColorStateList?) {
        mBackgroundColorStateList = backgroundColorStateList
        setBackgroundColor()
    }

    internal fun setBorder(@FloatRange(from = 0.0, to = 1.7976931348623157E308) borderWidth: Float=0f, borderColorStateList: ColorStateList?) {
        mBorderWidth = borderWidth
        mBorderColorStateList = borderColorStateList
        setBorderColor()
    }

    internal fun setGradientBackgroundColorStateList(startBackgroundColorStateList: ColorStateList?,centerBackgroundColorStateList:ColorStateList?,endBackgroundColorStateList: ColorStateList?)  {
        mStartBackgroundColorStateList = startBackgroundColorStateList
        mCenterBackgroundColorStateList = centerBackgroundColorStateList
        mEndBackgroundColorStateList = endBackgroundColorStateList
        setBackgroundColor()
    }

    /**
     * With radiusAdjustBounds true the radii are not applied and onBoundsChange sets the corners,
     * so the change shows at the next bounds change.
     */
    internal fun setRadius(radiusAdjustBounds: Boolean=false,radii:FloatArray?) {
        mIsRadiusAdjustBounds = radiusAdjustBounds
        if (!radiusAdjustBounds) {
            setCornerRadii(radii)
        }
    }

    /**
     * Assigns the properties declared without initializers; Kotlin runs this after the superclass
     * constructor.
     */
    init {
        mStartBackgroundColorStateList = null
        mCenterBackgroundColorStateList = null
        mEndBackgroundColorStateList = null
        mBackgroundColorStateList = null
        mBorderWidth = 0.0f
        mBorderColorStateList = null
    }


}
