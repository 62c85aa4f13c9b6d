package com.tellalor.sing.app.widgets.recyclerview.base

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.service.im.bean.JMTMessage

import java.util.ArrayList

/**
 * 功能描述：多种条目的Adapter基类. Each row is drawn by the first registered item view that claims
 * its message (isForViewType); when none claims it, by the first item view.
 */
open class RcvMultipleBaseAdapter(val context: Context) : RecyclerView.Adapter<JMBaseViewHolder>() {

    val dataList: ArrayList<JMTMessage> = ArrayList()

    private val itemViews = ArrayList<JMBaseItemView>()

    fun addItemView(itemView: JMBaseItemView) {
        itemViews.add(itemView)
    }

    /**
     * Appends the message as the last row.
     */
    fun addData(msg: JMTMessage) {
        dataList.add(msg)
        notifyItemInserted(dataList.size - 1)
    }

    override fun getItemViewType(position: Int): Int {
        val msg = dataList[position]
        val index = itemViews.indexOfFirst { it.isForViewType(msg, position) }
        return if (index >= 0) index else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JMBaseViewHolder {
        return itemViews[viewType].onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: JMBaseViewHolder, position: Int) {
        itemViews[getItemViewType(position)].bindViewHolder(holder, dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
