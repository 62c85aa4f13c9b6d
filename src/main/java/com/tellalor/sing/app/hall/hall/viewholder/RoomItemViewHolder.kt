/*
 * Binds room summaries (RoomInfo5) into hall list cards and opens the room when a card is tapped.
 * The adapter asks onCreateViewHolder for a ViewHolder, which looks up every child view once.
 * onBindViewHolder then fills the cover, name, tags, up to four player avatars and the timed cover
 * frame. onBindViewPayloadHolder handles partial updates by refreshing only the cover frame. Taps
 * pass a throttle shared through the companion object before enterRoom picks one of two navigator
 * calls, depending on the hall mode's followMsg.
 */
package com.tellalor.sing.app.hall.hall.viewholder

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.proto.RoomInfo5

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.hall.viewmodel.HallCardViewModel
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.view.RoomCoverFrameView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.Throttle
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey

import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator

open class RoomItemViewHolder(val viewModel: HallCardViewModel) :
    ItemViewBinder<RoomInfo5, RoomItemViewHolder.ViewHolder>() {

    /**
     * Identity is roomId alone, so two entries for the same room with different fields still count
     * as the same item.
     */
    override fun areItemsTheSame(oldItem: RoomInfo5, newItem: RoomInfo5): Boolean {
        return oldItem.roomId == newItem.roomId
    }

    override fun onBindViewHolder(holder: ViewHolder, data: RoomInfo5, position: Int) {
        val indexStr = data.onlineNum.toString()
        holder.mRoomIndexTv.text = indexStr
        // Holders are recycled, so the image view's earlier request is cleared before the new
        // cover load starts.
        GlideLoader.clean(holder.mRoomIv)
        GlideLoader.loadAvatar(
            holder.mRoomIv,
            JMPathData.getBigPagerImgUrl(data.coverPic, 250),
            R.drawable.skin_ic_rectangle_dark_placeholder
        )
        holder.mRoomNameTv.text = data.name
        // Both branches set the text so a recycled card never keeps the last room's tag. For
        // example, recommendWord "pop" shows "#pop", and an empty or null word shows nothing.
        if(!TextUtils.isEmpty(data.recommendWord)){
            holder.mRecommendTagDescTV.text = "#" + data.recommendWord
        } else {
            holder.mRecommendTagDescTV.text = ""
        }
        // Each label sets both VISIBLE and GONE for the same recycling reason as the tag text.
        if (data.redNum > 0) {
            holder.mFortuneBagLabelIV.visibility = View.VISIBLE
        } else {
            holder.mFortuneBagLabelIV.visibility = View.GONE
        }
        if (data.isTop) {
            holder.hotRoomLabelIV.visibility = View.VISIBLE
        } else {
            holder.hotRoomLabelIV.visibility = View.GONE
        }

        // Only a positive pattern shows and loads its icon. Zero or a negative value hides it.
        if (data.pattern > 0) {
            holder.roomPatternLabelIV.visibility = View.VISIBLE
            GlideLoader.loadImage(holder.roomPatternLabelIV, JMPathData.getHomeRoomPatternIcon(data.pattern))
        } else {
            holder.roomPatternLabelIV.visibility = View.GONE
        }

        val userSize = data.roomPlayerList.size
        val roomUserArr = data.roomPlayerList
        if(roomUserArr.isNotEmpty()) {
            // This restores visibility that the empty-list branch may have set to GONE on an
            // earlier bind of this holder.
            holder.showViews(userSize)
            holder.mHotLl.visibility = View.VISIBLE
            val user1Ava = roomUserArr[0].icon
            holder.mOnlineUser1NameTV.text = roomUserArr[0].nickName
            // Missing slots become empty strings, which the isEmpty checks below turn into the
            // placeholder. For example, with 2 players, slots 3 and 4 get the placeholder, and
            // showViews has already hidden them.
            val user2Ava = if (roomUserArr.size >= 2) roomUserArr[1].icon else ""
            val user3Ava = if (roomUserArr.size >= 3) roomUserArr[2].icon else ""
            val user4Ava = if (roomUserArr.size >= 4) roomUserArr[3].icon else ""

            val placeholderResId = R.drawable.ic_placeholder

            GlideLoader.loadCircleAvatar(
                holder.mOnlineUser1AvatarIV, JMPathData.getHeadImgUrl(user1Ava, 30), placeholderResId
            )

            // A visible player whose icon is empty also gets the placeholder instead of a load.
            if (!TextUtils.isEmpty(user2Ava)) {
                GlideLoader.loadCircleAvatar(
                    holder.mOnlineUser2AvatarIV,
                    JMPathData.getHeadImgUrl(user2Ava, 30),
                    placeholderResId
                )
            } else {
                GlideLoader.clean(holder.mOnlineUser2AvatarIV)
                holder.mOnlineUser2AvatarIV.setImageResource(placeholderResId)
            }
            if (!TextUtils.isEmpty(user3Ava)) {
                GlideLoader.loadCircleAvatar(
                    holder.mOnlineUser3AvatarIV,
                    JMPathData.getHeadImgUrl(user3Ava, 30),
                    placeholderResId
                )
            } else {
                GlideLoader.clean(holder.mOnlineUser3AvatarIV)
                holder.mOnlineUser3AvatarIV.setImageResource(placeholderResId)
            }
            if (!TextUtils.isEmpty(user4Ava)) {
                GlideLoader.loadCircleAvatar(
                    holder.mOnlineUser4AvatarIV,
                    JMPathData.getHeadImgUrl(user4Ava, 30),
                    placeholderResId
                )
            } else {
                GlideLoader.clean(holder.mOnlineUser4AvatarIV)
                holder.mOnlineUser4AvatarIV.setImageResource(placeholderResId)
            }
        }else {
            // With no players, the whole player row is hidden, including its container.
            holder.mOnlineUser1NameTV.visibility = View.GONE
            holder.mOnlineUser1AvatarIV.visibility = View.GONE
            holder.mOnlineUser2AvatarIV.visibility = View.GONE
            holder.mOnlineUser3AvatarIV.visibility = View.GONE
            holder.mOnlineUser4AvatarIV.visibility = View.GONE
            holder.mHotLl.visibility = View.GONE
        }
        // The listener is replaced on every bind, so it captures this bind's data rather than the
        // holder's earlier room.
        holder.itemView.setOnClickListener {
            // mColdTimer lives in the companion object, so one throttle is shared by every card
            // from every instance of this binder.
            if(!mColdTimer.isThrottled()) {
                AnalyticsHelper.trackClickRecommendRoomList(data.pattern)
                // Navigation uses data.id, while item identity above uses roomId.
                enterRoom(data.id, data.name)
            }
        }

        // coverFrameOverTime is in seconds; show the frame only until it expires
        if (!TextUtils.isEmpty(data.coverFrame) && ((data.coverFrameOverTime * 1000) - System.currentTimeMillis() > 0)) {
            holder.roomCoverFrameView.visibility = View.VISIBLE
            holder.roomCoverFrameView.loadRoomCoverFrame(
                JMPathData.getOssCdnPrivilegeUrl(data.coverFrame),
                data.roomId
            )
        } else {
            // The frame is hidden and released when coverFrame is empty or the expiry is now or
            // past. For example, an overTime of 100 s against a clock at 101,000 ms gives -1,000,
            // which is not greater than 0.
            holder.roomCoverFrameView.visibility = View.GONE
            holder.roomCoverFrameView.release()
        }
    }

    /**
     * Refreshes only the cover frame, using the same expiry test as the full bind, whichever
     * payload key arrives, and always returns true.
     */
    override fun onBindViewPayloadHolder(
        holder: ViewHolder,
        data: RoomInfo5,
        position: Int,
        payload: PayloadKey
    ): Boolean {
        Logger.debug(TAG, "coverFrame---" + data.coverFrame)
        if (!TextUtils.isEmpty(data.coverFrame) && ((data.coverFrameOverTime * 1000) - System.currentTimeMillis() > 0)) {
            holder.roomCoverFrameView.visibility = View.VISIBLE
            holder.roomCoverFrameView.loadRoomCoverFrame(
                JMPathData.getOssCdnPrivilegeUrl(data.coverFrame),
                data.roomId
            )
        } else {
            holder.roomCoverFrameView.release()
            holder.roomCoverFrameView.visibility = View.GONE
        }
        return true
    }

    /**
     * Inflates ITEM_ID, so every card from this binder uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    /**
     * Any RoomInfo5 is accepted; other types are left for other binders.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is RoomInfo5
    }

    /**
     * Holds view lookups done once at creation, so each bind reuses them without searching the
     * layout again.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<RoomInfo5>(itemView) {
        val mRoomIndexTv: TextView = itemView.findViewById(R.id.hall_card_index_tv)
        val mRoomIv: ImageView = itemView.findViewById(R.id.hall_card_room_iv)
        val mRoomNameTv: TextView = itemView.findViewById(R.id.hall_card_room_tv)

        val mFortuneBagLabelIV: ImageView = itemView.findViewById(R.id.fortuneBagLabelIV)
        val hotRoomLabelIV: ImageView = itemView.findViewById(R.id.hotRoomLabelIV)
        val roomPatternLabelIV: ImageView = itemView.findViewById(R.id.roomPatternLabelIV)
        val mRecommendTagDescTV: TextView = itemView.findViewById(R.id.tvRecommendTagDesc)
        val mHotLl: LinearLayout = itemView.findViewById(R.id.hall_hot_ll)
        val mOnlineUser1NameTV: TextView = itemView.findViewById(R.id.tv_online_user1_name)
        val mOnlineUser1AvatarIV: ImageView = itemView.findViewById(R.id.iv_online_user1_avatar)
        val mOnlineUser2AvatarIV: ImageView = itemView.findViewById(R.id.iv_online_user2_avatar)
        val mOnlineUser3AvatarIV: ImageView = itemView.findViewById(R.id.iv_online_user3_avatar)
        val mOnlineUser4AvatarIV: ImageView = itemView.findViewById(R.id.iv_online_user4_avatar)
        val card: CardView = itemView.findViewById(R.id.card)
        val roomCoverFrameView: RoomCoverFrameView = itemView.findViewById(R.id.room_cover_frame_view)

        /**
         * The name shows only when there is exactly one player. Each avatar slot n shows when
         * userSize is at least n. For example, userSize 3 hides the name, shows avatars 1 to 3 and
         * hides avatar 4.
         */
        fun showViews(userSize:Int){
            mOnlineUser1NameTV.visibility = if (userSize == 1) View.VISIBLE else View.GONE
            mOnlineUser1AvatarIV.visibility = if (userSize >= 1) View.VISIBLE else View.GONE
            mOnlineUser2AvatarIV.visibility = if (userSize >= 2) View.VISIBLE else View.GONE
            mOnlineUser3AvatarIV.visibility = if (userSize >= 3) View.VISIBLE else View.GONE
            mOnlineUser4AvatarIV.visibility = if (userSize >= 4) View.VISIBLE else View.GONE
        }
    }

    /**
     * Open so subclasses can change how a tap enters a room. If getHallMode returns null,
     * followMsg is null, so isEmpty is true and the plain enterRoom path runs.
     */
    open fun enterRoom(id: Long, name: String?) {
        val hallModBean: JMHallModBean? = viewModel.getHallMode(1)
        if (TextUtils.isEmpty(hallModBean?.followMsg)) {
            Logger.warnMessage("========ENTER_ROOM========点击首页列表item, dataType == TYPE_ROOM, 跟随进房=false,调IJXRoomModuleService#_enterRoom(id, false, bundle)")
            // The bundle carries a fixed "source" value into the navigator's enterRoom call.
            val extraBundle = Bundle().apply {
                putInt("source", 1)
            }
            ServiceLocator.getService(RoomNavigator::class.java)
                .enterRoom(id, false, extraBundle)
        } else {
            Logger.warnMessage("========ENTER_ROOM========点击首页列表item, dataType == TYPE_ROOM, 跟随进房=true,调IJXRoomModuleService#_enterHallRoom()")
            // The follow path passes id twice, plus the hall mode's title and followMsg, with no
            // extra bundle.
            ServiceLocator.getService(RoomNavigator::class.java).enterHallRoom(
                id,
                id,
                name,
                hallModBean?.title,
                3,
                hallModBean?.followMsg
            )
        }
    }

    companion object {
        /**
         * Shared by all instances, so one throttle covers every binder's cards.
         */
        val mColdTimer = Throttle(5000)
        /**
         * The card layout that onCreateViewHolder inflates.
         */
        val ITEM_ID = R.layout.hall_card_item_room2p
        const val TAG = "RoomItemViewHolder"
    }
}
