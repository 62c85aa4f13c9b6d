/*
 * Bottom sheet for choosing a validity time from a wheel. The times come from the
 * "EFFECTIVE_TIMES" argument. If that argument is missing or empty, setView asks the presenter to
 * query the config, and the presenter later calls updateEffectiveTimesView. mTimeArray ties the
 * wheel labels to the values. Confirm maps the wheel position back into it, posts the chosen value
 * wrapped in a SeatIndexHolder on EventBus, and dismisses.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapter.ListDataAdapter
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.room.basicmgr.SeatIndexHolder
import com.tellalor.sing.widget.wheelview.widget.WheelView
import com.dravivo.common.R
import app.display2.DensityUtil
import event.EventBus
import app.log.Logger

/**
 *@description:时间选择
 */
class RoomFortuneBagEffectiveTimeDialog :
    MVPBaseDialogFragment<IRoomFortuneBagEffectiveTimeView, RoomFortuneBagEffectiveTimePresenter>(),
    IRoomFortuneBagEffectiveTimeView {
    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var wheelView: WheelView
    /**
     * Raw time values. Wheel position i stands for mTimeArray[i], so this array is replaced
     * together with the labels.
     */
    private var mTimeArray: IntArray? = null

    override fun getContentViewId(): Int {
        return R.layout.dialog_room_fortune_bag_effective_time
    }

    override fun createPresenter(): RoomFortuneBagEffectiveTimePresenter {
        return RoomFortuneBagEffectiveTimePresenter()
    }

    override fun findView() {
        confirmBtn = findViewById(R.id.confirmBtn) as TextView
        cancelBtn = findViewById(R.id.cancelBtn) as TextView
        wheelView = findViewById(R.id.wheelView) as WheelView
    }

    override fun initBefore() {
        arguments?.run {
            // Left null when the argument is absent; setView then falls back to the query.
            mTimeArray = getIntArray("EFFECTIVE_TIMES")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val attributes = attributes
            // Full-width sheet, 305 dp tall, pinned to the bottom, with the rounded-top white
            // drawable as the window background.
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = DensityUtil.dp2px(305F)
            this.attributes = attributes
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.shape_top_r21_white
                )
            )
        }
    }

    override fun setListener() {

        cancelBtn.singleClick {
            dismissAllowingStateLoss()
        }

        confirmBtn.singleClick {
            val position = wheelView.currentPosition
            // Example: with [1, 3, 7], position 2 posts SeatIndexHolder(7). Position 3, or a null
            // or empty array, posts nothing, but the dialog is still dismissed.
            if (mTimeArray?.isNotEmpty() == true && position < mTimeArray!!.size) {
                EventBus.post(SeatIndexHolder(mTimeArray!![position]))
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        //显示时间选项
        mTimeArray?.run {
            if (isNotEmpty()) {
                updateEffectiveTimesView(this)
            } else {
                // Both an empty array and a null array lead to the query. The answer returns
                // through updateEffectiveTimesView.
                mPresenter.queryRedEnvelopeConfig()
            }
        } ?: kotlin.run {
            mPresenter.queryRedEnvelopeConfig()
        }
    }

    private val mTimeList = ArrayList<String>()
    private var mAdapter: ListDataAdapter<String> = ListDataAdapter(mTimeList)

    /**
     * Sets mTimeArray before building labels, so confirm indexes the same array the wheel shows.
     * Each value is formatted through LuckyBag_ValidityPeriod_Time with the number as text; for
     * example, 3 fills the resource with "3".
     */
    override fun updateEffectiveTimesView(effectiveTimes: IntArray) {
        val timeList = ArrayList<String>()
        mTimeArray = effectiveTimes
        effectiveTimes.forEach {
            timeList.add(getString(R.string.LuckyBag_ValidityPeriod_Time, it.toString()))
        }
        Logger.infoMessage("timeList size:${timeList.size}")
        // post defers setData to the wheel's UI-thread queue, so it runs after any view work
        // already queued there.
        wheelView.post {
            updateWheelView(timeList)
        }
    }

    private fun updateWheelView(timeList: ArrayList<String>) {
        wheelView.setData(timeList)
    }
}
