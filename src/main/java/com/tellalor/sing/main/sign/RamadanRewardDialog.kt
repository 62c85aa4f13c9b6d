/*
 * Shows a Ramadan check-in dialog in one of two modes: a make-up sign-in prompt when result is
 * null and checkinItem is set, or a reward-received view chosen by the reward type of result's
 * task. initViewAndData reads result, checkinItem and dayIndex, so they must be set before it
 * runs. On a successful make-up request, the shared checkinRes from IJMUserService is updated,
 * NotifyCheckInSuccess is posted and the dialog closes. If finishDays was 21 when the views were
 * built, destroying the view opens SignFinalRewardDialog.
 */
package com.tellalor.sing.main.sign

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.checkin.CheckinDay
import app.checkin.CheckinStatus
import app.checkin.DailyTask
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.visable
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.RouteHelper
import event.EventBus
import toast.ToastUtil

class RamadanRewardDialog : BaseDialogFragment() {
    val TAG = "RamadanRewardDialog"
    /**
     * A non-null value selects the reward-received view; null together with a non-null checkinItem
     * selects the make-up prompt.
     */
    var result: CheckinStatus? = null
    var checkinItem: DailyTask? = null
    /**
     * Set only in initViewAndData and read in onDestroyView to decide whether the final reward
     * dialog follows.
     */
    private var isShowFinalReward = false
    /**
     * Sent as dayNo in the make-up request, and matched against each item's dayNum to mark that
     * day as signed.
     */
    var dayIndex: Int = 0
    private lateinit var close_btn: ImageView
    private lateinit var final_reward: ImageView
    private lateinit var reward_name: TextView
    private lateinit var single_btn: ImageView
    private lateinit var check_detail: TextView
    private lateinit var title: TextView
    private lateinit var reward_gift_tips: TextView
    private lateinit var reward_tips: TextView
    private lateinit var get_reward: TextView
    private lateinit var load_reward: TextView
    @SuppressLint("SetTextI18n")
    override fun initViewAndData() {
        close_btn = rootView.findViewById(R.id.close_btn)
        final_reward = rootView.findViewById(R.id.final_reward)
        reward_name = rootView.findViewById(R.id.reward_name)
        single_btn = rootView.findViewById(R.id.single_btn)
        check_detail = rootView.findViewById(R.id.check_detail)
        title = rootView.findViewById(R.id.title)
        reward_gift_tips = rootView.findViewById(R.id.reward_gift_tips)
        reward_tips = rootView.findViewById(R.id.reward_tips)
        get_reward = rootView.findViewById(R.id.get_reward)
        load_reward = rootView.findViewById(R.id.load_reward)

        // Snapshot of the shared check-in state taken once; the response handler reads the service
        // again as latestRes.
        val checkinRes = ServiceLocator.getService(IJMUserService::class.java).checkinRes

        close_btn.setOnClickListener { dismissAllowingStateLoss() }

        // Checked only here, before any make-up sign-in in this dialog changes finishDays.
        if (checkinRes?.finishDays == 21)  {
            isShowFinalReward = true
        }
        // When both fields are null the else branch runs with a null reward type, so only the
        // title and an empty tip line are set.
        if(result == null && checkinItem != null){
            val layoutParams = final_reward.layoutParams
            layoutParams.width = DensityUtil.dp(46f)
            layoutParams.height = DensityUtil.dp(46f)
            final_reward.layoutParams = layoutParams
            GlideLoader.load(final_reward,JMPathData.getOssCdnUrl(checkinItem?.rewardIcon))
            // Types 1 and 4 show a quantity, e.g. rewardCount 5 gives "X5"; types 2 and 3 show
            // valid days, and a count of 0, a negative count or null shows the permanent text.
            when(checkinItem?.rewardType){
                1,4 -> {
                    reward_name.text = "X${checkinItem?.rewardCount}"
                }
                2,3 -> {
                    if ((checkinItem?.rewardCount ?: 0) > 0){
                        reward_name.text = resources.getString(R.string.ValidDays, checkinItem?.rewardCount.toString())
                    }else{
                        reward_name.text = resources.getString(R.string.Pernament)
                    }

                }
                else -> {}
            }
            single_btn.visable()
            check_detail.visable()
            // Shows the make-up cost from shared state, e.g. fillCheckinGold 50 gives "+50 "
            // followed by the re-sign label.
            check_detail.text = "+${checkinRes?.fillCheckinGold} ${resources.getString(R.string.Re_sign)}"
            title.text = resources.getString(R.string.Re_signPrompt)

            single_btn.setOnClickListener {
                // isFillCheckin marks this CheckinDay as a make-up sign-in for the day in
                // dayIndex.
                object : GrowthFunction.FinishRamadanCheckinRequest(CheckinDay().also { it.dayNo = dayIndex;it.isFillCheckin = true }) {
                    override fun onError(err: DataException?, isCache: Boolean) {
                        Logger.errorWithException(TAG, "check in error", err)
                        ToastUtil.showText(err?.message)
                        // Only error code 71006 opens the recharge dialog, passing -1; every other
                        // error just logs and shows its message.
                        if (err?.errorCode == 71006) {
                            BizHelper.showRechargeDlg(-1)
                        }
                    }

                    // This parameter shadows the result field, so inside this method result is the
                    // server response.
                    override fun onResponse(result: CheckinStatus?, isCache: Boolean) {
                        Logger.info(TAG, "check in suc $result")
                        val latestRes = ServiceLocator.getService(IJMUserService::class.java).checkinRes
                        latestRes?.fillCheckinGold = result?.fillCheckinGold ?: 0L
                        // Only the first item whose dayNum equals dayIndex gets status 3; other
                        // days are left unchanged.
                        latestRes?.items?.firstOrNull { it.dayNum == dayIndex }?.status = 3
                        // Decremented only when positive, so missDays never drops below zero here.
                        if ((latestRes?.missDays ?: 0) > 0) {
                            latestRes?.missDays = (latestRes?.missDays ?: 0) - 1
                        }
                        // Increments the snapshot taken at init, which may be a different object
                        // from latestRes if the service holds a new one.
                        checkinRes?.finishDays = (checkinRes?.finishDays ?: 0)!! + 1
                        EventBus.post(NotifyCheckInSuccess(result))
                        // The toast and dismissal go through mainHandler instead of running
                        // directly on the callback's thread.
                        mainHandler.post {
                            ToastUtil.showRes(R.string.SigninSuccessfully)
                            dismissAllowingStateLoss()
                        }
                    }
                }.execute()
            }
        }else{
            title.text = resources.getString(R.string.SigninForRamadan)
            reward_gift_tips.visable()
            // Types 1 and 4 use one action button with a 46dp icon; types 2 and 3 use separate get
            // and load buttons; any other type leaves only the title and tip line.
            when(result?.task?.rewardType){
                1,4 -> {
                    reward_gift_tips.text = "X${result?.task?.rewardCount}"
                    single_btn.visable()
                    check_detail.visable()
                    // Removes the button label's drawables so the text stands alone.
                    check_detail.setCompoundDrawables(null,null,null,null)
                    val layoutParams = final_reward.layoutParams
                    layoutParams.width = DensityUtil.dp(46f)
                    layoutParams.height = DensityUtil.dp(46f)
                    final_reward.layoutParams = layoutParams
                    GlideLoader.load(final_reward,JMPathData.getOssCdnUrl(result?.task?.rewardIcon))
                    // Type 1 only closes on tap; type 4 also shows usage tips and routes to
                    // result.jump before closing.
                    if (result?.task?.rewardType == 1){
                        check_detail.text = resources.getString(R.string.Accept)
                        single_btn.setOnClickListener { dismissAllowingStateLoss() }
                    }else{
                        reward_tips.visable()
                        reward_tips.text = resources.getString(R.string.FruitUseTips)
                        check_detail.text = resources.getString(R.string.ViewActivity)
                        single_btn.setOnClickListener {
                            RouteHelper.go(result?.jump)
                            dismissAllowingStateLoss()
                        }
                    }
                }
                // Get reward only closes the dialog, while load reward routes to result.jump and
                // leaves the dialog open.
                2,3 -> {
                    if ((result?.task?.rewardCount ?: 0) > 0){
                        reward_gift_tips.text = resources.getString(R.string.ValidDays, result?.task?.rewardCount.toString())
                    }else{
                        reward_gift_tips.text = resources.getString(R.string.Pernament)
                    }
                    reward_tips.visable()
                    get_reward.visable()
                    load_reward.visable()
                    get_reward.setOnClickListener { dismissAllowingStateLoss() }

                    val layoutParams = final_reward.layoutParams
                    // Type 2 draws the icon at 60dp and type 3 at 85dp, compared with 46dp in the
                    // other branches.
                    if (result?.task?.rewardType == 2){
                        reward_tips.text = getString(R.string.SavedinroomPrivilege)
                        layoutParams.width = DensityUtil.dp(60f)
                        layoutParams.height = DensityUtil.dp(60f)
                        final_reward.layoutParams = layoutParams
                        load_reward.text = resources.getString(R.string.ToWear)
                    }else{
                        reward_tips.text = getString(R.string.SavedinRoomGift)
                        layoutParams.width = DensityUtil.dp(85f)
                        layoutParams.height = DensityUtil.dp(85f)
                        final_reward.layoutParams = layoutParams
                        load_reward.text = resources.getString(R.string.ToSend)
                    }
                    load_reward.setOnClickListener {
                        RouteHelper.go(result?.jump)
                    }
                    GlideLoader.load(final_reward,JMPathData.getOssCdnUrl(result?.task?.rewardIcon))
                }
                else -> {}
            }
        }

    }


    override fun onDestroyView() {
        // The activity's fragment manager is used because this fragment is being torn down when
        // the next dialog is shown.
        if (isShowFinalReward) {
            SignFinalRewardDialog().show(requireActivity().supportFragmentManager, "SignFinalRewardDialog")
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then; it is centered, 300dp wide
        // and as tall as its content.
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dp(300f)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    override fun getLayout(): Int {
        return R.layout.ramadan_reward_common_dialog_main_layout
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        // GeneralDialog supplies the theme.
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }
}
