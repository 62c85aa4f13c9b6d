/*
 * Shows chess counts as LudoGameChessCountView items and keeps one position highlighted. Each item
 * container is widened once, after layout, to half the RecyclerView width. Tapping an item moves
 * the highlight through setSelected and posts a ChessCountChangedEvent with that count on
 * EventBus.
 */
package com.tellalor.sudgame.ui.dialog

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sudgame.R
import com.tellalor.sudgame.ui.widget.LudoGameChessCountView
import app.display2.DensityUtil
import event.EventBus
import app.log.Logger

class LudoGameChessCountAdapter(layoutResId: Int) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId) {

    companion object {
        const val TAG = "LudoGameChessCountAdapter"
    }

    /**
     * Highlighted adapter position; it starts at 0, so the first item shows as selected before any
     * tap.
     */
    private var mSelectedIndex = 0
    fun setSelected(index: Int) {
        if (index == mSelectedIndex) {
            return
        }
        // The old position is kept so that both the previously and the newly selected rows rebind
        // and redraw.
        val old = mSelectedIndex
        mSelectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(mSelectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val chessCountCountView = holder.getView<LudoGameChessCountView>(R.id.chessCountCountView)
        val container: LinearLayout = holder.getView(R.id.chessCountContainer)
        // The flag is stored on the recycled view, so sizing runs once per view rather than on
        // every bind.
        val set = container.getTag(R.id.tag_view_width_set)
        if (set == null || !(set as Boolean)) {
            // Size the item to half of the list width once, after layout
            container.post {
                val viewWidth = recyclerView.measuredWidth
                Logger.debug(TAG, "holder.itemView.measuredWidth=$viewWidth")
                val layoutParams = container.layoutParams
                // Example: a 1080 px list with a 30 px margin gives (1080 - 30) / 2 = 525 px.
                layoutParams.width = (viewWidth - DensityUtil.dp2px(10f)) / 2
                container.layoutParams = layoutParams
                container.setTag(R.id.tag_view_width_set, true)
            }
        }
        chessCountCountView.setViewSelected(mSelectedIndex == holder.layoutPosition)
        chessCountCountView.setChessCount(item)
        chessCountCountView.setOnClickListener {
            setSelected(holder.layoutPosition)
            EventBus.post(LudoGameModeDialog.ChessCountChangedEvent(item))
        }
    }
}
