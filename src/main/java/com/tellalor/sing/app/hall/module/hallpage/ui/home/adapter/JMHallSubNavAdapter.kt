/*
 * Pager adapter whose page count is the size of subNavList, with a null list giving zero pages.
 * Concrete subclasses supply the fragments. Titles and ids are read by casting the element at a
 * position to NavTab, and a null element yields null.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter

import androidx.fragment.app.FragmentManager
import app.log.Logger
import app.proto.NavTab

abstract class JMHallSubNavAdapter(
    fm: FragmentManager?,
    var navId: Int, var navName: String, var homeType: Int, var subNavList: List<Any>?
) : JMBaseFragmentPagerAdapter(
    fm
) {

    override fun getCount(): Int {
        return subNavList?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Elements must be NavTab or null; any other type makes the cast throw, and a position
        // outside the list throws from get.
        val tab = subNavList?.get(position) as NavTab? ?: return null
        Logger.info("HallFunc", "page title name: ${tab.name}")
        return tab.name
    }

    fun getSubNavId(position: Int): Int? {
        val s = subNavList?.get(position) as NavTab? ?: return null
        Logger.info("HallFunc", "page title id: ${s.id}")
        return s.id
    }

}
