/*
 * Shows an hourly room ranking screen with two pages: a ViewPager holding two ranking fragments
 * and a TabLayout header whose custom tab text changes style when a tab is selected.
 * initViewAndData first fills the titles and fragments, then sets up the pager adapter and the
 * tabs, and last starts observing the view model, which swaps in server titles once both names are
 * present. Listeners on the tabs and on the pager keep the two in sync in both directions. The
 * activity registers with EventBus at setup and unregisters in onDestroy, and scroll events fade
 * the header background.
 */
package com.tellalor.sing.app.room.rank.activity

import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.init.AppEnv
import com.google.android.material.tabs.TabLayout
import com.renvovia.base.BaseActivity
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.room.rank.data.ScrollEvent
import com.tellalor.sing.app.room.rank.fragment.RoomHorRankingFragment
import com.tellalor.sing.app.room.rank.fragment.RoomHourRankRulesDialog
import com.tellalor.sing.app.room.rank.viewmodel.HourRankingViewModel
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import app.util.LocaleUtils
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class RoomHourRankingActivity : BaseActivity() {

    companion object {
        const val TAG = "RoomHourRankingActivity"
    }

    private var mViewPager: ViewPager? = null
    private var mTabLayout: TabLayout? = null
    private var mBackBtnIV: ImageView? = null
    private var mRulesBtnIV: ImageView? = null
    /**
     * Titles for the tabs, and its size is the pager's page count; tab code reads indices 0 and 1,
     * so it must hold at least two entries.
     */
    private val mListTitle: MutableList<String> = arrayListOf()
    private lateinit var mTabIndicatorContainer: ConstraintLayout
    private lateinit var mTabIndicatorContainerBgView: View
    private var mViewModel: HourRankingViewModel? = null
    /**
     * Title and fragment pairs in page order; the adapter uses only the fragment half, by
     * position.
     */
    private val mFragmentList = ArrayList<Pair<String, Fragment>>()

    private fun initTabLayout() {
        mTabLayout?.let {
            val tabView1 = it.newTab().setCustomView(R.layout.layout_room_hour_ranking_tab_text)
            it.addTab(tabView1)
            val tabView2 = it.newTab().setCustomView(R.layout.layout_room_hour_ranking_tab_text)
            it.addTab(tabView2)

            // Both tabs inflate the same layout, so the text view is found by the same id in each.
            val tabTV1 = tabView1.customView?.findViewById<TextView>(R.id.tabTextTV)
            val tabTV2 = tabView2.customView?.findViewById<TextView>(R.id.tabTextTV)
            tabTV1?.text = mListTitle[0]
            tabTV2?.text = mListTitle[1]
            setTabTextAppearance(tabView1, true)
            setTabTextAppearance(tabView2, false)
        }
        // The superclass calls move the pager to the tapped tab; the overrides only restyle the
        // tab text.
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                setTabTextAppearance(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                super.onTabUnselected(tab)
                setTabTextAppearance(tab, false)
            }
        })
        // The reverse link: swiping the pager selects the matching tab.
        mViewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout))
        mViewPager?.setCurrentItem(0, false)
    }

    private fun initViewModel() {
        mViewModel = ViewModelHelper.getActivityModel(this, HourRankingViewModel::class.java)
        mViewModel?.mRoomCurrentHourRankLiveData?.observe(this) {
            // Titles are replaced only when both names are non-empty, so the list keeps the two
            // entries that updateTabLayout indexes.
            if (TextUtils.isEmpty(it.rankName1) || TextUtils.isEmpty(it.rankName2)) return@observe
            mListTitle.clear()
            mListTitle.add(it.rankName1)
            mListTitle.add(it.rankName2)
            updateTabLayout()
        }
    }

    private fun initViewPager() {
        mViewPager?.adapter = object : JMSoftReferencePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                // Replacing the titles keeps the count at 2, which matches the two entries in
                // mFragmentList.
                return mListTitle.size
            }

            override fun getItem(position: Int): BaseFragment {
                // The cast needs each stored fragment to be a BaseFragment.
                return mFragmentList[position].second as BaseFragment
            }
        }
        // With only two pages, a limit of 2 keeps both fragments attached while switching.
        mViewPager?.offscreenPageLimit = 2
    }

    /**
     * Selected text is white and fake-bold, unselected text is white50 and regular; a null tab or
     * a tab without a custom view is ignored.
     */
    private fun setTabTextAppearance(tab: TabLayout.Tab?, selected: Boolean) {
        tab ?: return
        tab.customView?.run {
            val tabTV = findViewById<TextView>(R.id.tabTextTV)
            if (selected) tabTV?.setTextColor(AppEnv.getColor(R.color.white))
            else tabTV?.setTextColor(AppEnv.getColor(R.color.white50))
            tabTV?.paint?.isFakeBoldText = selected
        }
    }

    /**
     * Rewrites the text of the existing tabs instead of recreating them, then restyles them from
     * selectedTabPosition so the current highlight stays.
     */
    private fun updateTabLayout() {
        mTabLayout?.let {
            val tabView1 = it.getTabAt(0)
            val tabView2 = it.getTabAt(1)
            val tabTV1 = if (tabView1 != null && tabView1.customView != null) tabView1.customView!!.findViewById<TextView>(R.id.tabTextTV) else null
            val tabTV2 = tabView2?.customView?.findViewById<TextView>(R.id.tabTextTV)
            tabTV1?.text = mListTitle[0]
            tabTV2?.text = mListTitle[1]

            setTabTextAppearance(tabView1, it.selectedTabPosition == 0)
            setTabTextAppearance(tabView2, it.selectedTabPosition == 1)
        }
    }

    override fun initViewAndData() {
        EventBus.register(this)
        mTabIndicatorContainer = findViewById(R.id.mTabIndicatorContainer)
        mTabIndicatorContainerBgView = findViewById(R.id.mTabIndicatorContainerBgView)
        // Keep the tab header below the status bar
        mTabIndicatorContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        StatusBarUtils.setStatusBarTransparent(this)
        mBackBtnIV = findViewById(R.id.backBtnIV)
        mRulesBtnIV = findViewById(R.id.rulesBtnIV)
        mTabLayout = findViewById(R.id.pagerIndicator)
        mViewPager = findViewById(R.id.viewPager)
        // Mirror the back arrow for the right-to-left Arabic layout
        if (LocaleUtils.getLanguage() == "ar") {
            mBackBtnIV?.scaleX = -1f
        }
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.backBtnIV -> finish()
                R.id.rulesBtnIV -> {
                    RoomHourRankRulesDialog.newInstance()
                        .show(supportFragmentManager, "RoomHourRankRulesDialog")
                }
            }
        }
        mBackBtnIV?.setOnClickListener(listener)
        mRulesBtnIV?.setOnClickListener(listener)

        // Titles and fragments are added in the same order, so page 0 gets argument 1 with the
        // this-hour title and page 1 gets argument 2 with the last-hour title.
        val str1 = R.string.ThisHourlyRank
        val str2 = R.string.LastHourlyRank
        mFragmentList.add(Pair(getString(str1), RoomHorRankingFragment.newInstance(1)))
        mFragmentList.add(Pair(getString(str2), RoomHorRankingFragment.newInstance(2)))
        mListTitle.add(getString(str1))
        mListTitle.add(getString(str2))
        // Order matters: initTabLayout reads mListTitle[0] and [1] and links to the pager, so both
        // lists and the adapter must exist first, and the observer later only updates tabs that
        // already exist.
        initViewPager()
        initTabLayout()
        initViewModel()
    }

    override fun onDestroy() {
        // Matches the register call in initViewAndData so the bus stops delivering to a finished
        // activity.
        EventBus.unregister(this)
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.activity_room_hour_ranking
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollEvent(ev: ScrollEvent) {
        // The event's ratio is used directly as alpha, so 0 makes the header background
        // transparent and 1 makes it opaque.
        mTabIndicatorContainerBgView.alpha = ev.ratio
    }
}
