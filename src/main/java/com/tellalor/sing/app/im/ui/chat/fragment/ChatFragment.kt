/*
 * Runs a one-to-one chat screen: a message list, an input panel, a title bar with the friend's
 * online or room status, a follow button, and entry points for voice and video calls, gifts,
 * photos and videos. setView registers the fragment on the event bus, creates
 * ChatFragmentViewModel with the friend and conversation type read in onAttach, attaches the
 * LiveData observers, builds the multi-type adapter and then starts the view model; onDestroyView
 * undoes the registration and removes the observers. Messages from the view model's LiveData
 * arrive as IMMessage, are wrapped by MessageFactory and inserted at adapter index 0, which the
 * reversed LinearLayoutManager draws at the bottom, while history pages are appended at the end of
 * the list. Because adapter is lateinit, every method that reads it needs setView to have run
 * first. The top-level prepareFastReplyView fills the quick reply flow layout that
 * initQuickReplyBox uses.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.display2.DensityUtil
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.dravivo.common.R
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dialog.common.CommonDialog
import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import router.Router
import app.service.ServiceLocator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.popup.FreeCallTipsPopupWindow
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.im.ui.chat.viewmodel.LoadHistoryMessagesBean
import com.tellalor.sing.app.im.ui.chat.viewmodel.SendMessageFailedBean
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.app.room.activitys.chatactivity.ChatActivitiesIconListView
import com.tellalor.sing.app.widgets.expression.JMEmojiWidget
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.tellalor.sing.widget.ImVoiceRecordView
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.zhihu.matisse.MimeType
import pb.nano.JmFriendExt
import java.util.EnumSet
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sing.app.cache.MessageMonitorManager
import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.zhihu.matisse.Matisse
import app.account.IUserProfile
import app.glide.MatisseImageEngine
import app.im.payload.ImPayloads
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.launch
import android.graphics.Color
import android.util.LruCache
import com.dalvenix.core.ui.widget.BaseViewStub
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.app.gift.gifteffect.ImGiftEffectManager
import com.tellalor.sing.app.gift.ui.display.GalleVioContract
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMGiftMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.privilege.setColorfulName
import app.room.RoomNavigator
import app.util.LocaleUtils
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.im.image.JXImagePreviewActivity
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import org.greenrobot.eventbus.Subscribe
import cynodex.UserOperDialog
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import android.app.Activity
import appstate.BanPrivateChatEvent
import com.dalsarel.data.SharedData
import com.tellalor.sing.app.im.model.ChatMediaHelper
import com.tellalor.sing.app.im.ui.chat.LookChatMediaDlg
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatFragment
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.ktutils.getMSupportFragmentManager
import app.friend.ChatManager
import app.model2.PlayerInfoRspEvent
import app.display2.ProcessNameHelper
import cache.ChatCache
import app.dialog.common.MediaPlayerManager
import app.dialog.common.PunishmentDialog
import java.io.File
import java.util.ArrayList
import pb.nano.JmRoomExt
import app.model2.FriendSettingEvent
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.im.ui.chat.VideoViewerDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMCustomMessage
import org.json.JSONObject
import android.annotation.SuppressLint
import android.text.style.DynamicDrawableSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsarel.core.ResourceTool
import com.tencent.imsdk.v2.V2TIMConversation
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.viewholder.CallRecommendTipViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.CommonCustomMessageTipsViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GiftMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GroupChatInviteViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GuildInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.H5ContentMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.ImageMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.PayImageMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.PayVideoMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.RepliedAndGainedDiamondMessageVB
import com.tellalor.sing.app.im.ui.chat.viewholder.ReplyGainDiamondExpiredMessageVB
import com.tellalor.sing.app.im.ui.chat.viewholder.RoomInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.SudGameInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.TextMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VideoCallMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VideoMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VoiceCallMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VoiceMessageViewHolder
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.dravivo.multiadapter.policy.RegularFrequencyPolicy
import app.display2.MmkvPrefs
import com.renvovia.basic.Ret
import com.tellalor.base.kt.toast
import com.tellalor.sing.service.user.event.JMEventProfile
import kotlin.jvm.internal.Ref
import pb.nano.JmBillExt
import pb.nano.JmCallsvcExt
import com.tellalor.sing.app.im.bean.SendGiftsUnlockPicEvent
import app.executor.ExecutorCenter

// Inflates one tag view per entry first, then binds each text and its click callback by position.
fun JMFlowLayout.prepareFastReplyView(datas: List<String>, onClickCallback: (Int) -> Unit) {
    // Clearing first lets the function be called again with a new list; without it the new tags
    // would be added after the old ones and the index-based binding below would write into the old
    // views.
    if (childCount > 0) {
        removeAllViews()
    }
    for (data in datas) {
        // attachToRoot is false, so the view receives this layout's params without being added
        // yet; it is added once below with the adjusted params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.fast_reply_tag_item, this, false)
        // The safe cast yields null when the inflated params are not margin params; the height and
        // bottom margin steps are then skipped.
        val lp = inflate.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Each tag gets 8 dp of padding left and right, 5 dp top and bottom, and a 10 dp bottom
        // margin, all converted to pixels by DensityUtil for the current screen.
        inflate.setPadding(
            DensityUtil.dpToPx(8.0f),
            DensityUtil.dpToPx(5.0f),
            DensityUtil.dpToPx(8.0f),
            DensityUtil.dpToPx(5.0f)
        )
        lp?.bottomMargin = DensityUtil.dpToPx(10.0f)
        addView(inflate, lp)
    }
    // This pass relies on child i being the view inflated for datas[i]; the callback receives that
    // index, so a caller can look up the source entry, as initQuickReplyBox does with
    // privateQuickMsg. A child that is not a TextView gets no text and no listener.
    datas.forEachIndexed { index, data ->
        (getChildAt(index) as? TextView)?.apply {
            text = data
            setOnClickListener { onClickCallback.invoke(index) }
        }
    }
}

/**
 * 单聊会话界面
 */
class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
    /**
     * Top panel container; the scroll listener in setListener hides it when a scroll step has dy
     * above 8 and shows it again when dy is below -8.
     */
    private var mTopPanel: FrameLayout? = null
    /**
     * Built in setView. Index 0 holds the newest message, drawn at the bottom by the reversed
     * layout manager, so appendFirst adds at the bottom and appendListLast adds older history at
     * the top.
     */
    private lateinit var adapter: MultipleViewTypeAdapter
    private var recyclerView: RecyclerView? = null
    private var mAvatarIV: ImageView? = null
    private var titleTx: TextView? = null
    private var mTextInput: ChatInputLayout? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Public so the updateFriendship extension can reach it; assigned in initViewModel, and
     * several callers dereference it with !!, so those paths need setView to have run.
     */
    var mViewModel: ChatFragmentViewModel? = null
    /**
     * True between onPause and onResume; showPaymentLimitDialog checks it and, instead of showing
     * a dialog while paused, sets mPendingShowPaymentLimitDialog.
     */
    private var mPaused: Boolean = false
    /**
     * Host context saved in onAttach. isInVideoAudioActivity compares its class name with the call
     * activity names, and onListenerClick casts it to FragmentActivity.
     */
    private var mContext: Context? = null

    private var tabLayout: ConstraintLayout? = null
    /**
     * 0 selects a video call and 1 (VIDEO_TYPE_VOICE) a voice call; audioChat and videoChat set it
     * right before requestVideoAudioPermission reads it.
     */
    private var callType: Int = 0
    private var emojiWidget: JMEmojiWidget? = null
    private var imgBlackBtn: ImageView? = null
    private var imgMoreBtn: ImageView? = null
    private var followIv: ImageView? = null
    private var mVoiceRecordView: ImVoiceRecordView? = null
    private var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout? = null
    /**
     * Conversation type from the arguments, C2C by default; setView fills the title and sending()
     * emits typing notices only when it equals V2TIM_C2C.
     */
    private var mConversationType: Int? = null
    /**
     * A public JVM field so the ARouter Autowired injector and the updateFriendship extension can
     * write and read it. newInstance stores it under the "FriendBean" key, onAttach reads it back,
     * and setTitleName replaces it with the cached friend bean through updateView.
     */
    @JvmField
    var mFriendBean: JMFriendBean? = null
    private var mGiftView: View? = null
    private var mImGiftEffectManager: ImGiftEffectManager? = null
    /**
     * Follow state: setFollowView writes 2 for followed and 1 otherwise; setFollowButton,
     * onFollowClick and both modifyFriendShip calls read it.
     */
    var mOpenType: Int = 0

    /**
     * Set together with voiceDuration by the voice record callback in setView; sendVoice sends
     * only when the path is non-empty and the duration is above zero.
     */
    private var voiceFilePath: String? = null
    private var voiceDuration: Long = 0L
    private var mPopupWindow: PopupWindow? = null
    /**
     * Set when a payment limit dialog was requested while paused, and cleared when one is shown.
     */
    private var mPendingShowPaymentLimitDialog: Boolean = false

    /**
     * Read from the arguments in onAttach; true when the chat runs inside the room dialog. It
     * picks the analytics page label, hides the personal card, changes what the back button does,
     * and skips the gift config request and chat activities.
     */
    private var isShowInRoomDialog: Boolean = false
    /**
     * getChooseImageType includes every image type, GIF among them, only when this is true;
     * otherwise the set is JPEG, PNG, BMP and WEBP.
     */
    private var canChooseGif: Boolean = false
    private var mChatActivitiesIconListView: ChatActivitiesIconListView? = null
    /**
     * Last relation type fetched by getFriendRelation; returned unchanged when the friend, the own
     * profile or the request result is missing.
     */
    private var mFriendType: Int = 0
    /**
     * Set in setView when the relation type is 2; onGetChatPmsSud then hides the chat permission
     * tips.
     */
    private var isFriend: Boolean = false
    private var onlineTx: TextView? = null
    private var onlineIv: ImageView? = null
    private var sexIv: ImageView? = null
    private var onlineStatusContainer: LinearLayout? = null
    private var roomStatusContainer: LinearLayout? = null
    private var roomStatusSVGA: CHSVGAImageView? = null
    private var mFriendShipTipDialog: CommonDialog? = null
    private var fast_reply_tag_list: JMFlowLayout? = null
    private var mImChatTopBg: ImageView? = null
    private var mImChatListBg: ImageView? = null
    private var popupAnchor: View? = null

    /**
     * Main-thread handler for the delayed title reset and the free-call tip hiding; onDestroyView
     * removes only mHideFreeCallTipTask from it.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted 3 s after each TYPING message so the title returns to the friend's name if no further
     * typing or END message arrives.
     */
    private val resetTitle: Runnable = Runnable { setTitleName() }
    private var mSendVoiceTipsContainer: FrameLayout? = null


    /**
     * Posted 10 s after updateUserInfoView shows the free-call tips popup.
     */
    private val mHideFreeCallTipTask = Runnable { dismissFreeCallTipsPopup() }

    companion object {
        const val TAG = "ChatFragment"

        /**
         * JvmName gives Java callers getV2TIM_C2C and getV2TIM_GROUP getters; the values come
         * straight from the IM SDK's conversation type constants.
         */
        @get:JvmName("getV2TIM_C2C")
        val V2TIM_C2C = V2TIMConversation.V2TIM_C2C
        @get:JvmName("getV2TIM_GROUP")
        val V2TIM_GROUP = V2TIMConversation.V2TIM_GROUP
        const val MAX_SELECT_COUNT = 1
        /**
         * onActivityResult matches the literal values 100, 200 and 400 rather than these names, so
         * a value changed here must also change there. REQUEST_CODE_CHOOSE and
         * REQUEST_CODE_VIDEO_IMAGE share 200, and CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE and
         * REQUEST_CODE_PHOTOGRAPH share 100.
         */
        private const val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100
        private const val REQUEST_CODE_VIDEO_IMAGE = 200
        private const val REQUEST_CODE_VIDEO = 300
        private const val IMAGE_PREVIEW = 400
        /**
         * Same 8 px threshold that the scroll listener in setListener uses as a literal.
         */
        private const val DELTA_Y = 8
        private const val VIDEO_TYPE_VOICE = 1

        private const val REQUEST_CODE_CHOOSE = 200

        /** 请求拍照  */
        private const val REQUEST_CODE_PHOTOGRAPH = 100
        /**
         * Ext info value that marks a locally stored gift message; setTimeAndRefresh uses it to
         * tell a local gift copy from the cloud copy of the same gift.
         */
        private const val IM_GIFT_LOCAL_MSG = "IM_GIFT_LOCAL_MSG"

        /**
         * Packs the arguments that onAttach and the Autowired injector read back: a null type
         * falls back to V2TIM_C2C, the friend bean goes in as a Serializable, and the room-dialog
         * flag as a boolean.
         */
        @JvmStatic
        fun newInstance(
            friendBean: JMFriendBean?,
            type: Int?,
            position: Int,
            isShowInRoomDialog: Boolean
        ): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            args.putInt("mType", type ?: V2TIM_C2C)
            args.putSerializable("FriendBean", friendBean)
            args.putBoolean("isShowInRoomDialog", isShowInRoomDialog)
            fragment.setArguments(args)

            return fragment
        }

        /**
         * Companion helper behind the room status click set in updateUserInfoView: during a call
         * inside the room dialog it only shows a toast; if the user's room equals the current room
         * it prompts instead of navigating; otherwise it enters the user's room with their id and
         * name.
         */
        private fun onUserInfoViewClick(fragment: ChatFragment, userProfile: IUserProfile, view: View) {
            if (fragment.isShowInRoomDialog && fragment.isInVideoAudioActivity()) {
                ToastUtil.showToast(AppEnv.getString(R.string.OnCalling))
            } else {
                val manager = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
                if (manager.roomBaseInfo.roomId == userProfile.roomId) {
                    Prompt.showDefault(fragment.getString(R.string.at_same_room))
                } else {
                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(userProfile.roomId, userProfile.id, userProfile.name)
                }
            }
        }
    }

    private var fileUri: Uri? = null
    private var mChatPersonalCardView: JMChatPersonalCardView? = null

    private var mFreeTipsPopupWindow: FreeCallTipsPopupWindow? = null

    /**
     * A null or empty list ends paging through noMoreHistoryMessages; otherwise the page goes to
     * showHistoryMessage together with the load-more flag, which decides whether the list scrolls
     * to the newest message.
     */
    private var mLoadHistoryMessagesObserver =
        object : Observer<LoadHistoryMessagesBean> {
            override fun onChanged(loadHistoryMessagesBean: LoadHistoryMessagesBean) {
                loadHistoryMessagesBean?.let {
                    if (it.messageList == null || it.messageList.isEmpty()) {
                        noMoreHistoryMessages()
                    } else {
                        showHistoryMessage(
                            it.messageList,
                            it.selection,
                            it.isLoadMore
                        )
                    }
                }
            }
        }

    /**
     * Every message the view model posts for display goes through showMessage, where custom typing
     * messages change the title and the rest are inserted at the bottom.
     */
    private var mShowNewMessageObserver = object : Observer<IMMessage> {
        override fun onChanged(imMessage: IMMessage) {
            Logger.debug(TAG, "mShowNewMessageObserver---onChanged()--->showMessage()")
            showMessage(imMessage)
        }
    }
    /**
     * Updates the item already in the list that shares the message's sender.
     */
    private var mUpdateMessageObserver = object : Observer<IMMessage> {
        override fun onChanged(imMessage: IMMessage) {
            updateMessage(imMessage)
        }
    }

    /**
     * Forwards send failures with their code, text and message so onSendMessageFail can mark the
     * failed item.
     */
    private var mSendMessageFailedObserver =
        object : Observer<SendMessageFailedBean> {
            override fun onChanged(sendMessageFailedBean: SendMessageFailedBean) {
                sendMessageFailedBean?.let {
                    onSendMessageFail(
                        it.code,
                        it.desc,
                        it.message
                    )
                }
            }
        }

    /**
     * Private chat permission result, requested from setView when the two users are not friends.
     */
    private var mChatPmsObserver =
        object : Observer<JmFriendExt.QueryPrivateSettingRes> {
            override fun onChanged(res: JmFriendExt.QueryPrivateSettingRes) {
                res?.let {
                    onGetChatPmsSud(it)
                }
            }
        }

    /**
     * One profile update refreshes both the title and personal card (onGetOppositeInfoSuccess) and
     * the online, room and call state (updateUserInfoView).
     */
    private var mUserInfoObserver = object : Observer<JMUserBean> {
        override fun onChanged(userBean: JMUserBean) {
            userBean?.let {
                onGetOppositeInfoSuccess(it)
                updateUserInfoView(it)
            }
        }
    }

    /**
     * Posted on the tips container by showVoiceRecordTips to hide it 3 s later.
     */
    private val mHideSendVoiceTipsTask = Runnable {
        if (mSendVoiceTipsContainer != null) {
                mSendVoiceTipsContainer!!.visibility = View.GONE
            }
    }

    // Blocks the user, or unblocks them and refreshes their info if already blocked
    private fun blackOrUn(userId: Long) {
        Logger.info("WOOHOO_IM", "blackOrUn :$userId")
        // isBlocked picks the direction. The blocked branch calls modifyFriendShip with 4 and also
        // removes the id, as a string, from the IM black list; the other branch only calls
        // modifyFriendShip with 3.
        if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().isBlocked(userId)) {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().modifyFriendShip(userId, 4)
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.deleteBlackList(listOf(userId.toString()))
        } else {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().modifyFriendShip(userId, 3)
        }
    }

    private fun gotoUserHomePage() {
        val friendBean = mFriendBean
        // A null friend or an id of 0 or below does nothing; the profile page opens with room id
        // and room type set to 0.
        if (friendBean != null && friendBean.id > 0) {
            Router.instance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", friendBean.id)
                .withLong("room_id", 0)
                .withInt("room_type", 0)
                .navigation(this.requireActivity())
        }
    }
    /**
     * Returns only fragments that are both added and visible, in the manager's order;
     * onListenerClick scans this list for the room chat dialog.
     */
    private fun getAllFragment(fragmentManager: FragmentManager): List<Fragment?> {
        val fragmentList = fragmentManager.fragments
        val listVisibleHintFragments: MutableList<Fragment?> = ArrayList()
        listVisibleHintFragments.clear()
        for (i in fragmentList.indices) {
            val fragment = fragmentList[i]
            if (fragment != null && fragment.isAdded && fragment.isVisible) {
                listVisibleHintFragments.add(fragment)
            }
        }
        return listVisibleHintFragments
    }

    private fun doSendVideoNeedPay(path: String?, vframe: String?) {
        // The elvis return runs while the arguments are evaluated, so a null path returns before
        // any dialog is created. The second argument is 2 here for video and 1 in
        // doSendPhotoNeedPay for photos.
        if (mFriendBean != null) SendPayImageVideoDialog.newInstance(
            path ?: return,
            2
        ).show(childFragmentManager, "SendPayImageVideoDialog")
    }

    private fun doSendPhotoNeedPay(path: String?) {
        if (mFriendBean != null) SendPayImageVideoDialog.newInstance(
            path ?: return,
            1
        ).show(childFragmentManager, "SendPayImageVideoDialog")
    }

    /**
     * Opens AudioCallActivity with type 3 and a call event built only from the friend's icon, name
     * and id, with no makeCall request; audioCall uses it when the user lacks free calls and gold.
     * Privilege ids are converted to Int for the intent, and 500 is the request code.
     */
    private fun fakeAudio() {
        val friendBean = mFriendBean ?: return
        val room = VCEventPushData()
        room.callerHeader = friendBean.iconPath
        room.callerName = friendBean.name
        room.receiverId = friendBean.id
        val viewCallEvent = ViewCallEvent(room)
        val tagss = ArrayList<Int>()
        friendBean.usersPrivilegeIds?.let { usersPrivilegeIds ->
            for (tag in usersPrivilegeIds) {
                tagss.add(tag.toInt())
            }
        }
        Router.instance().build("/home/whale/main/module/home/AudioCallActivity").withInt("type", 3)
            .withObject("data", viewCallEvent).withIntegerArrayList("USER_PRIVILEGES", tagss)
            .navigation(activity, 500)
    }

    private fun goAudioCall() {
        if (mFriendBean == null) {
            return
        }
        audioCall(mFriendBean!!.id)
    }

    /**
     * Video counterpart of fakeAudio: the same event built from the friend bean, opening
     * VideoCallActivity with type 3 and request code 500.
     */
    private fun fakeVideoCall() {
        val friendBean = mFriendBean ?: return
        val room = VCEventPushData()
        room.callerHeader = friendBean.iconPath
        room.callerName = friendBean.name
        room.receiverId = friendBean.id
        val viewCallEvent = ViewCallEvent(room)
        val tagss = ArrayList<Int>()
        friendBean.usersPrivilegeIds?.let { usersPrivilegeIds ->
            for (tag in usersPrivilegeIds) {
                tagss.add(tag.toInt())
            }
        }
        Router.instance().build("/home/whale/main/module/home/VideoCallActivity").withInt("type", 3)
            .withObject("data", viewCallEvent).withIntegerArrayList("USER_PRIVILEGES", tagss)
            .navigation(activity, 500)
    }

    /**
     * Suspends on the view model's relation query with the friend's id and the own profile id; a
     * successful result updates mFriendType, and any failure or missing input returns the previous
     * mFriendType. Callers treat 2 as the relation that allows sending, and
     * showBlockedByPlayerMessage uses -1 to pick the blocked notice.
     */
    suspend fun getFriendRelation(): Int {
        val friendBean = mFriendBean ?: return mFriendType
        val masterProfile = mViewModel?.getMIMasterProfile() ?: return mFriendType

        mViewModel!!.getFriendRelation(
            friendBean.id,
            masterProfile.id
        ).getOrNull()?.let { res ->
            mFriendType = res.friendType
        }

        return mFriendType
    }

    private fun getUserId(): Long {
        // Prefers id2 from the master profile when it is positive, otherwise falls back to id, and
        // 0 when there is no session. Example: id2 0 and id 42 give 42; id2 7 gives 7.
        var currentUid: Long =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()
                ?.id2 ?: 0L

        if (currentUid > 0) {
            currentUid =
                ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()
                    ?.id2 ?: 0L
        } else {
            currentUid =
                ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()
                    ?.id ?: 0L
        }

        return currentUid
    }

    /**
     * Images and video formats together; pickImage passes this set, so the picker offers both, and
     * onActivityResult then sorts the pick by MIME type.
     */
    private fun getChooseTypeOfVideoAndImage(): MutableSet<MimeType> {
        return EnumSet.of(
            MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF, MimeType.MPEG,
            MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM,
            MimeType.TS, MimeType.AVI
        )
    }

    private fun getChooseImageType(): Set<MimeType> {
        if (canChooseGif) {
            return MimeType.ofImage()
        } else {
            return EnumSet.of(
                MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP
            )
        }
    }

    // Sets the chat backgrounds' heights in proportion to their measured widths
    private fun updateBgHeights() {
        mImChatTopBg?.let {
            val layoutParams = it.layoutParams
            // Heights are 28% and 64% of the measured width, truncated: a 1080 px wide view gets
            // 302 px and 691 px. Before the first measure pass the width is 0, so the height
            // becomes 0.
            layoutParams.height = (it.measuredWidth * 0.28f).toInt()
            it.layoutParams = layoutParams
        }
        mImChatListBg?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = (it.measuredWidth * 0.64f).toInt()
            it.layoutParams = layoutParams
        }
    }

    /**
     * Codes 120001, 120008 and 120009 map to fixed localized strings; any other code returns the
     * given message unchanged, so onSendMessageFail's 20006 branch ends up storing desc.
     */
    private fun getErrorMsg(i: Int, msg: String): String {
        return when (i) {
            120001 -> AppEnv.getString(R.string.IM_BlockPrompt_Other)
            120008 -> AppEnv.getString(R.string.NotUnlocked_WithOtherChat)
            120009 -> AppEnv.getString(R.string.GoldBalanceNotEnough)
            else -> msg
        }
    }


    private fun initViewModel() {
        // The view model is scoped to this fragment; initViewModel hands it the friend,
        // conversation type, context, page label and room-dialog flag before any observer is
        // attached.
        mViewModel = ViewModelHelper.getFragmentModel(this, ChatFragmentViewModel::class.java)
        //传参
        mViewModel?.initViewModel(
            mFriendBean,
            mConversationType,
            mContext,
            showInPage,
            isShowInRoomDialog
        )
        // The observers use the fragment itself as lifecycle owner; removeViewModelObservers
        // detaches these same instances in onDestroyView.
        mViewModel?.getLoadHistoryMessagesLiveData()?.observe(this, mLoadHistoryMessagesObserver)
        mViewModel?.getShowNewMessageLiveData()?.observe(this, mShowNewMessageObserver)
        mViewModel?.getUpdateMessageLiveData()?.observe(this, mUpdateMessageObserver)
        mViewModel?.getSendMessageFailedLiveData()?.observe(this, mSendMessageFailedObserver)
        mViewModel?.getChatPmsLiveData()?.observe(this, mChatPmsObserver)
        mViewModel?.getUserInfoLiveData()?.observe(this, mUserInfoObserver)
    }

    /**
     * Static nested parse callback: on success it wraps the decoded entity in an SVGADrawable and
     * starts it on the view, which must be an SVGAImageView; parse errors are ignored.
     */
    class LoadAnimationCallback(private val mView: View?) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            val svgaImageView = mView as SVGAImageView?
            svgaImageView!!.setImageDrawable(drawable)
            svgaImageView.startAnimation()
        }

        override fun onError() {}
    }

    private fun insufficientCoinsAndRecharge() {
        // Shows the low-balance toast, then opens the charge dialog on the host activity with the
        // arguments true and 11.
        ToastUtil.showToast(AppEnv.getString(R.string.GoldBalanceNotEnough))
        RouterManager.chargeDialog(requireActivity(), true, 11)
    }

    /** 判断当前是否在视频音频聊天界面 */
    private fun isInVideoAudioActivity(): Boolean {
        // Compares the host activity's simple class name with the video and audio call activity
        // names; the elvis binds before ==, so a null context compares an empty string and yields
        // false.
        if (mContext?.javaClass?.simpleName
                ?: "" == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || mContext?.javaClass?.simpleName
                ?: "" == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
        ) {
            return true
        }
        return false
    }

    /**
     * 读取SVGA动画并播放
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?) {
        if (svgaImageView == null) return
        // Decodes the asset on every call and plays it through LoadAnimationCallback; setTitleName
        // and updateUserInfoView call this when the friend is in a room.
        SVGAParser.shareParser().decodeFromAssets("audio_live_green.svga", LoadAnimationCallback(svgaImageView), null)
    }


    private fun pauseVoice() {
        // map is used only to walk the items; each voice message in the Playing state is paused,
        // and other items are left alone.
        adapter.allItemData.map {
            if (it is JXVoiceMessage && it.voiceState == JXVoiceMessage.VoiceState.Playing) {
                it.pausePlayback(it as JMTMessage)
            }
        }
    }

    /**
     * 进行之前的检查
     *
     */
    private suspend fun performBeforeCheck(action: () -> Unit) {
        // The coroutine is launched and this function returns at once, so the action runs later
        // and only if the relation is 2; any other relation shows the blocked or friends-only
        // toast.
        lifecycleScope.launch {
            val status = getFriendRelation()
            if (status != 2) {
                showBlockedByPlayerMessage(status)
            } else {
                action.invoke()
            }
        }
    }

    /**
     * 打开相册选取图片
     */
    private fun pickImage() {
        try {
            // Allows a single pick of an image or video, returned with request code 200; previews
            // are off while the chat is shown in a room dialog over a call activity. Picker errors
            // are printed and dropped.
            val maxImageSize = 1
            Matisse.from(requireActivity())
                .choose(getChooseTypeOfVideoAndImage())
                .countable(true)
                .maxSelectable(maxImageSize)
                .theme(R.style.Matisse_Dracula)
                .showPreview(!(isShowInRoomDialog && isInVideoAudioActivity()))
                .imageEngine(MatisseImageEngine())
                .forResult(REQUEST_CODE_CHOOSE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached profile when there is one. On a cache miss it starts an async profile
     * fetch and returns null at once, so showGift then opens the gift panel with no player
     * selected. Throws if mFriendBean is null.
     */
    private fun queryPlayerInfo(): IUserProfile? {
        val userId: Long = mFriendBean!!.id
        var user: IUserProfile? = null
        val localUser: IUserProfile? =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.getCachedUser(userId)
        if (localUser != null) {
            user = localUser
        } else {
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfile(
                1,
                userId
            )
        }
        return user
    }

    private fun readyToSendImage() {
        // On API 33 and above the media image and video permissions are requested; older versions
        // ask for external storage write and read. Either way a grant opens the picker and a
        // denial shows the permission dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsHelp(
                requireActivity()
            ).request(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            ) { isPermissionGranted: Boolean -> //有权限
                if (isPermissionGranted) {
                    pickImage()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
            return
        }
        PermissionsHelp(
            requireActivity()
        ).request(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { isPermissionGranted: Boolean -> //有权限
            if (isPermissionGranted) {
                pickImage()
            } else {
                showNotEnoughPermissionDialog()
            }
        }
    }

    private fun realSendPhoto() {
        // Nothing happens without a context. The photo goes to a temp image file whose Uri is kept
        // in fileUri for onActivityResult; the camera receives a FileProvider Uri under the
        // package name plus ".provider", so a provider with that authority must be declared.
        mContext?.let {
            //回复打招呼
            sendReplyGreet()
            //创建临时文件
            val tempFile = FileUtil.getTempFile(FileUtil.FileType.IMG)
            fileUri = Uri.fromFile(tempFile)
            //跳转到 拍照界面
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(it, it.packageName + ".provider", tempFile)
            )
            startActivityForResult(intent, REQUEST_CODE_PHOTOGRAPH)
        }
    }

    private fun realSendText() {
       //回复打招呼
        sendReplyGreet()
        // Empty input sends nothing; a non-empty string is sent, the input is cleared, the text is
        // cached to the database under the friend id, and the send is tracked.
        val str = mTextInput?.currentInputString ?: ""
        if (!TextUtils.isEmpty(str)) {
            val imMessage: JMTMessage = JMTextMessage(str)
            mViewModel?.sendMessage(imMessage.message)
            //清空输入框
            mTextInput?.setText("")
            //缓存私聊消息
            mFriendBean?.let {
                MessageMonitorManager.cachePrivateChatMessageToDB(it.id, str)
            }
            //埋点数据统计
            trackSendIM("文字")
        }
    }

    /**
     * Replies to pending greets, then wraps the file and duration set by the record callback into
     * a voice message; sendVoice checks both values before this runs.
     */
    private fun realSendVoice() {
        //回复打招呼
       sendReplyGreet()
        //发送语音
        val imMessage: JMTMessage = JXVoiceMessage(voiceFilePath, voiceDuration)
        mViewModel?.sendMessage(imMessage.message)
        //埋点数据统计
        trackSendIM("音频")
    }

    private fun realVideoChat() {
        try {
            // Any exception, including one from a null mFriendBean, is printed and the call is
            // skipped.
            videoCall(mFriendBean!!.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Removes the same observer instances initViewModel attached; onDestroyView calls it.
     */
    private fun removeViewModelObservers() {
        mViewModel?.getLoadHistoryMessagesLiveData()?.removeObserver(mLoadHistoryMessagesObserver)
        mViewModel?.getShowNewMessageLiveData()?.removeObserver(mShowNewMessageObserver)
        mViewModel?.getUpdateMessageLiveData()?.removeObserver(mUpdateMessageObserver)
        mViewModel?.getSendMessageFailedLiveData()?.removeObserver(mSendMessageFailedObserver)
        mViewModel?.getChatPmsLiveData()?.removeObserver(mChatPmsObserver)
        mViewModel?.getUserInfoLiveData()?.removeObserver(mUserInfoObserver)
    }
    private fun requestVideoAudioPermission() {
        // Voice asks for the audio permission and video for the camera; the callback goes on only
        // when message.what is 1, and returning true marks the message as handled.
        if (callType == VIDEO_TYPE_VOICE) {
            BizHelper.reqAudioPms(Handler.Callback { message: Message ->
                if (message.what == 1) {
                    goAudioCall()
                }
                true
            })
        } else {
            BizHelper.reqCameraPms(Handler.Callback { message: Message ->
                if (message.what == 1) {
                    tryVideoCall()
                }
                true
            })
        }
    }

    private fun sendMessageIntercept(): Boolean {
        // A null friend counts as blocked. When the friend is on the block list the prompt is
        // shown and true is returned so the caller can stop the send.
        val isDisableChat = mFriendBean?.let {
            ServiceLocator.getService<ImContext>(ImContext::class.java).getIImBasicMgr().getFriendCtrl().isBlocked(it.id)
        } ?: true
        if (isDisableChat) {
            Prompt.showDefault(getString(R.string.im_unable_chat_send))
        }
        return isDisableChat
    }

    /**
     * Sends a greet reply for the given id with an empty completion callback.
     */
    private fun sendReplyGreet(userId: Long) {
        ServiceLocator.getService<ImContext>(ImContext::class.java).getIImBasicMgr().getGreetCtrl().replyGreet(userId) { }
    }

    private fun setFollowButton() {
        // 2 means followed, so the button is hidden once following; otherwise it shows the
        // unfollow icon and stays visible.
        if (mOpenType == 2) {
            followIv?.visibility = View.GONE
            followIv?.setImageResource(R.drawable.chat_followed_icon)
        } else {
            followIv?.visibility = View.VISIBLE
            followIv?.setImageResource(R.drawable.chat_unfollow_icon)
        }
    }

    private fun onListenerClick(view: View) {
        // Inside the room dialog the back button searches visible fragments for one whose class is
        // named JTChatFragmentDialog; the last match is dismissed allowing state loss, and with no
        // match an EmptyPayloadR event is posted. Outside the dialog it finishes the activity. The
        // context cast throws if the host is not a FragmentActivity.
        if (isShowInRoomDialog) {
            //dialog关闭
            val fragmentManager = (mContext as FragmentActivity?)!!.supportFragmentManager
            val fragments = getAllFragment(fragmentManager)
            var flag = false
            var df: DialogFragment? = null

            fragments?.let {
                for (i in fragments.indices) {
                    if (fragments[i]?.javaClass?.simpleName == "JTChatFragmentDialog") {
                        flag = true
                        df = fragments[i] as BaseDialogFragment
                    }
                }
            }

            if (flag) {
                df?.dismissAllowingStateLoss()
            } else {
                EventBus.post(ImPayloads.EmptyPayloadR())
            }
        } else {
            //返回上一页
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }


    private fun setTitleName() {
        // Reads the friend from the IM session's friend cache; a cache miss shows the bean's own
        // name and returns without touching the status views or mFriendBean.
        val cache: LruCache<Long, JMFriendBean> = ServiceLocator.getService(ImContext::class.java).getImSession().getFriendCache()
        val friendBean = mFriendBean ?: return
        val cacheFriendBean = cache.get(friendBean.id)
        if (cacheFriendBean == null) {
            titleTx?.text = friendBean.name
            return
        }

        var nickName: String
        var roomBg: Array<String>? = null
        // Only a JMFriendItem carries online and room state: the online status shows when online
        // and not in a room, the room status shows when in a room, and tapping it enters the
        // item's scene room unless it is the current room or a call is running in the room dialog.
        if (cacheFriendBean is JMFriendItem) {
            val friendItem = cacheFriendBean
            onlineStatusContainer?.visibility = if (friendItem.isOnline && !friendItem.inRoom) View.VISIBLE else View.GONE
            roomStatusContainer?.visibility = if (friendItem.inRoom) View.VISIBLE else View.GONE
            roomStatusContainer?.setOnClickListener {
                if (isShowInRoomDialog && isInVideoAudioActivity()) {
                    ToastUtil.show(AppEnv.getString(R.string.OnCalling))
                    return@setOnClickListener
                }
                if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom().roomId == friendItem.getSceneId()) {
                    Prompt.showDefault(getString(R.string.at_same_room))
                } else {
                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(friendItem.getSceneId(), friendItem.getId(), friendItem.getName())
                }
            }
            if (friendItem.inRoom) {
                loadAnimation(roomStatusSVGA)
            }
            // The alias wins over the name when it is non-empty.
            nickName = if (StringUtils.isNotEmpty(friendItem.alias)) friendItem.alias else friendItem.name
            val userPrivilegeIds = cacheFriendBean.getUsersPrivilegeIds()
            if (userPrivilegeIds != null && userPrivilegeIds.isNotEmpty()) {
                val profileManager = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
                profileManager?.privilegeConfRes?.privilegeConf?.let { privilegeConf ->
                    // the last privilege id that has a type "20" config supplies the name colors
                    for (privilegeId in userPrivilegeIds) {
                        privilegeConf.find { config ->
                            config.userPrivilegeConfId == privilegeId && config.privilegeTypeCode == "20"
                        }?.let { config ->
                            val basicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                            roomBg = basicMgr?.getTags(config.userPrivilegeConfId)
                        }
                    }
                }
            }
        } else {
            nickName = cacheFriendBean.getName()
        }
        val tagColors = roomBg
        if ((tagColors?.size ?: 0) > 0) {
            // Each tag is trimmed and parsed as a color, with # added when missing, so "FF3366"
            // and "#FF3366" give the same color. Color.parseColor throws on a value that is not a
            // color.
            val colors = tagColors!!.map { roomBgColor -> if (roomBgColor.trim().startsWith("#")) Color.parseColor(roomBgColor.trim()) else Color.parseColor("#" + roomBgColor.trim()) }.toIntArray()
            titleTx?.setColorfulName(colors, nickName, 15)
        } else {
            titleTx?.text = nickName
        }
        // Replaces mFriendBean with the cached bean, so later reads see the cached name, alias and
        // privileges.
        updateView(cacheFriendBean)
    }


    private fun showFreeCallTipsPopup() {
        // A new popup is created only when none is showing, so repeated calls while one is visible
        // do nothing. It takes no touches itself but is dismissed by an outside touch.
        val context = context ?: return
        if (mFreeTipsPopupWindow == null || !mFreeTipsPopupWindow!!.isShowing) {
            mFreeTipsPopupWindow = FreeCallTipsPopupWindow(context)
            mFreeTipsPopupWindow?.isTouchable = false
            mFreeTipsPopupWindow?.isOutsideTouchable = true
            mTextInput?.callContainer?.let { anchor ->
                // Arabic layouts anchor the tip on the other side
                mFreeTipsPopupWindow?.showOnAnchor(anchor, 4,
                    if (LocaleUtils.getLanguage() == "ar") 2 else 1)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }


    override fun updateMsgReadStatus() {
        // Full rebind so every item redraws its read state.
        adapter.notifyDataSetChanged()
    }

    override fun removeItem(message: JMTMessage) {
        // Submits a new list without the message, matched by equality, then redraws everything.
        adapter.submitList(adapter.allItemData - message)
        adapter.notifyDataSetChanged()
    }

    private fun showGiftView(playerBean: IUserProfile?) {
        // The gift view is created once from the gift_board stub, which must be a BaseViewStub.
        // With a player it sets up the pager and preselects that player; without one it sets up
        // the pager and opens the panel.
        if (mGiftView == null) {
            val giftBoard: View? = findViewById(R.id.gift_board)
            mGiftView = ServiceLocator.getService(IJMGiftModuleService::class.java).createIMGiftView(activity, giftBoard as BaseViewStub)
        }
        if (playerBean != null) {
            val curPlayer = JMPlayerBean()
            curPlayer.id = playerBean.id
            curPlayer.name = playerBean.name
            curPlayer.charmLevel = playerBean.charmLevel
            curPlayer.wealthLevel = playerBean.wealthLevel
            curPlayer.isSelected = true
            (mGiftView as GalleVioContract?)?.setupPager(childFragmentManager)
            (mGiftView as GalleVioContract?)?.onPlayerSelected(curPlayer, -1)
        } else {
            (mGiftView as GalleVioContract?)?.setupPager(childFragmentManager)
            (mGiftView as GalleVioContract?)?.open()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) mTextInput?.requestFocus()
    }

    private fun setupChatActivities() {
        // Skipped in the room dialog. The carousel list from the view model is copied into an
        // ArrayList for the icon list; a failed request leaves the icons as they are.
        if (isShowInRoomDialog) return
        mFriendBean?.let { friend -> lifecycleScope.launch { mViewModel?.getChatActivities(friend.id)?.getOrNull()?.let { res -> mChatActivitiesIconListView?.setActivityIconList(ArrayList<JmFriendExt.Carousel>().apply { res.carousels?.forEach { add(it) } }) } } }
    }

    private fun setTimeAndRefresh(message: JMTMessage) {
        Logger.debug("ChatFragment", "setTimeAndRefresh")
        val items = adapter.allItemData
        // Gift messages are matched by their gift bean's msg. If the list already holds a local
        // copy (ext info IM_GIFT_LOCAL_MSG), that copy is deleted from storage and replaced in the
        // list by this message; if the match is not local, this message's stored copy is deleted
        // and it is not shown.
        if (message is JMGiftMessage) {
            val localMessage = items.find { it is JMGiftMessage && it.getGiftBean().msg == message.getGiftBean().msg }
            if (localMessage != null) {
                if (localMessage is JMGiftMessage && localMessage.getMessage().getExtInfo() == IM_GIFT_LOCAL_MSG) {
                    Logger.infoMessage("WOOHOO_IM---" + "消息列表中有一个与云消息相同的本地消息:result,则用云消息替换本地消息")
                    mViewModel?.deleteLocalMessage(localMessage.getMessage())
                    runOnUi {
                        // the cloud message takes the place of the local copy
                        adapter.submitList(adapter.allItemData - localMessage)
                        adapter.appendFirst(message)
                        adapter.notifyDataSetChanged()
                    }
                    return
                }
                Logger.infoMessage("WOOHOO_IM---" + "mMessage是一个本地消息;消息列表中已经有一个云礼物消息,直接丢弃本地消息。")
                mViewModel?.deleteLocalMessage(message.getMessage())
                return
            }
        }
        // Passes the current newest item, which the new message will follow, or null for an empty
        // list; the cast throws if item 0 is not a JMTMessage.
        message.setHasTime(if (items.isEmpty()) null else items[0] as JMTMessage)
        runOnUi {
            // The scroll runs in appendFirst's completion and only while the fragment still has a
            // view containing rv_list.
            adapter.appendFirst(message) {
                view?.findViewById<RecyclerView?>(R.id.rv_list)?.let { r ->
                    listViewScrollToBottom()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showConfirmFriendShipDialog() {
        // Built once and reused. Its cancel callback dismisses, logs an unfollow and sends
        // modifyFriendShip with the current mOpenType; its confirm callback only dismisses.
        if (mFriendShipTipDialog == null) {
            mFriendShipTipDialog = CommonDialog(context, object : CommonDialog.Listener {
                override fun cancel() {
                    if (mFriendShipTipDialog != null && mFriendShipTipDialog!!.isShowing) {
                        mFriendShipTipDialog?.dismiss()
                    }
                    AnalyticsHelper.trackUnfollow()
                    mViewModel!!.modifyFriendShip(mFriendBean!!.id, mOpenType)
                }

                override fun confirm() {
                    if (mFriendShipTipDialog != null && mFriendShipTipDialog!!.isShowing) {
                        mFriendShipTipDialog?.dismiss()
                    }
                }
            })
            mFriendShipTipDialog!!.setConfirmText(getString(R.string.confirm))
            mFriendShipTipDialog?.setCancelText(getString(R.string.cancel))
            mFriendShipTipDialog?.setContent(getString(R.string.common_cancel_follow_tip))
            mFriendShipTipDialog?.setCanceledOnTouchOutside(false)
        }
        mFriendShipTipDialog?.show()
    }

    /**
     * Callback for opening the gift panel for a given user id.
     */
    interface OnOpenGiftPanelCallback {
        fun onOpenGiftPanel(userId: Long)
    }


    private fun showBlockedByPlayerMessage(type: Int) {
        val context = context ?: return
        // -1 shows the blocked-by-other notice; any other relation value shows the friends-only
        // message.
        ToastUtils.showLegacy(context, if (type == -1) com.tellalor.base.kt.getString(R.string.blocked_by_other_notice) else com.tellalor.base.kt.getString(R.string.OnlyFriendToChat))
    }


    private fun showNotEnoughPermissionDialog() {
        // Errors while building or showing the dialog, such as requireActivity on a detached
        // fragment, are logged rather than thrown.
        try {
            val dialog = NormalTipDialog(requireActivity())
            dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            dialog.setHideCancel(false)
            dialog.setContent(AppEnv.getString(R.string.not_enough_permission))
            dialog.setSureListener { }
            dialog.show()
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    /**
     * Binds the views of im_fragment_chat_new; each cast assumes a view of that type under the id,
     * and a missing id throws on the non-null cast. popupAnchor is the only lookup without a cast.
     */
    override fun findView() {
        initBg()
        tabLayout = findViewById(R.id.chat_title) as ConstraintLayout
        mTextInput = findViewById(R.id.input_panel) as ChatInputLayout
        mChatActivitiesIconListView = findViewById(R.id.mChatActivitiesIconListView) as ChatActivitiesIconListView
        mKeyBoardDispatchLayout = findViewById(R.id.keyboardDispatchLayout) as CHKeyBoardDispatchLayout
        recyclerView = findViewById(R.id.recyclerview) as RecyclerView
        imgBlackBtn = findViewById(R.id.btnBack) as ImageView
        imgMoreBtn = findViewById(R.id.btnMore) as ImageView
        mAvatarIV = findViewById(R.id.avatar) as ImageView
        mImChatTopBg = findViewById(R.id.mImChatTopBg) as ImageView
        mImChatListBg = findViewById(R.id.mImChatListBg) as ImageView
        titleTx = findViewById(R.id.txtTitle) as TextView
        sexIv = findViewById(R.id.ivSex) as ImageView
        onlineTx = findViewById(R.id.txtOnline) as TextView
        onlineIv = findViewById(R.id.ivOnline) as ImageView
        onlineStatusContainer = findViewById(R.id.onlineStatusContainer) as LinearLayout
        roomStatusContainer = findViewById(R.id.roomStatusContainer) as LinearLayout
        followIv = findViewById(R.id.chat_follow_iv) as ImageView
        popupAnchor = findViewById(R.id.popup_anchor)
        mTopPanel = findViewById(R.id.im_top_panel) as FrameLayout
        mRefreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        emojiWidget = findViewById(R.id.expressionView) as JMEmojiWidget
        roomStatusSVGA = findViewById(R.id.roomStatusSVGA) as CHSVGAImageView
        mChatPersonalCardView = findViewById(R.id.chatPersonalCard) as JMChatPersonalCardView
        mVoiceRecordView = findViewById(R.id.voiceRecordView) as ImVoiceRecordView
        mSendVoiceTipsContainer = findViewById(R.id.sendVoiceTipsContainer) as FrameLayout
        fast_reply_tag_list = findViewById(R.id.fast_reply_tag_list) as JMFlowLayout

        // The empty click listener makes the input panel consume its own clicks.
        mTextInput?.setOnClickListener { }
        mKeyBoardDispatchLayout?.run {
            mTextInput?.let { setFocusedView(it.editText) }
            // A touch-down outside the keyboard hides the emoji panel, shows or hides the input's
            // quick reply block depending on whether room quick messages exist (when the tool is
            // allowed), and always hides the quick reply tag list.
            setDLTouchEventListener(object : CHKeyBoardDispatchLayout.OnDownTouchListener {
                override fun onDownTouchEvent() {
                    mTextInput?.hideEmojiWidget()
                    if (ServiceLocator.getService(IJMUserService::class.java).canShowIMQuickReplyTool()) {
                        ServiceLocator.getService(IJMUserService::class.java).quickReplyMsgListData?.let {
                            if (it.roomQuickMsg.any()) {
                                mTextInput?.let {
                                    it.quick_reply_block?.let { it.visable() }
                                }
                            } else {
                                mTextInput?.let {
                                    it.quick_reply_block?.let { it.gone() }
                                }
                            }
                        }
                    }
                    hideQuickReplyBox()
                }
            })
        }
        mVoiceRecordView?.run {
            mTextInput?.setImChatInputVoiceTouchEventListener(this)
        }
        // The personal card shows only outside the room dialog.
        if (!isShowInRoomDialog) {
            mChatPersonalCardView?.setVisibility(View.VISIBLE)
        } else {
            mChatPersonalCardView?.setVisibility(View.GONE)
        }
        // Avatar taps open the profile page except during a call inside the room dialog.
        mAvatarIV?.singleClick {
            if (!(isShowInRoomDialog && isInVideoAudioActivity())) {
                gotoUserHomePage()
            }
        }
    }

    private fun showImagePreview(path: String?) {
        // A null path does nothing; otherwise the preview opens with request code 400, and
        // onActivityResult sends the path it returns.
        if (path == null) {
            return
        }
        var intent = Intent(
            mContext,
            JXImagePreviewActivity::class.java
        )
        intent.putExtra("path", path)
        startActivityForResult(intent, 400)
    }

    override fun getShowInPage(): String {
        // Page label for analytics and the view model: "Call" in a room dialog over a call
        // activity, "Room" in a room dialog otherwise, and "Im" for the standalone chat.
        return if (isShowInRoomDialog) {
            if (isInVideoAudioActivity()) "Call" else "Room"
        } else "Im"
    }

    private fun showPopupWindows(anchor: View) {
        // The popup is built once. While it shows, the activity window alpha drops to 0.8, and its
        // dismiss listener sets it back to 1. The delete item dismisses the popup and opens a
        // certification dialog whose confirm does nothing.
        if (mPopupWindow == null) {
            val popupView = LayoutInflater.from(context).inflate(R.layout.im_delete_dialog, null)
            mPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopupWindow?.contentView = popupView
            mPopupWindow?.width = DensityUtil.dp2px(148.00f)
            mPopupWindow?.height = DensityUtil.dp2px(52.5f)
            mPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            mPopupWindow?.isTouchable = true
            mPopupWindow?.isFocusable = true
            mPopupWindow?.isOutsideTouchable = true
            mPopupWindow?.setOnDismissListener {
                if (activity == null || requireActivity().window == null) return@setOnDismissListener
                val params = requireActivity().window.attributes
                params.alpha = 1f
                requireActivity().window.attributes = params
            }

            popupView.findViewById<View>(R.id.delete_layout).setOnClickListener { v: View? ->
                mPopupWindow?.dismiss()
                val dialog: CertificationDialog = CertificationDialog(mActivity)
                dialog.setContent(getString(R.string.im_clear_chat_dialog_context))
                dialog.setSureListener { }
                dialog.show()
            }

        }
        if (activity == null || requireActivity().window == null) return
        val params = requireActivity().window.attributes
        params.alpha = 0.8f
        requireActivity().window.attributes = params

        mPopupWindow?.showAsDropDown(anchor, 0, DensityUtil.dp2px(7.00f))
    }

    private fun showUserOperateDialog(playerId: Long, name: String, playerIcon: String) {
        // Builds the operation dialog on the top activity with management off; the report item
        // opens the report flow and the blacklist item toggles the block through blackOrUn.
        Logger.info("WOOHOO_IM", "showUserOperateDialog playerId :$playerId, name :$name")
        val newDialog = UserOperDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
        newDialog.playerId = playerId
        newDialog.userName = name
        newDialog.setManageable(false)
        newDialog.setOnItemClickListener(object: UserOperDialog.OperListener {

            override fun onSuperManagerClicked() {
            }

            override fun onReportClicked() {
                toReportActivity(playerId, name, playerIcon)
            }

            override fun onBlacklistTxtClicked() {
                blackOrUn(playerId)
            }

        })
        newDialog.setmIsPopupStyle(true)
        newDialog.show()
    }

    private fun toReportActivity(reportPlayerId: Long, playerName: String, playerIcon: String) {
        Logger.info("WOOHOO_IM", "toReportActivity playerId :$reportPlayerId, name :$playerName, playerIcon :$playerIcon")
        // Falls back to the top activity when the fragment is detached; with neither, nothing is
        // reported.
        val reportActivity = activity ?: com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (reportActivity != null) {
            ReportUtil.reportUser(reportPlayerId, playerName, playerIcon, reportActivity)
        }
    }

    /**
     * Logs the voice call click with a room or IM page label, sets callType to 1 and asks for the
     * microphone permission, unless this is a room dialog over a call activity, where only a toast
     * appears.
     */
    @Throws(JSONException::class)
    override fun audioChat() {
        if (isShowInRoomDialog) {
            AnalyticsHelper.trackClickAudioCallBtn("房间-私聊页")
        } else {
            AnalyticsHelper.trackClickAudioCallBtn("IM-私聊页")
        }
        callType = 1
        if (!isShowInRoomDialog || !isInVideoAudioActivity()) {
            requestVideoAudioPermission()
        } else {
            ToastUtil.showToast(AppEnv.getString(R.string.OnCalling))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(res: ImPayloads.IdNameInfo) {
        // Switches the follow button to followed when the event is about this chat's friend.
        if (mFriendBean != null && mFriendBean!!.id == res.id) setFollowView(true)
    }

    override fun hideQuickReplyBox() {
        Logger.info("WOOHOO_IM","hideQuickReplyBox==")
        fast_reply_tag_list?.let {
            it.gone()
        }
    }


    fun initQuickReplyBox() {
        // Shows the list, closes the emoji panel, fills the tags from privateQuickMsg, forces a
        // layout and hides the list again; showQuickReplyBox decides when it reappears. A tag tap
        // sends that entry's content and id unless the input's cold timer is throttling or
        // missing, in which case a too-frequent toast appears.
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
                    tagList.prepareFastReplyView(it.toMutableList()) { index ->
                        if (mTextInput?.coldTimer?.isThrottled() == false) {
                            sendQuickMsg(conf.privateQuickMsg.get(index).content, conf.privateQuickMsg.get(index).id.toString())
                        } else {
                            ToastUtil.showShort(R.string.OperatingTooFrequently)
                        }
                    }
                }
            }
        }
        fast_reply_tag_list?.requestLayout()
        fast_reply_tag_list?.gone()
    }

    override fun intoGreetRoom(roomId: Long, greetId: Long, playName: String, mode: Int) {
        // A greet invite for the current room shows a prompt; any other room is entered through
        // enterGreetRoom with the greet id, name and mode.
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
        // Position 0 is the newest message, laid out at the bottom because the layout manager is
        // reversed.
        recyclerView?.scrollToPosition(0)
    }

    override fun makeCall(videoCallEnabled: Boolean, voiceCallEnabled: Boolean) {
        // Needs an activity and a friend. callStyle is 1 when the user is a video or audio anchor
        // and 2 otherwise; the two call flags travel in the dialog's arguments.
        activity?.run {
            mFriendBean?.let {
                // 显示选择拨出语音聊 还是视频聊的弹窗
                OneVOneOnlineUserCallDialog().apply {
                    player = (
                        BizHelper.UserBean(
                            it.id,
                            it.name,
                            it.iconPath,
                            ArrayList(it.usersPrivilegeIds?.map { i -> i.toInt() } ?: emptyList())
                        )
                    )
                    callStyle = if (BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()) 1 else 2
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
        // Stops the refresh spinner and disables pull-to-refresh, so no further history page is
        // requested.
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.setEnableRefresh(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the camera result, which opens a preview of fileUri; 200 is the picker result, of
        // which only the first path is used; 400 is the preview result, whose path is sent as a
        // photo.
        when (requestCode) {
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
                    if (paths.size > 0 && !TextUtils.isEmpty(paths[0])) {
                        val mime = FileUtils.getMimeType(File(paths[0]))
                        var callFeeSettingOnOff =
                            SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)
                        // Example for 200: a video pick by a video or audio anchor with sex 2 and
                        // CALL_FEE_SETTING_ON_OFF true opens the paid send dialog; if any of the
                        // three is false the video is sent directly through the view model. Images
                        // follow the same rule.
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
        // Arguments written by newInstance are read here, before any view exists; without
        // arguments the friend and the conversation type both stay null.
        val bundle = arguments
        if (bundle != null) {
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
        // The keyboard is hidden in every process, but the punishment dialog appears only in the
        // process named by the event.
        hideChatSoftInput()
        if (ProcessNameHelper.getProcessName() == event.processName) {
            PunishmentDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 14, event.banInfo.msg).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastChair(broadcastChair: JmRoomExt.JmBroadcastChair) {
        // Interrupts an ongoing voice recording when the seat broadcast puts the user's own id on
        // a seat.
        if (broadcastChair.chair?.player != null) {
            // 自己上麦时中断录音
            val isOnChair =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.let {
                    broadcastChair.chair.player.id == it.getId()
                } ?: false
            if (isOnChair) {
                interruptVoiceRecord()
            }
        }
    }

    override fun onDestroy() {
        // Tears down the view model and resets the chat cache count to 0; mContext is expected to
        // be set.
        super.onDestroy()
        mViewModel?.onDestroy()
        Logger.infoFormatted("WOOHOO_IM","activity = %s ChatFragment onDestroy friendBean= %s", mContext!!.javaClass.simpleName, mFriendBean)
        ChatCache.getInstance().setCount(0)
    }

    override fun onDestroyView() {
        // Reverses setView: event bus, observers and last message are cleared, the free-call tip
        // is cancelled and dismissed, all media players stop, room media resumes if needed, and
        // the gift effect manager is released before the base class tears the view down.
        EventBus.unregister(this)
        removeViewModelObservers()
        mViewModel?.setMLastMessage(null)
        mHandler.removeCallbacks(mHideFreeCallTipTask)
        dismissFreeCallTipsPopup()
        // 页面销毁时停止所有音乐播放
        MediaPlayerManager.getInstance().stopAll()
        val resumeRoomMedia = ServiceLocator.getService(RoomComponentProvider::class.java)
        resumeRoomMedia?.getRoomBasicMgr()?.resumeRoomMediaIfNeed()
        mImGiftEffectManager?.destroy()
        mImGiftEffectManager = null
        super.onDestroyView()
    }

    /**
     * 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PlayerInfoRspEvent) {
        Logger.debugFormatted("ChatFragment", "onEvent data = %s", data)
        // Only type 5 responses with a nonzero uid and a user whose id is nonzero are used; the
        // user is added to the IM session friend cache and shown.
        if (data.getUid() != 0L && data.getUser() != null) {
            when (data.getType()) {
                5 -> {
                    if (data.getUser()!!.getId() == 0L) {
                        return
                    }
                    val user = data.getUser()
                    val oppositeUser = JMFriendItem(user)
                    ServiceLocator.getService(ImContext::class.java).getImSession().addFriend(oppositeUser)
                    updateUserInfoView(user)
                }
                else -> {}
            }
        }
    }

    override fun onGetChatPmsSud(res: JmFriendExt.QueryPrivateSettingRes) {
        // Friends never see the tip. For others the opposite side's setting is checked first:
        // privateOptions 2 shows the other-side tip, else myOptions 2 shows the own-side tip, else
        // the tip is hidden. Example: privateOptions 1 and myOptions 2 give the own-side tip.
        mChatPersonalCardView?.let {
            if (isFriend) {
                it.hideChatTips()
            } else {      //不是好友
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
        // A profile of another user is ignored. A null profile passes this check but then changes
        // nothing.
        if (mFriendBean == null || (userProfile != null && userProfile.getId() != mFriendBean!!.id)) {
            return
        }
        if (!TextUtils.isEmpty(userProfile?.getName())) {
            val name = userProfile?.getName() ?: ""
            var colorful: IntArray? = null
            // The first privilege of type "20" supplies tags that are parsed as name colors, as in
            // setTitleName; with no tags the plain name is shown.
            val colorfulId: Array<String>?  = userProfile?.let { profile->
                profile.getUserPrivilege()?.firstOrNull {
                    it.privilegeTypeCode  == "20"
                }?.let {
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                        ?.getTags(it.userPrivilegeConfId)
                }
            }
            if ((colorfulId?.size ?: 0) > 0) {
                colorful = colorfulId!!.map { colorful ->
                    if (colorful.trim().startsWith("#")) {
                        Color.parseColor(colorful.trim())
                    } else {
                        Color.parseColor("#"+colorful.trim())
                    }
                }.toIntArray()
                titleTx?.let {
                    it.setColorfulName(colorful, name, 15)
                }
            } else {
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
        // the open chat is closed and ChatActivity opens with conversation type 2.
        if (isShowInRoomDialog) {
            EventBus.post(ImPayloads.EmptyPayloadR())
            // event.first, second and third are the conversation id, avatar URL and name, as the
            // ChatActivity branch below passes them.
            val groupChatFragment = GroupChatFragment.newInstance(
                event.first,
                event.second,
                event.third,
                isInvited = true,
                clickedUids = ArrayList()
            )
            EventBus.post(ImPayloads.FragmentHolder(groupChatFragment))
        } else {
            ChatManager.getInstance().release()
            Router.getInstance().build("/im/ui/ChatActivity")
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
        // Skipped once the state is saved, since showing a dialog fragment after that throws.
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
        // The event's time field carries the friend id here.
        val friendId = info.time
        if (mFriendBean == null || friendId != mFriendBean?.getId()) return
        updateChangeName()
    }


    override fun onPause() {
        super.onPause()
        // Saves the input as a draft, or clears the draft when the input is empty, then marks the
        // conversation read and pauses voice playback.
        mTextInput?.let {
            if (it.currentInputString.isNotEmpty()) {
                val draft = JMTextMessage(it.currentInputString)
                mViewModel?.saveDraft(draft.message)
            } else {
                mViewModel?.saveDraft(null)
            }
        }
        mViewModel?.readMessages(
        )
        pauseVoice()
        mPaused = true // 在onResume中将mPaused改为false
    }

    override fun onResume() {
        super.onResume()

        mPaused = false
    }

    override fun onSendMessageFail(code: Int, desc: String, message: IMMessage?) {
        // throws if the adapter has not been set up yet
        adapter
        if (message == null) {
            return
        }
        // The failed item is found by sender: the first list item whose message sender equals
        // message.sender, so with several items from the same sender the first match is marked.
        val messageId: String = message.sender
        var index = -1
        for (i in adapter.allItemData.indices) {
            val item: Any = adapter.allItemData[i]
            if (item is JMTMessage) {
                if (item.message.sender == messageId) {
                    index = i
                    break
                }
            }
        }
        if (index < 0) {
            return
        }
        if (index < adapter.itemCount) {
            val item = adapter.allItemData[index] as JMTMessage
            if (item.message.sender == messageId) {
                // 80001 only sets the item's display text; 120002 only sets priority; 120001,
                // 120003 and 20006 store priority 120003 with the mapped error text; 120008 stores
                // 120003 with status 3; 120009 stores the raw desc and, outside review, opens
                // recharge and stores priority 120009; 6011 only prompts. Stored values go through
                // setLocalCustomNumber and setLocalCustomString.
                when (code) {
                    80001 -> {
                        item.desc = getString(R.string.chat_content_bad)
                    }
                    120002 -> {
                        message.priority = 120002
                    }
                    120001, 120003 -> {
                        message.priority = 120003
                        message.localCustomString = getErrorMsg(code, desc)
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    20006 -> {
                        message.priority = 120003
                        message.localCustomString = getErrorMsg(code, desc)
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    120008, 120009 -> {
                        if (code == 120009) {
                            if (BizHelper.isAppNotInReview()) {
                                insufficientCoinsAndRecharge()
                                message.priority = 120009
                            }
                            message.localCustomString = desc
                        } else {
                            message.priority = 120003
                            message.localCustomString = getErrorMsg(code, desc)
                            message.msgStatus = 3
                        }
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    6011 -> {
                        Prompt.showDefault(getString(R.string.im_error_low_version))
                    }
                    else -> {
                    }
                }
            }
            // The row is redrawn for every code, including ones with no branch.
            adapter.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUserChange(event: FriendSettingEvent) {
        // Type 5 carries the other side's setting in options[0]; the own setting comes from the
        // cached "<uid>_myself_chat_pms" value, 1 by default. A bad event, such as an empty
        // options array, is printed and ignored.
        if (event.type == 5) { // 私聊新设置 我的私聊权限
            try {
                val myChatPms = com.blankj.utilcode.util.SPUtils.getInstance()
                    .getInt("${BizHelper.myUid}_myself_chat_pms", 1)
                Logger.debugMessage("get cache myChatPms:$myChatPms")
                val res = JmFriendExt.QueryPrivateSettingRes()
                res.privateOptions = event.options[0]
                res.myOptions = myChatPms
                onGetChatPmsSud(res)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        AnalyticsHelper.trackIMPrivateChatExpose()
    }

    /**
     * 私信里聊天的用户改名让私信页面实时生效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangeNameEvent(event: ImPayloads.RoomIdHolder?) {
        if (event == null) return
        // The event's roomId field carries the id of the user whose name changed.
        val uid: Long = event.roomId
        if (mFriendBean != null && uid == mFriendBean?.id) {
            updateChangeName()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // plays the big gifts of this chat (GiftAnimPlayEvent) over the chat's view
        mImGiftEffectManager = ImGiftEffectManager(view as ViewGroup)

        // Without a friend the personal card is not given one.
        val jMFriendBean = mFriendBean ?: return
        mChatPersonalCardView?.setFriend(jMFriendBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewImageEvent(event: ImPayloads.ViewImageEvent) {
        Logger.infoMessage("WOOHOO_IM---onViewImageEvent")
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewVideoEvent(event: ImPayloads.VideoMessageBundle) {
        Logger.infoMessage("WOOHOO_IM---onViewVideoEvent")
        // A negative start index or an empty video list does nothing; otherwise voice playback
        // pauses before the viewer opens.
        if (event.count < 0 || event.videos.size <= 0) return
        pauseVoice()

        val videoViewer: VideoViewerDialog = VideoViewerDialog.newInstance(event.count, event.videos, event.messages)
        videoViewer.show(childFragmentManager, "VideoViewerDialog")
    }

    override fun sendQuickMsg(content: String, id: String) {
        // Sends the content as text with customData {"custom_type":1,"custom_content":id};
        // throttling is checked by the caller in initQuickReplyBox.
        val message = JMTextMessage(content)
        mViewModel?.apply {
            // 自定义消息类型
            val imMessage: IMMessage = message.getMessage()
            val json = JSONObject()
            json.put("custom_type", 1)
            json.put("custom_content", id)
            imMessage.customData = json.toString()

            sendMessage(imMessage)
        }
    }

    override fun sendVoice() {
        // Sends only with a recorded path and a positive duration.
        if (!TextUtils.isEmpty(voiceFilePath) && voiceDuration > 0) {
            lifecycleScope.launch {
                realSendVoice()
            }
        }
    }

    override fun sending() {
        // Typing notices go out as online messages and only in one-to-one chats.
        if (mConversationType != null && mConversationType == V2TIM_C2C) {
            val message = JMCustomMessage(JMCustomMessage.Type.TYPING)
            mViewModel!!.sendOnlineMessage(message.message)
        }
    }

    override fun setFollowView(follow: Boolean) {
        // true maps to 2 and false to 1, then the button is refreshed.
        mOpenType = if (follow) 2 else 1
        setFollowButton()
    }

    override fun setListener() {
        imgBlackBtn?.setOnClickListener {
            onListenerClick(it)
        }
        imgMoreBtn?.setOnClickListener {
            onMoreBtnClick(this, it)
        }
        // Item animations are turned off for the list; setView turns them off as well.
        recyclerView?.itemAnimator = null
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: a scroll step with dy 12 hides the top panel, dy -12 shows it, and
                // steps from -8 to 8 leave it unchanged.
                if (dy > 8) {
                    mTopPanel?.visibility = View.GONE
                } else if (dy < -8) {
                    mTopPanel?.visibility = View.VISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        followIv?.setOnClickListener {
            onFollowClick(this, it)
        }
        // The avatar loads only when a friend is set.
        val friendBean = mFriendBean ?: return
        setUserIcon(friendBean.iconPath, mAvatarIV, mContext)
    }

    fun setUserIcon(avatarUrl: String?, userIconIV: ImageView?, context: Context?) {
        // The path is turned into a head image URL and loaded as a circle, with a default head
        // shown meanwhile and on failure.
        GlideLoader.loadCircleAvatar(userIconIV, JMPathData.getHeadImgUrl(avatarUrl), R.mipmap.skin_ic_default_round_dark_head)
    }

    // The more button opens the report and blacklist dialog for the chat's friend.
    private fun onMoreBtnClick(fragment: ChatFragment, view: View) {
        val friendBean = fragment.mFriendBean ?: return
        // A missing name or icon becomes an empty string.
        fragment.showUserOperateDialog(friendBean.id, friendBean.name ?: "", friendBean.iconPath ?: "")
    }

    // Open type 2 (followed) asks before unfollowing; otherwise the follow is sent at once.
    private fun onFollowClick(fragment: ChatFragment, view: View) {
        if (fragment.mOpenType == 2) {
            fragment.showConfirmFriendShipDialog()
        } else {
            fragment.lifecycleScope.launch { fragment.updateFriendship() }
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun setView() {
        // The adapter must exist before any observer delivers a message, since the observers write
        // into it; it is built here before start, and the view model and its observers exist
        // before readMessages and start run.
        EventBus.register(this)

        initViewModel()

        mViewModel?.readMessages() // 标记已读

        // Gift config is requested only outside the room dialog.
        if (!isInRoomDialog()) {
            mViewModel?.reqGiftConfig() // 请求gift配置
        }
        Logger.infoFormatted(
            "WOOHOO_IM",
            "activity = %s ChatFragment onCreate friendBean= %s",
            mContext!!.javaClass.simpleName,
            mFriendBean
        )

        // The input panel gets this fragment as its view and the emoji widget to toggle.
        mTextInput?.attach(this, emojiWidget)

        // Pull-to-refresh loads older history through getMessage; load-more at the other end is
        // off, and the content is blocked while refreshing.
        mRefreshLayout?.setRefreshHeader(JMSRefreshHeader(mActivity))
        mRefreshLayout?.setEnableScrollContentWhenRefreshed(false)
        mRefreshLayout?.setDisableContentWhenRefresh(true)
        mRefreshLayout?.setEnableLoadMore(false)
        // Reversed vertical layout: index 0, the newest message, sits at the bottom.
        val manager = LinearLayoutManager(this.mActivity, RecyclerView.VERTICAL, true)
        manager.stackFromEnd = true
        recyclerView?.layoutManager = manager
        (recyclerView!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        recyclerView?.itemAnimator = null

        //注册itemBinder
        adapter = MultipleViewTypeAdapter.Builder().ofFragment(this)
            .addItemViewBinder(TextMessageViewHolder(mFriendBean))
            .addItemViewBinder(GiftMessageViewHolder(mFriendBean))
            .addItemViewBinder(GroupChatInviteViewHolder(mFriendBean))
            .addItemViewBinder(ImageMessageViewHolder(mFriendBean))
            .addItemViewBinder(VideoMessageViewHolder(mFriendBean))
            .addItemViewBinder(VoiceMessageViewHolder(mFriendBean))
            .addItemViewBinder(VideoCallMessageViewHolder(mFriendBean))
            .addItemViewBinder(VoiceCallMessageViewHolder(mFriendBean))
            .addItemViewBinder(RoomInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(GuildInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(SudGameInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(PayImageMessageViewHolder(mFriendBean))
            .addItemViewBinder(PayVideoMessageViewHolder(mFriendBean))
            .addItemViewBinder(RepliedAndGainedDiamondMessageVB())
            .addItemViewBinder(ReplyGainDiamondExpiredMessageVB())
            .addItemViewBinder(CommonCustomMessageTipsViewHolder())
            .addItemViewBinder(CallRecommendTipViewHolder(mFriendBean))
            .addItemViewBinder(H5ContentMessageViewHolder(mFriendBean))
            .refreshPolicy(RegularFrequencyPolicy(100))
            .build()

        recyclerView?.adapter = adapter

        mRefreshLayout?.setOnRefreshListener {
            mViewModel?.getMessage()
        }

        // The title is filled from the friend cache only for one-to-one chats.
        if (mConversationType == V2TIM_C2C) {
            setTitleName()
        }

        mViewModel?.start()

        mVoiceRecordView?.bindVoiceMessageCallback(object : ImVoiceRecordView.VoiceRecordCallback {
            override fun onVoiceRecordSuccess(path: String, recordDuration: Long) {
                voiceFilePath = path
                voiceDuration = recordDuration
                sendVoice()
            }

            override fun onVoiceRecordFail() {
            }
        })

        mTextInput?.setEmojiVisibleListener(this)
        // Relation 1 or 2 counts as followed; 2 also sets isFriend, and any other relation fetches
        // the chat permission so mChatPmsObserver can show the tip.
        mFriendBean?.let { friendBean ->
            lifecycleScope.launch {
                val model = mViewModel ?: return@launch
                model.isFollowed(
                    model.getMyUID(),
                    friendBean.id
                ).getOrNull()?.let { jmGetFriendRelRes ->
                    val followed =
                        jmGetFriendRelRes.friendType == 1 || jmGetFriendRelRes.friendType == 2
                    if (jmGetFriendRelRes.friendType == 2) {// 判断是否是朋友
                        isFriend = true
                    } else {
                        model.getChatPms(mFriendBean!!.id)
                    }
                    setFollowView(followed)
                    showImChatLimitationNotice(jmGetFriendRelRes.friendType == 2)
                }
            }
        }

        mTextInput?.initQuickReplay()

        (mFriendBean as? JMFriendBean.SimpleBean)?.takeIf { it.isNeedGreet }?.let {
            // A SimpleBean friend flagged isNeedGreet starts a new greet task for that anchor id.
            val req = JmFriendExt.NewGreetTaskReq().apply {
                anchorId = it.id
            }
            Logger.info("WOOHOO_IM", "request NewGreetTaskReqFun===")
            NewGreetTaskCallback(req).execute()
        }

        (arguments?.getSerializable("FriendBean") as? JMFriendBean.SimpleBean)?.takeIf { it.isNeedHello }
            ?.let {
                // A SimpleBean in the arguments flagged isNeedHello sends a hello text whose
                // customData has custom_type 3.
                val message: JMTMessage = JMTextMessage(getString(R.string.hello))
                mViewModel?.let { model ->
                    val sendMsg = message.message
                    sendMsg.customData = JSONObject().put("custom_type", 3).toString()
                    model.sendMessage(sendMsg)
                }
            }
        // The quick reply box is built only when the user service allows the quick reply tool.
        if (ServiceLocator.getService(IJMUserService::class.java).canShowIMQuickReplyTool()) {
            initQuickReplyBox()
        }
        // On API 27 and above autofill is turned off for the whole window, descendants included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 整个窗口不参与自动填充
            requireActivity().window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS;
        }

        setupChatActivities()


    }

    override fun showDraft(draftContent: String?) {
        // The draft is turned into styled text with emoji sized 33 dp and aligned to the baseline,
        // then appended to the input.
        draftContent?.let { draft ->
            mTextInput?.let {
                it.appendDraft(
                    JMTextMessage.getString(
                        draft, mContext, ResourceTool.dp2px(33f), DynamicDrawableSpan.ALIGN_BASELINE
                    )
                )
            }
        }
    }

    override fun showMessage(messageInfo: IMMessage?) {
        Logger.debug("ChatFragment", "showMessage")
        // A null message only redraws the list.
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->

            if (message is JMCustomMessage) {
                // 自定义的消息
                when (message.type) {
                    // TYPING shows the typing title and restarts the 3 s reset, so steady typing
                    // keeps it shown; END restores the name at once; CLEAR_MESSAGE is ignored;
                    // other custom types are added like normal messages.
                    JMCustomMessage.Type.TYPING -> {
                        titleTx?.text = getString(R.string.chat_typing)
                        mHandler.removeCallbacks(resetTitle)
                        mHandler.postDelayed(resetTitle, 3000)
                    }
                    JMCustomMessage.Type.END -> {
                        setTitleName()
                        mHandler.removeCallbacks(resetTitle)
                    }
                    JMCustomMessage.Type.CLEAR_MESSAGE -> {

                    }
                    else -> setTimeAndRefresh(message)
                }
            } else {
                setTimeAndRefresh(message)
            }
        }
    }

    override fun showMessageAtFront(messageInfo: IMMessage?) {
        // Inserts at index 0 like setTimeAndRefresh but without gift matching, then scrolls to it.
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->
            if (adapter.allItemData.size == 0) {
                message.setHasTime(null)
            } else {
                message.setHasTime(adapter.allItemData[0] as JMTMessage)
            }
            runOnUi {
                adapter.appendFirst(message) { recyclerView?.scrollToPosition(0) }
            }
        }
    }

    /**
     * Same path as showMessageAtFront, used when an IM gift fails.
     */
    fun showMessageWhenIMGiftFailed(messageInfo: IMMessage?) {
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->
            if (adapter.allItemData.size == 0) {
                message.setHasTime(null)
            } else {
                message.setHasTime(adapter.allItemData[0] as JMTMessage)
            }
            runOnUi {
                adapter.appendFirst(message) { recyclerView?.scrollToPosition(0) }
            }
        }
    }
    fun showPaymentLimitDialog(limitType: Int) {
        // Needs a friend. While paused it only records a pending request; otherwise it shows a
        // non-cancelable unlock dialog for the friend and logs the exposure.
        val friendBean = mFriendBean ?: return
        if (mPaused) {
            mPendingShowPaymentLimitDialog = true
            return
        }

        mPendingShowPaymentLimitDialog = false
        val dialog = SendGiftsUnlockChatDialog.newInstance(friendBean.id, limitType, isShowInRoomDialog)
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "SendGiftsUnlockChatDialog")
        AnalyticsHelper.trackPaymentLimitDialogExpose()
    }
    fun showPlayerInfo(response: JmBillExt.JmGetBillPlayerRes) {
        val data = response.player
        // The sex icon changes only for a player with skills and status 1; sex 1 and 2 pick the
        // two icons, and other values keep the current one.
        if (data != null && data.skillInfos.size != 0 && data.status == 1) {
            when (data.sex) {
                1 -> sexIv?.setImageResource(R.drawable.skin_ic_dark_boy)
                2 -> sexIv?.setImageResource(R.drawable.skin_ic_dark_girl)
            }
        }
    }

    override fun showVoiceRecordTips(show: Boolean) {
        // Showing restarts a 3 s hide timer and hiding cancels it; the free-call tips are
        // dismissed either way.
        mSendVoiceTipsContainer?.apply {
            if (show) {
                visibility = View.VISIBLE
                removeCallbacks(mHideSendVoiceTipsTask)
                postDelayed(mHideSendVoiceTipsTask, 3000L)
            } else {
                visibility = View.GONE
                removeCallbacks(mHideSendVoiceTipsTask)
            }
            dismissFreeCallTipsPopup()
        }
    }
    override fun showVoiceRecordView() {
        // Blocked with a toast during a call inside the room dialog; otherwise the record view
        // appears and starts recording.
        dismissFreeCallTipsPopup()
        if (isShowInRoomDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        mVoiceRecordView?.visibility = View.VISIBLE
        mVoiceRecordView?.tryStartRecordVoice()
    }
    override fun updateMessage(message: IMMessage?) {
        Logger.debug("ChatFragment", "updateMessage")
        if (message != null) {
            // Matches on sender, not on message identity, so only the first item from that sender
            // is updated; a row still being added to the list is updated too and shows so.
            val data = adapter.targetItemData.firstOrNull { it is JMTMessage && it.message.sender == message.sender }
            // The found item goes into an ObjectRef so UpdateMessageAction can look its index up
            // when it runs.
            val it = Ref.ObjectRef<Any?>()
            it.element = data
            if (data != null && data is JMTMessage) {
                data.updateMessage(message)
                runOnUi {
                    // The index is looked up on the UI thread, when the notify runs, not when the
                    // item was updated; a row not shown yet needs none.
                    UpdateMessageAction(adapter, it).invoke()
                }
            }
        }
    }

    
    override fun updateUserInfoView(userProfile: IUserProfile?) {
        Logger.debug("ChatFragment", "updateUserInfoView")
        // roomId above 0 shows the room status and hides the online status; online with no room
        // shows the online status. Example: online and roomId 0 gives online shown and room
        // hidden.
        userProfile?.let { userProfile ->
            this.roomStatusContainer?.visibility = if (userProfile.roomId > 0) View.VISIBLE else View.GONE
            this.onlineStatusContainer?.visibility = if (!userProfile.isOnline || userProfile.roomId > 0) View.GONE else View.VISIBLE

            if (userProfile.roomId > 0) {
                loadAnimation(this.roomStatusSVGA)
            }
            roomStatusContainer?.setOnClickListener { view ->
                onUserInfoViewClick(this, userProfile, view)
            }

            // Fetches the call config for the friend: stores offlineCloseSec under
            // VIDEO_CALL_LOST_CONNECT_TIME_OUT, shows the allowed call buttons, and shows the
            // free-call tips for 10 s when a call is possible and BizHelper allows them; with no
            // call allowed the tips are dismissed.
            lifecycleScope.launch {
                val friendBean = mFriendBean
                if (friendBean == null) {
                    return@launch
                }
                val result = mViewModel?.getCallConfig(friendBean.id)
                result?.getOrNull()?.let{ setting ->
                    MmkvPrefs.putInt("VIDEO_CALL_LOST_CONNECT_TIME_OUT", setting.offlineCloseSec)
                    val canCall = setting.enableVideo || setting.enableVoice
                    Logger.debug("ChatFragment", "it.enableVideo=${setting.enableVideo}, it.enableVoice=${setting.enableVoice} ")
                    mTextInput?.showCallBtn(setting.enableVideo, setting.enableVoice)
                    if (canCall) {
                        if (BizHelper.isShowFreeTips(setting, false)) {
                            showFreeCallTipsPopup()
                            mHandler.postDelayed(mHideFreeCallTipTask, 10000L)
                        }
                    } else {
                        dismissFreeCallTipsPopup()
                    }
                }
            }
        }
    }


    /**
     * Video version of audioChat: sets callType 0 and requests the camera permission, except
     * during a call inside the room dialog.
     */
    @Throws(JSONException::class)
    fun videoChat() {
        if (this.isShowInRoomDialog) {
            AnalyticsHelper.trackClickVideoCallBtn("房间-私聊页")
        } else {
            AnalyticsHelper.trackClickVideoCallBtn("IM-私聊页")
        }
        callType = 0
        if (isShowInRoomDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        requestVideoAudioPermission()
    }
    private fun sendReplyGreet() {
        // Replies to every greet message in the list whose roomId is not the user's own id; two
        // greets with the same id give two replies.
        val data = adapter.allItemData
        if (data.isNotEmpty()) {
            data.forEach {
                if (it is JMCustomMessage) {
                    val greetBean = it.greetBean
                    if (greetBean != null && greetBean.roomId != getUserId()) {
                        sendReplyGreet(greetBean.roomId)
                    }
                }
            }
        }
    }
    private fun audioCall(targetId: Long) {
        // If the own id or flag is not positive, the profile is fetched and a failure stops with a
        // toast. Non audio anchors then need a free voice call or gold at least the fee: 0 free
        // calls, 50 gold and fee 100 end in fakeAudio; without call settings, gold of 0 or less
        // does too. Otherwise makeCall with 2 runs; failure shows its error, success opens
        // AudioCallActivity with type 0 and the call result's channel, ids, appId and token.
        lifecycleScope.launch {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            val masterId = userSession?.masterProfile?.id ?: 0L
            val masterFlag = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.flag ?: 0L
            if (masterId <= 0 || masterFlag <= 0) {
                val data = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfileKT(8, masterId)?.getOrNull()
                if (data == null) {
                    Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                    return@launch
                }
            }

            if (!BizHelper.isAudioAnchor()) {
                val ret2 = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(0)?.getOrNull()
                val gold = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.gold
                if (ret2 != null) {
                    if (ret2.myVoiceFreeCount <= 0 && (gold ?: 0L) < ret2.voiceCallFee) {
                        fakeAudio()
                        return@launch
                    }
                } else if ((gold ?: 0L) <= 0) {
                    fakeAudio()
                    return@launch
                }
            }

            // 2 = audio call
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.makeCall(targetId, 2)
            if (ret?.getOrNull() == null) {
                this@launch.toast((ret as Ret.Failure<*>).getErrorMessage())
            } else {
                val data = ret?.getOrNull() ?: return@launch
                val bean = mFriendBean ?: return@launch
                val vcEventPushData = JMEventProfile.VCEventPushData()
                vcEventPushData.channel = data.channel
                vcEventPushData.setCallerHeader(bean.iconPath)
                vcEventPushData.setCallerName(bean.name)
                vcEventPushData.setReceiverId(bean.id)
                vcEventPushData.from = data.cFrom
                vcEventPushData.payId = data.payId
                vcEventPushData.incomeId = data.incomeId
                val viewCallEvent = JMEventProfile.ViewCallEvent(vcEventPushData)
                viewCallEvent.appId = data.appId
                viewCallEvent.token = data.token
                val intArrayList = arrayListOf<Int>()
                val source = bean.usersPrivilegeIds
                if (source != null) {
                    source.forEach {
                        intArrayList.add(it.toInt())
                    }
                }
                Router.getInstance().build("/home/whale/main/module/home/AudioCallActivity").withInt("type", 0)
                        .withSerializable("data", viewCallEvent)
                        .withIntegerArrayList("USER_PRIVILEGES", intArrayList)
                        .navigation(this@ChatFragment.activity)
                AnalyticsHelper.trackSendAudioCall(data.channel, bean.id)
            }

        }
    }
    private fun dismissFreeCallTipsPopup() {
        mFreeTipsPopupWindow?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followRsp(res: ImPayloads.VisibleTextTimeRecord) {
        // isVisible in the event means followed.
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
     * True when detached or when the activity is finishing; SendImgCallBack checks it before
     * showing a dialog.
     */
    val isFinishing: Boolean
        get() = activity == null || requireActivity().isFinishing

    private fun initBg() {
        mImChatTopBg?.post {
        }
    }

    private fun listViewScrollToTop() {}

    private fun saveCahce(key: String, value: String) {
        // Copies the file at key to the path in value on the shared executor.
        ExecutorCenter.getInstance().execute(SaveCacheTask(key, value))
    }

    private fun trackSendIM(message: String) {
        // The friend id is sent as 0 when no friend is set.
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

    override fun cancelRecordVoice() {
        // Resumes room media paused for recording.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
    }

    override fun isInRoomDialog(): Boolean {
        return isShowInRoomDialog
    }

    override fun hintUserFollowNotInRoom(userId: Long) {}
    override fun onEmojiShowing(show: Boolean) {
        // Scrolls to the newest message when the emoji panel opens.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRecordImVoiceEvent(event: ImPayloads.EmptyPayloadD) {
        // Another voice recording starting pauses any playing voice message.
        pauseVoice()
    }

    override fun interruptVoiceRecord() {
        mTextInput?.clearInputStatus()
    }


    private fun videoCall(targetId: Long) {
        // Same checks as audioCall with the video fields myFreeCount and callFee; makeCall uses
        // its default call type. The call screen opens only with a friend set, but the analytics
        // event is sent for any successful call.
        lifecycleScope.launch {
            val session = ServiceLocator.getService(IJMUserService::class.java).userSession
            val myId = session?.masterProfile?.id ?: 0
            val flag = session?.masterProfile?.flag ?: 0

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
                val gold = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.gold ?: 0
                if (setting != null) {
                    if (setting.myFreeCount <= 0 && gold < setting.callFee) {
                        fakeVideoCall()
                        return@launch
                    }
                } else {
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
            if (mFriendBean != null) {
                val data = JMEventProfile.VCEventPushData()
                data.channel = res.channel
                data.callerHeader = mFriendBean?.iconPath
                data.callerName = mFriendBean?.name
                data.receiverId = mFriendBean?.id!!
                data.from = res.cFrom
                data.payId = res.payId
                data.incomeId = res.incomeId
                val e = JMEventProfile.ViewCallEvent(data)
                e.appId = res.appId
                e.token = res.token
                val userPrivileges = ArrayList<Int>()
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
        // Runs realVideoChat in the fragment's lifecycle scope.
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
        // A denial shows a one-button dialog whose button opens the permission dialog, unless the
        // fragment is finishing.
        if (hasPermission) {
        } else {
            if (!isFinishing) {
                OneButtonDialog(activity)
                    .setMessage(getString(R.string.prompt_chat_permission))
                    .setOnRightButtonClickListener {
                        showNotEnoughPermissionDialog()
                    }.show()
            }
        }
    }


    override fun showQuickReplyBox() {
        fast_reply_tag_list?.visable()
    }

    /**
     * 显示历史消息
     *
     * @param tMessageList   历史消息
     * @param isLoadMore     是否为加载更多
     */
    override fun showHistoryMessage(
        tMessageList: List<JMTMessage>,
        size: Int,
        isLoadMore: Boolean
    ) {
        // Older messages go to the end of the list, which draws at the top. The first page scrolls
        // to the newest message. Paging stops when the list is null or the view model holds fewer
        // than 20 messages, for example 15 after the first load.
        runOnUi {
            adapter.appendListLast(tMessageList)
            if (!isLoadMore) {
                listViewScrollToBottom()
            }
            mRefreshLayout?.finishRefresh()

            /**
             * 取消下拉刷新的判断：
             * 消息为空，或当前消息条数不足20条时，表示没有更多历史消息。
             */
            if (tMessageList == null || mViewModel!!.getCurrentMessageCount() < 20) {
                mRefreshLayout?.setEnableRefresh(false)
            }
        }
    }

    override fun sendText() {
        lifecycleScope.launch { realSendText() }
    }

    fun sendPhoto() {
        lifecycleScope.launch {
            // Only relation 2 opens the camera; other values show the blocked or friends-only
            // toast.
            val relation = getFriendRelation()
            // 好友关系为2时才发送图片，否则提示被对方拉黑等状态
            if (relation == 2) {
                realSendPhoto()
            } else {
                showBlockedByPlayerMessage(relation)
            }
        }
    }

    override fun showGift() {
        // A cached profile preselects the friend in the gift panel; a cache miss opens it with
        // nobody selected.
        lifecycleScope.launch { showGiftView(queryPlayerInfo()) }
    }

    fun updateView(firendBean: JMFriendBean) {
        // Replaces the friend bean; setTitleName calls it with the cached bean.
        mFriendBean = firendBean
    }

    /**
     * 开始语音输入
     */
    fun startRecordVoice() {
        //如果房间媒体正在播放，则先暂停
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.pauseRoomMediaIfNeed();
    }

    /**
     * 结束语音输入
     */
    fun stopRecordVoice() {
        // Resumes room media paused by startRecordVoice.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed();
    }

    fun updateChangeName() {
        // Rebuilds the title from the friend cache after a name or alias change.
        setTitleName()
    }

}
