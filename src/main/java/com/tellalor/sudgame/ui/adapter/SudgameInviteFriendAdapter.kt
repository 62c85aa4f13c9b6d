/*
 * Binds invite candidates to rows by resolving each candidate's playerId against the IM session.
 * The friend item map is tried first, then the friend bean cache, and finally a SimpleBean built
 * from the id. The resolved bean fills in the name (with any alias preferred), the avatar and the
 * room or online status. It also wires the invite button and avatar clicks to an optional
 * OnItemClickListener. The row position travels through a view tag set in convert, and the
 * listener is dropped when the adapter is detached from its RecyclerView.
 */
package com.tellalor.sudgame.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImContext
import app.log.Logger
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R
import pb.nano.JmFriendExt

class SudgameInviteFriendAdapter(layoutResId: Int) :
    BaseQuickAdapter<JmFriendExt.InviteCandidate, BaseViewHolder>(layoutResId) {
    /**
     * Optional; every click handler checks it for null, and it is cleared in
     * onDetachedFromRecyclerView.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setIFOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }


    /**
     * Decodes the asset through the shared parser on every bind of a JMFriendItem. On success,
     * stepToFrame(0, true) jumps to the first frame and starts playback. On error the failure is
     * only logged and the view keeps its previous content.
     */
    private fun loadAnimation(view: SVGAImageView?) {
        val anim = "audio_live_white.svga"
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(
            anim,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The view must be non-null by the time decoding completes, because the !!
                    // throws otherwise.
                    view!!.setVideoItem(videoItem)
                    view.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.error("InviteFriendAdapter", "onError: ")
                }
            },
            null
        )
    }

    private fun setItemBeanView(bean: JMFriendBean, holder: InviteFriendHolder) {
        setTitleName(bean, holder.tvName)
        setUserIcon(bean.iconPath, holder.avatar)
        setRoomFollowIcon(holder, bean)
        // The position is read from the tag set in convert rather than captured, and the callback
        // fires only when that tag is an Int.
        holder.inviteBtn.setOnClickListener { view1: View ->
            val tag = view1.getTag(R.id.tag_position)
            if (tag is Int) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(view1, tag)
                }
            }
        }
        // Captures the bean resolved for this bind, so the callback gets the same data the row
        // displays.
        holder.avatar.setOnClickListener { view1: View? ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onClickAvatar(holder.avatar, bean)
            }
        }
    }


    private fun setRoomFollowIcon(holder: InviteFriendHolder?, bean: JMFriendBean) {
        // Only JMFriendItem carries room and online state. For other beans these views are
        // hidden.
        if (bean is JMFriendItem) {
            // For example, with inRoom false and isOnline true the container is GONE, the
            // background is INVISIBLE and the online dot is VISIBLE. With inRoom true the dot is
            // hidden whatever the online state.
            holder!!.roomStatusBgContainer.setVisibility(if (bean.inRoom) View.VISIBLE else View.GONE)
            holder.roomStatusBgIV.setVisibility(if (bean.inRoom) View.VISIBLE else View.INVISIBLE)
            holder.onlineStatusView.setVisibility(if (bean.isOnline && !bean.inRoom) View.VISIBLE else View.GONE)
            loadAnimation(holder.roomStatusSVGA)
        } else {
            // The SimpleBean fallback built in convert always lands here, so placeholder rows show
            // no status.
            holder!!.roomStatusBgContainer.setVisibility(View.GONE)
            holder.roomStatusBgIV.setVisibility(View.INVISIBLE)
            holder.onlineStatusView.setVisibility(View.GONE)
        }
    }


    private fun setTitleName(bean: JMFriendBean, view: TextView) {
        val cache = ServiceLocator.getService(ImContext::class.java).imSession.getFriendBeanCache()

        // The cache entry is preferred over the passed bean. A cached JMFriendItem shows its alias
        // when that is non-empty and its name otherwise. If the id is not cached, the bean's own
        // name is used.
        val find = cache[bean.id]
        if (find is JMFriendItem) {
            view.text = if (StringUtils.isNotEmpty(find.alias)) find.alias else find.name
        } else if (find != null) {
            view.text = find.name
        } else {
            view.text = bean.name
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared before super so the adapter drops its reference to the listener once the list no
        // longer shows it.
        mOnItemClickListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, bean: JmFriendExt.InviteCandidate) {
        val id = bean.playerId
        val cache = ServiceLocator.getService(ImContext::class.java).imSession.getFriendItemMap()
        // The map may be null, in which case the lookup falls through to the bean cache.
        val find = cache?.get(id)
        val cache1 = ServiceLocator.getService(ImContext::class.java).imSession.getFriendBeanCache()
        // A new wrapper is built around the same itemView on each bind, so the view lookups in
        // InviteFriendHolder repeat every time.
        val viewHolder = InviteFriendHolder(holder.itemView)
        // Stores the layout position at bind time; the invite click handler reads it back from
        // this tag.
        viewHolder.inviteBtn.setTag(R.id.tag_position, holder.layoutPosition)

        // Prefer the friend list entry, then the cached bean, else a placeholder bean
        if (find != null) {
            Logger.debugFormatted("imcovertest", "name->%s icon->%s", find.name, find.iconPath)
            setItemBeanView(find, viewHolder)
        } else {
            // If the friend map misses and the bean cache is null, no view is updated, and the row
            // keeps its recycled content.
            if (cache1 != null) {
                val find2 = cache1.get(id)
                if (find2 != null) {
                    Logger.debugFormatted("imcovertest 2", "name->%s icon->%s", find2.name, find2.iconPath)
                    setItemBeanView(find2, viewHolder)
                } else {
                    Logger.debug("imcovertest 3", "id--->$id")
                    setItemBeanView(JMFriendBean.SimpleBean(id, "", "$id"), viewHolder)
                }
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the invite button and the position read from its tag.
         */
        fun onItemClick(view: View, pos: Int)

        /**
         * Receives the avatar view and the bean resolved for the row.
         */
        fun onClickAvatar(view: View, bean: JMFriendBean)
    }

    class InviteFriendHolder(itemView: View) : BaseViewHolder(itemView) {
        var itemView1: View
        var tvName: TextView
        var avatar: ImageView
        var roomStatusBgContainer: LinearLayout
        var onlineStatusView: View
        var roomStatusBgIV: View
        var roomStatusSVGA: CHSVGAImageView
        var inviteBtn: View

        init {
            this.itemView1 = itemView
            tvName = itemView.findViewById(R.id.name)
            avatar = itemView.findViewById(R.id.avatar)
            roomStatusBgContainer = itemView.findViewById(R.id.roomStatusBgContainer)
            onlineStatusView = itemView.findViewById(R.id.onlineStatusView)
            roomStatusBgIV = itemView.findViewById(R.id.roomStatusBgIV)
            roomStatusSVGA = itemView.findViewById(R.id.roomStatusSVGA)
            inviteBtn = itemView.findViewById(R.id.inviteBtn)
        }
    }

    companion object {
        /**
         * Converts the raw icon path to a head image URL and loads it as a circular avatar,
         * showing the default round head as a placeholder.
         */
        fun setUserIcon(path: String?, view: ImageView?) {
            val imageUrl: String? = JMPathData.getHeadImgUrl(path)
            GlideLoader.loadCircleAvatar(view, imageUrl, R.mipmap.skin_ic_default_round_dark_head)
        }
    }
}
