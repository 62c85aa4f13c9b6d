/*
 * Shows one tag's trends, or all trends when no tag is given, through a JMTrendFeed created in
 * setView. The tag id and name come from the intent. With an id above 0, the title shows the name
 * after a hash and the publish entry is bound to the tag. The feed is attached, started, and then
 * stopped in onDestroy.
 */
package com.tellalor.sing.app.hall.module.community.ui.homepage.subpage

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendFeed
import com.tellalor.sing.app.hall.module.community.view.publish.JMCommunityTrendPublishView

/**
 * A tag's trends, newest first, with the publish entry for a trend of this tag.
 */
open class JMTrendTagDetailActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    private lateinit var mPublish: JMCommunityTrendPublishView
    private lateinit var mList: RecyclerView
    private lateinit var mFeed: JMTrendFeed

    override fun getContentViewId(): Int = R.layout.community_trend_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.trend_list_title)
        mPublish = findViewById(R.id.trend_list_publish)
        mList = findViewById(R.id.trend_list)
    }

    override fun setView() {
        val tagId = longExtra(JMCommunityConstant.TAG_ID)
        val tagName = intent.getStringExtra(JMCommunityConstant.TAG_NAME) ?: ""
        // For example, tag 7 named music gives the title #music; id 0 gives the more-trends title.
        mTitle.text = if (tagId > 0) "#$tagName" else getString(R.string.community_more_trend)
        if (tagId > 0) {
            mPublish.setTagData(tagId, tagName)
        }
        mFeed = JMTrendFeed(tagId)
        mFeed.attach(mList)
        mFeed.start()
    }

    override fun onDestroy() {
        // onDestroy can run before setView has created the feed, so the lateinit is checked first
        // to avoid an exception.
        if (::mFeed.isInitialized) {
            mFeed.stop()
        }
        super.onDestroy()
    }
}
