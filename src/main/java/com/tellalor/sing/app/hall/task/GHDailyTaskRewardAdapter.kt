package com.tellalor.sing.app.hall.task

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivo.common.R

/**
 * The lines that explain the daily task reward, one text per row.
 */
class GHDailyTaskRewardAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.contentTV, item)
    }
}
