/*
 * Binds each carousel message to an auto-scrolling Banner in a list row. convert stores the
 * carousel on the banner as a view tag, installs the click listener and image loader, then builds
 * two parallel lists from the carousel items: CDN icon URLs and their links. setBannerData stores
 * the link list as a second tag, so the click listener can read both tags back and map a tapped
 * page to the link at the same index. Both tags are written during binding, before any tap can
 * read them.
 */
package com.tellalor.sing.app.room.activitys.chatactivity

import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.app.room.activitys.RoomIconListGlideImageLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import com.youth.banner.Banner
import com.youth.banner.Transformer
import pb.nano.JmFriendExt

class ChatActivitiesAdapter(layoutResId: Int) : BaseQuickAdapter<JmFriendExt.Carousel, BaseViewHolder>(layoutResId) {

    companion object {
        const val SHARP = "#"
        const val ROUTER_S = "ROUTER"
    }

    /**
     * 设置Banner数据
     */
    private fun setBannerData(listImg: List<String>, listUrls: List<String>, bannerActivity: Banner?) {
        // A null banner leaves the row untouched.
        bannerActivity ?: return
        // The links travel on the view as a tag so the click lambda uses this row's current links
        // after rebinding.
        bannerActivity.setTag(R.id.tag_banner_url_list, listUrls)
        bannerActivity.setImages(listImg)
        // Autoplay starts only when there is at least one image, advancing every 5000 ms.
        if (listImg.size > 0) {
            bannerActivity.setDelayTime(5000)
            bannerActivity.start()
        }
    }

    private fun setListener(banner: Banner) {
        banner.setOnBannerListener { position ->
            val listUrls = banner.getTag(R.id.tag_banner_url_list) as List<String>
            val carousel = banner.getTag(R.id.tag_banner_item_data) as JmFriendExt.Carousel
            // The page index is checked against the item count. The link list holds one entry per
            // item, so with 3 items only pages 0 to 2 open a route.
            if (!carousel.items.isNullOrEmpty() && position in 0 until carousel.items.size) {
                val router = listUrls[position]
                RouteHelper.go(router)
            }
        }
        //设置图片加载器
        banner.setImageLoader(RoomIconListGlideImageLoader())
        // The page change callbacks are empty and change nothing.
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Runs on every row bind, so each bind installs the listeners again and rebuilds both lists
     * from scratch.
     */
    override fun convert(holder: BaseViewHolder, item: JmFriendExt.Carousel) {
        val banner = holder.getView<Banner>(R.id.banner)
        banner.setTag(R.id.tag_banner_item_data, item)
        banner.setBannerAnimation(Transformer.Default)
        this.setListener(banner)
        val list = ArrayList<String>()
        val urlList = ArrayList<String>()
        // Null items leave both lists empty, so no images are set and autoplay is not started.
        item.items?.forEach {
            // Each icon path becomes a CDN URL, and its link is added at the same index.
            list.add(JMPathData.getOssCdnUrl(it.icon))
            urlList.add(it.url)
        }
        setBannerData(list, urlList, banner)
    }

}
