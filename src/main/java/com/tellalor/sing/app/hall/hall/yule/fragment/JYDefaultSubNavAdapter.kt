/*
 * Supplies the sub-nav pager with one JYDefaultTabSimpleFragment per sub-nav entry, passing along
 * the adapter's nav id, nav name and home type with each entry's own id and name.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import androidx.fragment.app.FragmentManager
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter.JMHallSubNavAdapter
import app.proto.NavTab

class JYDefaultSubNavAdapter constructor(fm: FragmentManager,
                                         navId: Int, navName: String,
                                         homeType: Int, subNavList: List<Any>?) : JMHallSubNavAdapter(fm, navId, navName, homeType, subNavList) {


    /**
     * Returns null when subNavList is null; otherwise the entry at position must be a NavTab, or
     * the cast throws.
     */
    override fun getItem(position: Int): BaseFragment? {
        return subNavList?.get(position)?.let {
            it as NavTab
            JYDefaultTabSimpleFragment.newInstance(navId, it.id, navName, it.name, homeType)
        }
    }
}
