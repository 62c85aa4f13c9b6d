/*
 * Shows auction level progress as a horizontal bar with one marker at the start and one at the end
 * of each level step. setStepData stores the steps and rebuilds the markers, and it sizes the bar
 * at EXTRA_WIDTH plus one PROGRESS_ITEM_WIDTH per step. onMeasure and onLayout place the bar and
 * the markers on the step boundaries. setProgressValue maps a value onto the bar piece by piece
 * for each step, enables the markers already reached, and shifts the whole view once the value is
 * past the third step. setStepData must run before setProgressValue, and again after the view is
 * detached, since detaching clears the steps.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import app.display2.DensityUtil
import app.log.Logger
import com.dravivo.common.R
import pb.nano.JmRoomExt

/**
 * 拍卖模式等级进度条
 */
class RoomAuctionModeLevelProgressV2 : FrameLayout {

    companion object {
        /**
         * The content width is the screen width minus 60dp. 21% of it is kept for the tail past
         * the last step, and the rest is split into three step widths. For example, 900px of
         * content gives EXTRA_WIDTH 189, PROGRESS_ITEM_WIDTH 237 and TRANSLATION_X 142.2.
         */
        private val VIEW_CONTENT_WIDTH = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(60F)
        private const val EXTRA_PROGRESS = 0.21F
        private val EXTRA_WIDTH = (VIEW_CONTENT_WIDTH * EXTRA_PROGRESS).toInt()
        private val PROGRESS_ITEM_WIDTH =
            (VIEW_CONTENT_WIDTH * (1 - EXTRA_PROGRESS) / 3).toInt()

        //平移位移量
        private val TRANSLATION_X = PROGRESS_ITEM_WIDTH * 0.6F
    }

    /**
     * initView replaces this with the total width in pixels, so one progress unit equals one pixel
     * of the bar.
     */
    private var MAX_PROGRESS = 100

    //超过最后一个阶梯最大值后的额外进度区间(按最后阶梯最大值的5倍)
    private var MAX_STEP_VALUE = 1000_0000L

    private var mProgressBar: ProgressBar? = null

    private var mTotalWidth: Int = 0
    /**
     * The order is kept as given. setProgressValue and the marker placement treat index i as the
     * i-th bar segment, so the steps need to be in ascending order.
     */
    private val mSteps: ArrayList<JmRoomExt.RoomPPConfLevel> = ArrayList()

    /**
     * Holds steps.size + 1 markers when steps exist. Index 0 is the start, and index i + 1 marks
     * the end (max) of step i.
     */
    private var mLevelInfoViews = ArrayList<AuctionLevelInfoView>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // initView runs again on each setStepData call. Clearing first stops markers from being
        // added twice.
        removeAllViews()
        mLevelInfoViews.clear()
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(getLayoutResId(), this)
        //总长度
        mTotalWidth = EXTRA_WIDTH + PROGRESS_ITEM_WIDTH * mSteps.size
        // With 4 steps in the example, the width is 189 + 4 * 237 = 1137, and the bar's max
        // becomes 1137.
        MAX_PROGRESS = mTotalWidth
        Logger.infoMessage("WOOHOO_Auction---mTotalWidth=${mTotalWidth}")
        mProgressBar = findViewById(R.id.levelProgress)
        mProgressBar?.max = MAX_PROGRESS
        // With no steps, no markers are added, the bar is only EXTRA_WIDTH wide, and
        // MAX_STEP_VALUE keeps its previous value. Otherwise the tail range is five times the last
        // max, so a last max of 10000 gives 50000.
        if (mSteps.size > 0) {
            //是否有等级信息
            //初阶
            val firstLevel = AuctionLevelInfoView(getContext())
            firstLevel.setLevelInfo(0, 0)
            firstLevel.setStateEnabled(false)
            mLevelInfoViews.add(firstLevel)
            addView(firstLevel)
            //中间阶(所有服务端返回有效等级)
            val size = mSteps.size
            for (i in 0 until size) {
                val levelInfo = mSteps[i]
                val auctionLevelInfoView = AuctionLevelInfoView(getContext())
                // Each marker is labelled with the next grade and the step's max value, because it
                // sits where that step ends.
                auctionLevelInfoView.setLevelInfo(levelInfo.grade + 1, levelInfo.max)
                auctionLevelInfoView.setStateEnabled(false)
                mLevelInfoViews.add(auctionLevelInfoView)
                addView(auctionLevelInfoView)
            }
            //最大阶(用于显示超过最大阶在达到下一阶梯过程中的百分比)
            MAX_STEP_VALUE = mSteps.last().max * 5L
        }
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_auction_mode_level_progress_view_v2
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, setProgressValue maps nothing until setStepData is called again. The marker
        // children stay attached, but they are no longer measured or placed.
        mLevelInfoViews.clear()
        mSteps.clear()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bar starts at half the first marker's width, so its left end lines up with that
        // marker's centre.
        var startX = if (mLevelInfoViews.isNotEmpty()) {
            mLevelInfoViews[0].measuredWidth / 2
        } else {
            0
        }
        mProgressBar?.apply {
            val layoutParams = getLayoutParams() as ViewGroup.MarginLayoutParams
            val top = layoutParams.topMargin
            val right = measuredWidth
            val bottom = top + measuredHeight
            layout(startX, top, right, bottom)
        }
        val contentLeft = paddingLeft
        val contentRight = right - left - paddingRight
        if (mLevelInfoViews.isNotEmpty()) {
            val total = mLevelInfoViews.size
            for (i in 0 until total) {
                val levelInfoView = mLevelInfoViews[i]
                val measuredWidth = levelInfoView.measuredWidth
                val measuredHeight = levelInfoView.measuredHeight
                // In LTR, marker i is centred at contentLeft + PROGRESS_ITEM_WIDTH * i. For
                // example, i = 2 with a 40px marker gives left = padding + 474 - 20. RTL mirrors
                // this from contentRight, and in both directions marker 0 sits flush with the
                // edge.
                val leftMargin: Int = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    //第一个始终贴边
                    if (i == 0) {
                        contentRight - measuredWidth
                    } else {
                        contentRight - (measuredWidth / 2 + PROGRESS_ITEM_WIDTH * i)
                    }
                } else {
                    if (i == 0) {
                        contentLeft
                    } else {
                        contentLeft + (PROGRESS_ITEM_WIDTH * i - measuredWidth / 2)
                    }
                }
                val topY = 3
                val rightMar = leftMargin + measuredWidth
                val bottomMar = topY + measuredHeight
                levelInfoView.layout(leftMargin, topY, rightMar, bottomMar)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bar is measured at exactly the total width and 5.5dp high. The view reports that
        // width whatever the parent allows, so it can be wider than the screen, and translationX
        // scrolls it.
        val res = MeasureSpec.makeMeasureSpec(mTotalWidth, MeasureSpec.EXACTLY)
        val resh = MeasureSpec.makeMeasureSpec(DensityUtil.dpToPx(5.5F), MeasureSpec.EXACTLY)
        mProgressBar?.measure(res, resh)
        val measureHeight = if (mLevelInfoViews.isNotEmpty()) {
            for (view in mLevelInfoViews) {
                //测量ViewGroup的标准,不做处理
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
            }
            mLevelInfoViews[0].measuredHeight
        } else {
            // With no markers, the height falls back to 50.
            50
        }
        setMeasuredDimension(mTotalWidth, measureHeight)
    }


    /**
     * Lights only the start marker and removes any shift made by setProgressValue.
     */
    fun onStart() {
        if (mLevelInfoViews.isNotEmpty()) {
            mLevelInfoViews.first().setStateEnabled(true)
        }
        translationX = 0F
    }

    fun resetViewStatus() {
        // Markers are only ever switched on in setProgressValue, so lowering the value needs this
        // reset first. The steps themselves are kept.
        mProgressBar?.progress = 0
        mLevelInfoViews.map {
            it.setStateEnabled(false)
        }
        translationX = 0F
    }

    /**
     * 设置当前进度数值
     */
    fun setProgressValue(value: Long) {
        var progress = 0
        if (mSteps.isNotEmpty()) {
            //每个阶梯的进度量(除去额外的宽度)
            val maxProgress: Int =
                (MAX_PROGRESS * (1f - (EXTRA_WIDTH * 1f / MAX_PROGRESS)) / mSteps.size).toInt()
            // targetStepInx is the step that holds the value. lastCheckedInx reaches steps.size -
            // 1 only when no step range contains the value, and then the tail branch below runs.
            var targetStepInx = -1
            var lastCheckedInx = -1
            for (inx in 0 until mSteps.size) {
                // A step matches when min <= value < max. For example, step 1 with range 1000 to
                // 3000 and value 2000 gives 237 + 118 = 355.
                if (value >= mSteps[inx].min && mSteps[inx].max > value) {
                    progress =
                        maxProgress * inx + ((value - mSteps[inx].min) * maxProgress * 1f / (mSteps[inx].max - mSteps[inx].min)).toInt()
                    targetStepInx = inx
                    break
                }
                lastCheckedInx = inx
            }
            //没有落在任何阶梯内时,按MAX_STEP_VALUE比例占用额外宽度
            if (lastCheckedInx == mSteps.size - 1) {
                Logger.infoMessage("WOOHOO_Auction---数值已经超过所有最大值")
                targetStepInx = lastCheckedInx
                // In the tail branch, the excess over the last max fills EXTRA_WIDTH in proportion
                // to MAX_STEP_VALUE. For example, a last max of 10000 and a value of 35000 give
                // 25000 / 50000 = 0.5, so progress is 948 + 94 = 1042.
                val surplusValue = value - mSteps[targetStepInx].max
                val percent = surplusValue * 1f / MAX_STEP_VALUE
                progress =
                    maxProgress * mSteps.size + (percent * EXTRA_WIDTH).toInt()
            }
            Logger.infoMessage("WOOHOO_Auction---MAX_PROGRESS=${MAX_PROGRESS}, progressPerStep=${maxProgress}, targetStepInx=${targetStepInx}")
            if (mLevelInfoViews.isNotEmpty()) {
                //判断激活状态
                if (targetStepInx >= 0) {
                    // Marker i is the start of step i. Enabling 0 through targetStepInx therefore
                    // lights the start plus the end of every step before the current one.
                    for (i in 0..targetStepInx) {
                        mLevelInfoViews[i].setStateEnabled(true)
                    }
                }
                if (value >= mSteps[mSteps.size - 1].max) {
                    // The loop above stops at index steps.size - 1, so the final marker, the end
                    // of the last step, is lit only here.
                    mLevelInfoViews[mLevelInfoViews.size - 1].setStateEnabled(true)
                }
            }
            //根据目标阶梯计算平移量
            if (targetStepInx >= 3) {
                // From step index 3 on, the view shifts by TRANSLATION_X plus one step width for
                // each further step. Target 4 gives 142.2 + 237 = 379.2px, to the left in LTR and
                // to the right in RTL. Below index 3, translationX keeps its previous value.
                val offsetX = TRANSLATION_X + PROGRESS_ITEM_WIDTH * (targetStepInx - 3)
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    translationX = offsetX
                } else {
                    translationX = -offsetX
                }
            }
        }
        Logger.infoMessage("WOOHOO_Auction---progress=${progress}")
        if (progress > MAX_PROGRESS) {
            // A tail share above 1, meaning a value beyond five times the last max, would run past
            // the bar's end, so the result is capped.
            progress = MAX_PROGRESS
        }
        mProgressBar?.progress = progress
    }

    /**
     * 配置阶梯数据
     */
    fun setStepData(data: ArrayList<JmRoomExt.RoomPPConfLevel>?) {
        // Null or empty data leaves no steps. initView then rebuilds the markers and the bar width
        // from the new list.
        mSteps.clear()
        if (data?.isNotEmpty() == true) {
            mSteps.addAll(data)
        }
        initView()
    }
}
