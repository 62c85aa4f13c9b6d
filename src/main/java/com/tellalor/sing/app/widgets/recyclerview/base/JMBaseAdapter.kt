/*
 * A generic RecyclerView adapter that keeps its items in a list created on first access. Each
 * mutator changes the list and then sends the matching change notification. Binding looks up the
 * item by position before handing it to the subclass.
 */
package com.tellalor.sing.app.widgets.recyclerview.base

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class JMBaseAdapter<T>() : RecyclerView.Adapter<JMBaseViewHolder>() {

    val data: ArrayList<T> by lazy {
        arrayListOf<T>()
    }

    fun addAll(list: List<T>) {
        if (list.isEmpty()) {
            return
        }
        // The old size is the first new position: 3 items plus 2 more notifies the range (3, 2).
        val index: Int = data.size
        data.addAll(list)
        notifyItemRangeInserted(index, list.size)
    }

    fun addItem(t: T) {
        val index: Int = data.size
        data.add(t)
        notifyItemRangeInserted(index, 1)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun setDatas(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: JMBaseViewHolder, position: Int) {
        val item = data[position]
        bindViewHolder(holder, item, position)
    }

    abstract fun bindViewHolder(holder: JMBaseViewHolder, item: T, position: Int)

    fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
