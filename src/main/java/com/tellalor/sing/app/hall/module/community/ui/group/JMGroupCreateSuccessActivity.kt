/*
 * Shows the new group's picture and name from the extras the second step set, with a button that
 * opens the group. The photo path goes through JMPathData.getOssCdnUrl before Glide loads it, and
 * a missing extra becomes an empty string. Pressing enter opens the detail page for the same group
 * id and closes this screen.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.service.app.JMPathData

/**
 * The group made: its picture and name, and the way into it.
 */
class JMGroupCreateSuccessActivity : JMCommunityBaseActivity() {

    private lateinit var mPhoto: ImageView
    private lateinit var mName: TextView
    private lateinit var mEnter: TextView

    override fun getContentViewId(): Int = R.layout.community_group_create_success_activity

    override fun findView() {
        mPhoto = findViewById(R.id.group_success_photo)
        mName = findViewById(R.id.group_success_name)
        mEnter = findViewById(R.id.group_success_enter)
    }

    override fun setView() {
        mName.text = intent.getStringExtra(JMCommunityConstant.GROUP_NAME) ?: ""
        GlideLoader.loadImage(mPhoto, JMPathData.getOssCdnUrl(intent.getStringExtra(JMCommunityConstant.GROUP_PHOTO_PATH) ?: ""), R.drawable.skin_ic_rectangle_dark_placeholder)
    }

    override fun setListener() {
        mEnter.setOnClickListener {
            // longExtra reads the id whether it arrived as a number or as text, and yields 0 when
            // it is absent.
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_DETAIL)
                .withLong(JMCommunityConstant.GROUP_ID, longExtra(JMCommunityConstant.GROUP_ID))
                .navigation(this)
            finish()
        }
    }
}
