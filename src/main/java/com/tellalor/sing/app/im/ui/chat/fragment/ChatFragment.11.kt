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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import service.ServiceLocator
import kotlinx.coroutines.launch

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
    //实例化数据
    private var mViewModel: ChatFragmentViewModel? = null
    //好友对象实体
    @JvmField
    var mFriendBean: JMFriendBean? = null
    //父容器、标题、关注、图片更多、黑名单、性别、在线状态图标。在线状态文字。
    var tabLayout: ConstraintLayout? = null
    var titleTx: TextView? = null
    var followIv: ImageView? = null
    var imgMoreBtn: ImageView? = null
    var imgBlackBtn: ImageView? = null
    var sexIv: ImageView? = null
    var onlineStatusContainer: LinearLayout? = null
    var onlineIv: ImageView? = null
    var onlineTx: TextView? = null
    var roomStatusContainer: LinearLayout? = null
    var mAvatarIV: ImageView? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    //快捷回复容器
    private var fast_reply_tag_list : JMFlowLayout?=null
    var mTopPanel: FrameLayout? = null
    /** 头部背景 */
    var mImChatTopBg: ImageView? = null
    /** 顶部背景底图 */
    var mImChatListBg: ImageView? = null
    var mChatPersonalCardView: JMChatPersonalCardView? = null
    var mPopupWindow: PopupWindow? = null
    var popupAnchor: View? = null

    var mContext: Context? = null

    /**
     * Must be set before showHistoryMessage runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultipleViewTypeAdapter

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
        // Adapter and views are touched only on the UI thread, whatever thread delivers the
        // history.
        runOnUi {
            adapter.appendListLast(tMessageList)
            if (!isLoadMore) {
                // Only the first load jumps to the newest message; loading older history leaves
                // the scroll position alone.
                listViewScrollToBottom()
            }
            // Runs for both first loads and load-more, so the refresh header always stops.
            mRefreshLayout?.finishRefresh()

            /**
             * 取消下拉刷新的判断：
             * 消息为空，或当前消息条数不足20条时，表示没有更多历史消息。
             */
            if (tMessageList == null || mViewModel!!.getCurrentMessageCount() < 20) {
                // The total held count is checked, not this batch's size, so pull-down stays off
                // once fewer than 20 messages are loaded; nothing here turns it back on.
                mRefreshLayout?.setEnableRefresh(false)
            }
        }
    }

    override fun sendText() {
        // Tied to the fragment lifecycle, so a send in progress is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { realSendText() }
    }

    fun sendPhoto() {
        lifecycleScope.launch {
            // Relation is looked up again for each photo, so a block made mid-chat is caught.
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
        lifecycleScope.launch { showGiftView(queryPlayerInfo()) }
    }

    fun updateView(firendBean: JMFriendBean) {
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
        // Undoes the pause from startRecordVoice; both calls should stay paired.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.resumeRoomMediaIfNeed();
    }

    fun updateChangeName() {
        setTitleName()
    }

    companion object {

        /**
         * Keeps the Java getter name as getV2TIM_C2C.
         */
        @get:JvmName("getV2TIM_C2C")
        val V2TIM_C2C = V2TIMConversation.V2TIM_C2C
        @get:JvmName("getV2TIM_GROUP")
        val V2TIM_GROUP = V2TIMConversation.V2TIM_GROUP

        @JvmStatic
        fun newInstance(
            friendBean: JMFriendBean?,
            type: Int?,
            position: Int,
            isShowInRoomDialog: Boolean
        ): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            // A null type falls back to a one-to-one conversation.
            args.putInt("mType", type ?: V2TIM_C2C)
            args.putSerializable("FriendBean", friendBean)
            args.putBoolean("isShowInRoomDialog", isShowInRoomDialog)
            fragment.setArguments(args)

            return fragment
        }
    }
}
