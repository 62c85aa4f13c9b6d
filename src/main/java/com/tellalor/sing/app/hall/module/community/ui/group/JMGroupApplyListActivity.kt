/*
 * Lists the join applications of the group whose id comes in the intent and lets the viewer accept
 * or refuse each one. setView reads the id with longExtra, hides the two action buttons of the
 * shared list layout and asks the group controller for the list. The answer arrives as a
 * GetApplyJoinGroupListEvent and replaces the rows. Tapping a row opens a dialog whose buttons
 * send the verdict. Each VerifyGroupJoinEvent for this group asks for the list again.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.ItemInfo
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The applications to join the owner's group: who applied and the message; a tap accepts or
 * refuses one.
 */
class JMGroupApplyListActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    private lateinit var mAction: TextView
    private lateinit var mAction2: TextView
    private lateinit var mList: RecyclerView
    private var mGroupId = 0L
    /**
     * A row shows the applicant's name over the apply message with no action word, because the
     * third text is null; tapping the row calls verify.
     */
    private val mApplies = JMCommunityRowAdapter<ItemInfo>({ Triple(it.name, it.applyMsg, null) }, { verify(it) })

    override fun getContentViewId(): Int = R.layout.community_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_list_title)
        mAction = findViewById(R.id.community_list_action)
        mAction2 = findViewById(R.id.community_list_action2)
        mList = findViewById(R.id.community_list)
    }

    override fun setView() {
        mGroupId = longExtra(JMCommunityConstant.GROUP_ID)
        mTitle.setText(R.string.community_group_apply_title)
        mAction.visibility = View.GONE
        mAction2.visibility = View.GONE
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mApplies
        // Only index 0 is requested, here and after each verdict; this screen asks for no later
        // page.
        groupCtrl.getApplyList(mGroupId, 0)
    }

    /**
     * Accept sends 1 and refuse sends 2, each with the applicant's playerId; closing the dialog
     * any other way sends nothing.
     */
    private fun verify(apply: ItemInfo) {
        AlertDialog.Builder(this)
            .setMessage(apply.name)
            .setPositiveButton(R.string.community_group_accept) { _, _ -> groupCtrl.verifyGroupJoin(mGroupId, apply.playerId, 1) }
            .setNegativeButton(R.string.community_group_refuse) { _, _ -> groupCtrl.verifyGroupJoin(mGroupId, apply.playerId, 2) }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplies(event: JMCommunityEvent.GetApplyJoinGroupListEvent) {
        if (event.isSuccess) {
            // A missing verifyList or item list empties the rows instead of keeping the old ones.
            mApplies.setItems(event.verifyList?.item?.toList() ?: emptyList())
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerified(event: JMCommunityEvent.VerifyGroupJoinEvent) {
        // The group id in the request carried by the event filters out verdicts made for another
        // group.
        if (event.verifyJoinReq.groupId != mGroupId) {
            return
        }
        if (!event.isSuccess) {
            ToastUtil.show(event.errorMsg)
        }
        // The list is requested again after a failure as well, once the error toast has shown.
        groupCtrl.getApplyList(mGroupId, 0)
    }
}
