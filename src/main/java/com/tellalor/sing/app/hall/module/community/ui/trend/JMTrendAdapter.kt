/*
 * Holds the trends in a list that setTrends replaces and addTrends extends, redrawing all rows
 * each time. Each row binds the publisher's name, the text (hidden when empty), the picture grid
 * capped at 240dp, the tags and groups, and the like and comment counts. A tap on a row routes to
 * the trend's details by id.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.proto.FeedPost
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.view.nineGrid.NineGridView

/**
 * The trends of a feed (the community's, a tag's, a group's, a player's): who published, the
 * text, the pictures, the tags and the like and comment counts; a tap opens the trend's details.
 */
class JMTrendAdapter : RecyclerView.Adapter<JMTrendAdapter.Holder>() {

    val trends = ArrayList<FeedPost>()

    fun setTrends(list: Collection<FeedPost>) {
        trends.clear()
        trends.addAll(list)
        notifyDataSetChanged()
    }

    fun addTrends(list: Collection<FeedPost>) {
        // A page may overlap the one before when trends were published in between.
        val known = trends.map { it.id }.toSet()
        // Only trends whose ids are not yet listed are added. For example, with 5, 4, 3 listed, a
        // page of 3, 2, 1 adds 2 and 1. The check runs against the earlier list only, not within
        // the new page.
        trends.addAll(list.filter { it.id !in known })
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.trend_item_name)
        val content: TextView = view.findViewById(R.id.trend_item_content)
        val grid: NineGridView = view.findViewById(R.id.trend_item_grid)
        val tags: TextView = view.findViewById(R.id.trend_item_tags)
        val counts: TextView = view.findViewById(R.id.trend_item_counts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.community_trend_item, parent, false))
        // The grid limit is set once per holder, since holders are reused across rows.
        holder.grid.mMaxWidth = DensityUtil.dp2px(240f)
        holder.grid.mMaxHeight = DensityUtil.dp2px(240f)
        return holder
    }

    override fun getItemCount(): Int = trends.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val trend = trends[position]
        val context = holder.itemView.context
        holder.name.text = trend.publisher?.name ?: ""
        holder.content.text = trend.content
        holder.content.visibility = if (trend.content.isEmpty()) View.GONE else View.VISIBLE
        holder.grid.initData(trend.mediaUrls)
        // Tags get a hash and groups do not. For example, tags sing and duet with group choir give
        // #sing #duet choir.
        holder.tags.text = (trend.tags.map { "#" + it.name } + trend.groups.map { it.name }).joinToString(" ")
        holder.counts.text = context.getString(R.string.community_trend_counts, trend.likeNum, trend.commentNum)
        // The listener is reset on every bind, so a reused row opens the trend that is now bound
        // to it.
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_TREND_DETAILS_PATH)
                .withLong(JMCommunityConstant.TREND_ID, trend.id)
                .navigation(context)
        }
    }
}
