/*
 * Shows a trend's likers by name in a JMCommunityRowAdapter. Page 0 is asked for at once, and
 * later pages are asked for when the list is scrolled to its end. mNext holds the index the last
 * answer gave, or -1 while a request is open. mPending remembers that index, so a failed answer
 * for this trend can put it back for another try.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.RoomEntry
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Who liked a trend, a page at a time (the next page when the list's end is reached).
 */
class JMTrendLikeListActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    private lateinit var mAction: TextView
    private lateinit var mList: RecyclerView
    private var mTrendId = 0L
    /**
     * 0 or less stops paging. It starts at 0, so no scroll request goes out before the first
     * answer.
     */
    private var mNext = 0
    private var mPending = 0
    private val mLikers = JMCommunityRowAdapter<RoomEntry>({ Triple(it.info?.name ?: "", "", null) })

    override fun getContentViewId(): Int = R.layout.community_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_list_title)
        mAction = findViewById(R.id.community_list_action)
        mList = findViewById(R.id.community_list)
    }

    override fun setView() {
        mTrendId = longExtra(JMCommunityConstant.TREND_ID)
        mTitle.setText(R.string.community_likers)
        mAction.visibility = View.GONE
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mLikers
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // mNext > 0 blocks a second request while one is open (-1) and after the last page
                // (0 or less).
                if (dy > 0 && mNext > 0 && !recyclerView.canScrollVertically(1)) {
                    mPending = mNext
                    trendCtrl.getCommunityTrendsLikers(mTrendId, mNext)
                    mNext = -1
                }
            }
        })
        trendCtrl.getCommunityTrendsLikers(mTrendId, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikers(event: JMCommunityEvent.TrendLikersEvent) {
        if (event.trendId != mTrendId || !event.isSuccess) {
            // Only an answer for this trend, while a later page is open, puts the index back. A
            // failed first request leaves mNext at 0, so nothing further is asked.
            if (event.trendId == mTrendId && mNext < 0) mNext = mPending
            return
        }
        val page = event.items?.toList() ?: emptyList()
        // Appends the page to what is shown, for example 20 shown plus 20 new gives 40. The first
        // answer takes the page as it is.
        mLikers.setItems(if (mLikers.items.isEmpty()) page else mLikers.items + page)
        // The answer's index decides whether scrolling asks again; 0 or less ends paging.
        mNext = event.index
    }
}
