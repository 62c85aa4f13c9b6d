package com.tellalor.sing.app.im.ui.chat.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.image.JXImagePreviewActivity
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.app.room.activitys.chatactivity.ChatActivitiesIconListView
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.expression.JMEmojiWidget
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.tellalor.sing.widget.ImVoiceRecordView
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R

import event.Subscribe

import app.account.IUserProfile

import app.init.AppEnv

import app.display2.DensityUtil

import friend.FriendEvents

import app.log.Logger

import toast.ToastUtil

import app.room.RoomNavigator

import service.ServiceLocator

import cynodex.UserOperDialog

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.ThreadMode

import org.json.JSONException

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {

    private var isShowInRoomDialog = false
    private var callType = 0

    private fun showNotEnoughPermissionDialog() {
        // Errors while building the dialog, such as requireActivity() on a detached fragment, are
        // only logged.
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

    private var mAvatarIV: ImageView? = null
    private var tabLayout: ConstraintLayout? = null
    private var mImChatTopBg: ImageView? = null
    private var mImChatListBg: ImageView? = null
    private var titleTx: TextView? = null
    private var onlineTx: TextView? = null
    private var sexIv: ImageView? = null
    private var onlineIv: ImageView? = null
    private var onlineStatusContainer: LinearLayout? = null
    private var roomStatusContainer: LinearLayout? = null
    private var roomStatusSVGA: CHSVGAImageView? = null
    private var popupAnchor: View? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mContext: Context? = null

    private var mTopPanel: FrameLayout? = null
    private var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout? = null

    @JvmField
    var mFriendBean: JMFriendBean? = null

    private var mChatPersonalCardView: JMChatPersonalCardView? = null

    private var recyclerView: RecyclerView? = null
    private var mTextInput: ChatInputLayout? = null
    private var mChatActivitiesIconListView: ChatActivitiesIconListView? = null
    private var mPopupWindow: PopupWindow? = null
    private var imgBlackBtn: ImageView? = null
    private var imgMoreBtn: ImageView? = null
    private var followIv: ImageView? = null
    private var emojiWidget: JMEmojiWidget? = null

    private var mVoiceRecordView: ImVoiceRecordView? = null
    private var mSendVoiceTipsContainer: FrameLayout? = null

    private var fast_reply_tag_list: JMFlowLayout? = null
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

        // An empty listener makes the input panel clickable, so taps on it do not fall through to
        // views underneath.
        mTextInput?.setOnClickListener { }
        mKeyBoardDispatchLayout?.run {
            mTextInput?.let { setFocusedView(it.editText) }
            setDLTouchEventListener(object : CHKeyBoardDispatchLayout.OnDownTouchListener {
                // Any touch-down closes the emoji widget. The quick reply block is shown only when
                // roomQuickMsg has entries, and left alone when there is no data. The fast reply
                // tag list is hidden every time.
                override fun onDownTouchEvent() {
                    mTextInput?.hideEmojiWidget()
                    if (ServiceLocator.getService(IJMUserService::class.java).canShowIMQuickReplyTool()) {
                        ServiceLocator.getService(IJMUserService::class.java).quickReplyMsgListData?.let {
                            if (it.roomQuickMsg.any()) {
                                mTextInput?.let {
                                    it.quick_reply_block?.let { visable(it) }
                                }
                            } else {
                                mTextInput?.let {
                                    it.quick_reply_block?.let { gone(it) }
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
        // This is read only here, so isShowInRoomDialog must be set before findView() for the card
        // to show correctly.
        if (!isShowInRoomDialog) {
            mChatPersonalCardView?.setVisibility(View.VISIBLE)
        } else {
            mChatPersonalCardView?.setVisibility(View.GONE)
        }
        mAvatarIV?.singleClick {
            // During a call inside the room dialog, tapping the avatar does nothing.
            if (!(isShowInRoomDialog && isInVideoAudioActivity)) {
                gotoUserHomePage()
            }
        }
    }

    private fun showImagePreview(path: String?) {
        // A null path opens nothing.
        if (path == null) {
            return
        }
        var intent = Intent(
            mContext,
            JXImagePreviewActivity::class.java
        )
        intent.putExtra("path", path)
        // The preview result comes back under request code 400.
        startActivityForResult(intent, 400)
    }

    override fun getShowInPage(): String {
        // The page tag is "Call" for the room dialog during a call, "Room" for the room dialog
        // otherwise, and "Im" for the standalone chat.
        return if (isShowInRoomDialog) {
            if (isInVideoAudioActivity) "Call" else "Room"
        } else "Im"
    }

    private fun showPopupWindows(anchor: View) {
        // The popup is built once and reused, so its listeners and size are set only on the first
        // call.
        if (mPopupWindow == null) {
            val popupView = LayoutInflater.from(context).inflate(R.layout.im_delete_dialog, null)
            // Focusable plus outside-touchable, with a background drawable set, lets a tap outside
            // close the popup and run the dismiss listener.
            mPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopupWindow?.contentView = popupView
            // A fixed 148 x 52.5 dp replaces the WRAP_CONTENT size given to the constructor.
            mPopupWindow?.width = DensityUtil.dp2px(148.00f)
            mPopupWindow?.height = DensityUtil.dp2px(52.5f)
            mPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            mPopupWindow?.isTouchable = true
            mPopupWindow?.isFocusable = true
            mPopupWindow?.isOutsideTouchable = true
            mPopupWindow?.setOnDismissListener {
                // requireActivity() throws when the fragment is detached, and the popup can be
                // dismissed after that, so the window is only touched while an activity exists.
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
        // The window is dimmed to 0.8 while the popup shows, and the dismiss listener above sets
        // it back to 1. If there is no activity, this returns before showing, so the screen is
        // never dimmed without a popup to undo it.
        if (activity == null || requireActivity().window == null) return
        val params = requireActivity().window.attributes
        params.alpha = 0.8f
        requireActivity().window.attributes = params

        // The popup opens just under the anchor, with a 7 dp gap.
        mPopupWindow?.showAsDropDown(anchor, 0, DensityUtil.dp2px(7.00f))
    }

    private fun showUserOperateDialog(playerId: Long, name: String, playerIcon: String) {
        Logger.info("WOOHOO_IM", "showUserOperateDialog playerId :$playerId, name :$name")
        val newDialog = UserOperDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
        newDialog.playerId = playerId
        newDialog.userName = name
        newDialog.setIsManagable(false)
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
        // The report is skipped when neither an attached activity nor the fallback is available.
        val reportActivity = activity ?: com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (reportActivity != null) {
            ReportUtil.reportUser(reportPlayerId, playerName, playerIcon, reportActivity)
        }
    }

    /**
     * This lets Java callers see that JSONException can be thrown.
     */
    @Throws(JSONException::class)
    override fun audioChat() {
        if (isShowInRoomDialog) {
            // The label tells analytics whether the call button was tapped from the room chat or
            // the IM chat.
            AnalyticsHelper.trackClickAudioCallBtn("房间-私聊页")
        } else {
            AnalyticsHelper.trackClickAudioCallBtn("IM-私聊页")
        }
        // This is set to 1 on both branches, even when the call is refused with a toast.
        callType = 1
        // A call is blocked only when this screen sits in the room dialog during a video or audio
        // call. The IM page always asks for permissions.
        if (!isShowInRoomDialog || !isInVideoAudioActivity) {
            requestVideoAudioPermission()
        } else {
            ToastUtil.showToast(AppEnv.getString(R.string.OnCalling))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(res: FriendEvents.IdNameInfo) {
        // Only events for the friend in this chat update the follow view. With no friend set, the
        // event is ignored.
        if (mFriendBean != null && mFriendBean!!.id == res.id) setFollowView(true)
    }

    override fun hideQuickReplyBox() {
        Logger.info("WOOHOO_IM","hideQuickReplyBox==")
        fast_reply_tag_list?.let {
            gone(it)
        }
    }

    private companion object {
        private fun onUserInfoViewClick(fragment: ChatFragment, userProfile: IUserProfile, view: View) {
            // The same in-call rule as audioChat applies: a room cannot be entered while a call is
            // running in the room dialog.
            if (fragment.isShowInRoomDialog && fragment.isInVideoAudioActivity) {
                ToastUtil.showToast(AppEnv.getString(R.string.OnCalling))
            } else {
                val manager = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
                // If the user is already in the profile's room, a prompt is shown instead of
                // entering it again.
                if (manager.roomBaseInfo.roomId == userProfile.roomId) {
                    Prompt.showDefault(fragment.getString(R.string.at_same_room))
                } else {
                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(userProfile.roomId, userProfile.id, userProfile.name)
                }
            }
        }
    }
}
