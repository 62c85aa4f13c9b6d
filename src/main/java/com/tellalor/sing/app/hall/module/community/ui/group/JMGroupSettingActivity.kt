/*
 * Loads a group's current picture, name and introduction into the form and sends them back as one
 * update. setView reads the group id from the intent, raises mAsked and asks groupCtrl for the
 * group info. onGroup answers only while mAsked is set, so it fills the form once. The save button
 * raises mSaving and calls the create-or-update request with that group id; onSaved handles only
 * the answer it is waiting for and closes the page on success. Picking a picture runs through
 * JMGroupPhotoPicker, which needs the activity result forwarded to it.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.service.app.JMPathData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The owner's settings of a group: its picture, name and introduction, saved together.
 */
class JMGroupSettingActivity : JMCommunityBaseActivity() {

    private lateinit var mPhoto: JMGroupPhotoPicker
    private lateinit var mName: EditText
    private lateinit var mIntro: EditText
    private lateinit var mSave: TextView
    private var mGroupId = 0L
    /**
     * Set only between the group-info request and its first answer, so info events asked for by
     * other screens are ignored and the form is not overwritten while the user edits it.
     */
    private var mAsked = false
    /**
     * Blocks double taps: a second save is not sent while the first is pending, and only onSaved
     * clears it, on success or failure.
     */
    private var mSaving = false

    override fun getContentViewId(): Int = R.layout.community_group_setting_activity

    override fun findView() {
        mPhoto = JMGroupPhotoPicker(this, findViewById<ImageView>(R.id.group_setting_photo))
        mName = findViewById(R.id.group_setting_name)
        mIntro = findViewById(R.id.group_setting_intro)
        mSave = findViewById(R.id.group_setting_save)
    }

    override fun setView() {
        mGroupId = longExtra(JMCommunityConstant.GROUP_ID)
        mAsked = true
        groupCtrl.getGroupInfo(mGroupId)
    }

    override fun setListener() {
        mSave.setOnClickListener {
            val name = mName.text.toString().trim()
            // The name is trimmed first, so a name of only spaces counts as empty and is refused
            // with a toast.
            if (name.isEmpty()) {
                ToastUtil.show(R.string.community_group_name_empty)
            } else if (!mSaving) {
                mSaving = true
                groupCtrl.creatGroupOrUpdataGroup(mPhoto.path, name, mIntro.text.toString().trim(), mGroupId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, a picked picture would never reach the picker's path, and the save
        // would send the old picture.
        mPhoto.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroup(event: JMCommunityEvent.GetGroupInfoEvent) {
        if (!mAsked) {
            return
        }
        mAsked = false
        val info = event.groupInfo?.baseDetail
        if (info == null) {
            ToastUtil.show(event.errorMsg)
            return
        }
        // the group's picture by its address: saved unchanged, it goes back as it is (GroupCtrl uploads a picked file only)
        mPhoto.path = JMPathData.getOssCdnUrl(info.groupImg)
        mName.setText(info.groupName)
        mIntro.setText(info.groupDescribe)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaved(event: JMCommunityEvent.CreatOrUpdataGroupEvent) {
        if (!mSaving) {
            return
        }
        mSaving = false
        if (event.isSuccess) {
            finish()
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }
}
