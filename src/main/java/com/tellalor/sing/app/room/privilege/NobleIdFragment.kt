/*
 * Shows a spaced grid of privilege items in a RecyclerView with PrivilegeAdapter attached.
 * findView does all the setup, and the other lifecycle hooks are left empty.
 */
package com.tellalor.sing.app.room.privilege

import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.dravivo.common.R
import app.display2.DensityUtil

class NobleIdFragment : BaseFragment() {
    private lateinit var mRecyclerView: RecyclerView
    /**
     * The adapter is created on first access, which happens in findView when it is attached to the
     * list.
     */
    private val mAdapter by lazy { PrivilegeAdapter(R.layout.layout_my_privilege_list_item) }

    companion object {

    }

    override fun findView() {
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
        mRecyclerView.adapter = mAdapter
        // Spacing values are in dp and are converted to pixels, so they scale with screen density.
        mRecyclerView.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(10.5f),
                DensityUtil.dp2px(10f),
                false
            )
        )
    }

    override fun setListener() {

    }

    override fun initBefore() {

    }

    override fun setView() {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_noble_id
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Returning false means this fragment is not kept cached in memory.
     */
    override fun needCacheInMemory(): Boolean {
        return false
    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
