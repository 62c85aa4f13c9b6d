/*
 * Floating, draggable treasure-box widget for a room. updateTreasureBox stores fields from a
 * gift-change broadcast and computes a percentage. When the box level changes, it reloads the
 * level's icon and builds a clipped progress drawable from the level's bar image. Otherwise it
 * only refreshes the progress. updateProgress clamps the value to 0..100 and writes both the label
 * and the bar. onInterceptTouchEvent takes over a gesture once the finger moves past a small slop,
 * and onTouchEvent then drags the view by translation within screen bounds taken from
 * originLocation. A tap on the icon opens a box URL built from the current room id and level.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.log.Logger
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import com.dalsarel.core.ResourceTool
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import pb.nano.JmActivityExt

class ActTreasureBoxView : ConstraintLayout, View.OnClickListener {

    companion object {
        const val TAG = "ActTreasureBoxView"
    }

    private var actId = -1
    /**
     * -1 means no level has been applied yet, so the first broadcast with a positive level always
     * loads images.
     */
    private var level = -1
    private var giftId = 0L
    private var totalScore = 0L
    private var currScore = 0L
    private var icon = ""
    private var jump = ""
    /**
     * Last computed percentage. The posted drawable runnable reads it when it runs, so it applies
     * the newest value.
     */
    private var mProgress = 0
    private var mProgressBar: ProgressBar? = null
    private var mProgressTV: TextView? = null
    private var mTreasureBoxIconIV: ImageView? = null
    /**
     * Screen size is read once in initView and used as the drag bounds.
     */
    var SCREEN_WIDTH = 0
    var SCREEN_HEIGHT = 0
    /**
     * Last raw pointer position. Both touch methods update it, so each drag delta is measured from
     * the previous event.
     */
    private var mLastX = 0
    private var mLastY = 0
    var downTime: Long = 0 //点击时间
    var moveTime: Long = 0 //移动时间
    var isClick = false //是否为点击事件
    private var mOriginX = 0f
    private var mOriginY = 0f
    /**
     * Movement threshold in raw pixels for taking over a gesture.
     */
    private val mTouchSlop = 10
    /**
     * On-screen position captured at the last size change, used to convert screen bounds into
     * translation bounds.
     */
    var originLocation = IntArray(2)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        SCREEN_HEIGHT = context.resources.displayMetrics.heightPixels
        SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
        LayoutInflater.from(context).inflate(R.layout.layout_act_treasure_box, this)
        mTreasureBoxIconIV = findViewById(R.id.iv_treasure_box_icon)
        mProgressBar = findViewById(R.id.treasure_progress)
        mProgressTV = findViewById(R.id.tv_progress)
        mTreasureBoxIconIV?.setOnClickListener(this)
    }


    fun updateTreasureBox(data: JmActivityExt.BroadcastRoomAcGiftChange) {
        actId = data.acId
        giftId = data.giftId
        totalScore = data.total
        currScore = data.score
        icon = data.icon
        jump = data.jump
        // 获取当前进度 百分比
        mProgress = if (totalScore > 0) (currScore * 100f / totalScore).toInt() else 0
        Logger.debug(TAG, "updateTreasureBox---progress=$mProgress, level=$level, data.level=${data.level}")
        // A level of 0 or below, or an unchanged level, skips the image reload.
        if (level != data.level && data.level > 0) {
            Logger.debug(TAG, "宝箱等级=${data.level}, 已发生变化")
            val ossCdnUrl = JMPathData.getOssCdnUrl("/activity/eid/box_icon/${data.level}.png")
            GlideLoader.loadImage(mTreasureBoxIconIV, ossCdnUrl)

            val boxBar = "/activity/eid/box_bar/${data.level}.png"
            GlideLoader.loadDrawable(JMPathData.getOssCdnUrl(boxBar)) {
                Logger.debug(TAG, "加载进度条drawable成功, drawable=$it")
                // A null drawable from the loader skips the bar rebuild, and the bar keeps its old
                // drawable.
                it?.apply {
                    // Posted to the view so the drawable swap runs on its UI thread after the load
                    // callback.
                    post {
                        val progressBg = ContextCompat.getDrawable(context, R.drawable.shape_act_treasure_box_progress_bg)
                        // 进度条前景
                        val fgDrawable = ClipDrawable(this, Gravity.START, ClipDrawable.HORIZONTAL)

                        val layerDrawable = LayerDrawable(arrayOf(progressBg, fgDrawable))
                        mProgressBar?.progressDrawable = layerDrawable
                        // layerDrawable要刷新一下才能显示
                        updateProgress(mProgress - 1)
                        updateProgress(mProgress)
                    }
                }
            }
        } else {
            Logger.debug(TAG, "宝箱等级=${data.level}, 未发生变化")
            updateProgress(mProgress)
        }
        // level is stored after the comparison, so a later broadcast at the same level takes the
        // plain update path.
        level = data.level
    }

    private fun updateProgress(progress: Int) {
        Logger.debug(TAG, "updateProgress---progress=$progress")
        // Example: -1 becomes 0, 130 becomes 100, and the label shows that value with a percent
        // sign.
        var realProgress: Int = progress
        if (realProgress < 0) {
            realProgress = 0
        }
        if (progress > 100) {
            realProgress = 100
        }
        mProgressTV?.text = "$realProgress%"
        mProgressBar?.progress = realProgress
    }

    override fun onClick(view: View?) {
        TextUtils.isEmpty(jump)
        // The room id is looked up at click time, and level is the last level stored by
        // updateTreasureBox.
        RouteHelper.go(WebUrlProvider.getFitrBoxUrl(ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getRoomId(), level))
    }

    /**
     * DOWN is never intercepted, so the icon child receives it. A MOVE farther than 10 px from the
     * down point on either axis returns true, which takes the gesture from the child so the drag
     * does not end as a click.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        var intercept = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isClick = false
                downTime = System.currentTimeMillis()
                mOriginX = event.rawX
                mOriginY = event.rawY
                Logger.debug(TAG, "宝箱 ACTION_DOWN isClick:$isClick")
            }
            MotionEvent.ACTION_MOVE -> {
                moveTime = System.currentTimeMillis()
                // isClick becomes true when a move arrives more than 300 ms after the down event.
                isClick = moveTime - downTime > 300
                intercept = Math.abs(mOriginX - event.rawX) > mTouchSlop || Math.abs(mOriginY - event.rawY) > mTouchSlop
                Logger.debug(TAG, "宝箱 ACTION_MOVE isClick:$isClick")
                Logger.debug(TAG, "宝箱  moveTime:$moveTime move间隔:${moveTime - downTime}")
            }
            MotionEvent.ACTION_UP -> {
                isClick = false
                Logger.debug(TAG, "宝箱 ACTION_UP isClick:$isClick")
            }
        }
        mLastX = x
        mLastY = y
        return intercept
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // getLocationOnScreen fills originLocation with the view's on-screen x and y.
        getLocationOnScreen(originLocation)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var x = event.rawX.toInt()
        var y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mLastX
                val deltaY = y - mLastY
                // Example: translationX 0 and a 20 px pointer move give tmpX 20.
                var tmpX = (translationX + deltaX).toInt()
                var tmpY = (translationY + deltaY).toInt()
                // Horizontal bounds keep the view on screen. With screen width 1080, origin x 900
                // and width 150, tmpX stays within -900..30.
                if (tmpX < -originLocation[0]) {
                    tmpX = -originLocation[0]
                }
                if (tmpX > SCREEN_WIDTH - originLocation[0] - measuredWidth) {
                    tmpX = SCREEN_WIDTH - originLocation[0] - measuredWidth
                }
                // The top bound keeps the view at least 25 dp below the screen top, and the bottom
                // bound keeps its lower edge on screen.
                if (tmpY < -originLocation[1] + ResourceTool.dp2px(25f)) {
                    tmpY = -originLocation[1] + ResourceTool.dp2px(25f)
                }
                if (tmpY > SCREEN_HEIGHT - originLocation[1] - measuredHeight) {
                    tmpY = SCREEN_HEIGHT - originLocation[1] - measuredHeight
                }
                translationX = tmpX.toFloat()
                translationY = tmpY.toFloat()
            }
        }
        mLastX = x
        mLastY = y
        return true
    }
}
