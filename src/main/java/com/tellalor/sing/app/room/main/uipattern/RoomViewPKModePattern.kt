/*
 * Supplies the room screen's background and seat behaviour for one room mode by overriding hooks
 * of RoomViewBasePattern. Background loading chooses between three sources: a tall bundled image
 * when the presenter reports pattern 20, an SVGA or static image from the room theme, or the base
 * class default. It posts ActiveFlagHolder to say whether a custom theme is in use. Seat taps are
 * routed through owner, logged-in and login branches. showChairInfo repaints a seat's name, badge,
 * lock or avatar, privilege head and effects after the base class has drawn it. updateChairDatas
 * posts ModeHolder(21) before rebuilding the seat grid for mode 21.
 */
package com.tellalor.sing.app.room.main.uipattern

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.tellalor.sing.service.room.basicmgr.ActiveFlagHolder
import com.tellalor.sing.service.room.basicmgr.ModeHolder
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.avatar.AvatarLoader
import app.init.AppEnv
import app.service.ServiceLocator
import app.display2.DensityUtil
import app.room.background.RoomViewBasePattern
import app.log.Logger
import event.EventBus
import intimate.IntimateService
import pb.nano.JmRoomExt
import java.net.URL

/**
 * Keeps no fields of its own; each call works only from its arguments, looked-up services and
 * roomSettingViewModel.
 */
class RoomViewPKModePattern : RoomViewBasePattern() {

    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {
        // Pattern 20 takes the fixed bundled background; every other value goes through the room
        // theme or the default.
        if (presenter.getRoomPattern() == 20) {
            // The resize is posted to the view's queue, so it runs on the UI thread once the view
            // can report its layoutParams.
            roomBgView.post {
                val params = roomBgView.layoutParams
                // Target height is screen width times 2.1653; a 1080-pixel-wide screen gives about
                // 2338. The view is only stretched when that exceeds the screen height, say 2200;
                // on taller screens the params stay as they are.
                val starDefaultHeight = DensityUtil.getScreenWidth() * 2.1653f
                if (starDefaultHeight.toInt() > DensityUtil.getScreenHeight(roomBgView.context)) {
                    params.height = starDefaultHeight.toInt()
                    roomBgView.layoutParams = params
                }
            }
            GlideLoader.loadRoundImage(
                roomBgView, R.mipmap.img_star_mode_room_bg, 0,
                R.drawable.bg_app_default_theme_style
            )
        } else {
            // Resets both dimensions to MATCH_PARENT, undoing any stretch applied while the room
            // was in pattern 20.
            roomBgView.post {
                val params = roomBgView.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                roomBgView.layoutParams = params
            }
            val roomTheme = presenter.getRoomThemeNormalPattern()
            // A theme whose bgUrl is empty counts as no theme and falls through to the default
            // background.
            if (roomTheme != null && !TextUtils.isEmpty(roomTheme.bgUrl)) {
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--roomTheme:${roomTheme.bgUrl}")
                // 清除颜色滤镜
                roomBgView.clearColorFilter()
                // The SVGA-or-static choice below is made on this resolved CDN URL, not on the raw
                // bgUrl.
                val themeUrl = JMPathData.getOssCdnUrl(roomTheme.bgUrl)
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--themeUrl:$themeUrl")
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--imageView width=${roomBgView.measuredWidth}")
                // 发送事件背景切换为自定义模式
                EventBus.post(ActiveFlagHolder(true))
                // Any URL containing "svga" anywhere is treated as an animation; if the view is
                // not an SVGAImageView, nothing is loaded for it.
                if (themeUrl.contains("svga")) {
                    if (roomBgView is SVGAImageView) {
                        loadSVGARoomBg(roomBgView, themeUrl, presenter)
                    }
                } else {
                    if (roomBgView is SVGAImageView) {
                        // Stops any running animation, passing true to clear it, before a static
                        // image goes into the same view.
                        roomBgView.stopAnimation(true)
                    }
                    GlideLoader.loadRoomBgImage(
                        roomBgView,
                        themeUrl,
                        R.drawable.bg_app_default_theme_style,
                        callback = mImageLoaderCallback
                    )
                }
            } else {
                // 发送事件背景切换为默认模式
                EventBus.post(ActiveFlagHolder(false))
                // Goes through the wrapper so the base class's default is used rather than this
                // override.
                loadDefaultRoomBgImage(roomBgView, presenter)
            }
        }
    }

    /**
     * Decodes asynchronously through the shared parser; success puts the animation into the view,
     * failure loads the default background into the same view. The guard repeats the caller's
     * "svga" check, so an empty path does nothing.
     */
    private fun loadSVGARoomBg(view: SVGAImageView, svgaPath: String, presenter: JMRoomActivityPresenter) {
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.contains("svga")) {
            Logger.infoMessage("WOOHOO_ROOM_BG---svgaPath=${svgaPath}")
            val newParser = SVGAParser.shareParser();
            newParser.decodeFromURL(URL(svgaPath), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.setVideoItem(videoItem)
                    // Passing true starts playback from the first frame instead of only showing
                    // it.
                    view.stepToFrame(0,true)
                }

                override fun onError() {
                    Logger.errorMessage("WOOHOO_ROOM_BG---loadSVGARoomBg onError")
                    loadDefaultRoomBgImage(view, presenter)
                }

            }, null)
        }
    }

    /**
     * 存在空位直接上麦
     */
    override fun onGvItemClick(presenter: JXRoomChairViewPresent, index: Int) {
        // When the chair info or its chair is null, the tap does nothing.
        val chairInfo = presenter.getChairInfo(index)

        if (chairInfo?.chair != null) {
            val chairPlayer = chairInfo.chair.player
            // Owner on an occupied seat: their own seat opens provinceErrorOperation, another
            // visible player opens the profile, and a mystery player is ignored. On an empty seat
            // the owner dialog gets true only when status is 1.
            if (presenter.isMeRoomOwner) { // 房主
                if (chairPlayer != null) {
                    if (presenter.isMe(chairPlayer.id)) {//判断是否是自己
                        presenter.provinceErrorOperation(index, chairPlayer.id)
                    } else if (!isChairPlayerMystery(chairPlayer)) {
                        presenter.showUserProfile(chairInfo.chair)
                    }
                } else {
                    if (chairInfo.chair.status == 1) {//PK禁麦
                        presenter.showPKRoomOwnerOperationDialog(true, index)
                    } else {
                        presenter.showPKRoomOwnerOperationDialog(false, index)
                    }
                }
            } else if (presenter.isLogin()) {
                if (chairPlayer != null) {// 存在玩家
                    if (presenter.isMe(chairPlayer.id)) {//判断是否是自己
                        presenter.provinceErrorOperation(index, chairPlayer.id)
                    } else if (!isChairPlayerMystery(chairPlayer)) {
                        presenter.showUserProfile(chairInfo.chair)
                    }
                } else {
                    if (chairInfo.chair.status == 1) {//PK禁麦
                        // On a locked empty seat an admin gets the dialog with 1 if seated, 0 if
                        // not. Others get a toast only when isOnlyRank, otherwise nothing happens.
                        if (presenter.isMeAdmin) {
                            presenter.showAdminDialog(true, index, if (presenter.isOnChair) 1 else 0)
                        } else {
                            if (presenter.isOnlyRank) {
                                Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                            }
                        }
                    } else {
                        // Unlocked empty seat: a seated admin gets the dialog with 1, a seated
                        // regular user moves here, an unseated admin gets the dialog with 0, and
                        // an unseated regular user sits down with their own id.
                        if (presenter.isOnChair) {// 在麦上
                            if (presenter.isMeAdmin) {
                                presenter.showAdminDialog(false, index, 1)
                            } else {
                                presenter.moveChair(index)
                            }
                        } else if (presenter.isMeAdmin) { // 不在麦上的管理员
                            presenter.showAdminDialog(false, index, 0)
                        } else { //上麦
                            Logger.infoMessage("EMPTY_CHAIR---空麦位")
                            onSitChair(presenter, index, presenter.myUserId)
                        }
                    }
                }
            } else {
                // Visitors who are not logged in are sent to login whatever the seat's state.
                presenter.goLogin()
            }
        }
    }


    /**
     * 新的表情展示
     */
    override fun showChairEmojiViewV2(message: JmRoomExt.MicFaceMessage?, presenter: JXRoomChairViewPresent, emojiPath: String) {
        Logger.infoMessage("WOOHOO_EMOJI---showChairEmojiViewV2 emojiPath:$emojiPath")
        if (message != null && !TextUtils.isEmpty(emojiPath)) {
            // The found position is reduced by one and kept only within 0..8. A result of 3
            // becomes index 2; a result of 0, or of 10 and above, shows no emoji.
            var chairPosition = presenter.findChairPositionByPlayerId(message.playerId) - 1
            if (chairPosition >= 0 && chairPosition < 9) {
                presenter.startEmojiShow(message, emojiPath, chairPosition)
            }
        }
    }

    override fun showChairInfo(
        chairItemView: JXRoomChairItemView,
        data: JMChairBean,
        index: Int
    ) {
        // These are hidden before the base call, so anything the base class does to them
        // afterwards takes effect.
        chairItemView.mTvDateSelectDesc.visibility = View.GONE

        chairItemView.mChairHeadWear.visibility = View.GONE
        chairItemView.mChairHeadPlaceholder.visibility = View.GONE

        super.showChairInfo(chairItemView, data, index)

        val item: JmRoomExt.JmChair = data.chair
        //NameText
        val nameText = chairItemView.mTvName
        nameText?.let {
            it.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        }
        // The badge is 1-based: index 0 shows "1".
        chairItemView.tvIndex?.text = "${index + 1}"
        val player = item.player
        if (player != null) {
            // Sex 2 gets the female badge, ripple and speaking ring, and 1 gets the male set. Any
            // other value changes only the badge and leaves the ripple and ring as they were.
            when (player.sex) {
                2 -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_female)
                    chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                    chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
                }
                1 -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_male)
                    chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                    chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
                }
                else -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
                }
            }
            // Mystery players get the localized Mystery label in a fixed colour instead of their
            // name.
            if (isChairPlayerMystery(player)) {
                chairItemView.mTvName?.text = AppEnv.getString(R.string.Mystery)
                chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            } else {
                // Only a privilege with type code "20" that is also ifValid can colour the name;
                // its config id selects the colour tags.
                val royalty = player.userPrivilege.firstOrNull {
                    it.privilegeTypeCode == "20"
                }
                if (royalty != null && royalty.ifValid) {
                    val tagColors = ServiceLocator.getService(IJMUserService::class.java)
                        .userBasicMgr?.getTags(royalty.userPrivilegeConfId)
                    // A null user manager or an empty tag list falls back to the plain name.
                    if ((tagColors?.size ?: 0) > 0) {
                        try {
                            tagColors?.map { item ->
                                when {
                                    // Tags work with or without a leading '#': "ff0000" becomes
                                    // "#ff0000". A tag that can't be parsed leaves the plain name.
                                    item.trim().startsWith("#") -> Color.parseColor(item.trim())
                                    else -> Color.parseColor("#${item.trim()}")
                                }

                            }?.toIntArray()?.let {
                                chairItemView.mTvName?.setColorfulName(it, player.name, 5)
                            }
                        } catch (e: IllegalArgumentException) {
                            chairItemView.mTvName?.text = player.name
                        }
                    } else {
                        chairItemView.mTvName?.text = player.name
                    }
                } else {
                    chairItemView.mTvName?.text = player.name
                }
            }
        } else {
            // 未坐满麦位状态
            if (
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getFlag(2)
            ) { // 显示麦x的名称
                // Room flag 2 chooses between a "seat N" label using the 1-based number and a
                // blank name.
                chairItemView.mTvName!!.text = BaseApplication.getApplication().getString(R.string.room_chair_position_name, index + 1)
            } else {
                chairItemView.mTvName!!.text = ""
            }
            // An empty seat always gets the unknown badge, whatever the flag.
            chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
        }


        // A seat style counts only when it is non-null with a non-zero id; id 0 uses the bundled
        // star-mode images.
        val seatStyle = roomSettingViewModel.curUseSeatStyle
        // Status 1 shows the lock image whether or not someone sits there, hiding the avatar ring
        // and privilege head.
        if (item.status.toInt() == 1) { //禁麦
            if (seatStyle != null && seatStyle.id != 0) {
                GlideLoader.loadImageV3(chairItemView.mHeadImag, JMPathData.getOssCdnResourceUrl(seatStyle.lockImg))
            } else {
                val startLockBg = R.mipmap.room_chair_lock_star_mode
                AvatarLoader.loadImageResource(chairItemView.context, startLockBg, chairItemView.mHeadImag)
            }
            chairItemView.mHeadImag?.visibility = View.VISIBLE
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        } else {
            if (null != player) {
                chairItemView.mCivBg.visibility = View.VISIBLE
                // The static intimate view is always hidden. The SVGA one stays visible only when
                // the service returns an entry with a non-empty animation URL.
                chairItemView.mIntimateFriend!!.visibility = View.GONE
                chairItemView.mSVGAIntimateFriend!!.visibility = View.VISIBLE
                val intimateType = data.intimateType
                val itemEntity = ServiceLocator.getService(IntimateService::class.java).getIntimateByType(intimateType)
                if (itemEntity != null) {
                    if (itemEntity.animationSourceUrl.isEmpty()) {
                        chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                    } else {
                        setmateFriendAnim(chairItemView.mSVGAIntimateFriend, itemEntity.animationSourceUrl)
                    }
                } else {
                    chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                }
                // Mystery players get a bundled placeholder instead of their icon URL.
                GlideLoader.loadCircleAvatar(
                    chairItemView.mHeadImag,
                    if (isChairPlayerMystery(player)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(player.icon),
                    R.mipmap.skin_ic_default_round_dark_head
                )
                val playerEffect = player.effect
                // Mystery players and players without effects always keep the plain avatar.
                if (isChairPlayerMystery(player) || playerEffect.isEmpty()) {
                    chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                    chairItemView.mHeadImag?.visibility = View.VISIBLE
                } else {
                    // Only an effect with type code "1" can replace the avatar with a privilege
                    // head. If no matching config is found, the plain avatar is shown.
                    val effectType = playerEffect.firstOrNull { it.typeCode == "1" }
                    if (effectType != null) {
                        // Any null link in this chain yields no config, which leaves the plain
                        // avatar.
                        val privilegeConfig = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                            ?.firstOrNull { it.userPrivilegeConfId == effectType.confId }
                        if (privilegeConfig != null) {
                            chairItemView.mPrivilegeHeadView!!.visibility = View.VISIBLE
                            chairItemView.mHeadImag?.visibility = View.GONE
                            chairItemView.mPrivilegeHeadView?.setPrivilegeHead(
                                player.icon,
                                privilegeConfig.privilegePict,
                                privilegeConfig.privilegeAnimation
                            )
                        } else {
                            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                            chairItemView.mHeadImag?.visibility = View.VISIBLE
                        }
                    } else {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                        chairItemView.mHeadImag?.visibility = View.VISIBLE
                    }
                }
            } else {
                // An unlocked empty seat shows the sit-down image through the shared helper.
                showNoPlayerChairView(chairItemView, index)
            }
        }
        // Runs outside the lock branch, so a player on a locked seat still gets effects or the
        // love icon.
        if (player != null) {
            val playerEffect = player.effect
            //显示麦位特效
            if (playerEffect.size > 0 && getChairEffect(listOf(*playerEffect)) != null) {
                chairItemView.mImagUserEffect!!.visibility = View.VISIBLE
                chairItemView.mSVGAShow!!.visibility = View.VISIBLE
                chairItemView.updateEffect(listOf(*player.effect), false)
            } else {
                chairItemView.clearEffectView()
                //显示仪表盘爱心
                setChiarItemViewLoveIcon(
                    chairItemView,
                    player.flags,
                    player.flags2
                )
            }
        } else { //清除之前占有的麦的特效
            // Clears everything the seat's previous occupant left behind.
            chairItemView.clearAllEffectAccessaries()
        }
    }

    /**
     * This pattern does no teardown of its own.
     */
    override fun destroy() {

    }


    /**
     * 显示没人的麦位状态
     */
    override fun showNoPlayerChairView(chairItemView: JXRoomChairItemView, index: Int) {
        // Uses the same seat-style rule as the locked seat: a non-zero style id loads the style's
        // chair image, otherwise the bundled image is used.
        val seatStyle = roomSettingViewModel.curUseSeatStyle
        if (seatStyle != null && seatStyle.id != 0) {
            GlideLoader.loadImageV3(chairItemView.mHeadImag, JMPathData.getOssCdnResourceUrl(seatStyle.chairImg))
        } else {
            val startRoomSitIcon = R.mipmap.room_sitdown_chair_star_mode
            AvatarLoader.loadImageResource(chairItemView.context, startRoomSitIcon, chairItemView.mHeadImag)
        }
        // The ring and privilege head are hidden, so only the empty-seat image shows.
        chairItemView.mCivBg.visibility = View.GONE
        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        chairItemView.mHeadImag?.visibility = View.VISIBLE
    }
    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        // The mode event is posted first; then the player grid is hidden, seat views are rebuilt
        // for mode 21 and every grid item is replaced.
        EventBus.post(ModeHolder(21))
        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(21)
        roomChairViewPresent.replaceGvAll()
    }

    override fun findEmptyChairPosition(userId: Long, presenter: JHRoomOperationViewPresenter): Int {
        // userId is ignored; the seat search uses the normal pattern's rule.
        return presenter.findNormalPatternPosition()
    }

    /**
     * Calls the base implementation directly, so the SVGA error path and the no-theme branch reach
     * the default background rather than this class's override.
     */
    fun loadDefaultRoomBgImage(view: ImageView?, presenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(view, presenter)
    }
}
