/*
 * Shows the screen after a video call ends. It reads the call event, duration, fee, privilege and
 * tip extras from the launching intent, then fills in the other party's name, ID, avatar and
 * blurred background. It picks a layout by comparing the event's payId with the signed-in user's
 * id. The payer gets a three-column recharge grid that the presenter fills through the
 * RechargeView callbacks, and the recharge button passes the adapter's selected item to the
 * presenter to create an order. The other party sees call time and income instead. The EventBus
 * subscription and the activity LiveData observer are registered in onCreate and released in
 * onDestroy.
 */
package com.tellalor.sing.call.videocall

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.biilling.RechargeItem
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.mine.recharge.RechargeView
import com.tellalor.sing.mine.recharge.adapter.MyRechargeAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper

import app.model2.CallEndEvent

import org.greenrobot.eventbus.Subscribe

import app.account2.CreateOrderRsp

import app.display2.DensityUtil

import event.EventBus

import app.init.AppEnv

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmActivityExt

import app.log.Logger

import app.service.ServiceLocator

/**
 * Acts as its own RechargeView for VideoCallFinishedPresenter and as the shared click listener for
 * most buttons; onClick picks the action by comparing the clicked view's identity with the stored
 * fields.
 */
class VideoCallFinishedActivity :
    MVPBaseActivity<RechargeView, VideoCallFinishedPresenter>(),
    RechargeView, View.OnClickListener {

    /**
     * 通话结束界面，是通话付费方还要显示充值页面
     * */

    companion object {
        const val TAG = "VideoCallFinishedActivity"
    }

    /**
     * Created on first use; holds the recharge items and the user's current choice
     * (mSelectedItem), which the recharge button, getSelectedRechargeItem and getRechargeItem all
     * read.
     */
    private val mAdapter by lazy {
        MyRechargeAdapter(R.layout.adapter_item_video_call_recharge_list)
    }

    private lateinit var backBtnIV: ImageView
    private lateinit var followIV: ImageView
    private lateinit var feedbackTV: TextView
    private lateinit var rechargeItemListRV: RecyclerView
    private lateinit var rechargeBtn: View
    private lateinit var chatBtn: View
    private lateinit var callBtnContainer: View
    private lateinit var group: Group
    private lateinit var callTimeTV: TextView
    private lateinit var payUserCallDurationTV: TextView
    private lateinit var incomeTV: TextView
    private lateinit var userNameTV: TextView
    private lateinit var userIdTV: TextView
    private lateinit var backgroundIV: ImageView
    private lateinit var userAvatarIV: ImageView
    private lateinit var mCallTimeTV: TextView
    private lateinit var mRetryBtn: TextView
    private lateinit var activityIconContainer: CardView
    private lateinit var activityIconIV: ImageView
    private lateinit var videoCallResultCL: ConstraintLayout
    private lateinit var videoCallPayUserResultCL: ConstraintLayout
    private lateinit var rechargeContainer: ConstraintLayout

    /**
     * Reported to analytics and handed to the presenter through getRechargeEntryType; starts at 15
     * and is replaced by the RECHARGE_ENTRY_TYPE extra, which also falls back to 15.
     */
    private var mRechargeEntryType = 15
    /**
     * Stays false until the recharge button is tapped, so the payment result callbacks show no
     * toast for a result that arrives before any tap.
     */
    private var mPerformByUser: Boolean = false
    /**
     * Taken from the callFee extra, 0 when absent; used only to spot a charged call whose diamond
     * income is not positive.
     */
    private var mCallFee: Int = 0
    private var mLoadingDialog: WHLoadingDialog? = null

    private var rotateAnim: ObjectAnimator? = null

    private var mData: JMEventProfile.ViewCallEvent? = null

    private var mUserPrivileges: LongArray? = null

    /**
     * Other party of the call: callerId when it is positive, otherwise receiverId; stays -1 until
     * initRechargeViews reads the event.
     */
    private var mUserId: Long = -1
    private var mCallerId: Long = -1

    /**
     * Only ever set to true here, by checkFollowed or a successful followUser; updateFollowState
     * turns it into the follow button's visibility.
     */
    private var mFollowed: Boolean = false

    private var mActivityViewModel: ActivityViewModel? = null

    /**
     * Any new activity list refreshes the activity icon; the observer is kept in a field so
     * onDestroy can remove this same instance.
     */
    private val mActivityLiveDataObserver = object : Observer<JmActivityExt.PullJMActivityRes> {
        override fun onChanged(res: JmActivityExt.PullJMActivityRes) {
            setupActivities()
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_video_call_finished

    override fun createPresenter(): VideoCallFinishedPresenter {
        return VideoCallFinishedPresenter()
    }

    override fun findView() {
        mRetryBtn = findViewById(R.id.retryBtn)
        rechargeItemListRV = findViewById(R.id.rechargeItemListRV)
        group = findViewById(R.id.group)
        mCallTimeTV = findViewById(R.id.callTimeTV)
        activityIconContainer = findViewById(R.id.activityIconContainer)
        activityIconIV = findViewById(R.id.activityIconIV)
        backBtnIV = findViewById(R.id.backBtnIV)
        followIV = findViewById(R.id.followIV)
        feedbackTV = findViewById(R.id.feedbackTV)
        rechargeBtn = findViewById(R.id.rechargeBtn)
        chatBtn = findViewById(R.id.chatBtn)
        callBtnContainer = findViewById(R.id.callBtnContainer)
        rechargeContainer = findViewById(R.id.rechargeContainer)
        callTimeTV = findViewById(R.id.callTimeTV)
        payUserCallDurationTV = findViewById(R.id.payUserCallDurationTV)
        incomeTV = findViewById(R.id.incomeTV)
        userNameTV = findViewById(R.id.userNameTV)
        userIdTV = findViewById(R.id.userIdTV)
        backgroundIV = findViewById(R.id.backgroundIV)
        userAvatarIV = findViewById(R.id.userAvatarIV)
        videoCallResultCL = findViewById(R.id.videoCallResultCL)
        videoCallPayUserResultCL = findViewById(R.id.videoCallPayUserResultCL)
    }

    override fun setView() {
        StatusBarUtils.fitStatusBar(this, backBtnIV)
    }

    override fun setListener() {
        backBtnIV.setOnClickListener(this)
        followIV.setOnClickListener(this)
        feedbackTV.setOnClickListener(this)
        // mPerformByUser is set before the order starts so the result callbacks will toast; with
        // no selected item, a toast asks the user to pick one and no order is created.
        rechargeBtn.singleClick {
            mPerformByUser = true
            lifecycleScope.launch {
                mAdapter.mSelectedItem?.let {
                    val packageName = applicationContext.packageName
                    presenter.createOrder(packageName, it)
                    AnalyticsHelper.trackClickRechargeBtn(15)
                } ?: ToastUtils.showLegacy(this@VideoCallFinishedActivity, getString(R.string.recharge_please_select_recharge_item))
            }
        }
        mRetryBtn.setOnClickListener(this)
        chatBtn.setOnClickListener(this)
        callBtnContainer.setOnClickListener(this)
    }

    private fun onBack() {
        onBackPressed()
    }

    /**
     * Checks whether the signed-in user (0 when there is no session) follows mUserId. friendType 1
     * or 2 marks it followed, and any other type still refreshes the icon with the old state. A
     * failed lookup changes nothing, so the icon keeps its layout default.
     */
    private fun checkFollowed() {
        lifecycleScope.launch {
            val myUid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.id ?: 0L
            val res = presenter.isFollowed(myUid, mUserId).getOrNull()
            if (res != null) {
                if (res.friendType == 1 || res.friendType == 2) {
                    mFollowed = true
                }
                updateFollowState()
            }
        }
    }

    /**
     * Looks up the relation in the reverse direction (uid toward me) only to label the analytics
     * event: fansType 1 is tracked as mutual, anything else, including a failed lookup, as
     * one-way. Then it follows with action 1, and only a successful result hides the button.
     */
    private fun followUser(uid: Long) {
        lifecycleScope.launch {
            var fansType = 0
            val myUid = BizHelper.getMyUid()
            val res = presenter.isFollowed(uid, myUid).getOrNull()
            if (res != null) {
                fansType = res.friendType
            }
            val followRes = presenter.followAndUnFollow(uid, 1).getOrNull()
            if (followRes != null) {
                AnalyticsHelper.trackFollow(if (fansType == 1) "互相关注" else "单向关注", "其他")
                mFollowed = true
                updateFollowState()
            }
        }
    }

    private fun updateFollowState() {
        // Posted to the view's queue, so the visibility change runs on the main thread whichever
        // dispatcher resumed the coroutine.
        followIV.post {
            when (mFollowed) {
                true -> {
                    followIV.visibility = View.GONE
                }
                else -> {
                    followIV.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            backBtnIV -> {
                onBack()
            }
            followIV -> {
                followUser(mUserId)
            }
            feedbackTV -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/Feedback").navigation(this)
            }
            // Hidden until the presenter reports again: onDoneRetryGetIapList or
            // onGetGooglePayListFailed show it, onUpdateInAppGoodsList keeps it hidden.
            mRetryBtn -> {
                mRetryBtn.visibility = View.GONE
                presenter.retryByUser()
            }
            chatBtn -> {
                gotoChatActivity()
            }
            callBtnContainer -> {
                // Nothing happens when no call event was passed; the dialog gets mUserId with the
                // caller's name and header and an empty list.
                mData?.let {
                    var dialog = OneVOneOnlineUserCallDialog()
                    dialog.player = (
                        BizHelper.UserBean(
                            mUserId,
                            it.data.callerName,
                            it.data.callerHeader,
                            ArrayList()
                        )
                    )
                    dialog.callStyle = 1
                    dialog.show(supportFragmentManager, "OneVOneOnlineUserCallDialog")
                }
            }
        }
    }

    /**
     * Back is swallowed while the presenter reports a recharge in progress. Otherwise it opens
     * chat with the other party, which finishes this activity, before the default back handling
     * runs.
     */
    override fun onBackPressed() {
        if (presenter.isRechargeUnderProcessing()) {
            return
        }

        gotoChatActivity()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any other setup so CallEndEvent can close the screen; the extras are
        // read before initRechargeViews because the payer branch and the income check use them.
        EventBus.register(this)
        intent?.let {
            mCallFee = it.getIntExtra("callFee", 0)
            mRechargeEntryType = it.getIntExtra("RECHARGE_ENTRY_TYPE", 15)
        }
        initRechargeViews()
        initViewModel()
    }

    private fun initViewModel() {
        // Activity-scoped view model; observing with this activity as owner ties the updates to
        // its lifecycle, and onDestroy also removes the observer explicitly.
        mActivityViewModel = ViewModelHelper.getActivityModel(
            this@VideoCallFinishedActivity,
            ActivityViewModel::class.java
        )
        mActivityViewModel?.jmActivityLiveData
            ?.observe(this@VideoCallFinishedActivity, mActivityLiveDataObserver)
    }

    /**
     * 初始化充值列表，并按是否是通话付费用户显示通话结果
     */
    private fun initRechargeViews() {
        // Made visible first; the payer check at the end hides it again for the non-paying side.
        rechargeContainer.visibility = View.VISIBLE
        rechargeItemListRV.layoutManager =
            GridLayoutManager(this@VideoCallFinishedActivity, 3)
        rechargeItemListRV.adapter = mAdapter

        // Spacing values are given in dp and converted to pixels for the grid decoration.
        rechargeItemListRV.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(15f),
                DensityUtil.dp2px(10f),
                false
            )
        )
        // Carries both parties' ids, the caller's name, header and privileges, the diamond income
        // and payId; everything below that fills the header reads from it.
        mData = intent.getSerializableExtra("data") as JMEventProfile.ViewCallEvent
        val stringExtra = intent.getStringExtra("video_call_duration")

        // Privileges arrive as an Integer list and become a LongArray so they can go through
        // getNickNameColors like callerPrivilegeIds.
        mUserPrivileges = intent?.getIntegerArrayListExtra("USER_PRIVILEGES")?.map {
            it.toLong()
        }?.toLongArray()

        val vipLevelDownTipsData = intent?.getStringArrayListExtra("VIP_LEVEL_DOWN_TIPS_DATA")
        vipLevelDownTipsData?.let {
            showVipLevelDownPreNotifyDialog(it.toTypedArray())
        }

        mData?.let {
            // Example: callerId 123 gives mUserId 123 and mCallerId 123; callerId 0 with
            // receiverId 456 gives mUserId 456 and leaves mCallerId at -1.
            if (it.data.callerId > 0) {
                mCallerId = it.data.callerId
                mUserId = it.data.callerId
            } else {
                mUserId = it.data.receiverId
            }

            // Runs after mUserId is set because the follow lookup targets it.
            checkFollowed()

            callTimeTV.text = stringExtra
            payUserCallDurationTV.text = stringExtra
            incomeTV.text = "${it.data.diamond}"

            // The caller's own privileges are tried first; the intent's list is used only when
            // they produce no nickname colors.
            var colors = getNickNameColors(it.data.callerPrivilegeIds)
            if (colors == null) {
                colors = getNickNameColors(mUserPrivileges)
            }

            // Colors may come with or without a leading #: "ff0000" is prefixed to "#ff0000"
            // before parsing, while "#ff0000" is parsed as is. With no colors the plain name is
            // shown.
            if ((colors?.size ?: 0) > 0) {
                var __colors = colors?.map { color ->
                    when (color.trim().startsWith("#")) {
                        true -> {
                            Color.parseColor(color.trim())
                        }
                        else -> {
                            Color.parseColor("#${color.trim()}")
                        }
                    }
                }?.toIntArray()
                __colors?.let { intColors ->
                    userNameTV.setColorfulName(intColors, it.data.callerName, 20)
                }
            } else {
                userNameTV.text = it.data.callerName
            }
            // Same rule as mUserId: the caller's id when positive, otherwise the receiver's.
            if (it.data.callerId > 0) {
                userIdTV.text = "ID:${it.data.callerId}"
            } else {
                userIdTV.text = "ID:${it.data.receiverId}"
            }

            // The header image is fetched at size 800 for the blurred backdrop and at the default
            // size for the round avatar.
            GlideLoader.loadBlurDef(
                backgroundIV,
                JMPathData.getHeadImgUrl(
                    it.data.callerHeader,
                    800
                ),
                20,
                4
            )
            GlideLoader.loadCircleAvatar(
                userAvatarIV,
                JMPathData.getHeadImgUrl(it.data.callerHeader)
            )
        }

        val myUid = ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()
            ?.getMasterProfile()
            ?.id
            ?: 0L

        // Payer side: hides the plain result, shows the recharge area and payer result, tracks the
        // page, and lets the presenter check Play services and the pending order. Other side:
        // shows the group and hides recharge. With no event, isPayUser is false.
        val isPayUser = mData?.data?.payId == myUid
        if (isPayUser) {
            videoCallResultCL.visibility = View.GONE
            rechargeContainer.visibility = View.VISIBLE
            videoCallPayUserResultCL.visibility = View.VISIBLE

            AnalyticsHelper.trackRechargePage(mRechargeEntryType)
            presenter.checkGooglePlayServiceAndOrder()
        } else {
            group.visibility = View.VISIBLE
            rechargeContainer.visibility = View.GONE

            Logger.info(TAG, "自己是通话接收方显示通话时间和收入, mCallFee=$mCallFee, diamond=${mData?.data?.diamond ?: 0}")

            // Example: callFee 30 with diamond 0 shows the dialog; diamond 5, or callFee 0, shows
            // nothing.
            if (mData != null && mCallFee > 0 && mData!!.data.diamond <= 0) {
                showIncomeDataIssueDialog()
            }
        }
    }

    /**
     * Looks up the activity at position 102. If found, the icon is shown and a click tracks
     * exposure, then follows its routeUrl. If not found, the container becomes INVISIBLE, keeping
     * its space. Nothing changes when the view model is null.
     */
    private fun setupActivities() {
        mActivityViewModel?.let {
            val __activity = it.getActivityByPos(102)
            __activity?.let { activity ->
                activityIconContainer.visibility = View.VISIBLE
                GlideLoader.loadImage(activityIconIV, JMPathData.getOssCdnResourceUrl(activity.icon))
                activityIconIV.singleClick {
                    AnalyticsHelper.trackExposure_RechargeIntroductionPage_H5(
                        7,
                        activity.acCode
                    )
                    RouteHelper.go(activity.routeUrl)
                }
            } ?: run {
                activityIconContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Confirm requests a web auth token and closes the screen; cancel goes through onBack, so it
     * is blocked during a recharge and otherwise opens chat. Touching outside does not dismiss it.
     */
    private fun showIncomeDataIssueDialog() {
        val tipDialog = NormalTipDialog(this@VideoCallFinishedActivity)
        tipDialog.setTitle(AppEnv.getString(R.string.PoorNetwork))
        tipDialog.setContent(AppEnv.getString(R.string.PoorNetwork_Introduce))
        tipDialog.setTextCancel(AppEnv.getString(R.string.Call_Return))
        tipDialog.setTextSure(AppEnv.getString(R.string.GoCheck))
        tipDialog.setSureListener {
            RouteHelper.getWebAuthToken()
            finish()
        }
        tipDialog.setCancelListener {
            onBack()
        }
        tipDialog.setCanceledOnTouchOutside(false)
        tipDialog.show()
    }

    /**
     * Walks the ids in array order and returns the nicknameColors of the first privilege config
     * with a matching id and type code "20". The return inside forEach leaves the whole function
     * because forEach is inline. Example: [5, 9] with only 9 matching returns 9's colors. Returns
     * null for a null array, a missing config chain, or no match.
     */
    private fun getNickNameColors(ls: LongArray?): Array<String>? {
        if (ls == null) return null

        ls.forEach {
            ServiceLocator
                .getService(IJMUserService::class.java)
                .getUserBasicMgr()
                ?.getProfileManager()
                ?.privilegeConfRes
                ?.privilegeConf
                ?.firstOrNull { itConf -> it == itConf.userPrivilegeConfId && itConf.privilegeTypeCode == "20" }
                ?.let { conf ->
                    return conf.nicknameColors
                }
        }

        return null
    }

    /**
     * Delivered on the main thread; the screen closes only when the event reports isCalling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeCallEvent(event: CallEndEvent) {
        if (event.isCalling()) {
            finish()
        }
    }

    /**
     * Always finishes, even with no call event. With an event, it opens chat with mUserId under
     * CLEAR_TOP, using the caller's header and name; the inner it shadows the event.
     */
    private fun gotoChatActivity() {
        mData?.let {
            val it = JMFriendBean.createSimpleBean(
                mUserId,
                it.data.callerHeader,
                it.data.callerName
            )
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", it)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this@VideoCallFinishedActivity)
        }
        finish()
    }

    override fun showLoading(loadingText: String) {
        showLoading(loadingText, false)
    }

    /**
     * One dialog is reused: the indeterminate flag from the first call sticks, and later calls
     * only change the text and show it if hidden.
     */
    override fun showLoading(loadingText: String, indeterminate: Boolean) {
        if (mLoadingDialog == null) {
            mLoadingDialog = WHLoadingDialog(
                this@VideoCallFinishedActivity, loadingText,
                indeterminate
            )
        }
        mLoadingDialog?.let {
            it.setLoadingText(loadingText)
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Left empty; the balance is ignored on this screen.
     */
    override fun updateGoldBalance(balance: Long?) {
    }

    override fun getRechargeEntryType(): Int {
        return mRechargeEntryType
    }

    override fun getSelectedRechargeItem(): RechargeItem? {
        return mAdapter.mSelectedItem
    }

    override fun onRechargeIssue(notice: CreateOrderRsp.ChargeNotice) {
        RouterManager.chargeIssueDialog(this, notice)
    }

    /**
     * Linear search over the adapter's current items by productId; returns the first match, or
     * null for a null or empty skuId or when no item matches.
     */
    fun getRechargeItem(skuId: String?): RechargeItem? {
        if (TextUtils.isEmpty(skuId) || mAdapter == null) {
            return null
        }

        var item: RechargeItem? = null
        for (i in mAdapter.data) {
            if (i.productId == skuId) {
                item = i
                break
            }
        }

        return item
    }

    override fun onUpdateInAppGoodsList(goodsList: MutableList<RechargeItem>?) {
        // A null list leaves the current items in place, but the retry button is hidden either
        // way.
        with(goodsList) {
            this?.let {
                mAdapter.setNewInstance(it)
            }
        }
        mRetryBtn.visibility = View.GONE
    }

    override fun onDoneRetryGetIapList() {
        mRetryBtn.visibility = View.VISIBLE
    }
    override fun onGetGooglePayListFailed() {
        mRetryBtn.visibility = View.VISIBLE
    }
    /**
     * Both result toasts depend on mPerformByUser, so results reported without a tap stay silent.
     */
    override fun onSubmitGooglePayResultSuccess() {
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(R.string.recharge_payment_successfully))
        }
    }

    override fun onSubmitGooglePayResultFailed() {
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(R.string.recharge_failed))
        }
    }

    /**
     * Has a cancel button with no action and cannot be dismissed by back or outside touch.
     */
    override fun showGoogleServiceNotAvailableError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.certification_dialog_title)
            .setMessage(AppEnv.getString(R.string.google_play_services_not_available))
            .setNegativeButton(android.R.string.cancel) { _, _ ->
            }
            .setCancelable(false)
            .show()
    }

    override fun onDestroy() {
        // Releases in turn the EventBus subscription, any animator, the loading dialog, and the
        // LiveData observer, all before super.onDestroy.
        EventBus.unregister(this)
        rotateAnim?.cancel()
        rotateAnim = null
        dismissLoading()
        mActivityViewModel?.jmActivityLiveData?.removeObserver(mActivityLiveDataObserver)
        mLoadingDialog = null
        super.onDestroy()
    }
}
