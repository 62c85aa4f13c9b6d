/*
 * View helpers set visibility, paint a rounded linear gradient background, and show a
 * DialogFragment without failing after state is saved. Callers pick rounded corners by OR-ing the
 * Corner bit flags below into the corners argument of setRectangleBorderFillWithGradient. Each
 * flag fills one X/Y pair of radii. showAllowingStateLoss mirrors what DialogFragment.show records
 * before committing, but uses commitAllowingStateLoss.
 */
package com.tellalor.base.kt

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.reflect.Field

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visable() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

// The same three, called with the view as argument.
@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

@JvmName("visableView")
fun visable(view: View) = view.visable()

@JvmName("goneView")
fun gone(view: View) = view.gone()

//圆角矩形填充，定义轴向:角度一致(start-end)
fun View.setRectangleBorderFillWithGradient(
    strokeWidth: Float = 0F,
    @ColorInt colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    radius: Float = 0F,
    corners: Int,                  //圆角指定                                                       1 --> 左上,   2 --> 右上,  4 --> 左下
) {
    val gradientDrawable = GradientDrawable(orientation, colors)
    gradientDrawable.shape = GradientDrawable.RECTANGLE   //形状：矩形
    //设置四个角的圆角弧度
    val radiusArr = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    var needRadiusArr = false
    // Example: corners = CornerLeftTop or CornerRightBottom = 0b1001 gives radii
    // [r,r,0,0,r,r,0,0].
    if (corners and CornerLeftTop == CornerLeftTop) {
        radiusArr[0] = radius
        radiusArr[1] = radius
        needRadiusArr = true
    }
    if (corners and CornerRightTop == CornerRightTop) {
        radiusArr[2] = radius
        radiusArr[3] = radius
        needRadiusArr = true
    }
    if (corners and CornerLeftBottom == CornerLeftBottom) {
        // cornerRadii goes top-left, top-right, bottom-right, bottom-left, so bottom-left uses the
        // last pair, indices 6 and 7.
        radiusArr[6] = radius
        radiusArr[7] = radius
        needRadiusArr = true
    }
    if (corners and CornerRightBottom == CornerRightBottom) {
        radiusArr[4] = radius
        radiusArr[5] = radius
        needRadiusArr = true
    }
    if (needRadiusArr) {
        gradientDrawable.cornerRadii = radiusArr   //针对每个角的的圆角弧度 顺序为start和end,即先设置左上角X轴,再设置左上角Y轴,再是右上角......
    } else {
        // With no flag set (corners = 0), radius rounds all four corners alike rather than none.
        gradientDrawable.cornerRadius = radius   //统一设置圆角弧度
    }
    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT   //角度一致：linear_gradient
    // Grows each padding by the stroke width, truncated to whole pixels. Repeated calls keep
    // adding to it.
    setPadding(
        paddingLeft + strokeWidth.toInt(),
        paddingTop + strokeWidth.toInt(),
        paddingRight + strokeWidth.toInt(),
        paddingBottom + strokeWidth.toInt()
    )
    background = gradientDrawable
}

const val CornerLeftTop = 0b0001      // 二进制表示 --> 左上角
const val CornerRightTop = 0b0010     // 二进制表示 --> 右上角
const val CornerLeftBottom = 0b0100   // 二进制表示 --> 左下角
const val CornerRightBottom = 0b1000  // 二进制表示 --> 右下角


fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String) {
    try {
        // Sets the private flags that show() would set, so the dialog counts as shown by this
        // fragment. If a field is missing or inaccessible, the error is only printed and the
        // dialog is still added.
        val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed.set(this, false)
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    try {
        val shown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown[this] = true
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    val ft: FragmentTransaction = manager.beginTransaction()
    ft.add(this, tag)
    // Unlike commit(), this does not throw when the manager has already saved its state. The
    // transaction may then be lost on restore.
    ft.commitAllowingStateLoss()
}
