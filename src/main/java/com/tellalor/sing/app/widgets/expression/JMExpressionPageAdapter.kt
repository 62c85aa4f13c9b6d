package com.tellalor.sing.app.widgets.expression

import android.view.View
import android.view.ViewGroup
import com.tellalor.sing.app.widgets.adapter.JMViewPagerAdapter

/**
 * The emoji pager's pages: each page is one of the given, already built, emoji grids.
 */
class JMExpressionPageAdapter(pages: List<View>) : JMViewPagerAdapter<View>(pages) {
    override fun getLayoutResId(data: View, position: Int, container: ViewGroup): View {
        return data
    }
}
