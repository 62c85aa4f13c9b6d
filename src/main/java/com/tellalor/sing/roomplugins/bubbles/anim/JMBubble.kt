/*
 * Animates one bubble bitmap that travels along a cubic Bezier curve from the top centre of its
 * container to a random point on the bottom edge, growing as it moves. onTick computes the
 * position and scale from the time elapsed since init, and onDraw paints the bitmap scaled about
 * its centre at that position. Once the bubble passes the bottom edge it marks itself not running.
 * Only prize bubbles react to touch: an ACTION_UP inside the bubble's square bounds stops it and
 * posts a ClickBubbleEvent carrying the key and type, provided the key is not empty.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.animation.TypeEvaluator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MotionEvent
import app.log.Logger
import com.dalvenix.core.CoreValue
import com.tellalor.sing.roomplugins.anim.JMElement
import com.dravivo.common.R
import event.EventBus
import time.TimeUtil
import java.util.Random
import kotlin.math.min

class JMBubble(
    private val hasPrize: Boolean,
    private val targetScale: Float,
    private var key: String,
    private var type: Int = TYPE_UNKNOWN, private var bubbleIconBitmap: Bitmap ) : JMElement() {

    companion object {
        const val TYPE_UNKNOWN = -1

        private const val TAG = "ElementAnim_Bubble"
    }

    // 以下时间间隔和用户设备屏幕无关
    private var startTime: Long = 0
    private var evaluator: BezierEvaluator? = null
    /**
     * Durations in milliseconds: the full path takes 4000 and growth is measured against 1000.
     */
    private val moveDuration = 4000f
    private val scaleDuration = 1000f

    private val mMatrix = Matrix()

    private lateinit var startPoint:PointF
    private lateinit var endPoint:PointF

    private var currentPoint = PointF(0f, 0f)
    private var radius:Int = 0 // 圆的半径
    private var scale = 1f // 当前放大比例

    private val random = Random()
    /**
     * Bitmap size in pixels, read once at construction and used for centring, scaling and the
     * touch radius.
     */
    private var dHeight = bubbleIconBitmap.height
    private var dWidth = bubbleIconBitmap.width


    private fun getDrawable():Drawable? {
        var resources = CoreValue.application.resources
        var mipmap = if (hasPrize) {
            R.mipmap.ic_room_fortune_bag
        } else {
            R.mipmap.ic_room_fortune_bag
        }
        return resources.getDrawable(mipmap)
    }

    /**
     * Picks a random control point. x falls in [0, containerWidth). Integer division by dot
     * happens before the conversion to float, so with containerHeight 1900 and dot 2 the y value
     * is nextInt(1800)/2, in [0, 899].
     */
    private fun getPointF(dot:Int): PointF {
        var  point:PointF = PointF()
        if(containerWidth>0) {
            var x : Float  = random.nextInt(containerWidth).toFloat()
            if(x<0) {
                x = 0f
            }
            point.x = x
        }

        if(containerHeight>100) {
            var y : Float = (random.nextInt(containerHeight-100) / dot).toFloat()
            if(y<0) {
                y= 0f
            }
            point.y =  y
        }
        return point
    }

    inner class BezierEvaluator(private val pointF1: PointF, private val pointF2: PointF) :
        TypeEvaluator<PointF> {

        /**
         * Standard cubic Bezier with the two random control points: t = 0 gives startValue and t =
         * 1 gives endValue.
         */
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            val temp = 1.0f - t
            val point = PointF()
            point.x = (temp * temp * temp * (startValue.x)
                + 3 * temp * temp * t * (pointF1.x)
                + 3 * temp * t * t * (pointF2.x)
                + t * t * t * (endValue.x))
            point.y = (temp * temp * temp * (startValue.y)
                + 3 * temp * temp * t * (pointF1.y)
                + 3 * temp * t * t * (pointF2.y)
                + t * t * t * (endValue.y))
            return point
        }
    }

    override fun init(width: Int, height: Int) {
        // The container height is reduced by JMWhale.getWhaleAdjustHeight(width) before the base
        // class stores it.
        super.init(width, height - JMWhale.getWhaleAdjustHeight(width))
        startTime = TimeUtil.now()
        evaluator = BezierEvaluator(getPointF(2), getPointF(1))
        // random.nextInt needs a positive bound, so the width is raised to 1 before choosing the
        // endpoint. The control points above are still chosen with the unadjusted width.
        if(containerWidth<=0) {
            containerWidth = 1;
        }
        if(containerHeight<0) {
            containerHeight = 0;
        }
        startPoint  = PointF( (containerWidth/2).toFloat(),0f)
        endPoint  = PointF(
            random.nextInt(containerWidth).toFloat(),
            (containerHeight).toFloat()
        )
        // Half of the larger bitmap side. A 120x80 bitmap gives 60.
        radius = Math.max(dHeight, dWidth)/2
        Logger.debug(TAG,"containerHeight="+containerHeight+", containerWidth="+containerWidth+", bitmap: height="+dHeight+", width="+dWidth)
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        // Once the bubble passes the bottom end of its path, the surface drops it on its next frame.
        if(currentPoint.y>containerHeight){
            running = false
        }
        // Scales about the bitmap centre, then shifts it so the centre lands on currentPoint. With
        // a 120x80 bitmap at (500, 300), the translation is (440, 260).
        mMatrix.setScale(scale, scale, (dWidth / 2).toFloat(), (dHeight / 2).toFloat())
        mMatrix.postTranslate(currentPoint.x-dWidth/2,currentPoint.y-dHeight/2)
        canvas.drawBitmap(bubbleIconBitmap, mMatrix, paint)
        BubbleHelper.onDraw(canvas)
    }

    override fun onTick() {
        val currentTime = TimeUtil.now()
        val elapsedTime: Long = (currentTime - startTime)

        // t is elapsed/4000, so 2000 ms gives 0.5. The evaluator does not clamp t, so t keeps
        // growing past 1 after 4000 ms.
        currentPoint = evaluator!!.evaluate(
            elapsedTime.toFloat() / moveDuration,
            startPoint,
            endPoint
        )
        //放大时间
        scale = min(
            elapsedTime.toFloat() / scaleDuration + 0.5f,
            targetScale
        )
        BubbleHelper.onTick(currentPoint, dWidth, dHeight)
    }
   override fun onTouch(ev: MotionEvent?): Boolean{
        if (!running) return false
        if (!hasPrize || ev == null) return false
        val pointInBubble = pointInBubble(ev.x, ev.y)
        if (pointInBubble && ev.action == MotionEvent.ACTION_UP) {
            Logger.debug(TAG, "-----------pointInBubble---------")
            running = false
            if(!TextUtils.isEmpty(key)){
                EventBus.post(ClickBubbleEvent(key, type))
            }

        }
        // Returns a hit for any action inside the bounds, not only ACTION_UP, so the surface stops
        // asking older elements about that event.
        return pointInBubble
    }

    /**
     * Tests a square of side 2*radius around the current centre, in unscaled bitmap pixels.
     * Rect.contains includes the left and top edges but excludes the right and bottom ones.
     */
    private fun pointInBubble(x: Float, y: Float): Boolean {
        val rect = Rect(
            (currentPoint!!.x - radius).toInt(),
            (currentPoint!!.y - radius).toInt(),
            (currentPoint!!.x + radius).toInt(),
            (currentPoint!!.y + radius).toInt()
        )
        Logger.debug(TAG, "rect=$rect, x=$x, y=$y")
        return rect.contains(x.toInt(), y.toInt())
    }

}
