/*
 * Shows a bottom dialog with two swipeable pages of bubble records, sent and received, each a
 * JMBubbleRecordFragment told its kind by the int "arg_bubble_type" (1 or 2). findView fills
 * mTabList, and setView then reads that list twice: the pager adapter builds each page from its
 * Tab by reflection, and the navigator adapter builds one title per Tab. MagicIndicatorBinder
 * links the title strip to the ViewPager so swipes move the indicator, while a title click sets
 * the pager's page. onStart sizes and places the window every time the dialog starts.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.dravivo.common.R
import event.EventBus
import app.display2.DensityUtil
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

/**
 * 气泡明细
 */
class JMBubbleDetailsDialog : MVPBaseDialogFragment<Any, JMBubbleDetailsPresenter>() {

    /**
     * Filled by ButterKnife.bind in findView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.indicator)
    lateinit var mIndicator: JMMagicIndicator
    @BindView(R.id.page)
    lateinit var mPage: ViewPager

    /**
     * Page order and title order both follow this list, so index i here is page i of mPage.
     * findView appends to it without clearing it.
     */
    private val mTabList = ArrayList<Tab>()

    /**
     * One tab per page. fragmentClass needs a public no-argument constructor and must be a
     * BaseFragment, or getItem logs the error and throws it on.
     */
    class Tab(val fragmentClass: Class<*>, val argument: Bundle,
              val tabName: String)


    /**
     * Builds a new navigator on every read, so setView reads it once. Its count and titles are
     * read from mTabList when the navigator asks for them, not copied here.
     */
    private val indicator: JMCommonNavigator
        get() {
            val commonNavigator = JMCommonNavigator(mActivity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTabList.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return pagerIndicator
                }

                override fun getTitleView(context: Context,
                                          index: Int): IPagerTitleView {
                    return getNavTitle(index)
                }
            }
            return commonNavigator
        }


    /**
     * Returns the title for page index: unselected titles use COLOR_T1 at alpha 127 of 255, about
     * half opacity, and the selected title uses it fully opaque.
     */
    private fun getNavTitle(index: Int): IPagerTitleView {
        val simplePagerTitleView = JMSimplePagerTitleView(mActivity)
        // One empty state set matches every state, so the list's defaultColor is just COLOR_T1;
        // withAlpha(127) keeps the RGB and replaces only the alpha.
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(ContextCompat.getColor(mActivity, R.color.COLOR_T1))
        val colorState = ColorStateList(states, colors)
        val alphaColorState = colorState.withAlpha(127)

        simplePagerTitleView.selectedColor = ContextCompat.getColor(mActivity, R.color.COLOR_T1)
        simplePagerTitleView.normalColor = alphaColorState.defaultColor
        simplePagerTitleView.text = mTabList[index].tabName
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.gravity = Gravity.TOP
        simplePagerTitleView.textSize = 20F

        // The index is captured per title, so tapping the second title sets page 1.
        simplePagerTitleView.setOnClickListener { mPage.currentItem = index }
        return simplePagerTitleView
    }

    /**
     * Builds a new line indicator on each read: 20 by 4 dp with 2.5 dp rounded ends, accelerating
     * at the start and decelerating at the end, in COLOR_DT10. DensityUtil.dp returns an Int,
     * converted here to Float.
     */
    private val pagerIndicator: IPagerIndicator
        get() {
            val indicator = JMLinePagerIndicator(mActivity)
            indicator.roundRadius = DensityUtil.dp(2.5f).toFloat()
            indicator.lineHeight = DensityUtil.dp(4f).toFloat()
            indicator.lineWidth = DensityUtil.dp(20f).toFloat()
            indicator.mode = 2
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(ContextCompat.getColor(mActivity, R.color.COLOR_DT10))
            return indicator
        }


    override fun getContentViewId(): Int {
        return R.layout.bubble_dialog_details
    }

    override fun initBefore() {

    }

    /**
     * Binds the views before anything touches mIndicator or mPage, then adds the two tabs; the
     * order they are added is the page order, sent first.
     */
    override fun findView() {
        ButterKnife.bind(this, mContentView)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // bubble type 1: sent bubbles
        val bubbleSendOutArgument = Bundle()
        bubbleSendOutArgument.putInt("arg_bubble_type", 1)
        val bubbleSendOutTab = Tab(JMBubbleRecordFragment::class.java, bubbleSendOutArgument,
                getString(R.string.bubble_send_out_title))
        mTabList.add(bubbleSendOutTab)

        // bubble type 2: received bubbles
        val bubbleReceiveArgument = Bundle()
        bubbleReceiveArgument.putInt("arg_bubble_type", 2)
        val bubbleReceiveTab = Tab(JMBubbleRecordFragment::class.java, bubbleReceiveArgument,
                getString(R.string.bubble_receive_title))
        mTabList.add(bubbleReceiveTab)
    }

    /**
     * After super.onStart, each start pins the window to the bottom, full width and 440.5 dp tall,
     * with the bubble details background. With no dialog or no window nothing is changed.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = DensityUtil.dp(440.5f)
            window.attributes = params
            window.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bubble_details_dialog_bg))
        }
    }

    override fun setListener() {

    }

    /**
     * The pager adapter and the navigator both read mTabList, so findView must have filled it
     * before this runs. Page 0, sent bubbles, is shown first.
     */
    override fun setView() {
        val pageAdapter = object : JMSoftReferencePagerAdapter(childFragmentManager) {
            // Makes a fresh fragment per call and gives it the Tab's own Bundle as arguments; an
            // index outside mTabList also lands in the catch and is rethrown.
            override fun getItem(position: Int): BaseFragment {
                try {
                    val tab = mTabList[position]
                    // Pages are created by reflection. A missing constructor or a failed cast is
                    // logged below and thrown on.
                    val fragment = tab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    fragment.arguments = tab.argument
                    return fragment
                } catch (e: Exception) {
                    EventBus.logError(e, "getItem %d fail", position)
                    throw e
                }
            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }

        mPage.adapter = pageAdapter

        val commonNavigator = indicator
        mIndicator.setNavigator(commonNavigator)

        MagicIndicatorBinder.bind(mIndicator, mPage)

        mPage.currentItem = 0

    }

    override fun createPresenter(): JMBubbleDetailsPresenter {
        return JMBubbleDetailsPresenter()
    }
}
