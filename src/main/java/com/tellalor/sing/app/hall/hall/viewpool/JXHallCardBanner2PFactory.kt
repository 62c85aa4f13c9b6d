/*
 * Builds a hall card that shows JSCardItemBanner2PAdapter items in a two-column grid with 4dp cell
 * spacing. After the base binding, each bind adds a 5dp top margin to the content.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.display2.DensityUtil

import app.hall.card2.HallMoreCardFactory

import com.dalsarel.core.SysEnv
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBanner2PAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration

/**
 * Banner 2P 样式
 */
class JXHallCardBanner2PFactory : HallMoreCardFactory() {


    override fun bindContentData(bean: JMHallModBean?, holder: JMBaseHallCardFactory.HallCardAbstractViewHolder?) {
        super.bindContentData(bean, holder)
        holder?.apply {
            // The unchecked cast throws ClassCastException if the content's params are not
            // MarginLayoutParams.
            val layoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin is changed here; the other margins keep the values they had
            // after the base binding.
            layoutParams.topMargin = DensityUtil.dp2px(5f)
            contentLayout.layoutParams = layoutParams
        }
    }

    override fun getAdapter(): JMBaseCardItemAdapter<out JMBaseCardItemViewHolder<*>, *>? {
        return JSCardItemBanner2PAdapter(mContext)
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        // With no span lookup, every item takes one of two spans, so items pair up in equal-width
        // columns.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        // Adds 4dp spacing between cells; the false flag is passed as given.
        recyclerView.addItemDecoration(
            JMGridSpacingItemDecoration(
                SysEnv.dip2px(4), false
            )
        )
        recyclerView.layoutManager = gridLayoutManager
    }

}
