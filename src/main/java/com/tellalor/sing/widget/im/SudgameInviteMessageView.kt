/*
 * Renders a chat card that invites the user into a game room: the online count, a title localised
 * to Arabic or English, up to four player avatars, a looping animation and a join button. The
 * constructors bind every child view once, then updateViews fills them from a SudgameInviteBean
 * and keeps that bean for later clicks. Pressing join is refused with a toast while the host
 * activity is a call screen. Otherwise tryJoinRoomGame compares the invite's room with the current
 * room session and either stops, asks for confirmation, or posts a SudgameInviteRecord on
 * EventBus.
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
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.widgets.dialog.NoTitleTipDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.imElem.SudgameInviteBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.LocaleHelper
import com.dravivo.common.R
import event.EventBus
import toast.ToastUtil

class SudgameInviteMessageView : ConstraintLayout , View.OnClickListener {


    constructor(context: Context) : this(context, null)



    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)



    /**
     * The one- and two-argument constructors delegate here with null attributes and style 0, so
     * initView runs exactly once for every instance, before any caller can reach updateViews.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        initView()

    }



    private var mListener: SudgameInviteListener? = null

    private var onlineCount: TextView? = null

    public var title: TextView? = null

    private var mOnlineUser1AvatarIV: ImageView? = null

    private var mOnlineUser2AvatarIV: ImageView? = null

    private var mOnlineUser3AvatarIV: ImageView? = null

    private var mOnlineUser4AvatarIV: ImageView? = null

    private var mOnlineStatusSVGAIV: SVGAImageView? = null

    public var joinRoomBtn: Button? = null

    /**
     * Set only by updateViews. While it is null, tryJoinRoomGame does nothing, so a click before
     * the first update is silently ignored.
     */
    private var mSudGameInviteBean: SudgameInviteBean? = null




    // Runs the callback only when not inside a video or audio call screen.
    private fun checkInVideoAudioActivity(context: Context, result: (value: Boolean) -> Unit) {

        // The flag is false only when the context is an Activity whose simple class name equals
        // one of the two call-screen constants. Any non-Activity context, such as an application
        // context, passes.
        val flag = !(context is Activity && (context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME))

        if (flag) {

            result(true)

        } else {

            // The callback is skipped here, so the join flow never starts from a call screen.
            ToastUtil.showToast(AppEnv.getString(R.string.OnCalling))

        }

    }



    private fun initView() {

        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below find them in this view.
        val view = LayoutInflater.from(context).inflate(R.layout.sudgame_invite_msg_layout, this)

        setBackgroundResource(R.drawable.sudgame_invite_msg_main_bg)

        onlineCount = view.findViewById(R.id.online_count)

        title = view.findViewById(R.id.title)

        mOnlineUser1AvatarIV = view.findViewById(R.id.playerAvatar1)

        mOnlineUser2AvatarIV = view.findViewById(R.id.playerAvatar2)

        mOnlineUser3AvatarIV = view.findViewById(R.id.playerAvatar3)

        mOnlineUser4AvatarIV = view.findViewById(R.id.playerAvatar4)

        mOnlineStatusSVGAIV = view.findViewById(R.id.voicePlayAnimIV)

        joinRoomBtn = view.findViewById(R.id.joinRoomBtn)

        joinRoomBtn?.setOnClickListener(this)

    }



    private fun loadAnimation(mVoicePlayAnimIV: SVGAImageView) {

        // Decoding finishes in the parser callback rather than inline. On success, stepToFrame(0,
        // true) shows the animation from its first frame and plays it. Because both
        // onAttachedToWindow and updateViews call this, the asset can be decoded more than once
        // for one card.
        SVGAParser.shareParser().decodeFromAssets("audio_live_white.svga",

            object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {

                    mVoicePlayAnimIV.setVideoItem(videoItem)

                    mVoicePlayAnimIV.stepToFrame(0, true)

                }



                override fun onError() {

                    Logger.error("MessageFriendListAdapter", "onError: ")

                }

            }, null)

    }



    /**
     * Shows as many avatar slots as there are players, capped at four. For example, size 2 shows
     * slots 1 and 2 and hides 3 and 4, while size 6 shows all four.
     */
    private fun showViews(size: Int) {

        mOnlineUser1AvatarIV?.visibility = if (size >= 1) View.VISIBLE else View.GONE

        mOnlineUser2AvatarIV?.visibility = if (size >= 2) View.VISIBLE else View.GONE

        mOnlineUser3AvatarIV?.visibility = if (size >= 3) View.VISIBLE else View.GONE

        mOnlineUser4AvatarIV?.visibility = if (size >= 4) View.VISIBLE else View.GONE

    }



    /**
     * Restarts the animation each time the view is attached, not only on the first attach.
     */
    override fun onAttachedToWindow() {

        super.onAttachedToWindow()

        mOnlineStatusSVGAIV?.let {

            loadAnimation(this.mOnlineStatusSVGAIV!!)

        }

    }



    fun updateViews(inviteBean: SudgameInviteBean) {

        mSudGameInviteBean = inviteBean

        mOnlineStatusSVGAIV?.let {

            loadAnimation(this.mOnlineStatusSVGAIV!!)

        }

        onlineCount?.text = "${inviteBean.online}"

        // When gameNames is null the title is left as it was, so a reused card keeps its earlier
        // text. The map is looked up with the key "ar" under an Arabic locale and "en" under any
        // other locale.
        if (inviteBean.gameNames != null) {

            val language = if (LocaleHelper.isLocalAr()) "ar" else "en"

            title?.text = resources.getString(R.string.InvitationCopy, inviteBean.gameNames[language])

        }

        // When players is null, the avatar visibility and images from any earlier bean stay
        // unchanged.
        inviteBean.players?.let {

            if (it.size > 0) {

                showViews(it.size)

                val player1 = it[0].icon

                // Missing slots get an empty string, which routes them to the else branches below.
                // Those branches cancel any pending Glide load and reset the slot to the
                // placeholder, so no stale avatar from an earlier invite shows up.
                val player2 = if (it.size >= 2) it[1].icon else ""

                val player3 = if (it.size >= 3) it[2].icon else ""

                val player4 = if (it.size >= 4) it[3].icon else ""



                // The first slot is loaded without an emptiness check, because a non-empty list
                // always has a first player.
                GlideLoader.loadCircleAvatar(mOnlineUser1AvatarIV, JMPathData.getHeadImgUrl(player1), R.drawable.ic_placeholder)

                if (!TextUtils.isEmpty(player2)) {

                    GlideLoader.loadCircleAvatar(mOnlineUser2AvatarIV, JMPathData.getHeadImgUrl(player2), R.drawable.ic_placeholder)

                } else {
                    mOnlineUser2AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }

                if (!TextUtils.isEmpty(player3)) {

                    GlideLoader.loadCircleAvatar(mOnlineUser3AvatarIV, JMPathData.getHeadImgUrl(player3), R.drawable.ic_placeholder)

                } else {
                    mOnlineUser3AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }

                if (!TextUtils.isEmpty(player4)) {

                    GlideLoader.loadCircleAvatar(mOnlineUser4AvatarIV, JMPathData.getHeadImgUrl(player4), R.drawable.ic_placeholder)

                } else {
                    mOnlineUser4AvatarIV?.let { GlideLoader.clean(it); it.setImageResource(R.drawable.ic_placeholder) }
                }

            } else {

                // An empty list hides all four slots.
                mOnlineUser1AvatarIV?.visibility = View.GONE

                mOnlineUser2AvatarIV?.visibility = View.GONE

                mOnlineUser3AvatarIV?.visibility = View.GONE

                mOnlineUser4AvatarIV?.visibility = View.GONE

            }

        }

    }



    interface SudgameInviteListener {

        fun onJoinRoom()

    }



    fun setRoomInviteMessageViewListener(listener: SudgameInviteListener) {

        mListener = listener

    }



    override fun onClick(view: View?) {

        // A null view, or a view id other than the join button's, passes the call check but then
        // does nothing.
        checkInVideoAudioActivity(this.context) {

            if (view != null) {

                if (view.id == R.id.joinRoomBtn) {

                    tryJoinRoomGame()

                }

            }

        }

    }



    // When already in another room, ask for confirmation before switching to the game room.
    fun tryJoinRoomGame(){

        mSudGameInviteBean?.let { sudGameInviteBean ->

            val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo().roomId

            // A positive room id from the room session means the user is already in a room; any
            // other value means they are in none.
            if (roomId > 0) {

                // Joining the room the user is already in only shows a toast and stops there.
                if (sudGameInviteBean.roomId == roomId) {

                    ToastUtil.showToast(R.string.api_is_same_room)

                    return@let

                } else {

                    // Confirming posts the same event as the direct path below, while cancelling
                    // dismisses the dialog.
                    NoTitleTipDialog(context).apply {

                        hideCancel = false

                        sureText = AppEnv.getString(R.string.Define)

                        content = AppEnv.getString(R.string.RoomnEntryPrompt)

                        setSureListener {

                            EventBus.post(ImPayloads.SudgameInviteRecord(0, "",5,sudGameInviteBean))

                        }

                        setCancelListener {

                            dismiss()

                        }

                    }.show()

                }



            }else{

                // With no current room, the join event is posted at once, without any
                // confirmation.
                EventBus.post(ImPayloads.SudgameInviteRecord(0, "",5,sudGameInviteBean))

            }

        }

    }



}
