/*
 * Shows a dialog for a check-in campaign. It reads the check-in result from the user service,
 * fills a six-column grid with one cell per daily item plus a final reward cell, and sets the main
 * button by today's status. Tapping today's cell or the button sends FinishRamadanCheckinRequest
 * through signToday; on success the cached result is changed in place, updateSignStatus marks the
 * cell, an event is posted and a RamadanRewardDialog replaces this one. Missed cells and the
 * makeup button go through signOtherDay instead. initViewAndData must bind the views before
 * fillGrid or updateSignStatus run, and its EventBus registration is undone in onDestroyView.
 */
package com.tellalor.sing.main.sign

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import event.EventBus
import app.checkin.CheckinDay
import app.checkin.CheckinStatus
import app.checkin.DailyTask
import app.display2.DensityUtil
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import com.blankj.utilcode.util.ActivityUtils
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.hall.module.hallpage.bean.NotifyTodayCheckInSuccess
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

class RamadanSignDialog : BaseDialogFragment() {
    /**
     * Log tag used by the Logger calls in signToday.
     */
    internal val TAG = "RamadanSignDialog"
    private lateinit var close_btn: ImageView
    private lateinit var date_time_txt: TextView //签到时间
    private lateinit var sign_tips: TextView
    private lateinit var sign_btn: TextView
    private lateinit var sign_info: TextView
    /**
     * Holds the day cells in item order, followed by the final reward cell when there is one.
     */
    private lateinit var sign_day_block: GridLayout

    /**
     * Builds one cell per item of the check-in result in list order, then the final reward cell,
     * so child index i of sign_day_block is item i; updateSignStatus relies on that order. No day
     * cells are added when the result or its items are null.
     */
    private fun fillGrid() {
        var mCheckinRes =
            ServiceLocator.getService(IJMUserService::class.java).getCheckinRes()
        var dayIndex = 0
        mCheckinRes?.items?.forEach {
            var dailyItem = it
            dayIndex++
            // zero-based position of this item, captured by the click listeners below
            val itemIndex = dayIndex - 1
            var dailyItemLayout = LayoutInflater.from(context).inflate(
                R.layout.sign_daily_block_layout,
                sign_day_block, false
            )
            var sign_daily_item_params = GridLayout.LayoutParams()
            sign_daily_item_params.width = DensityUtil.dpToPx(48f)
            sign_daily_item_params.height = DensityUtil.dpToPx(65f)
            sign_daily_item_params.marginEnd = DensityUtil.dpToPx(5f)
            sign_daily_item_params.bottomMargin = DensityUtil.dpToPx(5f)
            // The first cell gets row 0 and column 0, the same values the formula below gives for
            // dayIndex 1.
            if (dayIndex == 1) {
                sign_daily_item_params.rowSpec = GridLayout.spec(0, 1, 1f)
                sign_daily_item_params.columnSpec = GridLayout.spec(0, 1, 1f)
            } else {
                // Six cells per row: dayIndex 8 gives row 7 / 6 = 1 and column 7 % 6 = 1, the
                // second cell of the second row.
                var currentRow = (dayIndex - 1) / 6 //从0开始
                var currentColumn = (dayIndex - 1) % 6 //从0开始
                sign_daily_item_params.rowSpec = GridLayout.spec(currentRow, 1, 1f)
                sign_daily_item_params.columnSpec = GridLayout.spec(currentColumn, 1, 1f)
            }
            sign_day_block.addView(dailyItemLayout, sign_daily_item_params)
            var already_sign = dailyItemLayout.findViewById<View>(R.id.already_sign)
            var miss_sign = dailyItemLayout.findViewById<TextView>(R.id.miss_sign)
            var day_index = dailyItemLayout.findViewById<TextView>(R.id.day_index)
            var gift_desc = dailyItemLayout.findViewById<TextView>(R.id.gift_desc)
            var gift_icon = dailyItemLayout.findViewById<ImageView>(R.id.gift_icon)
            var checked_icon = dailyItemLayout.findViewById<ImageView>(R.id.checked_icon)

            var giftIconWidth: Float? = null
            // rewardType picks the icon size in dp: 1 or 4 give 23, 2 gives 28 and 3 gives 34; any
            // other type keeps the size set in the layout.
            when (dailyItem.rewardType) {
                1, 4 -> {
                    giftIconWidth = 23f
                }
                2 -> {
                    giftIconWidth = 28f
                }
                3 -> {
                    giftIconWidth = 34f
                }
            }
            if (giftIconWidth != null) {
                val item_params: ViewGroup.LayoutParams = gift_icon.getLayoutParams()
                item_params.width = DensityUtil.dpToPx(giftIconWidth.toFloat())
                item_params.height = DensityUtil.dpToPx(giftIconWidth.toFloat())
                gift_icon.layoutParams = item_params
            }
            GlideLoader.load(
                gift_icon,
                JMPathData.getOssCdnUrl(dailyItem.rewardIcon)
            )
            // A positive count shows as X followed by the count, for example X3; zero or less
            // shows the Pernament string.
            if (dailyItem.rewardCount > 0) {
                gift_desc.text = "X" + dailyItem.rewardCount
            } else {
                gift_desc.text = resources.getString(R.string.Pernament)
            }
            var dayNum = dailyItem.dayNum
            // Pads one-digit day numbers to two digits, so day 7 shows as 07.
            if (dayNum < 10) {
                day_index?.setText("0" + dailyItem.dayNum)
            } else {
                day_index?.setText(dayNum.toString())
            }

            // todayNum is one-based, so the cell at index todayNum - 1 gets the today background.
            if (itemIndex == mCheckinRes!!.todayNum - 1) {
                dailyItemLayout?.setBackground(
                    resources.getDrawable(R.mipmap.ramadan_sign_today_item_bg)
                )
            }
            //根据签到状态回调
            when (dailyItem.status) {
                // Status 1 cells sign today when tapped, but only while their zero-based position
                // is at most dayNum - 1; the item at index 4 with dayNum 5 passes.
                1 -> {
                    dailyItemLayout?.setOnClickListener {
                        if (itemIndex <= dailyItem.dayNum - 1) {
                            signToday()
                        }
                    }
                }
                // Status 2 cells show the missed mark, and a tap opens the makeup flow for the
                // one-based position itemIndex + 1.
                2 -> {
                    miss_sign.visable()
                    dailyItemLayout?.setOnClickListener {
                        signOtherDay(itemIndex + 1)
                    }
                }
                // Status 3 cells are drawn as signed and get no click listener.
                3 -> {
                    checked_icon.visable()
                    already_sign.visable()
                }
                else -> {}
            }
        }
        // The final block is built only when the result has a reward; it sits on row 3, spanning
        // three columns from column 3, and is 154 dp wide.
        if (mCheckinRes != null && mCheckinRes!!.reward != null) {
            var dailyItemLayout =
                LayoutInflater.from(context).inflate(
                    R.layout.sign_final_day_block_layout,
                    sign_day_block, false
                )
            var sign_daily_item_params = GridLayout.LayoutParams()
            sign_daily_item_params.width = DensityUtil.dpToPx(154f)
            sign_daily_item_params.height = DensityUtil.dpToPx(65f)
            sign_daily_item_params.rowSpec = GridLayout.spec(3, 1, 1f)
            sign_daily_item_params.columnSpec = GridLayout.spec(3, 3, 1f)
            sign_daily_item_params.marginEnd = DensityUtil.dpToPx(5f)
            sign_daily_item_params.bottomMargin = DensityUtil.dpToPx(5f)
            sign_day_block.addView(dailyItemLayout, sign_daily_item_params)
            var final_reward = dailyItemLayout.findViewById<ImageView>(R.id.final_reward)
            var already_sign = dailyItemLayout.findViewById<View>(R.id.already_sign)
            GlideLoader.load(
                final_reward,
                JMPathData.getOssCdnUrl(mCheckinRes!!.reward!!.icon)
            )
            // When finishDays equals 21 the final block shows as signed; otherwise a tap on it
            // runs signToday.
            if (mCheckinRes != null && mCheckinRes!!.finishDays == 21) {
                already_sign.visable()
            } else {
                dailyItemLayout?.setOnClickListener {
                    signToday()
                }
            }
        }
    }

    /**
     * Finds the item to make up and passes it to a RamadanRewardDialog on the top activity. A day
     * of -1 picks the first item with status 2 and takes its dayNum, or 0 if there is none; any
     * other day is matched by dayNum. Without a match, checkinItem stays null while dayIndex still
     * carries the day.
     */
    private fun signOtherDay(day: Int) {
        var mCheckinRes =
            ServiceLocator.getService(IJMUserService::class.java).getCheckinRes()
        var day = day
        var checkinItemIns: DailyTask? = null
        if (day == -1) {
            mCheckinRes?.items?.forEach {
                // return@forEach only skips to the next item, so the null check is what keeps the
                // first match.
                if (checkinItemIns == null && it?.status == 2) {
                    checkinItemIns = it
                    return@forEach
                }
            }
            day = checkinItemIns?.dayNum ?: 0
        } else {
            mCheckinRes?.items?.forEach {
                if (checkinItemIns == null && it?.dayNum == day) {
                    checkinItemIns = it
                    return@forEach
                }
            }
        }
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let {
            var rewardDialog = RamadanRewardDialog()
            rewardDialog.dayIndex = day
            rewardDialog.checkinItem = checkinItemIns
            rewardDialog.show(
                it.supportFragmentManager,
                "RamadanRewardDialog"
            )
        }
    }

    /**
     * Sends today's check-in with dayNo set to todayNum, or 0 when there is no check-in result.
     */
    private fun signToday() {
        var mCheckinRes =
            ServiceLocator.getService(IJMUserService::class.java).getCheckinRes()
        var request = CheckinDay()
        request.dayNo = mCheckinRes?.todayNum ?: 0
        object : GrowthFunction.FinishRamadanCheckinRequest(request) {
            override fun onError(error: DataException?, isFromCache: Boolean) {
                Logger.errorWithException(TAG, "check in error", error)
                ToastUtil.showError(error?.message)
                // Error code 71006 also opens the recharge dialog with -1, after the error toast.
                if (error?.errorCode == 71006) {  //打开充值界面
                    BizHelper.showRechargeDlg(-1)
                }
            }

            override fun onResponse(response: CheckinStatus?, isFromCache: Boolean) {
                Logger.info(TAG, "check in suc $response")
                // Updates the cached result in place: fillCheckinGold comes from the response (0
                // when absent), todayStatus 1 marks today as signed, finishDays goes up by one and
                // missDays down by one, so 5 finished and 2 missed become 6 and 1.
                mCheckinRes?.fillCheckinGold = response?.fillCheckinGold ?: 0L
                mCheckinRes?.todayStatus = 1
                mCheckinRes?.finishDays = mCheckinRes?.finishDays!! + 1
                mCheckinRes?.missDays = mCheckinRes?.missDays!! - 1
                var finishedItem: DailyTask? = null
                // find stops at the first item flagged isTodayTask; that item is set to status 3,
                // so a later fillGrid draws it as signed.
                mCheckinRes?.items?.find {
                    if (it.isTodayTask) {
                        finishedItem = it
                        return@find true
                    } else {
                        return@find false
                    }
                }
                finishedItem?.status = 3
                getMainHandler().post {
                    ToastUtil.show(R.string.SigninSuccessfully)
                    // When the fragment is no longer added, only the event is posted, because the
                    // view updates and requireActivity below need an attached fragment.
                    if (!isAdded) {
                        EventBus.post(NotifyTodayCheckInSuccess(response))
                        return@post
                    }
                    // Marks cell todayNum - 1, or cell 0 when there is no result, then dismisses
                    // this dialog and shows the reward dialog with the response.
                    updateSignStatus(mCheckinRes?.let { it.todayNum - 1 } ?: 0)
                    EventBus.post(NotifyTodayCheckInSuccess(response))
                    dismissAllowingStateLoss()
                    var rewardDialog = RamadanRewardDialog()
                    rewardDialog.result = response
                    rewardDialog.show(requireActivity().supportFragmentManager, "RamadanRewardDialog")
                }
            }
        }.execute()
    }

    /**
     * Marks the cell at idx as signed, removes its click listener and redraws the tips and the
     * main button from the current result. idx must be a child index of sign_day_block, which
     * fillGrid lays out in item order; getChildAt returns null for an index that has no child.
     */
    fun updateSignStatus(idx: Int) {
        var mCheckinRes =
            ServiceLocator.getService(IJMUserService::class.java).getCheckinRes()
        var dailyItemLayout = sign_day_block.getChildAt(idx)
        var miss_sign = dailyItemLayout.findViewById<TextView>(R.id.miss_sign)
        var already_sign = dailyItemLayout.findViewById<View>(R.id.already_sign)
        var checked_icon = dailyItemLayout.findViewById<ImageView>(R.id.checked_icon)
        miss_sign.gone()
        already_sign.visable()
        checked_icon.visable()
        sign_tips?.text = resources.getString(
            R.string.SigninDaysDescription,
            mCheckinRes?.finishDays.toString(), mCheckinRes?.missDays.toString()
        )
        dailyItemLayout.setOnClickListener(null)
        // Same button rules as initViewAndData, except that the click listener is also cleared
        // when no makeup days remain.
        if (mCheckinRes != null && mCheckinRes!!.todayStatus == 1) {
            // While makeup days remain, the button opens signOtherDay(-1), which picks the first
            // missed item.
            if (mCheckinRes!!.missDays > 0) { //有补签机会
                sign_btn.text = resources.getString(R.string.Re_sign)
                sign_btn.setOnClickListener {
                    signOtherDay(-1) //打开补签弹窗
                }
            } else { //没有补签机会
                sign_btn.text = resources.getString(R.string.Signedin)
                sign_btn.setOnClickListener(null)
            }
            // When finishDays is 21 and no days are missed, the button shows the signed label and
            // has no listener.
            if (mCheckinRes!!.finishDays == 21 && mCheckinRes!!.missDays == 0L) {
                sign_btn.text = resources.getString(R.string.Signedin)
                sign_btn.setOnClickListener(null)
            }
        } else {
            sign_btn.text = resources.getString(R.string.SigninButton)
            sign_btn.setOnClickListener {  //签到
                signToday()
            }
        }
        sign_tips?.text = resources.getString(
            R.string.SigninDaysDescription,
            mCheckinRes?.finishDays.toString(), mCheckinRes?.missDays.toString()
        )
    }

    /**
     * Binds the views first, because every other method uses these lateinit fields. It then
     * registers for events, fills the texts and the button, and builds the grid last.
     */
    override fun initViewAndData() {
        close_btn = getRootView().findViewById(R.id.close_btn)
        date_time_txt = getRootView().findViewById(R.id.date_time_txt)
        sign_tips = getRootView().findViewById(R.id.sign_tips)
        sign_btn = getRootView().findViewById(R.id.sign_btn)
        sign_info = getRootView().findViewById(R.id.sign_info)
        sign_day_block = getRootView().findViewById(R.id.sign_day_block)
        EventBus.register(this)
        var mCheckinRes =
            ServiceLocator.getService(IJMUserService::class.java).getCheckinRes()
        close_btn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        date_time_txt.setText(
            getString(
                R.string.SigninTime,
                mCheckinRes?.start, mCheckinRes?.end
            )
        )
        sign_tips?.text = resources.getString(
            R.string.SigninDaysDescription,
            mCheckinRes?.finishDays.toString(),
            mCheckinRes?.missDays.toString()
        )
        // Once today is signed, the button offers makeup while missDays is above zero and
        // otherwise shows the signed label; before signing, it runs signToday.
        if (mCheckinRes != null && mCheckinRes!!.todayStatus == 1) {
            if (mCheckinRes!!.missDays > 0) { //有补签机会
                sign_btn.text = resources.getString(R.string.Re_sign)
                sign_btn.setOnClickListener {
                    signOtherDay(-1) //打开补签弹窗
                }
            } else { //没有补签机会
                sign_btn.text = resources.getString(R.string.Signedin)
            }
        } else {
            sign_btn.text = resources.getString(R.string.SigninButton)
            sign_btn.setOnClickListener {
                //签到
                signToday()
            }
        }
        // Html.fromHtml renders the markup in the instructions string as styled text.
        sign_info.text = Html.fromHtml(
            getString(R.string.RamadanSignInInstructions),
        )
        fillGrid()
    }

    /**
     * Runs on the main thread for each NotifyCheckInSuccess posted while this dialog is
     * registered. It marks the cell at the task's dayNum - 1 when the response has a task, and in
     * every case shows a reward dialog with the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onCheckInSuccess(event: NotifyCheckInSuccess) {
        event.response?.task?.let {
            updateSignStatus(it.dayNum - 1)
        }
        var rewardDialog = RamadanRewardDialog()
        rewardDialog.result = event.response
        rewardDialog.show(requireActivity().supportFragmentManager, "RamadanRewardDialog")
    }

    /**
     * Unregisters before the views are torn down, matching the register call in initViewAndData so
     * that no event reaches updateSignStatus without its views.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.ramadan_sign_main_dialog_layout
    }

    /**
     * setStyle only takes effect before the dialog is created, so the GeneralDialog style is
     * applied at this stage.
     */
    override fun initVariable(bundle: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists once super.onStart has run, so the centering, the 350 by 626
        // dp size and the animation are set here.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.attributes.apply {
                    var params = window.attributes
                    params.gravity = Gravity.CENTER
                    params.width = DensityUtil.dpToPx(350f)
                    params.height = DensityUtil.dpToPx(626f)
                    window.attributes = params
                    window.setWindowAnimations(R.style.slide_popup_ani) //设置弹窗动画
                }
            }
        }
    }
}
