/*
 * Lists a group's members page by page and, for the owner, offers a remove action on every row
 * except the owner's own. setView asks for the group's info, which supplies mOwnerId, and for page
 * 0. Scrolling to the bottom asks for the page at mNext. mAsked holds the pending index, so only
 * one request runs at a time, and its answer knows whether to replace the rows or append to them.
 * A successful leave event for this group reloads from page 0.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.RoomEntry
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * A group's members, a page at a time; the owner puts a member out of the group.
 */
class JMGroupMemberActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    private lateinit var mAction: TextView
    private lateinit var mAction2: TextView
    private lateinit var mList: RecyclerView
    private var mGroupId = 0L
    /**
     * This stays 0 until the info answer arrives, and onGroup then redraws the rows so the remove
     * actions appear.
     */
    private var mOwnerId = 0L
    private var mAskedInfo = false
    /** The index of the page asked for and not answered yet; -1: none. */
    private var mAsked = -1
    /**
     * This is the next page index from the last answer. It is 0 before any answer and -1 when an
     * answer carried none, and either value stops further loading.
     */
    private var mNext = 0
    /**
     * The action word appears only when the viewer is the owner and the row belongs to someone
     * else. Pressing it sends leaveGroup with the member's id and 3, or 0 when the entry has no
     * info. Rows have no tap handler.
     */
    private val mMembers = JMCommunityRowAdapter<RoomEntry>(
        { Triple(it.info?.name ?: "", "", if (mOwnerId == myId && it.info?.playerId != myId) getString(R.string.community_group_remove) else null) },
        null,
        { groupCtrl.leaveGroup(mGroupId, it.info?.playerId ?: 0L, 3) })

    override fun getContentViewId(): Int = R.layout.community_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_list_title)
        mAction = findViewById(R.id.community_list_action)
        mAction2 = findViewById(R.id.community_list_action2)
        mList = findViewById(R.id.community_list)
    }

    override fun setView() {
        mGroupId = longExtra(JMCommunityConstant.GROUP_ID)
        mTitle.setText(R.string.community_group_member_title)
        mAction.visibility = View.GONE
        mAction2.visibility = View.GONE
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mMembers
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loading needs a downward scroll that has reached the bottom, a known next page
                // and no pending request. After an answer with nextIndex 20, the next scroll to
                // the bottom asks for index 20.
                if (dy > 0 && mNext > 0 && mAsked < 0 && !recyclerView.canScrollVertically(1)) {
                    load(mNext)
                }
            }
        })
        mAskedInfo = true
        groupCtrl.getGroupInfo(mGroupId)
        load(0)
    }

    private fun load(index: Int) {
        mAsked = index
        groupCtrl.getGroupMemberList(mGroupId, index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroup(event: JMCommunityEvent.GetGroupInfoEvent) {
        if (mAskedInfo) {
            mAskedInfo = false
            mOwnerId = event.groupInfo?.ownerInfo?.playerId ?: 0L
            // Rebinding reruns the row texts, so the remove actions now follow the owner that is
            // known.
            mMembers.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembers(event: JMCommunityEvent.GetGroupMembersEvent) {
        // Answers that arrive while no page is pending are dropped.
        if (mAsked < 0) {
            return
        }
        if (!event.isSuccess) {
            // A failure frees the way for the next request but keeps mNext, so scrolling again
            // retries the same page.
            mAsked = -1
            ToastUtil.show(event.errorMsg)
            return
        }
        val page = event.groupMembers?.item?.toList() ?: emptyList()
        // Page 0 replaces the rows, as it does after a removal; a later page is appended, so 20
        // rows plus a page of 20 gives 40.
        mMembers.setItems(if (mAsked == 0) page else mMembers.items + page)
        mAsked = -1
        // A missing member list sets -1, which ends paging.
        mNext = event.groupMembers?.nextIndex ?: -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeft(event: JMCommunityEvent.LeaveGroupEvent) {
        if (event.leaveGroupReq.groupId != mGroupId) {
            return
        }
        if (event.isSuccess) {
            // Reloading from the first page drops the removed member and restarts paging from that
            // answer.
            load(0)
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }
}
