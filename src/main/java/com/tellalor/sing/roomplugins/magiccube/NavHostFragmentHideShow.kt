/*
 * A nav host that swaps in FragmentNavigatorHideShow as its fragment navigator. It builds it from
 * the child fragment manager and a container id, which falls back to a default view id when this
 * fragment has none.
 */
package com.tellalor.sing.roomplugins.magiccube

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dravivo.common.R

class NavHostFragmentHideShow : NavHostFragment() {

    private fun getContainerId(): Int {
        val containerId = id
        // An id of 0 or -1 means the fragment has no usable id, so the layout's default container
        // is used.
        return if (containerId == 0 || containerId == -1) {
            // 未设置id时使用默认的容器id
            R.id.nav_host_fragment_container
        } else containerId
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return FragmentNavigatorHideShow(
            requireContext(), childFragmentManager, getContainerId()
        )
    }

}
