/*
 * Binds a list of IM conversations into friend rows with a name, avatar, room or online indicator
 * and an invite button. For each conversation, convert parses the target id and looks for a friend
 * first in the session's friend item map, then in the friend cache, and otherwise builds a bare
 * bean from the id. setItemBeanView then fills the row. Names and clicks query the ImContext
 * service when they run, so a rebind picks up later cache changes. onEvent forces a full rebind
 * when subscribed to EventBus. All clicks go to one listener, which is cleared on detach.
 */
package com.tellalor.sing.share.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImContext
import app.im.payload.ImPayloads
import app.log.Logger
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description：好友列表
 */
class InviteFriendAdapter(layoutResId: Int) : BaseQuickAdapter<IMConversation, BaseViewHolder>(layoutResId) {
    /**
     * Receives the invite, avatar and room callbacks; it is null until set and again after detach,
     * and every call site uses a safe call.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    private fun loadAnimation(view: SVGAImageView) {
        val mParser = SVGAParser.shareParser()
        // The asset is decoded again on each bind. On success, stepToFrame(0, true) starts
        // playback from the first frame; on error the view stays empty and only a log line is
        // written.
        mParser.decodeFromAssets("audio_live_white.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.error("InviteFriendAdapter", "onError: ")
            }
        }, null)
    }

    private fun setItemBeanView(bean: JMFriendBean, holder: InviteFriendHolder) {
        setTitleName(bean, holder.tvName)
        setUserIcon(bean.iconPath, holder.avatar)
        setRoomFollowIcon(holder, bean)
        holder.inviteBtn.setOnClickListener {
            // The position was stored as a tag in convert; a missing or non-Int tag makes the
            // click do nothing.
            val position = it.getTag(R.id.tag_position)
            if (position is Int) {
                mOnItemClickListener?.onItemClick(it, position)
            }

        }
    }

    // 设置房间和跟随
    private fun setRoomFollowIcon(holder: InviteFriendHolder, bean: JMFriendBean) {
        // Room and online indicators are shown only for JMFriendItem beans.
        if (bean is JMFriendItem) { //是好友
            // Example: inRoom false and isOnline true hides the container, makes the background
            // INVISIBLE and shows the online dot; inRoom true hides the dot whatever isOnline is.
            val inRoom = bean.inRoom
            holder.roomStatusBgContainer.visibility = if (inRoom) View.VISIBLE else View.GONE
            holder.roomStatusBgIV.visibility = if (inRoom) View.VISIBLE else View.INVISIBLE
            // 在线
            holder.onlineStatusView.visibility =
                    if (bean.isOnline && !inRoom) View.VISIBLE else View.GONE

            // 点击房间
            holder.roomStatusBgContainer.setOnClickListener {
                mOnItemClickListener?.onClickFollowRoom(holder.roomStatusBgContainer, bean)
            }
            //加载动画
            loadAnimation(holder.roomStatusSVGA)
        } else {
            // Recycled rows must be reset here, or a non-friend row would keep the previous
            // friend's indicators and room click target.
            holder.roomStatusBgContainer.visibility = View.GONE
            holder.roomStatusBgIV.visibility = View.INVISIBLE
            holder.onlineStatusView.visibility = View.GONE
            holder.roomStatusBgContainer.setOnClickListener(null)
        }
    }

    private fun setTitleName(bean: JMFriendBean, view: TextView) {
        // The live cache entry wins over the bound bean: a JMFriendItem shows its alias when
        // non-empty, otherwise its name; the bean's own name is used only when the cache has no
        // entry.
        val f = ServiceLocator.getService(ImContext::class.java).imSession.friendCache.get(bean.getId())
        if (f is JMFriendItem) {
            view.text = if (StringUtils.isNotEmpty(f.alias)) f.alias else f.name
        } else if (f != null) {
            view.text = f.name
        } else {
            view.text = bean.name
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Dropping the listener before the super call stops callbacks into a screen that no longer
        // shows this list.
        mOnItemClickListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.ItemListHolder) {
        Logger.infoMessage("WOOHOO_INVITE_FRIEND---获取会话列表个人信息成功")
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: IMConversation) {
        // An id that cannot be parsed becomes 0, and 0 is then looked up like any other id.
        val targetId = StringUtils.parseLongOrZero(item.getTargetId())
        val f = ServiceLocator.getService(ImContext::class.java).imSession.friendItemMap?.get(targetId)
        val allFriend = ServiceLocator.getService(ImContext::class.java).imSession.friendCache
        val rightBtnView = InviteFriendHolder(holder.itemView)
        // The layoutPosition at bind time is what the invite click later reports.
        rightBtnView.inviteBtn.setTag(R.id.tag_position, holder.layoutPosition)
        if (f != null) {
            Logger.debugFormatted("imcovertest", "name->%s icon->%s", f.name, (f as JMFriendBean).iconPath)
            setItemBeanView(f, rightBtnView)
        } else {
            // When the friend cache is null, this branch binds nothing for the row.
            if (allFriend != null) {
                val friendBean = allFriend.get(targetId)
                if (friendBean != null) {
                    Logger.debugFormatted("imcovertest 2", "name->%s icon->%s", friendBean.name, friendBean.iconPath)
                    setItemBeanView(friendBean, rightBtnView)
                } else {
                    Logger.debug("imcovertest 3", "id--->$targetId")
                    // Built from the target id alone, with an empty string argument, so the row
                    // can still bind when no friend record exists.
                    val info = JMFriendBean.SimpleBean(targetId, "", targetId.toString())
                    setItemBeanView(info, rightBtnView)
                }
            }
        }

        // 点击头像
        rightBtnView.avatar.setOnClickListener {
            // The cache is read again at click time, and the friend item map is not checked, so
            // the click fires only if the friend is cached by then.
            val f = ServiceLocator.getService(ImContext::class.java).imSession.friendCache.get(StringUtils.parseLongOrZero(item.getTargetId()))
            if (f != null) {
                mOnItemClickListener?.onClickAvatar(rightBtnView.avatar, f)
            }
        }
    }

    fun setIFOnItemClickListener(mOnItemClickListener: InviteFriendAdapter.OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * convert creates a new holder on each bind, so every findViewById lookup runs again for each
     * row.
     */
    class InviteFriendHolder(itemView: View) : BaseViewHolder(itemView) {

        var itemView1 = itemView

        var tvName: TextView = itemView.findViewById(R.id.name)

        var avatar: ImageView = itemView1.findViewById(R.id.avatar)
        // 房间背景容器
        var roomStatusBgContainer: LinearLayout = itemView1.findViewById(R.id.roomStatusBgContainer)
        var onlineStatusView: View = itemView1.findViewById(R.id.onlineStatusView)
        var roomStatusBgIV: View = itemView1.findViewById(R.id.roomStatusBgIV)
        var roomStatusSVGA: CHSVGAImageView = itemView1.findViewById(R.id.roomStatusSVGA)

        var inviteBtn: View = itemView1.findViewById(R.id.inviteBtn)
    }


    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int)

        fun onClickAvatar(itemView: View, friendBean: JMFriendBean)

        fun onClickFollowRoom(itemView: View, friendBean: JMFriendBean)
    }


    companion object {

        fun setUserIcon(userFace: String?, portraitImg: ImageView?) {
            // The stored face value is turned into a head image URL and loaded as a circle, with
            // the default round head as the fallback image.
            GlideLoader.loadCircleAvatar(portraitImg, JMPathData.getHeadImgUrl(userFace), R.mipmap.skin_ic_default_round_dark_head)
        }
    }
}
