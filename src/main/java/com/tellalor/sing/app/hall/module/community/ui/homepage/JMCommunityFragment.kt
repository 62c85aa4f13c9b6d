/*
 * Builds the community home tab and keeps its entries up to date from the event bus. setView wires
 * the publish entry, attaches the all-trend feed to the list and shows the stored unread count. It
 * then asks trendCtrl for the tags and the unread count before starting the feed. onTags fills the
 * tag strip and hides it when empty. The unread label is redrawn on resume and on each
 * EmptyPayloadP. The fragment registers on the bus in onCreate and unregisters in onDestroy, where
 * the feed is also stopped.
 */
package com.tellalor.sing.app.hall.module.community.ui.homepage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.proto.NamedItem
import app.service.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.ui.mvp.EmptyPresenter
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendFeed
import com.tellalor.sing.app.hall.module.community.view.JMTrendTagView
import com.tellalor.sing.app.hall.module.community.view.publish.JMCommunityTrendPublishView
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The hall's community tab: the community's tags (a tap opens the tag's trends), the publish
 * entry, the entries to the user's groups and community messages (with the unread count the
 * server pushes), and the feed of all trends, newest first.
 */
class JMCommunityFragment : MVPBaseFragment<Any, EmptyPresenter<Any>>() {

    private lateinit var mTags: JMTrendTagView
    private lateinit var mPublish: JMCommunityTrendPublishView
    private lateinit var mGroups: TextView
    private lateinit var mMessages: TextView
    private lateinit var mList: RecyclerView
    /**
     * Tag id 0 means the feed is not limited to a tag. The tag page uses the same value when its
     * intent names no tag.
     */
    private val mFeed = JMTrendFeed(0)

    override fun createPresenter(): EmptyPresenter<Any> = EmptyPresenter()

    override fun getContentViewId(): Int = R.layout.community_fragment

    override fun needCacheInMemory(): Boolean = true

    override fun onBackPressed(): Boolean = false

    override fun getContainerViewId(): Int = 0

    override fun initBefore() {
    }

    override fun findView() {
        mTags = findViewById(R.id.community_tags) as JMTrendTagView
        mPublish = findViewById(R.id.community_publish) as JMCommunityTrendPublishView
        mGroups = findViewById(R.id.community_groups) as TextView
        mMessages = findViewById(R.id.community_messages) as TextView
        mList = findViewById(R.id.community_feed) as RecyclerView
    }

    override fun setView() {
        mPublish.setCommunityMainEntry()
        mFeed.attach(mList)
        // Shows the count the session already holds, before the server's answer to the request
        // below arrives.
        showUnread()
        val trendCtrl = ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl
        trendCtrl.getCommunityAllTag()
        trendCtrl.requestCommunityPlayerMsgRedPoint()
        // Started here and stopped in onDestroy, so the two calls pair up over the fragment's
        // life.
        mFeed.start()
    }

    override fun setListener() {
        mTags.setOnTagClickListener(object : JMTrendTagView.OnTagClickListener {
            override fun onClick(item: NamedItem) {
                ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_SUB_TAG_PAGE_PATH)
                    .withLong(JMCommunityConstant.TAG_ID, item.id)
                    .withString(JMCommunityConstant.TAG_NAME, item.name)
                    .navigation(context)
            }
        })
        mGroups.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_MY_GROUPS).navigation(context)
        }
        mMessages.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_MSG_ACTIVITY_PATH).navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than in setView, so events can arrive before the view
        // exists; onUnread checks for the view for that reason.
        EventBus.register(this)
    }

    override fun onDestroy() {
        mFeed.stop()
        EventBus.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        showUnread()
    }

    private fun showUnread() {
        val unread = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.communityMsgRedPoint.value
        // For example, an unread value of 3 shows the unread label with 3; 0 or below shows the
        // plain messages label.
        mMessages.text = if (unread > 0) getString(R.string.community_messages_unread, unread) else getString(R.string.community_messages)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTags(event: JMCommunityEvent.TagListEvent) {
        mTags.setDataList(event.tagList)
        // An empty tag list hides the strip instead of leaving blank space.
        mTags.visibility = if (event.tagList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The push of the unread count (CommunityPush) is followed by this payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnread(event: app.im.payload.ImPayloads.EmptyPayloadP) {
        // Without a view the label is not there yet, and onResume draws the current count later.
        if (view != null) {
            showUnread()
        }
    }
}
