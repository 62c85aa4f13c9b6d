/*
 * Customizes the base simple-tab list fragment. It picks the layout, supplies the pull-to-refresh
 * header and load-more footer, reports module exposure and tab visibility to analytics, and
 * decides when the presenter is rebuilt. needRefreshWhenVisibilityChange also drives
 * createPresenter, so home type 0 always gets a fresh presenter while other home types reuse the
 * existing one. Instances are built through newInstance, which packs the nav ids, names and home
 * type into the arguments bundle.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import android.content.Context
import android.os.Bundle
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple.JMTabSimpleFragment
import com.tellalor.sing.app.hall.ui.home.tab.simple.JMTabSimplePresenter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.app.widgets.headFooters.JQHomeRefreshFooter
import com.tellalor.sing.util.JsonUtils
import com.dravivo.common.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import app.hall.util.HallModReporter

class JYDefaultTabSimpleFragment : JMTabSimpleFragment() {
    override fun getContentViewId(): Int {
        // The layout depends on whether contentView is already set when the id is requested:
        // non-null selects the fake tab layout, null selects the new simple tab layout.
        return if (contentView != null)
            R.layout.fragment_hall_fake_tab
        else
            R.layout.fragment_hall_simple_tab_new
    }

    override fun getRefreshHeader(context: Context?): RefreshHeader {
        val header = JMSRefreshHeader(this.context)
        // Turns on display of the last refresh time in the header.
        header.setEnableLastTime(true)
        return header
    }

    override fun onAttachedToWindowEvent(modBean: JMHallModParam) {
        // Exposure is reported once per distinct module: the module serialized to JSON is the
        // cache key, so a module whose fields match one HallModReporter already cached is not
        // reported again on later attaches.
        if (!HallModReporter.hasCachedParam(JsonUtils.toJson(modBean))) {
            HallModReporter.reportModel("exposure", modBean)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        //埋点：Tab可见时发送此埋点
        AnalyticsHelper.trackRecommendTabExpose()
    }

    override fun createPresenter(): JMTabSimplePresenter {
        // A new presenter is created when none exists or when home type is 0, since
        // needRefreshWhenVisibilityChange(false) reduces to mHomeType == 0; otherwise the existing
        // mPresenter is cast and reused.
        return if (mPresenter == null || needRefreshWhenVisibilityChange(false)) {
            super.createPresenter()
        } else {
            mPresenter as JMTabSimplePresenter
        }
    }

    override fun getRefreshFooter(context: Context?): RefreshFooter {
        return JQHomeRefreshFooter(requireContext())
    }

    override fun needRefreshWhenVisibilityChange(forceRefresh: Boolean): Boolean {
        // Example: mHomeType 2 with forceRefresh false gives false, while mHomeType 0 gives true
        // whatever forceRefresh is.
        return mHomeType == 0 || forceRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            navId: Int,
            subNavId: Int,
            navName: String,
            subNavName: String,
            homeType: Int
        ): JMTabSimpleFragment {
            val fragment = JYDefaultTabSimpleFragment()
            val bundle = Bundle()
            // The nav and sub-nav ids, their names and the home type travel only through these
            // fixed string keys, so renaming a key changes what the created fragment receives.
            bundle.putInt("tab_nav_id", navId)
            bundle.putInt("tab_sub_nav_id", subNavId)
            bundle.putString("arg_nav_name", navName)
            bundle.putString("arg_sub_nav_name", subNavName)
            bundle.putInt("home_type", homeType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
