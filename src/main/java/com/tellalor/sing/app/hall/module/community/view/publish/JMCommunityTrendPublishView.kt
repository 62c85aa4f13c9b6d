/*
 * Puts a publish button, built in code, into an MVP frame layout and routes it to the trend
 * publish screen. A tap reports the stored entry event and asks the presenter for publish
 * permission. When the presenter calls canPublish back, the view builds a route carrying whatever
 * group, tag and entry-mode data were set. The setters must therefore run before the user taps for
 * their values to travel with the route.
 */
package com.tellalor.sing.app.hall.module.community.view.publish

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import router.Router
import report.ReportEvent

class JMCommunityTrendPublishView(context: Context, attrs: AttributeSet?) :
    MVPBaseFrameLayout<IJMCommunityTrendPublishView, JMCommunityTrendPublishViewPresenter>(
        context,
        attrs
    ),
    IJMCommunityTrendPublishView {

    private var mGroupId: Long? = null
    private var mTagId: Long? = null
    private var mGroupName: String? = null
    private var mTagName: String? = null
    private var mReportEntry: ReportEvent? = null
    private var mMainEntry: Boolean = false
    /**
     * Returns no layout resource; the only child is the button added in setView.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    override fun findView() {

    }

    override fun setView() {
        val publishBtn = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        publishBtn.layoutParams = layoutParams
        publishBtn.setImageResource(com.dravivo.common.R.drawable.community_publish_btn)
        addView(publishBtn)
        publishBtn.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Debounce: with lastClickTime at 10000, a tap at 11000 is dropped (1000 < 1500) and
            // does not move lastClickTime, so a tap at 11600 passes.
            if (currentTime - lastClickTime < 1500) {
                return@setOnClickListener
            }
            lastClickTime = currentTime
            mPresenter.upLoadPublishTrendEvent(mReportEntry)
            mPresenter.enterPublish()
        }
    }

    override fun setListener() {

    }

    private var lastClickTime: Long = 0//连续点击跳转到发布

    override fun createPresenter(): JMCommunityTrendPublishViewPresenter {
        return JMCommunityTrendPublishViewPresenter()
    }

    /**
     * Null ids and null or empty names are left out of the extras; community_entry is always sent,
     * and it is false unless setCommunityMainEntry ran.
     */
    override fun canPublish() {
        val postcard =
            ARouter.getInstance().build("/ui/trend/publish/TrendPublishActivity")
        mGroupId?.let {
            postcard.withLong("group_id", it)
        }
        mTagId?.let {
            postcard.withLong("tag_id", it)
        }
        if (!TextUtils.isEmpty(mGroupName)) {
            postcard.withString("group_name", mGroupName)
        }
        if (!TextUtils.isEmpty(mTagName)) {
            postcard.withString("tag_name", mTagName)
        }
        postcard.withBoolean("community_entry", mMainEntry)
        postcard.navigation()
    }

    /**
     * Shares mReportEntry with setTagData, so whichever setter runs last decides the reported
     * event, and leaving out reportEntry clears one set earlier.
     */
    fun setGroupData(groupId: Long, groupName: String, reportEntry: ReportEvent? = null) {
        mGroupId = groupId
        mGroupName = groupName
        mReportEntry = reportEntry
    }

    fun setTagData(tagId: Long, tagName: String, reportEntry: ReportEvent? = null) {
        mTagId = tagId
        mTagName = tagName
        mReportEntry = reportEntry
    }

    fun setCommunityMainEntry() {
        mMainEntry = true
    }
}
