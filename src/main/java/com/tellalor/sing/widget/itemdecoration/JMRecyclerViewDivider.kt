/*
 * Static entry points that each return a new builder for a grid, linear or staggered-grid item
 * decoration. Call grid(), linear() or staggeredGrid() and configure the returned builder. The
 * class itself adds no offsets or drawing beyond the base ItemDecoration.
 */
package com.tellalor.sing.widget.itemdecoration

import androidx.recyclerview.widget.RecyclerView
import com.tellalor.sing.widget.itemdecoration.provider.JMGridItemDecoration
import com.tellalor.sing.widget.itemdecoration.provider.JMLinearItemDecoration
import com.tellalor.sing.widget.itemdecoration.provider.JMStaggeredGridItemDecoration

/**
 * 分割线
 */

class JMRecyclerViewDivider() : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * 网格构造器
         */
        @JvmStatic
        fun grid(): JMGridItemDecoration.Builder {
            // Each call creates a separate builder, so settings never carry over between dividers.
            return JMGridItemDecoration.Builder()
        }

        /**
         * 线性构造器
         */
        @JvmStatic
        fun linear(): JMLinearItemDecoration.Builder {
            return JMLinearItemDecoration.Builder()
        }

        /**
         * 瀑布流构造器
         */
        @JvmStatic
        fun staggeredGrid(): JMStaggeredGridItemDecoration.Builder {
            return JMStaggeredGridItemDecoration.Builder()
        }
    }
}
