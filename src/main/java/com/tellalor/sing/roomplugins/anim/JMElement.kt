/*
 * Base class for an animated element drawn on a surface. init stores the container size, and each
 * draw call first advances state through onTick, then renders through onDraw inside a canvas
 * save/restore pair.
 */
package com.tellalor.sing.roomplugins.anim

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.tellalor.sing.roomplugins.bubbles.anim.IJMElement
import com.tellalor.sing.roomplugins.bubbles.anim.ISurfaceCallback

abstract class JMElement : IJMElement {
    @Volatile
    var surfaceCallB: ISurfaceCallback? = null
    override fun setSurfaceCallback(iSurfaceCallback: ISurfaceCallback?) {
        this.surfaceCallB = iSurfaceCallback
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun onTouch(motionEvent: MotionEvent?): Boolean {
        return false
    }

    @Volatile
    var running: Boolean = true
    var containerWidth = 0
    var containerHeight = 0

    abstract fun onTick()

    abstract fun onDraw(canvas: Canvas, paint: Paint)

    /**
     * onTick runs first so each frame shows updated state, and save/restore keeps transforms set
     * in onDraw from leaking to later drawing.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        onTick()
        canvas.save()
        onDraw(canvas, paint)
        canvas.restore()
    }

    override fun init(width: Int, height: Int) {
        this.containerWidth = width
        this.containerHeight = height
    }
}
