package com.tellalor.sing.widget.itemdecoration.provider

import com.tellalor.sing.app.widgets.recyclerview.JMSpacesItemDecoration

/**
 * 瀑布流分割: half of dividerSize px around every cell, so neighbouring cells are dividerSize apart.
 */
class JMStaggeredGridItemDecoration {

    class Builder {
        private var size = 2

        fun dividerSize(size: Int): Builder = apply { this.size = size }

        fun build(): JMSpacesItemDecoration {
            val half = size / 2
            return JMSpacesItemDecoration(half, half, half, half)
        }
    }
}
