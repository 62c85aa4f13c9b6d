/*
 * Loads one tag's trends into a JMTrendAdapter through the community service's trend controller,
 * and takes the answers from the EventBus. start registers and asks for the first page, stop
 * unregisters, and attach wires a list so that scrolling down to its end asks for the next page.
 * The loading and end flags are shared by refresh, more and the two answer handlers. While a
 * request is open, or after an empty page, more sends nothing. refresh clears end but does not
 * check loading.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.FeedPost
import app.proto.PageConfig
import app.service.ServiceLocator
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The trends of a tag (tag 0: all) as the trend controller pages them: a hall module whose data
 * (GetCommunityTagDetail, then GetCommunityTagMoreDetail at the list's end) comes back as the
 * hall's module events, told apart by this feed's own nav id. A trend published, commented,
 * liked or removed loads the feed again.
 */
class JMTrendFeed(private val tagId: Long) {

    val adapter = JMTrendAdapter()
    /**
     * The nav id is this object's identity hash, which onFeed and onMore compare to pick out their
     * own answers. modBean also carries the loaded data: onFeed shows whatever modBean.list holds
     * when the answer arrives, and onMore appends each page to it.
     */
    private val modBean = JMHallModBean(System.identityHashCode(this), 0, "", "", PageConfig())
    private var loading = false
    private var end = false

    /**
     * Looked up from the ServiceLocator on every use, not held.
     */
    private val trendCtrl
        get() = ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl

    fun attach(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 keeps this to downward scrolls, and canScrollVertically(1) being false
                // means the bottom is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    more()
                }
            }
        })
    }

    fun start() {
        EventBus.register(this)
        refresh()
    }

    fun stop() {
        EventBus.unregister(this)
    }

    fun refresh() {
        loading = true
        // A fresh load may page again, even after an earlier page came back empty.
        end = false
        trendCtrl.GetCommunityTagDetail(tagId, modBean)
    }

    fun more() {
        // Keeps at most one further page in flight and stops asking once a page came back empty.
        if (loading || end) {
            return
        }
        loading = true
        trendCtrl.GetCommunityTagMoreDetail(tagId, modBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeed(event: JMHallEvent.OnHallModeData2) {
        // Answers for other modules or feeds share these events and are skipped.
        if (event.navId != modBean.navId) {
            return
        }
        // Cleared on failure too, so a later scroll can ask again.
        loading = false
        if (event.isSuccess) {
            // Replaces the shown trends with every FeedPost in the module's list; items of other
            // types are dropped.
            adapter.setTrends(modBean.list.filterIsInstance<FeedPost>())
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMore(event: JMHallEvent.OnHallModeMoreData2) {
        if (event.navId != modBean.navId) {
            return
        }
        loading = false
        val page = event.hallModeMoreDataBean
        if (event.isSuccess && page != null) {
            // The page is decoded before appendModData. A page with no FeedPost at all, even one
            // holding other items, sets end, so more stays silent until refresh.
            val trends = modBean.getRealList(page.dataType, page.dataByte).filterIsInstance<FeedPost>()
            end = trends.isEmpty()
            modBean.appendModData(page)
            adapter.addTrends(trends)
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublished(event: JMCommunityEvent.PublishTrendEvent) {
        if (event.isSuccess) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOper(event: JMCommunityEvent.TrendOperEvent) {
        // Any trend operation reloads from the first page, whatever its outcome.
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComment(event: JMCommunityEvent.AddCommentEvent) {
        refresh()
    }
}
