package com.tellalor.sing.app.im.ui.chat.fragment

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
import android.widget.TextView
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
import service.ServiceLocator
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
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.tellalor.sing.widget.ImVoiceRecordView
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.zhihu.matisse.MimeType
import pb.nano.JmFriendExt
import java.util.EnumSet

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
    private var mTopPanel: FrameLayout? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    private var recyclerView: RecyclerView? = null
    private var mAvatarIV: ImageView? = null
    private var titleTx: TextView? = null
    private var mTextInput: ChatInputLayout? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    var mViewModel: ChatFragmentViewModel? = null
    private var mPaused: Boolean = false
    private var mContext: Context? = null

    private var tabLayout: ConstraintLayout? = null
    private var callType: Int = 0
    private var emojiWidget: JMEmojiWidget? = null
    private var imgBlackBtn: ImageView? = null
    private var imgMoreBtn: ImageView? = null
    private var followIv: ImageView? = null
    private var mVoiceRecordView: ImVoiceRecordView? = null
    private var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout? = null
    private var mConversationType: Int? = null
    /**
     * Exposed as a plain field so Java callers can read and write it directly.
     */
    @JvmField
    var mFriendBean: JMFriendBean? = null
    private var mGiftView: View? = null
    var mOpenType: Int = 0

    private var voiceFilePath: String? = null
    private var voiceDuration: Long = 0L
    private var mPopupWindow: PopupWindow? = null
    private var mPendingShowPaymentLimitDialog: Boolean = false

    private var isShowInRoomDialog: Boolean = false
    private var canChooseGif: Boolean = false
    private var mChatActivitiesIconListView: ChatActivitiesIconListView? = null
    private var mFriendType: Int = 0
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
     * Dereferences titleTx and mFriendBean with !!, so it must only run once both are set.
     */
    private val resetTitle = Runnable {
        titleTx!!.text = mFriendBean!!.name
    }
    private var mSendVoiceTipsContainer: FrameLayout? = null


    private var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Clearing the reference after dismiss makes a repeated run do nothing.
     */
    private var mHideFreeCallTipTask = Runnable {
        if (mPopupWindow != null) {
            mPopupWindow!!.dismiss()
            mPopupWindow = null
        }
    }

    companion object {
        const val TAG = "ChatFragment"

        val V2TIM_C2C = 1
        val V2TIM_GROUP = 2
        const val MAX_SELECT_COUNT = 1
        private const val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100
        private const val REQUEST_CODE_VIDEO_IMAGE = 200
        private const val REQUEST_CODE_VIDEO = 300
        private const val IMAGE_PREVIEW = 400
        private const val DELTA_Y = 8
        @JvmStatic
        fun newInstance(bean: JMFriendBean?, type: Int?, openType: Int, showInRoomDialog: Boolean): ChatFragment {
            val args = Bundle()
            args.putInt("mType", type ?: V2TIM_C2C)
            args.putSerializable("FriendBean", bean)
            args.putBoolean("isShowInRoomDialog", showInRoomDialog)
            val fragment = ChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var fileUri: Uri? = null
    private var mChatPersonalCardView: JMChatPersonalCardView? = null

    private var mFreeTipsPopupWindow: FreeCallTipsPopupWindow? = null

    /**
     * A null bean is ignored; a null or empty list is treated as the end of history, otherwise the
     * page is shown with its selection and load-more flag.
     */
    private var mLoadHistoryMessagesObserver =
        object : Observer<LoadHistoryMessagesBean> {
            override fun onChanged(loadHistoryMessagesBean: LoadHistoryMessagesBean?) {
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

    private var mShowNewMessageObserver = object : Observer<IMMessage> {
        override fun onChanged(imMessage: IMMessage?) {
            Logger.debug(TAG, "mShowNewMessageObserver---onChanged()--->showMessage()")
            showMessage(imMessage)
        }
    }
    private var mUpdateMessageObserver = object : Observer<IMMessage> {
        override fun onChanged(imMessage: IMMessage) {
            updateMessage(imMessage)
        }
    }

    private var mSendMessageFailedObserver =
        object : Observer<SendMessageFailedBean> {
            // A null failure bean is ignored; otherwise its code, description and message are
            // forwarded.
            override fun onChanged(sendMessageFailedBean: SendMessageFailedBean?) {
                sendMessageFailedBean?.let {
                    onSendMessageFail(
                        it.code,
                        it.desc,
                        it.message
                    )
                }
            }
        }

    private var mChatPmsObserver =
        object : Observer<JmFriendExt.QueryPrivateSettingRes> {
            // A null settings response is ignored.
            override fun onChanged(res: JmFriendExt.QueryPrivateSettingRes?) {
                res?.let {
                    onGetChatPmsSud(it)
                }
            }
        }

    /**
     * Opposite-user info is handled before the view is refreshed from the same bean; a null bean
     * is ignored.
     */
    private var mUserInfoObserver = object : Observer<JMUserBean> {
        override fun onChanged(userBean: JMUserBean?) {
            userBean?.let {
                onGetOppositeInfoSuccess(it)
                updateUserInfoView(it)
            }
        }
    }

    private val mHideSendVoiceTipsTask = Runnable {
        // Does nothing if the tips container was never set.
        if (mSendVoiceTipsContainer != null) {
                mSendVoiceTipsContainer!!.visibility = View.GONE
            }
    }

    // Blocks the user, or unblocks them and refreshes their info if already blocked
    private fun blackOrUn(userId: Long) {
        Logger.info("WOOHOO_IM", "blackOrUn :$userId")
        // Blocked users get state 4 and the others state 3.
        if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().isBlocked(userId)) {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().updateBlackState(userId, 4)
            // The user list is refreshed after the state change, with the id passed as a string as
            // refreshUsers expects.
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.refreshUsers(listOf(userId.toString()))
        } else {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendManager().updateBlackState(userId, 3)
        }
    }

    private fun gotoUserHomePage() {
        val friendBean = mFriendBean
        // Ids of 0 or below do not navigate; the profile opens with room id and room type 0.
        if (friendBean != null && friendBean.id > 0) {
            Router.instance().path("/user/zone/MyUserinfoActivity")
                .withLong("playerid", friendBean.id)
                .withLong("room_id", 0)
                .withInt("room_type", 0)
                .navigate(this.requireActivity())
        }
    }
    /**
     * Only fragments that are both added and visible are returned; null entries are skipped.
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
        // Nothing is shown without a friend; type 2 is passed for video and 1 for photos.
        if (mFriendBean != null) SendPayImageVideoDialog.newInstance(
            path,
            2
        ).show(childFragmentManager, "SendPayImageVideoDialog")
    }

    private fun doSendPhotoNeedPay(path: String?) {
        if (mFriendBean != null) SendPayImageVideoDialog.newInstance(
            path,
            1
        ).show(childFragmentManager, "SendPayImageVideoDialog")
    }

    private fun fakeAudio() {
        val friendBean = mFriendBean ?: return
        val room = VCEventPushData()
        room.callerHeader = friendBean.iconPath
        room.callerName = friendBean.name
        room.receiverId = friendBean.id
        val viewCallEvent = ViewCallEvent(room)
        // Privilege ids are narrowed with toInt() for the Integer list extra; a null list yields
        // an empty one.
        val tagss = ArrayList<Int>()
        friendBean.usersPrivilegeIds?.let { usersPrivilegeIds ->
            for (tag in usersPrivilegeIds) {
                tagss.add(tag.toInt())
            }
        }
        // The call screen is started for result with request code 500, the same code the video
        // route uses.
        Router.instance().path("/home/whale/main/module/home/AudioCallActivity").withInt("type", 3)
            .withObject("data", viewCallEvent).withIntegerArrayList("USER_PRIVILEGES", tagss)
            .navigateForResult(activity, 500)
    }

    private fun goAudioCall() {
        if (mFriendBean == null) {
            return
        }
        audioCall(mFriendBean!!.id)
    }

    private fun fakeVideoCall() {
        // Same event as fakeAudio, routed to the video call screen instead.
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
        Router.instance().path("/home/whale/main/module/home/VideoCallActivity").withInt("type", 3)
            .withObject("data", viewCallEvent).withIntegerArrayList("USER_PRIVILEGES", tagss)
            .navigateForResult(activity, 500)
    }

    /**
     * Returns the last cached mFriendType when there is no friend, no master profile, or the
     * request fails; the cache is updated only on a successful result.
     */
    suspend fun getFriendRelation(): Int {
        val friendBean = mFriendBean ?: return mFriendType
        val masterProfile = mViewModel?.mIMasterProfile ?: return mFriendType

        mViewModel!!.getFriendRelation(
            friendBean.id,
            masterProfile.id
        ).getOrNull()?.let { res ->
            mFriendType = res.friendType
        }

        return mFriendType
    }

    /**
     * Uses id2 when it is positive, otherwise falls back to id; returns 0 when there is no session
     * or profile.
     */
    private fun getUserId(): Long {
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

    private fun getChooseTypeOfVideoAndImage(): MutableSet<MimeType> {
        // Image and video types together, for pickers that accept both.
        return EnumSet.of(
            MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF, MimeType.MPEG,
            MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM,
            MimeType.TS, MimeType.AVI
        )
    }

    private fun getChooseImageType(): Set<MimeType> {
        // MimeType.ofImage() is the library's full image set, which includes GIF; without
        // canChooseGif only four static formats are offered.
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
            // Height is 28% of the measured width, so 1000px wide gives 280px; before the first
            // measure pass the width is 0 and so is the height, so this must run after layout.
            layoutParams.height = (it.measuredWidth * 0.28f).toInt()
            it.layoutParams = layoutParams
        }
        mImChatListBg?.let {
            val layoutParams = it.layoutParams
            // The list background uses 64% of its width, so 1000px wide gives 640px.
            layoutParams.height = (it.measuredWidth * 0.64f).toInt()
            it.layoutParams = layoutParams
        }
    }

    /**
     * Three codes map to localized strings; any other code falls back to the message passed in.
     */
    private fun getErrorMsg(i: Int, msg: String): String {
        return when (i) {
            120001 -> AppEnv.getString(R.string.IM_BlockPrompt_Other)
            120008 -> AppEnv.getString(R.string.NotUnlocked_WithOtherChat)
            120009 -> AppEnv.getString(R.string.GoldBalanceNotEnough)
            else -> msg
        }
    }

}
