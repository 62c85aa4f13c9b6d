/*
 * Binds a list of gray gift entries to rows by looking up each entry's giftId in the gift data
 * manager from ServiceLocator, then showing the cached gift's name, price and a desaturated icon.
 * A tap on a row goes through a single ClickLimiter first and then opens a gift detail dialog
 * through the activity's fragment manager. Rows whose gift is not in the cache are blanked and
 * lose their click listener, so a recycled holder never keeps an earlier row's content or action.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.avatar.AvatarLoader
import app.gift.GiftManager
import app.service.ServiceLocator

import butterknife.BindView
import butterknife.ButterKnife

import com.tellalor.sing.app.user.ui.mewo.view.dialog.JMGiftDetailDialog
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.util.ClickLimiter
import com.dravivo.common.R

import pb.nano.JmGiftExt

class JMGrayGiftAdapter(context: Context) :
    JMBaseRecyclerAdapter<JmGiftExt.JmGrayGift, JMGrayGiftAdapter.GrayGiftHolder>(context) {

    private val mLimitClickUtils = ClickLimiter()

    /**
     * Requires mContext to be a FragmentActivity; any other Context makes the cast throw
     * ClassCastException.
     */
    private fun showGiftDetailDialog(gift: JMGiftsBean) {
        val giftDialog = JMGiftDetailDialog()
        giftDialog.setData(gift)
        val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
        giftDialog.show(fragmentManager, "GiftDetailDialog")
    }

    override fun customViewHolder(parent: ViewGroup, viewType: Int): GrayGiftHolder {
        return GrayGiftHolder(
            View.inflate(
                mContext,
                R.layout.user_zone_gray_gift_item,
                null
            )
        )
    }

    override fun onBindViewHolder(holder: GrayGiftHolder, position: Int) {
        val item = getItem(position)
        val giftFromCache = item?.let { grayGift ->
            ServiceLocator.getService(GiftManager::class.java).getGiftDataManager().getGiftById(
                grayGift.giftId
            )
        }
        if (giftFromCache != null) {
            holder.mTvGiftName.text = giftFromCache.name
            holder.mTvGiftWealth.text = giftFromCache.price.toString()
            AvatarLoader.loadCircleImageFromUrl(mContext, giftFromCache.giftIcon, holder.mIvGift, true)
            // show the gift icon in grayscale
            val colorMatrix = ColorMatrix()
            // Saturation 0 maps every pixel to its grey luminance, and because the filter sits on
            // the ImageView it also covers whatever image the loader sets afterwards.
            colorMatrix.setSaturation(0f)
            val grayMatrix: ColorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
            holder.mIvGift.colorFilter = grayMatrix
            holder.itemView.setOnClickListener { v ->
                if (quickClickLimit(R.id.gray_gift_view)) {
                    return@setOnClickListener
                }
                showGiftDetailDialog(giftFromCache)
            }
        } else {
            // Clearing everything matters because holders are reused; without it, a gift missing
            // from the cache would show the previous row's text, icon and click action.
            holder.mTvGiftName.text = ""
            holder.mTvGiftWealth.text = ""
            holder.mIvGift.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        }
    }

    private fun quickClickLimit(id: Any): Boolean {
        return mLimitClickUtils.isThrottled(id)
    }

    inner class GrayGiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_gift)
        lateinit var mIvGift: ImageView
        @BindView(R.id.tv_gift_name)
        lateinit var mTvGiftName: TextView
        @BindView(R.id.tv_gift_wealth)
        lateinit var mTvGiftWealth: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
