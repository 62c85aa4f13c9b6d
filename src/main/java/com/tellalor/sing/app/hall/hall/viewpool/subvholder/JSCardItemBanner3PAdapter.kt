/*
 * Shows Banner2 items as rounded image cards in the hall_card_item_banner3p layout and routes to a
 * banner's target when it is tapped. The base card adapter gets its holder from getViewHolder.
 * initView stores the ImageView that bindData later fills, so initView has to run first. The click
 * handler registered in init does nothing unless the item is a Banner2 whose route is non-empty.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import app.proto.Banner2

import app.router.RouterHelper

import com.alibaba.android.arouter.facade.Postcard

import com.alibaba.android.arouter.facade.callback.NavCallback

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class JSCardItemBanner3PAdapter(context: Context) :
    JYCommonBaseCardAdapter<JSCardItemBanner3PAdapter.ItemViewHolder, Banner2>(
        context,
        R.layout.hall_card_item_banner3p) {

    init {
        setOnItemClickListener { data ->
            (data as? Banner2)?.takeIf { !TextUtils.isEmpty(it.route) }?.let { banner ->
                try {
                    // The route is parsed after whitespace is trimmed. Any failure while parsing
                    // or routing is caught and logged at debug level, so the tap then has no
                    // effect.
                    RouterHelper.openUriWithoutTitle(Uri.parse(banner.route.toString().trim()),
                        mContext, object : NavCallback() {
                            // onArrival is overridden with no body, and nothing happens after
                            // navigation.
                            override fun onArrival(postcard: Postcard) {

                            }
                        })
                } catch (e: Exception) {
                    app.log.Logger.d(e.message)
                }
            }
        }
    }

    override fun getViewHolder(): JMBaseCardItemViewHolder<*> {
        return ItemViewHolder(itemView)
    }

    class ItemViewHolder(itemView: View) : JMBaseCardItemViewHolder<Banner2>(itemView) {
        private lateinit var mBannerIv: ImageView
        override fun bindData(data: MutableList<Banner2>?, position: Int) {
            // A null list or a position outside 0 until size leaves the holder untouched. For
            // example, a position of -1 is ignored.
            data?.takeIf { position in 0 until data.size }?.run {
                val banner = this[position]
                // The image loads with a corner radius of 5 from the CDN url. The dark rectangle
                // placeholder is shown while it loads.
                GlideLoader.loadRoundImage(mBannerIv, JMPathData.getOssCdnUrl(banner.url), 5,
                    R.drawable.skin_ic_rectangle_dark_placeholder)
            }
        }

        override fun initView(itemView: View) {
            // The view is looked up once here, so bindData only loads images into it.
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

    }
}
