/*
 * Supplies the views and fragments that the shared hall page base class asks for, styled for this
 * hall with white text and a transparent header. The constructor stores the `homeType` and also
 * writes the shared `HallPageHostConfig.resBaseUrl`. The `homeType` decides the indicator's line
 * height and is passed on to every tab fragment built here. Each tab title switches the
 * `ViewPager` when clicked, and the indicator reads the pager's adapter.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.ViewPager

import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.hall.hall.yule.customview.pagetoolbarview.JYHallPageToolbarView
import com.tellalor.sing.app.hall.hall.yule.customview.youngmode.JYHallYoungModeView
import com.tellalor.sing.app.hall.hall.yule.widget.JYHallPagerTitleView
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.helper.JMDefaultBasePageHelper
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.dravivo.common.R

import app.web.config.HostConfig

import app.display2.DensityUtil

import config.HallPageHostConfig

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

open class JYHallYulePageHelper : JMDefaultBasePageHelper {


    /**
     * Stays 0 only until the constructor runs; 3 flattens the indicator line, and 1 marks the
     * community type.
     */
    private var homeType = 0

    constructor(homeType: Int) : super() {
        this.homeType = homeType
        // Global state: every new helper overwrites this shared base URL with the current host
        // value.
        HallPageHostConfig.resBaseUrl = HostConfig.getResBaseUrl()

    }


    override fun getYoungModeView(mContext: Context?): View {
        return JYHallYoungModeView(mContext)
    }


    override fun getOrderVoiceView(mContext: Context?): View? {
        return null
    }


    override fun getToobarView(mContext: Context?, bean: JMHallBean?): View? {
        return JYHallPageToolbarView(mContext)
    }

    override fun getNavIndicator(
        context: Context,
        hallViewPager: ViewPager
    ): IPagerIndicator {
        val indicator = JMLinePagerIndicator(context)
        indicator.roundRadius = DensityUtil.dp(2.5f).toFloat()
        indicator.lineWidth = DensityUtil.dp(10f).toFloat()
        // Widths and radii above are given in dp and converted to pixels before they are assigned.
        indicator.mode = 2
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // With homeType 3 the line height is 0 dp, so the indicator takes its place but draws
        // nothing.
        if (isFollowType) {
            indicator.lineHeight = DensityUtil.dp(0f).toFloat()
        } else {
            indicator.lineHeight = DensityUtil.dp(3f).toFloat()
        }
        indicator.setColors(context.resources.getColor(R.color.white))
        // `isSub` is false here, so this check only runs in subclasses that override it. It
        // requires the pager to already have an adapter, and a pager with 0 or 1 pages hides the
        // indicator and collapses it.
        if (isSub) {
            if (hallViewPager.adapter!!.count < 2) {
                indicator.visibility = View.GONE
                indicator.lineHeight = 0f
            }
        }

        return indicator
    }

    override fun getNavTitle(
        index: Int,
        hallViewPager: ViewPager,
        context: Context
    ): IPagerTitleView {
        val view = JYHallPagerTitleView(context)
        // The title comes from the adapter for the same index, and stays null if the pager has no
        // adapter.
        view.text = hallViewPager.adapter?.getPageTitle(index)
        view.textSelectSize = 20f
        view.textNormalSize = 16f
        view.setNormalColor(context.resources.getColor(R.color.white70))
        view.setSelectedColor(context.resources.getColor(R.color.white))
        view.setPadding(0, 0, 0, 0)
        // A tap selects this page, which then drives the title's selected and deselected
        // callbacks.
        view.setOnClickListener { hallViewPager.currentItem = index }
        return view
    }



    /**
     * A null bean gives ids 0, and `toString()` on a null name passes the text "null" instead of
     * an empty name.
     */
    override fun getSimpleTabFragment(bean: JMHallTabBean?): BaseFragment {
        return JYDefaultTabSimpleFragment.newInstance(
            bean?.navId ?: 0,
            bean?.subNavId ?: 0,
            bean?.navName.toString(),
            bean?.subNavName.toString(),
            homeType
        )
    }

    private val isCommunityType: Boolean
        get() = homeType == 1

    private val isFollowType: Boolean
        get() = homeType == 3

    open val isSub: Boolean
        get() = false

    /**
     * Unlike the simple tab, this passes the whole tab bean through without null defaults.
     */
    override fun getMultipleFragment(tabBean: JMHallTabBean): BaseFragment {
        return JYDefaultMultipleFragment.newInstance(tabBean, homeType)
    }

    override fun getPageHeaderBgRes(): Int {
        return R.color.transparent
    }

}
