/*
 * Fills the form from the intent: a preset group, a shared image URL and a preset tag. It asks the
 * trend controller for all tags, which arrive as TagListEvent, and lets the user pick one of the
 * session's joined groups. Send needs text or a picture. It then adds the preset tag when
 * unchecked and hands text, pictures, tags and the group to trendPublish. mPublishing keeps one
 * publish open at a time, and onPublished acts only while it is set: success shows the message and
 * finishes, failure shows it and allows another send.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend.publish

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.proto.GroupBaseDetail
import app.proto.NamedItem
import app.service.ServiceLocator
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.view.JMTrendChooseGroupView
import com.tellalor.sing.app.hall.module.community.view.JMTrendPublishPhotoView
import com.tellalor.sing.app.hall.module.community.view.JMTrendTagView
import com.zhihu.matisse.Matisse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * Publishing a trend: its text, the pictures picked (JMTrendPublishPhotoView), the tags chosen
 * and the group it goes to (one of the user's groups, or the group or tag whose page opened this
 * screen). Nothing is sent while there is neither text nor a picture; the trend controller
 * uploads the pictures and publishes, and its answer closes the screen.
 */
class JMTrendPublishActivity : JMCommunityBaseActivity() {

    private lateinit var mContent: EditText
    private lateinit var mPhotos: JMTrendPublishPhotoView
    private lateinit var mTags: JMTrendTagView
    private lateinit var mGroup: JMTrendChooseGroupView
    private lateinit var mSend: TextView
    /**
     * Holds zero or one group, because chooseGroup clears it before adding. Its emptiness picks
     * the group flag, 0 or 1, passed to trendPublish.
     */
    private val mGroups = ArrayList<GroupBaseDetail>()
    private var mPublishing = false

    override fun getContentViewId(): Int = R.layout.community_trend_publish_activity

    override fun findView() {
        mContent = findViewById(R.id.trend_publish_content)
        mPhotos = findViewById(R.id.trend_publish_photos)
        mTags = findViewById(R.id.trend_publish_tags)
        mGroup = findViewById(R.id.trend_publish_group)
        mSend = findViewById(R.id.trend_publish_send)
    }

    override fun setView() {
        // A GROUP_ID above 0 presets the group, named from the intent; otherwise no group is
        // chosen.
        val groupId = longExtra(JMCommunityConstant.GROUP_ID)
        if (groupId > 0) {
            chooseGroup(GroupBaseDetail().also {
                it.groupId = groupId
                it.groupName = intent.getStringExtra(JMCommunityConstant.GROUP_NAME) ?: ""
            })
        } else {
            chooseGroup(null)
        }
        // Hiding the row does not clear the chosen group, so a preset group still goes into the
        // publish.
        mGroup.visibility = if (groupCtrl.isShowGroupName()) View.VISIBLE else View.GONE
        // A shared image URL becomes the picture list.
        intent.getStringExtra(JMCommunityConstant.IMAGE_SHARE_URL)?.let { mPhotos.setData(listOf(it)) }
        trendCtrl.getCommunityAllTag()
    }

    override fun setListener() {
        mGroup.setOnClickListener { showGroups() }
        mSend.setOnClickListener { publish() }
    }

    private fun chooseGroup(group: GroupBaseDetail?) {
        mGroups.clear()
        if (group == null) {
            // With no group, the view shows its default content for an empty GroupBaseDetail.
            mGroup.setDefaultContent(GroupBaseDetail())
        } else {
            mGroups.add(group)
            mGroup.setChooseContent(group.groupName)
        }
    }

    /** The user's groups to publish in, or none. */
    private fun showGroups() {
        val joined = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.joinedGroups.map { it.baseDetail }
        // Row 0 is the no-group choice, so row n maps to joined[n - 1]; row 2, for example, picks
        // the second joined group.
        val names = arrayOf(getString(R.string.choose_group_unlimited)) + joined.map { it.groupName }
        AlertDialog.Builder(this)
            .setItems(names) { _, which -> chooseGroup(if (which == 0) null else joined[which - 1]) }
            .show()
    }

    private fun publish() {
        val content = mContent.text.toString()
        val images = ArrayList(mPhotos.getImgList())
        // Text of spaces only, with no picture, counts as empty.
        if (content.isBlank() && images.isEmpty()) {
            ToastUtil.show(R.string.community_publish_empty)
            return
        }
        // Checked after the empty check, so an empty form still gets its toast while a publish is
        // open.
        if (mPublishing) {
            return
        }
        val tags = mTags.checkedArray
        val tagId = longExtra(JMCommunityConstant.TAG_ID)
        // The tag whose page opened the screen is added once, unless the user already checked a
        // tag with the same id.
        if (tagId > 0 && tags.none { it.id == tagId }) {
            tags.add(NamedItem().also {
                it.id = tagId
                it.name = intent.getStringExtra(JMCommunityConstant.TAG_NAME) ?: ""
            })
        }
        mPublishing = true
        // Group flag 0 goes with an empty list, and 1 with the one chosen group. mPublishing is
        // set first, so onPublished accepts the answer.
        trendCtrl.trendPublish(content, images, tags, if (mGroups.isEmpty()) 0 else 1, ArrayList(mGroups))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result of the photo request that carries data replaces the pictures with the
        // paths Matisse picked.
        if (requestCode == JMTrendPublishPhotoView.REQ_ADD_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            mPhotos.setData(Matisse.obtainPathResult(data))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTags(event: JMCommunityEvent.TagListEvent) {
        mTags.setDataList(event.tagList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublished(event: JMCommunityEvent.PublishTrendEvent) {
        // Answers arriving while no publish is open here are ignored.
        if (!mPublishing) {
            return
        }
        mPublishing = false
        if (event.isSuccess) {
            // The server's message wins, and an empty one falls back to the local string.
            ToastUtil.show(event.msg.ifEmpty { getString(R.string.community_publish_done) })
            finish()
        } else {
            ToastUtil.show(event.msg.ifEmpty { getString(R.string.community_publish_failed) })
        }
    }
}
