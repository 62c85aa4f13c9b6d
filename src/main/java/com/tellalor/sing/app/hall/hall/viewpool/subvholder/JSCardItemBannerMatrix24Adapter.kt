/*
 * Fills a RecyclerView grid of Banner2 tiles, each with a logo and a name, and opens a tile's
 * route when it is tapped. Items are typed as Any, so both binding and clicking check for Banner2
 * and skip anything else. onBindViewHolder sets the image and the text, then attaches a click
 * listener that keeps the bound position. On a tap, onClickByPosition looks the item up again by
 * that position and passes a non-empty, trimmed route to RouterHelper.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.proto.Banner2

import app.router.RouterHelper

import com.alibaba.android.arouter.facade.Postcard

import com.alibaba.android.arouter.facade.callback.NavCallback

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class JSCardItemBannerMatrix24Adapter(context: Context) : JMBaseRecyclerAdapter<Any, JSCardItemBannerMatrix24Adapter.ItemViewHolder>(context) {

    /**
     * The item is read again through getItem using the position captured at bind time, not the
     * tapped holder's data.
     */
    private fun onClickByPosition( position: Int) {
        val data = getItem(position)
        (data as? Banner2)?.takeIf { !TextUtils.isEmpty(it.route) }?.let { itemData ->
            try {
                // A malformed or unroutable route throws here. The exception is only logged at
                // debug level, so the tap is silently dropped.
                RouterHelper.openUriWithoutTitle(Uri.parse(itemData.route.toString().trim()), mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }
                })
            } catch (e: Exception) {
                app.log.Logger.d(e.message)
            }
        }
    }


    override fun customViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        // attachToRoot is false so RecyclerView attaches the inflated row itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.hall_card_item_banner_matrix24_inner,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        // An item that is not a Banner2 leaves the holder's image, text and click listener exactly
        // as a previous binding set them.
        data.takeIf { data is Banner2 }?.run {
            val skill = this as Banner2
            GlideLoader.loadImage(holder.mSkillLogoIv,JMPathData.getOssCdnUrl(skill.url),
                R.drawable.skin_ic_rectangle_dark_placeholder)
            holder.mSkillNameTv.text = skill.name
            // The lambda captures this binding's position. onClickByPosition resolves that
            // position again when the tile is tapped.
            holder.itemView.setOnClickListener( {onClickByPosition(position)})
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mSkillLogoIv: ImageView
        lateinit var mSkillNameTv: TextView

        /**
         * Both views are found once, when the holder is created, so each bind only sets their
         * values.
         */
        init {
            mSkillLogoIv = itemView.findViewById(R.id.hall_card_skill_logo_iv)
            mSkillNameTv = itemView.findViewById(R.id.hall_card_skill_name_tv)
        }

    }
}
