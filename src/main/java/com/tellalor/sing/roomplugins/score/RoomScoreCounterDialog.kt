/*
 * Runs a scoring-countdown bottom sheet. Button taps send a status code through the presenter's
 * chairIndicatorSet. A successful reply reaches onChairIndicatorSet, and
 * onDispatchChairCharmStatusChanged applies similar transitions from chairCharmStatus codes; both
 * move mState and drive the timer in RoomScoreCounterManager. The manager object holds
 * totalTimeSeconds and millisUntilFinished outside the dialog and calls back onCountDownTimerTick
 * and onCountDownTimerFinish to redraw the ring and text. The dialog registers as a listener
 * before querying the time config and indicator info, and unregisters in onDestroyView.
 */
package com.tellalor.sing.roomplugins.score

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.init.AppEnv
import app.log.Logger
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.MVPBaseBottomSheetDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R
import router.Router
import pb.nano.JmRoomExt

class RoomScoreCounterDialog :
    MVPBaseBottomSheetDialog<IRoomScoreCounterDialogView, RoomScoreCounterPresenter>(),
    IRoomScoreCounterDialogView, ScoreCounterListener {

    /**
     * Set right before each updateButtons call; its value 0 also makes a dispatched run code start
     * fresh instead of resuming.
     */
    private var mState = 0
    /**
     * Index into mEffectiveTimes of the chosen duration; it stays at its last value when no entry
     * matches, so the first option is the default.
     */
    private var mSelectedPosition = 0
    private var circleProgressView: CircleProgressViewV2? = null
    private var closeContainer: FrameLayout? = null
    private var selectTimeBtn: ImageView? = null
    private var stopBtn: ImageView? = null
    private var startBtn: TextView? = null
    private var pauseBtn: TextView? = null
    private var resumeBtn: TextView? = null
    private var countDownTextIV: TextView? = null
    /**
     * Durations in seconds from the time config query; null until onUpdateScoreCounterTimeConfig
     * runs.
     */
    private var mEffectiveTimes: IntArray? = null

    companion object {
        fun newInstance() = RoomScoreCounterDialog()
    }

    override fun createPresenter(): RoomScoreCounterPresenter {
        return RoomScoreCounterPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_room_gold_score_counter
    }

    override fun getPeekHeight(): Int {
        return DensityUtil.dp2px(353.5F)
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.shape_room_gold_score_counter_dialog_bg
    }

    override fun initViewAndData() {
        initView()
        // Registered before the queries so tick callbacks from a timer that is already running
        // reach this dialog.
        RoomScoreCounterManager.registerScoreCounterListener(this)
        mPresenter?.queryScoreCounterTimeConfig()
        mPresenter?.getChairIndicatorInfo()
    }

    // status: 1 = started, 2 = paused, 3 = resumed, 4 = finished
    override fun onChairIndicatorInfoSuccess(indicatorInfo: JmRoomExt.ChairIndicatorInfoRes) {
        val roomScoreCounterManager = RoomScoreCounterManager
        // Paints the ring from what the manager still holds before the status is applied, e.g.
        // 30000 ms left of 60 s shows 50.
        setProgress(roomScoreCounterManager.millisUntilFinished, RoomScoreCounterManager.totalTimeSeconds * 1000)
        indicatorInfo.let { info ->
            when (info.status) {
                1 -> {
                    // overTimes is passed as seconds to restart the timer; zero or less while
                    // started is treated as already finished.
                    if (info.overTimes > 0) {
                        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorInfoSuccess(), 开始状态")
                        mState = 1
                        roomScoreCounterManager.startScoreCountTime(info.overTimes.toLong())
                        updateButtons()
                    } else {
                        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorInfoSuccess(), 结束状态")
                        mState = 4
                        updateButtons()
                    }
                }

                // Paused only swaps buttons, so the ring keeps the value drawn above.
                2 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorInfoSuccess(), 暂停状态")
                    mState = 2
                    updateButtons()
                }

                4 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorInfoSuccess(), 结束状态")
                    mState = 4
                    updateButtons()
                }

                // Resumed restarts the timer from overTimes without the positive check used for
                // status 1.
                3 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorInfoSuccess(), 继续状态")
                    mState = 3
                    roomScoreCounterManager.startScoreCountTime(info.overTimes.toLong())
                    updateButtons()
                }
            }
        }
    }

    /**
     * Uses its own codes: 1 runs, 2 pauses, 0 stops; other values and the last three parameters
     * are ignored.
     */
    override fun onDispatchChairCharmStatusChanged(chairCharmStatus: Int, param2: Int, param3: Int, param4: Int) {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onDispatchChairCharmStatusChanged, chairCharmStatus=$chairCharmStatus")
        when (chairCharmStatus) {
            1 -> {
                // Only an idle dialog starts from the selected duration; any other state continues
                // through restartTimer.
                if (mState == 0) {
                    onStartSC()
                } else {
                    onRestartSC()
                }
            }

            2 -> {
                onPauseSC()
            }

            0 -> {
                onStopSC()
            }
        }
    }

    override fun onCountDownTimerTick(timeMillis: Long, countDownTimeMillis: Long) {
        setProgress(timeMillis, countDownTimeMillis)
    }

    override fun onCountDownTimerFinish() {
        // Forces the ring full when the countdown ends.
        circleProgressView?.setProgress(100)
        mState = 4
        updateButtons()
    }

    override fun onDestroyView() {
        // Unregistered before super so the manager object no longer calls into this dialog's
        // views.
        RoomScoreCounterManager.unregisterScoreCounterListener(this)
        super.onDestroyView()
    }

    override fun onUpdateScoreCounterTimeConfig(validTimes: IntArray) {
        mEffectiveTimes = validTimes
        // Restores the last chosen duration. For example, times [300, 600, 900] with 600 stored
        // give position 1 and a total of 600 s; no match keeps the previous position.
        val lastSelectedTime = MmkvPrefs.getInt2("LAST_SELECTED_TIME", 0)

        mEffectiveTimes?.let {
            for (index in it.indices) {
                if (it[index] == lastSelectedTime) {
                    mSelectedPosition = index
                    break
                }
            }
            // An empty config leaves the total and text unchanged.
            if (it.isNotEmpty()) {
                updateTotalTimeSeconds(it[mSelectedPosition])
            }
        }
    }

    override fun onSelectScoreCounterTime(selectedTime: Int) {
        // Clears the ring and maps the chosen seconds back to an index; an unknown value keeps the
        // previous index.
        circleProgressView?.setProgress(0)
        mEffectiveTimes?.let { times ->
            for (index in times.indices) {
                if (times[index] == selectedTime) {
                    mSelectedPosition = index
                    break
                }
            }
            updateTotalTimeSeconds(times[mSelectedPosition])
        }
    }

    override fun onChairIndicatorSet(success: Boolean, status: Int) {
        if (success) {
            when (status) {
                1 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorSet(), 开始成功")
                    onStartSC()
                }

                2 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorSet(), 暂停成功")
                    onPauseSC()
                }

                4 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorSet(), 结束成功")
                    onStopSC()
                }

                3 -> {
                    Logger.infoMessage("WOOHOO_SCORE_COUNTER---onChairIndicatorSet(), 继续成功")
                    onRestartSC()
                }
            }
        } else if (status == 2) {
            // Status 2 is a pause request, and the pause button already cancelled the timer before
            // sending it, so a failed pause restarts the timer.
            RoomScoreCounterManager.restartTimer()
        }
    }

    override fun onChairCharmStatusChanged(param1: Int, param2: Int, param3: Int) {}

    private fun initView() {
        // The casts keep the fields nullable, so a missing view leaves its field null and every
        // use below is a safe call.
        circleProgressView = rootView?.findViewById(R.id.circleProgressView) as CircleProgressViewV2?
        closeContainer = rootView?.findViewById(R.id.closeContainer) as FrameLayout?
        selectTimeBtn = rootView?.findViewById(R.id.selectTimeBtn) as ImageView?
        stopBtn = rootView?.findViewById(R.id.stopBtn) as ImageView?
        startBtn = rootView?.findViewById(R.id.startBtn) as TextView?
        pauseBtn = rootView?.findViewById(R.id.pauseBtn) as TextView?
        resumeBtn = rootView?.findViewById(R.id.resumeBtn) as TextView?
        countDownTextIV = rootView?.findViewById(R.id.countDownTextIV) as TextView?
        circleProgressView?.setProgress(0)

        closeContainer?.singleClick {
            dismissAllowingStateLoss()
        }
        selectTimeBtn?.singleClick {
            showTimeSelector()
        }
        startBtn?.singleClick {
            // A start request is sent only when a positive duration is set.
            if (RoomScoreCounterManager.totalTimeSeconds > 0) {
                mPresenter?.chairIndicatorSet(1, RoomScoreCounterManager.totalTimeSeconds)
            }
        }
        pauseBtn?.singleClick {
            // The timer stops locally before the server answers; onChairIndicatorSet restarts it
            // if the pause fails.
            pauseTimer()
            mPresenter?.chairIndicatorSet(2, RoomScoreCounterManager.totalTimeSeconds)
        }
        resumeBtn?.singleClick {
            mPresenter?.chairIndicatorSet(3, RoomScoreCounterManager.totalTimeSeconds)
        }
        stopBtn?.singleClick {
            // Stopping goes through a confirmation dialog.
            showCancelDialog()
        }
    }

    private fun onStartSC() {
        mState = 1
        // Starts from the full selected duration, not from any remaining time.
        RoomScoreCounterManager.startScoreCountTime(RoomScoreCounterManager.totalTimeSeconds)
        Prompt.showDefault(AppEnv.getFormattedString(R.string.OpenSuccess, AppEnv.getString(R.string.CharmGame)))
        updateButtons()
    }

    private fun onStopSC() {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onStopSC")
        mState = 0
        // Clears the manager's shared values so a reopened dialog starts from zero, then the
        // selected duration below is set again for the next start.
        RoomScoreCounterManager.totalTimeSeconds = 0L
        RoomScoreCounterManager.millisUntilFinished = 0L
        setProgress(0, 0)
        updateButtons()

        mEffectiveTimes?.let {
            if (mSelectedPosition in it.indices) {
                updateTotalTimeSeconds(it[mSelectedPosition])
            }
        }
    }

    private fun onPauseSC() {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onPauseSC")
        pauseTimer()
        mState = 2
        updateButtons()
    }

    private fun onRestartSC() {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---onRestartSC")
        RoomScoreCounterManager.restartTimer()
        mState = 3
        updateButtons()
    }

    private fun pauseTimer() {
        // Pausing only cancels the manager's timer; this class stores no remaining time.
        RoomScoreCounterManager.cancelTimer()
    }

    private fun setProgress(millisUntilFinished: Long, totalTimeMillis: Long) {
        var formattedTime: String? = null
        // With a config loaded, the zero case shows the selected duration and returns early,
        // skipping the text update at the end; without a config it shows formatSeconds(0).
        if (totalTimeMillis <= 0 || millisUntilFinished <= 0) {
            circleProgressView?.setProgress(0)
            mEffectiveTimes?.let { effectiveTimes ->
                if (mSelectedPosition in effectiveTimes.indices) {
                    updateTotalTimeSeconds(effectiveTimes[mSelectedPosition])
                }
                return
            }
            formattedTime = TimeFormatUtils.formatSeconds(0)
        } else {
            // Elapsed share as a percentage, truncated: total 60000 and 15000 left give 45000 /
            // 60000 * 100 = 75.
            val progress = ((totalTimeMillis - millisUntilFinished) * 1.0f / totalTimeMillis * 100).toInt()
            circleProgressView?.setProgress(progress)
            // Shows remaining whole seconds, e.g. 15000 ms becomes 15.
            formattedTime = TimeFormatUtils.formatDurationHms(millisUntilFinished / 1000)
        }
        countDownTextIV?.text = formattedTime
    }

    private fun showTimeSelector() {
        val bundle = Bundle()
        mEffectiveTimes?.let {
            // The selector reads the durations under SCORE_COUNTER_TIMES; with no config the
            // bundle stays empty.
            bundle.putIntArray("SCORE_COUNTER_TIMES", it)
        }

        val dialog = Router.getInstance().build("/roomPlugins/bubbles/RoomScoreCounterSelectTimeDialog")
            .with(bundle)
            .navigation() as RoomScoreCounterSelectTimeDialog

        // Skips showing when the instance returned by the router is already added.
        if (!dialog.isAdded) {
            dialog.show(requireActivity().supportFragmentManager, RoomScoreCounterSelectTimeDialog::class.java.simpleName)
        }
    }

    private fun showCancelDialog() {
        val dialog = NormalTipDialog(requireContext()).apply {
            setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            setHideCancel(false)
            setContent(AppEnv.getString(R.string.Scoring_ConfirmPrompt))
            setSureListener {
                // The timer is cancelled before the stop request; the UI resets only when a
                // successful reply reaches onStopSC.
                RoomScoreCounterManager.cancelTimer()
                mPresenter?.chairIndicatorSet(4, RoomScoreCounterManager.totalTimeSeconds)
                dismiss()
            }
            setCancelListener {
                dismiss()
            }
        }
        dialog.show()
    }

    // mState: 0 = idle, 1 = started, 2 = paused, 3 = resumed, 4 = finished
    private fun updateButtons() {
        // INVISIBLE keeps layout space while GONE frees it. In state 4 only stop remains, so
        // stopping is the only way back to idle.
        when (mState) {
            0 -> {
                selectTimeBtn?.visibility = View.VISIBLE
                startBtn?.visibility = View.VISIBLE
                resumeBtn?.visibility = View.GONE
                pauseBtn?.visibility = View.GONE
                stopBtn?.visibility = View.INVISIBLE
            }

            1 -> {
                selectTimeBtn?.visibility = View.INVISIBLE
                startBtn?.visibility = View.GONE
                resumeBtn?.visibility = View.GONE
                pauseBtn?.visibility = View.VISIBLE
                stopBtn?.visibility = View.VISIBLE
            }

            2 -> {
                selectTimeBtn?.visibility = View.INVISIBLE
                startBtn?.visibility = View.GONE
                resumeBtn?.visibility = View.VISIBLE
                pauseBtn?.visibility = View.GONE
                stopBtn?.visibility = View.VISIBLE
            }

            3 -> {
                selectTimeBtn?.visibility = View.INVISIBLE
                startBtn?.visibility = View.GONE
                resumeBtn?.visibility = View.GONE
                pauseBtn?.visibility = View.VISIBLE
                stopBtn?.visibility = View.VISIBLE
            }

            4 -> {
                selectTimeBtn?.visibility = View.GONE
                startBtn?.visibility = View.GONE
                resumeBtn?.visibility = View.GONE
                pauseBtn?.visibility = View.GONE
                stopBtn?.visibility = View.VISIBLE
            }
        }
    }

    private fun updateTotalTimeSeconds(timeInSeconds: Int) {
        Logger.infoMessage("WOOHOO_SCORE_COUNTER---updateTotalTimeSeconds() timeInSeconds = $timeInSeconds")
        // A non-positive value clears the total and shows 00:00, so the start button does nothing
        // until a positive duration is chosen.
        if (timeInSeconds > 0) {
            RoomScoreCounterManager.totalTimeSeconds = timeInSeconds.toLong()
            countDownTextIV?.text = TimeFormatUtils.formatDurationHms(timeInSeconds.toLong())
        } else {
            RoomScoreCounterManager.totalTimeSeconds = 0L
            countDownTextIV?.text = "00:00"
        }
    }
}
