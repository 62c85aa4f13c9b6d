/*
 * Shows game formats as text items in a list. Each item is widened once, after layout, to a third
 * of the RecyclerView width less two dp margins. One position is highlighted through its
 * background, and tapping an item moves the highlight and posts a GameFormatChangedEvent with that
 * format's model value on EventBus.
 */
package com.tellalor.sudgame.ui.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sudgame.R
import app.display2.DensityUtil
import event.EventBus
import app.log.Logger

class LudoGameFormatAdapter(layoutResId: Int) :
    BaseQuickAdapter<LudoGameFormatBean, BaseViewHolder>(layoutResId) {

    /**
     * Highlighted position, 0 at start; setSelected ignores an unchanged index and otherwise
     * rebinds the old and new rows.
     */
    private var mSelectedIndex = 0
    fun setSelected(index: Int) {
        if (index == mSelectedIndex) return
        val old = mSelectedIndex
        mSelectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(mSelectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: LudoGameFormatBean) {
        val formatNameTV = holder.getView<TextView>(R.id.formatNameTV)
        val set = formatNameTV.getTag(R.id.tag_view_width_set)
        if (set == null || !(set as Boolean)) {
            // Size the item to a third of the list width once, after layout
            formatNameTV.post {
                val viewWidth = recyclerView.measuredWidth
                Logger.debug("LudoGameChessCountAdapter", "holder.itemView.measuredWidth=$viewWidth")
                val layoutParams = formatNameTV.layoutParams
                // Integer division: a 1080 px list with two 20 px margins gives (1080 - 40) / 3 =
                // 346 px.
                layoutParams.width = (viewWidth - DensityUtil.dp2px(6.5f) * 2) / 3
                formatNameTV.layoutParams = layoutParams
                formatNameTV.setTag(R.id.tag_view_width_set, true)
            }
        }
        formatNameTV.text = item.name
        if (mSelectedIndex == holder.layoutPosition) {
            formatNameTV.setBackgroundResource(R.drawable.shape_ludo_game_format_item_selected_bg)
        } else {
            formatNameTV.setBackgroundResource(R.drawable.shape_ludo_game_format_item_unselected_bg)
        }
        // The position is read when the item is tapped, not at bind time, so a moved row reports
        // its current index.
        formatNameTV.setOnClickListener {
            setSelected(holder.layoutPosition)
            EventBus.post(LudoGameModeDialog.GameFormatChangedEvent(item.model))
        }
    }
}
