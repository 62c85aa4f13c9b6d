package com.tellalor.sing.app.im.ui.chat.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.toast
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.bean.SendGiftsUnlockPicEvent
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import app.display2.PermissionSettingsHelper
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.executor.ExecutorCenter
import service.ServiceLocator
import event.Subscribe
import router.Router
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
    @JvmField
    var mViewModel: ChatFragmentViewModel? = null
    @JvmField
    var mFriendBean: JMFriendBean? = null
    var mPopupWindow: PopupWindow? = null
        private set
    var mContext: Context? = null
        private set
    var mImChatTopBg: ImageView? = null
        private set
    var mImChatListBg: ImageView? = null
        private set
    var mAvatarIV: ImageView? = null
        private set
    var mRefreshLayout: SmartRefreshLayout? = null
        private set
    var mTopPanel: FrameLayout? = null
        private set
    var mChatPersonalCardView: JMChatPersonalCardView? = null
        private set
    private var mTextInput: ChatInputLayout? = null
    var imgBlackBtn: ImageView? = null
        private set
    var followIv: ImageView? = null
        private set
    var imgMoreBtn: ImageView? = null
        private set
    var titleTx: TextView? = null
        private set
    var sexIv: ImageView? = null
        private set
    var onlineIv: ImageView? = null
        private set
    var onlineTx: TextView? = null
        private set
    var onlineStatusContainer: LinearLayout? = null
        private set
    var popupAnchor: View? = null
        private set
    var roomStatusContainer: LinearLayout? = null
        private set
    var tabLayout: ConstraintLayout? = null
        private set

    private var isShowInRoomDialog = false

    /**
     * A single Runnable instance is kept in a field so the same task object can be posted and
     * later removed.
     */
    private val mHideFreeCallTipTask = Runnable { dismissFreeCallTipsPopup() }

    /**
     * Subscribers run on the main thread because they update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followRsp(res: ImPayloads.VisibleTextTimeRecord) {
        setFollowView(res.isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.im_fragment_chat_new
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {}

    /**
     * The null check on activity comes first so that requireActivity() does not throw when the
     * fragment is detached.
     */
    override val isFinishing: Boolean
        get() = activity == null || requireActivity().isFinishing

    private fun initBg() {
        mImChatTopBg?.post {
        }
    }

    private fun listViewScrollToTop() {}

    private fun saveCahce(key: String, value: String) {
        ExecutorCenter.getInstance().execute(object : Runnable {
            override fun run() {
            }
        })
    }

    private fun trackSendIM(message: String) {
        // A missing friend is tracked with id 0.
        AnalyticsHelper.trackSendChatIM(getShowInPage(), (mFriendBean?.id ?: 0L).toString(), message)
    }

    private fun showImChatLimitationNotice(isLimited: Boolean) {}
    override fun hideChatSoftInput() {
        hideSoftInput()
    }

    override fun deleteLocalMessageSuccess() {}

    override fun onFriendShipChanged(isFriend: Boolean) {
        showImChatLimitationNotice(isFriend)
    }

    /**
     * When a recording is cancelled, room media is resumed if the room manager needs it.
     */
    override fun cancelRecordVoice() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
    }

    override fun isInRoomDialog(): Boolean {
        return isShowInRoomDialog
    }

    override fun hintUserFollowNotInRoom(userId: Long) {}
    /**
     * Showing the emoji panel scrolls the list to the bottom. Hiding it leaves the list where it
     * is.
     */
    override fun onEmojiShowing(show: Boolean) {
        if (show) {
            listViewScrollToBottom()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return super.onBackPressedSupport()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDraftEvent(event: ImPayloads.TextHolder) {
        showDraft(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftUnlockPicEvent(event: SendGiftsUnlockPicEvent) {
    }

    /**
     * Starting a voice recording calls pauseVoice first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRecordImVoiceEvent(event: ImPayloads.EmptyPayloadD) {
        pauseVoice()
    }

    override fun interruptVoiceRecord() {
        mTextInput?.clearInputStatus()
    }

    private fun realVideoChat() {
        Prompt.showLoading()
        // videoCall only launches a coroutine and returns, so the loading prompt is dismissed
        // right after the launch, not when the call has been set up. The !! throws if mFriendBean
        // is null.
        videoCall(mFriendBean?.id!!)
        Prompt.dismissLoading()
    }

    private fun fakeVideoCall() {
        Router
            .getInstance()
            .build(IPaths.FAKE_VIDEO_ACTIVITY)
            .withLong("anchorId", mFriendBean?.id!!)
            .navigation(activity)
    }

    private fun videoCall(targetId: Long) {
        lifecycleScope.launch {
            val session = ServiceLocator.getService(IJMUserService::class.java).userSession
            val myId = session?.masterProfile?.id ?: 0
            val flag = session?.masterProfile?.flag ?: 0

            // A missing session or a non-positive id or flag triggers a profile fetch. Only its
            // success is checked; myId and flag are not re-read, and a failed fetch shows an error
            // and ends the call attempt.
            if (!(myId > 0 && flag > 0)) {
                val profileRet = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfileKT(8, myId)
                if (profileRet?.getOrNull() == null) {
                    Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                    return@launch
                }
            }

            // Non-anchors without a free call or enough gold get the fake call instead
            if (!BizHelper.isVideoAnchor()) {
                val settingRet =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(0)
                val setting = settingRet?.getOrNull()
                val gold = ServiceLocator.getService(IJMUserService::class.java).userSession?.accountInfo?.gold ?: 0
                if (setting != null) {
                    // The fake call is used only when both checks fail. For example, with
                    // myFreeCount 0, callFee 60 and gold 50, the fake call opens. With gold 60, or
                    // one free call left, the real call goes ahead.
                    if (setting.myFreeCount <= 0 && gold < setting.callFee) {
                        fakeVideoCall()
                        return@launch
                    }
                } else {
                    // Without a call setting there is no fee to compare against, so only an empty
                    // balance (gold 0 or less) routes to the fake call.
                    if (gold <= 0) {
                        fakeVideoCall()
                        return@launch
                    }
                }
            }
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.makeCall(targetId)
            val res = ret?.getOrNull()
            if (res == null) {
                toast(this, (ret as Ret.Failure).errorMessage)
                return@launch
            }
            // The call screen opens only when a friend bean is present, but the analytics event
            // below is sent whenever makeCall returned a result.
            if (mFriendBean != null) {
                val data = JMEventProfile.VCEventPushData()
                data.channel = res.channel
                data.callerHeader = mFriendBean?.iconPath
                data.callerName = mFriendBean?.name
                // mFriendBean was checked for null just above.
                data.receiverId = mFriendBean?.id!!
                data.from = res.cFrom
                data.payId = res.payId
                data.incomeId = res.incomeId
                val e = JMEventProfile.ViewCallEvent(data)
                e.appId = res.appId
                e.token = res.token
                val userPrivileges = ArrayList<Int>()
                // Privilege ids are copied as Int values because the route extra is an integer
                // array list.
                mFriendBean?.usersPrivilegeIds?.forEach {
                    userPrivileges.add(it.toInt())
                }
                Router
                    .getInstance()
                    .build("/home/whale/main/module/home/VideoCallActivity")
                    .withInt("type", 0)
                    .withSerializable("data", e)
                    .withIntegerArrayList("USER_PRIVILEGES", userPrivileges)
                    .navigation(activity)
            }
            AnalyticsHelper.trackSendVideoCall(res.channel, targetId)
        }
    }

    private fun tryVideoCall() {
        lifecycleScope.launch {
            realVideoChat()
        }
    }

    override fun sendImage() {
        lifecycleScope.launch {
            readyToSendImage()
        }
    }

    private fun SendImgCallBack(hasPermission: Boolean) {
        if (hasPermission) {
        } else {
            // The permission dialog is skipped while the activity is finishing or the fragment is
            // detached.
            if (!isFinishing) {
                OneButtonDialog(activity)
                    .setMessage(getString(R.string.prompt_chat_permission))
                    .setOnRightButtonClickListener {
                        showNotEnoughPermissionDialog()
                    }.show()
            }
        }
    }

    private fun showNotEnoughPermissionDialog() {
        // Any exception while building or showing the settings helper is caught, so nothing is
        // shown in that case.
        try {
            val notEnoughPermissionDialog = PermissionSettingsHelper(requireActivity())

            notEnoughPermissionDialog.show()
        } catch (e: Exception) {
        }
    }

    companion object {
        val V2TIM_C2C = 1
        val V2TIM_GROUP = 2

        @JvmStatic
        fun newInstance(friendBean: JMFriendBean?, mType: Int?, followType: Int, isDialog: Boolean): ChatFragment {
            val bundle = Bundle()
            // A null mType defaults to V2TIM_C2C (1). V2TIM_GROUP is 2.
            bundle.putInt("mType", mType ?: V2TIM_C2C)
            bundle.putSerializable("FriendBean", friendBean)
            // This value is what isInRoomDialog() reports once it has been read into
            // isShowInRoomDialog.
            bundle.putBoolean("isShowInRoomDialog", isDialog)
            val fragment = ChatFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
