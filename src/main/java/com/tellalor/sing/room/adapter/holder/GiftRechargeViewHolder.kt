/*
 * Holds the views of one row: a container, two amount texts and an icon. It looks each one up
 * once, when the holder is created, so binding code can set them without searching the layout
 * again.
 */
package com.tellalor.sing.room.adapter.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.login.R

class GiftRechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var flItemContainer: FrameLayout = itemView.findViewById(R.id.flItemContainer)
    var tvStarDiamondAmount: TextView = itemView.findViewById(R.id.tvStarDiamondAmount)
    var tvRechargeAmount: TextView = itemView.findViewById(R.id.tvRechargeAmount)
    var ivStarDiamondIcon: ImageView = itemView.findViewById(R.id.ivStarDiamondIcon)

}
