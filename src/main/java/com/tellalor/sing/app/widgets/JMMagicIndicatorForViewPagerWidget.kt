/*
 * A title strip for a ViewPager, built on the magic indicator. Callers set the colors if needed,
 * then call setup, then pass titles through addAll. The adapter made in setup reads mDatas and the
 * two color lists to build the titles and the indicator. Tapping a title and calling addAll both
 * move the ViewPager through switchPage. On each page change, the listener restyles every title
 * from the color lists.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Pair

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.tellalor.base.kt.getColor
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMBezierPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.dravivo.common.R

import com.tellalor.sing.util.DensityUtils

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

/**
 * 用于ViewPager的标题指示器Widget
 */
class JMMagicIndicatorForViewPagerWidget : JMMagicIndicator {

    //主题色
    private var mTitleSelectedColors = arrayListOf<Int>(getColor(R.color.COLOR_T1),getColor(R.color.white),
        getColor(R.color.white))

    /**
     * The entry at the selected page's index is read in onPageSelected, so this list and the
     * selected list need an entry for every page index that can be selected.
     */
    private var mTitleNormalColors = arrayListOf<Int>(getColor(R.color.color_333333_60),getColor(R.color.white60),
        getColor(R.color.white60))

    /**
     * Only the title, the first of each pair, is read here. Its size is the tab count the adapter
     * reports.
     */
    lateinit var mDatas :MutableList<Pair<String,Fragment>>

    //标题
    private lateinit var mCommonNavigator: JMCommonNavigator

    /**
     * This stays null until setup runs, so addAll must not be called before setup.
     */
    private var mAdapter: CommonNavigatorAdapter? = null

    /**
     * This is set only by setup. switchPage needs it to be present.
     */
    private var attachViewPager: ViewPager?=null



    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * The navigator is created here but is only given an adapter and attached in setup.
     */
    private fun initView(){
        setBackgroundColor(Color.TRANSPARENT)
        //标题
        mDatas = arrayListOf()
        mCommonNavigator = JMCommonNavigator(context)
    }

    /**
     * This replaces the existing entries rather than appending to them. It then rebuilds the
     * titles and selects page 0, which matches the bold first title from getTitleView.
     */
    fun addAll(datas : List<Pair<String,Fragment>>){
        mDatas.clear()
        mDatas.addAll(datas)
        mAdapter!!.notifyDataSetChanged()
        switchPage(0)
    }

    /**
     * An empty list leaves the matching colors unchanged. getTitleView reads the lists when it
     * builds views, and onPageSelected reads them on each change.
     */
    fun setIndicatorColors(titleSelectedColors : ArrayList<Int>,
                           titleUnSelectedColors :ArrayList<Int>){
        if (titleSelectedColors.size>0){
            mTitleSelectedColors.clear()
            mTitleSelectedColors.addAll(titleSelectedColors)
        }
        if (titleUnSelectedColors.size>0){
            mTitleNormalColors.clear()
            mTitleNormalColors.addAll(titleUnSelectedColors)
        }
    }

    /**
     * This must run before addAll and before any title tap. Each call adds another page-change
     * listener to the given ViewPager.
     */
    fun setup(viewPager: ViewPager) {
        attachViewPager = viewPager

        mAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDatas.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                // An index past the data returns no view for that slot.
                if (index < mDatas.size) {

                    // The title view uses this widget's context, while the padding is converted
                    // with the context passed in.
                    val simplePagerTitleView = JMSimplePagerTitleView(this@JMMagicIndicatorForViewPagerWidget.context)
                    val paddingSize = DensityUtils.dp2px(context, 5.0f)
                    simplePagerTitleView.setPadding(paddingSize, 0, paddingSize, 0)
                    simplePagerTitleView.text = mDatas[index].first
                    simplePagerTitleView.textSize = 16f
                    // Only the first title starts bold. onPageSelected moves the bold to the
                    // selected title later.
                    simplePagerTitleView.paint.isFakeBoldText = index == 0
                    // Every title starts with entry 0 of each color list, whatever its index.
                    simplePagerTitleView.normalColor = mTitleNormalColors[0]
                    simplePagerTitleView.selectedColor = mTitleSelectedColors[0]

                    simplePagerTitleView.setOnClickListener {
                        switchPage(index)
                    }
                    return simplePagerTitleView
                }
                return null
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = JMBezierPagerIndicator(context)
                // The indicator receives the whole selected-colors list, not a single color.
                indicator.setColors(mTitleSelectedColors)
                return indicator
            }
        }
        mCommonNavigator.adapter = mAdapter
        mCommonNavigator.isAdjustMode = true
        // Assigning the navigator lets the base indicator show the titles and indicator built by
        // the adapter.
        navigator = mCommonNavigator
        // Scroll events are forwarded to the base class so the indicator follows the pager while
        // it moves.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                this@JMMagicIndicatorForViewPagerWidget.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@JMMagicIndicatorForViewPagerWidget.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                this@JMMagicIndicatorForViewPagerWidget.onPageSelected(position)
                val count = mCommonNavigator.titleContainer.childCount
                for (i in 0 until count) {
                    // The cast holds because every child comes from getTitleView, which builds
                    // JMSimplePagerTitleView.
                    val view = mCommonNavigator.titleContainer.getChildAt(i) as JMSimplePagerTitleView
                    view.paint.isFakeBoldText = i == position
                    if (i == position) {

                        // Colors are picked by the selected page, not by the tab. For example,
                        // when position is 1, the selected tab gets mTitleSelectedColors[1] and
                        // every other tab gets mTitleNormalColors[1].
                        view.setTextColor(mTitleSelectedColors[position])
                    } else {
                        view.setTextColor(mTitleNormalColors[position])
                    }
                }
            }
        })
    }

    private fun switchPage(index: Int) {
        attachViewPager!!.currentItem = index
    }

    /**
     * Only the data is emptied. The adapter is not notified, so the shown titles stay until the
     * next notifyDataSetChanged.
     */
    fun clear() {
        mDatas.clear()
    }

}
