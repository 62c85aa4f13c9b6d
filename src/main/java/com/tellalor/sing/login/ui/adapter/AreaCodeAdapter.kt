/*
 * Binds each CountryInfo row of a country dialing-code list: the English name, the code with a "+"
 * prefix, and a flag that GlideLoader loads from a path JMPathData builds from that same English
 * name.
 */
package com.tellalor.sing.login.ui.adapter

import android.widget.ImageView
import app.account2.CountryInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData

class AreaCodeAdapter :
    BaseQuickAdapter<CountryInfo, BaseViewHolder>(R.layout.adapter_item_area_code) {

    override fun convert(holder: BaseViewHolder, item: CountryInfo) {
        holder.setText(R.id.countryNameTV, item.countryEn)
        // A countryCode of 966 shows as "+966".
        holder.setText(R.id.tvArea, "+${item.countryCode}")
        GlideLoader.loadImage(
            holder.getView<ImageView>(R.id.ivArea),
            JMPathData.getAreaIcon(item.countryEn)
        )
    }

}
