/*
 * Shows a list of profile visitors, picking one of two row layouts from visitorType and filling
 * each row from the JmVisitorInfo at the holder's current adapter position. Binding caps the
 * displayed levels and nickname length, formats the visit time, and decides per row whether to
 * show the more button, the hide label and the enter-room button. Each click handler re-checks the
 * holder's position against mDataList before reading the item, then posts a TimedEntry on
 * EventBus, calls the OnVisitorClickListener, or enters the visitor's room through RoomNavigator.
 * The caller sets isSelf before binding to put the more button on every row.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.avatar.AvatarLoader
import app.room.RoomNavigator
import app.room.TimedEntry
import app.service.ServiceLocator

import com.dalsarel.image.glide.GlideLoader
import com.dalsarel.utils.formatFriendlyTime
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

import event.EventBus

import pb.nano.JmCommonExt

class JMRecentVisitorAdapter(
    private val context: Context,
    private val listener: OnVisitorClickListener, private val visitorType: Int
) : JMBaseRecyclerAdapter<JmCommonExt.JmVisitorInfo, JMRecentVisitorAdapter.RecentVisitorViewHolder>(context) {

    /**
     * Upper limits for the shown wealth level, charm level and nickname length.
     */
    private val maxWealthLevel = 36
    private val maxCharmLevel = 40
    private val maxNameLength = 8

    //whether is own mewo.
    private var isSelf = true

    /**
     * visitorSet returns this same instance, so changes a caller makes through that getter change
     * this set.
     */
    private var mVisitorSet: HashSet<Long> = HashSet()

    val visitorSet: HashSet<Long>
        get() = mVisitorSet

    override fun customViewHolder(group: ViewGroup?, viewType: Int): RecentVisitorViewHolder {
        var itemView: View? = null
        when (visitorType) {
            lookWhoType, lookOtherType -> itemView = View.inflate(
                context,
                R.layout.user_zone_visitor_look_who_item, null
            )
            lookMeType -> itemView = View.inflate(
                context,
                R.layout.user_zone_visitor_look_me_item, null
            )
        }
        // visitorType must be one of the three companion constants; for any other value itemView
        // stays null and the !! throws.
        return itemView?.let { RecentVisitorViewHolder(it) }!!
    }

    override fun onBindViewHolder(holder: RecentVisitorViewHolder, position: Int) {
        // Stops binding when the holder has no adapter position (-1) or when either index is past
        // the end of mDataList; the rest of the method reads items by adapter position, not by
        // position.
        if ((holder.getAdapterPosition() == -1) || (position == -1) || (holder.getAdapterPosition() >= mDataList.size) || (position >= mDataList.size)) {
            return
        }
        var name = mDataList.get(holder.getAdapterPosition()).nickname
        holder.tvUserName?.also { tvUserName ->
                if (name.length > maxNameLength) {
                    // A nickname longer than 8 characters keeps its first 8 and gains "...", so a
                    // 10-character name shows as 8 characters plus the ellipsis; names of 8 or
                    // fewer are shown whole.
                    val str = name.substring(0, 8)
                    name = "$str..."
                }
                tvUserName.text = name
        }


        //charm level
        if (mDataList.get(holder.getAdapterPosition()).charmLevel > maxCharmLevel) {
            // Levels above maxCharmLevel load the level-40 image, so charm level 45 shows as 40;
            // levels at or below the cap load their own image.
            GlideLoader.loadImage(
                holder.ivCharmLevel, JMPathData.getCharmLevel(
                    maxCharmLevel
                )
            )
        } else {
            GlideLoader.loadImage(
                holder.ivCharmLevel, JMPathData.getCharmLevel(
                    mDataList[holder.getAdapterPosition()].charmLevel
                )
            )
        }

        //wealth level
        if (mDataList.get(holder.getAdapterPosition()).wealthLevel > maxWealthLevel) {
            // Wealth uses the same cap rule: any level above 36 loads the level-36 image.
            GlideLoader.loadImage(
                holder.ivWealthLevel, JMPathData.getWealthLevel(
                    maxWealthLevel
                )
            )
        } else {
            GlideLoader.loadImage(
                holder.ivWealthLevel, JMPathData.getWealthLevel(
                    mDataList.get(holder.getAdapterPosition()).wealthLevel
                )
            )
        }

        //set sex icon
        holder.ivSex?.also { ivSex ->
                ivSex.setImageResource(if (mDataList.get(holder.getAdapterPosition()).sex == 1) R.drawable.skin_ic_dark_boy else R.drawable.skin_ic_dark_girl)
        }

        //load icon
        val avatarURl = mDataList.get(holder.getAdapterPosition()).icon
        AvatarLoader.loadCircleAvatarDefault(context, avatarURl, holder.ivHeader, true)

        //format time string
        val visitTimeStr = formatFriendlyTime(
            mDataList.get(holder.getAdapterPosition()).visitTime,
            "今天 ", "昨天",
            "HH:mm", "MM-dd HH:mm", "MM-dd HH:mm", "yyyy-MM-dd HH:mm"
        )
        //visit time.
        holder.tvTime?.also { tvTime ->
            tvTime.text = visitTimeStr
        }

        // The avatar tap posts a TimedEntry with the visitor's playerId; the position is checked
        // again at tap time because the row may have moved or the list may have shrunk since
        // binding.
        holder.ivHeader?.also { ivHeader ->
            ivHeader.setOnClickListener {
                if ((holder.getAdapterPosition() != -1) && (holder.getAdapterPosition() < mDataList.size)) {
                    EventBus.post(TimedEntry(mDataList.get(holder.getAdapterPosition()).playerId, false))
                }
            }
        }


        //show the more button on own mewo or on the own visitor entry.
        val userService = ServiceLocator.getService(
            IJMUserService::class.java
        )
        val masterProfile =
            userService.getUserSession()?.getMasterProfile()
        val target =
            masterProfile?.getId()
        // When isSelf is true every row shows the more button; otherwise only the row whose
        // playerId equals the logged-in user's id does. With no session or profile, target is null
        // and only isSelf counts.
        if (isSelf || (target != null && target ==  mDataList.get(holder.getAdapterPosition()).playerId)) {

            holder.ivMore?.setVisibility(View.VISIBLE)
            holder.ivMore?.setOnClickListener {
                if ((holder.getAdapterPosition() != -1) && (holder.getAdapterPosition() < mDataList.size)) {
                    listener.onClickMore(holder.getAdapterPosition(), mDataList[holder.getAdapterPosition()])
                }
            }
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            holder.ivMore?.setVisibility(View.INVISIBLE)
        }

        //label for hidden (1) or invisible (2) visits
       val visitState = mDataList.get(holder.getAdapterPosition()).visitState

        // visitState 1 and 2 show the label, each with its own text; any other value hides it and
        // sets empty text.
        holder.tvHide?.setVisibility(if(visitState == 1 || visitState == 2) View.VISIBLE else View.GONE)
        holder.tvHide?.setText(when(visitState){
            1 -> context.getString(R.string.user_zone_hide_success)
            2 -> context.getString(R.string.user_zone_invisible_success)
            else -> ""
        })



        //set enter room button view visible or gone.
        if (mDataList.get(holder.getAdapterPosition()).roomId > 0L) {
            // A roomId above 0 marks the visitor as being in a room; 0 or a negative value hides
            // the enter-room button.
            holder.ivEnterRoom?.also { ivEnterRoom ->
                ivEnterRoom.setVisibility(View.VISIBLE)
                ivEnterRoom.setOnClickListener {
                    if ((holder.getAdapterPosition() != -1) && (holder.getAdapterPosition() < mDataList.size)) {
                        val service = ServiceLocator.getService(
                            RoomComponentProvider::class.java
                        )
                        // If the current room session already has this roomId, only a prompt is
                        // shown, so the user never re-enters the room they are in.
                        if ( service.roomSession.roomInfo.roomId ==  mDataList[holder.getAdapterPosition()].roomId) {
                            Prompt.showDefault(mContext.getString(R.string.at_same_room))
                        } else {
                            val service2 = ServiceLocator.getService(
                                RoomNavigator::class.java
                            )
                            service2.enterRoom( mDataList[holder.getAdapterPosition()].roomId)
                        }
                    }
                }
            }
        } else {
            holder.ivEnterRoom?.also { ivEnterRoom ->
                ivEnterRoom.setVisibility(View.GONE)
            }
        }

        //set total num
        holder.tvVisitorNum?.also { tvVisitorNum ->
            tvVisitorNum.text = context.getString(
                R.string.user_zone_visit_num,
                mDataList.get(holder.getAdapterPosition()).totalNum
            )
        }


    }


    /**
     * Only rows bound after this call use the new value; rows already on screen keep their
     * more-button state until they are rebound.
     */
    fun isSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    /**
     * Every view is nullable because the two row layouts need not contain the same ids;
     * findViewById leaves missing ones null, and the binder reaches most of them through safe
     * calls.
     */
    class RecentVisitorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var viewLine: View? = null
        var ivHeader: JMCircleImageView? = null
        var ivWealthLevel: ImageView? = null
        var ivCharmLevel: ImageView? = null
        var tvUserName: TextView? = null
        var tvTime: TextView? = null
        var tvHide: TextView? = null
        var ivMore: ImageView? = null
        var ivSex: ImageView? = null
        var ivEnterRoom: TextView? = null
        var tvVisitorNum: TextView? = null

        init {
            viewLine = itemView.findViewById(R.id.view)
             ivHeader = itemView.findViewById(R.id.iv_header)
             ivWealthLevel = itemView.findViewById(R.id.iv_wealth_level)
             ivCharmLevel = itemView.findViewById(R.id.iv_charm_level)
             tvUserName = itemView.findViewById(R.id.tv_user_name)
            tvTime = itemView.findViewById(R.id.tv_time)
             tvHide = itemView.findViewById(R.id.tv_hide)
             ivMore = itemView.findViewById(R.id.iv_more)
             ivSex = itemView.findViewById(R.id.iv_sex)
             ivEnterRoom = itemView.findViewById(R.id.tv_enter_room)
             tvVisitorNum = itemView.findViewById(R.id.tv_visitor_num)
        }
    }

    interface OnVisitorClickListener {
        fun onClickFollow(position: Int, data: JmCommonExt.JmVisitorInfo?)
        /**
         * Receives the adapter position and the item at that position at the moment the more
         * button was tapped.
         */
        fun onClickMore(position: Int, data: JmCommonExt.JmVisitorInfo)
    }

    /**
     * Values for visitorType: lookWhoType and lookOtherType share one row layout, and lookMeType
     * uses the other.
     */
    companion object {
        const val lookMeType = 1
        const val lookWhoType = 2
        const val lookOtherType = 3
    }


}
