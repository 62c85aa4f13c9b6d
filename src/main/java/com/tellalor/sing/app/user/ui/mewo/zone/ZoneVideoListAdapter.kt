/*
 * RecyclerView adapter for a profile's short video grid, where each item's type field picks its
 * row: type 1 binds a video cover and an audit badge, and any other type shows the upload layout.
 * setData replaces the list and setItemWidth fixes every row's width, and both redraw all rows.
 * Clicks go to the single registered listener with the bound position.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.dravivo.common.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ZoneVideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ZoneVideoListAdapter"
    }

    /**
     * setData copies into this list rather than keeping the caller's; getData returns this live
     * list.
     */
    private var mVideoList = ArrayList<ShortVideoInfoItem>()
    /**
     * Zero or less keeps each row's inflated width.
     */
    private var mItemWidth = 0
    private var mOnItemClickListener: OnItemClickListener? = null

    fun getData(): ArrayList<ShortVideoInfoItem> {
        return mVideoList
    }

    fun getItem(position: Int): ShortVideoInfoItem? {
        // Returns null for an out-of-range position instead of throwing.
        return if (mVideoList != null && position < mVideoList.size && position >= 0) {
            mVideoList[position]
        } else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The listener gets the position captured when this row was bound.
            mOnItemClickListener?.onItemClick(holder.itemView, position)
        }
        if (mItemWidth > 0) {
            holder.itemView.layoutParams.width = mItemWidth
        }

        // Only type 1 rows need binding; the upload holder has no views set here.
        if (getItemViewType(position) == 1) {
            holder as ZoneVideoListHolder
            val videoModel = mVideoList[position].videoModel
            videoModel?.let {
                // A null coverPath is passed to Glide as an empty string.
                Glide.with(holder.videoCoverIV.context)
                        .load(it.coverPath ?: "")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.videoCoverIV)
            }
            // The badge shows only when the approval code equals "3"; any other code hides it.
            holder.auditStatusTV.visibility = if (mVideoList[position].vodApproveStatCode == "3") View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ZoneVideoListHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_video_list, parent, false))
        } else {
            ZoneUploadVideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_video_list_upload_video, parent, false))
        }
    }

    /**
     * type 为 1: 展示视频封面
     * 其他 type: 展示发布布局
     */
    fun setData(videoList: ArrayList<ShortVideoInfoItem>) {
        // Clearing first means an empty argument leaves the adapter empty.
        mVideoList.clear()
        if (!videoList.isNullOrEmpty()) {
            mVideoList.addAll(videoList)
        }
        notifyDataSetChanged()
    }

    fun setItemWidth(mItemWidth: Int) {
        this.mItemWidth = mItemWidth
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mVideoList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must be 1 for cover rows; onCreateViewHolder maps every other value to the upload
        // holder.
        return mVideoList[position].type
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    class ZoneVideoListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var videoCoverIV: ImageView
        lateinit var auditStatusTV: TextView

        init {
            videoCoverIV = itemView.findViewById(R.id.videoCoverIV)
            auditStatusTV = itemView.findViewById(R.id.auditStatusTV)
        }
    }

    class ZoneUploadVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
