/*
 * Shows each Banner2 as a full image card in the hall_card_item_banner2p layout and opens its
 * route when the card is tapped. The base card adapter gets holders from getViewHolder. Each
 * holder finds its ImageView in initView, which has to run before bindData because bindData writes
 * to that lateinit field. The click handler set in init receives the tapped item and passes only a
 * Banner2 with a non-empty route on to RouterHelper.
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

class JSCardItemBanner2PAdapter(context: Context) :
    JYCommonBaseCardAdapter<JSCardItemBanner2PAdapter.ItemViewHolder, Banner2>(
        context,
        R.layout.hall_card_item_banner2p) {

    init {
        setOnItemClickListener { data ->
            (data as? Banner2)?.takeIf { !TextUtils.isEmpty(it.route) }?.let { banner ->
                try {
                    // The route is trimmed before parsing. Any exception from parsing or
                    // navigation is caught and only logged at debug level, so a bad route makes
                    // the tap do nothing.
                    RouterHelper.openUriWithoutTitle(Uri.parse(banner.route.toString().trim()),
                        mContext, object : NavCallback() {
                            // Arrival needs no follow-up, so the callback body is empty.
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
            // A null list or an out-of-range position binds nothing and leaves the old image in
            // place. For example, position 3 in a 3-item list is skipped.
            data?.takeIf { position in 0 until data.size }?.run {
                val banner = this[position]
                // JMPathData turns the banner url into a full CDN address before the image loads.
                GlideLoader.loadImage(mBannerIv, JMPathData.getOssCdnUrl(banner.url))
            }
        }

        override fun initView(itemView: View) {
            mBannerIv = itemView.findViewById(R.id.hall_card_banner_iv)
        }

    }
}
