/*
 * Builds the bottom operation bar of a room screen: it binds the bar's buttons, shows unread and
 * mic-queue badges, shows a timed tip when the mic is banned, and shows a row of quick-reply chips
 * that send preset chat messages. Every lateinit view is assigned in findView, so any method that
 * touches those views needs findView to have run first. Click handlers act only while
 * roomSession.isInRoom() is true, and most of them pass the action to
 * JHRoomOperationViewPresenter; the presenter calls back through the RoomOperationView methods.
 * Whether the quick-reply block is shown is decided on enterRoomSuccess, re-checked on each
 * CloseDialogEvent while the view is attached, and the block is hidden when its expand button is
 * tapped.
 */
package com.tellalor.sing.app.room.main.operation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.fragment.ChatInputLayout
import com.tellalor.sing.app.room.api.IRoomBizProvider
import com.tellalor.sing.app.room.main.firstrecharge.JHRoomGiftIconView
import com.tellalor.sing.app.room.main.operation.rankmic.JHRankMicDialogFragment
import com.tellalor.sing.app.room.main.operation.tips.JHRoomFirstRechargeDialogFragment
import com.tellalor.sing.app.room.main.operation.tips.JHRoomFirstRechargeTipPopupWindow
import com.tellalor.sing.app.room.main.toolboxpopup.RoomToolsDialogFragment
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.CloseDialogEvent
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.Throttle
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import app.lifecycle.SupportActivityUtil
import app.router.RouterHelper
import app.service.ServiceLocator
import app.log.Logger
import app.display2.DensityUtil
import live.LiveService
import event.EventBus
import toast.ToastUtil
import popup.TextPopupWindow

import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

import pb.nano.JmUserExt

/**
 * The view implements RoomOperationView so its presenter can drive it. mPresenter comes from
 * createPresenter, and most handlers cast it to JHRoomOperationViewPresenter to reach methods
 * outside the base interface.
 */
class JHRoomOperationView : MVPBaseRelativeLayout<RoomOperationView, JHRoomOperationViewPresenter>,
    RoomOperationView {

    /**
     * Expand button for the quick-reply row: it opens the chat input in mode 2 and hides
     * quick_reply_block.
     */
    private lateinit var quick_reply_expend: ImageView
    /**
     * Container for the quick-reply row. Its visibility follows the user-service and profile
     * checks in initQuickReplay and onCloseDialog.
     */
    private lateinit var quick_reply_block: LinearLayoutCompat
    /**
     * Horizontal list of quick-reply chips, filled by initQuickReplyList.
     */
    private lateinit var quick_reply_list: RecyclerView

    /**
     * Shows the block only when five things hold: quick-reply data exists, the user service allows
     * the room tool, the master profile is present, both voiceGuildId and one2OneGuildId are 0,
     * and roomQuickMsg is non-empty. Every other branch hides it. For example, voiceGuildId 0 with
     * one2OneGuildId 5 takes the else branch, and the block goes.
     */
    private fun initQuickReplay() {
        var quickReplyVoices =
            ServiceLocator.getService(IJMUserService::class.java).quickReplyMsgListData
        var userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val masterProfile = userSession?.masterProfile
        if (quickReplyVoices != null) {
            if (ServiceLocator.getService(IJMUserService::class.java).canShowRoomQuickReplyTool()) {
                if (masterProfile != null && masterProfile.voiceGuildId == 0 && masterProfile.one2OneGuildId == 0) {
                    if (quickReplyVoices != null && quickReplyVoices.roomQuickMsg != null && quickReplyVoices.roomQuickMsg.isNotEmpty()) {
                        quick_reply_block.visable()
                    } else {
                        quick_reply_block.gone()
                    }
                    // The adapter is rebuilt each time the guild check passes, even right after
                    // the block was hidden for an empty list. toList copies the entries, so the
                    // chips keep the content they had at this call.
                    initQuickReplyList(quickReplyVoices!!.roomQuickMsg.toList())
                } else {
                    quick_reply_block.gone()
                }
            } else {
                quick_reply_block.gone()
            }
        } else {
            quick_reply_block.gone()
        }
    }

    /**
     * Each call replaces both the layout manager and the adapter. The anonymous adapter captures
     * the list, and its item count and bindings read only that list.
     */
    private fun initQuickReplyList(list: List<JmUserExt.UserQuickMsg>) {
        quick_reply_list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        quick_reply_list.adapter =
            object : RecyclerView.Adapter<ChatInputLayout.QuickReplyHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): ChatInputLayout.QuickReplyHolder {
                    // Inflating with the parent and false gives the item the parent's layout
                    // params without attaching it, which RecyclerView requires.
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.fast_reply_tag_item, parent, false)
                    view.setBackgroundResource(R.drawable.fast_room_reply_tag_item_bg)
                    // The white text color is applied only when the item's root is a TextView. The
                    // holder's textView is what onBindViewHolder fills.
                    if (view is TextView) {
                        view.setTextColor(resources.getColor(R.color.white))
                    }
                    return ChatInputLayout.QuickReplyHolder(view)
                }

                override fun getItemCount(): Int {
                    return list.size
                }

                override fun onBindViewHolder(
                    holder: ChatInputLayout.QuickReplyHolder,
                    position: Int
                ) {
                    // The chip shows the entry's content. The click handler reads the entry at
                    // this bound position, so a tap sends that entry's content and id.
                    holder.textView.text = list.get(position).content
                    holder.textView.setOnClickListener {
                        // coldTimer lives in the companion, so all instances of this view share
                        // one throttle. While it reports isThrottled, a tap shows a toast instead
                        // of sending.
                        if (!coldTimer.isThrottled) {
                            // The profile is read at tap time, not at bind time, so the sender
                            // fields reflect the current session.
                            var userSession =
                                ServiceLocator.getService(IJMUserService::class.java).userSession
                            val masterProfile = userSession?.masterProfile

                            // The message uses the local uid, with type 0 on both the payload and
                            // the envelope. A null profile gives a null name and icon and 0 for
                            // createAt, wealthLevel and the flag fields.
                            var bean = JMTalkMessage(BizHelper.getMyUid())
                            var data = JMTalkBean()
                            data.setType(0)
                            data.setName(masterProfile?.name)
                            data.setCreateAt(masterProfile?.createAt ?: 0)
                            data.setWealthLevel(masterProfile?.wealthLevel ?: 0)
                            data.setFreeFlag(0)

                            // The flag test reads the profile's flags, the same values assigned to
                            // bean further down.
                            data.setFirstCharge(
                                ServiceLocator.getService(IJMUserService::class.java).userSession!!.flags.hasBit(
                                    masterProfile?.flag ?: 0L,
                                    32L
                                )
                            )
                            bean.data = data
                            bean.icon = masterProfile?.icon
                            bean.setFlags(masterProfile?.flag ?: 0L)
                            bean.flags2 = masterProfile?.flag2 ?: 0L
                            bean.type = 0
                            bean.content = list.get(position).content
                            // quickReplyId carries the tapped preset's id next to its text, so the
                            // message is tied to that entry.
                            bean.quickReplyId = list.get(position).id

                            // The finished message goes to the room's talk controller. No local
                            // echo is added here.
                            ServiceLocator.getService(RoomComponentProvider::class.java)
                                .roomBasicMgr
                                .talkCtrl
                                .sendMessage(bean)
                        } else {
                            ToastUtil.show(R.string.OperatingTooFrequently)
                        }
                    }
                }

            }

    }

    /**
     * Each constructor forces the context with !!, so a null context throws before the superclass
     * constructor runs.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, i: Int) : super(context!!, attrs, i)

    private lateinit var btnMicManage: ImageButton
    private lateinit var tvRoomMessageCount: TextView
    private lateinit var btnOnMicTip: ImageButton
    private lateinit var imvPlayType: SVGAImageView
    private lateinit var btnOpenMic: ImageButton
    private lateinit var btnRankMic: ImageButton
    private lateinit var btnRanOwnerShow: TextView
    private lateinit var btnBroadcast: ImageButton
    private lateinit var btnRoomMore: ImageButton
    private lateinit var btnVoiceSilence: ImageButton
    private lateinit var btnRoomMoreRedDot: GradientButton
    private lateinit var btnRoomMsgChat: ImageButton
    private lateinit var ivRoomEmoji: ImageView
    private lateinit var flRoomOperationArea: LinearLayout
    private lateinit var flOpenMicArea: FrameLayout
    private lateinit var roomGiftIconView: JHRoomGiftIconView
    private lateinit var micQueueSizeTV: TextView
    private lateinit var micManageBtnContainer: FrameLayout
    private lateinit var llChat: TextView

    /**
     * Layout inflated for this bar. Every id looked up in findView must exist in it.
     */
    override fun getContentViewId(): Int {
        return R.layout.room_view_bottom_icons
    }

    /**
     * Assigns every lateinit view. Reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun findView() {

        quick_reply_expend = findViewById(R.id.quick_reply_expend)
        quick_reply_block = findViewById(R.id.quick_reply_block)
        quick_reply_list = findViewById(R.id.quick_reply_list)

        flRoomOperationArea = findViewById(R.id.flRoomOperationArea)
        btnRoomMoreRedDot = findViewById(R.id.btnRoomMoreRedDot)
        flOpenMicArea = findViewById(R.id.flOpenMicArea)
        roomGiftIconView = findViewById(R.id.roomGiftIconView)
        btnOnMicTip = findViewById(R.id.btnOnMicTip)
        btnOpenMic = findViewById(R.id.btnOpenMic)
        btnRankMic = findViewById(R.id.btnRankMic)
        btnRanOwnerShow = findViewById(R.id.btnRanOwnerShow)
        btnBroadcast = findViewById(R.id.btnBroadcast)
        btnRoomMore = findViewById(R.id.btnRoomMore)
        btnRoomMsgChat = findViewById(R.id.btnRoomMsgChat)
        llChat = findViewById(R.id.llChat)
        ivRoomEmoji = findViewById(R.id.ivRoomEmoji)
        btnMicManage = findViewById(R.id.btnMicManage)
        imvPlayType = findViewById(R.id.imvPlayType)
        btnVoiceSilence = findViewById(R.id.btnVoiceSilence)
        tvRoomMessageCount = findViewById(R.id.tvRoomMessageCount)
        micManageBtnContainer = findViewById(R.id.micManageBtnContainer)
        micQueueSizeTV = findViewById(R.id.micQueueSizeTV)
    }

    override fun setView() {
        // Opens the room chat input with ROOM_CHAT_INPUT_MODE 2 (the emoji button uses 1) and then
        // hides the block. onCloseDialog can show it again.
        quick_reply_expend.setOnClickListener {
            var act = activity
            val bundle = Bundle()
            bundle.putInt("ROOM_CHAT_INPUT_MODE", 2)
            RouterManager.roomChatInputDialog(act, bundle)

            quick_reply_block.gone()
        }
    }

    override fun onAttachedToWindow() {
        // Registering on attach and unregistering on detach means onCloseDialog receives events
        // only while the view is in a window.
        EventBus.register(this)
        super.onAttachedToWindow()
    }

    /**
     * Runs on the main thread. It repeats the tool and guild checks of initQuickReplay, but only
     * toggles visibility. When the data is null or a check fails, it leaves the current visibility
     * as it is and does not rebuild the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onCloseDialog(event: CloseDialogEvent){
        var userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        val masterProfile = userSession?.masterProfile
        if (ServiceLocator.getService(IJMUserService::class.java).canShowRoomQuickReplyTool()) {
            if (masterProfile != null && masterProfile.voiceGuildId == 0 && masterProfile.one2OneGuildId == 0) {

                var quickReplyVoices =
                    ServiceLocator.getService(IJMUserService::class.java).quickReplyMsgListData
                if (quickReplyVoices != null) {
                    if (quickReplyVoices != null && quickReplyVoices.roomQuickMsg != null && quickReplyVoices.roomQuickMsg.isNotEmpty()) {
                        quick_reply_block.visable()
                    } else {
                        quick_reply_block.gone()
                    }
                }
            }
        }
    }
    /**
     * Tears down transient UI. It removes any pending dismiss runnable so it cannot fire after
     * teardown, dismisses the popups, and nulls each reference so the next use creates a fresh
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeCallbacks(banMicTipsRunnable)
        mRoomTipPopupWindow?.dismiss()
        mRoomTipPopupWindow = null

        // The rank fragment's onDestroyView is called directly, and the reference is dropped.
        // showRankDialog will create a new one.
        mRankMicDialogFragment?.onDestroyView()
        mRankMicDialogFragment = null

        mTodayFirstRechargeTipPopupWindow?.dismiss()
        mTodayFirstRechargeTipPopupWindow = null

        // The first-recharge dialog is dismissed only if it is visible, allowing state loss so
        // teardown after onSaveInstanceState does not throw. The reference is cleared either way.
        if (mRoomFirstRechargeDialog?.isSupportVisible == true) {
            mRoomFirstRechargeDialog?.dismissAllowingStateLoss()
        }
        mRoomFirstRechargeDialog = null
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }


    /**
     * Each handler first checks roomSession.isInRoom(), so taps made outside a room do nothing.
     * Most buttons use the singleClick extension, and btnMicManage passes it 1500.
     */
    override fun setListener() {

        roomGiftIconView.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                mPresenter?.UIRoomGiftClickAction()
            }
        }
        // The up-mic action is followed by saveLoadRoomClick, the same call showRankDialog makes
        // first.
        btnOnMicTip.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                (mPresenter as JHRoomOperationViewPresenter).uiUpMicClickAction()
                (mPresenter as JHRoomOperationViewPresenter).saveLoadRoomClick()
            }
        }
        btnOpenMic.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                (mPresenter as JHRoomOperationViewPresenter).UIMikeIconClickAction()
            }
        }
        btnRankMic.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                showRankDialog(activity)
            }
        }
        btnRanOwnerShow.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                showRankDialog(activity)
            }
        }
        btnBroadcast.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                (mPresenter as JHRoomOperationViewPresenter).UIBroadcastFriendClickAction()
            }
        }
        // A new RoomToolsDialogFragment is added on every tap, using commitAllowingStateLoss so a
        // tap after state save does not throw.
        btnRoomMore.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                activity.supportFragmentManager.beginTransaction()
                    .add(RoomToolsDialogFragment(), "roomToolsDialogFragment")
                    .commitAllowingStateLoss()
            }
        }
        btnRoomMsgChat.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                (mPresenter as JHRoomOperationViewPresenter).UIRoomChatClickAction()
            }
        }
        llChat.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                (mPresenter as JHRoomOperationViewPresenter).UIRoomTalkClickAction()
            }
        }
        ivRoomEmoji.singleClick {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                showEmojiDialog()
            }
        }
// Room Manager Center
        val presenter = mPresenter
        // Initial mic-manage visibility: the button shows for the room owner or a room admin. If
        // mPresenter is null, run is skipped and the button stays as the layout defines it.
        presenter?.run {
            setMicManageBtnVisibility(isMeRoomOwner || isRoomAdmin)
        }
        btnMicManage.singleClick(1500) {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                showMicManageDialog()
            }
        }

        //pk
        imvPlayType.setOnClickListener {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                val roomPKBiz = GlobalContext.get()
                    .get<IRoomPKBizProvider>(IRoomPKBizProvider::class, null, null)
                if (roomPKBiz.isMatchingOrisInviting) {
                    roomPKBiz.showMatchDialog(context)
                } else if (roomPKBiz.isPKing(context)) {
                    roomPKBiz.showPKDialog(context)
                } else {
                    val roomBiz = GlobalContext.get()
                        .get<IRoomBizProvider>(IRoomBizProvider::class, null, null)
                    roomBiz.showNewRoomPlayDialog(context)
                }
            }
        }


// all voice room
        btnVoiceSilence.setOnClickListener {
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
                AnalyticsHelper.trackClickSoundButton()
                // Toggles based on the live session's all-remote-muted flag. Remote audio is muted
                // first, then the flag is stored, then the icon is swapped.
                var isOpen =
                    ServiceLocator.getService(LiveService::class.java).liveSession.isAllRemoteMuted
                if (!isOpen) {
                    ServiceLocator.getService(LiveService::class.java).muteAllRemoteAudioStreams(true)
                    ServiceLocator.getService(LiveService::class.java).liveSession.setAllRemoteMuted(true)
                    btnVoiceSilence.setBackgroundResource(R.mipmap.ic_room_voice_close)
                } else {
                    ServiceLocator.getService(LiveService::class.java).muteAllRemoteAudioStreams(false)
                    ServiceLocator.getService(LiveService::class.java).liveSession.setAllRemoteMuted(false)
                    btnVoiceSilence.setBackgroundResource(R.mipmap.ic_room_voice_open)
                }
            }
        }


        // This check reads isMeRoomOwner and isMeAdmin, while the mic-manage check above reads
        // isMeRoomOwner and isRoomAdmin.
        val isMeRoomOwner =
            (mPresenter as JHRoomOperationViewPresenter).isMeRoomOwner
        val isMeAdmin =
            (mPresenter as JHRoomOperationViewPresenter).isMeAdmin
        Logger.debugMessage("isMeRoomOwner:" + isMeRoomOwner + "  isMeAdmin:" + isMeAdmin)
        // The global silence button is shown only to users who are neither owner nor admin.
        if (!isMeRoomOwner && !isMeAdmin) {
            btnVoiceSilence.visibility = View.VISIBLE
        } else {
            btnVoiceSilence.visibility = View.GONE
        }
    }

    /**
     * Resolves the hosting SupportActivity from this view and asks the router to show the
     * mic-manage dialog there.
     */
    private fun showMicManageDialog() {
        val supportActivity = SupportActivityUtil.getSupportActivity(this)
        RouterManager.showRoomMicManageDialog(supportActivity)
    }

    /**
     * Records the click through the presenter and then reuses one rank fragment across taps. The
     * fragment is created lazily and cleared in onDestroyView.
     */
    private fun showRankDialog(activity: SupportActivity) {
        (mPresenter as JHRoomOperationViewPresenter).saveLoadRoomClick()
        if (mRankMicDialogFragment == null) {
            mRankMicDialogFragment = JHRankMicDialogFragment()
        }
        mRankMicDialogFragment!!.showRankDialog(activity)
    }

    /**
     * The whole container is toggled, so the button and any decoration inside it hide together.
     */
    override fun setMicManageBtnVisibility(isVisible: Boolean) {
        micManageBtnContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private val EMOJI_DIALOG = "emojDialog"
    /**
     * Opens the same chat input dialog as the quick-reply expand button, but in mode 1.
     */
    fun showEmojiDialog() {
        val act = SupportActivityUtil.getSupportActivity(this)
        val bundle = Bundle()
        bundle.putInt("ROOM_CHAT_INPUT_MODE", 1)
        RouterManager.roomChatInputDialog(act, bundle)
    }

    /**
     * A count of 0 or less hides the badge. From 1 to 99 the number is shown, and 100 or more
     * shows "99+". For example, 99 gives "99" and 100 gives "99+".
     */
    fun showMsgCount(msgCount: Int) {
        if (msgCount > 0) {
            tvRoomMessageCount.visibility = View.VISIBLE

            if (msgCount >= 100) {
                tvRoomMessageCount.text = "99+"
            } else {
                tvRoomMessageCount.text = msgCount.toString()
            }
        } else {
            tvRoomMessageCount.visibility = View.GONE
        }
    }

    /**
     * Hides or shows the whole operation area. enterRoomSuccess also forces it visible.
     */
    override fun setBottomIconsVisibility(isVisible: Boolean) {
        flRoomOperationArea.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setRankIconVisibility(visibility: Int) {
    }

    override fun setOwnerRankVisibility(visibility: Int) {
    }


    /**
     * Shared by showRankDialog, clearRankInfo and onDestroyView. It is null until the first rank
     * tap.
     */
    private var mRankMicDialogFragment: JHRankMicDialogFragment? = null
    /**
     * While rank mic is forbidden, non-empty text is ignored, but empty text is always applied so
     * the label can be cleared. Text containing "/" must have an Int before the first "/", or
     * toInt throws NumberFormatException. The first s characters are colored: a rank of 9 or less
     * colors one character and anything above colors two. So "7/20" colors "7" and "15/20" colors
     * "15".
     */
    override fun setOwnerRankText(ownerRankText: String) {
        if ((mPresenter as JHRoomOperationViewPresenter).isForbidRankMic() && !TextUtils.isEmpty(
                ownerRankText
            )
        ) {
            return
        }

        if (TextUtils.isEmpty(ownerRankText)) {
            btnRanOwnerShow.text = ownerRankText
            return
        }

        if (ownerRankText.contains("/")) {
            var rank = ownerRankText.substring(0, ownerRankText.indexOf("/"))
            var s = 2
            if (rank.toInt() <= 9) {
                s = 1
            }
            val mSpannableStringBuilder = SpannableStringBuilder(ownerRankText)
            //不同字体不同颜色
            val mForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.COLOR_DT10))
            mSpannableStringBuilder.setSpan(mForegroundColorSpan, 0, s, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            btnRanOwnerShow.text = mSpannableStringBuilder
            return
        }
        btnRanOwnerShow.text = ownerRankText
    }

    /**
     * Raw View visibility constant, passed through unchanged.
     */
    override fun setMikeIconVisibility(visibility: Int) {
        btnOpenMic.visibility = visibility
    }

    /**
     * Swaps between the open-mic and banned-mic drawables. Visibility is left unchanged.
     */
    override fun showMikeIconBg(isOpen: Boolean) {
        btnOpenMic.setBackgroundResource(if (isOpen) R.mipmap.room_microphone else R.mipmap.room_ban_mic)
    }

    override fun setPlayTypeIconVisibility(visibility: Int) {
        if (visibility == 0) {
            btnVoiceSilence.visibility = View.GONE
        } else {
            btnVoiceSilence.visibility = View.VISIBLE
        }
    }

    override fun setUpMicTipVisibility(visibility: Int) {
        btnOnMicTip.visibility = visibility
    }

    override fun setMicPlaceHolderVisibility(micPlaceHolderVisibility: Int) {

    }

    /**
     * Created on the first showBanMicTips and reused after that. onDestroyView dismisses it and
     * resets it to null.
     */
    private var mRoomTipPopupWindow: TextPopupWindow? = null
    /**
     * Dismisses the tip only while flOpenMicArea still has a window token, so it does not dismiss
     * against a detached anchor.
     */
    private var banMicTipsRunnable = Runnable {
        mRoomTipPopupWindow?.run {
            if (flOpenMicArea.windowToken != null) {
                mRoomTipPopupWindow?.dismiss()
            }
        }
    }


    /**
     * On the first call it builds the popup and measures the anchor with spec 0 (UNSPECIFIED) so
     * measuredHeight has a value. The vertical offset lifts the popup above the anchor by its
     * height plus 5dp. For example, a 120px anchor at density 3 gives -(120 + 15) = -135.
     */
    override fun showBanMicTips() {
        if (mRoomTipPopupWindow == null) {
            mRoomTipPopupWindow = TextPopupWindow(
                context,
                context.getString(R.string.mic_is_closing),
                12,
                12,
                12,
                4,
                12,
                R.drawable.ban_mic_tips
            )
            flOpenMicArea.measure(0, 0)
        }
        val mOffsetY = -(flOpenMicArea.measuredHeight + DensityUtil.dpToPx(5f))
        mRoomTipPopupWindow?.showOnAnchor(
            flOpenMicArea,
            4,
            0, -DensityUtil.dpToPx(3f), mOffsetY
        )
        // Each call queues another dismiss after 2000 ms. Earlier queued runnables are removed
        // here.
        removeCallbacks(banMicTipsRunnable)
        postDelayed(banMicTipsRunnable, 2000)
    }

    /**
     * Passes straight to showMsgCount, with the same 99+ cap.
     */
    override fun setUnReadMsg(count: Int) {
        showMsgCount(count)
    }

    /**
     * Dismisses the rank dialog if one exists. The fragment reference is kept for reuse.
     */
    override fun clearRankInfo() {
        mRankMicDialogFragment?.dismiss()
    }

    /**
     * Held so onDestroyView can dismiss it. It is created lazily by
     * showTodayFirstRechargeTipDialog.
     */
    private var mRoomFirstRechargeDialog: JHRoomFirstRechargeDialogFragment? = null

    /**
     * 准备特惠礼包领取Dialog并设置提示文案
     */
    fun showTodayFirstRechargeTipDialog(firstChargeTs: Long, tips: String) {
        // The dialog and its listener are created only once. Later calls only replace the tip
        // text, and firstChargeTs is not read here. On get, the presenter's first-charge result is
        // read at that moment. A non-empty windowJump is parsed as a Uri and opened, and any
        // exception's message is posted to the EventBus instead of escaping.
        if (mRoomFirstRechargeDialog == null) {
            mRoomFirstRechargeDialog = JHRoomFirstRechargeDialogFragment()
            mRoomFirstRechargeDialog?.setOnGetListener(object : JHRoomFirstRechargeDialogFragment.OnGetListener {
                override fun onGet() {
                    val firstChargeRes = (mPresenter as JHRoomOperationViewPresenter).getFirstChargeRes()
                    if (firstChargeRes != null && !TextUtils.isEmpty(firstChargeRes.windowJump)) {
                        try {
                            RouterHelper.openUriWithoutTitle(Uri.parse(firstChargeRes.windowJump), context, null)
                        } catch (e: Exception) {
                            EventBus.post(e.message)
                        }
                    }
                }

            })
        }

        mRoomFirstRechargeDialog?.setTip(tips)
    }

    private var mTodayFirstRechargeTipPopupWindow: JHRoomFirstRechargeTipPopupWindow? = null

    /**
     * Passes the flag to the presenter without touching any view.
     */
    override fun isFirstReCharge(firstCharge: Boolean) {
        (mPresenter as JHRoomOperationViewPresenter).setShowFirstRecharge(firstCharge)
    }


    /**
     * A size of 0 or less hides the badge, but its text is still set. 99 shows "99" and 100 shows
     * "99+".
     */
    override fun updateMicQueueSize(size: Int) {
        micQueueSizeTV.visibility = if (size > 0) View.VISIBLE else View.GONE
        val text = if (size > 99) "99+" else size.toString()
        micQueueSizeTV.text = text
    }

    /**
     * Forces the bar visible. It shows the ban tip when the user is on a chair and is either
     * banned or has speak turned off, then decides whether to show the quick-reply block.
     */
    override fun enterRoomSuccess() {
        flRoomOperationArea.visibility = View.VISIBLE

        var presenter = mPresenter
        if (presenter!!.isOnChair && (presenter.isBanSpeak || !presenter.isSpeakOnOff)) {
            showBanMicTips()
        }

        initQuickReplay()
    }

    /**
     * The red dot shows only when unread is true and the user is owner or admin. Everyone else
     * always sees it hidden.
     */
    override fun showToolsUnread(unread: Boolean) {
        val presenter = mPresenter

        if (presenter!!.isMeRoomOwner || presenter!!.isMeAdmin) {
            btnRoomMoreRedDot.visibility = if (unread) View.VISIBLE else View.GONE
        } else {
            btnRoomMoreRedDot.visibility = View.GONE
        }
    }

    /**
     * Called by the MVP base to build the presenter that mPresenter refers to.
     */
    override fun createPresenter(): JHRoomOperationViewPresenter {
        return JHRoomOperationViewPresenter()
    }

    /**
     * Exposes the base class's activity to the presenter through the RoomOperationView interface.
     */
    override fun getFragmentActivity(): FragmentActivity {
        return activity
    }

    override fun roomSettingBack(isChange: Boolean) {

    }

    /**
     * coldTimer is built with 3000 and shared by every instance, so the quick-reply throttle holds
     * across recreated bars.
     */
    companion object {
        val coldTimer = Throttle(3000)
    }
}
