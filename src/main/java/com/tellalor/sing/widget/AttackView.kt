/*
 * Round attack button with a cooldown. Pressing shrinks the background from 65dp to 60dp.
 * Releasing restores the size, sends EVENT_CLICK to the callback, plays two ripple scale
 * animations and saves the press time in SharedData under a per-room key. It then starts a
 * cooldown of MAX_DURATION during which the button is disabled while a pie mask (DurationView) and
 * a seconds counter run down. restoreColdAnimate reads the saved time back, so a newly built view
 * resumes the remaining cooldown; bindView creates the view and docks it at the bottom of a
 * container.
 */
package com.tellalor.sing.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.dalsarel.data.SharedData
import com.ruffian.library.widget.RView
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import kotlin.math.roundToInt

class AttackView : FrameLayout {

    private lateinit var imvBg: ImageView

    private lateinit var imvWave1: ImageView
    private lateinit var imvMask1: RView

    private lateinit var vMask2: DurationView
    private lateinit var imvWave2: ImageView
    private lateinit var tvDuration: TextView

    private var animate1: Animation? = null
    private var animate2: Animation? = null
    /**
     * Main-looper handler that runs the one-second countdown ticks; its pending work is cleared on
     * detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Receives the EVENT_CLICK message synchronously on the UI thread when a press is released; if
     * it is null, nobody is notified.
     */
    private var callback: Handler.Callback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_attach, this)
        imvBg = findViewById(R.id.imvBg)
        imvWave1 = findViewById(R.id.imvWave1)
        imvWave2 = findViewById(R.id.imvWave2)
        imvMask1 = findViewById(R.id.imvMask1)
        vMask2 = findViewById(R.id.vMask2)
        tvDuration = findViewById(R.id.tvDuration)

        initAnimate()
        // The same params object is changed and reassigned on each event, because reassigning it
        // is what triggers the relayout at the new size.
        val lpBg = imvBg.layoutParams
        imvBg.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lpBg.width = SizeUtils.dp2px(60.0f)
                    lpBg.height = SizeUtils.dp2px(60.0f)
                    imvBg.layoutParams = lpBg
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lpBg.width = SizeUtils.dp2px(65.0f)
                    lpBg.height = SizeUtils.dp2px(65.0f)
                    imvBg.layoutParams = lpBg
                    // A cancelled gesture only restores the size and returns before the click,
                    // cooldown and saved time, so a press that is dragged away never counts.
                    if (event.action == MotionEvent.ACTION_CANCEL) return@setOnTouchListener true

                    // A disabled view does not deliver touches to its OnTouchListener, so no
                    // further press is accepted until the countdown re-enables the button.
                    imvBg.isEnabled = false
                    Message().let {
                        it.what = EVENT_CLICK
                        callback?.handleMessage(it)
                    }

                    imvWave1.visibility = VISIBLE
                    imvWave1.startAnimation(animate1)
                    imvWave2.visibility = VISIBLE
                    imvWave2.startAnimation(animate2)


                    // The room id suffix gives each room its own cooldown, and restoreColdAnimate
                    // must build exactly the same key to find it.
                    val key = "chat_game_attach_timer_" +
                            ServiceLocator.getService(RoomComponentProvider::class.java)
                                .roomSession.getCurrentRoomInfo().roomId
                    SharedData.getInstance().putLong(key, System.currentTimeMillis())
                    startColdAnimate()
                }
            }
            // Every event is consumed, so the touch handling above is the only press logic.
            true
        }
        imvBg.setOnClickListener {

        }
    }

    private fun initAnimate() {
        // The ratios grow a 65dp view to 85dp and an 85dp view to 110dp (85/65 ≈ 1.31, 110/85 ≈
        // 1.29), both scaling about their centre.
        val firstScale = SizeUtils.dp2px(85.0f).toFloat() / SizeUtils.dp2px(65.0f)
        val secondScale = SizeUtils.dp2px(110.0f).toFloat() / SizeUtils.dp2px(85.0f)
        animate1 = ScaleAnimation(
            1f,
            firstScale,
            1f,
            firstScale,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animate2 = ScaleAnimation(
            1f,
            secondScale,
            1f,
            secondScale,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animate1?.interpolator = LinearInterpolator()
        animate1?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Hides the wave once it has expanded, so each ripple is only visible during its 420
            // ms pulse.
            override fun onAnimationEnd(animation: Animation?) {
                imvWave1.visibility = GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                imvWave1.visibility = VISIBLE
            }

        })
        animate2?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                imvWave2.visibility = GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                imvWave2.visibility = VISIBLE
            }
        })
        animate2?.interpolator = LinearInterpolator()
        animate1?.duration = 420L
        animate2?.duration = 420L
    }

    /**
     * A fresh press uses the full MAX_DURATION, while restoreColdAnimate passes only the time that
     * remains.
     */
    private fun startColdAnimate(duration: Long = MAX_DURATION) {
        imvBg.isEnabled = false
        Logger.debugMessage("剩余冷却时间为 $duration")
        imvMask1.visibility = VISIBLE

        vMask2.visibility = VISIBLE
        vMask2.start(duration)

        tvDuration.visibility = VISIBLE
        // The remaining whole seconds are kept in the tag, rounded, so 3400 ms becomes 3 and 5000
        // ms becomes 5.
        tvDuration.tag = (duration / 1000.0f).roundToInt()
        // The first tick runs at once and each later tick reposts itself after 1000 ms, showing
        // 5s, 4s … 1s and then clearing the view when the count reaches 0.
        handler.post(object : Runnable {
            override fun run() {
                val cur = tvDuration.tag as Int
                // At zero, the masks and the counter are hidden and the button is enabled again.
                if (cur <= 0) {
                    imvMask1.visibility = GONE
                    vMask2.visibility = GONE
                    tvDuration.visibility = GONE
                    imvBg.isEnabled = true
                } else {
                    tvDuration.text = "${cur}s"
                    tvDuration.tag = cur - 1
                    handler.postDelayed(this, 1000)
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes queued ticks so the runnable stops touching views after detach, and drops both
        // animations.
        handler.removeCallbacksAndMessages(null)
        animate1?.cancel()
        animate2?.cancel()
        animate1 = null
        animate2 = null
    }

    fun setCallback(_callback: Handler.Callback) {
        this.callback = _callback
    }

    /**
     * Resumes a cooldown from the saved press time. If no time is saved, the default is now, which
     * gives lasted = 0 and removes the key. If the press was 2000 ms ago, startColdAnimate(3000)
     * runs. An elapsed time of 5000 ms or more, or a negative one, also removes the key.
     */
    fun restoreColdAnimate() {
        val roomInfo = ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomSession.getCurrentRoomInfo()
        val now = System.currentTimeMillis()
        val key = "chat_game_attach_timer_${roomInfo.roomId}"
        val lasted = now - SharedData.getInstance().getLong(key, now)
        if (lasted < MAX_DURATION && lasted > 0) {
            startColdAnimate(MAX_DURATION - lasted)
        } else {
            SharedData.getInstance().remove(key)
        }
    }

    /**
     * Pie-shaped black mask whose wedge shrinks to nothing over the remaining cooldown.
     */
    class DurationView : View {

        private lateinit var paint: Paint
        private var animate: ValueAnimator? = null
        /**
         * Starts as a full circle until start() animates the wedge down.
         */
        private var angle = 360.0f

        constructor(context: Context?) : super(context) {
            init()
        }

        constructor(context: Context?, attributeSet: AttributeSet?) : super(
            context,
            attributeSet
        ) {
            init()
        }

        private fun init() {
            this.paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isAntiAlias = true
            paint.color = Color.BLACK
        }


        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // The sweep starts at 270 − angle and always ends at 270°, which is the top. With
            // angle 90, the wedge covers the quarter from 9 o'clock to 12 o'clock. useCenter =
            // true draws a filled wedge instead of a bare arc.
            canvas?.drawArc(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                270f - angle,
                angle,
                true,
                paint
            )
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // end() jumps the animator to its final value, and dropping the reference lets it be
            // collected.
            animate?.end()
            animate = null
        }

        /**
         * The duration is clamped to [1000, MAX_DURATION], and the starting angle is proportional
         * to it, so the wedge shrinks at the same speed every time. For example, 3000 ms starts at
         * 216°, and 500 ms is raised to 1000 ms and starts at 72°.
         */
        fun start(duration: Long) {
            var dur = duration
            if (dur > MAX_DURATION) {
                dur = MAX_DURATION
            } else if (dur < 1000) {
                dur = 1000
            }
            // The animator has no target object, so each new value reaches the view only through
            // the update listener below.
            animate =
                ObjectAnimator.ofFloat(360.0f * (dur / MAX_DURATION.toFloat()), 0f)
            animate?.addUpdateListener {
                angle = it.animatedValue as Float
                invalidate()
            }
            animate?.duration = dur
            animate?.start()
        }
    }

    companion object {

        /**
         * Value placed in Message.what when a press is released.
         */
        const val EVENT_CLICK = 1

        /**
         * Cooldown length in milliseconds, shared by the counter, the pie mask and the restore
         * check.
         */
        const val MAX_DURATION = 5000L

        /**
         * The returned view is wrap-content and gravity BOTTOM inside the container, so a caller
         * can call restoreColdAnimate on it straight away.
         */
        fun bindView(fmtContainer: FrameLayout, _callback: Handler.Callback): AttackView {
            val view = AttackView(fmtContainer.context)
            view.setCallback(_callback)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.BOTTOM
            fmtContainer.addView(view, lp)
            return view
        }
    }
}
