/*
 * Lists the user's groups a page at a time and lets the user open one, create one or go to the
 * collected groups. load stores the page index in mAsked and asks groupCtrl for the list of
 * groupType. onGroups replaces the list for index 0 and appends otherwise, then stores the next
 * index. The scroll listener asks for the next page at the bottom only while no request is open.
 * Creating, leaving or collecting a group reloads from page 0. Subclasses override groupType,
 * titleRes and showCreate to reuse the screen.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GroupMemberInfo
import app.service.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The groups the user is in (a tap opens one), the button that makes a group (shown while the
 * server's group config offers it) and the way to the groups the user collected.
 */
open class JMMyGroupsActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    lateinit var mCreate: TextView
    lateinit var mCollected: TextView
    private lateinit var mList: RecyclerView
    /** The index of the page asked for and not answered yet; -1: none. */
    private var mAsked = -1
    /**
     * Index of the next page the server reported. It is 0 before the first answer and -1 when an
     * answer has no list. Paging runs only while it is above 0.
     */
    private var mNext = 0
    private val mGroups = JMCommunityRowAdapter<GroupMemberInfo>(
        {
            // Each row shows the group name (empty when the detail is missing), the member and
            // trend counts, and the owner mark only for groups the user owns.
            Triple(it.baseDetail?.groupName ?: "", getString(R.string.community_group_counts, it.memberNum, it.trendNum),
                if (it.isOwner) getString(R.string.community_group_own) else null)
        },
        {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_DETAIL)
                .withLong(JMCommunityConstant.GROUP_ID, it.baseDetail?.groupId ?: 0L)
                .navigation(this)
        })

    /** 1: the groups the user is in; 2: those the user collected. */
    open val groupType = 1

    open val titleRes = R.string.community_my_groups

    override fun getContentViewId(): Int = R.layout.community_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_list_title)
        mCreate = findViewById(R.id.community_list_action)
        mCollected = findViewById(R.id.community_list_action2)
        mList = findViewById(R.id.community_list)
    }

    override fun setView() {
        mTitle.setText(titleRes)
        mCreate.setText(R.string.community_group_create)
        mCollected.setText(R.string.community_collected_groups)
        showCreate()
        // The button's visibility follows the session's group config, and onConfig re-runs
        // showCreate on each config change event.
        groupCtrl.getGroupCreatLimit()
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mGroups
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only on a downward scroll that has reached the bottom, with a next
                // page known and no page pending. For example, mNext 20 with mAsked -1 loads page
                // 20.
                if (dy > 0 && mNext > 0 && mAsked < 0 && !recyclerView.canScrollVertically(1)) {
                    load(mNext)
                }
            }
        })
        load(0)
    }

    override fun setListener() {
        mCreate.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_CREATE_STEP_ONE).navigation(this)
        }
        mCollected.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_MY_COLLECT_GROUPS).navigation(this)
        }
    }

    open fun showCreate() {
        val config = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.communityGroupConfig
        mCreate.visibility = if (config.isShowCreatGroupButton) View.VISIBLE else View.GONE
    }

    private fun load(index: Int) {
        mAsked = index
        groupCtrl.getPlayerGroupList(groupType, myId, index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroups(event: JMCommunityEvent.GetPlayerGroupListEvent) {
        // mAsked below 0 means no page is pending, so list answers asked for by other screens are
        // dropped.
        if (mAsked < 0) {
            return
        }
        if (!event.isSuccess) {
            mAsked = -1
            ToastUtil.show(event.errorMsg)
            return
        }
        val page = event.myGroupList?.item?.toList() ?: emptyList()
        // Page 0 replaces the list, so a reload after creating, leaving or collecting a group
        // drops stale rows; any other index appends.
        mGroups.setItems(if (mAsked == 0) page else mGroups.items + page)
        mAsked = -1
        // A missing list gives -1, which stops further paging.
        mNext = event.myGroupList?.nextIndex ?: -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfig(event: JMCommunityEvent.CommunityGroupConfigChangeEvent) {
        showCreate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreated(event: JMCommunityEvent.CreateGroupSuccessEvent) {
        load(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeft(event: JMCommunityEvent.LeaveGroupEvent) {
        if (event.isSuccess) {
            load(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollected(event: JMCommunityEvent.CollectGroupEvent) {
        if (event.isSuccess) {
            load(0)
        }
    }
}
