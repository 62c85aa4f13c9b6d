/*
 * View holder for a batch-selection list row that looks up a title, a subtitle and a selection
 * checkbox once, when the row view is created.
 */
package com.tellalor.sing.app.music.ui.local

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravivo.common.R

class JHVideoBatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvTitle:TextView=itemView.findViewById(R.id.tvTitle)
    var tvSubTitle:TextView=itemView.findViewById(R.id.tvSubTitle)
    var cbSelected:CheckBox=itemView.findViewById(R.id.cbSelected)
}
