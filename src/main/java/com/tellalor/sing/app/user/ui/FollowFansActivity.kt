/*
 * Screen hosting three swipeable lists (friends, follows and fans), with a tab strip kept in step
 * with a ViewPager. setView fills mTabList and then wires the navigator and pager, in that order,
 * because both adapters read their counts and titles from mTabList. findView must already have
 * supplied the indicator and pager, since setTabAndViewPager dereferences them with !!. An
 * optional TAB_INDEX extra chooses the page shown first.
 */
package com.tellalor.sing.app.user.ui

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import app.log.Logger
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.report.ErrorReporter

import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.im.ui.fans.JXFansFragment
import com.tellalor.sing.app.im.ui.friend.JXFriendFragment
import com.tellalor.sing.app.im.weight.JGImPagerTitleView
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.dravivo.common.R

/**
 *关注，粉丝，好友页面
 */
class FollowFansActivity : JMCommonBaseActivity<Any, FollowFansPresenter>() {

    var mTab: RelativeLayout? = null
    var mIndicator: JMMagicIndicator? = null
    var mViewPager: ViewPager? = null

    /**
     * Describes one page: the fragment class the pager instantiates reflectively, the arguments
     * set on that fragment and the tab label.
     */
    class Tab(var fragmentClass: Class<*>, var args: Bundle, var tabName: String)

    private val mTabList = ArrayList<Tab>()
    private var mNavigator: JMCommonNavigator? = null
    /**
     * Index of the page opened first, read from the TAB_INDEX intent extra; it defaults to 0, the
     * friends tab.
     */
    private var mSelectedPage = 0
    private var selectedTabColor: Int = 0
    private var normalTabColor: Int = 0


    private fun initTabList() {
        // Both friend-style tabs reuse JXFriendFragment and differ in label and in the type
        // argument, 1 for friends and 2 for follows. A fresh Bundle is built per tab so each
        // fragment keeps its own arguments.
        var bundle = Bundle()
        bundle.putInt("type", 1)
        mTabList.add(Tab(
                JXFriendFragment::class.java,
                bundle,
                getString(R.string.im_friend)))

        bundle = Bundle()
        bundle.putInt("type", 2)
        mTabList.add(Tab(
                JXFriendFragment::class.java,
                bundle,
                getString(R.string.im_follow)))

        bundle = Bundle()
        // The fans tab gets an empty Bundle.
        mTabList.add(Tab(
                JXFansFragment::class.java,
                bundle, getString(R.string.im_fans)
        ))
    }


    private fun setTabAndViewPager() {
        mNavigator = JMCommonNavigator(this)
        mNavigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = JGImPagerTitleView(context)
                simplePagerTitleView.setSelectedColor(selectedTabColor)
                simplePagerTitleView.setNormalColor(normalTabColor)
                simplePagerTitleView.setTextSelectSize(16.0f)
                simplePagerTitleView.setTextNormalSize(16.0f)
                simplePagerTitleView.text = mTabList[index].tabName

                simplePagerTitleView.setOnClickListener {
                    Logger.info("WOOHOO_IM", "ImFragment tab position:" + index)
                    // Clicking a title selects the matching pager page, and the tab strip follows
                    // through the binding made below.
                    mViewPager!!.currentItem = index
                }
                return simplePagerTitleView
            }

            // Returning null leaves the navigator without an indicator view.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })

        mIndicator!!.setNavigator(mNavigator)

        mViewPager!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                try {
                    val tab = mTabList[position]
                    // Creates the page by reflection through the class's no-argument constructor.
                    // If that throws, the error is reported and a bare JXFriendFragment without
                    // arguments is shown instead.
                    val fragment = tab.fragmentClass.newInstance() as Fragment
                    fragment.arguments = tab.args
                    return fragment
                } catch (e: Exception) {
                    ErrorReporter.logError(e, "getItem %d fail", position)
                    return JXFriendFragment()
                }

            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }
        // With the limit equal to the tab count, every page is kept once created rather than
        // destroyed when scrolled away.
        mViewPager!!.offscreenPageLimit = mTabList.size
        MagicIndicatorBinder.bind(mIndicator, mViewPager)
        // Set only after the adapter and binding exist, so the pager and the tab strip both open
        // on the requested page.
        mViewPager!!.currentItem = mSelectedPage
    }

    override fun findView() {
        mTab = findViewById(R.id.tab)
        mIndicator = findViewById(R.id.magic_indicator)
        mViewPager = findViewById(R.id.viewpager)
    }

    override fun setListener() {
    }

    override fun setView() {

        StatusBarUtils.setTranslucent(this)

        intent?.let { mSelectedPage = it.getIntExtra("TAB_INDEX", 0) }

        selectedTabColor = resources.getColor(R.color.c_42d6c1)
        normalTabColor = resources.getColor(R.color.color_333333)
        StatusBarUtils.setStatusBarColor(this, 0, mTab)

        initTabList()
        setTabAndViewPager()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_follow_fans
    }
}
