/*
 * RecyclerView adapter that shows each entry's name and address in one row and opens that address
 * in the in-app web view screen when the row is tapped. It keeps its own list, filled only through
 * setData. getItemCount reports that list's size, so rows exist only for entries that setData
 * added.
 */
package com.tellalor.sing.app.user.ui.testh5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.sing.app.user.login.bean.JMH5Info
import com.dravivo.common.R
import router.Router

class JMH5UnifiedPortalAdapter : RecyclerView.Adapter<JMH5UnifiedPortalAdapter.ViewHolder>() {

    private val mData = mutableListOf<JMH5Info>()

    fun setData(data: List<JMH5Info>) {
        // This appends instead of replacing, so passing the same list twice shows every row twice.
        // notifyDataSetChanged then redraws every row.
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTvName.text = mData[position].name
        holder.mTvUrl.text = mData[position].url

        holder.item.setOnClickListener {
            // The listener looks up mData with the position given when this row was bound.
            Router.getInstance().build("/common/webview/XWebViewActivity")
                .withString("url", mData[position].url)
                .navigation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_h5_unified_portal, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        val mTvName = item.findViewById<TextView>(R.id.tv_name)
        val mTvUrl = item.findViewById<TextView>(R.id.tv_url)
    }

}
