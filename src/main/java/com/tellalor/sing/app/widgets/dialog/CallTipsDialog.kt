/*
 * Tips dialog shown at the bottom of the screen. It has an auto-looping two-image banner with a
 * separate indicator, a button that dismisses and opens the /user/ui/setting/ChatPmsActivity
 * route, and a button that only dismisses. show() attaches it to the current top activity only
 * when that activity is a FragmentActivity that holds no fragment tagged TAG, so repeated calls
 * don't stack copies. initViewAndData looks up views through f, configures the banner, loads the
 * images and forwards page changes to the indicator. onStart then sizes and places the window.
 */
package com.tellalor.sing.app.widgets.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.JMBannerIndicator
import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import router.Router
import com.dravivo.common.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CallTipsDialog : BaseDialogFragment() {

    private var mBanner: BannerViewPager<BannerData>? = null
    private var mBannerIndicator: JMBannerIndicator? = null
    private var gotItTV: TextView? = null
    /**
     * This is cast to a non-null TextView, unlike the other views. The cast throws if the layout
     * has no goToSettingTV.
     */
    private lateinit var goToSettingTV: TextView

    override fun getLayout(): Int = R.layout.dialog_call_tips
    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, com.tellalor.sing.base.R.style.GeneralDialog)
    }

    companion object {
        /**
         * TAG is used both to find an existing instance and as the tag of the new one, which keeps
         * show() from adding duplicates.
         */
        const val TAG = "CallTipsDialog"

        @JvmStatic
        fun show() {
            val activity: Activity = ActivityUtils.getTopActivity()
            if (activity is FragmentActivity && FragmentUtils.findFragment(
                    activity.supportFragmentManager,
                    TAG
                ) == null
            ) {
                // Exceptions thrown by show are logged rather than passed to the caller.
                try {
                    newInstance().show(
                        activity.supportFragmentManager,
                        TAG
                    )
                } catch (e: Exception) {
                    Logger.error(TAG, e.message)
                }
            }
        }

        @JvmStatic
        private fun newInstance() = CallTipsDialog()
    }

    override fun initViewAndData() {
        gotItTV = f(R.id.gotItTV) as TextView?
        goToSettingTV = f(R.id.goToSettingTV) as TextView
        mBanner = f(R.id.banner) as BannerViewPager<BannerData>?
        mBannerIndicator = f(R.id.bannerIndicator) as JMBannerIndicator?

        mBanner?.let {
            it.setAdapter(SimpleAdapter())
            // The banner's options are chained and take effect only when create() is called at the
            // end of the chain.
            it.setLifecycleRegistry(activity?.lifecycle)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(DensityUtil.dp2px(6f))
                .setIndicatorGravity(0)
                .setIndicatorVisibility(8)
                .setInterval(2000)
                .setIndicatorSliderColor(
                    AppEnv.getColor(R.color.white10),
                    Color.parseColor("#ff37ded6")
                )
                .create()
        }
        // The banner has two pages, and each wraps one drawable resource id.
        val list = mutableListOf<BannerData>()
        list.add(BannerData(R.mipmap.img_call_tips_01))
        list.add(BannerData(R.mipmap.img_call_tips_02))

        mBannerIndicator?.setIndicatorSize(4f, 8f, 4f, 4f)
        mBannerIndicator?.setIndicatorMargin(5f)
        mBannerIndicator?.setResource(
            R.drawable.shape_call_tips_banner_indicator_selected,
            R.drawable.shape_call_tips_banner_indicator_unselected
        )

        // The indicator's count comes from the same list the banner receives, so there is one
        // indicator per page.
        mBannerIndicator?.setCount(list.size)

        mBanner?.refreshData(list)
        mBanner?.setCanLoop(true)
        // The banner's own indicator is not what reflects the page here. This callback moves
        // mBannerIndicator to each selected page.
        mBanner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBannerIndicator?.onPageSelected(position)
            }
        })

        // The dialog is dismissed before navigating, so it does not remain over the settings
        // screen.
        goToSettingTV.singleClick {
            dismissAllowingStateLoss()
            Router.getInstance()
                .build("/user/ui/setting/ChatPmsActivity")
                .greenChannel().navigation(context)
        }

        gotItTV?.singleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        // super.onStart is also inside the try, so any failure in starting or sizing the window is
        // logged and not thrown.
        try {
            super.onStart()
            val dialog = dialog
            dialog?.let {
                val window = dialog.window
                window?.let {
                    val attributes = window.attributes
                    attributes.gravity = Gravity.BOTTOM //位置于底部
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT //全屏宽度
                    // A ratio of 0 or less gives wrap-content height, a ratio of 1 or more gives
                    // full height, and anything in between scales the screen height. For example,
                    // 0.5 on a 2000 px screen gives 1000 px.
                    if (getHeightWidthRatio() > 0) {
                        if (getHeightWidthRatio() >= 1) {
                            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT //全屏高度
                        } else {
                            attributes.height =
                                (DensityUtil.getScreenHeight() * getHeightWidthRatio()).toInt()
                        }
                    } else {
                        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    window.attributes = attributes
                    window.setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
                }
            }
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    @DrawableRes
    fun getBackgroundDrawableResId(): Int = R.drawable.shape_call_tips_dialog_bg

    /**
     * The ratio is fixed at 0.0, so onStart always uses WRAP_CONTENT for the height.
     */
    fun getHeightWidthRatio(): Float = 0.0f

    class BannerData(var imageResId: Int)

    class SimpleAdapter : BaseBannerAdapter<BannerData>() {

        override fun bindData(
            holder: BaseViewHolder<BannerData?>,
            data: BannerData?,
            position: Int,
            pageSize: Int
        ) {
            // Items whose root view is not an ImageView, and null data, are left without an image.
            val imageView: ImageView? = holder.itemView as? ImageView
            data?.let {
                imageView?.setImageResource(it.imageResId)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.layout_call_tips_banner_item
        }

        /**
         * Every page uses the same view type, so one item layout serves all pages.
         */
        override fun getViewType(position: Int): Int {
            return 0
        }
    }
}
