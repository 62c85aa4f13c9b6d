/*
 * Binds each operation item to a row that shows its name, with the row background chosen by the
 * item's style.
 */
package com.tellalor.sing.room.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.base.kt.getColor
import com.tellalor.sing.login.R
import com.tellalor.sing.room.model.OperationItem

class ManagerOperationAdapter : BaseQuickAdapter<OperationItem, BaseViewHolder>(R.layout.adapter_item_manager_operation) {
    override fun convert(holder: BaseViewHolder, item: OperationItem) {
        val textView = holder.getView<TextView>(R.id.tvInfo)
        val linearLayout = holder.getView<LinearLayout>(R.id.llItem)

        // Style 1 gives white and style 2 gives white70; any other style sets no background, so a
        // recycled row keeps the colour from its earlier bind.
        if (item.style == 1) {
            linearLayout.setBackgroundColor(getColor(R.color.white))
        } else if (item.style == 2) {
            linearLayout.setBackgroundColor(getColor(R.color.white70))
        }

        textView.text = item.name
    }
}
