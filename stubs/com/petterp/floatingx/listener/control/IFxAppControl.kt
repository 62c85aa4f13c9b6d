// Stand-in for FloatingX (io.github.petterpx:floatingx 2.x, not on Maven Central), written from its callers:
// shows and hides an installed floating view.
package com.petterp.floatingx.listener.control

import android.app.Activity

interface IFxAppControl {
    fun show(activity: Activity)
    fun cancel()
    fun isShow(): Boolean
}
