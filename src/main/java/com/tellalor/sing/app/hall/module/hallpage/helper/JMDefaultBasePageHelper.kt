/*
 * Supplies the default look of a hall page's tab strip: a rounded line indicator, one title view
 * per tab whose text comes from the ViewPager adapter's page titles, placeholder text views for
 * the toolbar and young mode, and a header background drawable. Each title view switches the pager
 * to its own index when clicked. Subclasses implement the rest of IJMPageFragmentHelper and
 * override whichever defaults they need.
 */
package com.tellalor.sing.app.hall.module.hallpage.helper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.dravivo.common.R

import app.display2.DensityUtil

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

abstract class JMDefaultBasePageHelper : IJMPageFragmentHelper {

    /**
     * Sizes are given in dp and converted to pixels on each call, so the line keeps the same
     * physical size across screen densities.
     */
    override fun getNavIndicator(context: Context, hallViewPager: ViewPager): IPagerIndicator {
        return JMLinePagerIndicator(context).apply {
            roundRadius = DensityUtil.dp2px(2.5f).toFloat()
            lineHeight = DensityUtil.dp2px(4f).toFloat()
            lineWidth = DensityUtil.dp2px(20f).toFloat()
            mode = 2
            // The start edge follows an accelerating curve and the end edge a decelerating one
            // with factor 2, so the two edges move at different rates while the pager scrolls.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(context.resources.getColor(R.color.hall_tab_text_color_selected))
        }
    }

    override fun getNavTitle(pos: Int, hallViewPager: ViewPager, context: Context): IPagerTitleView {
        return JMSimplePagerTitleView(context).apply {
            // The title is read from the pager adapter for this same position; with no adapter set
            // the text is null.
            text = hallViewPager.adapter?.getPageTitle(pos)
            textSize = 20f
            normalColor = context.resources.getColor(R.color.white)
            selectedColor = context.resources.getColor(R.color.white70)
            gravity = Gravity.TOP
            setPadding(0, 0, 0, 0)
            // The click captures pos, so the title must be built with the index of the page it
            // labels.
            setOnClickListener {
                hallViewPager.currentItem = pos
            }
        }
    }

    /**
     * Placeholder view that subclasses are expected to replace with their own toolbar.
     */
    override fun getToobarView(context: Context?, bean: JMHallBean?): View? {
        return TextView(context).apply {
            text = "default ToobarView ,return your view"
        }
    }

    override fun getYoungModeView(context: Context?): View {
        return TextView(context).apply {
            text = "default young mode view, return your view"
        }
    }

    /**
     * Default gradient shown behind the page header.
     */
    override fun getPageHeaderBgRes(): Int {
        return R.drawable.hall_nav_label_gradient_back
    }

    /**
     * No-op by default.
     */
    override fun goH5PageWidthYoungModel(s: String) {}

}
