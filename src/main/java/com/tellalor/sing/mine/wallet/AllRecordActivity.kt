/*
 * Shows the recharge history as a paged list of day header rows, each followed by that day's
 * payment rows. setView wires up the list and triggers the first load, and later pages come from
 * the adapter's load-more callback. Each load asks the presenter for records after the lastPayTime
 * cursor. It flattens every day group into a header plus its items and appends them. An empty page
 * ends paging and, on the first page only, shows the empty image.
 */
package com.tellalor.sing.mine.wallet

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.login.R
import com.tellalor.sing.mine.wallet.adapter.AllRecordAdapter
import com.tellalor.sing.mine.wallet.adapter.PayRecordItem
import com.tellalor.sing.util.StatusBarUtils
import toast.ToastUtil
import kotlinx.coroutines.launch

class AllRecordActivity : MVPBaseActivity<Any, AllRecordPresenter>() {
    private val mAdapter: AllRecordAdapter by lazy { AllRecordAdapter() }

    override fun getContentViewId() = R.layout.activity_all_rechange_record

    override fun setListener() {
    }

    private fun initRecyclerView() {
        mGoldRecordRV.layoutManager = LinearLayoutManager(this)
        mGoldRecordRV.adapter = mAdapter
        // Load-more reuses loadData, which continues from the cursor saved by the previous page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            Logger.debugMessage("load more ...")
            loadData()
        }
    }

    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var mGoldRecordRV: RecyclerView
    private lateinit var imvEmpty: View

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvTitle = findViewById(com.dravivo.common.R.id.tvTitle)
        mGoldRecordRV = findViewById(com.dravivo.common.R.id.goldRecordRV)
        mGoldRecordRV = findViewById(com.dravivo.common.R.id.goldRecordRV)
        imvEmpty = findViewById(com.dravivo.common.R.id.imvEmpty)
    }

    override fun setView() {
        StatusBarUtils.adaptTitleBar(this, flCommonTitleBar)
        StatusBarUtils.setStatusBarStyle(this)
        tvTitle.text = this.resources.getText(R.string.RechargeRecord)
        tvTitle.setTextColor(this.resources.getColor(R.color.black))
        initRecyclerView()
        // Must run after initRecyclerView so the adapter and its load-more module are attached
        // when results arrive.
        loadData()
    }

    override fun createPresenter(): AllRecordPresenter {
        return AllRecordPresenter()
    }

    /**
     * Paging cursor: -1 requests the first page, and afterwards it holds the payTime of the last
     * detail row appended.
     */
    private var lastPayTime = -1L

    private fun loadData() {
        lifecycleScope.launch {
            when (val ret = presenter.getPayRecord(lastPayTime)) {
                is Ret.Success -> {
                    val list = mutableListOf<PayRecordItem>()
                    ret.value.datas.toMutableList().forEach { record ->
                        val item = PayRecordItem(true).apply {
                            this.goldTotal = record.goldTotal
                            this.date = record.date
                        }
                        // Checks the adapter's existing data so a header is not repeated, using
                        // whatever equality PayRecordItem defines; detail rows are always added.
                        if (!(mAdapter.data).contains(item))
                            list.add(item)
                        record.items.forEach { record2 ->
                            val newItem = PayRecordItem(false).apply {
                                this.data = record2
                            }
                            list.add(newItem)
                        }
                    }
                    // An empty flattened page means there are no new rows, so paging stops here.
                    if (list.isEmpty()) {
                        //已加载全部
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                        // Only the first request still has the -1 cursor, so the empty image
                        // appears only when there are no records at all.
                        if (lastPayTime == -1L)
                            imvEmpty.visibility = View.VISIBLE
                    } else {
                        // Only detail rows have data. If a page ended with a header, the cursor
                        // would stay unchanged and the next load would ask for the same position.
                        if (list[list.size - 1].data?.payTime != null) {
                                lastPayTime = list[list.size - 1].data!!.payTime!!
                        }
                        mAdapter.addData(list)
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                is Ret.Failure -> {
                    // The cursor is left untouched, so a retry through loadMoreFail requests the
                    // same page again.
                    ToastUtil.show(ret.errorMessage)
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    fun back(view: View) {
        finish()
    }
}
