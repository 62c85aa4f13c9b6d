/*
 * Shows the room's red envelope send and receive records in a bottom dialog with two swipeable
 * tabs and a tab strip above them. findView fills mTabList with one Tab per page, and both the
 * ViewPager adapter and the navigator adapter read that list by index, so the tabs must be added
 * before either adapter is queried. Each page is a RoomFortuneBagRecordFragment built by
 * reflection from its Tab and given that Tab's Bundle, which tells it which record type to show.
 * onStart sizes and places the dialog window, and the close click dismisses the dialog.
 */
package com.tellalor.sing.roomplugins.bubbles.details

import android.content.Context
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
import butterknife.OnClick

import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.room.bubbles.details.JMBubbleDetailsPresenter
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.SimplePagerTitleViewV2
import com.dravivo.common.R

import app.display2.DensityUtil

import app.log.Logger

import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter

/**
 * @describe 房间内红包收发记录
 */
class RoomFortuneBagRecordDialog :
    MVPBaseDialogFragment<Any?, JMBubbleDetailsPresenter?>() {
    /**
     * Bound by ButterKnife in findView; being lateinit, any access before that bind throws.
     */
    @BindView(R.id.bubble_details_indicate)
    lateinit var mIndicator: JMMagicIndicator

    @BindView(R.id.bubble_details_viewpager)
    lateinit var mPage: ViewPager

    /**
     * Shared source of tabs for the title strip and the pager; list order is page order, so index
     * 0 is the send record and index 1 the receive record.
     */
    private val mTabList: MutableList<Tab> = ArrayList()

    /**
     * The navigator adapter reads mTabList when asked rather than copying it, so its count always
     * matches the pager's count.
     */
    private fun getIndicator(): JMCommonNavigator {
        val navigator = JMCommonNavigator(mActivity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return getPagerIndicator()
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                return getNavTitle(i)
            }
        }
        return navigator
    }

    private fun getNavTitle(i: Int): IPagerTitleView {
        val v = SimplePagerTitleViewV2(mActivity)
        v.setSelectedColor(ContextCompat.getColor(mActivity, R.color.white))
        v.setNormalColor(ContextCompat.getColor(mActivity, R.color.white50))
        // Index i comes from the navigator, whose count is mTabList.size, so it stays within the
        // list.
        v.text = mTabList[i].tabName
        v.setCustomTextBoldWhenSelected(true)
        v.setGravity(Gravity.TOP)
        v.setTextSize(15f)
        // Each title captures its own index, so tapping the second title sets the pager to page 1.
        v.setOnClickListener { mPage.currentItem = i }
        return v
    }

    private fun getPagerIndicator(): IPagerIndicator {
        val indicator = JMLinePagerIndicator(mActivity)
        indicator.roundRadius = DensityUtil.dp(2.5f).toFloat()
        indicator.lineHeight = DensityUtil.dp(3.5f).toFloat()
        indicator.lineWidth = DensityUtil.dp(14f).toFloat()
        // line width mode
        indicator.mode = 2
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ContextCompat.getColor(mActivity, R.color.c_45cd50))
        return indicator
    }

    /**
     * Presenter for the dialog itself; each record page creates its own presenter.
     */
    override fun createPresenter(): JMBubbleDetailsPresenter {
        return JMBubbleDetailsPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_room_fortune_record
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var bundle = Bundle()
        bundle.putInt(
            RoomFortuneBagRecordFragment.ARG_BUBBLE_TYPE,
            RoomFortuneBagRecordFragment.TYPE_BUBBLE_SEND_OUT
        )
        mTabList.add(
            Tab(
                RoomFortuneBagRecordFragment::class.java,
                bundle,
                getString(R.string.LuckyBag_SendRecord)
            )
        )
        // A fresh Bundle is needed because Tab keeps a reference, and writing into the first one
        // would overwrite the send tab's type with the receive type.
        bundle = Bundle()
        bundle.putInt(
            RoomFortuneBagRecordFragment.ARG_BUBBLE_TYPE,
            RoomFortuneBagRecordFragment.TYPE_BUBBLE_RECEIVE)
        mTabList.add(
            Tab(
                RoomFortuneBagRecordFragment::class.java,
                bundle,
                getString(R.string.LuckyBag_ReceiveRecord
                ))
        )
    }

    /**
     * Runs on every start, so the window layout is reapplied each time the dialog is shown again.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // The layout is only applied when the dialog has a window.
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is a fraction of the screen, for example a 2000 px tall screen gives
            // (2000 * 0.652).toInt() = 1304 px.
            lp.height = (DensityUtil.screenHeight() * 0.652f).toInt()
            window.attributes = lp
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.mipmap.img_room_send_fortune_bag_dialog_bg)
            )
        }
    }

    /**
     * These two hooks are required by the base class and do nothing here.
     */
    override fun initBefore() {}
    override fun setListener() {}
    override fun setView() {
        mPage.adapter = object : JMSoftReferencePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mTabList.size
            }

            // A new fragment instance is created each time the adapter asks for page i.
            override fun getItem(i: Int): BaseFragment {
                return try {
                    val tab = mTabList[i]
                    // The fragment class must have a public no-argument constructor. If reflection
                    // fails, the failure is logged with the page index and thrown on.
                    val constructor =
                        tab.fragmentClass.getConstructor()
                    val fragment = constructor.newInstance() as BaseFragment
                    // The arguments are attached before the fragment is added, so its initBefore
                    // can read ARG_BUBBLE_TYPE.
                    fragment.arguments = tab.argument
                    fragment
                } catch (e: Exception) {
                    Logger.errorFormatted(e, "getItem %d fail", i)
                    throw e
                }
            }
        }
        mIndicator.setNavigator(getIndicator())
        MagicIndicatorBinder.bind(mIndicator, mPage)
        // The dialog opens on the first tab, the send record.
        mPage.currentItem = 0
    }

    @OnClick
    fun onCloseDialog() {
        // dismissAllowingStateLoss also dismisses after the host's state is saved, where plain
        // dismiss would throw.
        this.dismissAllowingStateLoss()
    }

    /**
     * Describes one page, namely which fragment class getItem instantiates, the Bundle handed to
     * it and the title shown in the strip.
     */
    class Tab(
        //待显示的fragment
        val fragmentClass: Class<*>,
        //传递到fragment的参数
        val argument: Bundle,
        //tab的显示名称
        val tabName: String
    )
}
