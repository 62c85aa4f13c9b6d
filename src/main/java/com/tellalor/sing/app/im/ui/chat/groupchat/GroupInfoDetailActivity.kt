/*
 * Shows one group chat's details and members, and lets the user invite, edit, clear, dismiss, quit
 * or kick members. The group id comes from the intent, and each onResume reloads two things: the
 * group info, fetched in a coroutine, and the member list, which arrives through the view model's
 * LiveData. The group info decides which buttons the current user sees, depending on whether they
 * own the group. Clear, dismiss and quit go through a confirm dialog and then the view model, and
 * their results come back as EventBus events handled on the main thread. Kicking a member takes
 * two events (pick a member, then confirm) and then an awaited coroutine call.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.runOnUiDelay
import com.tellalor.base.kt.singleClick
import com.tellalor.sdk.im.interfaces.beans.IMGroupInfo
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo
import com.tellalor.sing.app.im.bean.CleanGroupChatHistoryResultEvent
import com.tellalor.sing.app.im.bean.DismissGroupResultEvent
import com.tellalor.sing.app.im.bean.DoKickGroupMemberEvent
import com.tellalor.sing.app.im.bean.KickGroupMemberEvent
import com.tellalor.sing.app.im.bean.QuitGroupResultEvent
import com.tellalor.sing.app.im.bean.UpdateGroupInfoResultEvent
import com.tellalor.sing.app.im.ui.chat.gatherimage.GroupAvatarViewModel
import com.tellalor.sing.app.im.ui.chat.gatherimage.SynthesizedImageView
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus
import kotlinx.coroutines.launch
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode

class GroupInfoDetailActivity : BaseActivity() {

    companion object {
        const val TAG = "GroupInfoDetailActivity"
        /**
         * Inviting is offered only while memberCount is below this value: at 19 members the invite
         * screen opens, at 20 a "group full" toast is shown instead.
         */
        const val MAX_GROUP_MEMBER_COUNT = 20
    }

    private var mCommonTitleBar: View? = null
    private var mBackBtnIV: android.widget.ImageView? = null
    private lateinit var mGroupChatAvatarIV: SynthesizedImageView
    private var mAddGroupChatMemberContainer: androidx.appcompat.widget.LinearLayoutCompat? = null
    private var mMoreMemberContainer: androidx.appcompat.widget.LinearLayoutCompat? = null
    private var mMoreBtnTV: android.widget.TextView? = null
    private var mClearConversationBtn: android.widget.TextView? = null
    private var mDismissGroupBtn: android.widget.TextView? = null
    private var mExitGroupBtn: android.widget.TextView? = null
    private var mMoreMemberTV: android.widget.TextView? = null
    private var mGroupChatNameTV: android.widget.TextView? = null
    private var mGroupChatMemberCountTV: android.widget.TextView? = null
    private var mMoreMemberArrowIV: android.widget.ImageView? = null
    private var mMemberInfoListRV: RecyclerView? = null
    private var mDividerView: View? = null

    /**
     * Created lazily on first access, so initRecyclerView can set isOAGroup only after mGroupId
     * has been read from the intent.
     */
    private val mAdapter: GroupChatMemberListAdapter by lazy { GroupChatMemberListAdapter(R.layout.item_group_chat_member_list) }

    /**
     * Stays empty when the intent has no CONVERSATION_ID, and the member-list load, avatar load
     * and kick confirmation are then skipped.
     */
    private var mGroupId: String = ""
    /**
     * Paging value passed to the member-list request; each LiveData result overwrites it, and
     * onResume resets it to 0.
     */
    private var mNextSeq: Int = 0
    /**
     * Whether the member list shows all rows; toggled by the "more members" container and pushed
     * to the adapter.
     */
    private var mExpanded: Boolean = false

    private var mViewModel: GroupInfoDetailViewModel? = null
    /**
     * Filled by getGroupInfo; until then the invite and edit buttons do nothing, because their
     * click handlers start with mGroupInfo?.let.
     */
    private var mGroupInfo: IMGroupInfo? = null

    override fun getLayout(): Int {
        return R.layout.activity_group_info_detail
    }

    override fun initViewAndData() {
        mCommonTitleBar = findViewById(R.id.mCommonTitleBar)
        mGroupChatAvatarIV = findViewById(R.id.mGroupChatAvatarIV)
        mBackBtnIV = findViewById(R.id.mBackBtnIV)
        mAddGroupChatMemberContainer = findViewById(R.id.mAddGroupChatMemberContainer)
        mMoreMemberContainer = findViewById(R.id.mMoreMemberContainer)
        mMoreBtnTV = findViewById(R.id.mMoreBtnTV)
        mClearConversationBtn = findViewById(R.id.mClearConversationBtn)
        mDismissGroupBtn = findViewById(R.id.mDismissGroupBtn)
        mExitGroupBtn = findViewById(R.id.mExitGroupBtn)
        mMoreMemberTV = findViewById(R.id.mMoreMemberTV)
        mGroupChatNameTV = findViewById(R.id.mGroupChatNameTV)
        mGroupChatMemberCountTV = findViewById(R.id.mGroupChatMemberCountTV)
        mMoreMemberArrowIV = findViewById(R.id.mMoreMemberArrowIV)
        mMemberInfoListRV = findViewById(R.id.mMemberInfoListRV)
        mDividerView = findViewById(R.id.mDividerView)

        EventBus.register(this)
        StatusBarUtils.fitTitleBar(this, mCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)

        // Must run before initRecyclerView and the avatar load below, both of which read mGroupId.
        intent?.let {
            mGroupId = it.getStringExtra("CONVERSATION_ID") ?: ""
        }

        mViewModel = ViewModelHelper.getActivityModel(this, GroupInfoDetailViewModel::class.java)
        // A single observer for the activity's lifetime; every emission replaces the stored paging
        // value and the whole adapter list.
        mViewModel?.mGroupMemberInfoLiveData?.observe(this) { imGroupMemberInfoResult ->
            mNextSeq = imGroupMemberInfoResult.nextSeq.toInt()
            val groupMemberInfoList = imGroupMemberInfoResult.memberList
            updateMemberList(groupMemberInfoList)
        }

        // The composite avatar is loaded only once, here, and is not reloaded on resume.
        if (!TextUtils.isEmpty(mGroupId)) {
            val groupAvatarViewModel = GroupAvatarViewModel.newInstance()
            groupAvatarViewModel.loadGroupConversationAvatar(mGroupChatAvatarIV, mGroupId)
        }

        initClickListener()
        initBg()
        initRecyclerView()
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Refreshing on every resume picks up changes made on the invite or edit screens opened from
     * here.
     */
    override fun onResume() {
        super.onResume()
        getGroupInfo()
        // Resetting before the request makes each resume ask for the list from its first page
        // instead of continuing from the last returned sequence.
        mNextSeq = 0
        getGroupMemberList()
    }

    private fun getGroupMemberList() {
        if (!TextUtils.isEmpty(mGroupId)) {
            mViewModel?.getGroupMemberList(mGroupId, 0, mNextSeq)
        }
    }

    /**
     * Runs in lifecycleScope, so a pending request is cancelled when the activity is destroyed; an
     * empty or failed result leaves the previous info and UI unchanged.
     */
    private fun getGroupInfo() {
        lifecycleScope.launch {
            val list = ArrayList<String>()
            list.add(mGroupId)
            val result = mViewModel?.getGroupsInfo(list)
            result?.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    mGroupInfo = it[0]
                    // The owner id goes to the adapter before the header is refreshed, so rows can
                    // be drawn according to who owns the group.
                    mAdapter.setGroupOwnerId(mGroupInfo?.ownerIdentifier ?: "")
                    Logger.debug(TAG, "mGroupInfo.memberCount=" + (mGroupInfo?.memberCount ?: 0L))
                    setupGroupInfo()
                }
            }
        }
    }

    private fun initClickListener() {
        mBackBtnIV?.let {
            singleClick(it) {
                finish()
            }
        }

        // Builds two parallel lists from the adapter's current rows, remarks and face URLs, and
        // passes them with the group id and name to the invite screen.
        mAddGroupChatMemberContainer?.let {
            singleClick(it) {
                mGroupInfo?.let { groupInfo ->
                    if (groupInfo.memberCount < MAX_GROUP_MEMBER_COUNT) {
                        val groupMemberRemarkList = ArrayList<String>()
                        val groupMemberAvatarList = ArrayList<String>()
                        mAdapter.getGroupMemberList().forEach {
                            groupMemberRemarkList.add(it.remark)
                            groupMemberAvatarList.add(it.faceUrl)
                        }

                        val defaultImageUrl = mAdapter.getGroupMemberList().find { it.level == IMGroupMemberInfo.pageSize }?.faceUrl ?: groupInfo.introduction

                        // The remark list travels under the GROUP_MEMBER_IDS key.
                        Router.getInstance().build("/im/ui/GroupChatInviteActivity").withString("GROUP_ID", groupInfo.groupId).withString("GROUP_INFO_NAME", groupInfo.groupName)
                            .withString("GROUP_INFO_AVATAR_URL", defaultImageUrl)
                            .withStringArrayList("GROUP_MEMBER_AVATAR_LIST", groupMemberAvatarList)
                            .withStringArrayList("GROUP_MEMBER_IDS", groupMemberRemarkList)
                            .navigation(this@GroupInfoDetailActivity)
                    } else {
                        ToastUtil.show(AppEnv.getString(R.string.GroupMembersFull))
                    }
                }
            }
        }

        // Opens the create-group screen in update mode, prefilled with this group's id, name and
        // introduction as the avatar URL; the button is visible only to the owner.
        mMoreBtnTV?.let {
            singleClick(it) {
                mGroupInfo?.let { imGroupInfo ->
                    if (!TextUtils.isEmpty(imGroupInfo.groupId)) {
                        Router.getInstance().build("/im/ui/CreateGroupChatActivity")
                            .withString("CREATE_GROUP_ID", imGroupInfo.groupId)
                            .withString("GROUP_INFO_AVATAR_URL", imGroupInfo.introduction)
                            .withString("GROUP_INFO_NAME", imGroupInfo.groupName)
                            .withBoolean("IS_UPDATE_GROUP_INFO", true)
                            .navigation(this@GroupInfoDetailActivity)
                    }
                }
            }
        }

        mClearConversationBtn?.let {
            singleClick(it) {
                showCleanGroupChat()
            }
        }

        mDismissGroupBtn?.let {
            singleClick(it) {
                showDismissGroupDialog()
            }
        }

        mExitGroupBtn?.let {
            singleClick(it) {
                showQuitGroupDialog()
            }
        }

        // Flips the expanded flag and restyles the arrow, label and adapter together.
        mMoreMemberContainer?.let {
            singleClick(it, 500) {
                mExpanded = !mExpanded
                onViewMoreMemberStateChanged()
            }
        }
    }

    private fun onViewMoreMemberStateChanged() {
        mMoreMemberArrowIV?.setImageResource(if (mExpanded) R.mipmap.ic_group_chat_more_member_arrow_up else R.mipmap.ic_group_chat_more_member_arrow_down)
        mMoreMemberTV?.text = if (mExpanded) AppEnv.getString(R.string.GroupMemberLess) else AppEnv.getString(R.string.ViewMoreMembers)
        mAdapter.setExpanded(mExpanded)
    }

    private fun setupGroupInfo() {
        mGroupInfo?.let {
            mGroupChatNameTV?.text = it.groupName

            // 只有自己创建的群才能进行该操作
            val userService = ServiceLocator.getService(IJMUserService::class.java)
            val userSession = userService.getUserSession()
            val userId = userSession?.getMasterProfile()?.getId()
            // A null user id turns into the text "null" here, which matches ownerIdentifier only
            // if that is literally "null".
            val isGroupOwner = it.ownerIdentifier == userId.toString()
            // Groups whose id starts with "oa" keep dismiss and invite hidden even for their
            // owner, and the adapter gets the same flag in initRecyclerView.
            val isOAGroup = mGroupId.startsWith("oa")
            // Edit uses INVISIBLE rather than GONE, so it keeps its layout space for non-owners;
            // exit is shown exactly when the user is not the owner.
            mMoreBtnTV?.visibility = if (isGroupOwner) View.VISIBLE else View.INVISIBLE
            mDismissGroupBtn?.visibility = if (isGroupOwner && !isOAGroup) View.VISIBLE else View.GONE
            mExitGroupBtn?.visibility = if (isGroupOwner) View.GONE else View.VISIBLE
            mAddGroupChatMemberContainer?.visibility = if (isGroupOwner && !isOAGroup) View.VISIBLE else View.GONE
            mGroupChatMemberCountTV?.text = AppEnv.getFormattedString(R.string.Members, it.memberCount.toString())

            // The expand control appears only above seven members: for example, 8 members shows
            // the divider and "more" row, and 7 hides both.
            if (it.memberCount > 7) {
                mDividerView?.visibility = View.VISIBLE
                mMoreMemberContainer?.visibility = View.VISIBLE
            } else {
                mDividerView?.visibility = View.GONE
                mMoreMemberContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Confirmation only starts the clear; success or failure arrives later as a
     * CleanGroupChatHistoryResultEvent.
     */
    private fun showCleanGroupChat() {
        val cleanGroupChatDialog = NormalTipDialog(this)
        cleanGroupChatDialog.setTitle("")
        cleanGroupChatDialog.setContent(AppEnv.getString(R.string.UnrecoverableAfterClearing))
        cleanGroupChatDialog.setTextCancel(AppEnv.getString(R.string.cancel))
        cleanGroupChatDialog.setTextSure(AppEnv.getString(R.string.Chat_Clear))
        cleanGroupChatDialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        cleanGroupChatDialog.setTitleVisible(false)
        cleanGroupChatDialog.setSureListener {
            mViewModel?.clearGroupHistoryMessage(mGroupId)
        }
        cleanGroupChatDialog.show()
    }

    /**
     * The result arrives as a DismissGroupResultEvent, which closes the screen on success.
     */
    private fun showDismissGroupDialog() {
        val dismissGroupDialog = NormalTipDialog(this)
        dismissGroupDialog.setTitle("")
        dismissGroupDialog.setContent(AppEnv.getString(R.string.ConfirmDisbandGroupChat))
        dismissGroupDialog.setTextCancel(AppEnv.getString(R.string.cancel))
        dismissGroupDialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
        dismissGroupDialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        dismissGroupDialog.setTitleVisible(false)
        dismissGroupDialog.setSureListener {
            mViewModel?.dismissGroup(mGroupId)
        }
        dismissGroupDialog.show()
    }

    /**
     * The result arrives as a QuitGroupResultEvent, which closes the screen on success.
     */
    private fun showQuitGroupDialog() {
        val quitGroupDialog = NormalTipDialog(this)
        quitGroupDialog.setTitle("")
        quitGroupDialog.setContent(AppEnv.getString(R.string.ConfirmExitGroupChat))
        quitGroupDialog.setTextCancel(AppEnv.getString(R.string.cancel))
        quitGroupDialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
        quitGroupDialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        quitGroupDialog.setTitleVisible(false)
        quitGroupDialog.setSureListener {
            mViewModel?.quitGroup(mGroupId)
        }
        quitGroupDialog.show()
    }

    private fun initRecyclerView() {
        mAdapter.isOAGroup = mGroupId.startsWith("oa")
        mMemberInfoListRV?.adapter = mAdapter
        mMemberInfoListRV?.layoutManager = LinearLayoutManager(this)
    }

    private fun updateMemberList(groupMemberInfoList: MutableList<IMGroupMemberInfo>) {
        Logger.debug(TAG, "groupMemberInfoList.size=" + groupMemberInfoList.size)

        // Sorts higher level first; among equal levels, the earlier joinTime comes first. For
        // example, levels 3 and 1 put the level-3 member first, and two level-1 members joined at
        // 100 and 200 keep that order.
        val comparator = object : Comparator<IMGroupMemberInfo> {
            override fun compare(groupMemberInfo1: IMGroupMemberInfo, groupMemberInfo2: IMGroupMemberInfo): Int {
                return if (groupMemberInfo2.level == groupMemberInfo1.level) {
                    (groupMemberInfo1.joinTime - groupMemberInfo2.joinTime).toInt()
                } else {
                    groupMemberInfo2.level - groupMemberInfo1.level
                }
            }
        }

        // Sorts the list in place before handing it to the adapter, which then shows it in this
        // order.
        groupMemberInfoList.sortWith(comparator)
        mAdapter.setGroupChatMemberList(groupMemberInfoList as ArrayList<IMGroupMemberInfo>)
    }

    private fun initBg() {

    }

    /**
     * First step of a kick: the adapter side posts this event, and a dialog for that user opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickGroupMemberEvent(kickGroupMemberEvent: KickGroupMemberEvent) {
        showKickGroupMemberDialog(kickGroupMemberEvent.userId)
    }

    private fun showKickGroupMemberDialog(userId: String) {
        KickGroupMemberDialog.newInstance(userId).show(supportFragmentManager, "KickGroupMemberDialog")
    }

    /**
     * Second step: the kick dialog posts this event, and a final confirmation follows; an empty
     * user id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoKickGroupMemberEvent(doKickGroupMemberEvent: DoKickGroupMemberEvent) {
        val userId = doKickGroupMemberEvent.userId
        if (!TextUtils.isEmpty(userId)) {
            showConfirmKickGroupMemberDialog(mGroupId, userId)
        }
    }

    private fun showConfirmKickGroupMemberDialog(groupId: String, userId: String) {
        // Both ids are needed for the request, so an empty group id (no intent extra) stops the
        // flow here.
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId)) return
        val kickGroupMemberDialog = NormalTipDialog(this)
        kickGroupMemberDialog.setTitle("")
        kickGroupMemberDialog.setContent(AppEnv.getString(R.string.Chat_SureKickOutGroup))
        kickGroupMemberDialog.setTextCancel(AppEnv.getString(R.string.cancel))
        kickGroupMemberDialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
        kickGroupMemberDialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        kickGroupMemberDialog.setTitleVisible(false)
        kickGroupMemberDialog.setSureListener {
            // Awaits the kick in lifecycleScope; a null result, from failure or from a missing
            // view model, falls to the failure toast.
            lifecycleScope.launch {
                val result = mViewModel?.kickGroupMember(groupId, arrayListOf(userId))
                result?.getOrNull()?.let {
                    var index = -1
                    // The labelled run lets return@breaking leave forEachIndexed at the first row
                    // whose remark equals the kicked user id, so only that row is removed.
                    run breaking@{
                        mAdapter.data.forEachIndexed { tempIndex, imGroupMemberInfo ->
                            if (imGroupMemberInfo.remark == userId) {
                                index = tempIndex
                                return@breaking
                            }
                        }
                    }

                    // When no row matches, index stays -1 and the list is left untouched, but the
                    // info refresh and success toast still happen.
                    if (index >= 0) {
                        mAdapter.removeAt(index)
                    }

                    // Re-reads the group info after one second so the member count and the expand
                    // control reflect the removal.
                    runOnUiDelay(this@launch, {
                        this@GroupInfoDetailActivity.getGroupInfo()
                    }, 1000L)
                    ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
                } ?: run {
                    ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
                }
            }
        }
        kickGroupMemberDialog.show()
    }


    /**
     * Success closes the screen; failure keeps it open with a toast so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleanGroupChatHistoryResultEvent(cleanGroupChatHistoryResultEvent: CleanGroupChatHistoryResultEvent) {
        if (cleanGroupChatHistoryResultEvent.isSuccess) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
            finish()
        } else {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }
    }

    /**
     * Same handling as the clear result: finish on success, a failure toast otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissGroupResultEvent(dismissGroupResultEvent: DismissGroupResultEvent) {
        if (dismissGroupResultEvent.isSuccess) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
            finish()
        } else {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }
    }

    /**
     * Finishes on success so the user does not stay on a group they have left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuitGroupResultEvent(quitGroupResultEvent: QuitGroupResultEvent) {
        if (quitGroupResultEvent.isSuccess) {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
            finish()
        } else {
            ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
        }
    }

    /**
     * Only the group name is applied immediately; the rest of the header is refreshed by
     * getGroupInfo on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGroupInfoResultEvent(updateGroupInfoResultEvent: UpdateGroupInfoResultEvent) {
        if (updateGroupInfoResultEvent.isSuccess) {
            if (!TextUtils.isEmpty(updateGroupInfoResultEvent.groupAvatarUrl)) {
            }

            if (!TextUtils.isEmpty(updateGroupInfoResultEvent.groupName)) {
                mGroupChatNameTV?.text = updateGroupInfoResultEvent.groupName
            }
        }
    }
}
