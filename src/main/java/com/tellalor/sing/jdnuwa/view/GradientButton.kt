/*
 * Builds a button whose background is a JMGradientButtonDrawable set up from XML attributes or
 * from the public setters. The constructor reads corner, border, color, gradient, orientation and
 * alpha attributes and stores corner sizes in the shared radii array. It then wraps the drawable
 * in a StateListDrawable and installs that as the background. Every later setter forwards to the
 * same drawable and does nothing while mBackgroundDrawable is null. That is the case when the XML
 * gives no positive border width, no solid color and not both gradient ends.
 */
package com.tellalor.sing.jdnuwa.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatButton
import com.dravivo.common.R

class GradientButton constructor(
    context: Context,
    attrs:AttributeSet? =null
):AppCompatButton(
    context,attrs,android.R.attr.borderlessButtonStyle
) {
    /**
     * Eight values in GradientDrawable corner order: x and y pairs for top-left, top-right,
     * bottom-right and bottom-left. All start at 0, so a corner that is never set stays square.
     */
    private val radii: FloatArray by lazy {
        FloatArray(8)
    }
    private var mBackgroundDrawable: JMGradientButtonDrawable?=null

    init {
        val states = StateListDrawable()
        // With XML, a drawable is created only when something visible is requested; otherwise the
        // borderless style's own background is kept.
        if (attrs !=null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.GradientButton)
            val borderColorStateList = a.getColorStateList(R.styleable.GradientButton_border_color)
            val borderWidth = a.getDimension(R.styleable.GradientButton_border_width, 0F)
            val isRadiusAdjustBounds = a.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false)
            //xml 中设置了corner参数
            val radius = a.getDimension(R.styleable.GradientButton_all_radius, 0f)
            val topLeftRadius = a.getDimension(R.styleable.GradientButton_top_left_radius, 0f)
            val topRightRadius = a.getDimension(R.styleable.GradientButton_top_right_radius, 0f)
            val bottomLeftRadius = a.getDimension(R.styleable.GradientButton_bottom_left_radius, 0f)
            val bottomRightRadius = a.getDimension(R.styleable.GradientButton_bottom_right_radius, 0f)
            val backgroundColorStateList = a.getColorStateList(R.styleable.GradientButton_background_color)
            // 6 has no case in getOrientation, so the default falls through to LEFT_RIGHT.
            val orientation = a.getInt(R.styleable.GradientButton_orientation, 6)
            val startBackgroundColorStateList =  a.getColorStateList(R.styleable.GradientButton_start_background_color)
            val centerBackgroundColorStateList = a.getColorStateList(R.styleable.GradientButton_center_background_color)
            val endBackgroundColorStateList = a.getColorStateList(R.styleable.GradientButton_end_background_color)
            // Base values of 1 map a fraction such as 50% to 0.5. A missing value gives 0, which
            // setBackgroundAlpha turns into full opacity.
            val backgroundAlpha = a.getFraction(R.styleable.GradientButton_background_alpha, 1, 1, 0f)
            if (borderWidth>0||backgroundColorStateList!=null|| (startBackgroundColorStateList!=null&& endBackgroundColorStateList!=null)) {
                // These run while mBackgroundDrawable is still null, so they only fill radii; the
                // drawable receives the array at the setRadius call below. all_radius is applied
                // last and, when positive, overwrites all four corners.
                setTopLeftRadius(topLeftRadius)
                setTopRightRadius(topRightRadius)
                setBottomLeftRadius(bottomLeftRadius)
                setBottomRightRadius(bottomRightRadius)
                setRadius(radius)
                mBackgroundDrawable = createBackgroundDrawable(getOrientation(orientation))
                setBorder(borderWidth, borderColorStateList)
                setBackgroundColorStateList(backgroundColorStateList)
                setGradientBackgroundColorStateList(startBackgroundColorStateList,centerBackgroundColorStateList,endBackgroundColorStateList)
                setBackgroundAlpha(backgroundAlpha)
                // With isRadiusAdjustBounds true the radii are ignored and the drawable sizes its
                // corners from its bounds instead.
                mBackgroundDrawable!!.setRadius(isRadiusAdjustBounds,radii)
                // The drawable's own state set is the key; for a new drawable this is the empty
                // wildcard set, which matches every view state.
                states.addState(mBackgroundDrawable!!.state,mBackgroundDrawable)
                setGradientDrawable(states)
            }
            a.recycle()
        } else {
            // Without attributes, a LEFT_RIGHT drawable with no colors is installed so the setters
            // have a target.
            mBackgroundDrawable =
                createBackgroundDrawable(getOrientation(6))
            states.addState(mBackgroundDrawable!!.state, mBackgroundDrawable)
            setGradientDrawable(states)
        }
        // Clears the button style's default padding and minimum size so the view is sized by its
        // content.
        setPadding(0, 0, 0, 0)
        setMinWidth(0)
        setMinHeight(0)
    }

    /**
     * Maps XML enum values to orientations. Example: 0 gives TOP_BOTTOM, while 6 or any unlisted
     * value such as 9 gives LEFT_RIGHT.
     */
    private fun getOrientation(orientation: Int): GradientDrawable.Orientation =  when (orientation) {
        0 -> GradientDrawable.Orientation.TOP_BOTTOM
        1 -> GradientDrawable.Orientation.TR_BL
        2 -> GradientDrawable.Orientation.RIGHT_LEFT
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.BOTTOM_TOP
        5 -> GradientDrawable.Orientation.BL_TR
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }


    /**
     * Values of zero or less are ignored, so this cannot reset a corner to square.
     */
    fun setBottomLeftRadius(@FloatRange(from = 0.0, to = 1.7976931348623157E308) bottomLeftRadius: Float) {
        if (bottomLeftRadius > 0) {
            radii[6] = bottomLeftRadius
            radii[7] = bottomLeftRadius
            if (mBackgroundDrawable != null) {
                mBackgroundDrawable!!.setRadius(false,radii)
            }
        }
    }

    fun setBottomRightRadius(@FloatRange(from = 0.0, to = 1.7976931348623157E308) bottomRightRadius: Float) {
        if (bottomRightRadius > 0) {
            radii[4] = bottomRightRadius
            radii[5] = bottomRightRadius
            if (mBackgroundDrawable != null) {
                mBackgroundDrawable!!.setRadius(false,radii)
            }
        }
    }

    /**
     * Sets every corner; called after the per-corner setters, it overrides them.
     */
    fun setRadius(@FloatRange(from = 0.0, to = 1.7976931348623157E308) radius: Float) {
        if (radius > 0) {
            for (i in radii.indices) {
                radii[i] = radius
            }
            if (mBackgroundDrawable != null) {
                mBackgroundDrawable!!.setRadius(false,radii)
            }
        }
    }

    fun setTopLeftRadius(@FloatRange(from = 0.0, to = 1.7976931348623157E308) topLeftRadius: Float) {
        if (topLeftRadius > 0) {
            radii[0] = topLeftRadius
            radii[1] = topLeftRadius
            if (mBackgroundDrawable != null) {
                mBackgroundDrawable!!.setRadius(false,radii)
            }
        }
    }

    fun setTopRightRadius(@FloatRange(from = 0.0, to = 1.7976931348623157E308) topRightRadius: Float) {
        if (topRightRadius > 0) {
            radii[2] = topRightRadius
            radii[3] = topRightRadius
            if (mBackgroundDrawable != null) {
                mBackgroundDrawable!!.setRadius(false,radii)
            }
        }
    }

    private fun createBackgroundDrawable(orientation: GradientDrawable.Orientation): JMGradientButtonDrawable? {
        return JMGradientButtonDrawable(orientation,null)
    }

    private fun setGradientDrawable(states: StateListDrawable?) {
        background = states
    }

    fun setBackgroundAlpha( @FloatRange(from = 0.0, to = 1.7976931348623157E308) backgroundAlpha: Float) {
        if (mBackgroundDrawable != null) {
            // The argument acts as transparency, not opacity: 0 gives alpha 255, 0.25 gives (0.75
            // × 255) = 191, and 1 gives 0.
            mBackgroundDrawable!!.setAlpha(((1 - backgroundAlpha) * 255).toInt())
        }
    }
    fun setBackgroundColorStateList(backgroundColorStateList: ColorStateList?) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable!!.setBackgroundColorStateList(backgroundColorStateList)
        }
    }

    fun setBorder(@FloatRange(from = 0.0, to = 1.7976931348623157E308) borderWidth: Float, borderColorStateList: ColorStateList?) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable!!.setBorder(borderWidth, borderColorStateList)
        }
    }

    /**
     * The center color is optional; a gradient shows only when start and end are both non-null and
     * no solid color list is set.
     */
    fun setGradientBackgroundColorStateList(startBackgroundColorStateList: ColorStateList?,centerBackgroundColorStateList:ColorStateList?=null,endBackgroundColorStateList: ColorStateList?) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable!!.setGradientBackgroundColorStateList(startBackgroundColorStateList,centerBackgroundColorStateList,endBackgroundColorStateList)
        }
    }
    fun setOrientation(orientation: Int) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable!!.setOrientation(getOrientation(orientation))
        }
    }
    /**
     * With true, the corners follow the bounds from the next bounds change.
     */
    fun setRadiusAdjustBounds(radiusAdjustBounds: Boolean) {
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable!!.setRadius(radiusAdjustBounds, null)
        }
    }



}
