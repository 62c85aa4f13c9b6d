/*
 * Shows a recharge screen for a call that could not go ahead for lack of gold. It displays the
 * other user's avatar, name, signature and cover photo, and a three-column grid of at most three
 * recharge items. The activity is the RechargeView of a VideoCallFinishedPresenter. onCreate asks
 * the presenter to check Play services and orders, and the presenter answers through the on…
 * callbacks: goods list, retry state and payment results. mData, taken from the "data" extra, is
 * the shared state: updateUserInfo derives mUserId from it, and the chat, call and profile actions
 * all use mUserId. findView has to run before setView and setListener, because both use the
 * lateinit views.
 */
package com.tellalor.sing.call

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.call.videocall.VideoCallFinishedPresenter
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.mine.recharge.RechargeView
import com.tellalor.sing.mine.recharge.adapter.MyRechargeAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.WHLoadingDialog
import app.display2.DensityUtil
import app.init.AppEnv
import kotlinx.coroutines.launch
import app.util.LocaleUtils
import app.log.Logger
import app.account2.CreateOrderRsp
import router.Router
import app.service.ServiceLocator
import toast.ToastUtil

class InsufficientGoldActivity :
    MVPBaseActivity<RechargeView, VideoCallFinishedPresenter>(),
    RechargeView {

    companion object {
        const val TAG = "InsufficientGoldActivity"
    }

    private lateinit var toolbarContainer: FrameLayout
    private lateinit var backBtnIV: ImageView
    private lateinit var rechargeItemListRV: RecyclerView
    private lateinit var userAvatarIV: ImageView
    private lateinit var nickNameTV: TextView
    private lateinit var callBtnIV: ImageView
    private lateinit var userPhotoIV: ImageView
    private lateinit var userProfileTextTV: TextView
    private lateinit var chatBtn: View
    private lateinit var callBtnContainer: View
    /**
     * Created on first use. It holds the current choice in mSelectedItem, which onRecharge and
     * getSelectedRechargeItem read.
     */
    internal val mAdapter: MyRechargeAdapter by lazy {
        MyRechargeAdapter(R.layout.adapter_item_call_insufficient_gold_recharge_list)
    }
    internal lateinit var mRetryBtn: TextView

    /**
     * Null until setView or onNewIntent reads the "data" extra; while it is null the call and
     * profile actions do nothing.
     */
    private var mData: JMEventProfile.ViewCallEvent? = null
    private var mLoadingDialog: WHLoadingDialog? = null
    /**
     * 13 is the fallback when no RECHARGE_ENTRY_TYPE extra is given; the value goes to analytics
     * and to the presenter through getRechargeEntryType.
     */
    private var mRechargeEntryType: Int = 13
    /**
     * Set only by onRecharge, so payment results that arrive before any tap on a recharge item
     * show no toast.
     */
    private var mPerformByUser: Boolean = false
    /**
     * Stays -1 until updateUserInfo runs with non-null mData.
     */
    private var mUserId: Long = -1
    private var mCallerId: Long = -1
    private var mEntryPageType: Int = -1
    private var rotateAnim: ObjectAnimator? = null

    override fun findView() {
        mRetryBtn = findViewById(R.id.retryBtn)
        rechargeItemListRV = findViewById(R.id.rechargeItemListRV)
        toolbarContainer = findViewById(R.id.toolbarContainer)
        backBtnIV = findViewById(R.id.backBtnIV)
        callBtnIV = findViewById(R.id.callBtnIV)
        nickNameTV = findViewById(R.id.nickNameTV)
        userAvatarIV = findViewById(R.id.userAvatarIV)
        userProfileTextTV = findViewById(R.id.userProfileTextTV)
        userPhotoIV = findViewById(R.id.userPhotoIV)
        chatBtn = findViewById(R.id.chatBtn)
        callBtnContainer = findViewById(R.id.callBtnContainer)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun setView() {
        StatusBarUtils.applyToolbarInset(this, toolbarContainer)
        // The "data" extra is required, because casting null to this non-null type throws.
        mData = intent.getSerializableExtra("data") as JMEventProfile.ViewCallEvent
        mRechargeEntryType = intent.getIntExtra("RECHARGE_ENTRY_TYPE", 13)
        updateUserInfo()
        initRechargeViews()
        // For Arabic the back arrow is mirrored by flipping its horizontal scale.
        if (LocaleUtils.getLanguage() == "ar") {
            backBtnIV.setScaleX(-1f)
        }
        // CycleInterpolator(1000f) gives sin(2π·1000·t), which ranges from -1 to 1, so the button
        // swings between -20 and 20 degrees. Spread over 1,000,000 ms, each swing takes about 1 s,
        // for roughly 16.7 minutes in total.
        rotateAnim =
            ObjectAnimator.ofFloat(callBtnIV, View.ROTATION.name, 0f, 20f).apply {
                duration = 1000000L
                interpolator = CycleInterpolator(1000f)
            }
        rotateAnim?.start()
    }

    private fun gotoChatActivity() {
        // 构造 FriendBean
        mData?.run {
            // The chat partner is mUserId, but the avatar and name are always the caller's fields
            // from mData.
            val friendBean = JMFriendBean.createSimpleBean(
                mUserId,
                data.callerHeader,
                data.callerName,
            )
            // CLEAR_TOP reuses a ChatActivity already in the back stack instead of stacking a
            // second one.
            Router.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", friendBean)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this@InsufficientGoldActivity)
        }
        // Runs even when mData is null, so the chat button always closes this screen.
        finish()
    }

    private fun gotoUserZoneActivity() {
        mData?.run {
            // Opens the profile of mUserId; the room id and room type are passed as 0.
            Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", mUserId)
                .withLong("room_id", 0L)
                .withLong("room_type", 0L)
                .navigation()
        }
    }

    private fun initRechargeViews() {
        // Three columns, matching the three-item cap in onUpdateInAppGoodsList.
        val glm = GridLayoutManager(this, 3)
        rechargeItemListRV.run {
            layoutManager = glm
            adapter = mAdapter
            addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dpToPx(15f), DensityUtil.dpToPx(10f), false))
        }
        mAdapter.run {
            setOnItemClickListener(
                object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int,
                    ) {
                        // The clicked position is ignored; onRecharge uses whatever the adapter
                        // holds in mSelectedItem.
                        onRecharge()
                    }
                })
            // Starts with nothing selected, so a recharge needs a selection first.
            setSelectedItem(null)
        }
    }

    private fun onRecharge() {
        mPerformByUser = true
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mAdapter.mSelectedItem?.run {
                presenter.createOrder(applicationContext.packageName, this)
                // 打点
                AnalyticsHelper.trackClickRechargeBtn(mRechargeEntryType)
            } ?: let {
                // Shown when no item is selected, in which case no order is created.
                ToastUtil.show(getString(R.string.recharge_please_select_recharge_item))
            }
        }
    }

    /**
     * Returns null for a null or empty productId; when several items share a productId, the first
     * one in the list wins.
     */
    fun getRechargeItem(productId: String?): RechargeItem? {
        if (!TextUtils.isEmpty(productId) && mAdapter != null) {
            return mAdapter.data.firstOrNull { it.productId == productId }
        }
        return null
    }

    override fun createPresenter(): VideoCallFinishedPresenter {
        return VideoCallFinishedPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_insufficient_gold
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d(TAG, "")
        intent?.run {
            // A new intent replaces mData and the entry type, the latter taken from
            // ENTRY_PAGE_TYPE with -1 when absent. Only the header is refreshed; the recharge grid
            // is left as it is.
            mData = getSerializableExtra("data") as JMEventProfile.ViewCallEvent
            mRechargeEntryType = getIntExtra("ENTRY_PAGE_TYPE", -1)
        }
        updateUserInfo()
    }

    private fun updateUserInfo() {
        mData?.let {
            // A positive callerId makes the caller the peer. For example, callerId 0 and
            // receiverId 42 give mUserId 42, while the name and avatar still come from the caller
            // fields.
            if (it.data.callerId > 0) {
                mCallerId = it.data.callerId
                mUserId = it.data.callerId
            } else {
                mUserId = it.data.receiverId
            }
            nickNameTV.text = it.data.callerName
            GlideLoader.loadCircleAvatar(userAvatarIV, JMPathData.getHeadImgUrl(it.data.callerHeader))
            // The two lookups run one after the other, because the icon from the profile is the
            // fallback for the cover image.
            lifecycleScope.launch {
                val profileMgr: IJMProfileManager? =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
                var icon: String? = null
                // If the profile service or the lookup fails, the signature is left unchanged and
                // icon stays null.
                profileMgr?.asyncGetProfileKT(8, mUserId).let {
                    it?.getOrNull()?.let {
                        userProfileTextTV.text = it.signature ?: ""
                        icon = it.icon
                    }
                }
                // 更新相册封面
                val coverMgr: IJMProfileManager? =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
                coverMgr?.requestQueryZoneCoverKT(mUserId).let {
                    val pics = it?.getOrNull()?.pics
                    GlideLoader.loadImage(
                        userPhotoIV,
                        if (pics != null && pics.isNotEmpty()) {
                            JMPathData.getOssCdnUrl(pics[0].url)
                        } else if (icon.isNullOrEmpty() || icon == "66666666" || icon == "11111111") R.mipmap.img_insufficient_gold_page_default_bg else JMPathData.getOssCdnUrl(icon),
                        R.mipmap.skin_ic_rectangle_dark_placeholder,
                    )
                }
            }
        }
    }

    override fun setListener() {
        chatBtn.singleClick {
            gotoChatActivity()
        }

        callBtnContainer.singleClick {
            mData?.let {
                // Starts a call with the same user as the header, using an empty ArrayList for the
                // last UserBean field.
                OneVOneOnlineUserCallDialog().apply {
                    player = (
                        BizHelper.UserBean(
                            mUserId,
                            it.data.callerName,
                            it.data.callerHeader,
                            ArrayList<Int>(),
                        )
                    )
                    callStyle = 1
                    show(supportFragmentManager, "OneVOneOnlineUserCallDialog")
                }
            }
        }

        // The whole toolbar area acts as the back button.
        toolbarContainer.singleClick {
            finish()
        }

        mRetryBtn.singleClick {
            // Hidden before the retry starts; onDoneRetryGetIapList or onGetGooglePayListFailed
            // shows it again, and a successful list update hides it.
            mRetryBtn.visibility = View.GONE
            (presenter as VideoCallFinishedPresenter).retryByUser()
        }

        // 电话界面放大图点击事件
        val onClickListener =
            View.OnClickListener {
                gotoUserZoneActivity()
            }
        // The photo, avatar, name and signature all open the same profile page.
        userPhotoIV.setOnClickListener(onClickListener)
        userAvatarIV.setOnClickListener(onClickListener)
        nickNameTV.setOnClickListener(onClickListener)
        userProfileTextTV.setOnClickListener(onClickListener)
    }

    override fun onBackPressed() {
        // Back is swallowed while the presenter reports a recharge in progress, so the screen
        // cannot be left mid-payment.
        if (presenter.isRechargeUnderProcessing()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the presenter flow that eventually calls onUpdateInAppGoodsList or one of the
        // failure callbacks.
        presenter.checkGooglePlayServiceAndOrder()
        // 打点
        AnalyticsHelper.trackEvent("AnswerFailurePage_Exposed")
    }

    override fun onDestroy() {
        // Stops the long swing animation and dismisses the loading dialog, so neither outlives the
        // activity.
        rotateAnim?.cancel()
        rotateAnim = null
        dismissLoading()
        mLoadingDialog = null
        super.onDestroy()
    }

    override fun getRechargeEntryType(): Int {
        return mRechargeEntryType
    }

    override fun getSelectedRechargeItem(): RechargeItem? {
        return mAdapter.mSelectedItem
    }

    override fun onDoneRetryGetIapList() {
        mRetryBtn.visibility = View.VISIBLE
    }

    override fun onGetGooglePayListFailed() {
        mRetryBtn.visibility = View.VISIBLE
    }

    override fun onRechargeIssue(notice: CreateOrderRsp.ChargeNotice) {
        RouterManager.chargeIssueDialog(this, notice)
    }

    override fun onSubmitGooglePayResultFailed() {
        // Stays silent unless the user started the purchase from this screen.
        if (mPerformByUser) {
            ToastUtil.show(getString(R.string.recharge_failed))
        }
    }

    override fun onSubmitGooglePayResultSuccess() {
        if (mPerformByUser) {
            // 打点
            AnalyticsHelper.trackEvent("AnswerFailurePage_RechargeSuccessfully")
            ToastUtil.show(getString(R.string.recharge_payment_successfully))
        }
    }

    override fun onUpdateInAppGoodsList(goodsList: List<RechargeItem?>?) {
        lifecycleScope.launch {
            goodsList?.let {
                // The cap is taken before nulls are dropped. For example, five items with one null
                // among the first three show only two. A null list leaves the grid unchanged, but
                // the retry button is still hidden.
                if (it.size > 3) {
                    mAdapter.setNewInstance(it.subList(0, 3).filterNotNull().toMutableList())
                } else {
                    mAdapter.setNewInstance(it.filterNotNull().toMutableList())
                }
                // The selection is cleared after every list update, so a stale item from the old
                // list cannot be ordered.
                mAdapter.setSelectedItem(null)
            }
            mRetryBtn.visibility = View.GONE
        }
    }

    override fun updateGoldBalance(balance: Long?) {
    }

    override fun showLoading(
        msg: String,
        cancelable: Boolean,
    ) {
        // The dialog is built once. Later calls reuse it and only change its text, so the
        // cancelable flag from the first call sticks.
        if (mLoadingDialog == null) {
            mLoadingDialog = WHLoadingDialog(this, msg, cancelable)
        }
        mLoadingDialog?.let {
            it.setLoadingText(msg)
            // Guards against calling show twice on a dialog that is already visible.
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    override fun showLoading(text: String) {
        showLoading(text, false)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or with back; only the cancel button
     * closes it, and it takes no further action.
     */
    override fun showGoogleServiceNotAvailableError() {
        AlertDialog
            .Builder(this)
            .setTitle(R.string.certification_dialog_title)
            .setMessage(AppEnv.getString(R.string.google_play_services_not_available))
            .setNegativeButton(android.R.string.cancel) { _, _ ->

            }
            .setCancelable(false)
            .show()
    }
}
