/*
 * Builds a hall card that shows its items through JSCardItemBanner3PAdapter in a grid where each
 * row holds three items, the third wider than the other two. After the base binding, each bind
 * pads the content with 10dp start and end margins.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.display2.DensityUtil

import app.hall.card2.HallMoreCardFactory

import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemBanner3PAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration

/**
 * Banner 3P 样式
 */
class JCHallCardBanner3PFactory : HallMoreCardFactory() {


    override fun bindContentData(bean: JMHallModBean?, holder: JMBaseHallCardFactory.HallCardAbstractViewHolder?) {
        super.bindContentData(bean, holder)
        holder?.apply {
            // The unchecked cast throws ClassCastException if the content's params are not
            // MarginLayoutParams.
            val layoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = DensityUtil.dp2px(10f)
            layoutParams.marginEnd = DensityUtil.dp2px(10f)
            contentLayout.layoutParams = layoutParams
        }
    }

    override fun getAdapter(): JMBaseCardItemAdapter<out JMBaseCardItemViewHolder<*>, *>? {
        return JSCardItemBanner3PAdapter(mContext)
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        // The grid uses 69 spans so three items fill a row exactly: 21 + 21 + 27 = 69.
        val gridLayoutManager = GridLayoutManager(mContext, 69).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every third item is the wide one: position 2 gives (2 + 1) % 3 == 0 and gets 27
                // spans, while positions 0 and 1 get 21 each, and the pattern repeats at 3, 4 and
                // 5.
                override fun getSpanSize(position: Int): Int {
                    return if ((position + 1) % 3 == 0) {
                        27
                    } else {
                        21
                    }
                }
            }
        }
        // Adds 5dp spacing between grid cells; the false flag is passed as given.
        recyclerView.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(5f), false
            )
        )
        recyclerView.layoutManager = gridLayoutManager
    }

}
