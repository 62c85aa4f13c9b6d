/*
 * Shows hall modules whose dataType is 3 as a full-width, auto-looping banner carousel inside a
 * staggered grid. dataCouldBind picks the modules, onCreateViewHolder inflates the card, and
 * onBindViewHolder sizes and configures the BannerViewPager, then feeds it pages from
 * JMAdPrctrueBean.toBannerList. SimpleAdapter chooses each page's layout from its bannerType. A
 * page either loads its URL in a WebView with a JavaScript bridge, or shows it as an image that
 * routes on click.
 */
package com.tellalor.sing.app.hall.hall.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.display2.DensityUtil
import app.jsbridge2.WebJsBridge
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.web.WHWebChromeClient
import com.tellalor.sing.app.web.WHWebviewClient
import com.tellalor.sing.serviceapi.hall.bean.JMAdPrctrueBean
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * activity supplies the lifecycle the banner loop is tied to and the resources used for indicator
 * colours.
 */
open class BannerViewHolder(val activity: FragmentActivity) :
    ItemViewBinder<Any, BannerViewHolder.ViewHolder>() {

    override fun dataCouldBind(anyData: Any): Boolean {
        // The safe cast yields null for any other type, and the comparison then fails, so only
        // JMHallModBean items with dataType 3 are claimed.
        return (anyData as? JMHallModBean)?.dataType == 3
    }

    override fun onBindViewHolder(holder: ViewHolder, data: Any, position: Int) {
        if (data !is JMHallModBean) {
            return
        }
        holder.itemView.layoutParams?.let {
            // Full span makes the banner cover every column of the staggered grid instead of a
            // single cell.
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
        // keep the banner height proportional to its measured width
        holder.mBanner.post {
            // Inside post, this runs after layout, so measuredWidth already holds the real width
            // and is not zero.
            val layoutParams = holder.mBanner.layoutParams
            // Example: a width of 1080 px gives 1080 × 0.2535 = 273.78, which toInt truncates to
            // 273 px.
            layoutParams?.height = (holder.mBanner.measuredWidth * 0.2535f).toInt()
            holder.mBanner.layoutParams = layoutParams
        }

        // The adapter and indicator settings must be in place before create() builds the pager,
        // and create() must run before refreshData supplies pages.
        holder.mBanner.setAdapter(SimpleAdapter())
        holder.mBanner
            .setLifecycleRegistry(activity.lifecycle)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(0)
            .setIndicatorSliderGap(DensityUtil.dpToPx(6F))
            .setIndicatorGravity(0)
            .setIndicatorSliderColor(
                activity.resources.getColor(R.color.white50),
                Color.parseColor("#ff42d6c1")
            )
            .create()

        // refreshData replaces the current pages with the converted list, and looping is enabled
        // before startLoop begins auto-scrolling.
        val banners = JMAdPrctrueBean.toBannerList(data.list)
        holder.mBanner.refreshData(banners)
        holder.mBanner.setCanLoop(true)
        holder.mBanner.startLoop()
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items count as the same when their modId matches, so an updated module is rebound in
        // place rather than removed and re-added.
        return oldItem is JMHallModBean && newItem is JMHallModBean && oldItem.modId == newItem.modId
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.hall_card_banner_layout))
    }

    class ViewHolder(itemView: View) : ItemViewHolder<Any>(itemView) {
        val mBanner: BannerViewPager<JMAdPrctrueBean> = itemView.findViewById(R.id.banner)
    }

    class SimpleAdapter : BaseBannerAdapter<JMAdPrctrueBean>() {

        override fun getViewType(position: Int): Int {
            // Any bannerType other than VIEW_TYPE_H5 falls through to the image layout and image
            // binding.
            return mList[position].bannerType
        }

        override fun bindData(
            holder: BaseViewHolder<JMAdPrctrueBean>,
            bean: JMAdPrctrueBean?,
            position: Int,
            pageSize: Int
        ) {
            val viewType =
                getViewType(position)
            val imageUrl = bean?.bannerUrl
            if (viewType == VIEW_TYPE_H5) {
                // H5 pages treat bannerUrl as a page address: a null URL loads an empty string.
                val webView = holder.itemView.findViewById<WebView>(R.id.webView)
                val mClickView = holder.itemView.findViewById<View>(R.id.clickView)
                // The bridge is exposed to page scripts under the name "android". It requires the
                // WebView's context to be an Activity, because the cast throws otherwise.
                webView.addJavascriptInterface(
                    WebJsBridge(webView.context as Activity),
                    "android"
                );

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存
                webView.getSettings().setDomStorageEnabled(true);    // 开启 DOM storage API 功能
                webView.getSettings().setDatabaseEnabled(true);    //开启 database storage API 功能
                webView.getSettings().setDatabasePath(holder.itemView.getContext().getApplicationContext().getFilesDir().getAbsolutePath());
                webView.setWebViewClient(WHWebviewClient())
                webView.setWebChromeClient(WHWebChromeClient())
                webView.loadUrl(imageUrl ?: "")
            } else {
                (holder.itemView as? ImageView)?.let { view ->
                    GlideLoader.loadImageV3(view, imageUrl)

                    view.setOnClickListener {
                        // If routing throws, the tracking call is skipped and the exception is
                        // only logged, so a bad link cannot crash the click.
                        try {
                            RouteHelper.go(bean?.getTranUrl())
                            AnalyticsHelper.trackHomeBannerClick(bean?.id.toString())
                        } catch (throwable: Exception) {
                            Logger.errorWithException("BannerViewHolder", "jump error", throwable)
                        }
                    }
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            // Must stay in step with the viewType check in bindData, or a page would get a layout
            // without the expected webView and clickView ids.
            return if (viewType == VIEW_TYPE_H5) {
                R.layout.main_page_banner_item_webview
            } else {
                R.layout.main_page_banner_item
            }
        }
    }

    companion object {
        /**
         * These are the bannerType values compared in SimpleAdapter.
         */
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_H5 = 1
    }
}
