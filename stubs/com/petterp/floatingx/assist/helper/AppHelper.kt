// Stand-in for FloatingX (io.github.petterpx:floatingx 2.x, not on Maven Central), written from its callers:
// the settings of a floating view: its view, whether it may be dragged, its animations and its
// container's layout params.
package com.petterp.floatingx.assist.helper

import android.view.View
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxAnimation

class AppHelper private constructor(
    val layoutView: View?,
    val enableTouch: Boolean,
    val enableAnimation: Boolean,
    val animation: FxAnimation?,
    val managerParams: FrameLayout.LayoutParams?
) {
    class Builder {
        private var layoutView: View? = null
        private var enableTouch = true
        private var enableAnimation = false
        private var animation: FxAnimation? = null
        private var managerParams: FrameLayout.LayoutParams? = null

        fun setLayoutView(view: View): Builder = apply { layoutView = view }
        fun setEnableTouch(enable: Boolean): Builder = apply { enableTouch = enable }
        fun setEnableAnimation(enable: Boolean): Builder = apply { enableAnimation = enable }
        fun setAnimationImpl(animationImpl: FxAnimation): Builder = apply { animation = animationImpl }
        fun setManagerParams(params: FrameLayout.LayoutParams): Builder = apply { managerParams = params }
        fun build() = AppHelper(layoutView, enableTouch, enableAnimation, animation, managerParams)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
