/*
 * Shows the user's community messages a page at a time from trendCtrl answers on the event bus.
 * setView asks for page 0 and clears the unread count at once. The scroll listener asks for mNext
 * when the list reaches the bottom. onMessages appends while mMore is set and replaces otherwise,
 * then stores the next index; a failure only clears mMore and shows a toast. After a successful
 * clear, the list is fetched again from page 0.
 */
package com.tellalor.sing.app.hall.module.community.ui.message

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.FeedItem
import app.service.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.ui.mvp.EmptyPresenter
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The community messages of the user (likes, comments and replies of others on the user's trends
 * and comments), newest first; a tap opens the trend. Opening the list clears the unread count;
 * the clear button deletes the messages.
 */
class JMCommunityMainMsgFragment : MVPBaseFragment<Any, EmptyPresenter<Any>>() {

    private lateinit var mClear: TextView
    private lateinit var mList: RecyclerView
    private var mNext = 0
    /**
     * True while a next-page request is open. It blocks further scroll requests and tells
     * onMessages to append rather than replace.
     */
    private var mMore = false
    private val mMessages = JMCommunityRowAdapter<FeedItem>(
        { Triple(it.player?.nickName ?: "", if (it.comment.isEmpty()) it.desc else it.desc + ": " + it.comment, null) },
        {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_TREND_DETAILS_PATH)
                .withLong(JMCommunityConstant.TREND_ID, it.trend?.id ?: 0L)
                .navigation(context)
        })

    /**
     * Looked up on each use rather than held, so each request goes to the service the locator
     * returns at that moment.
     */
    private val trendCtrl
        get() = ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl

    override fun createPresenter(): EmptyPresenter<Any> = EmptyPresenter()

    override fun getContentViewId(): Int = R.layout.community_message_fragment

    override fun needCacheInMemory(): Boolean = true

    override fun onBackPressed(): Boolean = false

    override fun getContainerViewId(): Int = 0

    override fun initBefore() {
    }

    override fun findView() {
        mClear = findViewById(R.id.community_message_clear) as TextView
        mList = findViewById(R.id.community_message_list) as RecyclerView
    }

    override fun setView() {
        mList.layoutManager = LinearLayoutManager(context)
        mList.adapter = mMessages
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only on a downward scroll at the bottom, with a next index above 0
                // and no page pending.
                if (dy > 0 && mNext > 0 && !mMore && !recyclerView.canScrollVertically(1)) {
                    mMore = true
                    trendCtrl.requestCommunityMsgList(mNext, 0)
                }
            }
        })
        trendCtrl.requestCommunityMsgList(0, 0)
        // Sent together with the first page request, so opening the page alone clears the unread
        // count.
        trendCtrl.requestCommunityPlayerMsgClearRedPoint()
    }

    override fun setListener() {
        mClear.setOnClickListener { trendCtrl.requestClearCommunityPlayerMsg() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessages(event: JMCommunityEvent.GetCommunityMsgEvent) {
        val page = event.response.list.toList()
        // Any answer while no more-request is open replaces the list, including the page-0 reload
        // after a clear.
        mMessages.setItems(if (mMore) mMessages.items + page else page)
        mMore = false
        // Taken from each answer, so the reload after a clear also resets paging.
        mNext = event.response.nextIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagesFailed(event: JMCommunityEvent.GetCommunityMsgFailedEvent) {
        mMore = false
        ToastUtil.show(R.string.community_load_failed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleared(event: JMCommunityEvent.ClearCommunityMsgEvent) {
        if (event.isSuccess) {
            trendCtrl.requestCommunityMsgList(0, 0)
        }
    }
}
