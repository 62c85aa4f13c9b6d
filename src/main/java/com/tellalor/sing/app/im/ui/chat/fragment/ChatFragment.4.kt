package com.tellalor.sing.app.im.ui.chat.fragment

import android.graphics.Color
import android.util.LruCache
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.widget.BaseViewStub
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.app.gift.ui.display.GalleVioContract
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.popup.FreeCallTipsPopupWindow
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.room.activitys.chatactivity.ChatActivitiesIconListView
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMGiftMessage
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import app.account.IUserProfile
import app.dialog.common.CommonDialog
import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import service.ServiceLocator
import toast.ToastUtil
import app.util.LocaleUtils
import kotlinx.coroutines.launch
import pb.nano.JmFriendExt

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {

    private lateinit var adapter: MultipleViewTypeAdapter

    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mChatActivitiesIconListView: ChatActivitiesIconListView? = null
    private var mGiftView: View? = null
    private var titleTx: TextView? = null
    private var onlineStatusContainer: LinearLayout? = null
    private var roomStatusContainer: LinearLayout? = null
    private var roomStatusSVGA: CHSVGAImageView? = null

    @JvmField
    var mFriendBean: JMFriendBean? = null
    private var mTextInput: ChatInputLayout? = null
    var mOpenType = 0
    private var isShowInRoomDialog = false

    private var mFriendShipTipDialog: CommonDialog? = null

    var mViewModel: ChatFragmentViewModel? = null
    private var mFreeTipsPopupWindow: FreeCallTipsPopupWindow? = null

    private fun setTitleName() {
        val cache: LruCache<Long, JMFriendBean> = ServiceLocator.getService(ImContext::class.java).getImSession().getFriendCache()
        val friendBean = mFriendBean ?: return
        val cacheFriendBean = cache.get(friendBean.id)
        // On a cache miss only the plain name is shown; status, colors and updateView are skipped.
        if (cacheFriendBean == null) {
            titleTx?.text = friendBean.name
            return
        }

        var nickName: String
        var roomBg: Array<String>? = null
        if (cacheFriendBean is JMFriendItem) {
            val friendItem = cacheFriendBean
            // Online and in-room indicators never show together; an online friend who is in a room
            // shows only the room indicator.
            onlineStatusContainer?.visibility = if (friendItem.isOnline && !friendItem.inRoom) View.VISIBLE else View.GONE
            roomStatusContainer?.visibility = if (friendItem.inRoom) View.VISIBLE else View.GONE
            roomStatusContainer?.setOnClickListener {
                // Inside the in-room dialog during a call, tapping the room status only shows a
                // toast.
                if (isShowInRoomDialog && isInVideoAudioActivity()) {
                    ToastUtil.show(AppEnv.getString(R.string.OnCalling))
                    return@setOnClickListener
                }
                // If the friend is in the room already current, a notice is shown instead of
                // entering it again.
                if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom().currentSceneId == friendItem.getSceneId()) {
                    Prompt.showDefault(getString(R.string.at_same_room))
                } else {
                    ServiceLocator.getService(RoomNavigator::class.java).enterRoom(friendItem.getSceneId(), friendItem.getId(), friendItem.getName())
                }
            }
            if (friendItem.inRoom) {
                loadAnimation(roomStatusSVGA)
            }
            // A non-empty alias wins over the friend's name.
            nickName = if (StringUtils.isNotEmpty(friendItem.alias)) friendItem.alias else friendItem.name
            val userPrivilegeIds = cacheFriendBean.getUsersPrivilegeIds()
            if (userPrivilegeIds != null && userPrivilegeIds.isNotEmpty()) {
                val profileManager = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
                profileManager?.getPrivilegeConfRes()?.privilegeConf?.let { privilegeConf ->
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
        // Colored rendering needs at least one color; a null or empty tag array falls back to
        // plain text.
        if ((tagColors?.size ?: 0) > 0) {
            // Values without a leading "#" get one added before parsing, so "FF0000" and "#FF0000"
            // both give the same red; an unparseable value makes Color.parseColor throw.
            val colors = tagColors!!.map { roomBgColor -> if (roomBgColor.startsWith("#")) Color.parseColor(roomBgColor.trim()) else Color.parseColor("#" + roomBgColor.trim()) }.toIntArray()
            titleTx?.setColorfulName(colors, nickName, 15)
        } else {
            titleTx?.text = nickName
        }
        updateView(cacheFriendBean)
    }


    private fun showFreeCallTipsPopup() {
        val context = context ?: return
        // A new popup is built only when none is showing, so repeated calls never stack tips.
        if (mFreeTipsPopupWindow == null || !mFreeTipsPopupWindow!!.isShowing) {
            mFreeTipsPopupWindow = FreeCallTipsPopupWindow(context)
            mFreeTipsPopupWindow?.isTouchable = false
            mFreeTipsPopupWindow?.isOutsideTouchable = true
            mTextInput?.getCallContainer()?.let { anchor ->
                // Arabic layouts anchor the tip on the other side
                mFreeTipsPopupWindow?.showOnAnchor(anchor, 4,
                    if (LocaleUtils.getLanguage2() == "ar") 2 else 1)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Any IM audio still playing is stopped whenever the fragment resumes.
        IMAudioPlayManager.getInstance()?.stop()
    }

    override fun updateMsgReadStatus() {
        adapter.notifyDataSetChangedExtend()
    }

    override fun removeItem(message: JMTMessage) {
        adapter.remove(message)
        adapter.notifyDataSetChangedExtend()
    }
    override fun onDestroyView() {
        // Cleanup runs before super so the listener and popup do not outlive the view.
        JTEmojiVisibilityManager.removeVisibilityListener(this)
        mFreeTipsPopupWindow?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Afterwards mViewModel is null and the null-safe calls on it do nothing.
        mViewModel?.dispose()
        mViewModel = null
        super.onDestroy()
    }

    private fun showGiftView(playerBean: IUserProfile?) {
        if (mGiftView == null) {
            // gift_board must be a BaseViewStub; the cast throws otherwise. The gift view is
            // created once and reused.
            val giftBoard: View? = findViewById(R.id.gift_board)
            mGiftView = ServiceLocator.getService(IJMGiftModuleService::class.java).createIMGiftView(activity, giftBoard as BaseViewStub)
        }
        // With a player the panel preselects that player; without one it just opens.
        if (playerBean != null) {
            val curPlayer = JMPlayerBean()
            curPlayer.id = playerBean.id
            curPlayer.name = playerBean.name
            curPlayer.charmLevel = playerBean.charmLevel
            curPlayer.wealthLevel = playerBean.wealthLevel
            curPlayer.selected = true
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
        // Activity icons are skipped inside the in-room dialog.
        if (isShowInRoomDialog) return
        // Runs in lifecycleScope so it is cancelled with the fragment; a failed result leaves the
        // icons unchanged and null carousels give an empty list.
        mFriendBean?.let { friend -> lifecycleScope.launch { mViewModel?.getChatActivities(friend.id)?.getOrNull()?.let { res -> mChatActivitiesIconListView?.setActivityIconList(ArrayList<JmFriendExt.Carousel>().apply { res.carousels?.forEach { add(it) } }) } } }
    }

    private fun setTimeAndRefresh(message: JMTMessage) {
        Logger.debug("ChatFragment", "setTimeAndRefresh")
        val items = adapter.getAllItemData()
        if (message is JMGiftMessage) {
            // Gift messages are matched by their gift bean's msg field, so a cloud copy and a
            // local copy of the same gift pair up here.
            val localMessage = items.find { it is JMGiftMessage && it.getGiftBean().msg == message.getGiftBean().msg }
            if (localMessage != null) {
                // The list holds the local copy: it is deleted from storage and swapped for the
                // incoming message, which is not scrolled to.
                if (localMessage is JMGiftMessage && localMessage.getMessage().getExtInfo() == IM_GIFT_LOCAL_MSG) {
                    Logger.infoMessage("WOOHOO_IM---" + "消息列表中有一个与云消息相同的本地消息:result,则用云消息替换本地消息")
                    mViewModel?.deleteLocalMessage(localMessage.getMessage())
                    runOnUi {
                        // the cloud message takes the place of the local copy
                        adapter.remove(localMessage)
                        adapter.addLast(message)
                        adapter.notifyDataSetChangedExtend()
                    }
                    return
                }
                // The list already holds a non-local copy, so the incoming message is deleted from
                // storage and never shown.
                Logger.infoMessage("WOOHOO_IM---" + "mMessage是一个本地消息;消息列表中已经有一个云礼物消息,直接丢弃本地消息。")
                mViewModel?.deleteLocalMessage(message.getMessage())
                return
            }
        }
        // The first item in the list, or null when the list is empty, is handed to setHasTime.
        message.setHasTime(if (items.isEmpty()) null else items[0] as JMTMessage)
        runOnUi {
            adapter.addLast(message)
            adapter.notifyDataSetChangedExtend()
            // Scrolling happens only while the list view still exists.
            view?.findViewById<RecyclerView?>(R.id.rv_list)?.let { r ->
                scrollListToBottom()
            }
        }
    }

    private fun showConfirmFriendShipDialog() {
        // The dialog is built once and reused on later calls.
        if (mFriendShipTipDialog == null) {
            mFriendShipTipDialog = CommonDialog(context, object : CommonDialog.Listener {
                // The cancel button is the one that unfollows; confirm only dismisses.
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

    interface OnOpenGiftPanelCallback {
        fun onOpenGiftPanel(userId: Long)
    }

    override fun updateView(firendBean: JMFriendBean) {
        // JMFriendItem goes through the in-room handling; other friend beans update the input for
        // friendship.
        if (firendBean is JMFriendItem) {
            handleInRoomUser(firendBean)
        } else {
            mTextInput?.updateForFriendShip(firendBean)
        }
    }

    private fun showBlockedByPlayerMessage(type: Int) {
        val context = context ?: return
        // Only -1 gives the blocked notice; any other type gives the friends-only notice.
        ToastUtils.showLegacy(context, if (type == -1) com.tellalor.base.kt.getString(R.string.blocked_by_other_notice) else com.tellalor.base.kt.getString(R.string.OnlyFriendToChat))
    }

    private fun showUserOperateDialog(playerId: Long, nickname: String, avatar: String) {
        showPlayerOperateDlg(
            playerId = playerId,
            source = PlayerInfoDlgSource.CHAT,
            callback = object : PlayerOperateCallback() {
                override fun onSendGift() {
                    showGiftView(null)
                }
                override fun onAddFriend(playerId: Long) {}
            },
            privateChatInput = true,
        )
    }


    companion object {
        private const val IM_GIFT_LOCAL_MSG = "IM_GIFT_LOCAL_MSG"

    }

}
