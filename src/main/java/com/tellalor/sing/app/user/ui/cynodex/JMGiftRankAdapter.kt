/*
 * Shows a list of gift rank entries, each row with a ranking label and a gift icon, and opens a
 * second-level rank screen for the gift that is tapped. Rows read their data from the base
 * adapter's mDataList. Each ViewHolder binds its two views through ButterKnife when it is created,
 * so the fields are set before onBindViewHolder reads them.
 */
package com.tellalor.sing.app.user.ui.cynodex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import pb.nano.JmCommonExt
import router.Router

class JMGiftRankAdapter(context: Context)
    : JMBaseRecyclerAdapter<JmCommonExt.JmPlayerGiftRank, JMGiftRankAdapter.ViewHolder>(context) {

    override fun customViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        return ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.user_item_gift_rank,
            parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rankBean = mDataList[position]
        holder.mRankTv!!.apply {
            // The ranking number is put into the user_gift_rank_top string resource.
            text = context.getString(R.string.user_gift_rank_top, rankBean.ranking)
        }
        holder.mRankIv!!.apply {
            GlideLoader.loadImage(this, JMPathData.getOssCdnUrl(rankBean.giftIcon), R.drawable.gift_flower)
        }
        // The listener captures this position's rankBean, so it is replaced each time the holder
        // is rebound to another row.
        holder.itemView.setOnClickListener {
            // The gift id goes through toInt before becoming a string, so an id of 42 is sent as
            // "42".
            Router.getInstance()
                .build("/hall/RankGiftSecondLevelActivity")
                .withString("giftid", rankBean.giftId.toInt().toString())
                .withString("giftname", rankBean.giftName)
                .navigation()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.user_visiting_gift_iv)
        @JvmField
        var mRankIv: ImageView? = null

        @BindView(R.id.user_visiting_gift_rank_tv)
        @JvmField
        var mRankTv: TextView? = null

        init {
            // Runs once for each holder.
            ButterKnife.bind(this, itemView)
        }
    }
}
