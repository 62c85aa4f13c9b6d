/*
 * Draws animated elements on a transparent SurfaceView that sits above the rest of the window,
 * using a dedicated render thread. Elements wait in a concurrent queue, and each one is sized
 * against the view when it is added and again when the surface is first created. The first
 * surfaceCreated starts the thread and calls startAnim. From then on run() draws a frame and
 * reposts itself every 20 ms for as long as running is true. When the last element completes or is
 * cancelled, stopAnim clears the queue, quits the thread and removes the view from its parent.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.log.Logger
import com.tellalor.sing.app.common.uitls.ViewUtils
import com.tellalor.sing.roomplugins.anim.IJMElementAnimSurface
import java.util.concurrent.ConcurrentLinkedQueue

class ElementAnimSurface :
    SurfaceView,
    SurfaceHolder.Callback,
    Runnable,
    IJMElementAnimSurface,
    ISurfaceCallback {

    companion object {
        private const val TAG = "ElementAnimSurface"
        /**
         * Delay in milliseconds between frames, about 50 frames per second.
         */
        private const val ANIM_RENDER_INTERVAL = 20L
    }

    /**
     * Volatile because it is written by the UI-thread callbacks and read by run() on the render
     * thread.
     */
    @Volatile
    var running = false
    private var surfaceCreated = false
    /**
     * Started at most once, because of the surfaceCreated guard. Thread.start throws if it is
     * called a second time.
     */
    private var renderThread = HandlerThread("SurfaceAnimRenderThread")
    private var renderHandler: Handler? = null
    /**
     * Concurrent queue, because elements are added and touched on the UI thread while the render
     * thread iterates over them and removes some.
     */
    private val elements = ConcurrentLinkedQueue<IJMElement>()
    private lateinit var paint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        renderThread.uncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { _, e -> Logger.error(TAG, "UncaughtException: $e") }
        paint = Paint()
        paint.isAntiAlias = true

        setZOrderOnTop(true)
        holder?.addCallback(this)
        holder?.setFormat(PixelFormat.TRANSPARENT)
    }

    /**
     * Synchronized on the view, so only one frame at a time holds the surface canvas.
     */
    @Synchronized
    private fun drawFrame() {
        Logger.debug("ElementAnimSurface", "drawFrame!")
        // lockCanvas returns null while the surface is unavailable. In that case nothing is drawn,
        // and any failure while unlocking is logged instead of ending the render thread.
        var canvas: Canvas? = holder?.lockCanvas()
        canvas?.let { realDrawFrame(it) }
        try {
            holder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            Logger.errorException(TAG, e)
        }
    }

    private fun realDrawFrame(canvas: Canvas) {
        // Wipes the previous frame to fully transparent pixels, so nothing is left behind once an
        // element moves.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        Logger.debugFormatted(TAG, "realDrawFrame element size is: %d.", elements.size)

        var next: IJMElement?
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            next = iterator.next()
            // An element that has set running to false, for example a bubble past its bottom edge
            // or a tapped one, is dropped here before it is drawn.
            if (!next.isRunning) {
                iterator.remove()
                continue
            }
            next.draw(canvas, paint)
        }
    }

    override fun addElement(jmElement: IJMElement) {
        Logger.info(TAG, "addElement!")
        // Before layout, width and height can still be 0. surfaceCreated sizes queued elements
        // again once the surface exists.
        jmElement.init(width, height)
        elements.add(jmElement)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        // Elements are asked in queue order, oldest first. The first one that reports the touch as
        // consumed ends dispatch.
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val iJMElement: IJMElement = iterator.next()
            if (iJMElement.onTouch(ev)) {
                return true
            }
        }
        return false
    }

    override fun onElemCancel(jmElement: IJMElement) {
        Logger.info(TAG, "onCancel: ${jmElement.javaClass.name}")
        // Both element callbacks shut the whole surface down once the queue becomes empty.
        elements.remove(jmElement)
        if (elements.isEmpty()) {
            stopAnim()
        }
    }

    override fun onElemComplete(jmElement: IJMElement) {
        Logger.info(TAG, "onComplete: ${jmElement.javaClass.name}, element size${elements.size}")
        elements.remove(jmElement)
        if (elements.isEmpty()) {
            stopAnim()
        }
    }

    override fun run() {
        if (!running) {
            return
        }
        drawFrame()
        // Frames reschedule themselves rather than using a fixed timer, so the 20 ms gap is
        // counted after the draw finishes.
        renderHandler?.postDelayed(this, ANIM_RENDER_INTERVAL)
    }

    override fun startAnim() {
        Logger.info(TAG, "start anim!")
        running = true
        renderHandler?.post(this)
    }

    override fun stopAnim() {
        Logger.info(TAG, "stop anim!")
        running = false
        elements.clear()
        // Drops any frame that is already posted, so run() is not called again after the queue is
        // cleared.
        renderHandler?.removeCallbacksAndMessages(null)
        renderThread.quit()
        ViewUtils.removeSelfFromParent(this)
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Guards against starting renderThread a second time if the surface is recreated.
        if (surfaceCreated) {
            Logger.error(TAG, "surface has created!")
            return
        }
        surfaceCreated = true
        Logger.info(TAG, "surface created!")
        renderThread.start()
        renderHandler = Handler(renderThread.looper)
        // 初始化各个动画子对象宽高
        for (element in elements) {
            element.init(width, height)
        }
        startAnim()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
