/*
 * Pager adapter that serves fragments and tab titles from a list of title-fragment pairs.
 */
package com.tellalor.sing.app.widgets

import android.util.Pair

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class JMIndexFragmentAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var mData: MutableList<Pair<String, Fragment>> = ArrayList()

    fun setData(data: MutableList<Pair<String, Fragment>>) {
        // Keeps the caller's list itself, so later changes to that list show up here.
        mData = data
        notifyDataSetChanged()
    }

    fun add(index: Int, item: Pair<String, Fragment>) {
        // Does not call notifyDataSetChanged; the pager sees the new page only after that is
        // called.
        mData.add(index, item)
    }

    override fun getCount(): Int = mData.size

    override fun getItem(position: Int): Fragment = mData[position].second

    override fun getPageTitle(position: Int): CharSequence = mData[position].first
}
