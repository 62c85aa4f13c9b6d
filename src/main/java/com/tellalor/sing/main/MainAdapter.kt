/*
 * Feeds a ViewPager from a list of title–fragment pairs, where the count, the page and the title
 * all read the same list by position. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
 * page reach the resumed state.
 */
package com.tellalor.sing.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainAdapter(
    fm: FragmentManager,
    private val dataList: MutableList<Pair<String, Fragment>>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Fragment {
        return dataList[position].second
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return dataList[position].first
    }
}
