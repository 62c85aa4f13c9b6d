/*
 * A base fragment for a hall tab that shows a banner area above a ViewPager of sub-navigation
 * pages, with a scrolling title strip bound to the pager. onCreate reads the tab bean and home
 * type from the arguments. setView then builds the banner, takes the pager adapter from the
 * subclass, picks the start page and installs the title navigator. Title views are cached by page
 * index in mSparseArray as the navigator creates them, and all recoloring reads that cache. An app
 * bar offset listener fades in the strip background, sets mAnimator and posts start and stop
 * events on the event bus.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.multiple

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.setPadding
import androidx.viewpager.widget.ViewPager

import app.proto.NavTab

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.appbar.AppBarLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.module.hallpage.ui.home.adapter.JMHallSubNavAdapter
import com.tellalor.sing.app.hall.ui.home.tab.multiple.JMITabMultipleView
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.dravivo.common.R

import app.display2.DensityUtil

import app.log.Logger

import config.ConstantsHolder

import event.EventBus

import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import com.tellalor.sing.widget.indicateView.IPagerNavigator

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

import app.service.ServiceLocator

abstract class JMTabMultipleFragment : MVPBaseFragment<JMITabMultipleView, JMTabMultiplePresenter>() {

    /**
     * Emptied in onDestroyView; nothing in this class adds to it.
     */
    val bannerFactoryList = ArrayList<JMBaseHallCardFactory>()

    @BindView(R.id.app_bar_layout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.hall_sub_nav_indicate)
    lateinit var magicIndicator: JMMagicIndicator

    @BindView(R.id.container_banner)
    lateinit var bannerContainer: LinearLayout

    @BindView(R.id.hall_sub_nav_right_view)
    lateinit var subNavRightView: TextView

    @BindView(R.id.hall_sub_nav_indicate_layout)
    lateinit var indicatorLayout: RelativeLayout

    @BindView(R.id.hall_sub_nav_viewpager)
    lateinit var subNavViewPager: ViewPager

    var tabBean: JMHallTabBean? = null
    /**
     * Title views keyed by page index. It is created in setView, so titles are cached only after
     * setView has run.
     */
    var mSparseArray: SparseArray<IPagerTitleView>? = null
    /**
     * Selected page index, written by onPageSelected, initSelectPosition and the default-tab scan
     * in setView. It picks which cached title is drawn selected.
     */
    var mPosition: Int = 0
    /**
     * True while the app bar is scrolled past the threshold; it picks the "animator" color
     * variants.
     */
    var mAnimator = false
    var mHomeType: Int = 0

    private var adapter: JMHallSubNavAdapter? = null

    override fun createPresenter(): JMTabMultiplePresenter = JMTabMultiplePresenter()

    override fun getContentViewId(): Int = R.layout.fragment_hall_multi_tab

    override fun getContainerViewId(): Int = 0

    override fun onBackPressed(): Boolean = false

    override fun findView() {
        ButterKnife.bind(this, requireView())
    }

    override fun setListener() {
        // One drawable instance is reused by every offset callback, so its alpha carries over
        // between calls.
        val drawable = resources.getDrawable(getSubIndicatorBgRes())
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val topH = indicatorLayout.top.toDouble()
            // The fade starts at 90% of the strip's top. For top = 200 px, scrollTop = 180 and
            // changeH = 20. An offset of -190 gives diff 10 and alpha = 255 * 10 / 20 = 127, and
            // -200 gives 255.
            val distance = 0.9
            val scrollTop = topH * distance
            val changeH = indicatorLayout.top - scrollTop
            if (Math.abs(verticalOffset) >= scrollTop) {
                mAnimator = true
                val diff = kotlin.math.abs(Math.abs(verticalOffset) - scrollTop)
                val alpha = (255 * (diff / changeH)).toInt()
                drawable.alpha = alpha
                indicatorLayout.setBackgroundDrawable(drawable)
                changeTextColor(mPosition, true)
                // Posted on every callback inside this range, not only when the threshold is first
                // crossed.
                EventBus.post(JMHallEvent.OnAnimatorStop())
            } else {
                mAnimator = false
                changeTextColor(mPosition, false)
                drawable.alpha = 0
                indicatorLayout.setBackgroundColor(Color.WHITE)
                EventBus.post(JMHallEvent.OnAnimatorStart())
            }
            // When the bar is fully collapsed, the faded drawable is replaced by the background
            // resource loaded fresh.
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                indicatorLayout.setBackgroundResource(getSubIndicatorBgRes())
            }
        })
    }

    /**
     * Subclasses may override this to change the background that fades in and the one shown when
     * fully collapsed.
     */
    open fun getSubIndicatorBgRes(): Int = R.drawable.hall_nav_label_gradient_back

    override fun setView() {
        // Returning here leaves the pager with no adapter and no navigator.
        if (tabBean == null) {
            Logger.error(TAG, "setView error: tabBean is null!")
            return
        }

        initBanner()
        mSparseArray = SparseArray()
        adapter = getSubNavAdatper()
        subNavViewPager.adapter = adapter

        // A saved position is used only when it is between 1 and count - 1. Zero or an
        // out-of-range value falls back to page 0.
        if (tabBean!!.lastSelectedPosition > 0 && tabBean!!.lastSelectedPosition < adapter!!.count) {
            subNavViewPager.currentItem = tabBean!!.lastSelectedPosition
        } else {
            subNavViewPager.currentItem = 0
        }

        //处理下tab默认选择
        val data1 = tabBean!!.data!!.findLast { x -> x.dataType == 4 }?.dataList!!
        // Scans the last data block with dataType 4, and each default NavTab overwrites mPosition,
        // so the last one wins. setView needs such a block with a non-null dataList.
        data1.forEachIndexed { index, any ->
            if (any is NavTab && any.isDefault) {
                mPosition = index
            }
        }
        // A default at index 0 does not override the saved position. With a saved position of 3
        // and the default at 0, the pager stays on 3.
        if (mPosition > 0) {
            subNavViewPager.currentItem = mPosition
            tabBean?.defaultSelectPosition = mPosition
        }
        // The navigator must be set before initSelectPosition, which reads it back from
        // magicIndicator.
        magicIndicator.navigator = getMagicIndicatorNavigator()
        initSelectPosition(subNavViewPager.currentItem)
        subNavViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Records the page, stores its title in ConstantsHolder.secondary and hands a non-null
            // sub-nav id to the hall service. It then calls the subclass hook.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (adapter != null) {
                    val subNavId = adapter!!.getSubNavId(position)
                    ConstantsHolder.secondary = "${adapter!!.getPageTitle(position)}"
                    if (subNavId != null) {
                        ServiceLocator.getService(IJMHallSvr::class.java).setHallSubNavigationDefaultPos(subNavId)
                    }

                    onPageTabSelected(position, subNavId)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Binds the indicator to the pager once the adapter, navigator and start page are already
        // in place.
        MagicIndicatorBinder.bind(magicIndicator, subNavViewPager)
    }

    //页面tab被选中
    open fun onPageTabSelected(position: Int, subNavId: Int?) {
    }

    /**
     * The parameter shadows the field, so this.mPosition is needed to write the field.
     */
    private fun initSelectPosition(mPosition: Int) {
        this.mPosition = mPosition
        val navigator = magicIndicator.navigator
        navigator.onPageSelected(mPosition)
    }

    /**
     * Returns quietly when the fragment is detached. Keys are read as 0 until size, so the cache
     * must hold contiguous indexes from 0.
     */
    fun changeTextColor(position: Int, animator: Boolean) {
        if (!isAttached()) {
            return
        }
        val size = mSparseArray!!.size()
        for (i in 0 until size) {
            val view = mSparseArray?.get(i)
            if (view is JMSimplePagerTitleView) {
                setTextColor(view, i == position, animator)
            }
        }
    }

    private fun initBanner() {
        val bannerData = tabBean?.bannerMod
        // Clears views from an earlier setView call, so banners are not stacked twice.
        if (bannerContainer.childCount > 0) {
            bannerContainer.removeAllViews()
        }
        // With no banner data, the container shrinks to a 12 dp spacer and initBannerView is
        // skipped. Its layout params must be FrameLayout.LayoutParams.
        if (bannerData == null || bannerData.isEmpty()) {
            val params = bannerContainer.layoutParams as FrameLayout.LayoutParams
            params.height = DensityUtil.dpToPx(12F)
            bannerContainer.layoutParams = params
            return
        }
        initBannerView(bannerData)
    }

    /**
     * Called only with a non-empty list, after the container has been cleared.
     */
    abstract fun initBannerView(bannerData: List<JMHallModBean>)

    /**
     * 初始化子导航栏适配器
     */
    abstract fun getSubNavAdatper(): JMHallSubNavAdapter?

    private fun getMagicIndicatorNavigator(): IPagerNavigator {
        // Titles are spaced 16 dp apart and are not stretched to fit, so the strip scrolls. The
        // selected title is kept near 22% of the width.
        val commonNavigator = JMCommonNavigator(mActivity)
        commonNavigator?.titleSpace = DensityUtil.dpToPx(16F)
        commonNavigator?.isAdjustMode = false
        commonNavigator?.scrollPivotX = 0.22F
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the pager adapter on every call, so the count follows the adapter that
                // setView installed.
                return if (subNavViewPager.adapter != null) {
                    subNavViewPager.adapter!!.count
                } else {
                    0
                }
            }

            // Each new title replaces any view cached under the same index.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = getSubNavTitle(index)
                if (mSparseArray != null) {
                    mSparseArray!!.put(index, view)
                }
                return view
            }

            // No indicator is drawn; selection shows only through color and the scale animation.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        return commonNavigator
    }

    /**
     * Subclasses may override this, but changeTextColor and the listeners below act only on
     * JMSimplePagerTitleView instances.
     */
    open fun getSubNavTitle(position: Int): IPagerTitleView {
        val simplePagerTitleView = JMSimplePagerTitleView(context)
        simplePagerTitleView.setPadding(0)
        simplePagerTitleView.setTextSize(15F)
        simplePagerTitleView.text = subNavViewPager.adapter?.getPageTitle(position)
        simplePagerTitleView.setNormalColor(resources.getColor(R.color.hall_sub_nav_title_no_animator_normal))
        simplePagerTitleView.setSelectedColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
        simplePagerTitleView.setOnPagerTitleChangeListener(object : JMSimplePagerTitleView.OnPagerTitleChangeListener {
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
            // Picks the scale animation by position. With 5 cached titles, index 4 uses
            // scale_last, 0 uses scale_first and 1–3 use scale. fillAfter is false, so the scale
            // reverts when it ends.
            override fun onSelected(index: Int, totalCount: Int) {
                if (mSparseArray == null) {
                    return
                }
                val newView = mSparseArray!![index]
                if (newView is JMSimplePagerTitleView) {
                    newView.clearAnimation()
                }
                val lastIndex = mSparseArray!!.size() - 1
                val curView = mSparseArray!![index]
                var animation: Animation? = null
                if(index == lastIndex){
                    animation = AnimationUtils.loadAnimation(mContentView!!.context, R.anim.scale_last)
                }else if (index == 0){
                    animation = AnimationUtils.loadAnimation(mContentView!!.context, R.anim.scale_first)
                } else {
                    animation = AnimationUtils.loadAnimation(mContentView!!.context, R.anim.scale)
                }

                animation?.fillAfter = false
                animation?.fillBefore = true
                if (curView is JMSimplePagerTitleView) {
                    val newTextView = curView as TextView
                    newTextView.clearAnimation()
                    newTextView.startAnimation(animation)
                }
                // Recolors the title at mPosition with the selected color, using the animator
                // variant while the bar is past the threshold.
                val oldView = mSparseArray!![mPosition]
                if (oldView is JMSimplePagerTitleView) {
                    if (mAnimator) {
                        oldView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_animator_selected))
                    } else {
                        oldView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
                    }
                }
            }

            // Applies the normal color pair that matches the current mAnimator state.
            override fun onDeselected(index: Int, totalCount: Int) {
                val view = mSparseArray?.get(index)
                if (view is JMSimplePagerTitleView) {
                    if (mAnimator) {
                        view.setTextColor(resources.getColor(R.color.hall_sub_nav_title_normal))
                    } else {
                        view.setTextColor(resources.getColor(R.color.hall_sub_nav_title_no_animator_normal))
                    }
                }
            }
        })
        // A tap switches the pager page, which then runs onPageSelected as a swipe would.
        simplePagerTitleView.setOnClickListener { subNavViewPager.setCurrentItem(position) }
        return simplePagerTitleView
    }

    override fun initBefore() {}
    override fun needCacheInMemory(): Boolean = false

    /**
     * Chooses one of four colors from the selected and animator flags; changeTextColor calls it
     * for every cached title.
     */
    open fun setTextColor(titleView: JMSimplePagerTitleView, selected: Boolean, animator: Boolean) {
        if (selected) {
            if (animator) {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_animator_selected))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_text_color_selected))
            }
        } else {
            if (animator) {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_title_normal))
            } else {
                titleView.setTextColor(resources.getColor(R.color.hall_sub_nav_title_no_animator_normal))
            }
        }
    }

    /**
     * Without arguments tabBean stays null, and setView then logs and stops.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            tabBean = arguments.getParcelable(ARG_HALL_TAB_BEAN)
            mHomeType = arguments.getInt(HOME_TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the list when the view goes, so a recreated view starts with no factories.
        bannerFactoryList.clear()
    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        const val ARG_HALL_TAB_BEAN = "arg_hall_tab_bean"
        const val HOME_TYPE = "home_type"
        const val TAG = "TabMultipleFragment"
    }
}
