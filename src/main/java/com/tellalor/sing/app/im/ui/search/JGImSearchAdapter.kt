/*
 * Binds a mixed search result list of section titles, dividers and JmFriender records to three row
 * layouts. getItemViewType picks the row kind from each element's runtime type, onCreateViewHolder
 * inflates the matching layout and records the Context, and onBindViewHolder fills the title and
 * friend rows. Clicks leave through the listeners set by the two setters, through an EventBus post
 * for avatars, or through enterRoom for room entry. setDatas swaps in a new list and redraws all
 * rows.
 */
package com.tellalor.sing.app.im.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.avatar.AvatarLoader
import app.room.RoomNavigator
import app.room.TimedEntry
import app.service.ServiceLocator

import butterknife.BindView
import butterknife.ButterKnife

import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R

import beans.DividerBean

import event.EventBus

import pb.nano.JmFriendExt.JmFriender

class JGImSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list by reference, and the element types decide the row kinds.
     */
    private var datas: List<Any> = ArrayList()
    private var addFansListener: OnAddClickListener? = null
    private var moreClickListener: OnMoreClickListener? = null
    /**
     * Null until the first onCreateViewHolder call; enterRoom reads it with !!, and enterRoom is
     * only reached from a click on a row that has already been created.
     */
    private var context: Context? = null

    fun setOnMoreClickListener(l: OnMoreClickListener) {
        this.moreClickListener = l
    }


    fun setOnAddClickListener(l: OnAddClickListener) {
        this.addFansListener = l
    }

    interface OnAddClickListener {
        fun onAddClick(position: Int, fansId: Long)
    }


    interface OnMoreClickListener {
        fun onMoreClick(type: Int)
    }


    /**
     * Any element that is neither a title nor a divider counts as ITEM, so for example [title,
     * friend, divider] gives view types 0, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datas[position] is JGSearchTitleBean)
            TITLE
        else if (datas[position] is DividerBean) DIVIDER else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TitleViewHolder) {
            if (datas[i] is JGSearchTitleBean) {
                val titleBean = datas[i] as JGSearchTitleBean
                holder.title.text = titleBean.title
                if (titleBean.isHasMore) {
                    // Visibility is set in both branches because a recycled holder may still carry
                    // the previous row's state.
                    holder.more.visibility = View.VISIBLE
                } else holder.more.visibility = View.GONE
                // Reports the section's type, not the adapter position, to the more listener.
                holder.itemView.setOnClickListener { v ->
                    if (moreClickListener != null) moreClickListener!!.onMoreClick(titleBean.type)
                }
            }

        } else if (holder is FriendItemViewHolder) {
            // An ITEM holder bound to something other than a JmFriender is left unchanged.
            if (datas[i] is JmFriender) {
                AvatarLoader.loadCircleAvatarDefault(context, (datas[i] as JmFriender).icon,
                        holder.headIv, true)
                val userId = (datas[i] as JmFriender).id
                holder.headIv.setOnClickListener { v -> EventBus.post(TimedEntry(userId, false)) }

                // Restores the original label saved as the tag in onCreateViewHolder, undoing any
                // text a click set on this recycled holder.
                holder.addIv.text = holder.addIv.tag as CharSequence?
                holder.addIv.setOnClickListener { v ->
                    if (addFansListener != null) {
                        // Passes the position captured at bind time together with the friend's id;
                        // the label changes afterwards even when no listener is set.
                        addFansListener!!.onAddClick(i, userId)
                    }
                    holder.addIv.setText("已关注")
                }
                holder.nameTv.setText((datas[i] as JmFriender).name)
                holder.descTv.setText((datas[i] as JmFriender).signature)
                // Only a positive roomId shows the room entry, and zero or a negative value hides
                // it.
                if ((datas[i] as JmFriender).roomId > 0) {
                    val roomId = (datas[i] as JmFriender).roomId
                    holder.enterRoomIv.setVisibility(View.VISIBLE)
                    holder.enterRoomIv.setOnClickListener { v ->
                        enterRoom(roomId)
                    }
                } else {
                    holder.enterRoomIv.setVisibility(View.GONE)
                }

            }
        }
    }

    /**
     * Compares the current session's room id with the target. For example, while in room 42,
     * tapping a friend in room 42 only shows the same-room hint, and any other id asks
     * RoomNavigator to enter that room.
     */
    private fun enterRoom(id: Long) {
        val inRoomUid = ServiceLocator
                .getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId
        // Already in the target room: only show a hint
        if (inRoomUid == id) {
            Prompt.showDefault(context!!.getString(R.string.at_same_room))
            return
        } else {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(id)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        context = parent.context
        when (itemType) {
            ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.im_people_item_layout, parent, false)
                viewHolder = FriendItemViewHolder(view)
                // Saves the layout's initial label as the tag so onBindViewHolder can restore it.
                view.findViewById<TextView>(R.id.people_add_iv).let { it.tag = it.text }
            }
            TITLE -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.im_title_item_layout, parent, false)
                viewHolder = TitleViewHolder(view)
            }
            else -> {
                // Covers DIVIDER and any other view type.
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.im_divider_item_layout, parent, false)
                viewHolder = DividerViewHolder(view)
            }
        }

        return viewHolder
    }

    fun setDatas(datas: List<Any>) {
        this.datas = datas
        // Redraws every row, since no per-item change information is kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.im_search_title)
        lateinit var title: TextView
        @BindView(R.id.im_search_more_tv)
        lateinit var more: TextView


        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class FriendItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.avatar)
        lateinit var headIv: ImageView
        @BindView(R.id.people_add_iv)
        lateinit var addIv: TextView
        @BindView(R.id.people_name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.people_desc_tv)
        lateinit var descTv: TextView
        @BindView(R.id.roomStatusBgContainer)
        lateinit var enterRoomIv: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val TITLE = 0
        const val ITEM = 1
        const val DIVIDER = 2
    }
}
