/*
 * Implements the egg-cracking panel as a custom layout backed by an EggPresenter: findView binds
 * the views of layout_egg_dialog, setListener wires their clicks and setView fills the initial
 * state from those bound views. The chosen quick-buy quantity (1, 10 or 100) lives in
 * mQuickBuyHammerNum and is saved in SharedData. Purchases check the user's gold locally before
 * asking the presenter to buy. Hits go through startHitEgg, which checks the presenter's hammer
 * count and the network before calling hitEgg. The presenter calls back through the
 * MagicCubeCallback and EggStatusListener methods to play animations, update counts and show
 * dialogs.
 */
package com.tellalor.sing.app.egg.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import bag.BagService
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.dalsarel.data.SharedData
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout
import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.util.NetworkUtils
import com.tellalor.sing.util.ResourceUtils
import com.tellalor.sing.util.lottie.JMLottieManager
import com.tellalor.sing.util.lottie.LottieUtils
import com.dravivo.common.R
import app.dialog.common.CommonDialog
import app.display2.DensityUtil
import app.egg.EggShiftView
import app.egg.EggStatusListener
import gift.magiccube.MagicCubeCallback
import app.egg3.EggHammerDialog
import app.egg3.EggPopupWindow
import app.egg3.EggRankDialog
import app.egg3.EggRuleDescPopup
import app.egg3.EggSettingPopup
import app.egg.contract.EggManagerHost
import app.service.ServiceLocator
import app.log.Logger
import pay.PayModule
import java.util.ArrayList
import pb.nano.JmCrackEggExt

class JMEggView : MVPBaseRelativeLayout<MagicCubeCallback, EggPresenter>, MagicCubeCallback,
    EggStatusListener {
    constructor(context: Context) : super(context) {
        mContext = context
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
    }

    /**
     * Replacement image for the "img_0.png" asset in the crack animation; while null, the
     * animation's own image is used.
     */
    var bitmap: Bitmap? = null
    /**
     * Id of the "img_0.png" asset, recorded by the image delegate in starPlayCrackAnimate each
     * time that asset is fetched.
     */
    var assetId: String? = null
    /**
     * The animation's own image for "img_0.png", kept when the delegate fetches it.
     */
    var defaultBitmap: Bitmap? = null
    val lottieFileUrl = "egg_lottie_main/data.json"
    /**
     * Created in setView with this view and animationView; null until then, so the calls that use
     * it through ?. do nothing earlier.
     */
    private var mEggViewAnimHelper: EggShiftView? = null
    /**
     * One throttle shared by every hit-related button, keyed by a view id and a time window taken
     * from the session config.
     */
    var clickLimit: ClickLimiter = ClickLimiter()

    /**
     * Quick-buy quantity; setView overwrites it with the saved SharedData value, which defaults to
     * 10.
     */
    private var mQuickBuyHammerNum = 10
    private lateinit var mContext: Context
    private var mEggTipPopupWindow: EggPopupWindow? = null
    private val HAMMER_PRICE = 200 //锤子价格是200元宝/个
    var mEggBuyHammerTipDialog: CommonDialog? = null //锤子不足，提示充值dialog
    var mEggRankControl: EggRankDialog? = null //砸蛋排行榜dialog
    var mEggSetPopupView: EggSettingPopup? = null //砸蛋设置

    private var img_hammer_1: ImageView? = null
    private var img_hammer_10: ImageView? = null
    private var img_hammer_100: ImageView? = null

    private var egg_empty_layout: FrameLayout? = null//空白区域

    private var iv_egg_setting_hint: ImageView? = null//砸蛋设置消息提示

    private var maskView: View? = null
    private var animationView: LottieAnimationView? = null

    private var egg_root_layout: ConstraintLayout? = null

    private var auto_layout: ConstraintLayout? = null

    private var tv_hammer_num: TextView? = null

    private var fl_add_hummer: FrameLayout? = null

    private var break_once_image: ImageView? = null //砸蛋一次

    private var auto_image: ImageView? = null //自动

    private var stop_image: ImageView? = null //停止自动砸

    private var img_help_rela: ImageView? = null//玩法说明

    private var iv_egg_setting: ImageView? = null//砸蛋设置

    private var iv_egg_rank: ImageView? = null//排行榜

    private var iv_quick_buy: ImageView? = null

    private var rl_wealth_pool: RelativeLayout? = null

    var mHammerDialog: EggHammerDialog? = null

    var noMoneyTip: CommonDialog? = null//余额不足


    override fun findView() {
        img_hammer_1 = findViewById(R.id.img_hammer_1)
        img_hammer_10 = findViewById(R.id.img_hammer_10)
        img_hammer_100 = findViewById(R.id.img_hammer_100)
        animationView = findViewById(R.id.animationView)
        iv_egg_setting_hint = findViewById(R.id.iv_egg_setting_hint)
        maskView = findViewById(R.id.maskView)
        tv_hammer_num = findViewById(R.id.tv_hammer_num)
        egg_empty_layout = findViewById(R.id.egg_empty_layout)
        egg_root_layout = findViewById(R.id.egg_root_layout)
        auto_layout = findViewById(R.id.auto_layout)
        fl_add_hummer = findViewById(R.id.fl_add_hummer)
        break_once_image = findViewById(R.id.break_once_image)
        auto_image = findViewById(R.id.auto_image)
        stop_image = findViewById(R.id.stop_image)
        img_help_rela = findViewById(R.id.img_help_rela)
        iv_egg_setting = findViewById(R.id.iv_egg_setting)
        iv_egg_rank = findViewById(R.id.iv_egg_rank)
        iv_quick_buy = findViewById(R.id.iv_quick_buy)
        rl_wealth_pool = findViewById(R.id.rl_wealth_pool)
    }

    override fun setListener() {
        // Hiding the panel also raises onVisibilityChanged, which makes the same presenter calls
        // when auto-hitting; the minimize toast is shown only from this click.
        egg_empty_layout?.setOnClickListener { //点击空白区域隐藏砸蛋页面
            visibility = View.GONE
            if (mPresenter.isAutoEggHit()) {
                mPresenter.setEggPanelVisibility(false)
                mPresenter.startMinimizeHitEgg()
                Prompt.showDefault(mContext.getString(R.string.egg_mini_toast))
            }
        }
        // An empty listener keeps taps on the panel itself from counting as taps on the empty area
        // behind it.
        egg_root_layout?.setOnClickListener { }

        // Each quantity button records its value, saves it and moves the selection highlight to
        // itself.
        img_hammer_1?.setOnClickListener {
            clearHammersSelect()
            updateHammerNum(1)
            initQuickBuyHammerView(1)
        }
        img_hammer_10?.setOnClickListener {
            clearHammersSelect()
            updateHammerNum(10)
            initQuickBuyHammerView(10)
        }
        img_hammer_100?.setOnClickListener {
            clearHammersSelect()
            updateHammerNum(100)
            initQuickBuyHammerView(100)
        }
        maskView?.setOnClickListener {
            // The throttle window is the whole-animation time from the egg session config, so a
            // second tap before one hit animation finishes is dropped.
            val clickTime: Int = ServiceLocator.getService(EggManagerHost::class.java)
                .getEggSession().getConfig().getWholeAnimTime().toInt()
            if (clickLimit.checkThrottle(animationView?.id, clickTime)) {
                return@setOnClickListener
            }
            startHitEgg()
        }

        fl_add_hummer?.setOnClickListener { //点击充值锤子
            showBuyHummerDialog()
        }

        break_once_image?.setOnClickListener { //砸蛋一次
            // The hit-once, auto and stop buttons all throttle on break_once_image's id, so a
            // press on any of them blocks the others for the same window.
            val clickTime =
                ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getConfig()
                    .wholeAnimTime.toInt()
            if (clickLimit.checkThrottle(break_once_image?.id, clickTime)) {
                return@setOnClickListener
            }
            startHitEgg()
        }

        auto_image?.setOnClickListener {//自动砸蛋
            // Starting auto mode while a hit is still in progress is ignored.
            if (mPresenter.isEggHitting()) {
                return@setOnClickListener
            }
            val clickTime =
                ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getConfig()
                    .wholeAnimTime.toInt()
            if (clickLimit.checkThrottle(break_once_image?.id, clickTime)) {
                return@setOnClickListener
            }
            // Auto mode is switched on before the first hit, so startHitEgg shows the stop button.
            mPresenter.setAutoHitEgg(true)
            startHitEgg()
        }

        stop_image?.setOnClickListener {
            // Stop only acts while auto mode is on, and it is throttled like a hit.
            if (mPresenter.isAutoEggHit()) {
                val clickTime =
                    ServiceLocator.getService(EggManagerHost::class.java).getEggSession().getConfig()
                        .wholeAnimTime.toInt()
                if (clickLimit.checkThrottle(break_once_image?.id, clickTime)) {
                    return@setOnClickListener
                }
                stopHitEgg()
            }
        }

        img_help_rela?.setOnClickListener {//规则描述
            showEggRuleDescView()
        }

        iv_egg_rank?.setOnClickListener {
            showRankDialog()
        }

        iv_egg_setting?.setOnClickListener {
            showSettingView()
        }
        iv_quick_buy?.setOnClickListener {
            quickBuyHammer()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_egg_dialog
    }

    override fun setView() {
        // Must run after findView, since the helper takes animationView, which is null before
        // binding.
        mEggViewAnimHelper = EggShiftView(this, animationView)
        SharedData.getInstance().getInt("egg_quick_select_value", 10)
        animationView?.speed = 1f
        animationView?.let {
            LottieUtils.playAnimation(
                it,
                mContext,
                lottieFileUrl,
                0,
                1,
                38,
                false
            )
        }
        // Shows the hammer count from BagService through a formatted string; later onUpdateHammer
        // replaces it with the bare number.
        tv_hammer_num?.setText(resources.getString(
            R.string.egg_hammer_num, ServiceLocator.getService(
                BagService::class.java
            ).hummerNum
        ))

        setQuickTheme()
        // Restores the last quantity, e.g. a saved 100 selects img_hammer_100 in the next call;
        // with nothing saved, 10 is used.
        updateHammerNum(SharedData.getInstance().getInt("egg_quick_select_value", 10))
        initQuickBuyHammerView(mQuickBuyHammerNum)
        initUiVisibility()
        updateHitEggButton()
        initSettingPoint()
    }


    private fun setQuickTheme() {
    }

    /**
     * The parameter shadows the field, so the assignment goes through this to update the field.
     */
    private fun updateHammerNum(mQuickBuyHammerNum: Int) {
        this.mQuickBuyHammerNum = mQuickBuyHammerNum
        SharedData.getInstance().putInt("egg_quick_select_value", mQuickBuyHammerNum)
    }

    /**
     * Only 10 and 100 have buttons of their own; any other value, such as 1 or an unexpected saved
     * number, selects the single-hammer button.
     */
    private fun initQuickBuyHammerView(hammerNum: Int) {
        clearHammersSelect()
        when (hammerNum) {
            10 -> {
                img_hammer_10?.setSelected(true)
            }
            100 -> {
                img_hammer_100?.setSelected(true)
            }
            else -> {//默认第一个
                img_hammer_1?.setSelected(true)
            }
        }
    }

    private fun clearHammersSelect() {
        img_hammer_1?.setSelected(false)
        img_hammer_10?.setSelected(false)
        img_hammer_100?.setSelected(false)
    }

    /**
     * Buys the currently selected quantity; e.g. 10 hammers cost 10 × 200 = 2000, so a balance of
     * 1500 gold opens the no-money dialog instead of calling the presenter.
     */
    private fun quickBuyHammer() {
        val hammerNum = mQuickBuyHammerNum
        SharedData.getInstance().putInt("egg_quick_select_value", mQuickBuyHammerNum)
    
        //判断元宝是否充足,本地验证可购买数量
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val profile = userSession?.masterProfile
        // With no session or profile, gold counts as 0, so any purchase is refused locally.
        val gold = profile?.gold ?: 0L
        if (gold < HAMMER_PRICE * hammerNum) {
            onShowNoMoney()
        } else {
            mPresenter.buyHammer(hammerNum)
        }
    }


    override fun showEggShiftChanging() {
        mEggViewAnimHelper?.startShiftAnim()
    }

    override fun showNoHammerDialog() {
        // The dialog is built on first use and reused afterwards, so its listener and texts are
        // set only once.
        if (mEggBuyHammerTipDialog == null) {
            val listener: CommonDialog.Listener = object : CommonDialog.Listener {
                // The dialog's cancel callback closes it and opens the hammer purchase dialog;
                // confirm only closes it.
                override fun cancel() {
                    mEggBuyHammerTipDialog!!.dismiss()
                    showBuyHummerDialog()
                }

                override fun confirm() {
                    mEggBuyHammerTipDialog!!.dismiss()
                }
            }
            mEggBuyHammerTipDialog = CommonDialog(mContext, listener)
            mEggBuyHammerTipDialog?.setTitle(ResourceUtils.getAppString(R.string.tips))
            mEggBuyHammerTipDialog?.setContent(mContext.getString(R.string.egg_no_hammer_tip))
            mEggBuyHammerTipDialog?.setConfirmText(AppEnv.getString(R.string.dialog_yes))
            mEggBuyHammerTipDialog?.setCancelText(ResourceUtils.getAppString(R.string.cancel))
            mEggBuyHammerTipDialog?.widthScale(0.7f)
            mEggBuyHammerTipDialog?.setCanceledOnTouchOutside(false)
        }
        mEggBuyHammerTipDialog?.show()
    }

    /**
     * Called from the hit-once, auto and mask taps after their throttle checks pass.
     */
    private fun startHitEgg() {
        val hammerNum = mPresenter.getHammerNum()
        // With no hammers left, auto mode is turned off and the buttons are reset, so an auto run
        // ends on the first hit that cannot be paid for.
        if (hammerNum <= 0) {
            showNoHammerDialog()
            if (mPresenter.isAutoEggHit()) {
                mPresenter.setAutoHitEgg(false)
                updateHitEggButton()
            }
            return
        }
        // Refreshes the auto/stop buttons before hitting, so entering auto mode swaps them at
        // once.
        updateHitEggButton()
        val hasNetwork = NetworkUtils.isNetworkConnected(context)
        Logger.infoFormatted("EggView", "Egg hit >> isHasNetwork = %b.", hasNetwork)
        // Without a network connection nothing is sent, and only the log line records the attempt.
        if (hasNetwork) {
            mPresenter.hitEgg(0, 0)
        }
    }

    private fun initUiVisibility() {
        // The wealth pool row is shown only when the presenter reports the bonus pool open.
        val isPoolOpen = mPresenter.isBonusPoolOpen()
        onShowWealthPool(if (isPoolOpen) VISIBLE else GONE)
    }

    override fun onUpdateWealthPool(largestWin: Int) {
    }


    override fun onGetRuleMagicSuccess(role: Int, giftList: ArrayList<JMGiftsBean>?) {
    }

    override fun onGetRuleMagicSuccess(
        majorRole: Int,
        majorGiftList: ArrayList<JMGiftsBean>?,
        minorGiftList: ArrayList<JMGiftsBean>?
    ) {
    }

    override fun playEggAnim() {
        // Presenter callbacks can arrive while the panel is hidden or minimized; in that case no
        // animation is played.
        if (!mPresenter.getPanelVisible()) {
            Logger.info("eggHelper", "getPanelVisible false  return ...")
            return
        }
        Logger.info("eggHelper", "开始砸 动画")
        if (mPresenter.getPanelVisible()) {
            mEggViewAnimHelper?.playLottieShift()
        }
    }

    fun endAnim() {
    }

    override fun changingSpecialTick(total: Long, time: Long) {
    }

    override fun onUpdateHammer(hammer: Int) {  //更新锤子
        tv_hammer_num?.setText(hammer.toString())
    }

    override fun onShowNoMoney() {
        // The dialog is built once and kept in noMoneyTip, so later calls only show it again.
        if (noMoneyTip == null) {
            noMoneyTip = CommonDialog(
                context
            )
            val dialog: CommonDialog = noMoneyTip!!
            val listener: CommonDialog.Listener = object : CommonDialog.Listener {
                // The cancel callback closes the dialog and opens the charge page through
                // PayModule's payManager.
                override fun cancel() {
                    dialog.dismiss()
                    ServiceLocator.getService(
                        PayModule::class.java
                    ).payManager.goCharge(activity)
                }

                override fun confirm() {
                    dialog.dismiss()
                }
            }
            dialog.setListener(listener)
            dialog.setTitle(ResourceUtils.getAppString(R.string.tips))
            dialog.setContent(dialog.context.resources.getString(R.string.room_gift_send_recharge))
            dialog.setConfirmText(AppEnv.getString(R.string.go_chage))
            dialog.setCancelText(AppEnv.getString(R.string.dialog_cancel))
        }
        // Returns early so repeated refusals while the dialog is open do not show it twice.
        if (noMoneyTip!!.isShowing()) {
            return
        }
        noMoneyTip!!.show()
    }


    private fun starPlayCrackAnimate() {
        animationView?.duration

        // On end the listener pauses, removes every animator listener, itself included, and resets
        // progress to 0, so the next play starts from the first frame and listeners do not pile up
        // across plays.
        animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView?.pauseAnimation()
                animationView?.removeAllAnimatorListeners()
                animationView?.progress = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView?.speed = 1f
        animationView?.let {
            LottieUtils.playAnimation(
                it,
                context,
                lottieFileUrl,
                0, 1, 76, true, object : LottieUtils.ImageDelegate {
                    // Set by onComposition; until then the delegate has no source and fetchBitmap
                    // returns null.
                    var dataInfo: JMLottieManager.LottieDataInfo? = null
                    override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                        var bitmap: Bitmap? = null
                        // Every asset except "img_0.png" comes straight from the composition's own
                        // image delegate.
                        if (asset == null || "img_0.png" != asset.fileName) {
                            bitmap = dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                        } else {
                            // For "img_0.png" the id and the composition's own image are recorded,
                            // and the image field wins when set.
                            assetId = asset.id
                            if (context == null) return dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                            defaultBitmap = dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                            bitmap = if (this@JMEggView.bitmap != null) {
                                this@JMEggView.bitmap
                            } else dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                        }
                        return bitmap
                    }

                    override fun onComposition(info: JMLottieManager.LottieDataInfo) {
                        dataInfo = info
                    }
                })
        }
    }


    /**
     * Also makes animationView clickable again, as onResetEggStatus does.
     */
    private fun stopHitEgg() { //停止自动砸蛋
        if (!mPresenter.isAutoEggHit()) {
            return
        }
        mPresenter.setAutoHitEgg(false)
        animationView?.isClickable = true
        updateHitEggButton()
    }

    override fun updateHitEggButton() {
        if (mPresenter.isAutoEggHit()) {
            auto_image?.setVisibility(GONE)
            stop_image?.setVisibility(VISIBLE)
        } else {
            auto_image?.setVisibility(VISIBLE)
            stop_image?.setVisibility(GONE)
        }
    }

    private fun showBuyHummerDialog() {
        if (mHammerDialog == null) {
            mHammerDialog = EggHammerDialog(mContext)
        }
        // The listener is attached again each time the dialog opens, and the chosen count goes to
        // buyHummer for the gold check.
        if (! mHammerDialog!!.isShowing) {
            mHammerDialog?.setListener{ hammerCount ->
                buyHummer(hammerCount)
            }
            mHammerDialog?.show()
        }
    }

    private fun showEggRuleDescView() {
        val eggRuleDescPopup = EggRuleDescPopup(
            context
        )
        // A new rule popup is created on every tap and anchored to this view.
        eggRuleDescPopup.showOnAnchor(
            this,
            0, 0, 0, 0
        )
    }
    
    /**
     * Same local gold check as quickBuyHammer, but for a count chosen in the hammer dialog; e.g.
     * 100 hammers need 20000 gold.
     */
    private fun buyHummer(hammerCount: Int) {
        //判断元宝是否充足,本地验证可购买数量
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val profile = userSession?.masterProfile
        val gold = profile?.gold ?: 0L
        if (gold < HAMMER_PRICE * hammerCount) {
            onShowNoMoney()
            return
        }
        mPresenter.buyHammer(hammerCount)
    }

    // 单个奖励直接取其礼物id，多个奖励取第一个非免费奖励的礼物id，取不到返回-1
    private fun getGiftId(list: List<JmCrackEggExt.JmAward?>): Int {
        // Results: an empty list gives -1; one award gives its giftId, or -1 if that element is
        // null; several awards give the first non-free award's giftId, e.g. [free id 5, paid id 7]
        // gives 7, and -1 if all are free.
        var giftId = -1
        if (list.size == 1) {
            giftId = list[0]?.giftId ?: -1
        } else if (list.size > 1) {
            for (award in list) {
                if (!award!!.isFree) {
                    return award.giftId
                }
            }
        }
        if (giftId == -1) {
            Logger.info("EggView", "giftid=-1")
        }
        return giftId
    }

    private fun showRankDialog() {
        // The rank dialog is created once and reused.
        if (mEggRankControl == null) {
            mEggRankControl = EggRankDialog(context)
        }
        mEggRankControl?.showRankDialog()
    }

    private fun showSettingView() {
        // Opening settings hides the red dot for this view only; initSettingPoint still reads the
        // stored flag.
        iv_egg_setting_hint?.setVisibility(GONE)
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            // A fresh popup replaces the previous one on every tap when a top activity exists; the
            // dismiss listener below clears the field again.
            mEggSetPopupView = EggSettingPopup(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            mEggSetPopupView!!.applySwitchBackground(
                "#F0B9FE",
                "#E6E6E6"
            )
        }
        mEggSetPopupView?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                destroyEggSettingPop()
            }
        })
        auto_layout?.let {
            mEggSetPopupView?.showOnAnchor(
                it,
                1,
                0,
                0,
                DensityUtil.dp2px(42f)
            )
        }
    }

    /**
     * Closes the popup if it is still open and drops the reference, so the next tap builds a new
     * one.
     */
    private fun destroyEggSettingPop() {
        if (mEggSetPopupView != null) {
            if (mEggSetPopupView?.isShowing() ?: false) {
                mEggSetPopupView?.dismiss()
            }
            mEggSetPopupView = null
        }
    }

    /**
     * Any GONE change while auto-hitting hands the hitting over to the presenter's minimized mode;
     * becoming VISIBLE marks the panel visible so playEggAnim plays again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE && mPresenter.isAutoEggHit()) { //当前自动砸蛋,自动缩小
            mPresenter.setEggPanelVisibility(false)
            mPresenter.startMinimizeHitEgg()
        } else if (visibility == View.VISIBLE) {
            mPresenter.setEggPanelVisibility(true)
        }
    }

    /**
     * 显示红点
     * 砸蛋设置
     */
    private fun initSettingPoint() {
        // The key ends with the current user's id (the text "null" if there is no session), and it
        // defaults to true, so the red dot shows until the stored flag becomes false for that
        // user.
        val isShowSettingPoint = SharedData.getInstance()
            .getBoolean(
                "egg_settting_hint" + ServiceLocator.getService(
                    IJMUserService::class.java
                ).userSession?.masterProfile?.id, true
            )
        if (isShowSettingPoint) {
            iv_egg_setting_hint?.setVisibility(View.VISIBLE)
        } else {
            iv_egg_setting_hint?.setVisibility(View.GONE)
        }
    }

    override fun onSetHitResult(list: ArrayList<MagicCubeRewardsGiftInfo>, maxLevel: Int) { //砸蛋返回结果 成功
    }

    override fun onGetMagicCubeRankSuccess(crackEggRoundRankItemList: ArrayList<JmCrackEggExt.JmCrackEggRank>?) {
    }

    override fun onGetMagicCubeRecordSuccess(
        jmCrackEggRecordType: Int,
        records: ArrayList<JmCrackEggExt.LogMsgItem>?
    ) {
    }

    override fun onShowLuckyAnim() {
    }

    override fun onResetEggStatus() {
        // Makes animationView clickable again once the presenter resets the egg state.
        animationView?.isClickable = true
    }
    
    override fun updateShiftProgress(shift: JmCrackEggExt.JmCrackEggShift?) {
    }
    
    override fun updateEggStatus(status: JmCrackEggExt.JmCrackEggShift?) {
    }
    
    override fun updateEggStatus(status: Int) {
    }
    
    override fun onShowWealthPool(visibility: Int) {
        // Takes View visibility constants directly, e.g. VISIBLE or GONE from initUiVisibility.
        rl_wealth_pool?.visibility = visibility
    }
    
    override fun setGoldCount(gold: Long) {
    }
    
    /**
     * Each panel instance gets its own new presenter.
     */
    override fun createPresenter(): EggPresenter {
        return EggPresenter()
    }
}
