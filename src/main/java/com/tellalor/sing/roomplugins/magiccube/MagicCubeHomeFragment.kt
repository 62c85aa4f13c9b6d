/*
 * Runs the magic cube screen. It shows the cube's SVGA animation, an energy progress bar, the
 * configured gift list and the gold balance, and lets the user run the cube once, ten times or a
 * hundred times. A price button goes through tryRunMagicCube, then runMagicCubeForTimes (with an
 * optional confirm dialog), then doRunMagicCube, which asks the presenter to hit with a type and a
 * run index. The presenter then calls back into this view. playEggAnim starts the explode
 * animation, onSetHitResult stores rewards under their run index, and tryShowRewardResult shows
 * them once the explode animation is done and the index matches the latest run. Results and the
 * tip are hidden again by delayed Runnables, and parsed animations are cached by asset name for
 * both SVGA views.
 */
package com.tellalor.sing.roomplugins.magiccube

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.init.AppEnv

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo
import com.tellalor.sing.roomplugins.bean.ShowRewardsGiftTask
import com.tellalor.sing.roomplugins.magiccube.adapter.MagicCubeGalleVioListAdapter
import com.tellalor.sing.roomplugins.magiccube.adapter.MagicCubeRewardsGiftListAdapter
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.room.basicmgr.EmptyMateTicket
import com.tellalor.sing.widget.CHVerticalProgress
import com.tellalor.sing.widget.TouchScaleLinearLayout
import com.dravivo.common.R

import app.display2.DensityUtil
import app.display2.MmkvPrefs
import app.egg.contract.EggManagerHost
import app.log.Logger
import app.service.ServiceLocator

import event.EventBus

import pb.nano.JmCrackEggExt

import java.util.ArrayList

/**
 * View side of a presenter-driven screen. mPresenter is inherited from BaseMagicCubeFragment, and
 * onCreateView attaches this fragment to it before calling the base onCreateView.
 */
class MagicCubeHomeFragment : BaseMagicCubeFragment() {
    companion object {
        /**
         * Asset names passed to SVGAParser.decodeFromAssets and also used as keys of
         * mSVGAVideoEntityMap. The super pair is used for egg level index 1 or a live shift
         * timeout; the normal pair is used otherwise.
         */
        const val ANIM_MAGIC_CUBE_NORMAL = "magic_cube_normal.svga"
        const val ANIM_MAGIC_CUBE_NORMAL_EXPLODE = "magic_cube_normal_explode.svga"
        const val ANIM_MAGIC_CUBE_SUPER = "magic_cube_super.svga"
        const val ANIM_MAGIC_CUBE_SUPER_EXPLODE = "magic_cube_super_explode.svga"
        /**
         * Milliseconds a reward or no-reward result stays visible before mHideRewardsTask or
         * mHideNoRewardsTask switches back to the cube animation.
         */
        const val HIDE_REWARD_RESULT_DELAY = 3000L
    }

    /**
     * 显示魔方规则中配置的礼物的列表
     */
    private lateinit var galleVioRV: RecyclerView

    /**
     * 显示魔方砸出的礼物列表奖励的组件
     */
    private lateinit var mRewardsListRV: RecyclerView

    /**
     * 高级魔方提醒
     */
    private lateinit var superMagicCubeTipTV: TextView

    /**
     * 魔方  X1 元宝购买
     */
    private lateinit var oneTimePriceTV: TextView

    /**
     * 魔方 X10 元宝 购买
     */
    private lateinit var tenTimePriceTV: TextView

    /**
     * 魔方 X100 元宝 购买
     */
    private lateinit var oneHDTimePriceTV: TextView

    /**
     * 单次旋转魔方消耗的元宝
     */
    private var mGoldPerTime = 200

    /**
     * 能量进度条
     */
    private var mMagicCubeProgressBar: CHVerticalProgress? = null

    /**
     * 使用svga形式播放魔方动画
     */
    private var mMagicCubeSvgaImageView: SVGAImageView? = null


    /**
     * Second SVGA view that plays the one-shot explode animation of a run. tryRunMagicCube reads
     * its isAnimating flag to ignore clicks while a run is playing.
     */
    private var mMagicCubeExplodeSvgaImageView: SVGAImageView? = null

    /**
     * Main-looper handler for the delayed hide tasks. The same Runnable instances are always
     * posted, so removeCallbacks can cancel a pending one.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private lateinit var goldBalanceTV: TextView

    /**
     * Last balance pushed by setGoldCount; doRunMagicCube compares it with the total cost of a
     * run.
     */
    private var mBalance: Long = 0

    /**
     * Free count set by onUpdateHammer. Any value above 0 skips both the confirm dialog and the
     * balance check.
     */
    private var mFreeHummerCount: Int = 0

    private lateinit var freeTimeLabelTV: TextView

    /**
     * 砸蛋说明按钮
     */
    private lateinit var magicRulesDescIV: ImageView

    /**
     * 我的中奖记录
     */
    private lateinit var magicMyRecordIV: ImageView

    /**
     * 幸运榜
     */
    private lateinit var magicCubeRankingIV: ImageView

    private lateinit var magicCubeCloseBtn: ImageView

    /**
     * Second close target; it posts the same EmptyMateTicket event as magicCubeCloseBtn.
     */
    private lateinit var magicCubeCloseView: View

    /**
     * Tapping this view over the progress bar shows the super cube tip.
     */
    private lateinit var magicCubeProgressBarOverlayView: View

    private lateinit var oneTimePriceContainer: TouchScaleLinearLayout
    private lateinit var tenTimesPriceContainer: TouchScaleLinearLayout
    private lateinit var oneHDTimesPriceContainer: TouchScaleLinearLayout

    /**
     * Shown instead of mRewardsListRV when a run returns an empty gift list.
     */
    private lateinit var noRewardsContainer: LinearLayout

    /**
     * 旋转魔方索引，每开始一轮旋转魔方的时候就自增一下，每次返回旋转魔方的结果必须携带索引
     */
    private var mRunMagicCubeIndex = 0

    /**
     * Binds every lateinit view field. It must run before any method that reads them, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    override fun findView() {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---MagicCubeHomeFragment---findView()")
        mMagicCubeProgressBar = findViewById(R.id.magicCubeProgressBar) as CHVerticalProgress?
        mMagicCubeSvgaImageView = findViewById(R.id.magicCubeSvgaImageView) as SVGAImageView?
        mMagicCubeExplodeSvgaImageView = findViewById(R.id.magicCubeExplodeSvgaImageView) as SVGAImageView?
        mRewardsListRV = findViewById(R.id.mRewardsListRV) as RecyclerView
        galleVioRV = findViewById(R.id.galleVioRV) as RecyclerView
        noRewardsContainer = findViewById(R.id.noRewardsContainer) as LinearLayout
        superMagicCubeTipTV = findViewById(R.id.superMagicCubeTipTV) as TextView
        magicCubeCloseBtn = findViewById(R.id.magicCubeCloseBtn) as ImageView
        magicCubeCloseView = findViewById(R.id.magicCubeCloseView)
        magicCubeProgressBarOverlayView = findViewById(R.id.magicCubeProgressBarOverlayView)
        magicCubeRankingIV = findViewById(R.id.magicCubeRankingIV) as ImageView
        magicRulesDescIV = findViewById(R.id.magicRulesDescIV) as ImageView
        magicMyRecordIV = findViewById(R.id.magicMyRecordIV) as ImageView
        oneTimePriceContainer = findViewById(R.id.oneTimePriceContainer) as TouchScaleLinearLayout
        tenTimesPriceContainer = findViewById(R.id.tenTimesPriceContainer) as TouchScaleLinearLayout
        oneHDTimesPriceContainer = findViewById(R.id.oneHDTimesPriceContainer) as TouchScaleLinearLayout
        freeTimeLabelTV = findViewById(R.id.freeTimeLabelTV) as TextView
        // magicCubeProgressBarContainer is declared further down but bound here with the other
        // views.
        magicCubeProgressBarContainer = findViewById(R.id.magicCubeProgressBarContainer) as FrameLayout
        goldBalanceTV = findViewById(R.id.goldBalanceTV) as TextView

        oneTimePriceTV = findViewById(R.id.oneTimePriceTV) as TextView
        tenTimePriceTV = findViewById(R.id.tenTimePriceTV) as TextView
        oneHDTimePriceTV = findViewById(R.id.oneHDTimePriceTV) as TextView

    }

    /**
     * The gift list scrolls horizontally. The rewards grid gets its layout manager later in
     * showRewardsGift, because the column count depends on how many rewards came back. The spacing
     * decoration is added here, so calling this method again would stack a second one.
     */
    private fun initRecyclerView() {
        galleVioRV.adapter = mGiftAdapter
        galleVioRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        mRewardsListRV.adapter = mMagicCubeRewardsGiftListAdapter
        mRewardsListRV.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dpToPx(10f),
                DensityUtil.dpToPx(15f),
                false
            )
        )

    }


    /**
     * 砸蛋礼物列表
     */
    private val mGiftAdapter: MagicCubeGalleVioListAdapter by lazy {
        // Created lazily on first use, either in initRecyclerView or in onGetRuleMagicSuccess.
        MagicCubeGalleVioListAdapter(R.layout.item_magic_cube_gift_display_list)
    }

    /**
     * 砸蛋结果礼物列表
     */
    private val mMagicCubeRewardsGiftListAdapter: MagicCubeRewardsGiftListAdapter by lazy {
        MagicCubeRewardsGiftListAdapter(R.layout.item_magic_cube_rewards_list)
    }

    private lateinit var magicCubeProgressBarContainer: FrameLayout

    /**
     * Set to false when playEggAnim starts and back to true when the explode animation finishes or
     * fails to parse. While it is false, onSetHitResult only stores the result, and the animation
     * callback shows it later.
     */
    private var mExplodeAnimFinished = true

    /**
     * 砸蛋结果的任务
     */
    private val mRewardsResultTasks = hashMapOf<Int, ShowRewardsGiftTask>()

    /**
     * 已解析的动画缓存
     */
    private val mSVGAVideoEntityMap = hashMapOf<String, SVGAVideoEntity>()

    /**
     * 隐藏旋转魔方的奖励列表
     */
    private val mHideRewardsTask = Runnable {
        // Posted by onShowRewards; cancelled by hideRewardsResultViewBeforeRun and onDestroyView.
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---HideRewardsTask，隐藏魔方奖励结果--有")
        // 隐藏旋转魔方结果
        mRewardsListRV.visibility = View.GONE
        // 显示旋转魔方的svga动画
        mMagicCubeSvgaImageView?.visibility = View.VISIBLE
    }

    /**
     * 隐藏旋转魔方的无奖励提示
     */
    private val mHideNoRewardsTask = Runnable {
        // Posted by showNoRewards; cancelled in the same two places as mHideRewardsTask.
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---HideNoRewardsTask，隐藏魔方奖励结果--无")
        // 隐藏旋转魔方结果
        noRewardsContainer.visibility = View.GONE
        // 显示旋转魔方的svga动画
        mMagicCubeSvgaImageView?.visibility = View.VISIBLE
    }

    /**
     * 隐藏更高等级的魔方提示
     */
    private val mHideSuperMagicCubeTipTask = Runnable {
        // Posted through the tip view's own postDelayed in showSuperMagicCubeTip, 5000 ms after
        // the tip appears.
        superMagicCubeTipTV.visibility = View.GONE
    }

    /**
     * Uses the cached entity for this asset when there is one. Otherwise it decodes the asset
     * asynchronously, caches the result, and then sets it. stepToFrame(0, true) restarts playback
     * from the first frame. On a parse error the view keeps whatever video item it had.
     */
    private fun loadAnimation(
        svgaImageView: SVGAImageView,
        svgaSrc: String
    ) {
        mSVGAVideoEntityMap[svgaSrc]?.run {
            svgaImageView.setVideoItem(this)
            svgaImageView.stepToFrame(0, true)
        } ?: run {
            SVGAParser.shareParser().decodeFromAssets(svgaSrc, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mSVGAVideoEntityMap[svgaSrc] = videoItem
                    svgaImageView.setVideoItem(videoItem)
                    svgaImageView.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.errorMessage("SVGAImageView play onError")
                }

            }, null)
        }
    }

    /**
     * @param playSuccess 是否已结束播放
     */
    private fun onPlayMagicExplodeAnim(playSuccess: Boolean) {
        // Called with false when an explode starts (explode view shown, cube hidden). Called with
        // true when it ends or when the shift changes (explode view hidden).
        if (playSuccess) {
            Logger.infoMessage("WOOHOO_MAGIC_CUBE---播放魔方爆炸动画完毕")
            mMagicCubeExplodeSvgaImageView?.visibility = View.GONE
        } else {
            Logger.infoMessage("WOOHOO_MAGIC_CUBE---播放魔方爆炸动画3")
            mMagicCubeExplodeSvgaImageView?.visibility = View.VISIBLE
            mMagicCubeSvgaImageView?.visibility = View.GONE
        }
    }

    /**
     * Swaps the cube animation for the reward grid and schedules the swap back after
     * HIDE_REWARD_RESULT_DELAY.
     */
    private fun onShowRewards() {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---显示转动魔方结果---有奖励")
        mRewardsListRV.visibility = View.VISIBLE
        mMagicCubeSvgaImageView?.visibility = View.GONE
        mHandler.postDelayed(mHideRewardsTask, HIDE_REWARD_RESULT_DELAY)
    }

    /**
     * Worked example with a price of 200: times 10 gives type 1 and a cost of 2000, times 100
     * gives type 2 and a cost of 20000, and any other value, 1 included, gives type 0 and a cost
     * of 200.
     */
    private fun doRunMagicCube(times: Int) {
        var type = 0
        // The index advances before the balance check, so a refused run still moves it on. The
        // local copy is what travels with the request.
        mRunMagicCubeIndex++
        val runMagicCubeIndex = mRunMagicCubeIndex
        var totalCost = mGoldPerTime
        when (times) {
            10 -> {
                type = 1
                totalCost *= 10
            }
            100 -> {
                type = 2
                totalCost *= 100
            }
            else -> {
                totalCost = mGoldPerTime
            }
        }
        // mFreeHummerCount 有免费的砸蛋次数，不需要判断元宝
        if (mBalance > totalCost || mFreeHummerCount > 0) {
            // The field comment on mRunMagicCubeIndex requires every result to carry this index
            // back. onSetHitResult receives it as taskIndex.
            mPresenter.hitEgg(type, runMagicCubeIndex)
        } else {
            Prompt.showDefault(AppEnv.getString(R.string.ToastPrompt_CoinNotEnough))
            RouterManager.chargeDialog(requireActivity(), false, 9)
        }
    }

    /**
     * The confirm dialog appears only when the stored preference (default true) is on and no free
     * count remains. Tapping the cube view calls this method directly, without tryRunMagicCube's
     * animation check and result reset.
     */
    private fun runMagicCubeForTimes(times: Int) {
        // 如果不是免费状态则弹窗进行提示
        if (MmkvPrefs.getBoolean("KEY_SHOW_RUN_MAGIC_CUBE_CONFIRM", true) && mFreeHummerCount <= 0) {
            showRunMagicCubeDialog(times)
        } else {
            doRunMagicCube(times)
        }
    }

    /**
     * Shows the no-reward hint, makes sure the reward grid is hidden, and schedules
     * mHideNoRewardsTask.
     */
    private fun showNoRewards() {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---显示转动魔方结果---无奖励")
        noRewardsContainer.visibility = View.VISIBLE
        mRewardsListRV.visibility = View.GONE
        mHandler.postDelayed(mHideNoRewardsTask, HIDE_REWARD_RESULT_DELAY)
    }

    /**
     * Column count by reward count: 1 gives 1 column, 2 gives 2, 4 gives 2 (a 2x2 grid), and 3 or
     * 5 and up give 3. The adapter is updated in both branches, so an empty list also clears old
     * rewards.
     */
    private fun showRewardsGift(gifts: ArrayList<MagicCubeRewardsGiftInfo>) {
        if (gifts.isNotEmpty()) {
            onShowRewards()
            val spanCount = when (gifts.size) {
                1 -> 1
                2 -> 2
                4 -> 2
                else -> 3
            }

            mRewardsListRV.layoutManager = GridLayoutManager(requireContext(), spanCount)

        } else {
            showNoRewards()
        }

        mMagicCubeRewardsGiftListAdapter.setNewInstance(gifts)
    }

    /**
     * Cancels pending hide tasks so a timer left from the previous result cannot hide views during
     * the new run. It then clears both result views and shows both SVGA views.
     */
    private fun hideRewardsResultViewBeforeRun() {
        // 运行魔方之前隐藏奖励结果
        mHandler.removeCallbacks(mHideRewardsTask)
        mHandler.removeCallbacks(mHideNoRewardsTask)
        mRewardsListRV.visibility = View.GONE
        noRewardsContainer.visibility = View.GONE
        mMagicCubeSvgaImageView?.visibility = View.VISIBLE

        mMagicCubeExplodeSvgaImageView?.visibility = View.VISIBLE
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---取消延迟隐藏旋转魔方结果，并显示魔方动画2")

    }

    /**
     * With a price of 200 the labels read 200, 2000 and 20000. mGoldPerTime is read again later by
     * doRunMagicCube and by the confirm dialog.
     */
    override fun onGetRuleMagicSuccess(price: Int, gifts: ArrayList<JMGiftsBean>?) {
        mGoldPerTime = price
        oneTimePriceTV.text = mGoldPerTime.toString()
        tenTimePriceTV.text = (mGoldPerTime * 10).toString()
        oneHDTimePriceTV.text = (mGoldPerTime * 100).toString()
        mGiftAdapter.setNewInstance(gifts)

    }

    /**
     * Level index 1 is the level for which playEggAnim picks the super explode asset. In that case
     * the explode view stays visible instead of the cube view.
     */
    override fun onResetEggStatus() {
        val eggLevel = ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getState().getIndex()
        if (eggLevel == 1) {
            mMagicCubeSvgaImageView?.visibility = View.GONE
            mMagicCubeExplodeSvgaImageView?.visibility = View.VISIBLE
        } else {
            mMagicCubeSvgaImageView?.visibility = View.VISIBLE
            mMagicCubeExplodeSvgaImageView?.visibility = View.GONE
        }
    }

    /**
     * The result is stored first, keyed by its index, so it survives until the animation ends. It
     * is shown here only if the explode view exists, the index is the latest run and the explode
     * has finished. Otherwise the animation's onFinished or onError calls tryShowRewardResult.
     */
    override fun onSetHitResult(rewardGiftList: ArrayList<MagicCubeRewardsGiftInfo>, taskIndex: Int) {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---onSetHitResult rewardGiftList size=${rewardGiftList.size}")
        // 播放旋转魔方的触发
        mRewardsResultTasks[taskIndex] = ShowRewardsGiftTask(rewardGiftList)
        if (mMagicCubeExplodeSvgaImageView != null && taskIndex == mRunMagicCubeIndex) {
            // 如果播放的爆炸动画播放完成那么直接显示结果，否则等待爆炸动画播放完成之后在播放
            if (mExplodeAnimFinished) {
                tryShowRewardResult()
            }
        }
    }

    /**
     * Removes and shows only the entry for the latest run index; a null rewardsList shows nothing.
     * When no results are stored at all, it restores the cube view so the area is not left empty.
     */
    private fun tryShowRewardResult() {
        mMagicCubeExplodeSvgaImageView?.visibility = View.GONE

        if (mRewardsResultTasks.size > 0) {
            mRewardsResultTasks.remove(mRunMagicCubeIndex)?.let { task ->
                task.rewardsList?.let { rewardsList ->
                    showRewardsGift(rewardsList)
                }
            }
        } else {
            mMagicCubeSvgaImageView?.visibility = View.VISIBLE
        }

    }


    /**
     * Resets the bar to 0, starts the normal cube animation and wires the lists. It then asks the
     * presenter for the free count and the rules, which fill the price labels and gift list
     * through onGetRuleMagicSuccess.
     */
    override fun setView() {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---MagicCubeHomeFragment---setView()")
        mMagicCubeProgressBar?.run {
            setProgress(0)
        }
        mMagicCubeSvgaImageView?.run {
            loadAnimation(this, ANIM_MAGIC_CUBE_NORMAL)
        }
        initRecyclerView()
        mPresenter.getFreeHummerNum()
        mPresenter.getRuleMagic()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_magic_cube_home
    }

    override fun initBefore() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * mPresenter is attached and created before the base class builds the view. The safe call
     * skips this step when mPresenter is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPresenter?.run {
            attachView(this@MagicCubeHomeFragment)
            onCreate()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Removes the pending handler tasks so none of them touches views after the view is destroyed.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacks(mHideRewardsTask)
        mHandler.removeCallbacks(mHideNoRewardsTask)
        mHandler.removeCallbacks(mHideSuperMagicCubeTipTask)
        super.onDestroyView()
    }

    override fun onShowNoMoney() {
    }

    /**
     * A value of 3 shows the formatted free label with "3". Zero or less hides the label, and
     * doRunMagicCube then needs enough balance.
     */
    override fun onUpdateHammer(freeHummerNum: Int) {
        mFreeHummerCount = freeHummerNum

        if (freeHummerNum > 0) {
            freeTimeLabelTV.text = AppEnv.getFormattedString(R.string.MagicCube_Free, mFreeHummerCount.toString())
            freeTimeLabelTV.visibility = View.VISIBLE
        } else {
            freeTimeLabelTV.visibility = View.GONE
        }
    }

    /**
     * Caches the balance for doRunMagicCube's check and shows it.
     */
    override fun setGoldCount(balance: Long) {
        mBalance = balance
        goldBalanceTV.text = balance.toString()
    }

    override fun showNoHammerDialog() {
    }

    override fun onShowWealthPool(pool: Int) {
    }

    override fun onUpdateWealthPool(pool: Int) {
    }


    override fun onShowLuckyAnim() {
    }

    override fun updateHitEggButton() {
    }

    /**
     * The finished flag is cleared before anything else, so a result arriving mid-animation waits
     * for onFinished. Level index 1 picks the super explode asset; every other level picks the
     * normal one.
     */
    override fun playEggAnim() {
        Logger.infoMessage("WOOHOO_SVGA---playEggAnim()")
        mExplodeAnimFinished = false
        onPlayMagicExplodeAnim(false)
        val eggLevel = ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getState().getIndex()
        val svaPath = when (eggLevel) {
            1 -> {
                ANIM_MAGIC_CUBE_SUPER_EXPLODE
            }
            else -> {
                ANIM_MAGIC_CUBE_NORMAL_EXPLODE
            }
        }

        // 加载爆炸动画，已缓存则直接使用
        mSVGAVideoEntityMap[svaPath]?.run {
            // A cached entity plays at once from frame 0.
            mMagicCubeExplodeSvgaImageView?.setVideoItem(this)
            mMagicCubeExplodeSvgaImageView?.stepToFrame(0, true)
        } ?: run {
            // Decoding is asynchronous, so the loops and callback set below are already in place
            // when this completes.
            SVGAParser.shareParser().decodeFromAssets(svaPath, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    Logger.infoMessage("WOOHOO_MAGIC_CUBE---ParseCompletion onComplete()")
                    // 爆炸动画只需要设置一遍即可
                    if (videoItem.movieItem != null) {
                        return
                    } else {
                        Logger.infoMessage("WOOHOO_MAGIC_CUBE---缓存videoItem")
                        mSVGAVideoEntityMap[svaPath] = videoItem
                        mMagicCubeExplodeSvgaImageView?.setVideoItem(videoItem)
                        mMagicCubeExplodeSvgaImageView?.stepToFrame(0, true)
                    }
                }

                // A parse failure is treated as the end of the animation. The explode view is
                // hidden, the flag is set and any stored result is shown, so the run does not wait
                // forever.
                override fun onError() {
                    Logger.errorMessage("WOOHOO_MAGIC_CUBE---SVGAImageView play onError")
                    onPlayMagicExplodeAnim(true)
                    mExplodeAnimFinished = true
                    tryShowRewardResult()
                }

            }, null)
        }

        // Plays the explode once. onFinished marks it done and shows the stored result for the
        // latest run.
        mMagicCubeExplodeSvgaImageView?.loops = 1
        mMagicCubeExplodeSvgaImageView?.callback = object : SVGACallback {
            override fun onFinished() {
                mExplodeAnimFinished = true
                Logger.infoMessage("WOOHOO_MAGIC_CUBE---魔方爆炸动画Over")
                tryShowRewardResult()

            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
    }

    /**
     * The dialog shows the price times the run count, for example 200 × 100 = 20000. Confirming
     * calls doRunMagicCube with the same count.
     */
    private fun showRunMagicCubeDialog(times: Int) {
        val dialog = RunMagicCubeDialog(requireContext(), mGoldPerTime * times).apply {
            setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            setSureListener {
                doRunMagicCube(times)
            }
        }
        dialog.show()
    }

    // 爆炸动画播放中时忽略点击
    private fun tryRunMagicCube(times: Int) {
        // Ignores the click while the explode view is animating. Otherwise it clears the old
        // result and starts a new run.
        if (mMagicCubeExplodeSvgaImageView?.isAnimating == true) {
            return
        }
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---点击按钮旋转魔方1")

        hideRewardsResultViewBeforeRun()
        runMagicCubeForTimes(times)
    }

    override fun setListener() {
        // Both close targets only post EmptyMateTicket; any closing is done by whoever receives
        // it.
        magicCubeCloseBtn.singleClick {
            EventBus.post(EmptyMateTicket())
        }

        magicCubeCloseView.singleClick {
            EventBus.post(EmptyMateTicket())
        }

        magicCubeProgressBarOverlayView.singleClick {
            showSuperMagicCubeTip()
        }




        // Navigates through the parent fragment's NavController. Any throwable is logged and
        // swallowed, so a bad navigation does not crash the screen.
        magicCubeRankingIV.singleClick {
            try {
                parentFragment?.findNavController()?.navigate(R.id.action_to_lucky_ranking)
            } catch (t: Throwable) {
                Logger.errorWithException(this@MagicCubeHomeFragment::class.java.name, "navigate magic cube lucky ranking error", t)
            }
        }

        magicRulesDescIV.singleClick {
            try {
                parentFragment?.findNavController()?.navigate(R.id.action_to_rules_desc)
            } catch (t: Throwable) {
                Logger.errorWithException(this@MagicCubeHomeFragment::class.java.name, "navigate magic cube rules desc error", t)
            }

        }

        magicMyRecordIV.singleClick {
            try {
                parentFragment?.findNavController()?.navigate(R.id.action_to_my_record)
            } catch (t: Throwable) {
                Logger.errorWithException(this@MagicCubeHomeFragment::class.java.name, "navigate my record error", t)
            }

        }

        // Tapping the cube itself runs it once.
        mMagicCubeSvgaImageView?.singleClick {
            runMagicCubeForTimes(1)
        }

        // The egg config's wholeAnimTime, as an Int, is passed to singleClick for the three price
        // buttons. The cube view's singleClick uses no argument.
        val clickDurationMs = ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getConfig().wholeAnimTime.toInt()

        oneTimePriceContainer.singleClick(clickDurationMs) {
            tryRunMagicCube(1)
        }

        tenTimesPriceContainer.singleClick(clickDurationMs) {
            tryRunMagicCube(10)
        }

        oneHDTimesPriceContainer.singleClick(clickDurationMs) {
            tryRunMagicCube(100)
        }
    }

    /**
     * A positive timeout means the super cube is active: purple styling and the super animation.
     * Otherwise the blue styling and normal animation are used. Progress is num × 100 / maxNum, so
     * 3 of 10 gives 30. With a maxNum of 0 the float result is Infinity or NaN, which toInt turns
     * into Int.MAX_VALUE or 0.
     */
    private fun updateMagicCubeShift(shift: JmCrackEggExt.JmCrackEggShift) {
        // 高级魔方有效期内
        if (shift.timeout > 0L) {
            mMagicCubeSvgaImageView?.run {
                loadAnimation(this, ANIM_MAGIC_CUBE_SUPER)
            }
            magicCubeProgressBarContainer.setBackgroundResource(R.mipmap.img_magic_cude_progress_bg_purple)
            mMagicCubeProgressBar?.setProgressDrawable(R.drawable.shape_ch_vertical_progress_drawable_purple)
        } else {
            mMagicCubeSvgaImageView?.run {
                loadAnimation(this, ANIM_MAGIC_CUBE_NORMAL)
            }
            mMagicCubeProgressBar?.setProgressDrawable(R.drawable.shape_ch_vertical_progress_drawable_blue)
            magicCubeProgressBarContainer.setBackgroundResource(R.mipmap.img_magic_cude_progress_bg_blue)
        }
        updateProgressWithAnim((shift.num * 100f / shift.maxNum).toInt())
    }

    /**
     * Animates from the bar's current value to the target over 200 ms. If the animation is
     * cancelled, the bar jumps straight to the target.
     */
    private fun updateProgressWithAnim(progress: Int) {
        mMagicCubeProgressBar?.run {
            val valueAnimator = ValueAnimator.ofInt(this.getProgress(), progress)
            valueAnimator.addUpdateListener {
                mMagicCubeProgressBar?.run {
                    this.setProgress(it.animatedValue as Int)
                }
            }
            valueAnimator.duration = 200
            valueAnimator.start()
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    mMagicCubeProgressBar?.setProgress(progress)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }

            })
        }
    }

    override fun updateShiftProgress(eggShift: JmCrackEggExt.JmCrackEggShift) {
        updateMagicCubeShift(eggShift)
    }

    /**
     * Percentage of the tick, for example 45000 of 60000 gives 75. A total of 0 follows the same
     * float rules as in updateMagicCubeShift.
     */
    override fun changingSpecialTick(total: Long, current: Long) {
        updateProgressWithAnim((current * 100f / total).toInt())
    }

    /**
     * Hides the explode view and switches the cube to the super animation.
     */
    override fun showEggShiftChanging() {
        onPlayMagicExplodeAnim(true)

        // The tip appears automatically only until its preference flag is set, which
        // showSuperMagicCubeTip does.
        if (!MmkvPrefs.getBoolean("KEY_SHOW_SUPER_MAGIC_CUBE_TIP", false)) {
            showSuperMagicCubeTip()
        }
        mMagicCubeSvgaImageView?.run {
            loadAnimation(this, ANIM_MAGIC_CUBE_SUPER)
        }
    }

    /**
     * Setting the flag stops showEggShiftChanging from showing the tip again. Tapping the progress
     * bar overlay still shows it.
     */
    private fun showSuperMagicCubeTip() {
        MmkvPrefs.putBoolean("KEY_SHOW_SUPER_MAGIC_CUBE_TIP", true)
        ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getState().getIndex()
        superMagicCubeTipTV.visibility = View.VISIBLE
        superMagicCubeTipTV.postDelayed(mHideSuperMagicCubeTipTask, 5000)
    }

    /**
     * A null shift leaves the cube and progress bar as they are.
     */
    override fun updateEggStatus(eggShift: JmCrackEggExt.JmCrackEggShift?) {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---updateEggStatus")
        eggShift?.run {
            updateMagicCubeShift(this)
        }

    }


}
