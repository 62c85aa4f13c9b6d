// Stand-in for FloatingX (io.github.petterpx:floatingx 2.x, not on Maven Central), written from its callers:
// the animations a floating view comes in and goes out with.
package com.petterp.floatingx.assist

import android.animation.Animator
import android.widget.FrameLayout

abstract class FxAnimation {
    abstract fun fromAnimator(frameLayout: FrameLayout?): Animator?
    abstract fun toAnimator(frameLayout: FrameLayout?): Animator?
}
