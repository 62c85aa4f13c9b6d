/*
 * Binds gift-wall rows for a list of JMGiftWallBean items. For each row, the item's giftId is
 * resolved through the GiftManager service's gift data manager. The row then shows the gift's
 * circular icon, name and owned amount, and a tap opens a JMGiftDetailDialog for that gift. Views
 * are looked up with findViewById on every bind rather than held in holder fields, so the row
 * layout must contain gift_name_text, gift_count_text and gift_iv.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import com.alibaba.android.vlayout.LayoutHelper
import com.tellalor.sing.app.user.ui.mewo.view.dialog.JMGiftDetailDialog
import com.tellalor.sing.service.gift.data.JMGiftWallBean
import com.dravivo.common.R
import app.gift.GiftManager
import app.service.ServiceLocator

class JMUserGiftWallAdapter(
    context: Context, layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, count: Long
) : JMBaseDelegateAdapter<JMGiftWallBean>(context, layoutHelper, layoutId, viewType, count) {

    private var mHasRecord = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textTitle: TextView = holder.itemView.findViewById<TextView>(R.id.gift_name_text)
        val textCount: TextView = holder.itemView.findViewById<TextView>(R.id.gift_count_text)
        val imageGift: ImageView = holder.itemView.findViewById<ImageView>(R.id.gift_iv)

        // When getItem returns null, the apply block is skipped and the views are not touched on
        // this bind.
        getItem(position)?.apply {
            // Gift metadata is looked up by giftId. For an unknown id the binding clears the
            // row's views and click listener, then returns early.
            val bean = ServiceLocator.getService(GiftManager::class.java).getGiftDataManager().getGiftById(giftId) ?: run {
                imageGift.setImageDrawable(null)
                textTitle.text = ""
                textCount.text = ""
                holder.itemView.setOnClickListener(null)
                return
            }
            AvatarLoader.loadCircleImageFromUrl(mContext, bean.giftIcon, imageGift, true)
            textTitle.text = bean.name
            // Count text is the num_symbol string followed by the amount. For example, an amount
            // of 12 appears as that symbol then "12".
            textCount.text = mContext.getString(R.string.num_symbol) + amount

            holder.itemView.setOnClickListener {
                // When quickClickLimit returns true for R.id.rl_layout, the tap is dropped and no
                // dialog opens.
                if (quickClickLimit(R.id.rl_layout)) return@setOnClickListener
                JMGiftDetailDialog().apply {
                    this.setData(bean)
                    // The adapter must be built with a FragmentActivity as its context. Any other
                    // Context makes this cast throw when the row is tapped.
                    this.show((mContext as FragmentActivity).supportFragmentManager, "GiftDetailDialog")
                }
            }
        }
    }

    /**
     * Stores the flag, then rebinds every row through notifyDataSetChanged.
     */
    fun setHaveLatestGiftRecord(haveRecord: Boolean) {
        mHasRecord = haveRecord
        notifyDataSetChanged()
    }

}
