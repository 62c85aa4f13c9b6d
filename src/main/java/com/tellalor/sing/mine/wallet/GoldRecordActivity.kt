/*
 * Lists the user's gold-log entries in a vertical RecyclerView under a title bar. setView fits the
 * title bar to the status bar, sets the title and attaches the adapter, so findView must have
 * stored the views first or the lateinit fields throw. Each onResume launches a coroutine on
 * lifecycleScope that awaits GoldRecordPresenter and swaps the adapter's contents for the returned
 * entries.
 */
package com.tellalor.sing.mine.wallet

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.login.R.color
import com.tellalor.sing.login.R.id as loginId
import com.tellalor.sing.login.R.layout
import com.tellalor.sing.login.R.string
import com.tellalor.sing.mine.wallet.adapter.GoldRecordAdapter
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import kotlinx.coroutines.launch

class GoldRecordActivity : MVPBaseActivity<Any, GoldRecordPresenter>() {
    private val mAdapter: GoldRecordAdapter by lazy {
        GoldRecordAdapter()
    }

    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var mGoldRecordRV: RecyclerView

    private fun initRecyclerView() {
        mGoldRecordRV.layoutManager = LinearLayoutManager(this)
        mGoldRecordRV.adapter = mAdapter
    }

    override fun findView() {
        flCommonTitleBar = findViewById(loginId.flCommonTitleBar)
        tvTitle = findViewById(R.id.tvTitle)
        mGoldRecordRV = findViewById(R.id.goldRecordRV)
    }

    override fun setListener() = Unit

    override fun setView() {
        StatusBarUtils.fitTitleBar(this,flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        tvTitle.text = resources.getText(string.Recharge_Details_Title)
        tvTitle.setTextColor(resources.getColor(color.black))
        initRecyclerView()
    }

    override fun createPresenter(): GoldRecordPresenter = GoldRecordPresenter()

    override fun getContentViewId(): Int = layout.activity_gold_record

    /**
     * This only closes the screen; unlike DiamondRecordActivity, there is no redirect route to
     * open first.
     */
    fun back(view: View) = finish()

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // When no value comes back, the list stays unchanged; because this runs on every
            // resume, the list is refreshed whenever the screen comes back.
            presenter.getUserGoldLog()?.getOrNull()?.let {
                mAdapter.setNewInstance(it.goldTicketChangeLog.toMutableList())
            }
        }
    }
}
