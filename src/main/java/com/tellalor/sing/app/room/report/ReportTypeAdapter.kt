/*
 * Lists report types, each with a checkbox image and a name, and keeps one selected index.
 * setCurrentSelected clears the old item's selected flag and asks for rebinds of the old and new
 * rows. A bind carrying the PAYLOADS_SELECTED_STATE payload refreshes only the checkbox; any other
 * bind runs the full convert.
 */
package com.tellalor.sing.app.room.report

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivo.common.R

class ReportTypeAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReportTypeBean, ReportTypeAdapter.ReportTypeHolder>(layoutResId) {

    /**
     * -1 means no selection; indexes outside 0 until itemCount are stored but trigger no
     * notification.
     */
    private var mCurrentSelected: Int = -1

    fun setCurrentSelected(selected:Int) {
        if(selected == mCurrentSelected) {
            return
        }
        val size = itemCount
        if(mCurrentSelected in 0 until size) {
            getItem(mCurrentSelected).selected = false
            notifyItemChanged(mCurrentSelected)
        }
        if(selected in 0 until itemCount) {
            notifyItemChanged(selected)
        }
        mCurrentSelected = selected
    }

    /**
     * Only the first payload is checked, and any other payload value leaves the row unchanged.
     */
    public override fun convert(holder: ReportTypeHolder, item: ReportTypeBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads[0].toString()
            if (PAYLOADS_SELECTED_STATE == payload) {
                val img = item.selected
                holder.checkBox.setImageResource(if (img) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected)
            }
        } else {
            convert(holder, item)
        }
    }

    public override fun convert(reportTypeHolder: ReportTypeHolder, item: ReportTypeBean) {
        reportTypeHolder.checkBox.setImageResource(if (item.selected) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected)
        // Stores the row's layout position on the checkbox under tag_position, for code that reads
        // that tag.
        reportTypeHolder.checkBox.setTag(R.id.tag_position, reportTypeHolder.layoutPosition)
        reportTypeHolder.nameTV.text = item.name
    }

    fun getCurrentSelected(): Int {
        return mCurrentSelected
    }


    class ReportTypeHolder(itemView: View) : BaseViewHolder(itemView) {
        var itemView1: View = itemView
        var nameTV: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
        var checkBox: ImageView = itemView1.findViewById(R.id.checkBox)
    }


    companion object {
        const val PAYLOADS_SELECTED_STATE: String = "SELECTED_STATE"
        const val TAG: String = "ReportTypeAdapter"
    }
}
