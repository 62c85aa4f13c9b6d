/*
 * Fills an UserVideoListAdapter.VideoListHolder's mZoneVideoListLayout from the videoListLayout
 * view when it is built, and nulls it on unbind. A second unbind throws IllegalStateException
 * because target is cleared first.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.view.View
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.tellalor.sing.app.user.ui.mewo.zone.ZoneVideoListLayout
import com.dravivo.common.R

class `UserVideoListAdapter$VideoListHolder_ViewBinding` @UiThread constructor(target: UserVideoListAdapter.VideoListHolder, source: View?) : Unbinder {
    var target: UserVideoListAdapter.VideoListHolder?

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.mZoneVideoListLayout = null
    }

    init {
        this.target = target
        // The lookup fails here at construction if the view is missing or is not a
        // ZoneVideoListLayout.
        target.mZoneVideoListLayout = Utils.findRequiredViewAsType(source, R.id.videoListLayout, "field 'mZoneVideoListLayout'", ZoneVideoListLayout::class.java)
    }
}
