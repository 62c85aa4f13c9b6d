/*
 * Shows a non-cancelable, centered dialog with three fixed reward description lines and the daily
 * reward amount fetched by its presenter. setView binds the list and then asks
 * GHDailyTaskRewardPresenter for the reward, which comes back through onAnchorDailyReward to fill
 * the amount text. The flag passed to newInstance decides whether the acknowledge button counts
 * down from COUNTDOWN_SECONDS or is enabled at once, and clicking it is the shown way to close the
 * dialog.
 */
package com.tellalor.sing.app.hall.task

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.dravivo.common.R

class GHDailyTaskRewardDialog :

    MVPBaseDialogFragment<IGHDailyTaskRewardView, GHDailyTaskRewardPresenter>(),
    IGHDailyTaskRewardView {

    private val mAdapter: GHDailyTaskRewardAdapter by lazy {
        GHDailyTaskRewardAdapter(R.layout.item_daily_task_reward_desc_list)
    }
    /**
     * initBefore sets this from the arguments, and it stays true when there are no arguments, so
     * the countdown runs by default.
     */
    private var mNeedCountDown = true
    /**
     * startTimer creates it and cancelTimer clears it, so a timer only exists between those two
     * calls.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var rewardDetailRV: RecyclerView? = null
    private var taskRewardIKnowBtn: TextView? = null
    private var rewardAmountTV: TextView? = null

    companion object {
        const val EXTRA_NEED_COUNT_DOWN = "NEED_COUNT_DOWN"
        const val COUNTDOWN_SECONDS = 3L
        @JvmStatic
        fun newInstance(needCountDown: Boolean = true): GHDailyTaskRewardDialog {
            val dialog = GHDailyTaskRewardDialog()
            val args = Bundle().apply { putBoolean(EXTRA_NEED_COUNT_DOWN, needCountDown) }
            dialog.arguments = args
            // Back presses and outside touches do not close the dialog, which leaves the button as
            // the way out.
            dialog.isCancelable = false
            return dialog
        }
    }

    override fun createPresenter(): GHDailyTaskRewardPresenter = GHDailyTaskRewardPresenter()
    override fun getContentViewId(): Int = R.layout.dialog_daily_task_reward

    override fun initBefore() {
        arguments?.let { bundle ->
            mNeedCountDown = bundle.getBoolean(EXTRA_NEED_COUNT_DOWN, true)
        }
    }

    /**
     * Cancelling here, before the view goes away, stops later ticks from writing to the discarded
     * button.
     */
    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set in onStart because the dialog's window exists by then, and
        // the default dialog background is replaced with the transparent drawable.
        dialog?.window?.let { window: Window ->
            val params: WindowManager.LayoutParams = window.getAttributes()
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setAttributes(params)
            window.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.transparent_bg))
        }
    }

    override fun findView() {
        rewardDetailRV = findViewById(R.id.rewardDetailRV) as RecyclerView?
        taskRewardIKnowBtn = findViewById(R.id.taskRewardIKnowBtn) as TextView?
        rewardAmountTV = findViewById(R.id.rewardAmountTV) as TextView?
    }

    override fun setView() {
        rewardDetailRV?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        val list = mutableListOf<String>().apply {
            add(AppEnv.getString(R.string.TaskAward_Details0))
            add(AppEnv.getString(R.string.TaskAward_Details1))
            add(AppEnv.getString(R.string.TaskAward_Details2))
        }
        mAdapter.setNewInstance(list)
        mPresenter.getGuildHostDailyTaskReward()

        if (mNeedCountDown) {
            startTimer(COUNTDOWN_SECONDS)
        } else {
            taskRewardIKnowBtn?.isEnabled = true
            taskRewardIKnowBtn?.text = AppEnv.getString(R.string.Knew_un)
        }
    }

    override fun setListener() {
        taskRewardIKnowBtn?.singleClick {
            AnalyticsHelper.trackTaskAwardClickIKnew()
            // Allowing state loss keeps the dismiss from failing when the click comes after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onAnchorDailyReward(reward: Long) {
        // The presenter calls this from its network response callback, so the text update is
        // routed through runOnUi.
        runOnUi {
            rewardAmountTV?.text = reward.toString()
        }
    }

    private fun startTimer(duration: Long) {
        taskRewardIKnowBtn?.text = AppEnv.getFormattedString(R.string.Knew, duration.toString())
        // An existing timer is reused and restarted by start(), so cancelTimer must null it before
        // a new duration can take effect.
        if (mCountDownTimer == null) {
            mCountDownTimer = object : CountDownTimer(duration * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    // Ticks arrive just under each whole second, so the floored value needs +1.
                    // With a duration of 3, millisUntilFinished near 2999, 1999 and 999 gives 2, 1
                    // and 0, which show as 3, 2 and 1.
                    taskRewardIKnowBtn?.text = AppEnv.getFormattedString(R.string.Knew, (seconds + 1).toString())
                }
                override fun onFinish() {
                    // On the countdown path the button is enabled only here, while the other path
                    // enables it directly in setView.
                    taskRewardIKnowBtn?.isEnabled = true
                    taskRewardIKnowBtn?.text = AppEnv.getString(R.string.Knew_un)
                }
            }
        }
        mCountDownTimer?.start()
    }

    private fun cancelTimer() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
