/*
 * Builds a chat-list card for a room invite, showing the cover, the name, the online count, up to
 * four player avatars and a looping SVGA status animation. The child views are inflated and bound
 * once at construction, and updateViews then fills them from a RoomInviteBean. The animation is
 * decoded from assets on every attach, and again on every update that has at least one player. A
 * click on the join button goes through checkInVideoAudioActivity before it reaches the registered
 * RoomInviteMessageViewListener.
 */
package com.tellalor.sing.widget.im

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.imElem.RoomInviteBean
import com.dravivo.common.R
import toast.ToastUtil

/**
 * @Description: 用于显示消息列表的房间邀请消息
 */
class RoomInviteMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    var roomCoverIV: ImageView? = null
    var roomNameTV: TextView? = null
    var joinRoomBtn: Button? = null
    var mRoomIndexTv: TextView? = null

    var mOnlineUser1NameTV : TextView? = null
    var mOnlineUser1AvatarIV : ImageView? = null
    var mOnlineUser2AvatarIV : ImageView? = null
    var mOnlineUser3AvatarIV : ImageView? = null
    var mOnlineUser4AvatarIV : ImageView? = null
    var mOnlineStatusSVGAIV : SVGAImageView? = null

    init {
        initView()
    }

    /**
     * Compares the Activity's simple class name with the video and audio call constants. On a
     * match it shows a toast and returns without calling binder. If the context is not an Activity
     * instance, the check does not match and binder runs with true.
     */
    private fun checkInVideoAudioActivity(context: Context, binder: (Boolean) -> Unit) {
        if (context is Activity && (context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME)) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        binder.invoke(true)
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them. Any id that is absent leaves its field null, and
        // later safe calls then skip that view.
        LayoutInflater.from(context).inflate(R.layout.layout_room_invite_message_view, this)
        roomCoverIV = findViewById(R.id.roomCoverIV)
        roomNameTV = findViewById(R.id.roomNameTV)
        joinRoomBtn = findViewById(R.id.joinRoomBtn)
        // This view handles the button's clicks until setJoinRoomBtnListener replaces it.
        joinRoomBtn?.setOnClickListener(this)
        mRoomIndexTv = findViewById(R.id.hall_card_index_tv)
        mOnlineUser1NameTV = findViewById(R.id.tv_online_user1_name)
        mOnlineUser1AvatarIV = findViewById(R.id.iv_online_user1_avatar)
        mOnlineUser2AvatarIV = findViewById(R.id.iv_online_user2_avatar)
        mOnlineUser3AvatarIV = findViewById(R.id.iv_online_user3_avatar)
        mOnlineUser4AvatarIV = findViewById(R.id.iv_online_user4_avatar)
        mOnlineStatusSVGAIV = findViewById(R.id.iv_online_status_svga)
    }

    /**
     * When decoding completes, the view gets the entity and steps to frame 0 with play set to
     * true, so it plays from the first frame. On error the failure is only logged and the view
     * keeps what it already showed.
     */
    private fun loadAnimation(view: SVGAImageView) {
        SVGAParser.shareParser().decodeFromAssets("audio_live_white.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.error("MessageFriendListAdapter", "onError: ")
            }

        }, null)
    }

    /**
     * Shows the first count avatar slots and hides the rest. For example, count 2 shows slots 1
     * and 2 and hides 3 and 4, and any count of 4 or more shows all four.
     */
    private fun showViews(count: Int){
        mOnlineUser1AvatarIV?.visibility = if (count >= 1) View.VISIBLE else View.GONE
        mOnlineUser2AvatarIV?.visibility = if (count >= 2) View.VISIBLE else View.GONE
        mOnlineUser3AvatarIV?.visibility = if (count >= 3) View.VISIBLE else View.GONE
        mOnlineUser4AvatarIV?.visibility = if (count >= 4) View.VISIBLE else View.GONE
    }

    /**
     * Each attach decodes and restarts the animation, including when a reused row is attached
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOnlineStatusSVGAIV?.apply {
            loadAnimation(this)
        }
    }

    /**
     * If players is null, no player view is touched, so avatars and the name keep whatever a
     * previous call set.
     */
    fun updateViews(inviteBean: RoomInviteBean) {
        mRoomIndexTv?.text = inviteBean.online.toString()
        roomNameTV?.text = inviteBean.roomName.toString()
        // A 0 dp radius gives the cover square corners.
        GlideLoader.loadRoundImage(roomCoverIV, JMPathData.getOssCdnUrl(inviteBean.roomIcon), DensityUtil.dp(0f), R.drawable.skin_ic_rectangle_dark_placeholder)

        val onlineUserList = inviteBean.players
        if (onlineUserList != null){
            if (onlineUserList.isNotEmpty()){
                //至少有1个用户在线
                showViews(onlineUserList.size)
                // Only the visibility of this name view changes; its text is not set here.
                mOnlineUser1NameTV?.visibility = View.VISIBLE

                // The first avatar is loaded even when its icon is empty. Slots beyond the list
                // size get "" so the branches below reset them.
                val onlineUser1Avatar = onlineUserList[0].icon
                val onlineUser2Avatar = if (onlineUserList.size >= 2) onlineUserList[1].icon else ""
                val onlineUser3Avatar = if (onlineUserList.size >= 3) onlineUserList[2].icon else ""
                val onlineUser4Avatar = if (onlineUserList.size >= 4) onlineUserList[3].icon else ""
                GlideLoader.loadCircleAvatar(mOnlineUser1AvatarIV, JMPathData.getHeadImgUrl(onlineUser1Avatar), R.drawable.ic_placeholder)
                if (!TextUtils.isEmpty(onlineUser2Avatar)){
                    GlideLoader.loadCircleAvatar(mOnlineUser2AvatarIV, JMPathData.getHeadImgUrl(onlineUser2Avatar), R.drawable.ic_placeholder)
                }else{
                    // A reset slot gets the placeholder through GlideLoader.clean and
                    // setImageResource. With 3 players, slot 4 is reset this way and hidden by
                    // showViews. A present player with an empty icon also gets the placeholder but
                    // stays visible.
                    mOnlineUser2AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }
                if (!TextUtils.isEmpty(onlineUser3Avatar)){
                    GlideLoader.loadCircleAvatar(mOnlineUser3AvatarIV, JMPathData.getHeadImgUrl(onlineUser3Avatar), R.drawable.ic_placeholder)
                }else{
                    mOnlineUser3AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }
                if (!TextUtils.isEmpty(onlineUser4Avatar)){
                    GlideLoader.loadCircleAvatar(mOnlineUser4AvatarIV, JMPathData.getHeadImgUrl(onlineUser4Avatar), R.drawable.ic_placeholder)
                }else{
                    mOnlineUser4AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }

                // The animation is reloaded on every update that has players, not only on attach.
                mOnlineStatusSVGAIV?.apply { loadAnimation(this) }
            }else{
                //0人在线
                mOnlineUser1NameTV?.visibility = View.GONE
                // With an empty list, every avatar and the name are hidden; the status animation
                // view is not touched.
                mOnlineUser1AvatarIV?.visibility = View.GONE
                mOnlineUser2AvatarIV?.visibility = View.GONE
                mOnlineUser3AvatarIV?.visibility = View.GONE
                mOnlineUser4AvatarIV?.visibility = View.GONE
            }
        }
    }

    /**
     * The id is checked inside the callback, and nothing happens while mListener is null.
     */
    override fun onClick(v: View) {
        checkInVideoAudioActivity(context) {
            if (v.id == R.id.joinRoomBtn) {
                mListener?.onJoinRoom()
            }
        }
    }

    /**
     * This replaces the view itself as the button's listener, so onClick and its call-screen check
     * stop running for that button.
     */
    fun setJoinRoomBtnListener(listener: OnClickListener) {
        if (joinRoomBtn != null) {
            joinRoomBtn?.setOnClickListener(listener)
        }
    }

    /**
     * Stays null until setRoomInviteMessageViewListener is called.
     */
    private var mListener: RoomInviteMessageViewListener? = null
    fun setRoomInviteMessageViewListener(listener: RoomInviteMessageViewListener) {
        mListener = listener
    }

    interface RoomInviteMessageViewListener {
        fun onJoinRoom()
    }
}
