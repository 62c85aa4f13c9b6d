package com.tellalor.sing.app.hall.module.community.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravivo.common.R

/**
 * Rows of a community list (groups, members, likers, applications, messages): a title, a line
 * under it and, where the screen offers one, an action word. bind gives the three texts of an
 * item (a null action hides it).
 */
class JMCommunityRowAdapter<T>(
    private val bind: (T) -> Triple<String, String, String?>,
    private val onClick: ((T) -> Unit)? = null,
    private val onAction: ((T) -> Unit)? = null
) : RecyclerView.Adapter<JMCommunityRowAdapter.Holder>() {

    val items = ArrayList<T>()

    fun setItems(list: Collection<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.community_row_title)
        val detail: TextView = view.findViewById(R.id.community_row_detail)
        val action: TextView = view.findViewById(R.id.community_row_action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.community_row, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val (title, detail, action) = bind(item)
        holder.title.text = title
        holder.detail.text = detail
        holder.detail.visibility = if (detail.isEmpty()) View.GONE else View.VISIBLE
        holder.action.text = action
        holder.action.visibility = if (action == null) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
        holder.action.setOnClickListener { onAction?.invoke(item) }
    }
}
