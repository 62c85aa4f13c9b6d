/*
 * Shows a bottom dialog with a paged list of punch card entries loaded through PunchCardViewModel.
 * onUpdate binds the views, sets up the refresh listener, resets the page and loads the first
 * page. getData fetches one page and either replaces or extends the adapter's list, depending on
 * the page number. It then advances the page or turns off load-more. The viewModel.page counter
 * links the refresh callbacks and getData: refresh sets it back to 1, and a successful load moves
 * it forward.
 */
package com.tellalor.sing.room

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.app.widgets.headFooters.ReFreshLayout
import com.tellalor.sing.login.R
import com.tellalor.sing.room.adapter.PunchCardListAdapter
import com.tellalor.sing.room.model.PunchCardViewModel
import com.tellalor.viewmodel.ViewModelHelper
import kotlinx.coroutines.launch
import pb.nano.JmRoomExt

class PunchCardInfoDialog(mContext: Context) : HelperBottomDialog(mContext) {
    private val viewModel by lazy { ViewModelHelper.getActivityModel(mContext, PunchCardViewModel::class.java) }
    private val mAdapter by lazy { PunchCardListAdapter() }
    private lateinit var mBlankViewIF:View
    private lateinit var rv: RecyclerView
    private lateinit var refresh: ReFreshLayout

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PunchCardInfoDialog {
            return PunchCardInfoDialog(context)
        }
    }

    private fun initRecyclerView() {
        refresh.setReFreshLayoutListener(object : ReFreshLayout.ReFreshLayoutListener {
            override fun onRefresh() {
                // Resetting the page makes the next getData clear the adapter before adding rows.
                // Turning load-more back on lets a list that ran out of pages be paged again.
                viewModel.page = 1
                refresh.setMoreData(true)
                getData()
            }

            override fun onLoadMore() {
                getData()
            }

        })
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter
    }

    override fun onUpdate(helper: ViewHelper) {
        mBlankViewIF = helper.getView<View>(R.id.mBlankViewIF)
        rv = helper.getView<RecyclerView>(R.id.rv)
        refresh = helper.getView<ReFreshLayout>(R.id.refresh)
        mBlankViewIF.singleClick {
            dismiss()
        }
        initRecyclerView()
        // Each time the dialog binds its views, it starts over from page 1.
        viewModel.page = 1
        getData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_punchcard_list
    }
    fun getData() {
        viewModel.viewModelScope.launch {
            // When the call fails, getOrNull gives null and the list is left as it is, but the
            // refresh indicator below is still finished.
            viewModel.getPunchcardList().getOrNull()?.let { res ->
                if (viewModel.page == 1) {
                    // Page 1 replaces the list instead of adding to it. For example, refreshing
                    // after pages 1 to 3 were loaded leaves only the new page 1.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                res.items.let {
                    if (it.isNotEmpty())
                        mAdapter.addData(it.toList())
                }
                // The page only moves forward when the server reports more data. After page 1 with
                // hasNext, the next onLoadMore asks for page 2.
                if (res.hasNext) {
                    viewModel.page++
                } else {
                    refresh.setMoreData(false)
                }
            }
            // This runs after both a success and a failure, so a refresh or load-more spinner
            // always stops.
            refresh.finishRefreshOrLoadMore()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
