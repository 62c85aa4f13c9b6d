/*
 * Shows the user's own record list one page at a time. Nothing loads until the enter animation
 * ends, or at once when there is none, and that first load resets to page 1. Each time scrolling
 * stops at the bottom, the next page is requested. The presenter replies through
 * onGetMagicCubeRecordSuccess, which either replaces the list or appends to it. mCurrentPage is
 * the only paging state, and only the refresh and that callback change it.
 */
package com.tellalor.sing.roomplugins.magiccube

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.log.Logger
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.hall.RecycleViewDivider
import com.tellalor.sing.roomplugins.magiccube.adapter.MagicCubeMyRecordListAdapter
import com.dravivo.common.R
import pb.nano.JmCrackEggExt

class MagicCubeMyRecordFragment : BaseMagicCubeFragment() {

    /**
     * Built on first access in initRecyclerView, and the same instance takes both the replacing
     * and the appending of data.
     */
    private val mAdapter: MagicCubeMyRecordListAdapter by lazy {
        MagicCubeMyRecordListAdapter(R.layout.item_magic_cube_my_record_list)
    }

    private lateinit var magicCubeBackBtn: ImageView
    private lateinit var myRecordRV: RecyclerView
    private lateinit var noDataGroup: Group

    /**
     * Highest page shown so far. It is set to 1 by a refresh and raised only by a non-empty later
     * page, so a load-more always asks for one past it.
     */
    private var mCurrentPage = 1

    override fun findView() {
        magicCubeBackBtn = findViewById(R.id.magicCubeBackBtn) as ImageView
        myRecordRV = findViewById(R.id.myRecordRV) as RecyclerView
        noDataGroup = findViewById(R.id.noDataGroup) as Group
    }

    /**
     * findView must already have set the lateinit views, or reading myRecordRV here throws.
     */
    private fun initRecyclerView() {
        myRecordRV.adapter = mAdapter
        myRecordRV.layoutManager = LinearLayoutManager(requireContext())
        val dp10 = DensityUtil.dp2px(10.0f)
        val itemDecoration = RecycleViewDivider(
            myRecordRV.context, LinearLayoutManager.VERTICAL,
            dp10, 0
        )
        myRecordRV.addItemDecoration(itemDecoration)

        // 在这里添加滑动监听事件
        myRecordRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 判断滑动停止状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到了底部
                    if (!myRecordRV.canScrollVertically(1)) {
                        loadMoreRecord()
                    }
                }
            }
        })
    }

    private fun loadMoreRecord() {
        // 请求下一页记录
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---加载更多")
        // mCurrentPage is not changed here. For example, with page 2 shown this asks for page 3,
        // and mCurrentPage stays 2 until a non-empty page 3 arrives.
        mPresenter.getMagicCubeRecord(mCurrentPage + 1, PAGE_SIZE)
    }

    private fun initRefreshLayout() {

    }

    private fun refreshRecordList() {
        // Reset before the request so that the page-1 reply replaces the list and later load-mores
        // start again from page 2.
        mCurrentPage = 1
        mPresenter.getMagicCubeRecord(mCurrentPage, PAGE_SIZE)
    }

    override fun setView() {
        initRefreshLayout()
        initRecyclerView()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_magic_cube_my_record
    }

    override fun initBefore() {

    }

    override fun setListener() {
        magicCubeBackBtn.singleClick {
            navigateUp()
        }
    }

    override fun onGetMagicCubeRecordSuccess(
        currentPage: Int,
        records: ArrayList<JmCrackEggExt.LogMsgItem>?
    ) {
        // A reply for page 1 is always a full replace, whether it came from the first load or a
        // refresh.
        if (currentPage == 1) {//刷新
            // A null or empty first page shows the no-data group, and the adapter is still given
            // that list, so old rows are cleared.
            if (records.isNullOrEmpty()) {
                noDataGroup.visibility = View.VISIBLE
            } else {
                noDataGroup.visibility = View.GONE
            }
            Logger.infoMessage("WOOHOO_MAGIC_CUBE---刷新，onGetMagicCubeRecordSuccess size=${records?.size}")
            mAdapter.setNewInstance(records)
        } else {//加载更多
            Logger.infoMessage("WOOHOO_MAGIC_CUBE---加载更多，onGetMagicCubeRecordSuccess size=${records?.size}")
            // Example: with mCurrentPage at 2, a page 3 with 20 items raises it to 3 and appends
            // them. A second page-3 reply fails the check and adds nothing.
            if (!records.isNullOrEmpty() && currentPage > mCurrentPage) {
                // An empty later page leaves mCurrentPage unchanged, so the next load-more repeats
                // that page number. A reply for a page already appended is ignored.
                mCurrentPage = currentPage
                mAdapter.addData(records)
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only the enter transition triggers loading, so the list is fetched after the slide-in
        // instead of during it.
        if (enter) {
            if (nextAnim > 0) {
                val a = AnimationUtils.loadAnimation(requireActivity(), nextAnim) // 加载自定义的进入动画
                // 在动画结束的监听器中执行回调
                a.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        //动画开始时调用
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        onEnterAnimEnd()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        //动画重复时调用
                    }
                })
                return a
            } else {
                // With no enter animation resource, the load starts right away and the default
                // animation from super is used.
                onEnterAnimEnd()
            }
        } else {
            // Exit animations are loaded without a listener, because leaving the page needs no
            // callback.
            if (nextAnim > 0) {
                //如果不是进入页面的动画，就直接加载该动画
                return AnimationUtils.loadAnimation(requireActivity(), nextAnim)
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    private fun onEnterAnimEnd() {
        refreshRecordList()
    }

    companion object {
        /**
         * Sent with every record request, for both refresh and load-more.
         */
        const val PAGE_SIZE = 20
    }
}
