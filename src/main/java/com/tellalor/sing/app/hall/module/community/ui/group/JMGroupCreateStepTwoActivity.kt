/*
 * Second step of making a group. A JMGroupPhotoPicker is bound to the photo view and fed this
 * screen's activity results; it supplies the picture's path. The done button asks the group
 * controller to create the group from that path and the first step's name and introduction.
 * mCreating guards the single request until its CreatOrUpdataGroupEvent arrives. A failure shows
 * the error and allows another try. A success posts CreateGroupSuccessEvent, opens the success
 * page and closes this screen.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * Making a group, second step: its picture; the group controller uploads it and makes the group
 * with the first step's name and introduction, then the success page opens.
 */
class JMGroupCreateStepTwoActivity : JMCommunityBaseActivity() {

    private lateinit var mPhoto: JMGroupPhotoPicker
    private lateinit var mDone: TextView
    /**
     * This is true from sending the request until its answer arrives. It blocks repeated taps from
     * sending a second request, and it makes onCreated ignore update events that this screen did
     * not cause.
     */
    private var mCreating = false

    override fun getContentViewId(): Int = R.layout.community_group_create_step_two_activity

    override fun findView() {
        mPhoto = JMGroupPhotoPicker(this, findViewById<ImageView>(R.id.group_create_photo))
        mDone = findViewById(R.id.group_create_done)
    }

    override fun setView() {
    }

    override fun setListener() {
        mDone.setOnClickListener {
            // An empty path means no picture has been chosen yet.
            if (mPhoto.path.isEmpty()) {
                ToastUtil.show(R.string.community_group_photo_empty)
            } else if (!mCreating) {
                mCreating = true
                // Missing extras go as empty strings; the first step has already refused an empty
                // name.
                groupCtrl.creatGroupOrUpdataGroup(
                    mPhoto.path,
                    intent.getStringExtra(JMCommunityConstant.GROUP_NAME) ?: "",
                    intent.getStringExtra(JMCommunityConstant.GROUP_INTRODUCE) ?: ""
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker gets each activity result after the superclass has seen it.
        mPhoto.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreated(event: JMCommunityEvent.CreatOrUpdataGroupEvent) {
        if (!mCreating) {
            return
        }
        // Clearing the flag before the result is checked lets the user tap done again after a
        // failure.
        mCreating = false
        if (!event.isSuccess) {
            ToastUtil.show(event.errorMsg)
            return
        }
        // This is posted before navigating so that the first step, which subscribes to it,
        // finishes itself.
        EventBus.post(JMCommunityEvent.CreateGroupSuccessEvent())
        // remoteGroupPhoto is carried as given; the success page passes it through
        // JMPathData.getOssCdnUrl.
        ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_CREATE_SUCCESS)
            .withLong(JMCommunityConstant.GROUP_ID, event.groupId)
            .withString(JMCommunityConstant.GROUP_NAME, event.groupName)
            .withString(JMCommunityConstant.GROUP_PHOTO_PATH, event.remoteGroupPhoto)
            .navigation(this)
        finish()
    }
}
