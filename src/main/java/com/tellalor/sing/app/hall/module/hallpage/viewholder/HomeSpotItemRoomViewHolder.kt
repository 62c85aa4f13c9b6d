/*
 * Turns discovery-feed entries with itemType 2 into room cards for a multi-type adapter.
 * onCreateViewHolder inflates the layout and ties the two SVGA animations to each holder's attach
 * and detach. onBindViewHolder fills in the owner avatar, the names, a localized online count and
 * as many as four player avatars. Tapping the card or its enter button first checks the
 * companion-level coldTimer. Only if that check does not report throttling does the tap log an
 * analytics event and ask the RoomNavigator service to enter the room.
 */
package com.tellalor.sing.app.hall.module.hallpage.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.proto.DiscoveryItem
import app.room.RoomNavigator
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.Throttle
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import toast.ToastUtil

class HomeSpotItemRoomViewHolder(
    val activity: Activity
) : ItemViewBinder<DiscoveryItem, HomeSpotItemRoomViewHolder.ViewHolder>() {

    companion object {
        const val TAG = "HomeSpotItemRoomViewHolder"
        /**
         * This is held in the companion object, so every card of every instance of this binder
         * shares one Throttle for enter-room clicks.
         */
        val coldTimer = Throttle(5000)

        @LayoutRes
        val ITEM_ID: Int = R.layout.home_spot_item_room_layout
    }

    class ViewHolder constructor(itemView: View) :
        ItemViewHolder<DiscoveryItem>(itemView) {
        val context: Context = itemView.context

        val header: ImageView = itemView.findViewById(R.id.header)
        val headerSvga: SVGAImageView = itemView.findViewById(R.id.header_svga)
        val name: TextView = itemView.findViewById(R.id.name)
        val content: TextView = itemView.findViewById(R.id.content)
        val enterRoomBtn: SVGAImageView = itemView.findViewById(R.id.enter_room_svga)

        val headersList: RelativeLayout = itemView.findViewById(R.id.headers_block)

        val onlineCount: TextView = itemView.findViewById(R.id.online_count)
    }

    /**
     * Rows match by id alone, so a room whose name, count or icons changed still counts as the
     * same item.
     */
    override fun areItemsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * This hides every child of headers_block, not only the first four. A recycled holder
     * therefore keeps no avatars from an earlier item that had more players.
     */
    private fun hideALLPlayerIcon(holder: ViewHolder) {
        val len = holder.headersList.childCount
        for (i in 0 until len) {
            val childNode = holder.headersList.getChildAt(i)
            childNode.gone()
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, data: DiscoveryItem, position: Int) {
        GlideLoader.loadCircleAvatar(viewHolder.header, JMPathData.getHeadImgUrl(data.icon))
        viewHolder.name.text = data.name
        viewHolder.content.text = data.ownName

        // Under an Arabic locale the label comes before the count. With roomNum 12 the text is the
        // label then "12", and otherwise "12" then the label.
        if (LocaleHelper.isLocalAr()) {
            viewHolder.onlineCount.text = "${activity.getString(R.string.Chatting)} ${data.roomNum}"
        } else {
            viewHolder.onlineCount.text = "${data.roomNum} ${activity.getString(R.string.Chatting)}"
        }
        // This reset runs before any avatar is shown. With three playerIcons, children 0 to 2
        // become visible and child 3 stays gone. Entries past index 3 are never shown. The casts
        // below need children 0 to 3 of headers_block to be ImageViews.
        hideALLPlayerIcon(viewHolder)
        val playerIcons = data.playerIcons;
        if (playerIcons.getOrNull(0) != null) {
            viewHolder.headersList.getChildAt(0).visable()
            GlideLoader.loadCircleAvatar(
                viewHolder.headersList.getChildAt(0) as ImageView,
                JMPathData.getHeadImgUrl(data.playerIcons[0])
            )
        }
        if (playerIcons.getOrNull(1) != null) {
            viewHolder.headersList.getChildAt(1).visable()
            GlideLoader.loadCircleAvatar(
                viewHolder.headersList.getChildAt(1) as ImageView,
                JMPathData.getHeadImgUrl(data.playerIcons[1])
            )
        }
        if (playerIcons.getOrNull(2) != null) {
            viewHolder.headersList.getChildAt(2).visable()
            GlideLoader.loadCircleAvatar(
                viewHolder.headersList.getChildAt(2) as ImageView,
                JMPathData.getHeadImgUrl(data.playerIcons[2])
            )
        }
        if (playerIcons.getOrNull(3) != null) {
            viewHolder.headersList.getChildAt(3).visable()
            GlideLoader.loadCircleAvatar(
                viewHolder.headersList.getChildAt(3) as ImageView,
                JMPathData.getHeadImgUrl(data.playerIcons[3])
            )
        }
        // Both click listeners are set again on every bind so that they use the current data.id.
        // When coldTimer reports throttling, a toast is shown and the room is not entered.
        viewHolder.enterRoomBtn.setOnClickListener {
            if (!coldTimer.isThrottled()) {
                AnalyticsHelper.trackDiscoverRoomClickEnter(data.id)
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(data.id)
            } else {
                ToastUtil.show(R.string.OperatingTooFrequently)
            }
        }
        viewHolder.itemView.setOnClickListener {
            if (!coldTimer.isThrottled()) {
                AnalyticsHelper.trackDiscoverRoomClickEnter(data.id)
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(data.id)
            } else {
                ToastUtil.show(R.string.OperatingTooFrequently)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflate(parent, ITEM_ID));
        // Starting the animation on attach and stopping it on detach means that rows off screen do
        // not keep animating. The listener is added once per holder, not once per bind.
        holder.enterRoomBtn.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                holder.enterRoomBtn.startAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                holder.enterRoomBtn.stopAnimation()
            }

        })
        // The header SVGA follows the same attach and detach rule as the enter button, with its
        // own listener.
        holder.headerSvga.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                holder.headerSvga.startAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                holder.headerSvga.stopAnimation()
            }

        })
        return holder;
    }

    /**
     * Only DiscoveryItem items may be passed here. This binder takes those with itemType 2.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return (anyData as DiscoveryItem).itemType == 2
    }


}
