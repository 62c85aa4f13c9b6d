/*
 * Shows a list of fan records as RecyclerView rows, with at most one optional footer view after
 * the data. refresh and remove change the backing list, and onBindViewHolder fills each row:
 * avatar, follow button, a name coloured from privilege tags, gender icon, and either a room-entry
 * indicator or an online dot. Taps go to the OnFansListListener set through setOnAddClickListener,
 * or route to a profile or chat screen. The context used for strings is captured when a content
 * row is created, so string lookups stay null-safe until then.
 */
package com.tellalor.sing.app.im.ui.fans

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import butterknife.BindView
import butterknife.ButterKnife
import app.im.payload.ImPayloads
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import event.EventBus
import app.friend.ChatManager
import app.log.Logger
import pb.nano.JmFriendExt.JmFriender
import app.room.RoomNavigator
import router.Router
import app.service.ServiceLocator

class JXFansAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder for content rows only; null before the first such
     * row is created.
     */
    private var context: Context? = null
    /**
     * Holds data rows only, so the footer, when present, sits at position mData.size.
     */
    private val mData: MutableList<JmFriender> = ArrayList()
    private var onFansListListener: OnFansListListener? = null

    /**
     * When non-null, getItemCount reports exactly one extra row, always at the last position.
     */
    private var mFooterView: View? = null

    /**
     * If the session is already in the requested room, this shows a prompt instead of navigating
     * again.
     */
    private fun enterRoom(contentId: Long) {
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo
                .roomId == contentId
        ) {
            Prompt.showDefault(context!!.getString(R.string.at_same_room))
        } else {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(contentId)
        }
    }
    /**
     * The asset is decoded asynchronously on every call; if parsing fails, the view is left
     * unchanged.
     */
    private fun loadAnimation(roomStatusSVGA: SVGAImageView) {
        SVGAParser.shareParser().decodeFromAssets(
            "audio_live_white.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    roomStatusSVGA.setVideoItem(videoItem)
                    // 显示图层树的第0帧
                    roomStatusSVGA.stepToFrame(0, true)
                }
                override fun onError() {}
            },
            null
        )
    }
    /**
     * Notifies the last position computed after the assignment; with 5 data rows and a new footer,
     * itemCount is 6, so position 5 is notified.
     */
    fun addFooterView(mFooterView: View?) {
        this.mFooterView = mFooterView
        notifyItemChanged(itemCount - 1)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFooter(position)) {
            return
        } else if (holder is FansViewHolder) {
            // Indexing mData by adapter position works because the footer always comes after the
            // data.
            val fans = mData[position]
            AvatarLoader.loadCircleAvatarDefault(
                context,
                fans.icon,
                holder.headIv, true
            )
            // If the user is in a room (roomId above 0), an avatar tap goes to the room listener;
            // otherwise it opens the profile with the "playerid" extra.
            holder.headIv.setOnClickListener {
                if (fans.roomId > 0) {
                    if (onFansListListener != null) {
                        onFansListListener?.onFollowRoom(fans.id, fans.name)
                    }
                } else {
                    Router.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", fans.id).navigation()
                }
            }
            Logger.d(TAG, "fans.type=" + fans.type)
            holder.followBtnContainer.visibility = View.VISIBLE
            // Type 2 is treated as already followed: the button reads "followed" and the follow
            // icon is hidden. Any other type shows "follow" with the icon, and the click handler
            // below uses the same check.
            if (fans.type == 2) {
                holder.addIv.text = context?.getString(R.string.fans_list_followed)
                holder.followIconIV?.visibility = View.GONE
            } else {
                holder.addIv.text = context?.getString(R.string.fans_list_follow)
                holder.followIconIV?.visibility = View.VISIBLE
            }
            // The captured position is the one at bind time, and it is passed to the listener
            // unchanged.
            holder.addIv.setOnClickListener {
                if (fans.type == 2) {
                    if (onFansListListener != null) {
                        onFansListListener?.onUnFollow(position, fans.id)
                    }
                } else {
                    if (onFansListListener != null) {
                        onFansListListener?.onAddClick(position, fans.id)
                    }
                }
            }

            val colors: IntArray
            val usersPrivilegeId = fans.usersPrivilegeId
            if (usersPrivilegeId.isNotEmpty()) {
                var tags: Array<out String>? = null
                // The search stops at the first id whose lookup returns non-null tags; an empty
                // array also stops it, and the row then shows the plain name.
                for (userId in usersPrivilegeId) {
                    val userBasicMgr =
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    tags = userBasicMgr?.getTags(userId)

                    if (tags != null) break
                }
                if (tags != null && tags.isNotEmpty()) {
                    val colorList = ArrayList<Int>(tags.size)
                    for (i in tags.indices) {
                        val tag = tags[i].trim()
                        // Tags are accepted with or without a leading '#', so "ff0000" becomes
                        // "#ff0000". Any other format keeps the name's current colour.
                        val tagColor = try {
                            if (tag.startsWith("#")) {
                                Color.parseColor(tag)
                            } else {
                                Color.parseColor("#" + tag)
                            }
                        } catch (e: IllegalArgumentException) {
                            // Each tag is parsed on its own, so one bad tag does not drop the
                            // others; for example, tags ["ff0000", "xyz"] give red plus the
                            // current text colour.
                            holder.nameTv.currentTextColor
                        }
                        colorList.add(tagColor)
                    }
                    colors = colorList.toIntArray()
                    holder.nameTv.setColorfulName(colors, fans.name)
                } else {
                    holder.nameTv.text = fans.name
                }
            } else {
                holder.nameTv.text = fans.name
            }
            holder.descTv.text = "ID:" + fans.id

            // A sex of 1 selects the male icon; every other value, including 0, selects the female
            // icon.
            holder.ivGender.setImageResource(if (fans.sex == 1) R.mipmap.ic_male_small else R.mipmap.gender_girl)

            // In a room, the entry container shows, the online dot hides, and the animation loads.
            // Otherwise the dot follows fans.online, and the room background is made INVISIBLE,
            // keeping its space, while the entry container is GONE.
            if (fans.roomId > 0) {
                holder.onlineStatusView.visibility = View.GONE
                holder.enterRoomIv.visibility = View.VISIBLE
                holder.roomStatusBgIV.visibility = View.VISIBLE
                holder.enterRoomIv.setOnClickListener {
                    if (onFansListListener != null) {
                        onFansListListener?.onFollowRoom(fans.id, fans.name)
                    }
                }
                loadAnimation(holder.roomStatusSVGA)
            } else {
                holder.enterRoomIv.visibility = View.GONE
                holder.roomStatusBgIV.visibility = View.INVISIBLE
                if (fans.online) {
                    holder.onlineStatusView.visibility = View.VISIBLE
                } else {
                    holder.onlineStatusView.visibility = View.GONE
                }
            }

            // Inside the room controller host, a row tap builds a chat fragment for this fan and
            // posts it on the event bus for the host to display; elsewhere it only releases the
            // chat manager.
            holder.itemView.setOnClickListener {
                val friendBean: JMFriendBean.SimpleBean =
                    JMFriendBean.createSimpleBean(fans.id.toString(), fans.icon, fans.name)
                val simpleName = context?.javaClass?.simpleName
                if (simpleName == JMImConstant.ROOM_CONTROLLER_NAME) {
                    val fragment = Router.getInstance().build("/im/ui/ChatFragment")
                        .withSerializable("FriendBean", friendBean).navigation() as Fragment
                    EventBus.post(ImPayloads.FragmentHolder(fragment))
                } else {
                    ChatManager.getInstance().release()
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            // Falls back to an empty View if the footer was cleared between the view-type lookup
            // and holder creation.
            return FooterViewHolder(mFooterView ?: View(parent.context))
        }

        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.im_people_item_layout, parent, false)
        return FansViewHolder(view)
    }

    fun refresh(fansList: List<JmFriender>) {
        mData.clear()
        mData.addAll(fansList)
        notifyDataSetChanged()
    }

    /**
     * Only the first matching entry is removed; the break also stops the fixed-count loop from
     * indexing past the shortened list.
     */
    fun remove(userId: Long) {
        val count = mData.size
        for (i in 0 until count) {
            if (mData[i].id == userId) {
                mData.removeAt(i)
                notifyDataSetChanged()
                break
            }
        }
    }

    private fun getFootersCount() = if (mFooterView == null) 0 else 1

    /**
     * With 3 data rows and a footer, itemCount is 4: position 3 gives 4 - 3 = 1 ≤ 1 and counts as
     * the footer, while position 2 gives 2 and does not. With no footer, the count is 0 and no
     * position qualifies.
     */
    private fun isFooter(position: Int) = itemCount - position <= getFootersCount()

    override fun getItemCount() = mData.size + getFootersCount()
    override fun getItemViewType(position: Int) =
        if (isFooter(position)) TYPE_FOOTER else TYPE_CONTENT

    /**
     * Fields are filled by ButterKnife.bind in init, through the generated binding class.
     */
    class FansViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.avatar)
        lateinit var headIv: ImageView
        @BindView(R.id.people_add_iv)
        lateinit var addIv: TextView
        @BindView(R.id.people_add_container)
        lateinit var followBtnContainer: LinearLayout
        @BindView(R.id.people_name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.people_desc_tv)
        lateinit var descTv: TextView
        @BindView(R.id.roomStatusBgContainer)
        lateinit var enterRoomIv: View

        @BindView(R.id.onlineStatusView)
        lateinit var onlineStatusView: View

        @BindView(R.id.roomStatusBgIV)
        lateinit var roomStatusBgIV: ImageView

        @BindView(R.id.roomStatusSVGA)
        lateinit var roomStatusSVGA: SVGAImageView

        @BindView(R.id.iv_gender)
        lateinit var ivGender: ImageView

        @BindView(R.id.iv_follow_icon)
        lateinit var followIconIV: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnAddClickListener(listener: OnFansListListener) {
        onFansListListener = listener
    }

    interface OnFansListListener {
        fun onAddClick(position: Int, userId: Long)
        fun onFollowRoom(userId: Long, name: String)
        fun onUnFollow(position: Int, userId: Long)
    }

    companion object {
        const val TAG = "JXFansAdapter"
        /**
         * getItemViewType returns these two values, and onCreateViewHolder uses them to choose the
         * holder type.
         */
        const val TYPE_CONTENT = 1
        const val TYPE_FOOTER = 2
    }
}
