package com.tellalor.sing.widget.itemdecoration.provider

import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration

/**
 * 网格分割: empty space of dividerSize px between the cells of a grid.
 */
class JMGridItemDecoration {

    class Builder {
        private var size = 1

        fun dividerSize(size: Int): Builder = apply { this.size = size }

        fun build(): JMGridSpacingItemDecoration = JMGridSpacingItemDecoration(size, false)
    }
}
