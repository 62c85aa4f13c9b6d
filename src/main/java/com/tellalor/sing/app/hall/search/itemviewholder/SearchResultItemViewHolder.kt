/*
 * Binds hall search results (JMHallItemBean) into rows with avatar, name, ID and a presence
 * marker, but only for search type 1. A user who is in a room gets a looping SVGA effect decoded
 * from assets. Otherwise an online dot reflects isShow. Names take colours from a matching
 * privilege configuration when one exists. Tapping the avatar enters the user's room or opens
 * their profile. Tapping the row always opens the profile. Either path then reports a behaviour
 * event for that user.
 */
package com.tellalor.sing.app.hall.search.itemviewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.hall.search.fragment.JKFindByHouseFragment
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMHallItemBean
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import router.Router

import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.net.request.UserExtRequest

import pb.nano.JmUserExt

class SearchResultItemViewHolder(searchType: Int, val fragment: JKFindByHouseFragment) :
        ItemViewBinder<JMHallItemBean, SearchResultItemViewHolder.ViewHolder>() {
    companion object {
        val ITEM_ID = R.layout.hall_search_room_list_item;
        const val TAG = "SearchResultItemViewHolder"
        /**
         * The limiter lives in the companion object, so one limiter is shared by every instance of
         * this binder.
         */
        private var mLimitClickUtils = ClickLimiter();
    }

    private val searchType = searchType
    /**
     * There is one parser per binder, built from the fragment's context, so the binder must be
     * created while the fragment is attached.
     */
    private val svgaParser = SVGAParser(fragment.requireContext())

    class ViewHolder(itemView: View) : ItemViewHolder<JMHallItemBean>(itemView) {
        val context = itemView.context;
        val headView = itemView.findViewById<ImageView>(R.id.civ_search_item_head)
        val headViewBgIV = itemView.findViewById<ImageView>(R.id.civ_search_item_head_bg)
        val userNameTV = itemView.findViewById<TextView>(R.id.tv_search_item_name)
        val textId = itemView.findViewById<TextView>(R.id.tv_search_item_id)
        val online = itemView.findViewById<ImageView>(R.id.ic_online)
        val inroom = itemView.findViewById<TextView>(R.id.in_room_tag)
        val inroomSvga = itemView.findViewById<SVGAImageView>(R.id.inroom_svga)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // 给创建的 View 设置 ViewHolder
        val holder = ViewHolder(inflate(parent, ITEM_ID));
        // The effect restarts each time the view is attached to a window again, such as when a row
        // comes back into view.
        holder.inroomSvga.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Logger.debug(TAG, "svga onattached window");
                holder.inroomSvga.startAnimation();
            }

            override fun onViewDetachedFromWindow(v: View) {
                Logger.debug(TAG, "svga ondetached window")
            }
        })
        return holder;
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMHallItemBean, adapterPosition: Int) {
        // For any other search type the row is left as inflated or as last bound.
        if (searchType != 1) {
            return;
        }
        // The shown ID prefers id2 when it is set: id2 = 0 and id = 123 gives "ID 123", while id2
        // = 88 gives "ID 88". Room entry, the profile and the report always use id.
        val id: Long = if (item.id2 != 0L) item.id2 else item.id
        val atavarPic: String = item.iconUrl;
        var username: String = item.name;
        holder.headView.setOnClickListener {
            if (item.inRoomId > 0) {//有正常成功开的房间
                // Ignore repeated clicks within 2 seconds
                if (mLimitClickUtils.checkThrottle(this, 2000)) {
                    // Inside a lambda, this is the enclosing binder, so the throttle key is the
                    // same for all rows. A throttled tap also returns before the behaviour report.
                    return@setOnClickListener
                }
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(
                        item.inRoomId,
                        item.id,
                        item.name
                )
            } else {
                // With no room, the profile is opened, and room_id then carries the non-positive
                // inRoomId.
                Router.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", item.id).withLong("room_id", item.inRoomId).withLong("room_type", 0L).navigation();
            }
            // The report is reached after either navigation path: event type 1, with the user's id
            // as text.
            val req = JmUserExt.ReportPlayerBehaviorReq()
            req.eventType = 1
            req.value =
                    item.id.toString()
            object : UserExtRequest.ReportPlayerBehaviorRequest(req) {}.execute()
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Unlike the avatar, the row itself never enters a room and is not throttled.
                Router.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", item.id).withLong("room_id", item.inRoomId).withLong("room_type", 0L).navigation();
                val req = JmUserExt.ReportPlayerBehaviorReq()
                req.eventType = 1
                req.value =
                        item.id.toString()
                object : UserExtRequest.ReportPlayerBehaviorRequest(req) {}.execute()
            }
        });
        if (item.inRoomId > 0) {
            holder.headViewBgIV.visibility=View.VISIBLE;
            holder.online.visibility = View.GONE
            holder.inroom.visibility = View.VISIBLE;
            holder.inroomSvga.visibility = View.VISIBLE;
            // This plays whatever video item a recycled view already holds while the asset
            // decodes. onComplete then sets the fresh item with endless loops.
            holder.inroomSvga.startAnimation();
            svgaParser.decodeFromAssets("room_search_item_inroom_effect.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    holder.inroomSvga.setVideoItem(videoItem);
                    holder.inroomSvga.loops = Int.MAX_VALUE;
                    holder.inroomSvga.startAnimation();
                }

                override fun onError() {
                    Logger.info(TAG, "svga parse error====");
                    // A failed decode hides only the effect; the in-room label stays visible.
                    holder.inroomSvga.visibility = View.GONE;
                }
            });
        } else {
            // INVISIBLE keeps the avatar background's space in the layout, unlike GONE.
            holder.headViewBgIV.visibility=View.INVISIBLE;
            holder.inroom.visibility = View.GONE;
            holder.inroomSvga.stopAnimation(true);
            // Stopping with clear and dropping the drawable keeps a recycled row from showing the
            // previous user's effect.
            holder.inroomSvga.setImageDrawable(null);
            holder.inroomSvga.visibility = View.GONE;
            if (item.isShow == 1) {
                holder.online.visibility = View.VISIBLE
            } else {
                holder.online.visibility = View.GONE
            }
        }


        var conf: JmUserExt.PrivilegeConf? = null;
        val sID = "ID " + id.toString()
        if (!item.privileges.isEmpty()) {
            for (i in item.privileges) {
                // This takes the first privilege id that has a configuration with type code "20".
                // A null anywhere in the service chain leaves conf null, and the plain name is
                // shown.
                conf = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.privilegeConfRes?.privilegeConf?.find { it.userPrivilegeConfId != null && it.userPrivilegeConfId == i && it.privilegeTypeCode == "20" }
                if (conf != null) break;
            }
            val colors = conf?.nicknameColors;
            // Entries may lack the '#', so "FF8800" is parsed as "#FF8800". A malformed entry
            // keeps the name's current colour.
            if ((colors?.size ?: 0) > 0) {
                var colorlist = colors?.map {
                    // Whitespace is trimmed first, so " #00FF00 " still parses.
                    val tag = it.trim()
                    try {
                        if (tag.startsWith("#")) Color.parseColor(tag) else Color.parseColor("#" + tag)
                    } catch (e: IllegalArgumentException) {
                        holder.userNameTV.currentTextColor
                    }
                }?.toIntArray();
                if (colorlist != null) holder.userNameTV.setColorfulName(colorlist, username)
            } else {
                holder.userNameTV.text = username;
            }
        } else {
            holder.userNameTV.text = username;
        }

        holder.textId.text = sID;

        // The avatar is loaded as a circle from the path built by JMPathData, passing the dark
        // round default head resource.
        GlideLoader.loadCircleAvatar(holder.headView, JMPathData.getHeadImgUrl(atavarPic), R.mipmap.skin_ic_default_round_dark_head);
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Only an exact class match is accepted, so subclasses of JMHallItemBean are not bound
        // here.
        return anyData.javaClass == JMHallItemBean::class.java
    }
}
