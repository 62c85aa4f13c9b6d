/*
 * Shows a group's picture, name, introduction, owner, member count and trend count. setView asks
 * the group controller for the group whose id comes in the intent and sets mAsked. onGroup takes
 * the first GetGroupInfoEvent that arrives while mAsked is set and then clears it, so later info
 * answers leave this screen unchanged.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.service.app.JMPathData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * A group's information: its picture, name, introduction, owner and counts.
 */
class JMGroupInfoActivity : JMCommunityBaseActivity() {

    private lateinit var mPhoto: ImageView
    private lateinit var mName: TextView
    private lateinit var mIntro: TextView
    private lateinit var mOwner: TextView
    private lateinit var mCounts: TextView
    private var mAsked = false

    override fun getContentViewId(): Int = R.layout.community_group_info_activity

    override fun findView() {
        mPhoto = findViewById(R.id.group_info_photo)
        mName = findViewById(R.id.group_info_name)
        mIntro = findViewById(R.id.group_info_intro)
        mOwner = findViewById(R.id.group_info_owner)
        mCounts = findViewById(R.id.group_info_counts)
    }

    override fun setView() {
        mAsked = true
        groupCtrl.getGroupInfo(longExtra(JMCommunityConstant.GROUP_ID))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroup(event: JMCommunityEvent.GetGroupInfoEvent) {
        if (!mAsked) {
            return
        }
        mAsked = false
        val group = event.groupInfo
        val info = group?.baseDetail
        // A failed answer, or one without baseDetail, shows the error and leaves the views as laid
        // out.
        if (!event.isSuccess || info == null) {
            ToastUtil.show(event.errorMsg)
            return
        }
        // groupImg goes through JMPathData.getOssCdnUrl before Glide loads it.
        GlideLoader.loadImage(mPhoto, JMPathData.getOssCdnUrl(info.groupImg), R.drawable.skin_ic_rectangle_dark_placeholder)
        mName.text = info.groupName
        mIntro.text = info.groupDescribe
        // A missing owner fills the owner text with an empty name.
        mOwner.text = getString(R.string.community_group_owner, group.ownerInfo?.name ?: "")
        // Member count then trend count fill community_group_counts; memberNum 12 and trendNum 40
        // go in as 12 and 40.
        mCounts.text = getString(R.string.community_group_counts, group.memberNum, group.trendNum)
    }
}
