/*
 * Shows a full-screen daily check-in dialog for new users. It fills a four-column grid of per-day
 * rewards from the CheckinState handed to newInstance, and its check-in button sends a
 * FinishCheckinTaskFun request on the app scope. When a TaskProgress comes back, it plays a
 * fireworks SVGA, fills the result panel and flips from the check-in panel to the result panel.
 * mCheckingIn stops duplicate requests, and mViewDestroyed stops late responses from touching
 * views after onDestroyView. The result panel's buttons either close the dialog or route to the
 * response's jump target and then close.
 */
package com.tellalor.sing.app.newbie

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.init.AppEnv

import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getAppScope
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.app.newbie.viewholder.DailyCheckInRewardFinalDayViewHolder
import com.tellalor.sing.app.newbie.viewholder.DailyCheckInRewardViewHolder
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter

import app.checkin.CheckinState
import app.checkin.FinishCheckinTaskReq
import app.checkin.TaskProgress

import app.display2.DensityUtil

import app.log.Logger

import toast.ToastUtil

import kotlinx.coroutines.launch

class NewbieCheckInDialog : BaseNewbieDialog(), View.OnClickListener {

    private var checkInBtn: TextView? = null
    private var checkInAcceptBtn: TextView? = null
    private var checkInJumpBtn: TextView? = null
    private var checkInRewardsRV: RecyclerView? = null
    private var closeBtn: ImageView? = null
    private var resultCloseBtn: ImageView? = null
    private var completeCheckInTipsTV: TextView? = null
    private var checkInRewardCountTV: TextView? = null
    private var checkInRewardIconIV: ImageView? = null
    private var rewardTipsTV: TextView? = null
    /**
     * Set before a request starts and cleared only in onError, so after a successful check-in any
     * further taps on the check-in button do nothing.
     */
    private var mCheckingIn: Boolean = false
    /**
     * Set in onDestroyView and checked both before and inside the runOnUi block, since a network
     * response can arrive after the views are gone.
     */
    private var mViewDestroyed: Boolean = false
    private var checkInPanel: ConstraintLayout? = null
    private var resultPanel: ConstraintLayout? = null
    private var fireworksSVGA: SVGAImageView? = null
    /**
     * Holds two view binders; items reach it with itemType 0, except the seventh item of a
     * seven-day list, which gets itemType 1 in initViewAndData.
     */
    val mAdapter: MultipleViewTypeAdapter by lazy {
        MultipleViewTypeAdapter.Builder()
                .addItemViewBinder(DailyCheckInRewardViewHolder())
                .addItemViewBinder(DailyCheckInRewardFinalDayViewHolder())
                .ofFragment(this)
                .build()
    }

    /**
     * Assigned by newInstance before the dialog is shown and read once in initViewAndData; if it
     * is null, the grid gets an empty list.
     */
    var mCheckInData: CheckinState? = null

    //签到结果数据
    private var mCheckInResultData: TaskProgress? = null

    /**
     * Sends an empty FinishCheckinTaskReq; the result is delivered through the overridden
     * callbacks instead of a return value.
     */
    private fun checkIn() {
        if (mCheckingIn) {
            return
        }
        mCheckingIn = true
        getAppScope().launch {
            val checkFun = object : GrowthFunction.FinishCheckinTaskFun(FinishCheckinTaskReq()) {
                override fun onError(exception: DataException?, fromCache: Boolean) {
                    super.onError(exception, fromCache)
                    mCheckingIn = false
                    Logger.error(TAG, "onError, errorCode=${exception?.errorCode}, errorMsg=${exception?.message}")
                }

                override fun onResponse(response: TaskProgress?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "onResponse:${response}")
                    // A null response passes through here and changes nothing on screen, and
                    // mCheckingIn stays set.
                    onCheckInSuccess(response)
                }
            }
            checkFun.execute()
        }
    }

    /**
     * Maps a reward to its label, for example type 4 with count 7 gives ValidDays formatted with
     * "7", type 3 ignores the count, and any other type with count 100 gives "x100".
     */
    private fun getRewardStr(rewardCnt: Int, rewardType: Int): String {
        return when (rewardType) {
            // 永久
            3 -> {
                AppEnv.getString(R.string.Permanent)
            }

            // 有效天数
            4 -> {
                AppEnv.getFormattedString(R.string.ValidDays, rewardCnt.toString())
            }

            // 通用
            else -> {
                "x$rewardCnt"
            }
        }
    }

    /**
     * Runs on the request's callback; the view updates are posted with runOnUi and rechecked
     * against mViewDestroyed because the view may be destroyed between the post and its run.
     */
    private fun onCheckInSuccess(checkInResult: TaskProgress?) {
        Logger.debug(TAG, "onCheckInSuccess, 签到成功")
        if (mViewDestroyed) {
            return
        }
        checkInResult?.let { result ->
            runOnUi {
                if (!mViewDestroyed) {
                    playFireworks()
                    updateCheckInResult(result)
                    startFlipAnimator(checkInPanel, resultPanel, ANIM_DURATION)
                }
            }
        }
    }

    private fun playFireworks() {
        Logger.debug(TAG, "playFireworks, 签到成功--->播放礼花动画")
        // Jumps the SVGA animation to frame 32 and plays on from there.
        fireworksSVGA?.stepToFrame(32, true)
    }

    /**
     * 翻转动画
     */
    private fun startFlipAnimator(oldView: View?, newView: View?, duration: Long) {
        // Camera distance is 16000 times the screen density, e.g. 48000 at density 3, so the Y
        // rotation keeps a mild perspective.
        val scale = AppEnv.getContext().resources.displayMetrics.density
        val cameraDistance = 8000 * 2 * scale
        oldView?.cameraDistance = cameraDistance
        newView?.cameraDistance = cameraDistance
        // Two-stage flip: the old panel turns from 0 to 90 degrees until it is edge-on, then it is
        // hidden, and the new panel turns from -90 to 0; with ANIM_DURATION the whole flip takes
        // 360 ms.
        val firstAnimator = ObjectAnimator.ofFloat(oldView, "rotationY", 0f, 90f)
        val secondAnimator = ObjectAnimator.ofFloat(newView, "rotationY", -90f, 0f)

        firstAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                oldView?.visibility = View.GONE
                secondAnimator.setDuration(duration).start()
                newView?.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        firstAnimator.setDuration(duration).start()
    }

    private fun updateCheckInResult(checkInResult: TaskProgress) {
        Logger.debug(TAG, "updateCheckInResult, 签到成功--->更新签到成功信息")
        mCheckInResultData = checkInResult
        completeCheckInTipsTV?.apply {
            // A finishDays value above 1 uses the plural string; 1 and 0 use the singular one.
            text = if (checkInResult.finishDays > 1) {
                AppEnv.getFormattedString(R.string.ConsecutiveCheckinDays, checkInResult.finishDays.toString())
            } else {
                AppEnv.getFormattedString(R.string.ConsecutiveCheckinDay, checkInResult.finishDays.toString())
            }
        }
        // With no task in the result, the dialog shows a toast and closes instead of showing the
        // result panel.
        checkInResult.task?.let { task ->
            checkInRewardCountTV?.text = getRewardStr(task.rewardCount, task.rewardType)
            checkInRewardCountTV?.visibility = View.VISIBLE
            when (task.rewardType) {
                // Types 3 and 4 (permanent and limited-days rewards in getRewardStr) show the jump
                // button, a different button background, a 78dp icon and a type-specific tip;
                // other types hide the jump button.
                3, 4 -> {
                    checkInJumpBtn?.visibility = View.VISIBLE
                    checkInAcceptBtn?.setBackgroundResource(R.mipmap.img_newbie_task_btn_bg)
                    // The resize is posted, so it runs on a later pass of the UI thread instead of
                    // inside this update.
                    checkInRewardIconIV?.post {
                        checkInRewardIconIV?.apply {
                            val lp = layoutParams
                            lp.height = DensityUtil.dp2px(78f)
                            lp.width = DensityUtil.dp2px(78f)
                            layoutParams = lp

                        }
                    }
                    rewardTipsTV?.visibility = View.VISIBLE
                    if (task.rewardType == 3) {
                        rewardTipsTV?.text = AppEnv.getString(R.string.DepositedintheRoom_Gift)
                        checkInJumpBtn?.text = AppEnv.getString(R.string.GotoGive)
                    } else {
                        rewardTipsTV?.text = AppEnv.getString(R.string.DepositedintheRoom_Privileges)
                        checkInJumpBtn?.text = AppEnv.getString(R.string.GotoEquip)
                    }
                }
                else -> {
                    checkInJumpBtn?.visibility = View.GONE
                    checkInAcceptBtn?.setBackgroundResource(R.mipmap.img_newbie_daily_check_in_btn_bg)
                }
            }
            GlideLoader.loadImage(checkInRewardIconIV, JMPathData.getOssCdnResourceUrl(task.rewardIcon))
        } ?: run {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
            tryDismissDialog()
        }
    }

    /**
     * The close and accept buttons only dismiss the dialog; the jump button routes and then
     * dismisses.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        when (id) {
            R.id.closeBtn,
            R.id.resultCloseBtn -> {
                tryDismissDialog()
            }
            R.id.checkInBtn -> {
                checkIn()
            }
            R.id.checkInAcceptBtn -> {
                tryDismissDialog()
            }
            R.id.checkInJumpBtn -> {
                // Routing happens only when a result has been stored; the dialog is dismissed
                // either way.
                mCheckInResultData?.let {
                    Logger.debug(TAG, "jump=${it.jump}")
                    RouteHelper.go(it.jump)
                }
                tryDismissDialog()
            }
        }
    }

    override fun onDestroyView() {
        mViewDestroyed = true
        super.onDestroyView()
    }

    override fun initVariable(savedInstanceState: Bundle?) {}

    /**
     * Makes the dialog window fill the screen with a transparent background, so the layout itself
     * draws the visible panels.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_newbie_check_in
    }

    /**
     * Binds all views and click listeners first, then builds the reward list and submits it to the
     * adapter.
     */
    override fun initViewAndData() {
        closeBtn = getRootView()?.findViewById(R.id.closeBtn)
        resultCloseBtn = getRootView()?.findViewById(R.id.resultCloseBtn)
        checkInBtn = getRootView()?.findViewById(R.id.checkInBtn)
        checkInAcceptBtn = getRootView()?.findViewById(R.id.checkInAcceptBtn)
        checkInJumpBtn = getRootView()?.findViewById(R.id.checkInJumpBtn)
        checkInRewardsRV = getRootView()?.findViewById(R.id.checkInRewardsRV)
        checkInPanel = getRootView()?.findViewById(R.id.checkInPanel)
        resultPanel = getRootView()?.findViewById(R.id.resultPanel)
        fireworksSVGA = getRootView()?.findViewById(R.id.fireworksSVGA)
        completeCheckInTipsTV = getRootView()?.findViewById(R.id.completeCheckInTipsTV)
        checkInRewardCountTV = getRootView()?.findViewById(R.id.checkInRewardCountTV)
        checkInRewardIconIV = getRootView()?.findViewById(R.id.checkInRewardIconIV)
        rewardTipsTV = getRootView()?.findViewById(R.id.rewardTipsTV)
        closeBtn?.setOnClickListener(this)
        resultCloseBtn?.setOnClickListener(this)
        checkInBtn?.setOnClickListener(this)
        checkInAcceptBtn?.setOnClickListener(this)
        checkInJumpBtn?.setOnClickListener(this)

        //每日签到列表
        val layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == (mAdapter.getItemCount() - 1)) {
                        2
                    } else {
                        1
                    }
                }

            }
        }

        checkInRewardsRV?.layoutManager = layoutManager
        checkInRewardsRV?.adapter = mAdapter
        checkInRewardsRV?.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(5.5f), DensityUtil.dp2px(5.5f), false))

        // Every task becomes one item that carries the shared todayNum, finishDays and todayStatus
        // of the state, with itemType 0.
        val checkInDataList = ArrayList<DailyCheckInData>()
        mCheckInData?.let { state ->
            state.tasks?.forEachIndexed { _, task ->
                checkInDataList += DailyCheckInData(
                        task,
                        state.todayNum,
                        state.finishDays,
                        state.todayStatus,
                        0
                )
            }
        }

        // Only a list of exactly seven items gets itemType 1 on its last entry; shorter or longer
        // lists keep every item at 0, though the span lookup still widens the last one.
        if(checkInDataList.size > 0 && checkInDataList.size == 7) {
            checkInDataList[checkInDataList.size - 1].itemType = 1
        }

        mAdapter.submitList(checkInDataList)
    }

    companion object {
        const val TAG = "NewbieCheckInDialog"

        /**
         * Length in milliseconds of each half of the flip animation.
         */
        const val ANIM_DURATION = 180L

        @JvmStatic
        fun newInstance(checkInData: CheckinState?): NewbieCheckInDialog {
            val fragment = NewbieCheckInDialog()
            fragment.mCheckInData = checkInData
            fragment.isCancelable = false
            return fragment
        }

    }

}
