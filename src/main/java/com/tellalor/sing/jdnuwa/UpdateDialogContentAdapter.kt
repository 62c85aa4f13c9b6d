package com.tellalor.sing.jdnuwa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivo.common.R

/**
 * The lines of the update notes, one text per row.
 */
class UpdateDialogContentAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.contentTV, item)
    }
}
