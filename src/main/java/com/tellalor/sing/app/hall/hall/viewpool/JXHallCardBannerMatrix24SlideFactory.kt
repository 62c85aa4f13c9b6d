/*
 * Splits a module's item list into pages of up to eight items, each page a four-column grid
 * RecyclerView, and shows the pages in a swipeable banner pager with a dot indicator.
 * initContentView finds the pager and indicator, installs the pager adapter and the page-change
 * listener, and computes the column gap. bindContentData then rebuilds the page views from the
 * module and returns the pager to page zero. The pager adapter reads mPageViewList directly, so it
 * and initBannerPage share that list. Subclasses can override isHasPage to put every item on one
 * non-swipeable page.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.display2.DensityUtil
import app.hall.card2.HallMoreCardFactory
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBannerMatrix24Adapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory.HallCardAbstractViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.widgets.JMBannerFitViewPager
import com.tellalor.sing.app.widgets.JMBannerIndicator
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.dravivo.common.R

open class JXHallCardBannerMatrix24SlideFactory : HallMoreCardFactory() {

    /**
     * 存放ViewPager的view
     */
    private var mPageViewList = ArrayList<View>()
    private var mCurrentPosition = 0
    /**
     * Horizontal gap in pixels between the four grid columns. It is set in initContentView and
     * handed to each page's item decoration.
     */
    private var mHorSpacing = 0
    private var mBannerPager: JMBannerFitViewPager? = null
    private var mBannerIndicator: JMBannerIndicator? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_banner_matrix24_slide
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {

    }

    override fun getAdapter(): JMBaseCardItemAdapter<out JMBaseCardItemViewHolder<*>, *>? {
        return null
    }

    open fun isHasPage(): Boolean {
        return true
    }

    private fun initBannerPage(mod: JMHallModBean) {
        mPageViewList.clear()
        val items: List<Any> = mod.list
        var coutPage = 0
        if (isHasPage()) {
            val pageCount: Int = items.size
            // Rounds the page count up, eight items per page: 16 items give 2 pages and 17 give 3.
            // With an empty list there are 0 pages and no views.
            coutPage = if (pageCount % 8 == 0) {
                pageCount / 8
            } else {
                pageCount / 8 + 1
            }
            for (i in 0 until coutPage) {
                // The last-page flag lets createPageView end the final slice at the list's end
                // instead of at a full eight.
                mPageViewList.add(createPageView(i, items, i == coutPage - 1))
            }
            // Swiping is turned off when there is at most one page.
            mBannerPager?.setScrollable(if (coutPage <= 1) false else true)
        } else {
            // Without paging, all items go on a single page, and coutPage stays 0, so the
            // indicator gets a count of 0.
            mPageViewList.add(createPageView(0, items, true))
            mBannerPager?.setScrollable(false)
        }
        // The adapter is set after the list is rebuilt so the pager asks for the new page count.
        // This relies on initContentView having already found the pager.
        mBannerPager!!.setAdapter(mPagerAdapter)
        mBannerPager?.setCurrentItem(0)
        mCurrentPosition = 0
        mBannerIndicator?.setCount(coutPage)
    }

    private fun setIndicator() {
        mBannerIndicator?.setResource(R.drawable.hall_card_matrix_banner_select, R.drawable.hall_card_matrix_banner_unselect)
        mBannerIndicator?.setIndicatorMargin(2f)
        mBannerIndicator?.setIndicatorWidth(4f)
    }

    private fun setPager() {
        // Each page view is its own key object, which is why isViewFromObject compares by
        // identity.
        mPagerAdapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pageView = mPageViewList[position]
                container.addView(pageView)
                return pageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun getCount(): Int {
                return mPageViewList.size
            }

            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 === arg1
            }
        }
        mBannerPager!!.isFocusable = true
        mBannerPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Moves the indicator's selected dot to match the page the user settles on.
            override fun onPageSelected(arg0: Int) {
                mBannerIndicator?.onPageSelected(arg0)
            }
        })
    }

    override fun bindContentData(mod: JMHallModBean?, holder: HallCardAbstractViewHolder?) {
        if (mod != null) {
            initBannerPage(mod)
        }
        if (holder != null) {
            // The content layout's params are cast to MarginLayoutParams, and the top margin is
            // reset to 0 on every bind.
            var layoutParams: ViewGroup.MarginLayoutParams = holder.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            holder.contentLayout.layoutParams = layoutParams;
        }

    }

    override fun initContentView(view: View, holder: HallCardAbstractViewHolder?) {
        mBannerPager = view.findViewById(R.id.hall_card_viewPager)
        mBannerIndicator = view.findViewById(R.id.hall_card_indicator)
        setPager()
        if (isHasPage()) {
            setIndicator()
        }
        // The space left after four items of 65dp, each with 13.5dp on both sides (92dp per
        // column), is split over the 3 gaps between columns. For example, a 400dp-wide screen
        // leaves 400 - 368 = 32dp, so each gap is about 10dp.
        var width = DensityUtil.screenWidth() - (DensityUtil.dp2px(65f) + DensityUtil.dp2px(13.5f) * 2) * 4
        mHorSpacing = width / 3
    }

    /**
     * Builds one page: page i shows items from 8*i up to 8*i+8, or up to the list end on the last
     * page. With 17 items, page 2 holds only index 16. Rows are spaced 16dp apart.
     */
    private fun createPageView(position: Int, items: List<Any>, lastPage: Boolean): View {
        val recycleView = RecyclerView(mContext)
        val layoutManager = GridLayoutManager(mContext, 4)
        val divider = DensityUtil.dp2px(16f)
        recycleView.addItemDecoration(JMGridSpacingItemDecoration(divider, mHorSpacing, false))
        recycleView.layoutManager = layoutManager
        val recyclerAdapter = JSCardItemBannerMatrix24Adapter(mContext)
        if (!lastPage) {
            recyclerAdapter.setItems(items.subList(position * 8, (position + 1) * 8))
        } else {
            recyclerAdapter.setItems(items.subList(position * 8, items.size))
        }
        recycleView.setAdapter(recyclerAdapter)
        return recycleView
    }

    /**
     * Created in setPager and attached to the pager in initBannerPage.
     */
    private var mPagerAdapter: PagerAdapter? = null
}
