/*
 * Shows songs as checkable rows and tracks the checked ones by path, separately from the rows
 * currently shown. Every selection change reports the new count through onCheckChanged, and
 * getSelectedItems hands out the checked songs.
 */
package com.tellalor.sing.app.music.ui.local

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.sing.service.music.JMMusic
import com.dravivo.common.R

class JHAddLocalMusicAdapter : RecyclerView.Adapter<JHVideoBatchViewHolder>() {
    private val dataList = mutableListOf<JMMusic>()
    /**
     * Keyed by path, so two songs with the same path count once. setData never clears this map, so
     * checks survive filtering and can include songs not currently shown.
     */
    private val selectedItemMap = HashMap<String, JMMusic>()
    var onCheckChanged: ((Int) -> Unit)? = null

    fun getSelectedItems() = selectedItemMap.values.toMutableList()

    fun clear(){
        dataList.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (video in dataList) {
            // Adds to the existing selection without clearing it, so the reported size includes
            // earlier checks on hidden songs.
            selectedItemMap[video.path] = video
        }
        onCheckChanged?.invoke(selectedItemMap.size)
        notifyDataSetChanged()
    }

    fun selectNone() {
        selectedItemMap.clear()
        onCheckChanged?.invoke(selectedItemMap.size)
        notifyDataSetChanged()
    }

    fun setData(data: MutableList<JMMusic>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: JHVideoBatchViewHolder, position: Int) {
        val item = dataList[position]
        val cbSelected = holder.cbSelected
        // Reset first, because a recycled view still shows the previous row's check state.
        cbSelected.isChecked = false
        if (selectedItemMap[item.path] != null) {
            cbSelected.isChecked = true
        }
        holder.tvTitle.text = item.album
        holder.tvSubTitle.text = item.artist
        holder.itemView.setOnClickListener {
            // The listener captures this row's item, and the map is synced from the toggled box
            // state.
            cbSelected.isChecked = !cbSelected.isChecked
            if (cbSelected.isChecked) {
                selectedItemMap[item.path] = item
            } else {
                selectedItemMap.remove(item.path)
            }
            onCheckChanged?.invoke(selectedItemMap.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JHVideoBatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_add_to_local, parent, false)
        return JHVideoBatchViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size
}
