/*
 * Hosts the entertainment hall page as a nested child fragment, built through the router with page
 * id 0 and home type 3, inside the layout's frameLayout container. setView adds the child only
 * when no fragment with TAG exists yet, so repeated view setup does not stack copies. The fragment
 * is not cached in memory and does not consume back presses. It reapplies the status bar style
 * each time it becomes visible.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import androidx.fragment.app.Fragment
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import router.Router

class JYHallFollowPageFragment : BaseFragment() {

    override fun getContentViewId(): Int {
        return R.layout.follow_main_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {
    }

    override fun findView() {
    }

    override fun setView() {
        var tag: String =
            TAG
        // The tag lookup stops a second child from being added when the child manager already
        // holds one, for example after state restore.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val mFragment = Router.getInstance()
                .build("/hall/yule/HallYulePageFragment")
                .withInt("page_id", 0).withInt("home_type", 3)
                .navigation(mActivity) as Fragment
            // commitAllowingStateLoss lets the add run even after state has been saved, but then
            // this transaction may be lost on restore.
            childFragmentManager.beginTransaction().add(
                R.id.frameLayout,
                mFragment, tag
            ).commitAllowingStateLoss()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        StatusBarUtils.applyStatusBar(mActivity)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setListener() {

    }

    companion object {
        const val TAG = "follow_hall_page"
    }
}
