/*
 * Shows one lucky-gift prize: the gold amount shortened with K or M, the prize count drawn as up
 * to three digit images, and a multiplier tip, optionally popping in with a scale animation. Every
 * constructor inflates the layout and caches its child views, updateRewardInfo fills them from a
 * prize message, and playAnim reuses a single animator that onDetachedFromWindow cancels and
 * clears. For Arabic the X icon is mirrored and multi-digit counts are placed into the image views
 * in reverse order.
 */
package com.tellalor.sing.app.gift.luckygift

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.log.Logger
import app.util.LocaleUtils
import com.dravivo.common.R
import pb.nano.JmCrackEggExt

class LuckyGiftRewardView : FrameLayout {
    /**
     * Thresholds for getGoldValue; since plain numbers are kept below TEN_K, values from 1000 to
     * 9999 never get a K suffix.
     */
    private val ONE_K = 1000
    private val TEN_K = 10000
    private val ONE_M = 1000000

    /**
     * The array index equals the digit drawn, so a digit value can index it directly.
     */
    private val mNumbersRes = arrayOf(
        R.mipmap.ic_lucky_gift_reward_times_0,
        R.mipmap.ic_lucky_gift_reward_times_1,
        R.mipmap.ic_lucky_gift_reward_times_2,
        R.mipmap.ic_lucky_gift_reward_times_3,
        R.mipmap.ic_lucky_gift_reward_times_4,
        R.mipmap.ic_lucky_gift_reward_times_5,
        R.mipmap.ic_lucky_gift_reward_times_6,
        R.mipmap.ic_lucky_gift_reward_times_7,
        R.mipmap.ic_lucky_gift_reward_times_8,
        R.mipmap.ic_lucky_gift_reward_times_9,
    )

    //奖励容器
    private var mRewardContainer: ConstraintLayout? = null
    //金币数量
    private var mRewardGoldsTV: TextView? = null
    //描述
    private var mRewardDescTV: TextView? = null
    //倍数
    private var mTimeCountIV: ImageView? = null
    /**
     * Together with mTimeCountIV these form three digit slots, filled hundreds, tens, units in
     * that view order outside Arabic.
     */
    private var mTimeCountIV2: ImageView? = null
    private var mTimeCountIV3: ImageView? = null
    //背景
    private var mRewardBgIV: ImageView? = null
    //缩放动画
    private var mScaleAnim: ObjectAnimator? = null
    //X图标
    private var timeXIV: ImageView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here, so initView runs once for every instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Truncates rather than rounds: at most two decimals for M and one for K, and whole multiples
     * drop the decimal part entirely.
     */
    private fun getGoldValue(gold: Int): String {
        if (gold < TEN_K) {
            return gold.toString()
        }

        if (gold >= ONE_M) {
            return if (gold % ONE_M == 0) {
                "${gold / ONE_M}M"
            } else {
                // Example: 1,234,567 gives "1.234567"; the decimal part is longer than 2, so
                // dotLength is 3 and "1.23M" results, while 1,500,000 gives "1.5M".
                val tempValue = (gold.times(1f) / ONE_M).toString()
                val dotIndex = tempValue.indexOf(".")
                val tempDecimal = tempValue.substring(dotIndex + 1)
                val dotLength = if (tempDecimal.length < 2) tempDecimal.length + 1 else 3

                val newValue = tempValue.substring(0, dotIndex + dotLength)
                "${newValue}M"
            }
        }

        // Reached only for 10,000 to 999,999, e.g. 15,000 becomes "15K".
        return if (gold % ONE_K == 0) {
            "${gold / ONE_K}K"
        } else {
            // Example: 12,345 gives "12.345", dotLength is 2, so the text is "12.3K".
            val tempValue = (gold.times(1f) / ONE_K).toString()
            val dotIndex = tempValue.indexOf(".")
            val tempDecimal = tempValue.substring(dotIndex + 1)
            val dotLength = if (tempDecimal.length < 1) tempDecimal.length + 1 else 2

            val newValue = tempValue.substring(0, dotIndex + dotLength)
            "${newValue}K"
        }
    }

    private fun initView() {
        // Inflated with this view as parent, so the findViewById calls below search the new
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_lucky_gift_reward_view, this)

        mRewardContainer = findViewById(R.id.rewardContainer)
        mRewardGoldsTV = findViewById(R.id.rewardGoldsTV)
        mRewardDescTV = findViewById(R.id.rewardDescTV)
        mTimeCountIV = findViewById(R.id.timeCountIV)
        mTimeCountIV2 = findViewById(R.id.timeCountIV2)
        mTimeCountIV3 = findViewById(R.id.timeCountIV3)
        mRewardBgIV = findViewById(R.id.rewardBgIV)
        timeXIV = findViewById(R.id.timeXIV)
    }

    /**
     * Cancelling stops a running scale, and clearing makes the next playAnim build a fresh
     * animator.
     */
    override fun onDetachedFromWindow() {
        mScaleAnim?.cancel()
        mScaleAnim = null
        super.onDetachedFromWindow()
    }

    fun updateRewardInfo(reward: JmCrackEggExt.LuckyGiftPrizeNotice.LuckyGiftPrize, isAnim: Boolean) {
        mRewardGoldsTV?.text = getGoldValue(reward.gold)

        //阿拉伯语时x图标镜像
        if(LocaleUtils.getLanguage() == "ar"){
            timeXIV?.scaleX = -1f
        }else{
            // Restored for other languages so an earlier mirror does not carry over to a later
            // call.
            timeXIV?.scaleX = 1f
        }
        try {
            //百位和十位区分是否显示
            if(reward.num < 10) {
                // One digit uses only the first slot; the other two are hidden.
                mTimeCountIV?.visibility = View.VISIBLE
                mTimeCountIV?.setImageResource(mNumbersRes[reward.num])
                mTimeCountIV2?.visibility = View.GONE
                mTimeCountIV3?.visibility = View.GONE
            }else if(reward.num < 100) {//两位数
                mTimeCountIV3?.visibility = View.GONE
                mTimeCountIV2?.visibility = View.VISIBLE
                mTimeCountIV?.visibility = View.VISIBLE
                if(LocaleUtils.getLanguage() == "ar"){
                    // Arabic reverses the slots: for 25 the first view shows 5 and the second 2,
                    // otherwise 2 then 5.
                    mTimeCountIV?.setImageResource(mNumbersRes[reward.num % 10])
                    mTimeCountIV2?.setImageResource(mNumbersRes[reward.num / 10])
                }else{
                    mTimeCountIV?.setImageResource(mNumbersRes[reward.num / 10])
                    mTimeCountIV2?.setImageResource(mNumbersRes[reward.num % 10])
                }
            }else if(reward.num < 1000) {//三位数
                mTimeCountIV3?.visibility = View.VISIBLE
                mTimeCountIV2?.visibility = View.VISIBLE
                mTimeCountIV?.visibility = View.VISIBLE
                if(LocaleUtils.getLanguage() == "ar"){
                    // For 347 the views show 7, 4, 3 here and 3, 4, 7 in the other branch.
                    mTimeCountIV?.setImageResource(mNumbersRes[reward.num % 10])
                    mTimeCountIV2?.setImageResource(mNumbersRes[(reward.num % 100) / 10])
                    mTimeCountIV3?.setImageResource(mNumbersRes[reward.num / 100])
                }else{
                    mTimeCountIV?.setImageResource(mNumbersRes[reward.num / 100])
                    mTimeCountIV2?.setImageResource(mNumbersRes[(reward.num % 100) / 10])
                    mTimeCountIV3?.setImageResource(mNumbersRes[reward.num % 10])
                }
            }else {
                // Counts of 1000 or more show no digits at all.
                mTimeCountIV?.visibility = View.GONE
                mTimeCountIV2?.visibility = View.GONE
                mTimeCountIV3?.visibility = View.GONE
            }
        }catch (e: Exception) {
            // A negative num indexes outside mNumbersRes and lands here; the description and
            // animation below still run.
            Logger.error(TAG, e.message)
        }

        // The formatted tip is parsed as HTML, so markup in the string resource is rendered.
        mRewardDescTV?.text = Html.fromHtml(AppEnv.getFormattedString(R.string.LuckyGiftRewardTimesTip, "${reward.multiplier}"))

        val style = reward.style
        if(isAnim) {
            playAnim()
        }
    }

    private fun playAnim() {
        // Posted to the view's message queue, so the animation starts after the current update has
        // been applied.
        post {
            mScaleAnim?.cancel()
            // Built only on first use and reused afterwards; cancel above restarts an animation
            // already in progress from 0.1 scale.
            if(mScaleAnim == null) {
                val scaleX: PropertyValuesHolder =
                    PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f)
                val scaleY: PropertyValuesHolder =
                    PropertyValuesHolder.ofFloat("scaleY", 0.1f, 1f)
                mScaleAnim =
                    ObjectAnimator.ofPropertyValuesHolder(mRewardContainer, scaleX, scaleY)
                mScaleAnim?.duration = 500
            }

            mScaleAnim?.start()
        }
    }


    companion object {
        const val TAG = "LuckyGiftRewardView"
    }
}
