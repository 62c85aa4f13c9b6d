/*
 * Builds a button whose background is one rounded, optionally bordered drawable with a solid or
 * two- or three-stop gradient fill that follows view state. The init block reads the
 * GradientButton attributes and creates a single JMGradientButtonDrawable. It pushes radii,
 * border, colors and alpha into that drawable, wraps it in a StateListDrawable, installs that as
 * the background, and then applies padding and minimum sizes. The public setters forward to the
 * same drawable, so runtime changes take the same path as XML attributes. The shared radii array
 * keeps every corner set so far, and each corner setter re-sends the whole array.
 */
package com.tellalor.sing.app.widgets.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatButton
import com.dravivo.common.R

/**
 * Passes borderlessButtonStyle as the default style attribute; the background that style supplies
 * is then replaced in init by the gradient drawable.
 */
class GradientButton(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, android.R.attr.borderlessButtonStyle) {

    /**
     * Corner radii in GradientDrawable.setCornerRadii order, with an x and y value per corner:
     * top-left 0-1, top-right 2-3, bottom-right 4-5, bottom-left 6-7. Entries persist across
     * calls, so setting one corner keeps the others.
     */
    private val radii by lazy { FloatArray(8) }
    /**
     * Padding and minimum sizes default to 0 and serve as fallbacks when attributes are absent;
     * they are declared above init so they are initialized before init reads them.
     */
    private var mPaddingLeft = 0f
    private var mPaddingTop = 0f
    private var mPaddingRight = 0f
    private var mPaddingBottom = 0f
    private var mMinWidth = 0
    private var mMinHeight = 0

    /**
     * Assigned in both branches of init; every setter forwards to it through a safe call.
     */
    private var mBackgroundDrawable: JMGradientButtonDrawable?

    private fun getOrientation(orientation: Int): Orientation {
        // Maps the orientation attribute's integer to a gradient direction. 6 has no case of its
        // own and, like any unknown value, falls to LEFT_RIGHT, which is why init uses 6 as the
        // default.
        return when (orientation) {
            0 -> Orientation.TOP_BOTTOM
            1 -> Orientation.TR_BL
            2 -> Orientation.RIGHT_LEFT
            3 -> Orientation.BR_TL
            4 -> Orientation.BOTTOM_TOP
            5 -> Orientation.BL_TR
            7 -> Orientation.TL_BR
            else -> Orientation.LEFT_RIGHT
        }
    }

    fun setBottomLeftRadius(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) radius: Float
    ) {
        // A zero or negative radius is ignored and the corner keeps its earlier value; every
        // radius setter follows this rule.
        if (radius > 0) {
            radii[6] = radius
            radii[7] = radius
            mBackgroundDrawable?.setRadius(false, radii)
        }
    }

    fun setBottomRightRadius(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) radius: Float
    ) {
        if (radius > 0) {
            radii[4] = radius
            radii[5] = radius
            mBackgroundDrawable?.setRadius(false, radii)
        }
    }

    /**
     * True makes the drawable round to half its shorter side on the next bounds change. False
     * hands null instead of the radii array, so the stored corners are not re-sent.
     */
    fun setRadiusAdjustBounds(isAdjustBounds: Boolean) {
        mBackgroundDrawable?.setRadius(isAdjustBounds, null)
    }

    fun setRadius(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) radius: Float
    ) {
        // Overwrites all eight entries and so undoes earlier single-corner values; for example,
        // top-left 8 followed by setRadius(4) leaves every corner at 4.
        if (radius > 0) {
            for (i in radii.indices) {
                radii[i] = radius
            }
            mBackgroundDrawable?.setRadius(false, radii)
        }
    }

    fun setTopLeftRadius(@FloatRange(from = 0.0, to = Double.MAX_VALUE) radius: Float) {
        if (radius > 0) {
            radii[0] = radius
            radii[1] = radius
            mBackgroundDrawable?.setRadius(false, radii)
        }
    }

    fun setTopRightRadius(@FloatRange(from = 0.0, to = Double.MAX_VALUE) radius: Float) {
        if (radius > 0) {
            radii[2] = radius
            radii[3] = radius
            mBackgroundDrawable?.setRadius(false, radii)
        }
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) {
        // Passes the same resource as start, center and end, which gives a three-stop gradient of
        // one color rather than a solid fill.
        setBackgroundColorRes(colorRes, colorRes, colorRes)
    }

    fun setBackgroundColorRes(
        @ColorRes startColorRes: Int,
        @ColorRes centerColorRes: Int?,
        @ColorRes endColorRes: Int
    ) {
        var centerColorStateList: ColorStateList? = null
        // Each list has one spec, state_enabled. The drawable resolves gradient stops with 0 as
        // fallback, so in a disabled state these stops become transparent.
        val backgroundColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_enabled
                )
            ),
            intArrayOf(
                context.resources.getColor(startColorRes)
            )
        )
        // A null center leaves the drawable with a two-stop gradient.
        if (centerColorRes != null) {
            centerColorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_enabled
                    )
                ),
                intArrayOf(
                    context.resources.getColor(centerColorRes)
                )
            )
        }
        val endBackgroundColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_enabled
                )
            ),
            intArrayOf(
                context.resources.getColor(endColorRes)
            )
        )
        mBackgroundDrawable?.setGradientBackgroundColorStateList(
            backgroundColorStateList,
            centerColorStateList,
            endBackgroundColorStateList
        )
    }

    fun setBorder(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) width: Float,
        borderColorStateList: ColorStateList?
    ) {
        mBackgroundDrawable?.setBorder(width, borderColorStateList)
    }

    /**
     * Wraps the color in an enabled-only list. The drawable draws a stroke only when width is
     * above 0.
     */
    fun setBorder(
        @FloatRange(from = 0.0, to = Double.MAX_VALUE) width: Float, @ColorRes colorRes: Int
    ) {
        setBorder(
            width, ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_enabled
                    )
                ),
                intArrayOf(
                    context.resources.getColor(colorRes)
                )
            )
        )
    }

    private fun createBackgroundDrawable(
        orientation: Orientation
    ): JMGradientButtonDrawable {
        // Starts with no colors; a fill appears only after a solid or gradient color setter runs.
        return JMGradientButtonDrawable(orientation, null)
    }

    private fun setGradientDrawable(drawable: StateListDrawable) {
        this.background = drawable
    }

    // The value works as transparency: 0 keeps the background fully opaque.
    fun setBackgroundAlpha(@FloatRange(from = 0.0, to = Double.MAX_VALUE) backgroundAlpha: Float) {
        // Example: 0.25 gives 255 * 0.75 = 191.25, truncated to alpha 191.
        mBackgroundDrawable?.alpha = (255 * (1 - backgroundAlpha)).toInt()
    }

    fun setBackgroundColorStateList(
        backgroundColorStateList: ColorStateList?
    ) {
        // Clears the drawable's gradient lists. Solid and gradient fills replace each other, so
        // the last call wins.
        mBackgroundDrawable?.setBackgroundColorStateList(backgroundColorStateList)
    }

    fun setGradientBackgroundColorStateList(
        startBackgroundColorStateList: ColorStateList?,
        centerBackgroundColorStateList: ColorStateList? = null,
        endBackgroundColorStateList: ColorStateList?
    ) {
        mBackgroundDrawable?.setGradientBackgroundColorStateList(
            startBackgroundColorStateList,
            centerBackgroundColorStateList,
            endBackgroundColorStateList
        )
    }

    fun setOrientation(orientation: Int) {
        // Uses the same integer mapping as the orientation attribute.
        mBackgroundDrawable?.orientation = getOrientation(orientation)
    }

    init {
        // The single background container, filled once the gradient drawable exists.
        val drawable = StateListDrawable()
        val borderWidth: Float
        val borderColorStateList: ColorStateList?
        val isAdjustBounds: Boolean
        val radius: Float
        val topLeftRadius: Float
        val topRightRadius: Float
        val bottomLeftRadius: Float
        val bottomRightRadius: Float
        val backgroundColorStateList: ColorStateList?
        val backgroundAlpha: Float
        val orientation: Int
        val startBackgroundColorStateList: ColorStateList?
        val centerBackgroundColorStateList: ColorStateList?
        val endBackgroundColorStateList: ColorStateList?
        val padding: Float
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientButton)
            borderColorStateList = typedArray.getColorStateList(
                R.styleable.GradientButton_border_color
            )
            // Read as a fraction with base 1, so the attribute supplies the 0..1 transparency that
            // setBackgroundAlpha expects; when absent it is 0.
            backgroundAlpha = typedArray.getFraction(
                R.styleable.GradientButton_background_alpha, 1, 1, 0f
            )
            borderWidth = typedArray.getDimension(R.styleable.GradientButton_border_width, 0f)
            isAdjustBounds = typedArray.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false)
            radius = typedArray.getDimension(R.styleable.GradientButton_all_radius, 0f)
            topLeftRadius = typedArray.getDimension(R.styleable.GradientButton_top_left_radius, 0f)
            topRightRadius = typedArray.getDimension(R.styleable.GradientButton_top_right_radius, 0f)
            bottomLeftRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_left_radius, 0f)
            bottomRightRadius = typedArray.getDimension(
                R.styleable.GradientButton_bottom_right_radius, 0f
            )
            backgroundColorStateList = typedArray.getColorStateList(
                R.styleable.GradientButton_background_color
            )
            // The default 6 maps to LEFT_RIGHT.
            orientation = typedArray.getInt(R.styleable.GradientButton_orientation, 6)
            startBackgroundColorStateList = typedArray.getColorStateList(
                R.styleable.GradientButton_start_background_color
            )
            centerBackgroundColorStateList = typedArray.getColorStateList(
                R.styleable.GradientButton_center_background_color
            )
            endBackgroundColorStateList = typedArray.getColorStateList(
                R.styleable.GradientButton_end_background_color
            )
            // -1 marks the attribute as absent. When it is present it overrides the per-side
            // attributes; for example, padding 12px with padding_left 4px gives 12 on every side.
            padding = typedArray.getDimension(R.styleable.GradientButton_padding, -1f)
            mPaddingLeft = if (padding != -1f) padding
            else typedArray.getDimension(R.styleable.GradientButton_padding_left, mPaddingLeft)
            mPaddingTop = if (padding != -1f) padding
            else typedArray.getDimension(R.styleable.GradientButton_padding_top, mPaddingTop)
            mPaddingRight = if (padding != -1f) padding
            else typedArray.getDimension(R.styleable.GradientButton_padding_right, mPaddingRight)
            mPaddingBottom = if (padding != -1f) padding
            else typedArray.getDimension(R.styleable.GradientButton_padding_bottom, mPaddingBottom)
            mMinWidth = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_width, 0)
            mMinHeight = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_height, 0)
            // Created before the styling block so the setters below have a target.
            mBackgroundDrawable = createBackgroundDrawable(getOrientation(orientation))
            // && binds tighter than ||. Styling runs only with a positive border width, a solid
            // color, or both start and end colors; otherwise radii, alpha and adjust-bounds are
            // skipped as well.
            if (borderWidth > 0 || backgroundColorStateList != null || startBackgroundColorStateList != null && endBackgroundColorStateList != null) {
                setTopLeftRadius(topLeftRadius)
                setTopRightRadius(topRightRadius)
                setBottomLeftRadius(bottomLeftRadius)
                setBottomRightRadius(bottomRightRadius)
                // Runs after the per-corner setters, so a positive all_radius overrides them.
                setRadius(radius)
                setBorder(borderWidth, borderColorStateList)
                // The solid color is applied first. The gradient call right after it clears the
                // solid list and replaces the fill only when both start and end lists are present.
                setBackgroundColorStateList(backgroundColorStateList)
                setGradientBackgroundColorStateList(
                    startBackgroundColorStateList,
                    centerBackgroundColorStateList,
                    endBackgroundColorStateList
                )
                setBackgroundAlpha(backgroundAlpha)
                // Sends the adjust-bounds flag last. When it is true, onBoundsChange sets a single
                // corner radius of half the shorter side.
                mBackgroundDrawable?.setRadius(isAdjustBounds, radii)
            }
            // Recycled after every read; the typed array must not be touched past this point.
            typedArray.recycle()
        } else {
            // Without attributes the drawable gets LEFT_RIGHT and no colors, border or radii.
            mBackgroundDrawable = createBackgroundDrawable(
                getOrientation(6)
            )
        }
        mBackgroundDrawable?.let {
            // Registered as the only entry, under the drawable's own current state set.
            drawable.addState(it.state, it)
            setGradientDrawable(drawable)
        }
        // Applied after the background is installed, so these are the padding values the view ends
        // with; fractional pixels are truncated.
        setPadding(
            mPaddingLeft.toInt(),
            mPaddingTop.toInt(), mPaddingRight.toInt(), mPaddingBottom.toInt()
        )
        // minWidth sets TextView's limit and setMinimumWidth sets View's, so both layers share the
        // value; the height lines below do the same.
        minWidth = mMinWidth
        setMinimumWidth(mMinWidth)
        minHeight = mMinHeight
        setMinimumHeight(mMinHeight)
    }
}
