package com.tellalor.sing.app.im.ui.chat.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ck.BanPrivateChatEvent
import com.dalsarel.data.SharedData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.app.im.ui.chat.LookChatMediaDlg
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatFragment
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.ktutils.getMSupportFragmentManager
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.account.IUserProfile
import app.friend.ChatManager
import app.model2.PlayerInfoRspEvent
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter
import app.display2.ProcessNameHelper
import jb.EventBus
import app.im.ImContext
import lb.ToastUtil
import app.im.payload.ImPayloads
import nk.ChatCache
import app.log.Logger
import app.dialog.common.MediaPlayerManager
import app.dialog.common.PunishmentDialog
import app.service.ServiceLocator
import app.room.RoomNavigator
import java.io.File
import java.util.ArrayList
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt

/**
 * 单聊会话界面
 */
class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {

    @JvmField
    var mFriendBean: JMFriendBean? = null
    internal var mViewModel: ChatFragmentViewModel? = null

    private var mContext: Context? = null
    private var mConversationType: Int? = null
    private var isShowInRoomDialog = false
    private var fast_reply_tag_list: JMFlowLayout? = null
    private var recyclerView: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var titleTx: TextView? = null
    private var mChatPersonalCardView: JMChatPersonalCardView? = null
    private var fileUri: Uri? = null
    private var isFriend = false
    private lateinit var mHandler: Handler
    private lateinit var mHideFreeCallTipTask: Runnable
    private var mTextInput: ChatInputLayout? = null

    fun initQuickReplyBox() {
        Logger.info("WOOHOO_IM", "initQuickReplyBox==")
        fast_reply_tag_list?.visable()

        mTextInput?.emojiWidgetVisibility(false)

        val replyConf = ServiceLocator.getService(IJMUserService::class.java)
            .getQuickReplyMsgListData()
        replyConf?.let { conf ->
            conf.privateQuickMsg?.map {
                it.content
            }?.let {
                fast_reply_tag_list?.let { tagList ->
                    prepareFastReplyView(tagList, it.toMutableList()) { index ->
                        if (mTextInput?.getColdTimer()?.isThrottled() == false) {
                            // The tag index matches privateQuickMsg because the tags were built by
                            // mapping that same list in order.
                            sendQuickMsg(conf.privateQuickMsg.get(index).content, conf.privateQuickMsg.get(index).id.toString())
                        } else {
                            ToastUtil.showShort(R.string.OperatingTooFrequently)
                        }
                    }
                }
            }
        }
        // The box is made visible while it is filled and laid out, then hidden. Callers must show
        // it again to display the replies.
        fast_reply_tag_list?.requestLayout()
        fast_reply_tag_list?.gone()
    }

    override fun intoGreetRoom(roomId: Long, greetId: Long, playName: String, mode: Int) {
        // Entering the room the user is already in only shows a prompt.
        if (roomId == ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom()
                .getRoomId()
        ) {
            Prompt.showDefault(getString(R.string.im_is_same_room))
        } else {
            ServiceLocator.getService(RoomNavigator::class.java).enterGreetRoom(roomId, greetId, playName, mode)
        }
    }

    override fun listViewScrollToBottom() {
        Logger.debug("ChatFragment", "listViewScrollToBottom()")
        // The newest message sits at position 0, so "bottom" means index 0 here. This only holds
        // while the list is laid out newest first.
        recyclerView?.scrollToPosition(0)
    }

    override fun makeCall(videoCallEnabled: Boolean, voiceCallEnabled: Boolean) {
        activity?.run {
            mFriendBean?.let {
                // 显示选择拨出语音聊 还是视频聊的弹窗
                OneVOneOnlineUserCallDialog().apply {
                    setPlayer(
                        BizHelper.UserBean(
                            it.id,
                            it.name,
                            it.iconPath,
                            ArrayList(it.usersPrivilegeIds?.map { i -> i.toInt() } ?: emptyList())
                        )
                    )
                    // Anchors get call style 1 and everyone else gets 2.
                    setCallStyle(if (BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()) 1 else 2)
                    arguments = Bundle().apply {
                        putBoolean("VIDEO_CALL_ENABLED", videoCallEnabled)
                        putBoolean("VOICE_CALL_ENABLED", voiceCallEnabled)
                    }
                    show(getMSupportFragmentManager(this@run), "OneVOneOnlineUserCallDialog")
                }
            }
        }
    }

    override fun noMoreHistoryMessages() {
        mRefreshLayout?.finishRefresh()
        // Pull-to-refresh is turned off once history runs out, so no further loads are requested.
        mRefreshLayout?.setEnableRefresh(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 100 is the camera capture written to fileUri, 200 is the Matisse picker, and 400
            // returns a single path in the "path" extra.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Handle taking a photo
                    fileUri?.let {
                        showImagePreview(it.path)
                    }
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val paths: MutableList<String> = Matisse.obtainPathResult(data).toMutableList()
                    // Only the first picked path is used. An empty result or empty first path
                    // sends nothing.
                    if (paths.size > 0 && !TextUtils.isEmpty(paths[0])) {
                        val mime = FileUtils.getMimeType(File(paths[0]))
                        var callFeeSettingOnOff =
                            SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)
                        val masterInfoState = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                            ?.getMasterProfile()
                        //是不是女性
                        val isSexGirl = if (masterInfoState == null || masterInfoState.getSex() != 2) {
                            false
                        } else {
                            true
                        }
                        //开着视频和语音的权限，可以在聊天里发照片
                        if (MimeType.isImage(mime)) {
                            // A paid send needs all three conditions: the user is a video or audio
                            // anchor, the sex is 2, and CALL_FEE_SETTING_ON_OFF is on (default
                            // false). Otherwise the photo is sent normally.
                            if ((BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()) && isSexGirl && callFeeSettingOnOff) {
                                doSendPhotoNeedPay(paths[0])
                            } else {
                                mViewModel?.doSendPhoto(paths[0])
                            }
                        } else if (MimeType.isVideo(mime)) {
                            if ((BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()) && isSexGirl && callFeeSettingOnOff) {
                                doSendVideoNeedPay(paths[0], mime)
                            } else {
                                mViewModel?.doSendVideo(paths[0], mime)
                            }
                        }
                    }
                }
            }
            400 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data!!.getBooleanExtra("isOri", false)
                    val pathInfo = data.getStringExtra("path")
                    if (pathInfo != null) {
                        mViewModel?.doSendPhoto(pathInfo)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        val bundle = arguments
        if (bundle != null) {
            // Without arguments, mFriendBean stays null and the conversation type stays unset.
            mFriendBean = bundle.getSerializable("FriendBean") as JMFriendBean?
            mConversationType = bundle.getInt("mType", V2TIM_C2C)
            isShowInRoomDialog = bundle.getBoolean("isShowInRoomDialog")
            if (mConversationType == null) {
                mConversationType = V2TIM_C2C
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanPrivateChatEvent(event: BanPrivateChatEvent) {
        hideChatSoftInput()
        // The soft input is hidden in every process, but the punishment dialog only appears in the
        // process named by the event.
        if (ProcessNameHelper.getProcessName() == event.processName) {
            PunishmentDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 14, event.banInfo.msg).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastChair(broadcastChair: JmRoomExt.JmBroadcastChair) {
        if (broadcastChair.chair?.player != null) {
            // 自己上麦时中断录音
            val isOnChair =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.let {
                    // Recording is interrupted only when the chair's player is the signed-in user.
                    // A missing profile counts as not on the chair.
                    broadcastChair.chair.player.id == it.getId()
                } ?: false
            if (isOnChair) {
                interruptVoiceRecord()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onDestroy()
        Logger.infoFormatted("WOOHOO_IM","activity = %s ChatFragment onDestroy friendBean= %s", mContext!!.javaClass.simpleName, mFriendBean)
        // The cached count is reset to 0 whenever this fragment is destroyed.
        ChatCache.getInstance().setCount(0)
    }

    override fun onDestroyView() {
        // Unregister first so no event handler runs against a view that is being torn down. The
        // pending free-call tip task is removed so it cannot fire after the view is gone.
        EventBus.unregister(this)
        removeViewModelObservers()
        mViewModel?.setMLastMessage(null)
        mHandler.removeCallbacks(mHideFreeCallTipTask)
        // 页面销毁时停止所有音乐播放
        MediaPlayerManager.getInstance().stopAll()
        val resumeRoomMedia = ServiceLocator.getService(RoomComponentProvider::class.java)
        resumeRoomMedia?.getRoomBasicMgr()?.resumeRoomMediaIfNeed()
        super.onDestroyView()
    }

    /**
     * 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PlayerInfoRspEvent) {
        Logger.debugFormatted("ChatFragment", "onEvent data = %s", data)
        // Events with uid 0 or no user are dropped. Only type 5 is handled, and a user id of 0 is
        // dropped as well.
        if (data.getUid() != 0L && data.getUser() != null) {
            when (data.getType()) {
                5 -> {
                    if (data.getUser()!!.getId() == 0L) {
                        return
                    }
                    val user = data.getUser()
                    val oppositeUser = JMFriendItem(user)
                    // The friend is stored in the IM session before the view is refreshed from the
                    // same user.
                    ServiceLocator.getService(ImContext::class.java).getImSession().addFriend(oppositeUser)
                    updateUserInfoView(user)
                }
                else -> {}
            }
        }
    }

    override fun onGetChatPmsSud(res: JmFriendExt.QueryPrivateSettingRes) {
        mChatPersonalCardView?.let {
            if (isFriend) {
                it.hideChatTips()
            } else {      //不是好友
                // The other side's restriction (privateOptions 2) is checked first, so its tip
                // wins when both sides restrict. Friends never see a tip.
                if (res.privateOptions == 2) {
                    it.setChatPmsTips(com.tellalor.base.kt.getString(R.string.IM_TheOther))
                    AnalyticsHelper.trackChatPmsOppositeTips()
                } else if (res.myOptions == 2) {
                    it.setChatPmsTips(com.tellalor.base.kt.getString(R.string.IM_You))
                    AnalyticsHelper.trackChatPmsMyselfTips()
                } else {
                    it.hideChatTips()
                }
            }
        }
    }

    fun onGetOppositeInfoSuccess(userProfile: IUserProfile?) {
        Logger.debug("ChatFragment", "onGetOppositeInfoSuccess")
        // Profiles for a different user are ignored. A null profile passes this check but then
        // changes nothing, since its name is empty and the card update needs a non-null profile.
        if (mFriendBean == null || (userProfile != null && userProfile.getId() != mFriendBean!!.id)) {
            return
        }
        if (!TextUtils.isEmpty(userProfile?.getName())) {
            val name = userProfile?.getName() ?: ""
            var colorful: IntArray? = null
            val colorfulId: Array<String>?  = userProfile?.let { profile->
                profile.getUserPrivilege()?.firstOrNull {
                    // The first privilege with type code "20" supplies the tag strings used as the
                    // name colours.
                    it.privilegeTypeCode  == "20"
                }?.let {
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                        ?.getTags(it.userPrivilegeConfId)
                }
            }
            if ((colorfulId?.size ?: 0) > 0) {
                colorful = colorfulId!!.map { colorful ->
                    if (colorful.startsWith("#")) {
                        Color.parseColor(colorful.trim())
                    } else {
                        Color.parseColor("#"+colorful.trim())
                    }
                }.toIntArray()
                titleTx?.let {
                    setColorfulName(it, colorful, name, 15)
                }
            } else {
                // With no colour tags the plain name is shown.
                titleTx?.text = name
            }
        }
        if (userProfile != null) {
            mChatPersonalCardView?.let {
                it.setUserInfo(userProfile)
            }

            mChatPersonalCardView?.loadIcon(userProfile.getIcon())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChatInviteEvent(event: ImPayloads.TripleStringInfo) {
        // Inside the room dialog, the group chat replaces this fragment through events. Otherwise
        // ChatManager is reset and ChatActivity opens with conversation type 2.
        if (isShowInRoomDialog) {
            EventBus.post(ImPayloads.EmptyPayloadR())
            val groupChatFragment = GroupChatFragment.newInstance(
                event.first,
                event.second,
                event.third,
                isInvited = true,
                clickedUids = ArrayList()
            )
            EventBus.post(ImPayloads.FragmentHolder(groupChatFragment))
        } else {
            ChatManager.getInstance().reset()
            ARouter.getInstance().build("/im/ui/ChatActivity")
                .withInt("CONVERSATION_TYPE", 2)
                .withString("CONVERSATION_ID", event.first)
                .withString("GROUP_INFO_AVATAR_URL", event.second)
                .withString("GROUP_INFO_NAME", event.third).navigation()
        }
    }

    /**
     * 查看多媒体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLookChatMediaEvent(event: ChatMediaHelper.LookChatMediaEvent) {
        Logger.info("ChatFragment", "WOOHOO_IM---onLookChatMediaEvent")
        pauseVoice()
        // Showing a dialog after state is saved throws IllegalStateException, so the dialog is
        // skipped then. Voice playback is paused either way.
        if (!isStateSaved) {
            LookChatMediaDlg.newInstance(event.curPos, event.msgs)
                .show(childFragmentManager, "LookMediaDlg")
        }
    }

    /**
     * 修改用户备注名消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyFriendNameEvent(info: ImPayloads.VisibleTextTimeInfo?) {
        if (info == null) return
        // The payload's time field carries the friend id. Renames for anyone but the current
        // friend are ignored.
        val friendId = info.time
        if (mFriendBean == null || friendId != mFriendBean?.getId()) return
        updateChangeName()
    }

    companion object {
        /**
         * Default conversation type used when "mType" is absent from the arguments.
         */
        private const val V2TIM_C2C = 0
    }
}
