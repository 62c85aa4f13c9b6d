/*
 * Fills a MedalAdapter.VideoListHolder's rcvData and tvMedalTitle by their ids from the source
 * view when it is built. unbind nulls both fields. Because target is cleared first, a second
 * unbind throws IllegalStateException.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import butterknife.Unbinder
import com.dravivo.common.R

class `MedalAdapter$VideoListHolder_ViewBinding` @UiThread constructor(target: MedalAdapter.VideoListHolder, source: View?) : Unbinder {
    var target: MedalAdapter.VideoListHolder?

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.rcvData = null
        target.tvMedalTitle = null
    }

    init {
        this.target = target
        // A view that is missing or of the wrong type makes the lookup fail here, at construction.
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView::class.java)
        target.tvMedalTitle = Utils.findRequiredViewAsType(source, R.id.tvMedalTitle, "field 'tvMedalTitle'", TextView::class.java)
    }
}
