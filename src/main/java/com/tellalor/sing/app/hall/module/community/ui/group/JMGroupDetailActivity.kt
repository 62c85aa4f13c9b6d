/*
 * Shows the group whose id comes in the intent and sends the viewer's actions on it to the group
 * controller. load asks for the group's info and its trends and sets one flag for each request. An
 * answer event counts only while its flag is set, and that answer clears the flag. show uses the
 * owner's id and the controller's joined state to decide which controls appear. The handlers for
 * applying, collecting, leaving, updating, verifying, publishing and trend changes call load
 * again, so the page is redrawn from fresh answers rather than changed in place.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GroupSummary
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendAdapter
import com.tellalor.sing.app.hall.module.community.view.popupwindow.JMGroupMenuPopupWindow
import com.tellalor.sing.app.hall.module.community.view.publish.JMCommunityTrendPublishView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * A group's page: its name, introduction and members (a tap lists them), its trends and, for a
 * member, the entry to publish in it and the menu to leave it (the owner's dismisses it). Others
 * apply to join; anyone collects it. The owner has the group's settings and its applications.
 */
class JMGroupDetailActivity : JMCommunityBaseActivity() {

    private lateinit var mName: TextView
    private lateinit var mIntro: TextView
    private lateinit var mMembers: TextView
    private lateinit var mInfo: TextView
    private lateinit var mJoin: TextView
    private lateinit var mCollect: TextView
    private lateinit var mSetting: TextView
    private lateinit var mApplies: TextView
    private lateinit var mMore: TextView
    private lateinit var mPublish: JMCommunityTrendPublishView
    private lateinit var mList: RecyclerView
    /**
     * Trend rows come from JMTrendAdapter, and each accepted trends answer replaces them all.
     */
    private val mTrends = JMTrendAdapter()
    private var mGroupId = 0L
    private var mGroup: GroupSummary? = null
    /**
     * Both flags are set by load and cleared by the first matching answer, so info or trend events
     * that arrive while no request is pending are dropped.
     */
    private var mAskedInfo = false
    private var mAskedTrends = false

    override fun getContentViewId(): Int = R.layout.community_group_detail_activity

    override fun findView() {
        mName = findViewById(R.id.group_detail_name)
        mIntro = findViewById(R.id.group_detail_intro)
        mMembers = findViewById(R.id.group_detail_members)
        mInfo = findViewById(R.id.group_detail_info)
        mJoin = findViewById(R.id.group_detail_join)
        mCollect = findViewById(R.id.group_detail_collect)
        mSetting = findViewById(R.id.group_detail_setting)
        mApplies = findViewById(R.id.group_detail_applies)
        mMore = findViewById(R.id.group_detail_more)
        mPublish = findViewById(R.id.group_detail_publish)
        mList = findViewById(R.id.group_detail_trends)
    }

    override fun setView() {
        mGroupId = longExtra(JMCommunityConstant.GROUP_ID)
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mTrends
        // The member and owner controls start hidden until show knows the viewer's role, so a page
        // that has not loaded offers none of them.
        for (view in arrayOf(mJoin, mSetting, mApplies, mMore, mPublish)) {
            view.visibility = View.GONE
        }
        load()
    }

    override fun setListener() {
        mMembers.setOnClickListener { open(JMCommunityConstant.COMMUNITY_GROUP_MEMBER) }
        mInfo.setOnClickListener { open(JMCommunityConstant.COMMUNITY_GROUP_INFO) }
        mSetting.setOnClickListener { open(JMCommunityConstant.COMMUNITY_GROUP_SETTING) }
        mApplies.setOnClickListener { open(JMCommunityConstant.COMMUNITY_GROUP_APPLY_LIST) }
        // The application is sent with an empty message.
        mJoin.setOnClickListener { groupCtrl.applyJoinGroup(mGroupId, "") }
        mCollect.setOnClickListener {
            // Before the group has loaded this does nothing; after that, a group already stored
            // sends 2 and any other sends 1.
            mGroup?.let { groupCtrl.collectGroup(mGroupId, if (it.baseDetail?.isStore == true) 2 else 1) }
        }
        mMore.setOnClickListener {
            // The role is captured when the menu opens, so the label and the code agree: the owner
            // sees dismiss and sends 2, a member sees leave and sends 1, both with the viewer's
            // own id.
            val owner = isOwner()
            val menu = JMGroupMenuPopupWindow(this)
            menu.setContent(getString(if (owner) R.string.community_group_dismiss else R.string.community_group_leave))
            menu.setOnMenuClickListener(object : JMGroupMenuPopupWindow.OnMenuClickListenre {
                override fun onClick() {
                    groupCtrl.leaveGroup(mGroupId, myId, if (owner) 2 else 1)
                }
            })
            menu.showOnAnchor(mMore, 2, 4) // below the button, aligned to its right
        }
    }

    private fun open(path: String) {
        ARouter.getInstance().build(path).withLong(JMCommunityConstant.GROUP_ID, mGroupId).navigation(this)
    }

    private fun load() {
        mAskedInfo = true
        groupCtrl.getGroupInfo(mGroupId)
        mAskedTrends = true
        // Trends are requested from the start, with both further arguments 0.
        groupCtrl.getGroupDetailTrends(mGroupId, 0, 0)
    }

    /**
     * While mGroup is null, null never equals a Long, so the viewer counts as not the owner.
     */
    private fun isOwner(): Boolean = mGroup?.ownerInfo?.playerId == myId

    private fun show(group: GroupSummary) {
        mGroup = group
        // A summary without baseDetail is still kept in mGroup for collect and isOwner, but
        // nothing on screen changes.
        val info = group.baseDetail ?: return
        val owner = isOwner()
        // The owner counts as a member even when isJoinedGroup says otherwise.
        val member = owner || groupCtrl.isJoinedGroup(mGroupId)
        mName.text = info.groupName
        mIntro.text = info.groupDescribe
        mMembers.text = getString(R.string.community_group_members, group.memberNum)
        mJoin.visibility = if (member) View.GONE else View.VISIBLE
        // While an application is under audit, the button reads applied and cannot be tapped.
        mJoin.setText(if (info.isAuditing) R.string.community_group_applied else R.string.community_group_join)
        mJoin.isEnabled = !info.isAuditing
        mCollect.setText(if (info.isStore) R.string.community_group_collected else R.string.community_group_collect)
        mSetting.visibility = if (owner) View.VISIBLE else View.GONE
        mApplies.visibility = if (owner) View.VISIBLE else View.GONE
        mApplies.text = getString(R.string.community_group_applies, group.applyNum)
        mMore.visibility = if (member) View.VISIBLE else View.GONE
        mPublish.visibility = if (member) View.VISIBLE else View.GONE
        // The publish view is told the group's id and name each time, even while it is hidden from
        // non-members.
        mPublish.setGroupData(mGroupId, info.groupName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroup(event: JMCommunityEvent.GetGroupInfoEvent) {
        if (!mAskedInfo) {
            return
        }
        mAskedInfo = false
        val group = event.groupInfo
        // A success that carries no group is treated like a failure and shows the event's error
        // message.
        if (event.isSuccess && group != null) {
            show(group)
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrends(event: JMCommunityEvent.GetGroupTrendsEvent) {
        if (!mAskedTrends) {
            return
        }
        mAskedTrends = false
        // A failed trends answer keeps the old rows and shows no toast.
        if (event.isSuccess) {
            mTrends.setTrends(event.groupTrends?.toList() ?: emptyList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplied(event: JMCommunityEvent.ApplyJoinGroupEvent) {
        // The page reloads after either result, so the join button picks up the audit state.
        ToastUtil.show(if (event.isSuccess) getString(R.string.community_group_applied) else event.errorMsg)
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollected(event: JMCommunityEvent.CollectGroupEvent) {
        if (event.isSuccess) {
            load()
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeft(event: JMCommunityEvent.LeaveGroupEvent) {
        // Leave events for other groups are ignored.
        if (event.leaveGroupReq.groupId != mGroupId) {
            return
        }
        if (!event.isSuccess) {
            ToastUtil.show(event.errorMsg)
        } else if (event.leaveGroupReq.leavePlayerId == myId) {
            finish()
        } else {
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChanged(event: JMCommunityEvent.CreatOrUpdataGroupEvent) {
        // Only a successful update of this group reloads it; create or update events for other ids
        // pass by.
        if (event.isSuccess && event.groupId == mGroupId) {
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerified(event: JMCommunityEvent.VerifyGroupJoinEvent) {
        if (event.isSuccess && event.verifyJoinReq.groupId == mGroupId) {
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublished(event: JMCommunityEvent.PublishTrendEvent) {
        if (event.isSuccess) {
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendChanged(event: JMCommunityEvent.TrendOperEvent) {
        // Any trend operation reloads, whatever its group or result.
        load()
    }
}
