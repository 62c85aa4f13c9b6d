/*
 * A bottom-sheet dialog that lets the user pick a score counter duration on a wheel. initBefore
 * reads the offered times from the arguments and preselects the last saved choice. setView shows
 * the times, or asks the presenter to fetch them, and the answer returns through
 * updateTimeSelectorView. Confirm saves the chosen value and posts it as a LevelHolder, which
 * RoomScoreCounterManager forwards to its listeners.
 */
package com.tellalor.sing.roomplugins.score

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapter.ListDataAdapter
import event.EventBus
import app.log.Logger
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.room.basicmgr.LevelHolder
import com.tellalor.sing.widget.wheelview.widget.WheelView
import com.dravivo.common.R

class RoomScoreCounterSelectTimeDialog : MVPBaseDialogFragment<IRoomScoreCounterSelectTimeView, RoomScoreCounterSelectTimePresenter>(),
    IRoomScoreCounterSelectTimeView {
    private lateinit var wheelView: WheelView
    private var cancelBtn: TextView? = null
    private var confirmBtn: TextView? = null
    /**
     * Index into mTimeArray. It stays 0 when the saved time is not in the array.
     */
    private var mSelectedPosition = 0
    private var mTimeArray: IntArray? = null
    private val mTimeList = ArrayList<String>()
    private var mAdapter = ListDataAdapter(mTimeList)

    private fun updateWheelView(list: ArrayList<String>) {
        wheelView.setData(list)
        wheelView.setDefaultPosition(mSelectedPosition)
    }

    override fun findView() {
        cancelBtn = findViewById(R.id.cancelBtn) as TextView?
        confirmBtn = findViewById(R.id.confirmBtn) as TextView?
        wheelView = findViewById(R.id.wheelView) as WheelView
    }

    override fun initBefore() {
        // The saved value is compared with the raw array entries, not with the displayed labels.
        val lastSelectedTime = MmkvPrefs.getInt2("LAST_SELECTED_TIME", 0)
        arguments?.let {
            mTimeArray = it.getIntArray("SCORE_COUNTER_TIMES")
            mTimeArray?.let { array ->
                for (i in array.indices) {
                    // The first matching entry wins.
                    if (array[i] == lastSelectedTime) {
                        mSelectedPosition = i
                        break
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed height of 305 dp, pinned to the bottom at full width.
            layoutParams.height = DensityUtil.dp2px(305f)
            it.attributes = layoutParams
            it.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_top_r21_white))
        }
    }


    override fun setListener() {
        cancelBtn?.singleClick {
            dismissAllowingStateLoss()
        }
        confirmBtn?.singleClick {
            val curIndex = wheelView.getCurrentPosition()
            // Guards against a missing or empty array and a wheel position past its end.
            // Cancel-like dismissal still happens below.
            if (mTimeArray?.isNotEmpty() == true && curIndex < mTimeArray!!.size) {
                MmkvPrefs.putInt2("LAST_SELECTED_TIME", mTimeArray!![curIndex])
                // Handled by RoomScoreCounterManager.onSelectScoreCounterTimeEvent.
                EventBus.post(LevelHolder(mTimeArray!![curIndex]))
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        if (mTimeArray?.isNotEmpty() == true) {
            updateTimeSelectorView(mTimeArray!!)
        } else {
            // Asynchronous: the presenter answers later by calling updateTimeSelectorView.
            mPresenter.queryScoreCounterTimeConfig()
        }
    }

    override fun updateTimeSelectorView(effectiveTimes: IntArray) {
        val timeList = ArrayList<String>()
        mTimeArray = effectiveTimes
        for (time in effectiveTimes) {
            // The label uses time / 60 with integer division, so 150 gives "2".
            timeList.add(getString(R.string.LuckyBag_ValidityPeriod_Time, (time / 60).toString()))
        }
        Logger.infoMessage("timeList size:" + timeList.size)
        // Posting defers the update to the wheel's message queue, and then mSelectedPosition from
        // initBefore is applied as the default.
        wheelView.post {
            updateWheelView(timeList)
        }
    }

    override fun createPresenter(): RoomScoreCounterSelectTimePresenter {
        return RoomScoreCounterSelectTimePresenter()
    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_room_score_counter_select_time
    }
}
