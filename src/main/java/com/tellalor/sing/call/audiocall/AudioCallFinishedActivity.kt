/*
 * Builds the screen shown after an audio call ends from the "data" intent extra (a ViewCallEvent)
 * and from extras for duration, fee, privileges and tips. onCreate reads the fee and entry type,
 * then initRechargeViews fills in the other user's name, ID, avatar and blurred background and
 * works out which side paid. The payer sees a recharge grid, whose items and order results arrive
 * through the RechargeView overrides driven by the presenter; the other side sees the call
 * duration and diamond income instead. LiveData from an ActivityViewModel drives an optional
 * activity icon, and an EventBus subscription closes the screen when a new call is under way.
 * Leaving by back or chat opens the chat with the other user and finishes, unless a recharge is in
 * progress.
 */
package com.tellalor.sing.call.audiocall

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
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import app.model2.CallEndEvent
import app.account2.CreateOrderRsp
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import app.userbasic.RoomCallbackHub
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt

/**
 * 通话结束后的结果页面
 */
class AudioCallFinishedActivity : MVPBaseActivity<RechargeView, AudioCallFinishedPresenter>(),
    RechargeView, View.OnClickListener {

    /**
     * Starts an order for the item currently selected in mAdapter.
     */
    private lateinit var rechargeBtn: TextView

    private lateinit var userAvatarIV: ImageView

    private lateinit var rechargeItemListRV: RecyclerView

    private lateinit var mRetryBtn: TextView

    private lateinit var userNameTV: TextView
    private lateinit var userIdTV: TextView
    private lateinit var payUserCallDurationTV: TextView

    private lateinit var audioCallResultCL: ConstraintLayout

    private lateinit var audioCallPayUserResultCL: ConstraintLayout

    private lateinit var backgroundIV: ImageView

    /**
     * Set to true only by a tap on rechargeBtn, so pay results that follow no tap show no toast.
     */
    private var mPerformByUser = false
    private lateinit var backBtnIV: ImageView
    private lateinit var followIV: ImageView
    private lateinit var feedbackTV: TextView
    private lateinit var mCallTimeTV: TextView
    private lateinit var rechargeContainer: ConstraintLayout
    private lateinit var callTimeTV: TextView
    private lateinit var incomeTV: TextView
    private lateinit var group: Group
    private var mLoadingDialog: WHLoadingDialog? = null
    private var rotateAnim: ObjectAnimator? = null

    /**
     * The other party's ID, and -1 until initRechargeViews reads mData. The follow, chat and call
     * actions use it.
     */
    private var mUserId: Long = -1

    /**
     * Set only when the event carries a positive callerId.
     */
    private var mCallerId: Long = -1
    private var mIsHost = false
    /**
     * In the code shown this only ever goes from false to true. Once it is true, updateFollowState
     * hides the follow button.
     */
    private var mFollowed = false

    private var mData: JMEventProfile.ViewCallEvent? = null

    /**
     * Fallback privilege IDs taken from the "USER_PRIVILEGES" Int list extra and widened to Long.
     */
    private var mUserPrivileges: LongArray? = null

    /**
     * Comes from the "callFee" extra and defaults to 0. Its only use is the income check in
     * initRechargeViews.
     */
    private var mCallFee = 0

    private lateinit var activityIconContainer: CardView
    private lateinit var activityIconIV: ImageView

    /**
     * Holds the recharge grid's items and its current selection (mSelectedItem), which the
     * presenter reads through getSelectedRechargeItem.
     */
    internal val mAdapter by lazy {
        MyRechargeAdapter(R.layout.adapter_item_video_call_recharge_list)
    }

    private var mActivityViewModel: ActivityViewModel? = null

    /**
     * Ignores the emitted value; setupActivities reads the activity again from the view model.
     */
    private val mActivityLiveDataObserver = Observer<JmActivityExt.PullJMActivityRes> {
        setupActivities()
    }

    /**
     * The default 15 is replaced by the "RECHARGE_ENTRY_TYPE" extra in onCreate. Analytics and the
     * presenter (through getRechargeEntryType) use it.
     */
    private var mRechargeEntryType = 15

    companion object {
        const val TAG = "AudioCallFinishedActivity"
    }

    /**
     * Walks the IDs in order and returns the nicknameColors of the first ID that matches a
     * privilege config with type code "20". For example, with IDs [5, 9] where only 9 has such a
     * config, it returns 9's colours. It returns null for a null array, when nothing matches, or
     * when the profile manager or config is missing.
     */
    private fun getNickNameColors(ls: LongArray?): Array<String>? {
        if (ls != null) {
            for (l in ls) {
                val userBasicMgr: RoomCallbackHub? =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                val privilegeConf =
                    userBasicMgr?.getProfileManager()?.privilegeConfRes?.privilegeConf

                val conf = privilegeConf?.find { it.userPrivilegeConfId == l && it.privilegeTypeCode == "20" }

                if (conf != null) {
                    return conf.nicknameColors
                }
            }
        }

        return null
    }

    /**
     * Builds a minimal friend bean from mUserId plus the caller's header and name, then opens the
     * chat with CLEAR_TOP. finish() runs even when mData is null and no chat is opened.
     */
    private fun gotoChatActivity() {
        if (mData != null) {
            val friendBean = JMFriendBean.createSimpleBean(
                mUserId,
                mData!!.data.callerHeader,
                mData!!.data.callerName
            )
            Router.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", friendBean)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this)
        }

        finish()
    }


    /**
     * Runs from onCreate and relies on the lateinit views already being bound when it is called.
     */
    private fun initRechargeViews() {
        rechargeContainer.visibility = View.VISIBLE

        // Three columns, with 15dp and 10dp spacing passed to the item decoration.
        val manager = GridLayoutManager(this, 3)
        rechargeItemListRV.layoutManager = manager
        rechargeItemListRV.adapter = mAdapter
        rechargeItemListRV.addItemDecoration(
            JMGridSpacingItemDecoration(DensityUtil.dp2px(15f), DensityUtil.dp2px(10f), false)
        )

        mData =
            intent.getSerializableExtra("data") as? JMEventProfile.ViewCallEvent
        val durationStr = intent.getStringExtra("video_call_duration")
        mUserPrivileges = intent?.getIntegerArrayListExtra("USER_PRIVILEGES")?.map { it.toLong() }?.toLongArray()
        val tipList = intent?.getStringArrayListExtra("VIP_LEVEL_DOWN_TIPS_DATA")
        if (tipList != null) {
            showVipLevelDownPreNotifyDialog(tipList.toTypedArray())
        }

        if (mData != null) {
            // A positive callerId means the other party started the call, so they become mUserId.
            // Otherwise the other party is the receiver.
            if (mData!!.data.callerId > 0) {
                // 本人是通话的接收方
                mCallerId = mData!!.data.callerId
                mUserId = mData!!.data.callerId
            } else {
                // 本人是通话的发起方
                mUserId = mData!!.data.receiverId
            }

            // Runs asynchronously, so the follow button may change after the rest of this setup is
            // done.
            checkFollowed()

            callTimeTV.text = durationStr
            payUserCallDurationTV.text = durationStr
            incomeTV.text = mData!!.data.diamond.toString()

            if (mData!!.data.callerId > 0) {
                userIdTV.text = "ID:${mData!!.data.callerId}"
            } else {
                userIdTV.text = "ID:${mData!!.data.receiverId}"
            }

            // The caller's own privilege IDs take priority; the intent's list is used only when
            // those give no colours.
            var colors = getNickNameColors(mData!!.data.callerPrivilegeIds)
            if (colors == null) colors = getNickNameColors(mUserPrivileges)

            if (!colors.isNullOrEmpty()) {
                val nameColors = colors.map {
                    // A missing leading "#" is added, e.g. "FF0000" becomes "#FF0000". A colour
                    // that can't be read keeps the name's current colour.
                    val tag = it.trim()
                    try {
                        if (tag.startsWith("#")) Color.parseColor(tag)
                        else Color.parseColor("#" + tag)
                    } catch (e: IllegalArgumentException) {
                        userNameTV.currentTextColor
                    }
                }
                // Draws the name in the parsed colours; 20 is passed through to setColorfulName.
                userNameTV.setColorfulName(nameColors.toIntArray(), mData!!.data.callerName, 20)
            } else {
                userNameTV.text = mData!!.data.callerName
            }

            // 设置背景图和头像
            GlideLoader.loadBlurDef(backgroundIV, JMPathData.getHeadImgUrl(mData!!.data.callerHeader, 800), 20, 4)
            GlideLoader.loadCircleAvatar(userAvatarIV, JMPathData.getHeadImgUrl(mData!!.data.callerHeader))
        }

        // 判断哪方是付费方
        val userId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L
        // When mData is null, payId is null and never equals a Long, so the non-payer branch runs.
        val isPayUser = mData?.data?.payId == userId
        if (isPayUser) {
            audioCallResultCL.visibility = View.GONE
            rechargeContainer.visibility = View.VISIBLE
            audioCallPayUserResultCL.visibility = View.VISIBLE
            AnalyticsHelper.trackRechargePage(mRechargeEntryType)
            // Starts the presenter's billing check. This activity then reacts through overrides
            // such as onUpdateInAppGoodsList, onGetGooglePayListFailed and
            // showGoogleServiceNotAvailableError.
            presenter.checkGooglePlayServiceAndOrder()
        } else {
            Logger.info(TAG, "自己是通话接收方显示通话时间和收入, mCallFee=$mCallFee, diamond=${mData?.data?.diamond ?: 0L}")
            group.visibility = View.VISIBLE
            rechargeContainer.visibility = View.GONE

            // 钻石收入异常检测
            if (mData != null && mCallFee > 0 && mData!!.data.diamond <= 0) {
                showIncomeDataIssueDialog()
            }
        }


    }

    /**
     * The view model is scoped to this activity. The observer is tied to this lifecycle and is
     * also removed explicitly in onDestroy.
     */
    private fun initViewModel() {
        mActivityViewModel = ViewModelHelper.getActivityModel(this, ActivityViewModel::class.java)
        mActivityViewModel?.jmActivityLiveData?.observe(this, mActivityLiveDataObserver)
    }

    /**
     * Shows the activity at position 102, if any. INVISIBLE keeps the icon's layout space when
     * there is none.
     */
    private fun setupActivities() {
        val activityViewModel = mActivityViewModel ?: return
        
        // 获取活动信息
        val topActivity = activityViewModel.getActivityByPos(102)

        if (topActivity != null) {
            activityIconContainer.visibility = View.VISIBLE
            GlideLoader.loadImage(activityIconIV, JMPathData.getOssCdnResourceUrl(topActivity.icon))

            // The tap logs exposure with source 7 and the activity code, then follows the
            // activity's route URL.
            activityIconIV.singleClick {
                AnalyticsHelper.trackExposure_RechargeIntroductionPage_H5(
                    7,
                    topActivity.acCode
                )
                RouteHelper.go(topActivity.routeUrl)
            }
        } else {
            activityIconContainer.visibility = View.INVISIBLE
        }
    }


    /**
     * The sure button requests a web auth token and closes the screen. Cancel goes through onBack,
     * so it gets the same recharge guard and chat navigation as the back key. A touch outside does
     * not dismiss the dialog.
     */
    private fun showIncomeDataIssueDialog() {
        val dialog = NormalTipDialog(this).apply {
            setTitle(AppEnv.getString(R.string.PoorNetwork))
            setContent(AppEnv.getString(R.string.PoorNetwork_Introduce))
            setTextCancel(AppEnv.getString(R.string.Call_Return))
            setTextSure(AppEnv.getString(R.string.GoCheck))
            setSureListener {
                RouteHelper.getWebAuthToken()
                finish()
            }
            setCancelListener {
                onBack()
            }
            setCanceledOnTouchOutside(false)
        }
        dialog.show()
    }

    /**
     * callTimeTV and mCallTimeTV are bound to the same view ID. chatBtn and callBtnContainer are
     * declared near the end of the class.
     */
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
        incomeTV = findViewById(R.id.incomeTV)

        userIdTV = findViewById(R.id.userIdTV)
        payUserCallDurationTV = findViewById(R.id.payUserCallDurationTV)
        userNameTV = findViewById(R.id.userNameTV)
        backgroundIV = findViewById(R.id.backgroundIV)
        userAvatarIV = findViewById(R.id.userAvatarIV)

        audioCallResultCL = findViewById(R.id.audioCallResultCL)
        audioCallPayUserResultCL = findViewById(R.id.audioCallPayUserResultCL)
    }


    /**
     * Linear search by product ID that returns the first match. It returns null for a null or
     * empty ID, or when no item matches.
     */
    fun getRechargeItem(productId: String?): RechargeItem? {
        if (TextUtils.isEmpty(productId) || mAdapter == null) return null
        var retItem: RechargeItem? = null
        for (item in mAdapter.data) {
            if (item.productId == productId) {
                retItem = item
                break
            }
        }
        return retItem
    }

    /**
     * Ignored while the presenter reports a recharge in progress. Otherwise gotoChatActivity
     * finishes this screen before the default back handling runs.
     */
    override fun onBackPressed() {

        if (presenter.isRechargeUnderProcessing()) return
        gotoChatActivity()
        super.onBackPressed()
    }

    /**
     * Dispatches by view identity. rechargeBtn is handled by its own singleClick block in
     * setListener.
     */
    override fun onClick(v: View) {
        when (v) {
            backBtnIV -> {
                onBack()
            }

            followIV -> {
                followUser(mUserId)
            }

            feedbackTV -> {
                Router.getInstance().build("/user/Feedback").navigation(this)
            }

            // The button is hidden before the retry; onGetGooglePayListFailed or
            // onDoneRetryGetIapList shows it again.
            mRetryBtn -> {
                mRetryBtn.visibility = View.GONE
                presenter.retryByUser()
            }
            chatBtn -> {
                gotoChatActivity()
            }

            // Opens the call dialog for the same user with callStyle 1 and an empty list. Nothing
            // happens when mData is null.
            callBtnContainer -> {
                mData?.let {

                    val playerCallDialog = OneVOneOnlineUserCallDialog()
                    playerCallDialog.player = (
                        BizHelper.UserBean(
                            mUserId,
                            it.data.callerName,
                            it.data.callerHeader,
                            arrayListOf()
                        )
                    )
                    playerCallDialog.callStyle = 1
                    playerCallDialog.show(
                        supportFragmentManager,
                        "OneVOneOnlineUserCallDialog"
                    )
                }
            }
        }
    }



    /**
     * The extras are read before initRechargeViews because that method uses mCallFee and tracks
     * mRechargeEntryType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets onMakeCallEvent close this screen when a new call begins;
        // onDestroy unregisters.
        EventBus.register(this)
        val intent = this.getIntent()
        if (intent != null) {
            mCallFee = intent.getIntExtra("callFee", 0)
            mRechargeEntryType = intent.getIntExtra(
                "RECHARGE_ENTRY_TYPE",
                15
            )
        }


        initRechargeViews()

        initViewModel()
    }

    /**
     * Tears down in this order: unregister from EventBus, cancel the animator, dismiss loading,
     * remove the observer, then drop the dialog reference.
     */
    override fun onDestroy() {
        EventBus.unregister(this)
        rotateAnim?.cancel()
        rotateAnim = null
        dismissLoading()
        // 清理 ViewModel 观察
        mActivityViewModel?.jmActivityLiveData?.removeObserver(mActivityLiveDataObserver)
        mLoadingDialog = null
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. It finishes this screen only when the event reports a call in
     * progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeCallEvent(event: CallEndEvent) {
        if (event.isCalling()) {
            finish()
        }
    }


    /**
     * Shows a toast only for a recharge the user started with rechargeBtn.
     */
    override fun onSubmitGooglePayResultFailed() {
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(R.string.recharge_failed))
        }
    }

    override fun onSubmitGooglePayResultSuccess() {
        if (mPerformByUser) {
            ToastUtils.showLegacy(this, getString(R.string.recharge_payment_successfully))
        }
    }

    /**
     * A null list leaves the current items in place; otherwise a mutable copy replaces them.
     * Either way the retry button is hidden.
     */
    override fun onUpdateInAppGoodsList(rechargeItemList: List<RechargeItem>?) {
        if (rechargeItemList != null) {
            mAdapter.setNewInstance(rechargeItemList.toMutableList())
        }

        mRetryBtn.visibility = View.GONE
    }

    override fun setListener() {
        backBtnIV.setOnClickListener(this)
        followIV.setOnClickListener(this)
        feedbackTV.setOnClickListener(this)

        // mPerformByUser is set before the check, so it stays true even when no item is selected.
        // The coroutine runs in lifecycleScope and the click is tracked with the fixed value 15.
        rechargeBtn.singleClick {
            mPerformByUser = true
            lifecycleScope.launch {
                val selectedItem = mAdapter.mSelectedItem
                if (selectedItem != null) {
                    presenter.createOrder(applicationContext.packageName, selectedItem)
                    AnalyticsHelper.trackClickRechargeBtn(15)
                } else {
                    ToastUtils.showLegacy(
                        this@AudioCallFinishedActivity,
                        getString(R.string.recharge_please_select_recharge_item)
                    )
                }
            }
        }
        mRetryBtn.setOnClickListener(this)
        chatBtn.setOnClickListener(this)
        callBtnContainer.setOnClickListener(this)
    }

    /**
     * The dialog's only button dismisses it, and it cannot be cancelled by back or an outside
     * touch.
     */
    override fun showGoogleServiceNotAvailableError() {
        AlertDialog.Builder(this).setTitle(R.string.certification_dialog_title)
            .setMessage(AppEnv.getString(R.string.google_play_services_not_available))
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> }
            .setCancelable(false)
            .show()
    }


    /**
     * This screen shows no balance, so the update is ignored.
     */
    override fun updateGoldBalance(totalDiamond: Long?) {}


    override fun showLoading(txt: String) {
        showLoading(txt, false)
    }

    /**
     * The dialog is created once, so the cancelable flag takes effect only on the first call. For
     * example, a first call with false and a later call with true leave it non-cancelable. Later
     * calls only swap the text and show the dialog if it is hidden.
     */
    override fun showLoading(txt: String, cancelable: Boolean) {
        if (mLoadingDialog == null) {
            mLoadingDialog = WHLoadingDialog(this, txt, cancelable)
        }
        mLoadingDialog?.let {
            it.setLoadingText(txt)
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    override fun createPresenter(): AudioCallFinishedPresenter {
        return AudioCallFinishedPresenter()
    }


    private lateinit var callBtnContainer: View
    private lateinit var chatBtn: View

    /**
     * A friendType of 1 or 2 counts as followed. Any non-null result refreshes the button, while a
     * failed lookup leaves it as it is.
     */
    private fun checkFollowed() {
        lifecycleScope.launch {
            val orNull = presenter.isFollowed(BizHelper.getMyUid(), mUserId).getOrNull()
            if (orNull != null) {
                if (orNull.friendType == 1 || orNull.friendType == 2) {
                    mFollowed = true
                }
                updateFollowState()
            }
        }
    }

    /**
     * First looks up the relation in the reverse direction (playerId to me) only to label the
     * analytics event: a friendType of 1 is logged as mutual and anything else, including a failed
     * lookup, as one-way. It then calls followAndUnFollow with argument 1, and on success hides
     * the follow button.
     */
    private fun followUser(playerId: Long) {
        lifecycleScope.launch {
            // 是否互相关注
            val isFriend = presenter.isFollowed(playerId, BizHelper.getMyUid()).getOrNull()
            var baseFriendType: Int = 0
            isFriend?.let {
                baseFriendType = isFriend.friendType
            }

            val ret = presenter.followAndUnFollow(playerId, 1)
            ret.getOrNull()?.let {

                AnalyticsHelper.trackFollow(if (baseFriendType ==  1) "互相关注" else "单向关注","其他")

                mFollowed = true
                updateFollowState()
            }
        }
    }


    /**
     * Goes through onBackPressed so the recharge guard and chat navigation apply.
     */
    private fun onBack() {
        onBackPressed()
    }


    /**
     * Posts the change to followIV's message queue, so it runs after the current work on the UI
     * thread.
     */
    private fun updateFollowState() {
        followIV.post {
            followIV.visibility = if (mFollowed) View.GONE else View.VISIBLE
        }
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Hands the order's charge notice to a dialog opened through RouterManager.
     */
    override fun onRechargeIssue(error: CreateOrderRsp.ChargeNotice) {
        RouterManager.chargeIssueDialog(this, error)
    }

    /**
     * Lets the user retry loading the item list; mRetryBtn's click calls retryByUser.
     */
    override fun onGetGooglePayListFailed() {
        mRetryBtn.visibility = View.VISIBLE
    }

    /**
     * The retry button is shown again after a retry ends, so the user can try once more.
     */
    override fun onDoneRetryGetIapList() {
        mRetryBtn.visibility = View.VISIBLE
    }

    /**
     * Offsets the back button for the status bar.
     */
    override fun setView() {
        StatusBarUtils.adjustForStatusBar(this, backBtnIV)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_audio_call_finished
    }

    /**
     * Lets the presenter read the grid's current selection, which may be null.
     */
    override fun getSelectedRechargeItem(): RechargeItem? {
        return mAdapter.mSelectedItem
    }

    /**
     * Returns the value read from the intent in onCreate, or 15 if it was absent.
     */
    override fun getRechargeEntryType(): Int {
        return mRechargeEntryType
    }
    
}
