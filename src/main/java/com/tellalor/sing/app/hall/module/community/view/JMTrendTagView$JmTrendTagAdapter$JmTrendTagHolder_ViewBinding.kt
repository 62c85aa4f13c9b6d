/*
 * Binds a tag holder's three views from its item view by resource id, and clears them again on
 * unbind. The constructor looks up each view, failing if a view is missing or has the wrong type,
 * and keeps the holder. unbind() works once; a second call finds the holder already cleared and
 * throws.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.dravivo.common.R

class `JMTrendTagView$JmTrendTagAdapter$JmTrendTagHolder_ViewBinding` @UiThread constructor(target: JMTrendTagView.JmTrendTagAdapter.JmTrendTagHolder, view: View) : Unbinder {
    @JvmField
    var target: JMTrendTagView.JmTrendTagAdapter.JmTrendTagHolder?

    init {
        this.target = target
        target.tagLayout = Utils.findRequiredViewAsType(view, R.id.trend_tag_view_layout, "field 'tagLayout'", LinearLayout::class.java)
        target.tag = Utils.findRequiredViewAsType(view, R.id.trend_tag, "field 'tag'", CheckedTextView::class.java)
        target.del = Utils.findRequiredViewAsType(view, R.id.trend_tag_del, "field 'del'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // Fails on a repeat call, because the holder reference is set to null just below.
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null

        target.tagLayout = null
        target.tag = null
        target.del = null
    }
}
