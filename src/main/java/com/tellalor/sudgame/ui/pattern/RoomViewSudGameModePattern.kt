/*
 * Configures the chat-room screen for the Sud game room patterns: it picks and sizes the room
 * background, decides what a tap on a seat does, and renders each seat's name, avatar, lock,
 * effects and in-game state. The room-operation code calls loadRoomBgImage with the activity
 * presenter, and the chair presenter calls onGvItemClick, showChairInfo, showNoPlayerChairView and
 * updateChairDatas. The pattern passed to the constructor is used only by updateChairDatas.
 * loadRoomBgImage instead reads the pattern from the presenter on every call. Seats posted from
 * here notify other listeners through EventBus with ModeHolder and GoldMicChairEmptyEvent.
 */
package com.tellalor.sudgame.ui.pattern

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.init.AppEnv
import app.avatar.AvatarLoader
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.room.JMRoomActivityPresenter
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent
import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.GoldMicChairEmptyEvent
import com.tellalor.sing.service.room.basicmgr.ModeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.widget.SudGameModeChairItemView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import event.EventBus
import intimate.IntimateService
import app.log.Logger
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import app.room.background.RoomViewBasePattern
import app.service.ServiceLocator
import java.net.URL

/**
 * Sud 游戏模式聊天室样式处理类
 */
class RoomViewSudGameModePattern : RoomViewBasePattern {
    /**
     * Room pattern given at construction; updateChairDatas broadcasts it and uses it to build the
     * seat views.
     */
    private var mRoomPattern: Int = 0

    constructor(roomPattern: Int) {
        this.mRoomPattern = roomPattern
    }

    /**
     *  房间默认背景
     */
    private fun getRoomBgRes(roomPattern: Int): Int {
        // Patterns 25 to 31 each map to a bundled game background, and any other value falls back
        // to the default theme drawable. This table covers the same set of patterns that
        // loadRoomBgImage checks.
        when (roomPattern) {
            25 -> {
                return R.mipmap.img_sud_ludo_game_bg //ludo 房间背景
            }
            26 -> {
                return R.mipmap.img_sud_billiard_game_bg //台球房间背景
            }
            27 -> {
                return R.mipmap.eliminate_game_bg // 消除游戏背景
            }
            28 ->{
                return R.mipmap.img_llk_game_bg
            }
            29 ->{
                return R.mipmap.rich_game_bg
            }
            30 ->{
                return com.tellalor.sudgame.R.mipmap.blt_game_bg
            }
            31 -> {
                return com.tellalor.sudgame.R.mipmap.sud_carrom_game_bg
            }
            else -> {
                return R.drawable.bg_app_default_theme_style
            }
        }
    }

    private fun loadAnimation(svgaImageView: SVGAImageView) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("star_mode_golden_mic.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.errorMessage("WOOHOO_StarModeChairView---SVGAImageView play onError")
            }
        }, null)
    }

    private fun loadSVGARoomBg(imageView: SVGAImageView, svgaPath: String,
                               presenter: JMRoomActivityPresenter) {
        // Nothing is loaded unless the path is non-empty and contains "svga". In that case the
        // view keeps whatever it showed before.
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.contains("svga")) {
            Logger.infoMessage("WOOHOO_ROOM_BG---svgaPath=" + svgaPath)
            val parser = SVGAParser.shareParser()
            // The URL constructor runs before parsing starts, so a path that contains "svga" but
            // is not a valid URL fails here, before any callback.
            parser.decodeFromURL(URL(svgaPath), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    imageView.setVideoItem(videoItem)
                    // Shows the first frame and starts playback once decoding has finished.
                    imageView.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.errorMessage("WOOHOO_ROOM_BG---loadSVGARoomBg onError")
                    // If the SVGA download or decode fails, the base pattern's background is
                    // loaded into the same view.
                    loadDefaultRoomBgImage(imageView, presenter)
                }
            }, null)
        }
    }

    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {
        // The pattern is read from the presenter, not from mRoomPattern. Patterns outside 25 to 31
        // take the theme path, and patterns inside that range use the bundled backgrounds from
        // getRoomBgRes.
        if (presenter.getRoomPattern() != 25
            && presenter.getRoomPattern() != 26
            && presenter.getRoomPattern() != 27
            && presenter.getRoomPattern() != 29
            && presenter.getRoomPattern() != 28
            && presenter.getRoomPattern() != 30
            && presenter.getRoomPattern() != 31
        ) {
            // 设置为match_parent
            roomBgView.post(Runnable {
                // Runs after the view is attached, so layoutParams is available. It stretches the
                // background to fill its parent in both directions.
                val layoutParams = roomBgView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                roomBgView.layoutParams = layoutParams
            })

            val roomTheme = presenter.getRoomThemeNormalPattern()
            // The custom theme is used only when the theme exists and has a non-empty bgUrl.
            // Otherwise the base pattern decides the background.
            if (roomTheme != null && !TextUtils.isEmpty(roomTheme.bgUrl)) {
                Logger.debugMessage("WOOHOO_ROOM_BG---RoomViewStarModePattern--roomTheme:" + roomTheme.bgUrl)
                // Clears any tint left from an earlier background so the theme image shows in its
                // own colors.
                roomBgView.clearColorFilter()

                val themeUrl = JMPathData.getOssCdnUrl(roomTheme.bgUrl)
                Logger.debugMessage("WOOHOO_ROOM_BG---RoomViewStarModePattern--themeUrl:" + themeUrl)
                Logger.debugMessage("WOOHOO_ROOM_BG---RoomViewStarModePattern--imageView width=" + roomBgView.getMeasuredWidth())
                // SVGA themes play only in an SVGAImageView, while other URLs go through Glide.
                // For the Glide path, a running SVGA animation is stopped first so it does not
                // draw over the static image.
                if (themeUrl.contains("svga")) {
                    if (roomBgView is SVGAImageView) {
                        loadSVGARoomBg(roomBgView, themeUrl, presenter)
                    }
                } else {
                    if (roomBgView is SVGAImageView) {
                        roomBgView.stopAnimation(true)
                    }
                    GlideLoader.loadRoomBgImage(roomBgView, themeUrl, R.drawable.bg_app_default_theme_style,
                            callback = mImageLoaderCallback)
                }
            } else {
                super.loadRoomBgImage(roomBgView, presenter)
            }
        } else {
            roomBgView.post(Runnable {
                val layoutParams = roomBgView.layoutParams
                // The minimum height is the screen width times 2.16530. For example, a 1080 px
                // wide screen gives (1080 × 2.16530).toInt() = 2338 px.
                val minSize = (DensityUtil.getScreenWidth() * 2.16530f).toInt()
                // 因为这一块有动态计算，所以采用这种方式只能调整高度，宽度不变
                if (minSize > DensityUtil.getScreenHeight(roomBgView.context)) {
                    layoutParams.height = minSize
                    roomBgView.layoutParams = layoutParams
                }
            })
            Logger.info(RoomViewSudGameModePattern::class.java.name, "loadRoomBgImage=====")
            // Loads the pattern's bundled background with a corner radius of 0 and uses the
            // default theme as the placeholder.
            GlideLoader.loadRoundImage(roomBgView, getRoomBgRes(presenter.getRoomPattern()), 0, R.drawable.bg_app_default_theme_style)
        }
    }

    override fun onGvItemClick(presenter: JXRoomChairViewPresent, position: Int) {
        val invitePlayer: JMChairBean?
        invitePlayer = presenter.getChairInfo(position)
        // A tap on a position with no bean or no chair is ignored.
        if (invitePlayer != null && invitePlayer.getChair() != null) {
            val playerInfo = invitePlayer.getChair().player

            // 自己是房主则都可以使用点击操作
            if (presenter.isMeRoomOwner) {
                // The owner branch: tapping your own seat goes to the region-restriction handling,
                // tapping someone else's seat opens their profile unless they are a mystery user,
                // and tapping an empty seat opens the owner dialog.
                if (playerInfo != null) {
                    if (presenter.isMe(playerInfo.id)) {
                        // 地域限制，隐藏信息
                        presenter.provinceErrorOperation(position, playerInfo.id)
                    } else {
                        // 房主点击麦位执行该操作：点击他人头像查看个人信息卡
                        if (!isChairPlayerMystery(playerInfo)) {
                            presenter.showUserProfile(invitePlayer.getChair())
                        }
                    }
                } else {
                    // The boolean passed to the dialog is true only for a chair with status 1.
                    if (invitePlayer.getChair().status == 1) {
                        presenter.showRoomOwnerOperationDialog(true, position)
                    } else {
                        presenter.showRoomOwnerOperationDialog(false, position)
                    }
                }
            } else if (presenter.isLogin()) {
                // Logged-in users who are not the owner follow the same rule for occupied seats.
                // For empty seats, the result depends on the admin flag and whether the user is
                // already seated.
                if (playerInfo != null) {
                    if (presenter.isMe(playerInfo.id)) {
                        // 地域限制，隐藏信息
                        presenter.provinceErrorOperation(position, playerInfo.id)
                    } else {
                        if (!isChairPlayerMystery(playerInfo)) {
                            // 其他用户：点击他人头像查看个人信息卡
                            presenter.showUserProfile(invitePlayer.getChair())
                        }
                    }
                } else {
                    // 没有用户，麦位被禁
                    if (invitePlayer.getChair().status == 1) {
                        // 管理员点击被禁麦位显示操作列表
                        if (presenter.isMeAdmin) {
                            // The third argument is 1 when the current user already holds a seat
                            // and 0 otherwise. The calls below pass the same value as a constant,
                            // because that branch is already known.
                            presenter.showAdminDialog(true, position, if (presenter.isOnChair) 1 else 0)
                        } else if (presenter.isOnlyRank) {
                            // Non-admin users who have isOnlyRank set only see a prompt for a
                            // locked seat. Other users get no response.
                            Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                        }
                    } else {
                        // 没有被禁
                        if (presenter.isOnChair) {
                            if (presenter.isMeAdmin) {
                                presenter.showAdminDialog(false, position, 1)
                            } else {
                                // 已在座位上：点击空麦位执行该操作：换位
                                presenter.moveChair(position)
                            }
                        } else {
                            if (presenter.isMeAdmin) {
                                presenter.showAdminDialog(false, position, 0)
                            } else {
                                // 不在座位上：点击空麦位执行该操作：上麦
                                Logger.infoMessage("EMPTY_CHAIR---空麦位")
                                // Takes the empty seat for the current user through the base
                                // pattern's onSitChair.
                                onSitChair(presenter, position, presenter.myUserId)
                            }
                        }
                    }
                }
            } else {
                // Taps from a user who is not logged in never reach the seat logic and only start
                // the login flow.
                presenter.goLogin()
            }
        }
    }

    override fun showChairEmojiViewV2(chairFaceMessage: JmRoomExt.MicFaceMessage?,
                                      presenter: JXRoomChairViewPresent,
                                      emojiPath: String) {
        Logger.infoMessage("WOOHOO_EMOJI---showChairEmojiViewV2 emojiPath:$emojiPath")
        // A missing message or an empty emoji path drops the emoji without any lookup.
        if (chairFaceMessage == null || TextUtils.isEmpty(emojiPath)) {
            return
        }

        var position = presenter.findChairPositionByPlayerId(chairFaceMessage.playerId)
        // The looked-up position is shifted down by one and must then fall in 0..8. For example, a
        // lookup result of 1 shows the emoji at index 0, while a result of 0 becomes −1 and is
        // skipped.
        position--

        if (position >= 0 && position < 9) {
            presenter.startEmojiShow(chairFaceMessage, emojiPath, position)
        }
    }

    override fun showChairInfo(chairItemView: JXRoomChairItemView, chairBean: JMChairBean, position: Int) {
        // These three elements are hidden before the base class fills in the common seat fields.
        // The code below then overrides the name color, index, avatar and effects for this mode.
        chairItemView.mTvDateSelectDesc.setVisibility(View.GONE)
        chairItemView.mChairHeadWear.setVisibility(View.GONE)
        chairItemView.mChairHeadPlaceholder.setVisibility(View.GONE)

        super.showChairInfo(chairItemView, chairBean, position)

        val chair = chairBean.getChair()
        val tvName = chairItemView.mTvName
        tvName?.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        val tvIndex = chairItemView.tvIndex
        // The index label is 1-based: position 0 is shown as "1".
        tvIndex?.text = "" + (position + 1)

        val player = chair.player
        var isInSud = false
        val model = ViewModelHelper.getActivityModel(chairItemView.context, AppGameViewModel::class.java)
        if (player != null) {
            // isInSud becomes true only when the activity has an AppGameViewModel and it reports
            // the player as in the game. The result is applied to the seat at the very end.
            isInSud = model?.playerIsIn(player.id) ?: false
            // 有人时，牌子做性别
            val sex = player.sex
            // Sex 2 gets the female badge, crown, ripple and speaking ring, and sex 1 gets the
            // male set. Any other value only changes the index badge, so the crown, ripple and
            // ring are left as they were before.
            if (sex == 2) {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_female)
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(
                        R.color.c_female))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
            } else if (sex == 1) {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_male)
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)

                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))

                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
            } else {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            }

            //如果是神秘人，名字不展示
            if (!isChairPlayerMystery(player)) {
                // 查找彩色名字特权
                var showStyle: JmCommonExt.UserPrivilege? = null
                // Takes the first privilege whose code is "20" and ignores any later matches.
                for (privilege in player.userPrivilege) {
                    if (privilege.privilegeTypeCode == "20") {
                        showStyle = privilege
                        break
                    }
                }

                if (showStyle != null && showStyle.ifValid) {
                    val roomBasicRsp = ServiceLocator.getService(IJMUserService::class.java)
                            .userBasicMgr
                    // Color tags are looked up by the privilege's configuration id. An empty or
                    // null result falls back to the plain name.
                    val tags = roomBasicRsp?.getTags(showStyle.userPrivilegeConfId)
                    if (tags?.size ?: 0 > 0) {
                        val colors = tags?.map {
                            // Each tag is trimmed, and "#" is added when it is missing. For
                            // example, " FF8800 " is parsed as "#FF8800", and "#00AAFF" is parsed
                            // unchanged.
                            if (it.trim().startsWith("#")) Color.parseColor(it.trim())
                            else Color.parseColor("#${it.trim()}")
                        }?.toIntArray()
                        if (colors != null) {
                            chairItemView.mTvName?.let {
                                setColorfulName(it, colors, player.name)
                            }
                        }
                    } else {
                        chairItemView.mTvName?.text = player.name
                    }
                } else {
                    chairItemView.mTvName?.text = player.name
                }
            } else {
                // 神秘人的名字需要特殊处理
                chairItemView.mTvName?.text = AppEnv.getString(R.string.Mystery)
                // Mystery players get a fixed label and color instead of their real name.
                chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }
        } else {
            // For an empty seat, the seat label comes from room info flag 2. When the flag is set,
            // the room_chair_position_name string is formatted with the 1-based position;
            // otherwise the name is blank.
            if (ServiceLocator.getService(RoomComponentProvider::class.java)
                            .roomSession.roomBaseInfo
                            .getFlag(2)) {
                chairItemView.mTvName!!.text = BaseApplication.application
                        .getString(R.string.room_chair_position_name, position + 1)
            } else {
                chairItemView.mTvName!!.text = ""
            }

            chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            chairItemView.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }

        //更新自定义麦位样式
        val roomChairStyle = roomSettingViewModel.curUseSeatStyle
        if (chair.status == 1) {
            if (roomChairStyle == null || roomChairStyle.id == 0) {
                AvatarLoader.loadImageResource(chairItemView.context,
                        R.mipmap.room_chair_lock, chairItemView.mHeadImag)
            } else {
                GlideLoader.loadImageV3(chairItemView.mHeadImag,
                        JMPathData.getOssCdnResourceUrl(roomChairStyle.lockImg))
            }
            // A locked seat shows only the lock image. The background, intimate-friend views and
            // privilege head are hidden whether or not a player is on the seat.
            chairItemView.mHeadImag?.visibility = View.VISIBLE
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mIntimateFriend!!.visibility = View.GONE
            chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        } else {
            if (player != null) {
                //显示默认背景
                chairItemView.mCivBg.visibility = View.VISIBLE
                chairItemView.mIntimateFriend!!.visibility = View.GONE
                chairItemView.mSVGAIntimateFriend!!.visibility = View.VISIBLE
                // The intimate-friend animation plays only when the seat's intimate type resolves
                // to a bean with a non-empty animation URL. Otherwise the SVGA view that was just
                // made visible is hidden again.
                val bean = ServiceLocator.getService(IntimateService::class.java)
                        .getIntimateByType(chairBean.getIntimateType())
                if (bean != null && bean.animationSourceUrl.isNotEmpty()) {
                    setmateFriendAnim(chairItemView.mSVGAIntimateFriend, bean.animationSourceUrl)
                } else {
                    chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                }
                // Mystery players get the bundled mystery avatar instead of their icon URL, and
                // the default round head is used while loading.
                GlideLoader.loadCircleAvatar(chairItemView.mHeadImag,
                        if (isChairPlayerMystery(player)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(player.icon), R.mipmap.skin_ic_default_round_dark_head)

                chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                chairItemView.mHeadImag?.visibility = View.VISIBLE

                // For chairs with a gold mic container, a filled chair posts GoldMicChairEmptyEvent(false),
                // while showNoPlayerChairView posts GoldMicChairEmptyEvent(true).
                chairItemView.mGoldMicContainer?.let {
                    chairItemView.tvIndex?.visibility = View.VISIBLE
                    EventBus.post(GoldMicChairEmptyEvent(false))

                    chairItemView.mHeadImag?.visibility = View.VISIBLE
                }
            } else {
                // An unlocked seat with no player is drawn through this class's
                // showNoPlayerChairView override, including its gold mic event.
                showNoPlayerChairView(chairItemView, position)
            }
        }
        // 炫酷特效
        player?.let { jmn -> if ((jmn.effect.size > 0) && (getChairEffect(jmn.effect.toList()) != null)) {
            chairItemView.mImagUserEffect!!.visibility = View.VISIBLE
            chairItemView.mSVGAShow!!.visibility = View.VISIBLE
            chairItemView.updateEffect(jmn.effect.toList(), false)
        } else {
            chairItemView.clearEffectView()
            setChiarItemViewLoveIcon(chairItemView, jmn.flags, jmn.flags2)
        }} ?: kotlin.run {
            chairItemView.clearAllEffectAccessaries()
        }

        // 游戏中处理
        if (chairItemView is SudGameModeChairItemView) {
            // The in-game state is applied only to seats of the Sud game seat type. It runs after
            // every other update, so it is the last change made to the seat.
            chairItemView.updateGameState(isInSud)
        }
    }

    override fun showNoPlayerChairView(chairItemView: JXRoomChairItemView, position: Int) {
        // The base class draws the empty seat first. This override then hides the background and
        // privilege head and shows the avatar slot.
        super.showNoPlayerChairView(chairItemView, position)
        chairItemView.mCivBg.visibility = View.GONE
        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        chairItemView.mHeadImag?.visibility = View.VISIBLE
        // Seats that have a gold mic container hide both the index and the avatar instead of
        // showing them, and they post GoldMicChairEmptyEvent(true).
        chairItemView.mGoldMicContainer?.let {
            chairItemView.tvIndex?.visibility = View.INVISIBLE
            EventBus.post(GoldMicChairEmptyEvent(true))

            chairItemView.mHeadImag?.visibility = View.INVISIBLE
        }
    }

    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        // ModeHolder is posted before the seat views are rebuilt. After that, the generic grid is
        // hidden, the mode's seat views are created for mRoomPattern, and all seats are refilled
        // by replaceGvAll.
        EventBus.post(ModeHolder(mRoomPattern))

        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(mRoomPattern)
        roomChairViewPresent.replaceGvAll()
    }

    override fun destroy() {
    }

    /**
     * Gives the SVGA error callback in loadSVGARoomBg access to the base class's background
     * loading.
     */
    fun loadDefaultRoomBgImage(imageView: ImageView?, presenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(imageView, presenter)
    }

    /**
     * The onlineId argument is not used here. The empty seat is always found through the
     * presenter's normal-pattern lookup.
     */
    override fun findEmptyChairPosition(onlineId: Long, presenter: JHRoomOperationViewPresenter): Int {
        return presenter.findNormalPatternPosition()
    }
}
