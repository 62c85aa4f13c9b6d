/*
 * Keeps at most one floating view attached to an activity's content frame. showFloatWindow adds a
 * new JMFloatingView the first time and, while one is showing, only refreshes it with initData.
 * removeFloatWindow detaches it and drops every reference. stop hides it without detaching it. All
 * public methods are synchronized on the manager.
 */
package com.tellalor.sing.app.widgets.floatingWindow

import android.view.View
import android.widget.FrameLayout
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import java.lang.ref.WeakReference

class JMFloatWindowManager {

    /**
     * 依赖的activity
     */
    private var activity: MVPBaseActivity<*, *>? = null
    private var floatView: IJMFloatView? = null
    private var isFloatWindowShowing = false
    private var contentView: FrameLayout? = null

    @Synchronized
    fun removeFloatWindow() {
        // Does nothing unless a window is showing, so a second call has no effect.
        if (this.isFloatWindowShowing) {
            this.removeFromContentView()
            this.isFloatWindowShowing = false
            this.floatView = null
            this.contentView = null
            activity = null
        }
    }

    @Synchronized
    fun showFloatWindow(activityWeakReference: WeakReference<MVPBaseActivity<*, *>>?) {
        // A null or cleared reference leaves activity null and initFloatView returns early, so
        // the window is not marked as showing.
        activity = activityWeakReference?.get()
        this.initFloatView()
        if (activity != null) this.isFloatWindowShowing = true
    }

    @Synchronized
    fun stop (){
        floatView?.stop()
    }

    private fun initFloatView() {
        val activity = activity ?: return
        if (!this.isFloatWindowShowing) {
            this.floatView = JMFloatingView(activity)
            // The view is added to the frame with id android.R.id.content, and that frame is kept
            // so removeFromContentView can detach the view later.
            val rootView = activity.window?.decorView?.rootView
            this.contentView = rootView?.findViewById(android.R.id.content)
            this.contentView?.addView(floatView as View?)
        } else {
            floatView?.initData()
        }
    }

    private fun removeFromContentView() {
        this.contentView?.removeView(floatView as View?)
    }

}
