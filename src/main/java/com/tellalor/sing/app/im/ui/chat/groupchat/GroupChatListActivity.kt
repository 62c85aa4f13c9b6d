/*
 * Shows the user's party group chats in a list that reloads on every resume and whenever a room
 * level up or down broadcast arrives. The view model's list LiveData feeds the observer, which
 * rebuilds the item beans. Items for groups with status 3 or 1 get IM group info through an async
 * lookup before the list is submitted to the adapter. Entering a group chat closes this screen.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.base.BaseActivity
import com.tellalor.sing.app.im.bean.EnterGroupChatEvent
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

/**
 * 群聊列表
 */
class GroupChatListActivity : BaseActivity() {

    private lateinit var mCommonTitleBar: View
    private lateinit var mTitleTV: TextView
    private lateinit var mGroupChatListRV: RecyclerView

    private var mGroupChatListViewModel: GroupChatListViewModel? = null
    private var mGroupChatListAdapter: MultipleViewTypeAdapter? = null
    private val mGroupChatListItems = ArrayList<GroupChatListItemBean>()

    /**
     * A null or empty response returns early, so the previously shown items stay as they are.
     */
    private val mGroupChatListObserver = Observer<JmRoomExt.RoomGroupChatListRes> { data ->
        data?.list?.let { list ->
            if (list.isNotEmpty()) {
                // The list is rebuilt from scratch on each non-empty response, so stale items are
                // dropped.
                mGroupChatListItems.clear()
                val groupIds = ArrayList<String>()
                for (dataItem in list) {
                    // only groups with status 3 or 1 need their IM group info loaded
                    if (dataItem.status == 3 || dataItem.status == 1) {
                        groupIds.add(dataItem.groupId.toString())
                    }
                    // Every entry is listed whatever its status; its groupInfo starts as null and
                    // only the lookup may fill it.
                    mGroupChatListItems.add(
                        GroupChatListItemBean(
                            dataItem, null
                        )
                    )
                }
                // When any id was collected, submitting waits for the group info lookup; otherwise
                // the items are shown at once.
                if (groupIds.isNotEmpty()) {
                    getGroupsInfo(groupIds)
                } else {
                    mGroupChatListAdapter?.submitList(mGroupChatListItems)
                }
            }

        }
    }

    private fun initRecyclerView() {
        mGroupChatListAdapter = mGroupChatListViewModel?.generateAdapter(this)
        mGroupChatListRV.adapter = mGroupChatListAdapter
        mGroupChatListRV.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The lookup runs in lifecycleScope, so it is cancelled with the activity. Each returned info
     * is matched to items by the string form of groupId: groupId 42 matches an info whose
     * getGroupId() is "42". If the result is null or failed, nothing is submitted and the adapter
     * keeps its previous contents.
     */
    fun getGroupsInfo(groupIds: List<String>) {
        if (groupIds.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            val result = mGroupChatListViewModel?.getGroupsInfo(groupIds.toMutableList())
            result?.getOrNull()?.let { iMGroupInfoList ->
                for (imGroupInfo in iMGroupInfoList) {
                    for (bean in mGroupChatListItems) {
                        if (bean.roomGroupChatListItem.groupId.toString() ==
                            imGroupInfo.getGroupId()
                        ) {
                            bean.groupInfo = imGroupInfo
                        }
                    }

                }
                // Submitted only after all matching groupInfo fields are assigned.
                mGroupChatListAdapter?.submitList(mGroupChatListItems)
            }
        }
    }


    override fun initViewAndData() {
        // Paired with unregister in onDestroy so no events reach a destroyed activity.
        EventBus.register(this)
        mCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        mTitleTV = findViewById(R.id.tvTitle)
        mGroupChatListRV = findViewById(R.id.mGroupChatListRV)
        StatusBarUtils.applyTitleBar(this, mCommonTitleBar)
        StatusBarUtils.setLightStatusBar(this)
        mTitleTV.text = resources.getText(R.string.PartyGroupChat)
        mTitleTV.setTextColor(resources.getColor(R.color.black))
        initBg()
        mGroupChatListViewModel = ViewModelHelper.getActivityModel(this, GroupChatListViewModel::class.java)
        mGroupChatListViewModel?.mGroupChatListLiveData?.observe(this, mGroupChatListObserver)
        // Must run after the view model is obtained, because the adapter is generated by it;
        // before that it would be null.
        initRecyclerView()

    }


    override fun onDestroy() {
        EventBus.unregister(this)
        mGroupChatListViewModel?.mGroupChatListLiveData?.removeObserver(mGroupChatListObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list when the user returns from another screen.
        mGroupChatListViewModel?.getRoomGroupChatList()
    }

    private fun initBg() {
    }

    fun back(view: View) {
        finish()
    }

    override fun getLayout(): Int = R.layout.activity_group_chat_list

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterGroupChatEvent(event: EnterGroupChatEvent) {
        // Entering a group chat replaces this list, so it closes itself.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelDown(event: JmRoomExt.BroadcastRoomLevelDownPush) {
        // A level change can alter which group chats apply, so the list is fetched again.
        mGroupChatListViewModel?.getRoomGroupChatList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLevelUp(event: JmRoomExt.BroadcastRoomLevel) {
        mGroupChatListViewModel?.getRoomGroupChatList()
    }

}
