/*
 * Bottom sheet dialog that lets the user pick a PK duration on a wheel and then start the PK with
 * it. The durations come from the arguments array. When that array is absent or empty, they come
 * from a presenter query whose answer arrives through updateTimeSelectorView. The last confirmed
 * duration is kept in MmkvPrefs and preselects the matching wheel row. On confirm, the wheel
 * position is mapped back into the same array, the value is stored, and the presenter's start call
 * is awaited; the dialog closes only on success.
 */
package com.tellalor.sing.roomplugins.pk

import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import app.init.AppEnv
import app.log.Logger
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.widget.wheelview.widget.WheelView
import com.dravivo.common.R
import adapter.ListDataAdapter
import kotlinx.coroutines.launch

// PK弹窗
class RoomPKSettingDialog : MVPBaseDialogFragment<IRoomPKSettingView, RoomPKSettingPresenter>(),
    IRoomPKSettingView {


    private var cancelBtn: TextView? = null
    private var confirmBtn: TextView? = null
    private var wheelView: WheelView? = null

    private val mTimeList: ArrayList<String> = arrayListOf() //所有备选PK时长
    private var mAdapter: ListDataAdapter<String> =
        ListDataAdapter(mTimeList) //选择器适配器
    private var mTimeArray: IntArray? = null
    /**
     * Index into mTimeArray of the row to preselect. It stays 0 when the saved duration is not in
     * the array, e.g. saved 300 with times [60, 180] selects row 0.
     */
    private var mSelectedPosition: Int = 0

    override fun findView() {
        cancelBtn = findViewById(R.id.cancelBtn) as TextView?
        confirmBtn = findViewById(R.id.confirmBtn) as TextView?
        wheelView = findViewById(R.id.wheelView) as WheelView?
    }

    override fun initBefore() {
        //获取上次选中游戏PK的时间,默认时间为0
        val lastSelectPkTime = MmkvPrefs.getInt("LAST_ROOM_PK_SELECTED_TIME", 0)
        // Finds the index of the duration saved by the last confirm. With duplicates, the first
        // match wins.
        arguments?.let { args ->
            //所有有效时间配置
            val timesArray = args.getIntArray("SCORE_COUNTER_TIMES")
            mTimeArray = timesArray
            if (timesArray != null) {
                for (i in timesArray.indices) {
                    if (timesArray[i] == lastSelectPkTime) {
                        mSelectedPosition = i
                        break
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = DensityUtil.dp2px(380f)
            window.attributes = attributes
            window.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_top_r21_black80))
        }
    }

    override fun setListener() {
        cancelBtn?.singleClick {
            dismissAllowingStateLoss()
        }
        confirmBtn?.singleClick {
            // A missing wheel yields -1, which the bounds check rejects, so confirm then does
            // nothing instead of indexing out of range.
            val currentPosition = wheelView?.currentPosition ?: -1
            val pkTimeArray = mTimeArray
            if (pkTimeArray == null || pkTimeArray.isEmpty() || currentPosition < 0 || currentPosition >= pkTimeArray.size) {
                return@singleClick
            }
            val selectedPkTime = pkTimeArray[currentPosition]
            // Stored before the request completes, so even a failed start changes the next
            // preselection.
            MmkvPrefs.putInt("LAST_ROOM_PK_SELECTED_TIME", selectedPkTime)
            startPK(selectedPkTime)

        }
    }

    override fun setView() {
        // Non-empty argument durations are shown directly. Otherwise the wheel stays empty until
        // the presenter's event calls updateTimeSelectorView.
        if (mTimeArray?.isNotEmpty() == true) {
            updateTimeSelectorView(mTimeArray!!)
        } else {
            mPresenter.queryScoreCounterTimeConfig()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_room_pk_setting
    }

    override fun createPresenter(): RoomPKSettingPresenter {
        return RoomPKSettingPresenter()
    }

    override fun updateTimeSelectorView(effectiveTimes: IntArray) { //根据有效时间的配置更新选择器的显示内容
        val timeList = arrayListOf<String>()
        this.mTimeArray = effectiveTimes

        //更新选择器的当前选中位置,获取上次选中游戏PK的时间
        val lastSelectPkTime = MmkvPrefs.getInt("LAST_ROOM_PK_SELECTED_TIME", 0)
        mTimeArray?.let {
            for (i in it.indices) {
                if (it[i] == lastSelectPkTime) {
                    mSelectedPosition = i
                    break
                }
            }
        }

        effectiveTimes.forEach {
            // Labels use integer division by 60, so 90 shows as 1 and 180 as 3. The value sent on
            // confirm is still the raw array entry.
            timeList.add(getString(R.string.LuckyBag_ValidityPeriod_Time, (it / 60).toString()))
        }
        Logger.infoMessage("timeList size:${timeList.size}")
        // Deferred to the wheel's message queue, so mSelectedPosition is read when the runnable
        // runs, not when it is posted.
        wheelView?.post {
            updateWheelView(timeList)
        }
    }

    private fun updateWheelView(timeList: ArrayList<String>) {//更新选择器控件的显示内容
        wheelView?.setData(timeList) //选择器显示的内容
        wheelView?.setDefaultPosition(mSelectedPosition)//默认选中一个
    }


    private fun startPK(selectedPkTime: Int) {
        lifecycleScope.launch {
            val rs = mPresenter.startPK(selectedPkTime)
            // A result that is neither Success nor Failure leaves the dialog open and shows no
            // message.
            if (rs is Ret.Success) {
                dismissAllowingStateLoss()
            } else if (rs is Ret.Failure) {
                // An empty server message falls back to the generic failure text.
                if (!TextUtils.isEmpty(rs.errorMessage)) {
                    Prompt.showDefault(rs.errorMessage)
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.ToastPrompt_Failed))
                }
            }
        }
    }

}
