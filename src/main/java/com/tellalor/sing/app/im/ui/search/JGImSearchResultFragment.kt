/*
 * Shows IM friend search results grouped by category and lets the user run new searches or open a
 * single group. The arguments carry the search type and starting text; initBefore copies them into
 * fields and hands the type to the presenter. setView wires the search box and builds the adapter,
 * then searches at once for any type other than 1. The presenter later calls showSearchResult,
 * which flattens the groups into title, user and divider rows. A group's more click opens a fresh
 * instance of this fragment for that group, carrying the current text.
 */
package com.tellalor.sing.app.im.ui.search

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.payload.ImPayloads
import event.EventBus
import butterknife.BindView
import butterknife.ButterKnife
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.im.weight.JGSearchView
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.util.ActivityBackHelper
import com.dravivo.common.R
import beans.DividerBean
import java.util.ArrayList
import pb.nano.JmFriendExt

class JGImSearchResultFragment : MVPBaseFragment<IJGSearchResultView, JGSearchResultPresenter>(),
    IJGSearchResultView {
    @BindView(R.id.im_search_view)
    lateinit var searchView: JGSearchView

    @BindView(R.id.im_search_recyclerview)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: RelativeLayout

    lateinit var searchAdapter: JGImSearchAdapter
    /**
     * Mirrors the presenter's copy, which is set in initBefore; a search box submit reuses it, so
     * the screen's type never changes after creation.
     */
    private var searchType = 0
    private var searchContent: String = ""

    /**
     * @param searchType 1是查找所有类型，2是查找好友，3是查找关注的人，4是查找粉丝
     */
    private fun getSearchTitleBean(searchType: Int, isHasMore: Boolean): JGSearchTitleBean {
        val jgSearchTitleBean: JGSearchTitleBean
        // Types 2 to 4 get a title string and the more flag; any other value, 1 included, yields a
        // default bean whose flag ignores isHasMore.
        when (searchType) {
            2 -> {
                jgSearchTitleBean = JGSearchTitleBean()
                jgSearchTitleBean.type = 2
                jgSearchTitleBean.title = getString(R.string.im_friend)
                jgSearchTitleBean.isHasMore = isHasMore
            }
            3 -> {
                jgSearchTitleBean = JGSearchTitleBean()
                jgSearchTitleBean.type = 3
                jgSearchTitleBean.title = getString(R.string.im_follow)
                jgSearchTitleBean.isHasMore = isHasMore
            }
            4 -> {
                jgSearchTitleBean = JGSearchTitleBean()
                jgSearchTitleBean.type = 4
                jgSearchTitleBean.title = getString(R.string.im_fans)
                jgSearchTitleBean.isHasMore = isHasMore
            }
            else -> jgSearchTitleBean = JGSearchTitleBean()
        }

        return jgSearchTitleBean
    }

    /**
     * Missing arguments read as type 0 and empty text; the presenter needs the type here to match
     * result events to this screen.
     */
    override fun initBefore() {
        arguments?.run {
            searchType = getInt(ARG_SEARCH_TYPE)
            searchContent = getString(ARG_SEARCH_CONTENT, "")
        }
        mPresenter.setSearchType(searchType)
    }

    override fun createPresenter(): JGSearchResultPresenter = JGSearchResultPresenter()

    override fun setListener() {
        // searchAdapter is assigned only in setView, so setView must run before this method or the
        // lateinit access throws.
        searchAdapter.setOnAddClickListener(object : JGImSearchAdapter.OnAddClickListener {
            override fun onAddClick(position: Int, userId: Long) {
            }
        })
        searchAdapter.setOnMoreClickListener(object : JGImSearchAdapter.OnMoreClickListener {
            override fun onMoreClick(searchType: Int) {
                // Inside the host whose class name matches the room controller constant, the new
                // fragment is posted on the event bus for that host to show; elsewhere it is
                // pushed with no animation.
                if (mActivity.javaClass.simpleName.equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
                    EventBus.post(ImPayloads.FragmentHolder(newInstance(searchType, searchContent)))
                } else {
                    extraTransaction()
                        .setCustomAnimations(0, 0)
                        .start(newInstance(searchType, searchContent))
                }
            }
        })
    }

    override fun setView() {
        ActivityBackHelper.applyRoomBackground(mActivity, searchView)
        searchView.setOnSearchClickListener { content ->
            mPresenter.search(searchType, content)
            // Saved after the search so that a later more click reopens with the text last
            // submitted.
            searchContent = content
        }
        searchView.setOnCancelClickListener {
            ActivityBackHelper.handleBackPress(mActivity)
        }
        searchView.setSearchText(searchContent)

        //更新列表数据
        searchAdapter = JGImSearchAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = searchAdapter
        // Type 1 waits for the user to submit; type 3 with text already set, for example, searches
        // follows at once.
        moreSearch()

        // Back stays hidden only for type 1 opened outside the room controller.
        searchView.setBackBtnVisibility(searchType != 1 || (mActivity.javaClass.simpleName == JMImConstant.ROOM_CONTROLLER_NAME))
    }

    private fun moreSearch() {
        if (searchType != 1) {
            mPresenter.search(searchType, searchContent)
        }
    }

    override fun showSearchResult(searchResultList: List<JmFriendExt.JmSearchFriendResult>) {
        val data = ArrayList<Any>()
        for (i in searchResultList.indices) {
            val jmSearchFriendResult = searchResultList[i]
            val searchTitleBean = getSearchTitleBean(jmSearchFriendResult.searchType, jmSearchFriendResult.hasMore)
            // A group with an empty friend list is skipped; later groups are still shown.
            if (jmSearchFriendResult.friendList.isEmpty()) continue
            data.add(searchTitleBean)
            data.addAll(jmSearchFriendResult.friendList)
            // Groups of friends (2 users), follows (empty) and fans (1 user) give title, 2 users,
            // divider, title, 1 user; a divider follows any kept group that is not at the last
            // index.
            if (i != searchResultList.size - 1) data.add(DividerBean())
        }
        // On an empty result the adapter drops its previous rows and the empty view is shown.
        searchAdapter.setDatas(data)
        if (data.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.im_search_fragment

    override fun findView() {
        // Binds the annotated views to mContentView; they must be bound before setView uses them.
        ButterKnife.bind(this, mContentView)
    }

    override fun onBackPressed(): Boolean = false

    override fun needCacheInMemory(): Boolean = false

    companion object {
        const val ARG_SEARCH_TYPE = "search_type"
        const val ARG_SEARCH_CONTENT = "search_content"
        /**
         * Without content, initBefore falls back to empty text.
         */
        fun newInstance(searchType: Int): JGImSearchResultFragment {
            val fragment = JGImSearchResultFragment()
            val args = Bundle()
            args.putInt(ARG_SEARCH_TYPE, searchType)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(searchType: Int, searchContent: String): JGImSearchResultFragment {
            val fragment = JGImSearchResultFragment()
            val args = Bundle()
            args.putInt(ARG_SEARCH_TYPE, searchType)
            args.putString(ARG_SEARCH_CONTENT, searchContent)
            fragment.arguments = args
            return fragment
        }
    }
}
