/*
 * A frame layout that lets the user send the selected game prop to the receivers picked in the
 * fragment's prop store view model, open a recharge dialog, and pick a quantity from a popup.
 * Views and the popup are set up in the constructor. The view models are looked up only once the
 * view is attached, because the owning fragment is found from the view's place in the hierarchy.
 * The gold balance label follows the fragment view model's live data until the view is detached.
 * Sending checks the receiver count and the user's gold before asking the activity view model to
 * buy the prop.
 */
package com.tellalor.sudgame.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.Observer
import app.init.AppEnv
import app.lifecycle.SupportActivityUtil
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.sing.app.gift.view.popupwindow.JVGiftNumPopupWindow
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.viewmodel.SudGamePropStoreViewModel
import com.tellalor.viewmodel.ViewModelHelper
import toast.ToastUtil
import pb.nano.JmRoomExt

/**
 * 游戏道具view
 */
class SendSudGamePropView : FrameLayout, View.OnClickListener {

    private var mSendBtn: Button? = null
    private var mChargeBtn: TextView? = null
    private var mPropNumTV: TextView? = null
    private var mGoldBalanceTV: TextView? = null
    private var mAppGameViewModel: AppGameViewModel? = null
    private var mPropViewModel: SudGamePropStoreViewModel? = null
    private var mGiftNumPopupWindow: JVGiftNumPopupWindow? = null

    private var mPropNumContainer: View? = null
    private var mPropRightArrow: ImageView? = null

    /**
     * Throttles repeated taps on the quantity selector.
     */
    private var mLimitClickUtils: ClickLimiter? = null
    /**
     * Quantity choices offered in the popup; only the single value 1 is offered.
     */
    private val mNumbers = intArrayOf(1)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        mPropRightArrow = findViewById(R.id.iv_prop_right_arrow)
        mSendBtn = findViewById(R.id.btn_send)
        mChargeBtn = findViewById(R.id.tv_charge)
        mPropNumTV = findViewById(R.id.tv_prop_num)
        mPropNumContainer = findViewById(R.id.ll_prop_num)
        mGoldBalanceTV = findViewById(R.id.tv_gold_balance)
        mLimitClickUtils = ClickLimiter()

        if (mGiftNumPopupWindow == null) {
            mGiftNumPopupWindow = JVGiftNumPopupWindow(context)
        }
        // Whenever the popup closes, the arrow flips back to up, so it matches the closed state.
        mGiftNumPopupWindow?.setOnDismissListener {
            mPropRightArrow?.setBackgroundResource(R.drawable.up_arrow)
        }
        mSendBtn?.setOnClickListener(this)
        mChargeBtn?.setOnClickListener(this)
        mPropNumContainer?.setOnClickListener(this)
    }

    /**
     * The activity-scoped game model is always fetched. The prop store model and the balance
     * observer are set up only when a hosting fragment is found; otherwise mPropViewModel stays
     * null and sending does nothing.
     */
    private fun initViewModel() {
        mAppGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        val fragment = findFragmentOfGivenView(this)
        if (fragment != null) {
            mPropViewModel = ViewModelHelper.getFragmentModel(
                fragment,
                SudGamePropStoreViewModel::class.java
            )
            // Bound to the fragment's view lifecycle, so observation stops with that lifecycle as
            // well as on detach.
            mPropViewModel?.goldBalanceLiveData?.observe(fragment.viewLifecycleOwner, mGoldBalanceObserver)
        }
    }

    private val mGoldBalanceObserver =
        Observer<Long> { goldBalance ->
            Logger.d(TAG, "goldBalanceObserver")
            setGoldCount(goldBalance)
        }

    private fun onRecharge() {
        RouterManager.chargeDialog(SupportActivityUtil.getSupportActivity(this@SendSudGamePropView), type = 10)
    }

    private fun onPropNumClicked() {
        // Ignore the tap while the click limiter reports it as throttled.
        if (mLimitClickUtils?.checkThrottle(R.id.ll_gift_num, 300) == true) {
            return
        }

        // 礼物数量弹框
        if (mGiftNumPopupWindow == null) {
            mGiftNumPopupWindow = JVGiftNumPopupWindow(context)
        }
        // The popup is refreshed on each open with the number list and a preselected quantity of
        // 1, then anchored to the send button.
        mGiftNumPopupWindow!!.updateSize(mNumbers.size)
        mGiftNumPopupWindow!!.setNumbers(mNumbers)
        mGiftNumPopupWindow!!.selectNum(1)
        mSendBtn?.let { mGiftNumPopupWindow!!.showOnAnchor(it, 1, 3) }
        // The arrow reflects whether the popup actually opened: down while shown, up otherwise.
        if (mGiftNumPopupWindow?.isShowing == true) {
            mPropRightArrow?.setBackgroundResource(R.drawable.down_arrow)
        } else {
            mPropRightArrow?.setBackgroundResource(R.drawable.up_arrow)
        }
    }

    private fun onSendProp() {
        // Without the fragment view model no receivers are known, so nothing is sent.
        val viewModel = mPropViewModel ?: return
        val allSelectedReceivers = viewModel.getAllSelectedReceiver()
        // At least one receiver is required; otherwise a toast asks the user to pick one.
        if (allSelectedReceivers.size < 1) {
            ToastUtil.show(AppEnv.getString(R.string.LianliankanGiftSelectRecToast))
            return
        }

        val props = mutableListOf<JmRoomExt.SudGameProp>()
        // 玩家人数
        val playersNum = mAppGameViewModel?.curGameInfoLiveData?.value?.list?.size ?: 0
        mAppGameViewModel?.curGameInfoLiveData?.value?.props?.forEach {
            props.add(it)
        }
        // 选择道具的位置
        val itemPos = viewModel.currSelectedItemPosLiveData.value ?: 0
        // 本次送出所花费的金币
        val costGold =
            if (allSelectedReceivers.size > 0 && props.size > 0)
                // Cost is the receiver count times the selected prop's gold; for example, 3
                // receivers × 50 gold = 150. With no props the cost is 0.
                allSelectedReceivers.size.toLong() * props[itemPos].gold
            else 0L

        // True when every player in the game is selected; passed to the purchase as the all flag.
        val all = playersNum == allSelectedReceivers.size
        Logger.d(
            TAG,
            "costGold=$costGold, allSelectedReceivers.size=${allSelectedReceivers.size}, props.golds=${props.getOrNull(itemPos)?.gold}, all=$all"
        )

        val ss = ServiceLocator.getService(IJMUserService::class.java)
        val userSession = ss.userSession
        val masterProfile = userSession?.masterProfile
        // The balance is read from the user session profile, not from the live data shown on
        // screen; it is 0 when no profile is loaded, so any nonzero cost fails.
        var goldBalance = 0L
        if (masterProfile != null) {
            goldBalance = masterProfile.gold
        }
        //送礼资金不足
        if (goldBalance < costGold) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_CoinNotEnough))
            // After the toast the recharge dialog opens and nothing is bought.
            onRecharge()
            return
        }

        // Receiver ids are copied in selection order into the array sent with the purchase.
        val toUids = LongArray(allSelectedReceivers.size)
        for (i in allSelectedReceivers.indices) {
            toUids[i] = allSelectedReceivers[i].id
        }
        mAppGameViewModel?.let {
            // getOrNull skips the purchase when the index has no prop; the prop's cmd and id are
            // passed straight to buySudGameProp.
            props.getOrNull(itemPos)?.let { prop -> it.buySudGameProp(prop.cmd, toUids, "", prop.id, all, "") }
        }
    }

    private fun setGoldCount(goldBalance: Long) {
        var count = goldBalance
        Logger.d(TAG, "setGoldCount count=" + count)

        // Zero and negative balances are shown as 0.
        if (count <= 0) {
            count = 0
        }
        mGoldBalanceTV?.text = count.toString()
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_send_sud_game_prop_view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach repeats the lookup and registers the balance observer again.
        initViewModel()
    }

    /**
     * Dispatches by view id; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        v.let {
            if (it.id == R.id.tv_charge) {
                onRecharge()
            } else if (it.id == R.id.btn_send) {
                onSendProp()
            } else if (it.id == R.id.ll_prop_num) {
                onPropNumClicked()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the observer stops balance updates while detached; a later attach adds it back
        // through initViewModel.
        mPropViewModel?.goldBalanceLiveData?.removeObserver(mGoldBalanceObserver)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TAG = "SendSudGamePropView"
    }
}
