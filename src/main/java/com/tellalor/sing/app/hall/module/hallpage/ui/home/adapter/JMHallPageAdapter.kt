/*
 * Turns each tab in hallBean.mData into one fragment for a FragmentPagerAdapter, and a null bean
 * or list gives zero pages. getItem picks the fragment type: position 0 always comes from the
 * helper, choosing the multiple-tab or simple-tab fragment by hasSubTab. Later positions map the
 * special keys "discovery" and "game" to fixed fragments, and all other keys go to the helper the
 * same way. getPageTitle and getHallTabBean read the same list and return "" or null for
 * out-of-range positions.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.log.Logger
import app.service.ServiceLocator
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.hall.module.game.HomeGameFragment
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.helper.IJMPageFragmentHelper
import com.tellalor.sing.app.hall.module.spot.HomeMainSpotFragment
import com.tellalor.sing.service.user.IJMUserService

class JMHallPageAdapter(
    fm: FragmentManager,
    private var hallBean: JMHallBean?,
    private var mIPageFragmentHelper: IJMPageFragmentHelper?
) : FragmentPagerAdapter(fm) {

    /**
     * Gives false when the user session or master profile is null.
     */
    fun canShowSpot(): Boolean {
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isShouldDisplayDiscovery
            ?: false
    }

    override fun getCount(): Int {
        val bean = hallBean ?: return 0
        val size = bean.mData?.size ?: 0
        Logger.debug("JMHallPageAdapter", "getcount===$size")
        return size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val size = hallBean?.mData?.size ?: 0
        // Out-of-range positions get an empty title; with three tabs, position 3 returns "".
        return if (position in 0 until size) hallBean?.mData?.get(position)?.navName else ""
    }

    override fun getItem(position: Int): BaseFragment {
        // Needs a non-null hallBean and helper. getCount returns 0 for a null bean, so the pager
        // does not ask for items then.
        val hallTabBean = hallBean!!.mData?.getOrNull(position)
        // The first tab ignores specialKey, so a "discovery" or "game" key at position 0 still
        // goes to the helper.
        return if (position == 0) {
            if (hallTabBean?.hasSubTab == true) {
                mIPageFragmentHelper!!.getMultipleFragment(hallTabBean!!)
            } else {
                mIPageFragmentHelper!!.getSimpleTabFragment(hallTabBean)
            }
        } else {
            // A missing tab or key becomes "", which falls through to the helper branch.
            val specialKey = hallTabBean?.specialKey ?: ""
            if (specialKey == "discovery") {
                HomeMainSpotFragment()
            } else if (specialKey == "game") {
                HomeGameFragment()
            } else {
                if (hallTabBean?.hasSubTab == true) {
                    // hasSubTab being true means hallTabBean is non-null, so this !! cannot throw.
                    mIPageFragmentHelper!!.getMultipleFragment(hallTabBean!!)
                } else {
                    mIPageFragmentHelper!!.getSimpleTabFragment(hallTabBean)
                }
            }
        }
    }

    fun getHallTabBean(position: Int): JMHallTabBean? {
        return hallBean?.mData?.getOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
