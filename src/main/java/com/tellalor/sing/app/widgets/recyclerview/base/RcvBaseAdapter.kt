/*
 * A single-layout adapter for JMTMessage rows: every view type inflates the same layoutId into a
 * JMBaseViewHolder, and onBindViewHolder passes the message at that position to the subclass's
 * bindViewHolder. dataList is created in init and kept for the adapter's life. The add methods
 * insert at the front or back with an item-level notification, while bulk add and replace refresh
 * the whole list.
 */
package com.tellalor.sing.app.widgets.recyclerview.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.service.im.bean.JMTMessage

import java.util.ArrayList

/**
 * 功能描述：Adapter基类
 */
abstract class RcvBaseAdapter(
    val context: Context,
    private val layoutId: Int
) : RecyclerView.Adapter<JMBaseViewHolder>() {

    val dataList: ArrayList<JMTMessage>

    fun addData(msg: JMTMessage) {
        // Inserting at index 0 shifts every existing row down by one, e.g. 5 messages become 6
        // with the old first one now at position 1.
        dataList.add(0, msg)
        notifyItemInserted(0)
    }

    fun addDataAtEnd(msg: JMTMessage) {
        dataList.add(msg)
        notifyItemInserted(dataList.size - 1)
    }

    fun addDataList(dataList: List<JMTMessage>) {
        this.dataList!!.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setDataList(dataList: List<JMTMessage>) {
        this.dataList!!.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: JMBaseViewHolder, position: Int) {
        val msg: JMTMessage = dataList!![position]
        bindViewHolder(holder, msg, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JMBaseViewHolder {
        val view: View = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return JMBaseViewHolder(context, view)
    }

    override fun getItemCount(): Int {
        return dataList!!.size
    }

    abstract fun bindViewHolder(holder: JMBaseViewHolder, msg: JMTMessage, position: Int)

    init {
        dataList = ArrayList()
    }
}
