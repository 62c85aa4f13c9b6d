/*
 * Gives the matrix banner card from JXHallCardBannerMatrix24SlideFactory with paging turned off,
 * and exposes its own class so callers can register it as a view holder type.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder

/**
 * banner 无分页
 */
class JLHallCardBannerMatrixNoPageFactory : JXHallCardBannerMatrix24SlideFactory() {

    /**
     * Reports false so the parent's isHasPage checks treat this card as unpaged.
     */
    override fun isHasPage(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun getFactoryClass(): Class<out JMBaseViewHolder.ViewHolderType<out RecyclerView.ViewHolder>> {
            return JLHallCardBannerMatrixNoPageFactory::class.java
        }
    }
}
