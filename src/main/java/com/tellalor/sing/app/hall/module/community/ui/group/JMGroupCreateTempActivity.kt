/*
 * Shows the server's conditions for making a group and starts the first step. The text comes from
 * communityGroupConfig in the community session. It is drawn at once from what the session holds,
 * then getGroupCreatLimit asks for fresh limits. Every CommunityGroupConfigChangeEvent redraws the
 * text. The create button opens the first step and closes this screen.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.widget.TextView
import app.service.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Before a group is made: the server's conditions for making one (its message, how many groups a
 * user may have and how many members a group), and the button that starts the first step.
 */
class JMGroupCreateTempActivity : JMCommunityBaseActivity() {

    private lateinit var mConditions: TextView
    private lateinit var mCreate: TextView

    override fun getContentViewId(): Int = R.layout.community_group_create_temp_activity

    override fun findView() {
        mConditions = findViewById(R.id.group_create_conditions)
        mCreate = findViewById(R.id.group_create_start)
    }

    override fun setView() {
        showConditions()
        // The request follows the first draw, so the screen shows the session's current values
        // while it waits.
        groupCtrl.getGroupCreatLimit()
    }

    override fun setListener() {
        mCreate.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_CREATE_STEP_ONE).navigation(this)
            finish()
        }
    }

    private fun showConditions() {
        val config = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.communityGroupConfig
        // The two numbers fill community_group_limits in this order; with maxActivityGroupNum 3
        // and maxGroupMemberNum 200, the 3 comes first.
        val limits = getString(R.string.community_group_limits, config.maxActivityGroupNum, config.maxGroupMemberNum)
        // An empty createMsg shows the limits alone; otherwise the message comes first and the
        // limits follow on the next line.
        mConditions.text = if (config.createMsg.isEmpty()) limits else config.createMsg + "\n" + limits
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfig(event: JMCommunityEvent.CommunityGroupConfigChangeEvent) {
        showConditions()
    }
}
