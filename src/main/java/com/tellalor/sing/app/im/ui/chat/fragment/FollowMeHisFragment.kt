/*
 * Shows a paged list of social roles fetched through FollowMeHisPresenter, and lets the user
 * follow back, open a chat, or enter the room that person is in. The flag read in onAttach says
 * whether the screen sits inside an in-room dialog or its own activity. That flag changes the back
 * button, chat navigation and status-bar padding. setView clears a stored new-message counter,
 * wires the refresh layout and list, then loads the first page. Refresh resets the paging cursor
 * and load-more reuses it; each request runs in lifecycleScope and updates the adapter, refresh
 * layout and empty image when it returns.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friend.ChatManager
import app.im.payload.ImPayloads
import app.init.AppEnv
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.room.RoomNavigator
import app.service.ServiceLocator
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import event.EventBus
import router.Router
import kotlinx.coroutines.launch
import pb.nano.JmFriendExt

/**
 * 关注我的-历史记录
 */
class FollowMeHisFragment : MVPBaseFragment<Any, FollowMeHisPresenter>()
    , FollowMeHisAdapter.OnItemClickListener {

    companion object {
        private const val EXTRA_SHOW_IN_ROOM_DIALOG = "SHOW_IN_ROOM_DIALOG"

        /**
         * Stores the flag in the fragment arguments, which the framework keeps across recreation;
         * onAttach reads it back.
         */
        fun newInstance(
            isShowInRoomRank: Boolean
        ): FollowMeHisFragment {
            val followMeHisFragment = FollowMeHisFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_SHOW_IN_ROOM_DIALOG, isShowInRoomRank)
            followMeHisFragment.arguments = bundle
            return followMeHisFragment
        }
    }

    private var mContext: Context? = null

    /**
     * Stays false when no arguments are set; it is assigned in onAttach, before setView and
     * setListener use it.
     */
    private var isShowInRoomDialog: Boolean = false

    /**
     * Created on first use, which is normally initRecyclerView.
     */
    private val mAdapter: FollowMeHisAdapter by lazy { FollowMeHisAdapter(R.layout.item_follow_me_his_list) }
    /**
     * mIndex and mDateKey together form the paging cursor sent with every request. Index 0 with an
     * empty key means the first page, and each response supplies the next pair.
     */
    private var mIndex = 0
    private var mDateKey = ""

    private var mBackBtn: ImageView? = null
    private var mNoDataIV: ImageView? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mFollowMeHisRV: RecyclerView? = null
    private var titleContainer: ConstraintLayout? = null


    /**
     * Each lookup is cast to a nullable type, so a view missing from the layout stays null and
     * later code reaches it through safe calls.
     */
    override fun findView() {
        titleContainer = findViewById(R.id.titleContainer) as ConstraintLayout?
        mBackBtn = findViewById(R.id.mBackBtn) as ImageView?
        mNoDataIV = findViewById(R.id.mNoDataIV) as ImageView?
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout?
        mFollowMeHisRV = findViewById(R.id.mFollowMeHisRV) as RecyclerView?
    }

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.fragment_follow_me_his

    override fun initBefore() {

    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (arguments != null) {
            // The null check above is what keeps this !! from throwing.
            isShowInRoomDialog = arguments!!.getBoolean(
                EXTRA_SHOW_IN_ROOM_DIALOG
            )
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * An atRoomId above zero routes to intoRoom; zero or below opens the profile screen, passing
     * room id 0 and room type 0.
     */
    override fun onClickAvatar(view: View, socialRole: JmFriendExt.SocialRole) {
        // 点头像：在房间中则进入房间，否则跳转到个人主页
        if(socialRole.atRoomId > 0) {
            intoRoom(socialRole)
        }else{
            // 跳转到用户信息页
            Router.newBuilder().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", socialRole.playerId)
                .withLong("room_id", 0L)
                .withInt("room_type", 0)
                .navigation()
        }
    }

    override fun onClickChatBtn(view: View, socialRole: JmFriendExt.SocialRole) {
        gotoChatPage(socialRole)
    }

    override fun onClickFollowBtn(view: View, socialRole: JmFriendExt.SocialRole) {
        lifecycleScope.launch {
            // Passes 1 as the second argument and, on success, writes the same value 1 into the
            // role's withType so that row redraws from local data.
            val res = mPresenter.followAndUnFollow(socialRole.playerId, 1)
            // A failed or null result changes nothing and shows no message.
            res.getOrNull()?.let {
                AnalyticsHelper.trackFollow("\u4e92\u76f8\u5173\u6ce8", "\u5176\u4ed6")
                socialRole.withType = 1
                Prompt.showShort(AppEnv.getString(R.string.followed))
                // Rebinds only the row holding this role instead of the whole list.
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(socialRole))
            }

        }
    }

    override fun onClickFollowRoom(view: View, socialRole: JmFriendExt.SocialRole) {
        intoRoom(socialRole)
    }

    override fun onItemClick(view: View, socialRole: JmFriendExt.SocialRole) {
        gotoChatPage(socialRole)
    }

    override fun setListener() {
        mBackBtn?.singleClick {
            // In dialog mode, back dismisses a visible fragment whose simple class name is
            // JTChatFragmentDialog. If no such fragment is found, it posts an empty payload on the
            // event bus instead. Outside dialog mode it finishes the host activity, but only while
            // the fragment is attached.
            if (isShowInRoomDialog) {
                var jTChatFragmentDialog: BaseDialogFragment? = null
                // mContext comes from onAttach; if it is not a FragmentActivity the result is null
                // and the !! below throws.
                val activity = mContext as FragmentActivity?
                val fragmentManager = activity!!.supportFragmentManager
                val allFragment = getAllFragment(fragmentManager)
                var isFind = false
                // Matches by class-name string, and the last match in the list wins.
                for (fragment in allFragment) {
                    if (fragment.javaClass.simpleName
                            .equals("JTChatFragmentDialog")
                    ) {
                        jTChatFragmentDialog = fragment as BaseDialogFragment
                        isFind = true
                    }
                }
                if (isFind) {
                    jTChatFragmentDialog?.dismissAllowingStateLoss()
                } else {
                    EventBus.post(ImPayloads.EmptyPayloadR())
                }
            } else if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    override fun setView() {
        if (!isShowInRoomDialog) {
            StatusBarUtils.setStatusBarPadding(requireActivity(), titleContainer)
        }
        // 清空新消息数
        val key = "FOLLOW_ME_NEW_MSG_COUNT" + mPresenter.userId
        SharedData.getInstance().putInt(key, 0)
        // The layout and list are wired before loadData, so the first response already has an
        // adapter to fill.
        initRefreshLayout()
        initRecyclerView()
        // 加载数据
        loadData()
    }

    override fun createPresenter(): FollowMeHisPresenter {
        return FollowMeHisPresenter()
    }

    /**
     * Puts the cursor back to first-page values and clears the no-more flag. loadData then
     * replaces the list instead of appending, and load-more works again.
     */
    private fun doRefreshData() {
        mIndex = 0
        mDateKey = ""
        // 重置数据
        if(mSmartRefreshLayout!=null)
            mSmartRefreshLayout!!.setNoMoreData(false)
        loadData()
    }

    /**
     * Keeps only fragments that are added and visible, so a hidden dialog is not found by the back
     * handler.
     */
    private fun getAllFragment(fragmentManager: FragmentManager): List<Fragment> {
        var allFragment = fragmentManager.fragments
        var myFragments: MutableList<Fragment> = ArrayList()
        myFragments.clear()
        for (i in allFragment.indices) {
            val fragment = allFragment.get(i)
            if (null != fragment && fragment.isAdded && fragment.isVisible) {
                myFragments.add(fragment)
            }
        }
        return myFragments
    }

    private fun getRefreshFooter(mContext: Context?): RefreshFooter {
        return JMSRefreshFooter(mContext)
    }

    private fun getRefreshHeader(mContext: Context?): RefreshHeader {
        // Makes the header show the time of the last refresh.
        return JMSRefreshHeader(mContext).apply {
            setEnableLastTime(true)
        }
    }

    /**
     * 跳转到聊天页面
     */
    private fun gotoChatPage(socialRole: JmFriendExt.SocialRole) {
        // Builds the chat target from the player id and nickname, passing an empty string as the
        // middle argument.
        val friendBean = JMFriendBean.createSimpleBean(socialRole.playerId, "", socialRole.nickName)
        // In dialog mode, the chat fragment is handed over the event bus for the dialog to show.
        // Otherwise ChatManager is released before ChatActivity is launched.
        if (isShowInRoomDialog) {
            // 在房间弹窗内打开聊天页面
            val fragment = ChatFragment.newInstance(friendBean, 1, 0, true)
            EventBus.post(ImPayloads.FragmentHolder(fragment))
        } else {
            // 新起一个聊天页面
            ChatManager.getInstance().release()
            Router.newBuilder().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", friendBean)
                .navigation()
        }
    }

    private fun initRecyclerView() {
        mFollowMeHisRV?.layoutManager = LinearLayoutManager(requireContext())
        mFollowMeHisRV?.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * The callbacks below send pull-down to doRefreshData and reaching the bottom to loadMoreData;
     * auto load-more fires without a drag.
     */
    private fun initRefreshLayout() {
        mSmartRefreshLayout?.setRefreshHeader(getRefreshHeader(context));
        mSmartRefreshLayout?.setRefreshFooter(getRefreshFooter(context))
        mSmartRefreshLayout?.setEnableAutoLoadMore(true);
        mSmartRefreshLayout?.setEnableLoadMore(true);
        mSmartRefreshLayout?.setFooterMaxDragRate(1F);
        mSmartRefreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                doRefreshData()
            }

        })
    }

    /**
     * 直接进入对应房间
     */
    private fun intoRoom(socialRole: JmFriendExt.SocialRole) {
        // Asks the presenter for the room of the tapped player. A failure, or a room id of 0 or
        // below, shows the FollowRoom_Point toast. A room equal to the current one shows the
        // at_same_room prompt; any other room is entered through RoomNavigator. A null success
        // result does nothing.
        lifecycleScope.launch {
            (mPresenter ?: return@launch).apply {
                val ret = followUserRoom(socialRole.playerId)
                if (ret is Ret.Failure) {
                    ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                } else {
                    ret.getOrNull()?.let { followUserRoomRes ->
                        if (followUserRoomRes.roomId > 0L) {
                            val currentRoomId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom().getRoomId()
                            // The current room is compared with the returned room id. If they
                            // are equal, a prompt is shown instead of re-entering.
                            if (currentRoomId == followUserRoomRes.roomId) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
                                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(followUserRoomRes.roomId, socialRole.playerId, socialRole.nickName)
                            }
                        } else {
                            ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current cursor and fills the list from the returned roles. For example, a first
     * call with 0 and "" replaces the list; if the response holds nextIndex 20, the next call
     * sends 20 with the returned key and appends.
     */
    private fun loadData() {
        lifecycleScope.launch {
            val res = mPresenter.getFollowMeHis(mIndex, mDateKey)
            val response=res.getOrNull()
            // Both spinners are stopped, because this path serves refresh and load-more alike.
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.finishLoadMore()
            // An empty or failed response leaves the cursor unchanged, so the next load-more asks
            // for the same page again.
            if (response?.roles == null || response.roles.isEmpty()) {
                // 首页无数据时显示缺省页面
                if (mIndex == 0 && TextUtils.isEmpty(mDateKey)) {
                    mNoDataIV?.visibility = View.VISIBLE
                }
            } else {
                val socialMessagesList = response.roles
                // Index 0 with an empty key identifies a first-page load, whether it is the
                // initial load or a refresh.
                if (mIndex == 0 && TextUtils.isEmpty(mDateKey)) {
                    // 第零页刷新
                    mAdapter.setNewInstance(socialMessagesList.toMutableList())
                } else {
                    // 追加数据
                    mAdapter.addData(socialMessagesList.toMutableList())
                }
                mIndex = response.nextIndex
                mDateKey = response.dateKey
                mSmartRefreshLayout?.finishLoadMore()
                // A next index of -1 disables load-more until doRefreshData clears the flag.
                if (mIndex == -1) {
                    mSmartRefreshLayout?.setNoMoreData(true)
                }
            }
            // Recomputed from the adapter on every response. It hides the image once rows exist
            // and shows it whenever the list is empty, including after a failed first load.
            mNoDataIV?.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shares loadData; the cursor alone decides whether rows are appended or replaced.
     */
    private fun loadMoreData() {
        loadData()
    }

}
