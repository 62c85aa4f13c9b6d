/*
 * Hosts a two-page ranking screen, wealth first and charm second, in a ViewPager with a
 * magic-indicator tab strip above it. setView reads the starting tab from the arguments, fills the
 * title list, builds the pager adapter from the fragment classes, then wires the navigator and
 * indicator to the pager, in that order because the navigator's title views read the titles.
 * updateRankView clears the titles and the adapter and then repeats the same build. checkTabByType
 * turns a numeric type into a page switch plus a time state handed to that page's fragment, and a
 * visibility listener runs on onSupportVisible until a tab switch clears it.
 */
package com.tellalor.sing.app.hall.rank

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.base.kt.getColor
import com.tellalor.sing.app.hall.hall.yule.widget.JYHallPagerTitleView
import com.tellalor.sing.app.hall.rank.rich.JKRichFragment
import com.tellalor.sing.app.hall.rank.star.JKStarFragment
import com.tellalor.sing.app.widgets.JMMagicIndicatorForViewPagerWidget
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.dravivo.common.R
import rank.RankPresenter
import rank.RankView
import com.tellalor.sing.widget.indicateView.IPagerNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.display2.DensityUtil
import com.tellalor.sing.util.DensityUtils
import app.service.ServiceLocator
import session.AppSessionProvider

class JKRankFragment : MVPBaseFragment<RankView, RankPresenter>(), RankView {
    private var mTabLayout: JMMagicIndicatorForViewPagerWidget? = null
    private var mPaper: ViewPager? = null
    /**
     * Page shown once the pager is built; taken from the "RANK_ACTIVITY_SELECTED_TAB" argument,
     * which Bundle.getInt returns as 0 when the key is absent.
     */
    private var mSelectedTabIndex = 0
    private var isOrderRankOpen = false
    /**
     * Tab titles by page index; initTitle only appends, so the list must be cleared before each
     * rebuild or the entries would repeat.
     */
    private val mListTitle: MutableList<String> = ArrayList()
    private var mAdapter: JKRankFragmentPageAdapter? = null

    /**
     * Invoked from onSupportVisible; changeToWealthRank and changeToCharmRank set it back to null
     * after switching pages.
     */
    var onFragmentVisibleListener: OnFragmentVisibleListener? = null
    private var mTitleSelectedColors =
        arrayListOf(getColor(R.color.white), getColor(R.color.white))
    private var mTitleNormalColors =
        arrayListOf(getColor(R.color.white60), getColor(R.color.white60))
    /**
     * Page classes by index, 0 wealth and 1 charm; handed to the adapter and used to make a new
     * instance when the adapter's page is not of the expected type.
     */
    private val mFragmentClass: Array<Class<*>> =
        arrayOf(JKRichFragment::class.java, JKStarFragment::class.java)

    /**
     * Title and fragment pairs filled in initBefore and passed to mTabLayout.addAll in
     * initTabLayout.
     */
    private val dataList = ArrayList<Pair<String, Fragment>>()

    override fun findView() {
        mTabLayout = findViewById(R.id.main_tab_layout) as JMMagicIndicatorForViewPagerWidget?
        mPaper = findViewById(R.id.viewpager) as ViewPager?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun initBefore() {
        dataList.add(Pair(getString(R.string.wealth_total), JKRichFragment()))
        dataList.add(Pair(getString(R.string.charm_total), JKStarFragment()))
    }

    override fun setView() {
        // The !! throws if the fragment was created without an arguments Bundle, so callers must
        // supply one.
        val args = arguments!!
        mSelectedTabIndex = args.getInt("RANK_ACTIVITY_SELECTED_TAB")
        isOrderRankOpen = ServiceLocator.getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(70)
        StatusBarUtils.applyStatusBar(mActivity, mTabLayout)
        // Cleared before initTitle appends, so a repeated setView still leaves exactly two titles.
        mListTitle.clear()
        initTitle()
        initViewPager()
        initTabLayout()
        // Set after the adapter is attached; an index of 0 selects wealth and 1 selects charm.
        mPaper!!.currentItem = mSelectedTabIndex
    }

    /**
     * Shows page 0 and passes timeType to its JKRichFragment; for example, checkTabByType(5) calls
     * this with 1, so the pager moves to wealth and changeTimeState(1) runs on the adapter's
     * fragment.
     */
    private fun changeToWealthRank(timeType: Int) {
        mPaper!!.currentItem = 0
        try {
            var rankFragment: JKRichFragment
            if (mAdapter != null) {
                // Uses the adapter's page only if it has the expected type; otherwise an instance
                // is made by reflection, and the exceptions newInstance can throw are caught below
                // and only printed.
                rankFragment = if (mAdapter!!.getFragment(0) is JKRichFragment) {
                    mAdapter!!.getFragment(0) as JKRichFragment
                } else {
                    mFragmentClass[0].newInstance() as JKRichFragment
                }
            } else {
                rankFragment = mFragmentClass[0].newInstance() as JKRichFragment
            }
            rankFragment.changeTimeState(timeType)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Cleared after every switch, so the visibility callback does not run again after a tab
        // change driven by type.
        onFragmentVisibleListener = null
    }

    /**
     * Same steps as changeToWealthRank for page 1 and JKStarFragment; types 1, 2 and 3 arrive here
     * with time states 0, 1 and 3.
     */
    private fun changeToCharmRank(timeType: Int) {
        mPaper!!.currentItem = 1
        try {
            var rankFragment: JKStarFragment
            if (mAdapter != null) {
                rankFragment = if (mAdapter!!.getFragment(1) is JKStarFragment) {
                    mAdapter!!.getFragment(1) as JKStarFragment
                } else {
                    mFragmentClass[1].newInstance() as JKStarFragment
                }
            } else {
                rankFragment = mFragmentClass[1].newInstance() as JKStarFragment
            }
            rankFragment.changeTimeState(timeType)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        onFragmentVisibleListener = null
    }

    /**
     * init magic indicator tab layout titles
     */
    private fun initTabLayout() {
        // Runs after initViewPager, so mPaper already holds the adapter when it is passed to
        // setup.
        mTabLayout!!.setNavigator(getMagicIndicatorNavigator())
        mTabLayout?.setIndicatorColors(mTitleSelectedColors, mTitleNormalColors)
        mTabLayout?.setup(mPaper!!)
        mTabLayout?.addAll(dataList)
    }

    /**
     * The navigator's adapter reports a fixed count of 2 and delegates each title to getNavTitle,
     * so mListTitle must hold at least two entries before the titles are created.
     */
    private fun getMagicIndicatorNavigator(): IPagerNavigator {
        val commonNavigator = JMCommonNavigator(mActivity)
        commonNavigator.titleSpace = DensityUtil.dp2px(4f)
        commonNavigator.isAdjustMode = true
        commonNavigator.setScrollPivotX(0.22f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = JMLinePagerIndicator(context)
                // The indicator line is 10 dp wide and 3 dp high with a 2 dp corner radius, each
                // converted to pixels for the given context.
                indicator.roundRadius = DensityUtils.dp2px(context, 2f).toFloat()
                indicator.lineHeight = DensityUtils.dp2px(context, 3f).toFloat()
                indicator.lineWidth = DensityUtils.dp2px(context, 10f).toFloat()
                indicator.mode = 2
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.setColors(resources.getColor(R.color.white))
                return indicator
            }

            // Fixed at two, matching the two classes in mFragmentClass and the two titles
            // initTitle adds.
            override fun getCount(): Int {
                return 2
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return getNavTitle(index)
            }
        }
        return commonNavigator
    }

    /**
     * Each title uses text size 15 normally and 20 when selected, and a click moves the pager to
     * that title's index.
     */
    private fun getNavTitle(index: Int): IPagerTitleView {
        val simplePagerTitleView = JYHallPagerTitleView(requireContext())
        simplePagerTitleView.text = mListTitle[index]
        simplePagerTitleView.textNormalSize = 15f
        simplePagerTitleView.textSelectSize = 20f
        simplePagerTitleView.setNormalColor(requireContext().resources.getColor(R.color.color_eeeeee))
        simplePagerTitleView.setSelectedColor((requireContext().resources.getColor(R.color.color_white)))
        simplePagerTitleView.setPadding(0, 0, 0, 0)
        simplePagerTitleView.setOnClickListener { mPaper!!.currentItem = index }
        return simplePagerTitleView
    }

    /**
     * init page titles
     */
    private fun initTitle() {
        val titleWealth = getString(R.string.wealth_total)
        mListTitle.add(titleWealth)
        val titleCharm = getString(R.string.charm_total)
        mListTitle.add(titleCharm)
    }

    /**
     * init pager adapter
     */
    private fun initViewPager() {
        // clearPage nulls mAdapter first, so updateRankView always gets a new adapter here, while
        // setView reuses an existing one.
        if (mAdapter == null) {
            mAdapter = JKRankFragmentPageAdapter(childFragmentManager, mListTitle, mFragmentClass)
        }
        mPaper!!.adapter = mAdapter
        // With only two pages, a limit of 2 keeps both pages retained while the other is shown.
        mPaper!!.offscreenPageLimit = 2
    }

    /**
     * RankView callback: stores the flag, then rebuilds titles, adapter and tabs in the same order
     * as setView, without reapplying mSelectedTabIndex.
     */
    override fun updateRankView(openOrderRank: Boolean) {
        isOrderRankOpen = openOrderRank
        clearPage()
        initTitle()
        initViewPager()
        initTabLayout()
    }

    /**
     * clear titles and pager adapter
     */
    private fun clearPage() {
        mListTitle.clear()
        mAdapter = null
    }

    override fun setListener() {
        findViewById(R.id.iv_close).setOnClickListener { requireActivity().finish() }
    }

    override fun createPresenter(): RankPresenter {
        return RankPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.hall_activity_rankfragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Types 1 to 3 select charm and types 4 to 6 select wealth, each group using time states 0, 1
     * and 3 in turn; values not listed are ignored.
     */
    override fun checkTabByType(type: Int) {
        when (type) {
            1 -> changeToCharmRank(0)
            2 -> changeToCharmRank(1)
            3 -> changeToCharmRank(3)
            4 -> changeToWealthRank(0)
            5 -> changeToWealthRank(1)
            6 -> changeToWealthRank(3)
            7 -> mPaper!!.currentItem = 2
            else -> {
            }
        }
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    /**
     * Runs the listener each time the fragment becomes visible while the listener is set; a tab
     * switch through checkTabByType clears it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (onFragmentVisibleListener != null) {
            onFragmentVisibleListener!!.onVisible()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    interface OnFragmentVisibleListener {
        /**
         * called when the fragment becomes visible
         */
        fun onVisible()
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }
}
