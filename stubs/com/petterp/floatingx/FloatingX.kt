// Stand-in for FloatingX (io.github.petterpx:floatingx 2.x, not on Maven Central), written from its
// callers: install() makes the control of a floating view; show(activity) puts the view, in a container
// with the manager params, over the activity's content (with the "from" animation if enabled);
// cancel() takes it away (after the "to" animation). enableTouch is whether the view may be dragged (not done
// here); its children take their taps either way.
package com.petterp.floatingx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.control.IFxAppControl

object FloatingX {

    @JvmStatic
    fun install(helper: AppHelper): IFxAppControl = Control(helper)

    fun install(block: AppHelper.Builder.() -> Unit): IFxAppControl = install(AppHelper.builder().apply(block).build())

    private class Control(private val helper: AppHelper) : IFxAppControl {
        private var container: FrameLayout? = null

        override fun show(activity: Activity) {
            if (container != null) return
            val view = helper.layoutView ?: return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val box = FrameLayout(activity)
            (view.parent as? ViewGroup)?.removeView(view)
            box.addView(view)
            content.addView(box, helper.managerParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            container = box
            if (helper.enableAnimation) helper.animation?.fromAnimator(box)?.start()
        }

        override fun cancel() {
            val box = container ?: return
            container = null
            val remove = { (box.parent as? ViewGroup)?.removeView(box); box.removeAllViews() }
            val out = if (helper.enableAnimation) helper.animation?.toAnimator(box) else null
            if (out == null) {
                remove()
            } else {
                out.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        remove()
                    }
                })
                out.start()
            }
        }

        override fun isShow() = container != null
    }
}
