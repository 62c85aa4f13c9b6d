/*
 * Builds a hall tab page: a sub-navigation strip and pager with one child page per sub-nav entry,
 * a filter label on the right, and a stack of banner cards. setView wires the indicator navigator,
 * whose adapter sizes itself from the pager adapter and caches each title view in mSparseArray so
 * onSelected can find it by index. The filter label is shown or hidden from the showSelectSex flag
 * of a NavTab, first for the pager's current item in setView and again on each tab change in
 * onPageTabSelected. Banner cards come from registered style factories, and each factory is kept
 * in bannerFactoryList.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tellalor.base.kt.getColor
import com.tellalor.sing.app.hall.hall.yule.widget.JYHallPagerTitleView
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr
import com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter.JMHallSubNavAdapter
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.multiple.JMTabMultipleFragment
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMWrapPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.dravivo.common.R
import app.display2.DensityUtil
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import app.log.Logger
import com.tellalor.sing.widget.indicateView.IPagerNavigator
import app.proto.NavTab

class JYDefaultMultipleFragment : JMTabMultipleFragment() {

    /**
     * Passed to getSexString when a tab changes; nothing in this class reassigns it, so it stays
     * 1.
     */
    private var sexType = 1

    companion object {
        @JvmStatic
        fun newInstance(tabBean: JMHallTabBean, homeType: Int): JMTabMultipleFragment {
            return JYDefaultMultipleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_hall_tab_bean", tabBean)
                    putInt("home_type", homeType)
                }
            }
        }
    }


    /**
     * Sets the title color for a selected tab; every combination of home type and voice flag
     * resolves to the white color resource.
     */
    private fun setSelectedText(simplePagerTitleView: JMSimplePagerTitleView, isVoice: Boolean) {
        if (isVoice) {
            if (isCommunityType()) {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white))
            } else {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            if (isCommunityType()) {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white))
            } else {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white))
            }
        }
    }


    /**
     * Unselected counterpart of setSelectedText; every branch uses the white70 color resource.
     */
    private fun setUnSelectedText(simplePagerTitleView: JMSimplePagerTitleView, isVoice: Boolean) {
        if (isVoice) {
            if (isCommunityType()) {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white70))
            } else {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white70))
            }
        } else {
            if (isCommunityType()) {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white70))
            } else {
                simplePagerTitleView.setTextColor(resources.getColor(R.color.white70))
            }
        }
    }

    /**
     * Ignores sexType and returns the all_sex string, so the label reads the same on whichever tab
     * shows it.
     */
    private fun getSexString(sexType: Int): String {
        return getString(R.string.all_sex)
    }

    /**
     * Sets the right label to the community_filter string with a gray down arrow after it. The
     * bounds must be set to the drawable's minimum size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, uses whatever bounds the drawable already has.
     */
    private fun setSubNavRightViewText(classify: Int) {
        val right: Drawable
        val text: String

        text = getString(R.string.community_filter)
        right = resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        val width = right.minimumWidth
        val height = right.minimumHeight
        right.setBounds(0, 0, width, height)
        subNavRightView.text = text
        subNavRightView.setCompoundDrawables(null, null, right, null)
        subNavRightView.compoundDrawablePadding = DensityUtil.dpToPx(4f)

    }

    /**
     * The community home type (mHomeType 1) gets the white label background; every other type gets
     * the gradient one.
     */
    override fun getSubIndicatorBgRes(): Int {
        return if (isCommunityType()) {
            R.drawable.common_nav_label_white_bg
        } else {
            R.drawable.common_nav_label_gradient_back
        }

    }

    private fun showSexDialog() {
    }


    override fun setView() {
        super.setView()
        // The navigator is set before the early return below, so the indicator exists even when
        // the tab has no sub-nav entries.
        magicIndicator.setNavigator(getMagicIndicatorNavigator())
        // The cast requires the label's parent to be a RelativeLayout, or it throws; the label's
        // right margin is cleared.
        val layoutParams = subNavRightView.getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.rightMargin = 0
        //筛选娱乐固定筛选二字
        subNavRightView.text = "筛选"
        val filterIcon = resources.getDrawable(R.drawable.hall_icon_down_arrow_gray)
        filterIcon.setBounds(0, 0, filterIcon.minimumWidth, filterIcon.minimumHeight)
        subNavRightView.setCompoundDrawables(null, null, filterIcon, null)
        subNavRightView.compoundDrawablePadding = DensityUtil.dpToPx(4f)

        // Without sub-nav entries, the label keeps the fixed text and arrow but its visibility is
        // left unchanged and it gets no click listener.
        val subNavList = tabBean?.subNavList
        if (subNavList == null || subNavList.isEmpty()) {
            return
        }

        // Picks the entry at the pager's current item; the cast throws unless that entry is a
        // NavTab.
        val navTab = tabBean?.subNavList?.get(subNavViewPager.currentItem) as NavTab
        if (navTab.showSelectSex) {
            subNavRightView.visibility = View.VISIBLE
            // This overwrites the fixed text set above with the community_filter string.
            setSubNavRightViewText(navTab.classify)
        } else {
            subNavRightView.visibility = View.GONE
        }
        subNavRightView.setOnClickListener {
            showSexDialog()
        }
    }

    private fun isCommunityType() : Boolean {
        return mHomeType == 1
    }

    private fun getMagicIndicatorNavigator(): IPagerNavigator {
        val mCommonNavigator = JMCommonNavigator(mActivity)
        mCommonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // Each title view is recorded in mSparseArray by index so onSelected can look it up
            // later; a null array skips the caching.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = getSubNavTitle(index)
                mSparseArray?.put(index, titleView)
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return getNavIndicator(context)
            }

            // Reports 0 until the sub-nav pager has an adapter, so the strip gets no titles before
            // then.
            override fun getCount(): Int {
                var subAdapter = subNavViewPager.adapter
                return if (subAdapter != null) subAdapter.count else 0
            }
        })
        return mCommonNavigator
    }


    /**
     * Supplies the indicator drawn for the selected title, filled with the lana_color_main color.
     */
    fun getNavIndicator(context: Context): IPagerIndicator {
        var indicator = JMWrapPagerIndicator(context)
        indicator.fillColor = getColor(R.color.lana_color_main)
        return indicator
    }

    override fun getSubNavAdatper(): JMHallSubNavAdapter? {
        // tabBean must be non-null here because navName is read through a non-null assertion,
        // while a missing navId falls back to 0.
        return JYDefaultSubNavAdapter(childFragmentManager, tabBean?.navId ?: 0, tabBean!!.navName,
                mHomeType, tabBean?.subNavList)
    }


    /**
     * Titles are 12 when normal and 14 when selected, and take their text from the pager adapter's
     * page title at the same index. Tapping a title moves the pager to that index.
     */
    override fun getSubNavTitle(index: Int): IPagerTitleView {
        val context = requireContext()
        val titleView = JYHallPagerTitleView(context)
        titleView.textNormalSize = 12f
        titleView.textSelectSize = 14f
        titleView.setText(subNavViewPager.adapter?.getPageTitle(index))
        titleView.setNormalColor(getColor(R.color.white70))
        titleView.setSelectedColor(getColor(R.color.white70))
        titleView.setOnPagerTitleChangeListener(object : JMSimplePagerTitleView.OnPagerTitleChangeListener {
            override fun onDeselected(index: Int, totalCount: Int) {
                //do nothing

            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                //do nothing
            }

            // Only clears the animation on the cached title for this index, and only when both the
            // cache and the content view exist; the other callbacks do nothing.
            override fun onSelected(index: Int, totalCount: Int) {
                if (mSparseArray != null && mContentView != null) {
                    val titleView = mSparseArray?.get(index)
                    if (titleView is JMSimplePagerTitleView) {
                        titleView.clearAnimation()
                    }
                }
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                //do nothing
            }
        })
        titleView.setOnClickListener {
            subNavViewPager.setCurrentItem(index)
        }
        return titleView
    }

    override fun setTextColor(titleView: JMSimplePagerTitleView, selected: Boolean, isVoice: Boolean) {
        if (selected) {
            setSelectedText(titleView, isVoice)
        } else {
            setUnSelectedText(titleView, isVoice)
        }
    }

    /**
     * Re-evaluates the filter label for the newly selected entry, and a null entry leaves the
     * label as it was. The text becomes the getSexString result, replacing the filter text set in
     * setView.
     */
    override fun onPageTabSelected(position: Int, channelId: Int?) {
        super.onPageTabSelected(position, channelId)
        val navTab = tabBean?.subNavList?.get(position) as NavTab?
        if (navTab != null) {
            if (navTab.showSelectSex) {
                subNavRightView.visibility = View.VISIBLE
                subNavRightView.text = getSexString(sexType)
            } else {
                subNavRightView.visibility = View.GONE
            }
        }
    }


    /**
     * Adds nothing unless at least one bean has data. return@forEach only ends the current lambda
     * call, so the first loop keeps scanning, but the flag stays true once set. For example, with
     * one empty bean and one holding two items, both beans get a card, because the second loop
     * does not filter.
     */
    override fun initBannerView(bannerList: List<JMHallModBean>) {
        Logger.infoMessage("initBannerView size->${bannerList.size}")
        var hasBannerData = false
        bannerList.forEach {
            if (it.dataList.isNotEmpty()) {
                hasBannerData = true
                return@forEach
            }
        }
        if (!hasBannerData) {
            return
        }
        bannerList.forEach { bean ->
            Logger.debug("DefaultMultipleFragment", "initBannerView style ${bean.style}")
            // A style with no registered factory yields null, and that bean is skipped.
            val factory = JMHallStyleMgr.getInstance().getStyle(bean.style)?.newInstance()
            factory?.let {
                bannerFactoryList.add(it)
                // The cast requires each factory's holder to be a HallCardAbstractViewHolder. A 10
                // dp top margin is set on its content layout before the item view is appended to
                // bannerContainer.
                val viewHolder = it.create(bannerContainer) as JMBaseHallCardFactory.HallCardAbstractViewHolder
                viewHolder.bind(bean, null)
                val marginLayoutParams = viewHolder.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = DensityUtil.dpToPx(10f)
                bannerContainer.addView(viewHolder.itemView)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplies the status bar styling each time this fragment becomes visible.
        StatusBarUtils.applyStatusBar(mActivity)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall_multi_tab_new
    }

    override fun setListener() {
    }

}
