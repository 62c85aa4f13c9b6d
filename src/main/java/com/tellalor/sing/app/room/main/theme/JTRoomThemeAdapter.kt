/*
 * Shows room themes in a RecyclerView and tracks which theme is picked. setData swaps the list and
 * re-resolves the earlier pick by decorateId. selectRoomTheme records a new pick, tells the click
 * listener and rebinds every row, and getSelectRoomTheme reads the pick back. The Context used for
 * string lookups is only captured in onCreateViewHolder, so helpers reading it need a holder to
 * exist first.
 */
package com.tellalor.sing.app.room.main.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tellalor.sing.app.widgets.button.GradientButton
import com.dravivo.common.R
import pb.nano.JmRoomExt.JmRoomAllDecorateItem
import pb.nano.JmRoomExt.JmRoomShopDecorateItem

class JTRoomThemeAdapter : RecyclerView.Adapter<JTRoomThemeAdapter.RoomThemeViewHolder>() {
    private val mData = mutableListOf<JmRoomAllDecorateItem>()
    private var mContext: Context? = null

    //当前选中的主题
    private var mCurrentSelectTheme: JmRoomAllDecorateItem? = null

    //是否是房主
    var isRoomOwner = true


    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(item: JmRoomAllDecorateItem?)
    }

    fun getSelectRoomTheme(): JmRoomAllDecorateItem? {
        return mCurrentSelectTheme
    }

    /**
     * 设置之前选中的主题
     */
    fun setData(data: List<JmRoomAllDecorateItem>) {
        mData.clear()
        mData.addAll(data)
        // Runs before notifyDataSetChanged so rows rebind against the already resolved selection.
        findSelectTheme()
        notifyDataSetChanged()
    }

    /**
     * 找到之前选择过的主题，如果找到，则替换，没找到则置空
     */
    private fun findSelectTheme() {
        var newSelectTheme: JmRoomAllDecorateItem? = null
        mCurrentSelectTheme?.let {
            for (item in mData) {
                if (item.decorateId == it.decorateId) {
                    // The new list's instance replaces the old one, so later reads see its current
                    // fields; with no match or no earlier pick the selection becomes null.
                    newSelectTheme = item
                    break
                }
            }
        }
        mCurrentSelectTheme = newSelectTheme
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RoomThemeViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_room_theme, parent, false)
        return RoomThemeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Reports one position more than mData holds, so position mData.size has no backing item
        // in mData.
        return mData.size + 1
    }


    override fun onBindViewHolder(holder: RoomThemeViewHolder, position: Int) {
    }

    /**
     * 房主模式
     */
    private fun setRoomOwnerItemView(
        item: JmRoomAllDecorateItem,
        holder: RoomThemeViewHolder,
    ) {
    }

    /**
     * 管理员模式
     */
    private fun setManagerItemView(
        item: JmRoomAllDecorateItem,
        holder: RoomThemeViewHolder,
        title: String?
    ) {
        // A theme in use shows the shared in-use string instead of its own title; mContext is
        // non-null here only after onCreateViewHolder has run.
        if (item.isUse) {
            holder.mTvTitle.text = mContext!!.resources.getString(R.string.room_theme_using)
        } else {
            holder.mTvTitle.text = title
        }
        holder.mIvIcon.visibility = View.GONE
    }

    /**
     * 设置点击监听器
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * 获取商品的价格
     */
    private fun getPrice(items: Array<JmRoomShopDecorateItem>?): Int {
        // Only the first shop entry sets the price: entries priced 30 and 50 give 30, while null,
        // empty or a null first entry give 0.
        if (null == items || items.isEmpty()) {
            return 0
        }
        val item: JmRoomShopDecorateItem? = items[0]
        if (item != null) {
            return item.price
        }
        return 0
    }

    /**
     * 价格字体颜色
     */
    private fun getPriceTextColor(canShipping: Boolean): Int {
        // Returns a color resource id, not a resolved color, so callers must resolve it through
        // resources.
        return if (canShipping) R.color.COLOR_DT10 else R.color.COLOR_DT3
    }

    /**
     *选中主题
     */
    private fun selectRoomTheme(currentSelectTheme: JmRoomAllDecorateItem?) {
        // Set before the listener fires, so a listener calling getSelectRoomTheme sees the new
        // pick.
        mCurrentSelectTheme = currentSelectTheme
        mOnItemClickListener?.onClick(currentSelectTheme)
        notifyDataSetChanged()
    }

    class RoomThemeViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        val mClRoot: ConstraintLayout = item.findViewById(R.id.cl_root)
        val mGbSelect: GradientButton = item.findViewById(R.id.gb_select)
        val mIvTheme: ImageView = item.findViewById(R.id.iv_theme)
        val mGbForeground: GradientButton = item.findViewById(R.id.gb_foreground)
        val mGbTips: GradientButton = item.findViewById(R.id.gb_tips)
        val mGbSurplusTime: GradientButton = item.findViewById(R.id.gb_surplus_time)
        val mTvTitle: TextView = item.findViewById(R.id.tv_title)
        val mIvIcon: ImageView = item.findViewById(R.id.iv_icon)
    }


}
