/*
 * Drives the room screen for this pattern: it loads the theme background, decides what a tap on a
 * seat does, draws each seat and fills in the room owner's header. The background is an SVGA
 * animation, a static image or the base class default. A seat tap walks a decision tree over
 * owner, login, admin, seated and seat status checks, and ends in a dialog, a prompt, a profile, a
 * move or a sit-down. Seat drawing reads the shared `roomSettingViewModel.curUseSeatStyle` for
 * lock and empty-seat images and uses the base class helpers for effects. `updateChairDatas` posts
 * mode 24 and then rebuilds the seat views in a fixed order.
 */
package com.tellalor.sing.app.room.main.uipattern

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.tellalor.sing.service.room.basicmgr.ActiveFlagHolder
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent
import com.tellalor.sing.service.room.basicmgr.ModeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import intimate.IntimateService
import app.log.Logger
import app.room.background.RoomViewBasePattern
import app.room.presenter.RoomOwnerPresenter
import app.service.ServiceLocator
import java.net.URL

/**
 * Several overrides near the end only forward to the base class. The behaviour specific to this
 * pattern is in background loading, seat clicks, seat rendering and the owner header.
 */
class RoomViewTABModePattern : RoomViewBasePattern() {
    /**
     * Decodes the SVGA from its URL on the shared parser and fills the view when the decode
     * completes. An empty string or a URL without "svga" does nothing, and so does a null shared
     * parser.
     */
    private fun loadSVGARoomBg(
        view: SVGAImageView,
        s: String,
        presenter: JMRoomActivityPresenter
    ) {
        if (TextUtils.isEmpty(s)) {
            return
        }
        // This is a plain substring check, so "svga" anywhere in the URL, including the path or
        // query, selects the animated path.
        if (s.contains("svga")) {
            val parser = SVGAParser.shareParser()
            parser?.decodeFromURL(URL(s), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.videoItem = videoItem
                    // Shows the decoded animation from its first frame and plays it.
                    view.stepToFrame(0, true)
                }

                // Falls back to the base class background, so a failed decode leaves the default
                // background instead of an empty view.
                override fun onError() {
                    // 错误重置为默认
                    loadDefaultRoomBgImage(view, presenter)
                }
            }, null)
        }
    }

    /**
     * Chooses among three outcomes: an SVGA theme, a static theme image through Glide, or the base
     * default. It also posts whether a theme is active.
     */
    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {
        val tabSetting = presenter.getRoomThemeNormalPattern()
        // The size change is queued on the view's message queue. It therefore runs after this
        // method returns, after the loads below have already started.
        roomBgView.post(Runnable {
            val layoutParams: ViewGroup.LayoutParams = roomBgView.getLayoutParams()
            // 主题背景设置
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            roomBgView.setLayoutParams(layoutParams)
        })
        // A theme with a blank `bgUrl` is handled like no theme: the flag posted is false and the
        // default is loaded.
        if (tabSetting != null && !TextUtils.isEmpty(tabSetting.bgUrl)) {
            // Clears any colour filter left on the view, so the theme image is drawn without tint.
            roomBgView.clearColorFilter()
            val jmRoomBgUrl = JMPathData.getOssCdnUrl(tabSetting.bgUrl)
            // The true flag is posted before loading begins, whatever the outcome of the load.
            EventBus.post(ActiveFlagHolder(true))
            // The check runs on the CDN-resolved URL. If the view is not an `SVGAImageView`, an
            // svga URL is skipped entirely and the previous background stays.
            if (jmRoomBgUrl.contains("svga")) {
                if (roomBgView is SVGAImageView) {
                    loadSVGARoomBg(roomBgView, jmRoomBgUrl, presenter)
                }
            } else {
                // Stops and clears any animation from an earlier SVGA theme before a static image
                // is drawn on the same view.
                if (roomBgView is SVGAImageView) {
                    roomBgView.stopAnimation(true)
                }
                // `bg_app_default_theme_style` is passed as the fallback drawable, and load
                // results go to the base class's `mImageLoaderCallback`.
                GlideLoader.loadRoomBgImage(
                    roomBgView,
                    jmRoomBgUrl,
                    R.drawable.bg_app_default_theme_style,
                    callback = mImageLoaderCallback
                )
            }
        } else {
            // 设置为显示默认背景
            EventBus.post(ActiveFlagHolder(false))
            loadDefaultRoomBgImage(roomBgView, presenter)
        }
    }

    /**
     * Each tap ends in at most one action. Example: a logged-in non-owner who is not admin and not
     * seated taps an empty seat with status other than 1, and this logs and calls `onSitChair`
     * with their own id.
     */
    override  fun onGvItemClick(
        presenter: JXRoomChairViewPresent,
        seatIndex: Int
    ) {
        val chairInfo = presenter.getChairInfo(seatIndex)
        // A missing seat entry or missing chair data makes the tap a no-op.
        if (chairInfo == null || chairInfo.chair == null) {
            return
        }
        val playerInChair = chairInfo.chair.player
        /**
         * 房主
         */
        if (presenter.isMeRoomOwner) {
            // Owner path, with no login check: their own seat opens `provinceErrorOperation`,
            // another non-mystery player opens a profile, and a mystery player does nothing.
            if (playerInChair != null) {
                if (presenter.isMe(playerInChair.id)) {
                    presenter.provinceErrorOperation(seatIndex, playerInChair.id)
                } else if (!isChairPlayerMystery(playerInChair)) {
                    presenter.showUserProfile(chairInfo.chair)
                }
            } else {
                // On an empty seat the owner's dialog receives whether the status is 1, the value
                // that `showChairInfo` draws with the lock image.
                if (chairInfo.chair.status == 1) {
                    presenter.showRoomOwnerOperationDialog(true, seatIndex)
                } else {
                    presenter.showRoomOwnerOperationDialog(false, seatIndex)
                }
            }
        } else {
            // 如果未登录
            if (!presenter.isLogin()) {
                // A non-owner who is not logged in is only sent to login, and nothing else happens
                // for that tap.
                presenter.goLogin()
                return
            }
            // An occupied seat behaves as in the owner path: own seat, other player's profile, or
            // nothing for mystery players.
            if (playerInChair != null) {
                /**
                 * 麦上有人
                 */
                if (presenter.isMe(playerInChair.id)) {
                    presenter.provinceErrorOperation(seatIndex, playerInChair.id)
                } else if (!isChairPlayerMystery(playerInChair)) {
                    presenter.showUserProfile(chairInfo.chair)
                }
            } else if (chairInfo.chair.status == 1) {
                // On a status 1 seat, an admin gets the dialog with 1 if already seated and 0
                // otherwise. An `isOnlyRank` user sees the prohibited prompt, and anyone else gets
                // no response.
                if (presenter.isMeAdmin) {
                    presenter.showAdminDialog(
                        true,
                        seatIndex,
                        if (presenter.isOnChair) 1 else 0
                    )
                } else if (presenter.isOnlyRank) {
                    Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                }
            } else {
                // On an empty, open seat, a seated non-admin moves to it and an admin gets the
                // dialog with the seated flag fixed at 1 or 0. Everyone else sits down.
                if (presenter.isOnChair) {
                    if (presenter.isMeAdmin) {
                        presenter.showAdminDialog(
                            false,
                            seatIndex,
                            1
                        )
                    } else {
                        presenter.moveChair(seatIndex)
                    }
                } else if (presenter.isMeAdmin) {
                    presenter.showAdminDialog(
                        false,
                        seatIndex,
                        0
                    )
                } else {
                    Logger.infoMessage("EMPTY_CHAIR---空麦位")
                    /**
                     * 上麦
                     */
                    onSitChair(presenter, seatIndex, presenter.myUserId)
                }
            }
        }
    }

    /**
     * The base header runs first; if seat 0 has no chair info the method then returns early with
     * only the base work done. The owner position effect is applied only while the room is active.
     */
    override fun setRoomOwnerHeadInfo(
        presenter: RoomOwnerPresenter
    ) {
        super.setRoomOwnerHeadInfo(presenter)
        val chairInfo = presenter.getChairInfo(0) ?: return
        val player = presenter.getOwnerPlayer()
        if (presenter.isRoomActive()) {
            setOwnerPositionEffect(presenter, player)
        }
        // An owner with id 0 or below counts as absent, and the intimate friend view is hidden.
        if (player != null && player.id > 0) {
            val intimateType = chairInfo.intimateType
            Logger.infoFormatted(
                "RoomService_ChairCtrlTag_chairLog", "setRoomOwnerHeadInfo intimateType: %d, playerId: %d",
                intimateType, player.id
            )
            presenter.setIntimateFriendVisibility(View.VISIBLE)
            // The mic status comes from seat 0's `intimateType`, the value logged just above.
            presenter.setMicStatus(intimateType)
        } else {
            presenter.setIntimateFriendVisibility(View.GONE)
        }
    }

    /**
     * Being online and having an owner player shows the owner's effects. Every other case hides
     * the owner icons, including an online room with no owner player.
     */
    override fun setRoomOwnerOnline(presenter: RoomOwnerPresenter, isOnline: Boolean) {
        presenter.setOwnerOnline(isOnline)
        val player = presenter.getOwnerPlayer()
        if (player != null && isOnline) {
            // The spread operator turns the player's effect array into the list that
            // `buildEffectConfig` takes.
            val jxEffect = presenter.buildEffectConfig(listOf(*player.effect))
            //通知房间特效
            presenter.showEffect(jxEffect, false, true)
        } else {
            presenter.hideOwnerIcons()
        }
    }

    /**
     * Draws one seat. The base class renders first, then this pattern overrides names, index
     * badges, head images and effects according to player, seat status and seat style.
     */
    override fun showChairInfo(
        chairItemView: JXRoomChairItemView,
        item: JMChairBean,
        shelfIndex: Int
    ) {
        // These three views are hidden before the base call, so any visibility the base sets for
        // them takes precedence.
        chairItemView.mTvDateSelectDesc.visibility = View.GONE
        chairItemView.mChairHeadWear.visibility = View.GONE
        chairItemView.mChairHeadPlaceholder.visibility = View.GONE
        super.showChairInfo(chairItemView, item, shelfIndex)
        val jmChair = item.chair
        // The name colour is reset to white on every call. Colour tags or the mystery colour may
        // replace it below.
        chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.white))
        // The index label is 1-based: `shelfIndex` 0 shows "1".
        chairItemView.tvIndex?.setText("" + (shelfIndex + 1))
        val playerInChair = jmChair.player
        if (playerInChair != null) {
            chairItemView.mTvName?.visibility = View.VISIBLE
            val sex = playerInChair.sex
            // Sex 2 and 1 choose female and male crown, ripple and ring resources. Any other value
            // only sets the index background, which the `when` below replaces for indices 0 to 6.
            if (sex == 2) {
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
            } else if (sex == 1) {
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
            } else {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow_tab_game)
            }

            if (!isChairPlayerMystery(playerInChair)) {
                // Only the first privilege with type code "20" is used, and only when its
                // `ifValid` is true. Otherwise the plain name is shown.
                val tag = playerInChair.userPrivilege.firstOrNull { ("20" == it.privilegeTypeCode) }
                if (tag?.ifValid == true) {
                    tag.let {
                        val tags = ServiceLocator.getService(IJMUserService::class.java)
                            .getUserBasicMgr()?.getTags(tag.userPrivilegeConfId)
                        // A null user manager or an empty tag list falls back to the plain name.
                        if ((tags?.size ?: 0) > 0) {
                            // Tags may be stored with or without a leading '#': "FF0000" becomes
                            // "#FF0000". An unrecognised colour keeps the name's current colour.
                            val colors = tags?.map {
                                val tag = it.trim()
                                try {
                                    if (tag.startsWith("#")) {
                                        return@map Color.parseColor(tag)
                                    }
                                    return@map Color.parseColor("#" + tag)
                                } catch (e: IllegalArgumentException) {
                                    // The current colour here is the white set above, so tags
                                    // ["FF0000", "zz"] yield [red, white]. With no name view,
                                    // white is used directly.
                                    return@map chairItemView.mTvName?.currentTextColor ?: Color.WHITE
                                }
                            }?.toIntArray() ?: intArrayOf()
                            chairItemView.mTvName?.setColorfulName(
                                colors,
                                playerInChair.name,
                                6
                            )
                        } else {
                            chairItemView.mTvName?.text = playerInChair.name
                        }
                    }
                } else {
                    chairItemView.mTvName?.text = playerInChair.name
                }
            } else {
                // Mystery players never show their real name or colour tags.
                chairItemView.mTvName?.text = AppEnv.getString(R.string.Mystery)
                chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }
        } else {
            // When room flag 2 is off, only seat 0 is labelled Host and other empty seats hide
            // their name. When it is on, every empty seat gets the numbered position name, for
            // example `shelfIndex` 3 gives 4.
            if (!ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo()
                    .getFlag(2)
            ) {
                if (shelfIndex == 0) {
                    chairItemView.mTvName?.text = AppEnv.getString(R.string.Host)
                    chairItemView.mTvName?.visibility = View.VISIBLE
                } else {
                    chairItemView.mTvName?.text = ""
                    chairItemView.mTvName?.visibility = View.GONE
                }
            } else {
                chairItemView.mTvName!!.text =
                    BaseApplication.getApplication().getString(
                        R.string.room_chair_position_name,
                        shelfIndex + 1
                    )
                chairItemView.mTvName?.visibility = View.VISIBLE
            }
            // The score crown is hidden on empty seats.
            chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow_tab_game)
            chairItemView.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }
        // Index 0 uses the unknown badge, 1 to 3 use `shape_tab_game_red_camp_index_bg` and 4 to 6
        // use `shape_tab_game_blue_camp_index_bg`. Other indices keep whatever background was set
        // earlier.
        when (shelfIndex) {
            0 -> {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow_tab_game)
            }
            1, 2, 3 -> {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.shape_tab_game_red_camp_index_bg)
            }
            4, 5, 6 -> {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.shape_tab_game_blue_camp_index_bg)
            }
        }
        //麦位装饰
        val curUseSeatStyle = roomSettingViewModel.curUseSeatStyle
        // A status 1 seat always shows the lock image, even with a player on it. The seat style's
        // `lockImg` is used when the style id is non-zero, and the default lock mipmap is used
        // otherwise.
        if (jmChair.status == 1) {
            if (curUseSeatStyle != null && curUseSeatStyle.id != 0) {
                GlideLoader.loadImageV3(
                    chairItemView.mHeadImag,
                    JMPathData.getOssCdnResourceUrl(curUseSeatStyle.lockImg)
                )
            } else {
                AvatarLoader.loadImageResource(
                    chairItemView.context,
                    R.mipmap.room_chair_lock,
                    chairItemView.mHeadImag
                )
            }
            chairItemView.mHeadImag?.visibility = View.VISIBLE
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        } else {
            // An empty, open seat is drawn by `showNoPlayerChairView`, and its name label is left
            // as set above.
            if (null == playerInChair) {
                showNoPlayerChairView(chairItemView, shelfIndex)
            } else {
                chairItemView.mCivBg.visibility = View.VISIBLE
                chairItemView.mIntimateFriend!!.visibility = View.GONE
                // The SVGA intimate view is shown first and hidden again below if there is no
                // intimate entry or its animation URL is empty.
                chairItemView.mSVGAIntimateFriend!!.visibility = View.VISIBLE
                /*********恩爱装饰*************/
                val intimate =
                    ServiceLocator.getService(IntimateService::class.java)
                        .getIntimateByType(item.getIntimateType())
                intimate?.let {
                    if (intimate.animationSourceUrl.isNotEmpty()) {
                        setmateFriendAnim(chairItemView.mSVGAIntimateFriend, intimate.animationSourceUrl)
                    } else {
                        chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                    }
                } ?: kotlin.run { chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE }
                // Mystery players get the mystery icon in place of their head image URL. Failed
                // loads show the default dark round head.
                GlideLoader.loadCircleAvatar(
                    chairItemView.mHeadImag,
                    if (isChairPlayerMystery(playerInChair)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                        playerInChair.icon
                    ),
                    R.mipmap.skin_ic_default_round_dark_head
                )
                // The normal head stays visible unless the first effect with type code "1" matches
                // a privilege config by id. Only a match swaps in the privilege head view.
                if (!isChairPlayerMystery(playerInChair) &&
                    playerInChair.effect.isNotEmpty()
                ) {
                    val jmEffectV2 =
                        playerInChair.effect.firstOrNull { ("1" == it.typeCode) }
                    if (jmEffectV2 != null) {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                        chairItemView.mHeadImag?.visibility = View.VISIBLE
                        ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                            ?.profileManager?.privilegeConfRes?.privilegeConf?.find {
                                jmEffectV2.confId == it.userPrivilegeConfId
                            }?.let {
                                chairItemView.mPrivilegeHeadView!!.visibility = View.VISIBLE
                                chairItemView.mHeadImag?.visibility = View.GONE
                                chairItemView.mPrivilegeHeadView?.setPrivilegeHead(
                                    playerInChair.icon,
                                    it.privilegePict, it.privilegeAnimation
                                )
                            }
                    } else {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                        chairItemView.mHeadImag?.visibility = View.VISIBLE
                    }
                } else {
                    chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                    chairItemView.mHeadImag?.visibility = View.VISIBLE
                }
            }
        }
        // This runs for every status, including locked seats. Effect views are shown only when
        // `getChairEffect` finds one. Otherwise effects are cleared and the love icon is drawn
        // from the player's flags, and empty seats clear every accessory.
        if (playerInChair != null) {
            if (playerInChair.effect.isNotEmpty() && getChairEffect(listOf(*playerInChair.effect)) != null) {
                chairItemView.mImagUserEffect!!.visibility = View.VISIBLE
                chairItemView.mSVGAShow!!.visibility = View.VISIBLE
                chairItemView.updateEffect(listOf(*playerInChair.effect), false)
            } else {
                chairItemView.clearEffectView()
                setChiarItemViewLoveIcon(
                    chairItemView, playerInChair.flags,
                    playerInChair.flags2
                )
            }
        } else {
            chairItemView.clearAllEffectAccessaries()
        }
    }

    /**
     * Draws an empty seat: the seat style's `chairImg` is used when the style id is non-zero, and
     * the pattern's sit-down mipmap is used otherwise. The background and privilege head are
     * hidden.
     */
    override fun showNoPlayerChairView(chairItemView: JXRoomChairItemView, index: Int) {
        //麦位装饰
        val curUseSeatStyle = roomSettingViewModel.curUseSeatStyle
        if (curUseSeatStyle != null && curUseSeatStyle.id != 0) {
            GlideLoader.loadImageV3(
                chairItemView.mHeadImag,
                JMPathData.getOssCdnResourceUrl(curUseSeatStyle.chairImg)
            )
        } else {
            AvatarLoader.loadImageResource(
                chairItemView.context,
                R.mipmap.room_sitdown_chair_tab_game_mode,
                chairItemView.mHeadImag
            )
        }
        chairItemView.mCivBg.visibility = View.GONE
        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        chairItemView.mHeadImag?.visibility = View.VISIBLE
    }

    /**
     * The mode event is posted before the seat views are rebuilt with the same mode number. After
     * that the list is hidden, the views are initialised, all items are replaced and the date icon
     * is hidden, in that order.
     */
    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        EventBus.post(ModeHolder(24))
        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(24)
        roomChairViewPresent.replaceGvAll()
        roomChairViewPresent.dateIconHide()
    }

    override fun destroy() {
    }

    /**
     * The uid is not used; the position comes from the presenter's normal-pattern search.
     */
    override fun findEmptyChairPosition(
        uid: Long,
        presenter: JHRoomOperationViewPresenter
    ): Int {
        return presenter.findNormalPatternPosition()
    }

    /**
     * Calls the base class loader directly, skipping this class's theme override. Routing through
     * the override would re-run theme resolution and could loop back into the SVGA path.
     */
    fun loadDefaultRoomBgImage(view: ImageView?, presenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(view, presenter)
    }
    /**
     * This override and the ones after it forward their arguments unchanged to the base class.
     */
    override fun showChairDragonBoll(dragonBoll: DragonBallEvent, presenter: JXRoomChairViewPresent){
        super.showChairDragonBoll(dragonBoll,presenter)
    }

    override fun showChairEmojiView(emojiStr: String, presenter: JXRoomChairViewPresent){
        super.showChairEmojiView(emojiStr,presenter)
    }
    override fun uiRoomOwnerHeaderClickAction(presenter: RoomOwnerPresenter) {
        super.uiRoomOwnerHeaderClickAction(presenter)
    }

    override fun updateBottomsUi(presenter: JHRoomOperationViewPresenter) {
        super.updateBottomsUi(presenter)
    }

}
