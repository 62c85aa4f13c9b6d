/*
 * Lists players, and each row has a button to add or remove president status. Rows whose player
 * has isPresenter set get view type 512 and the remove layout, and all others get the add layout.
 * Both layouts must contain the five ids that PlayerViewHolder looks up. Button taps are passed to
 * an optional OnChangePresidentListener with the player's id.
 */
package com.tellalor.sing.app.room.setting.settingpresident

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import pb.nano.JmRoomExt

class RoomSettingPlayersAdapter : RecyclerView.Adapter<RoomSettingPlayersAdapter.PlayerViewHolder>() {
    private val players : MutableList<JmRoomExt.JmScenePlayer> = mutableListOf()
    private var mOnChangePresidentListener: OnChangePresidentListener? = null

    /**
     * The displayed id is id2 when it is positive, otherwise id. For example, id2 0 and id 88
     * shows "ID 88". The listener always receives id.
     */
    private fun getId(it : JmRoomExt.JmScenePlayer) = if (it.id2 <= 0) it.id else it.id2

    /**
     * Names longer than 10 characters keep their first 10 characters plus "...", so "abcdefghijkl"
     * shows as "abcdefghij...". Shorter or empty names are shown unchanged.
     */
    private fun getName(itemName : String)  = if(!TextUtils.isEmpty(itemName) && itemName.length >10) itemName.substring(0,10) + "..." else itemName

    /**
     * Rows that are not presenters keep super's default type, which onCreateViewHolder maps to the
     * add layout.
     */
    override fun getItemViewType(position: Int) = if(players[position].isPresenter) 512 else super.getItemViewType(position)

    fun setData(list: List<JmRoomExt.JmScenePlayer>){
        players.clear()
        // The list is cleared first, so passing an empty list empties the adapter.
        // notifyDataSetChanged then rebinds every row and its view type.
        if(!list.isEmpty()) players.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val item =  players[position]
        val ivHead = holder.ivHead
        // An empty icon sets the default head directly. Otherwise the same drawable is also passed
        // to GlideLoader along with the URL.
        if(!TextUtils.isEmpty(item.icon)) {
            GlideLoader.loadCircleAvatar(ivHead, JMPathData.getHeadImgUrl(item.icon),
                R.mipmap.skin_ic_default_round_dark_head)
        }else {
            ivHead.setImageResource(R.mipmap.skin_ic_default_round_dark_head)
        }
        // Only sex 1 gets the boy icon, and every other value gets the girl icon.
        if(1 == item.sex) {
            holder.ivSex.setImageResource(R.drawable.skin_ic_dark_boy)
        }else {
            holder.ivSex.setImageResource(R.drawable.skin_ic_dark_girl)
        }
        holder.tvName.text = getName(item.name)
        holder.tvId.text = "ID ${getId(item)}"
        // The listener is read at click time, so a listener set after binding still gets taps.
        // Whether onDelete or onAdd is called depends on the bound item's isPresenter.
        holder.btnRemovePresident.setOnClickListener {
            mOnChangePresidentListener?.apply {
                if(item.isPresenter) {
                    this.onDelete(item.id)
                }else {
                    this.onAdd(item.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val holder : PlayerViewHolder
        if(512 == viewType) {
            holder = PlayerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                R.layout.room_setting_remove_president_item,parent,false)
            )
            return holder
        }
        holder = PlayerViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.room_setting_add_president_item,parent,false))
        return holder
    }

    override fun getItemCount() = players.size

    fun setOnChangepresidentListener(onChangePresidentListener: OnChangePresidentListener){
        mOnChangePresidentListener = onChangePresidentListener
    }

    class PlayerViewHolder(item : View) : RecyclerView.ViewHolder(item) {
        val ivHead: ImageView = item.findViewById(R.id.iv_head)
        val ivSex: ImageView = item.findViewById(R.id.iv_sex)
        val tvName: TextView = item.findViewById(R.id.tv_name)
        val tvId: TextView =  item.findViewById(R.id.tv_id)
        val btnRemovePresident: GradientButton = item.findViewById(R.id.btn_remove_president)
    }

    interface OnChangePresidentListener{
        fun onDelete(id : Long)
        fun onAdd(id : Long)
    }
}
