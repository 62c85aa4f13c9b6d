/*
 * Fills the tvSign field of a JMUserDataAdapter.UserDataHolder from its item view. The release
 * path clears only the reference to the holder.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.dravivo.common.R

class `JMUserDataAdapter$UserDataHolder_ViewBinding` : Unbinder {
    @JvmField
    var target: JMUserDataAdapter.UserDataHolder? = null

    @UiThread
    constructor(target: JMUserDataAdapter.UserDataHolder, source: View?) {
        this.target = target
        // findRequiredViewAsType throws if source has no R.id.tv_sign or that view is not a
        // TextView, so the layout must contain it.
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView::class.java)
    }

    /**
     * A second call throws IllegalStateException. The holder's tvSign keeps its view, because only
     * this binding's target reference is cleared.
     */
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
