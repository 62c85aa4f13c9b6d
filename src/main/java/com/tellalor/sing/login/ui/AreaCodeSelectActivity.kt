/*
 * Lets the user pick a country calling code from a refreshable list and hands the choice back to
 * the calling screen. initViewAndData binds the views, registers the adapter with the refresh
 * delegate and sets the click handler. loadData, the delegate hook this class overrides, fetches
 * countries through LoginViewModel in lifecycleScope and replaces the adapter contents. A tap
 * stores the code and the selected CountryInfo's JSON in Prop, returns that JSON as the
 * "CountryInfo" extra with RESULT_OK, and finishes.
 */
package com.tellalor.sing.login.ui

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvovia.base.BaseTitleActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.base.kt.getColor
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.Prop
import com.tellalor.sing.login.R
import com.tellalor.sing.login.ui.adapter.AreaCodeAdapter
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.JMSmartRefreshDelegate
import com.tellalor.sing.widget.itemdecoration.provider.JMLinearItemDecoration
import app.account2.CountryInfo
import kotlinx.coroutines.launch

class AreaCodeSelectActivity : BaseTitleActivity(), JMSmartRefreshDelegate {
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    override fun getLayout() = R.layout.activity_area_select

    override fun initViewAndData() {
        super.initViewAndData()
        recyclerView = rootView.findViewById(R.id.recyclerView)
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        mImmersionFeature.applyImmersion()
        tvTitle.setTextColor(resources.getColor(R.color.black))
        // Any setup exception is only printed, so the screen still opens with whatever was
        // configured before the failure.
        try {
            initRefreshDelegate(recyclerView, smartRefreshLayout, mAdapter)
            smartRefreshLayout.setEnableRefresh(true)
            mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (position >= 0 && position < mAdapter.getItemCount()) {
                    val info: CountryInfo = mAdapter.getItem(position)
                    Prop.areaCode = info.countryCode.toInt()
                    // The same JSON string goes into Prop and into the result, so the caller and
                    // later readers of Prop see identical data.
                    val json = GsonUtils.toJson(info)
                    Prop.customZoneInfo = json
                    val intent = Intent()
                    intent.putExtra("CountryInfo", json)
                    // The result must be set before finish() for the caller to receive it.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            val horizontalDecoration = JMLinearItemDecoration.Builder()
                .asSpace()
                .color(R.color.white80.getColor())
                .dividerSize(1)
                .build()
            horizontalDecoration.addTo(recyclerView)
            tvTitle.text = R.string.Login_ChooseCountry.getString()
            tvBack.singleClick(callback = {
                finish()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // The old rows leave the backing list at once; on success setNewInstance replaces the
            // data anyway.
            mAdapter.data.clear()
        }
        lifecycleScope.launch {
            // A null response or a failed Result leaves the adapter untouched, so a failed refresh
            // leaves the list cleared.
            viewModel.getUserZone()?.getOrNull()?.run {
                mAdapter.setNewInstance(country.toMutableList())
            }
        }
    }

    /**
     * Created lazily on first access, which happens in loadData.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val mAdapter: AreaCodeAdapter by lazy {
        AreaCodeAdapter()
    }
}
