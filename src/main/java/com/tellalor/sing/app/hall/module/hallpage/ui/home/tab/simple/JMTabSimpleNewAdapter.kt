/*
 * Maps beans to view types by dataType instead of by style and, when the cards sit in a staggered
 * grid, stretches chosen cards across all columns; everything else comes from JMTabSimpleAdapter.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean

class JMTabSimpleNewAdapter: JMTabSimpleAdapter() {
    override fun getItemViewType(position: Int): Int {
        // dataType 1 gives 11, 8 gives 21, 3 keeps its style, and anything else gives 0; a type
        // with no registered factory falls back to type 0 when created.
        return when (mData[position].dataType) {
            1 -> {
                11
            }
            3 -> {
                mData[position].style
            }
            8 -> {
                21
            }
            else -> {
                0
            }
        }
    }

    override fun onViewAttachedToWindow(holder: JMBaseViewHolder<JMHallModBean>) {
        super.onViewAttachedToWindow(holder)
        holder.getItemViewType()
        val pos = holder.layoutPosition
        // Full span applies to dataType 3 with style 1, or to any bean whose style is 21, judged
        // by the bean at the holder's layout position.
        if ((mData[pos].dataType == 3 && mData[pos].style == 1) || mData[pos].style == 21) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null) {
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
            }
        }
    }

}
