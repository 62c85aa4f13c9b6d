/*
 * Shows the greeting conversation list as a paged, load-more-only list, with an empty state, a
 * clear-all menu icon and a long-press delete menu. setView builds the views and creates the
 * adapter, and setListener then wires the refresh footer and click handlers to the presenter. The
 * presenter answers through showData, updateView, noMoreData and updateMessage. Both presenter and
 * fragment change the list: on clear-all and on delete, the fragment edits the adapter at once
 * instead of waiting for a reply.
 */
package com.tellalor.sing.app.im.ui.message.stranger

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.log.Logger

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.util.ActivityBackHelper
import com.dravivo.common.R

/**
 * Acts as the view for JXMessageHelpPresenter and receives long-click callbacks from its own
 * adapter.
 */
class JXMessageHelpFragment : MVPBaseFragment<IJXMessageHelpView, JXMessageHelpPresenter>(), IJXMessageHelpView,
    JXMessageHelpAdapter.OnItemLongClickListener {
    @BindView(R.id.btnBack)
    lateinit var mBtnBack: ImageView

    @BindView(R.id.common_nav_rl)
    lateinit var tabLayout: RelativeLayout

    @BindView(R.id.im_msg_help_recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.im_msg_help_refresh_layout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.empty_view)
    lateinit var emptyView: RelativeLayout

    @BindView(R.id.txtTitle)
    lateinit var mTextView: TextView

    @BindView(R.id.menu_img)
    lateinit var menuImg: ImageView

    /**
     * Assigned in setView, but setListener dereferences it, so setView must run before setListener
     * or the lateinit access throws.
     */
    lateinit var adapter: JXMessageHelpAdapter
    private lateinit var mFooterView: View

    override fun getContentViewId(): Int {
        return R.layout.im_message_help_fragment
    }


    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    /**
     * The clear icon is enabled only after showData receives a non-empty list, so clear-all cannot
     * be offered on an empty screen.
     */
    private fun setIgnoreEnable(enabled: Boolean) {
        if (enabled) {
            menuImg.setEnabled(true)
        } else {
            menuImg.setEnabled(false)
        }
    }

    override fun setListener() {
        // Each bottom pull asks the presenter for the next page, and the presenter replies with
        // showData or noMoreData. Both of those call finishLoadMore, which stops the footer's
        // loading state.
        mRefreshLayout.setOnLoadMoreListener() { refreshLayout ->
            mPresenter.loadMore()
        }
        mRefreshLayout.setRefreshFooter(JMSRefreshFooter(mActivity))
        menuImg.setOnClickListener { showDeleteDialog() }
        adapter.setOnItemLongClickListener(this)
    }

    private fun showDeleteDialog() {
        val certificationDialog = CertificationDialog(mActivity)
        certificationDialog.setContent(getString(R.string.im_clear_dialog_context))
        certificationDialog.setTextSure(getString(R.string.dy_sure))
        certificationDialog.setTextCancel(getString(R.string.dy_cancel))
        // On confirm, the presenter drops its lists and the adapter is emptied locally. Disabling
        // the icon blocks another clear until showData delivers a non-empty list again.
        certificationDialog.setSureListener() {
            mPresenter.clearAllMessage()
            setIgnoreEnable(false)
            adapter.clearDatas()
            emptyView.setVisibility(View.VISIBLE)
        }
        certificationDialog.show()
    }

    override fun initBefore() {

    }

    override fun setView() {
        Logger.infoFormatted("WOOHOO_IM", "MessageHelpFragment setView = %s", mActivity::class.java.simpleName)
        ActivityBackHelper.applyRoomBackground(mActivity, tabLayout)
        setIgnoreEnable(false)
        mTextView.setText(getString(R.string.im_msg_type_greet))
        menuImg.setImageResource(R.drawable.im_icon_clear)
        // Pull-down refresh is turned off, so new rows arrive only through load-more at the
        // bottom.
        mRefreshLayout.setEnableRefresh(false) //是否启动下拉刷新功能
        mRecyclerView.setLayoutManager(LinearLayoutManager(mActivity))
        // The adapter is created here, so any adapter call made before setView fails.
        adapter = JXMessageHelpAdapter()
        mRecyclerView.setAdapter(adapter)
        // With attachToRoot set to false, the footer gets layout params from the recycler view but
        // is not added to it.
        mFooterView = LayoutInflater.from(getContext())
            .inflate(R.layout.recyclerview_no_more_data_foot, mRecyclerView, false)
    }

    override fun createPresenter(): JXMessageHelpPresenter {
        return JXMessageHelpPresenter()
    }

    @OnClick(R.id.btnBack)
    fun onViewClicked() {
        ActivityBackHelper.handleBackPress(mActivity)
    }

    override fun showData(summary: List<IMConversation>) {
        // An empty list leaves the adapter's current rows in place and only changes the empty view
        // and the icon state.
        if (summary.isEmpty()) {
            setIgnoreEnable(false)
            emptyView.setVisibility(View.VISIBLE)
        } else {
            setIgnoreEnable(true)
            adapter.setDatas(summary)
            emptyView.visibility = View.GONE
        }
        mRefreshLayout.finishLoadMore()
    }

    override fun updateView() {
        adapter.notifyDataSetChanged()
    }

    override fun noMoreData() {
        mRefreshLayout.finishLoadMore()
        // Nothing in this class enables load-more again, so after this call the footer stops
        // asking for pages.
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun updateMessage(conversation: IMConversation) {
        adapter.updateMessage(conversation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.infoFormatted("WOOHOO_IM", "MessageHelpFragment onDestroyView = %s", mActivity::class.java.simpleName)

    }

    private fun showPopupMenu(view: View, conversation: IMConversation) {
        val popupMenu = PopupMenu(mActivity, view)
        popupMenu.getMenu().add(getResources().getString(R.string.common_delete))
        popupMenu.show()
        // The menu has a single entry, so any item click deletes. The presenter removes the
        // conversation and the adapter drops the row at the same time.
        popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->

            mPresenter.removeConversation(conversation)
            adapter.removeItem(conversation)
            true
        })
    }

    override fun onItemLongClick(view: View, conversation: IMConversation) {
        showPopupMenu(view, conversation)
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
