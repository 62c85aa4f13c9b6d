/*
 * Shows a successful check-in as a full-screen dialog that cannot be cancelled. newInstance stores
 * the result data. When initViewAndData runs, it looks up the views, attaches click listeners and,
 * if data exists, plays the fireworks animation and fills in the streak, reward count, icon and
 * buttons inside runOnUi. Reward types 3 and 4 get a larger icon, a tip text and a jump button
 * that routes to the data's jump string; other types hide the jump button. Every button ends with
 * tryDismissDialog, so the dismiss listener is always notified.
 */
package com.tellalor.sing.app.newbie

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

class CheckInSuccessDialog : BaseNewbieDialog(), View.OnClickListener {

    companion object {
        const val TAG = "CheckInSuccessDialog"

        @JvmStatic
        fun newInstance(data: CheckInSuccessData?): CheckInSuccessDialog {
            val dialog = CheckInSuccessDialog()
            dialog.mCheckInResultData = data
            dialog.isCancelable = false
            return dialog
        }
    }

    //签到成功的数据
    private var mCheckInResultData: CheckInSuccessData? = null

    //关闭按钮
    private var checkInSuccessCloseBtn: ImageView? = null

    //确定按钮
    private var checkInSuccessAcceptBtn: TextView? = null

    //跳转按钮
    private var checkInSuccessJumpBtn: TextView? = null

    //礼花动画
    private var checkInSuccessFireworksSVGA: SVGAImageView? = null

    //提示用户连续签到天数的控件
    private var completeCheckInTipsTV: TextView? = null

    //签到奖励的数量
    private var checkInRewardCountTV: TextView? = null

    //签到奖励的图标
    private var checkInRewardIconIV: ImageView? = null

    //签到奖励的描述
    private var rewardTipsTV: TextView? = null

    override fun getLayout(): Int {
        return R.layout.dialog_check_in_success
    }

    override fun initVariable(savedInstanceState: Bundle?) {

    }

    /**
     * Views must be found before onCheckInSuccess, because updateCheckInResult writes through
     * these nullable fields. Null data leaves the layout's default content in place.
     */
    override fun initViewAndData() {
        checkInSuccessCloseBtn = rootView.findViewById(R.id.checkInSuccessCloseBtn)
        checkInSuccessAcceptBtn = rootView.findViewById(R.id.checkInSuccessAcceptBtn)
        checkInSuccessJumpBtn = rootView.findViewById(R.id.checkInSuccessJumpBtn)
        checkInSuccessFireworksSVGA = rootView.findViewById(R.id.checkInSuccessFireworksSVGA)
        completeCheckInTipsTV = rootView.findViewById(R.id.completeCheckInTipsTV)
        checkInRewardCountTV = rootView.findViewById(R.id.checkInRewardCountTV)
        checkInRewardIconIV = rootView.findViewById(R.id.checkInRewardIconIV)
        rewardTipsTV = rootView.findViewById(R.id.rewardTipsTV)
        checkInSuccessCloseBtn?.setOnClickListener(this)
        checkInSuccessAcceptBtn?.setOnClickListener(this)
        checkInSuccessJumpBtn?.setOnClickListener(this)
        mCheckInResultData?.let {
            onCheckInSuccess(it)
        }
    }

    /**
     * Close and accept behave the same way. Only the jump button routes somewhere before closing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.checkInSuccessCloseBtn -> {
                tryDismissDialog()
            }
            R.id.checkInSuccessAcceptBtn -> {
                tryDismissDialog()
            }
            R.id.checkInSuccessJumpBtn -> {
                // The jump string is logged and then routed. With no data, the dialog only closes.
                mCheckInResultData?.let {
                    Logger.debug(TAG, "jump=${it.jump}")
                    RouteHelper.go(it.jump)
                }
                tryDismissDialog()
            }
        }
    }

    /**
     * Both steps run inside runOnUi(this). Null data does nothing.
     */
    private fun onCheckInSuccess(data: CheckInSuccessData?) {
        Logger.debug(TAG, "onCheckInSuccess, 签到成功")
        data?.let {
            runOnUi(this) {
                //播放礼花动画
                playFireworks()
                //更新签到结果
                updateCheckInResult(it)
            }
        }
    }

    private fun playFireworks() {
        Logger.debug(TAG, "playFireworks, 签到成功--->播放礼花动画")
        checkInSuccessFireworksSVGA?.let {
            loadAnimation(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCheckInResult(data: CheckInSuccessData) {
        Logger.debug(TAG, "updateCheckInResult, 签到成功--->更新签到成功信息")
        mCheckInResultData = data
        // The plural string is used only above 1. For example, finishDays 3 uses
        // ConsecutiveCheckinDays with "3", while 1 or 0 use the singular ConsecutiveCheckinDay.
        completeCheckInTipsTV?.run {
            text =
                if (data.finishDays > 1) AppEnv.getFormattedString(R.string.ConsecutiveCheckinDays, data.finishDays.toString())
                else AppEnv.getFormattedString(R.string.ConsecutiveCheckinDay, data.finishDays.toString())
        }
        // Without a task, the reward count, icon, tips and jump button stay as the layout declares
        // them.
        data.task?.let {
            val rewardType = it.rewardType
            checkInRewardCountTV?.run {
                text = getRewardStr(it.rewardCount, rewardType)
            }
            checkInRewardCountTV?.visibility = View.VISIBLE
            // Types 3 and 4 show the jump button and the tips text and switch the accept button
            // background. Type 3 uses the gift strings, type 4 the privileges strings. Every other
            // type hides the jump button and uses the daily check-in background.
            when (rewardType) {
                3, 4 -> {
                    checkInSuccessJumpBtn?.visibility = View.VISIBLE
                    checkInSuccessAcceptBtn?.setBackgroundResource(R.mipmap.img_newbie_task_btn_bg)
                    // The resize is posted to the icon's message queue, then the icon is set to
                    // 78dp square, converted to pixels by DensityUtil.dp2px.
                    checkInRewardIconIV?.post {
                        checkInRewardIconIV?.run {
                            val lp = layoutParams
                            lp.height = DensityUtil.dp2px(78f)
                            lp.width = DensityUtil.dp2px(78f)
                            layoutParams = lp
                        }
                    }
                    rewardTipsTV?.visibility = View.VISIBLE
                    if (rewardType == 3) {
                        rewardTipsTV?.text = AppEnv.getString(R.string.DepositedintheRoom_Gift)
                        checkInSuccessJumpBtn?.text = AppEnv.getString(R.string.GotoGive)
                    } else {
                        rewardTipsTV?.text = AppEnv.getString(R.string.DepositedintheRoom_Privileges)
                        checkInSuccessJumpBtn?.text = AppEnv.getString(R.string.GotoEquip)
                    }
                }
                else -> {
                    checkInSuccessJumpBtn?.visibility = View.GONE
                    checkInSuccessAcceptBtn?.setBackgroundResource(R.mipmap.img_newbie_daily_check_in_btn_bg)
                }
            }
            // For every reward type, the icon path is turned into a URL by JMPathData before Glide
            // loads it.
            GlideLoader.loadImage(checkInRewardIconIV, JMPathData.getOssCdnResourceUrl(it.rewardIcon))
        }
    }

    /**
     * The bundled asset is decoded through the shared parser. On success, the animation jumps to
     * frame FRAME_INDEX and plays from there. A decode failure is only logged and leaves the view
     * empty.
     */
    private fun loadAnimation(svgaImageView: SVGAImageView) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("check_in_success_fireworks.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.stepToFrame(FRAME_INDEX, true)
            }

            override fun onError() {
                Logger.error(TAG, "onError: ")
            }
        }, null)
    }

    /**
     * Type 3 returns the Permanent text. Type 4 formats ValidDays with the count, so 7 passes "7".
     * Any other type gives "x" plus the count, e.g. 50 becomes "x50".
     */
    private fun getRewardStr(count: Int, type: Int): String {
        return when (type) {
            3 -> AppEnv.getString(R.string.Permanent)
            4 -> {
                AppEnv.getFormattedString(R.string.ValidDays, count.toString())
            }
            else -> "x$count"
        }
    }

    /**
     * Each time the dialog starts, after super.onStart, the window is centred, set to match the
     * parent in both directions and given a transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
            setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

}
