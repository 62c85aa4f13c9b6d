/*
 * Lists purchasable durations for a room theme and keeps one selected index. Tapping a row's
 * background moves the index, notifies the select listener with no arguments and rebinds all rows
 * so the old and new rows redraw. Callers then read the select property for the chosen bean.
 */
package com.tellalor.sing.app.room.main.theme

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.room.data.beans.RoomThemeShopBean
import com.dravivo.common.R

class JTRoomThemeBuyAdapter : RecyclerView.Adapter<JTRoomThemeBuyAdapter.RoomThemeBuyViewHolder>() {
    private val mData = mutableListOf<RoomThemeShopBean>()
    /**
     * Index into mData, starting at 0 and not reset by setData, so it can point past a shorter new
     * list.
     */
    private var mSelect = 0
    val select: RoomThemeShopBean?
        get() {
            // An out-of-range index gives null, e.g. index 2 after setData with two beans, or
            // index 0 with an empty list.
            return if (mSelect < mData.size) {
                mData[mSelect]
            } else {
                null
            }
        }
    private var mOnRoomThemeBuySelectListener: OnRoomThemeBuySelectListener? = null
    fun setData(data: List<RoomThemeShopBean>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 字体
     */
    private val mTypeface = Typeface.createFromAsset(
        BaseApplication.getApplication().assets,
        "fonts/DIN-MediumItalic.otf"
    )

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RoomThemeBuyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_theme_buy_item, parent, false)
        return RoomThemeBuyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RoomThemeBuyViewHolder, position: Int) {
        val selected = position == mSelect
        holder.mIvSelectBg.isSelected = selected
        holder.mIvSelect.isSelected = selected
        holder.mTvTime.typeface = mTypeface
        val bean = mData[position]
        // A num of -1 clears time and unit and shows mTvAlways; any other num, e.g. 3, shows "3"
        // beside bean.unit and hides mTvAlways.
        if (bean.num == -1) {
            holder.mTvTime.text = ""
            holder.mTvUnit.text = ""
            holder.mTvAlways.visibility = View.VISIBLE
        } else {
            holder.mTvTime.text = bean.num.toString()
            holder.mTvUnit.text = bean.unit
            holder.mTvAlways.visibility = View.GONE
        }
        // The captured position stays current because each click calls notifyDataSetChanged, which
        // rebinds every row with fresh positions.
        holder.mIvSelectBg.setOnClickListener {
            mSelect = position
            mOnRoomThemeBuySelectListener?.select()
            notifyDataSetChanged()

        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class RoomThemeBuyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val mIvSelectBg: ImageView = item.findViewById(R.id.iv_select_bg)
        val mIvSelect: ImageView = item.findViewById(R.id.iv_select)
        val mTvTime: TextView = item.findViewById(R.id.tv_time)
        val mTvUnit: TextView = item.findViewById(R.id.tv_unit)
        val mTvAlways: TextView = item.findViewById(R.id.tv_always)
    }

    interface OnRoomThemeBuySelectListener {
        fun select()
    }

    fun setOnRoomThemeBuySelectListener(onRoomThemeBuySelectListener: OnRoomThemeBuySelectListener) {
        mOnRoomThemeBuySelectListener = onRoomThemeBuySelectListener
    }
}
