/*
 * Shows the user's gold-ticket change log in a vertical list and, on leaving, can open a route
 * handed in by the caller. setView reads the optional ROUTE extra and attaches the adapter. It
 * relies on the views that findView stores, so findView must run first or the lateinit fields
 * throw. Each onResume launches a coroutine on lifecycleScope that waits in the presenter until
 * the request answers, then replaces the adapter's whole list. Both the title-bar back and the
 * system back press go through onBack.
 */
package com.tellalor.sing.mine.wallet

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.login.R.color
import com.tellalor.sing.login.R.layout
import com.tellalor.sing.login.R.string
import com.tellalor.sing.mine.wallet.adapter.DiamondRecordAdapter
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import router.Router
import kotlinx.coroutines.launch

class DiamondRecordActivity : MVPBaseActivity<Any, DiamondRecordPresenter>() {

    private val mAdapter: DiamondRecordAdapter by lazy {
        DiamondRecordAdapter()
    }
    /**
     * An empty value means no redirect; a missing ROUTE extra also ends up empty.
     */
    private var mRedirectRoute = ""


    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var tvMore: TextView
    private lateinit var mDiamondRecordRV: RecyclerView

    private fun initRecyclerView() {
        mDiamondRecordRV.layoutManager = LinearLayoutManager(this)
        mDiamondRecordRV.adapter = mAdapter
    }

    private fun onBack() {
        // The route is opened before finish, so the target screen starts as this one closes; with
        // no route the screen simply closes.
        if (!TextUtils.isEmpty(mRedirectRoute)) {
            Router.getInstance().build(mRedirectRoute).navigation(this)
        }
        finish()
    }

    override fun setListener() = Unit

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvTitle = findViewById(R.id.tvTitle)
        mDiamondRecordRV = findViewById(R.id.diamondRecordRV)
    }

    override fun setView() {
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        intent?.let {
            mRedirectRoute = it.getStringExtra("ROUTE") ?: ""
        }
        tvTitle.text = resources.getText(string.Diamond_Title)
        tvTitle.setTextColor(resources.getColor(color.black))

        initRecyclerView()
    }


    override fun createPresenter(): DiamondRecordPresenter = DiamondRecordPresenter()

    override fun getContentViewId(): Int = layout.activity_diamond_record

    fun back(view: View) = onBack()

    override fun onBackPressed() = onBack()


    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // This runs on every resume, so coming back to the screen fetches the log again; when
            // no value comes back, the current list is left as it is.
            presenter.getUserTicketLog()?.getOrNull()?.let {
                mAdapter.setNewInstance(it.goldTicketChangeLog.toMutableList())
            }
        }
    }
}
