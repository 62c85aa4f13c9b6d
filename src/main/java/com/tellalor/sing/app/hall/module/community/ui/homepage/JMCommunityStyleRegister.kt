/*
 * Gives the hall extra view-holder styles, keyed by integer style id, through the
 * IJMHallOtherStyle contract.
 */
package com.tellalor.sing.app.hall.module.community.ui.homepage

import android.util.SparseArray
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder
import com.tellalor.sing.serviceapi.hall.IJMHallOtherStyle

class JMCommunityStyleRegister : IJMHallOtherStyle {

    companion object {
        const val StyleCommunityGroup3PHead = 20000
    }

    /**
     * A fresh SparseArray is built on each call and is returned with no entries.
     */
    override fun getOtherStyles(): SparseArray<Class<out JMBaseViewHolder.ViewHolderType<*>>> {
        val sparseArray: SparseArray<Class<out JMBaseViewHolder.ViewHolderType<*>>> = SparseArray()

        return sparseArray
    }
}
