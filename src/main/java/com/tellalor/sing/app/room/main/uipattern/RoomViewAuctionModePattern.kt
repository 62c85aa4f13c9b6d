/*
 * Draws a voice room in auction mode by overriding the hooks of RoomViewBasePattern. It covers the
 * background, chair clicks, the owner's header and online state, and how each chair is drawn. The
 * background has three routes: the base-class default, an animated SVGA file, or a static image
 * through Glide. Before loading, it posts an ActiveFlagHolder event that says whether a themed
 * background is in use. showChairInfo hides some views, lets the base class draw, then layers on
 * sex styling, name colour, lock or avatar, head frame and effects. updateChairDatas posts
 * ModeHolder(1) and rebuilds the chair grid.
 */
package com.tellalor.sing.app.room.main.uipattern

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
import com.tellalor.sing.service.room.basicmgr.ActiveFlagHolder
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent
import com.tellalor.sing.service.room.basicmgr.ModeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import event.EventBus
import intimate.IntimateService
import app.log.Logger
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import app.room.presenter.RoomOwnerPresenter
import app.room.background.RoomViewBasePattern
import app.service.ServiceLocator
import java.net.URL

/**
 * Declares no fields, so every call works only from its arguments, the presenters, ServiceLocator
 * services and members reached through the base class.
 */
class RoomViewAuctionModePattern : RoomViewBasePattern() {

    /**
     * The theme is read once from the presenter, and the result of that read alone picks the
     * branch below.
     */
    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {
        val roomThemeNormalPattern = presenter.getRoomThemeNormalPattern()
        // The resize runs later on the UI thread through post, so the view is switched to fill its
        // parent after the branches below have already started loading into it.
        roomBgView.post {
            val params =
                roomBgView.getLayoutParams()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            roomBgView.layoutParams = params
        }
        // A missing theme or an empty bgUrl both lead to the base default background, with the
        // flag event set to false. Any other theme posts true before loading starts, so listeners
        // see true even if the load later fails.
        if (roomThemeNormalPattern == null || TextUtils.isEmpty(roomThemeNormalPattern.bgUrl)) {
            EventBus.post(
                ActiveFlagHolder(
                    false
                )
            )
            loadDefaultRoomBgImage(roomBgView, presenter)
        } else {
            roomBgView.clearColorFilter()
            val bgUrl =
                JMPathData.getOssCdnUrl(roomThemeNormalPattern.bgUrl)
            EventBus.post(
                ActiveFlagHolder(
                    true
                )
            )
            // The test is a plain substring match on the CDN URL, so a URL such as
            // ".../theme.svga" takes the animated route. That route needs an SVGAImageView.
            if (bgUrl.contains("svga")) {
                if (roomBgView is SVGAImageView) {
                    loadSVGARoomBg(roomBgView, bgUrl, presenter)
                }
            } else {
                // Stopping the SVGA animation with clearing keeps an earlier animated background
                // from playing on top of the static image Glide is about to draw into the same
                // view.
                if (roomBgView is SVGAImageView) {
                    roomBgView.stopAnimation(true)
                }
                GlideLoader.loadRoomBgImage(
                    roomBgView,
                    bgUrl,
                    R.drawable.bg_app_default_theme_style,
                    callback = mImageLoaderCallback
                )
            }
        }
    }

    /**
     * Decodes the SVGA file asynchronously. On success it sets the parsed video on the view and
     * plays from frame 0. On error it falls back to the base-class default background, so a failed
     * animated theme still shows a background.
     */
    private fun loadSVGARoomBg(
        view: SVGAImageView,
        s: String,
        presenter: JMRoomActivityPresenter
    ) {
        if (!TextUtils.isEmpty(s) && s.contains("svga")) {
            SVGAParser.shareParser().decodeFromURL(URL(s!!),object : SVGAParser.ParseCompletion{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.setVideoItem(videoItem)
                    view.stepToFrame(0, true)
                }
                override fun onError() {
                    loadDefaultRoomBgImage(view, presenter)
                }

            },null)
        }
    }

    /**
     * Sends a chair tap to the right action based on three things: whether the user owns the room,
     * whether they are logged in and admin, and whether the chair is taken, locked (status 1) or
     * empty. A null chair info or a null chair ends it silently.
     */
    override fun onGvItemClick(presenter: JXRoomChairViewPresent, chairIndex: Int) {
        val roomChairInfo = presenter.getChairInfo(chairIndex)
        if (roomChairInfo == null || roomChairInfo.chair == null) {
            return
        }
        val player: JmRoomExt.JmScenePlayer? = roomChairInfo.chair.player
        // For the owner, a tap on their own seat goes to provinceErrorOperation. A tap on another
        // visible player opens their profile, while a mystery player gets no response. Empty seats
        // open the owner dialog, with true passed only for a locked seat.
        if (presenter.isMeRoomOwner) {
            if (player != null) {
                if (presenter.isMe(player.id)) {
                    //点击自己
                    presenter.provinceErrorOperation(chairIndex, player.id)
                } else {
                    if (!isChairPlayerMystery(player)) {
                        presenter.showUserProfile(roomChairInfo.chair)
                    }
                }
            } else {
                if (roomChairInfo.chair.status == 1) {
                    //锁麦
                    presenter.showRoomOwnerOperationDialog(true, chairIndex)
                } else {
                    //空麦
                    presenter.showRoomOwnerOperationDialog(false, chairIndex)
                }
            }
        } else {
            // Non-owners who are not logged in are sent to login whatever the chair holds. Only
            // the owner path skips this check.
            if (presenter.isLogin()) {
                if (player != null) {
                    if (presenter.isMe(player.id)) {
                        //点击自己
                        presenter.provinceErrorOperation(chairIndex, player.id)
                    } else {
                        if (!isChairPlayerMystery(player)) {
                            presenter.showUserProfile(roomChairInfo.chair)
                        }
                    }
                } else {
                    if (roomChairInfo.chair.status == 1) {
                        //锁麦
                        if (presenter.isMeAdmin) {
                            // The third argument is 1 when the admin already sits on a chair and 0
                            // otherwise. The empty-seat admin calls below pass the same value as
                            // fixed constants.
                            presenter.showAdminDialog(
                                true,
                                chairIndex,
                                if (presenter.isOnChair) 1 else 0
                            )
                        } else {
                            // A non-admin tapping a locked seat gets a prompt only when isOnlyRank
                            // is true. Otherwise the tap does nothing.
                            if (presenter.isOnlyRank) {
                                Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                            }
                        }
                    } else {
                        //空麦
                        //可以判断是否在麦上，如果在就是移动麦位，不在就是上麦
                        if (presenter.isOnChair) {
                            if (presenter.isMeAdmin) {
                                presenter.showAdminDialog(false, chairIndex, 1)
                            } else {
                                presenter.moveChair(chairIndex)
                            }
                        } else {
                            if (presenter.isMeAdmin) {
                                presenter.showAdminDialog(false, chairIndex, 0)
                            } else {
                                //自己上麦
                                Logger.infoMessage("EMPTY_CHAIR---空麦位")
                                onSitChair(presenter, chairIndex, presenter.myUserId)
                            }
                        }
                    }
                }
            } else {
                presenter.goLogin()
            }
        }
    }
    /**
     * Runs the base header setup first, then reads chair 0. When chair 0 has no info, the method
     * returns at once, which skips the effect and the intimate-friend views as well.
     */
    override fun setRoomOwnerHeadInfo(presenter: RoomOwnerPresenter) {
        super.setRoomOwnerHeadInfo(presenter)
        val chairInfo = presenter.getChairInfo(0) ?: return
        val player = presenter.getOwnerPlayer()
        // The owner's position effect is shown only while the room is active, and it is set before
        // the player id check, so it is applied even when the owner player is null or has id 0.
        if (presenter.isRoomActive) {
            setOwnerPositionEffect(presenter, player)
        }
        // A player id of 0 or below counts as the owner not being on the mic. Then the
        // intimate-friend view is hidden and the mic status is left as it was.
        if (player != null && player.id > 0) {
            val intimateType = chairInfo.intimateType
            Logger.infoFormatted(
                "RoomService_ChairCtrlTag_chairLog", "setRoomOwnerHeadInfo intimateType: %d, playerId: %d",
                intimateType, player.id
            )
            presenter.setIntimateFriendVisibility(View.VISIBLE)
            presenter.setMicStatus(intimateType)
        } else {
            //房主不在麦上
            presenter.setIntimateFriendVisibility(View.GONE)
        }
    }


    /**
     * The online flag is always passed on first. The effect list is then built and shown only when
     * the owner player exists and is online. Any other case hides the owner icons.
     */
    override fun setRoomOwnerOnline(presenter: RoomOwnerPresenter, isOnline: Boolean) {
        presenter.setOwnerOnline(isOnline)
        val player = presenter.getOwnerPlayer()
        if (player != null && isOnline) {
            //房主在线
            val playerEffect =
                player.effect
            val buildEffectConfig =
                presenter.buildEffectConfig(
                    playerEffect?.toList()!!
                )
            presenter.showEffect(buildEffectConfig, false, true)
        } else {
            //房主不在线或不在麦上
            presenter.hideOwnerIcons()
        }
    }

    /**
     * The three views are hidden before super runs, so any visibility the base drawing sets for
     * them is kept rather than overwritten here.
     */
    override fun showChairInfo(
        chairItemView: JXRoomChairItemView,
        item: JMChairBean,
        position: Int
    ) {
        chairItemView.mTvDateSelectDesc.visibility = View.GONE
        chairItemView.mChairHeadWear.visibility = View.GONE
        chairItemView.mChairHeadPlaceholder.visibility = View.GONE
        super.showChairInfo(chairItemView, item, position)
        val chair = item.chair
        // The default name colour is set on every call before the sex and privilege branches, so a
        // recycled view does not keep the previous occupant's colour.
        chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        // The label is 1-based: position 0 shows "1" and position 7 shows "8".
        chairItemView.tvIndex?.text = (position + 1).toString() + ""
        val player = chair.player
        if (player != null) {
            // Sex 2 gets the female drawables and colours, and sex 1 the male ones. Any other
            // value changes only the index background, so the crown, ripple and speaking ring keep
            // whatever they last held.
            if (player.sex == 2) {
                chairItemView.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_female)
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
            } else if (player.sex == 1) {
                chairItemView.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_male)
                chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
            } else {
                chairItemView.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            }
            if (!isChairPlayerMystery(player)) {
                val userPrivilege =
                    player.userPrivilege
                // Only the first privilege whose type code is the string "20" is checked, and only
                // if ifValid is true. Its conf id is used to look up the colour tags through the
                // user service.
                val privilege = userPrivilege.firstOrNull { it ->
                    it.privilegeTypeCode == "20"
                }
                if (privilege != null && privilege.ifValid) {
                    val username: Array<out String>? =
                       ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                           ?.getTags(privilege.userPrivilegeConfId)
                    if (username != null && username.isNotEmpty()) {
                        // Each tag is trimmed and given a leading "#" when it lacks one; for
                        // example, "FF8800" becomes "#FF8800". A string it can't read keeps the
                        // name's current colour.
                        val colors = username.map { it ->
                            val tag = it.trim()
                            try {
                                if (tag.startsWith("#")) {
                                    Color.parseColor(tag)
                                } else {
                                    Color.parseColor("#" + tag)
                                }
                            } catch (e: IllegalArgumentException) {
                                // The fallback reads the colour set earlier in this method, so
                                // tags ["FF0000", "zz"] give red plus color_chair_name.
                                // Color.WHITE is used only when mTvName is null, and then no name
                                // is set anyway.
                                chairItemView.mTvName?.currentTextColor ?: Color.WHITE
                            }
                        }.toIntArray()
                        chairItemView.mTvName?.setColorfulName(colors, player.name)
                    } else {
                        chairItemView.mTvName?.text = player.name
                    }
                } else {
                    chairItemView.mTvName?.text = player.name
                }
            } else {
                chairItemView.mTvName?.text = AppEnv.getString(R.string.Mystery)
                chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }
        } else {
            // For an empty seat, the name is the formatted position string using position + 1 when
            // room-info flag 2 is set, and blank otherwise. The crown is hidden in both cases.
            if (ServiceLocator.getService(RoomComponentProvider::class.java)
                    .roomSession.getRoomInfo().getFlag(2)
            ) {
                chairItemView.mTvName?.text =
                    BaseApplication.getApplication()
                        .getString(R.string.room_chair_position_name, position + 1)
            } else {
                chairItemView.mTvName?.text = ""
            }
            chairItemView.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            chairItemView.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }

        // The seat style is read on every draw, so a style change shows on the next redraw.
        val chairStyle = roomSettingViewModel.curUseSeatStyle
        val curUseSeatStyle: JmRoomExt.RoomChairStyle? = chairStyle

        // A locked chair shows the lock in place of the avatar even when a player sits there. Name
        // and effect handling above and below still apply to that player.
        if (chair.status == 1) {
            // A null style or a style id of 0 uses the bundled lock icon. Any other style loads
            // its lockImg from the CDN.
            if (curUseSeatStyle == null || curUseSeatStyle.id == 0) {
                AvatarLoader.loadImageResource(
                    chairItemView.context,
                    R.mipmap.room_chair_lock,
                    chairItemView.mHeadImag
                )
            } else {
                GlideLoader.loadImageV3(
                    chairItemView.mHeadImag,
                    JMPathData.getOssCdnResourceUrl(
                       curUseSeatStyle.lockImg
                    )
                )
            }
            chairItemView.mHeadImag?.visibility = View.VISIBLE
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mPrivilegeHeadView?.visibility = View.GONE
        } else {
            if (player != null) {
                chairItemView.mCivBg.visibility = View.VISIBLE
                chairItemView.mIntimateFriend?.visibility = View.GONE
                chairItemView.mSVGAIntimateFriend?.visibility = View.VISIBLE
                // The intimate animation shows only when IntimateService has an entry for this
                // chair's intimateType with a non-empty animation URL. Otherwise the SVGA view is
                // hidden again after being made visible just above.
                val intimateToast = ServiceLocator.getService(IntimateService::class.java)
                    .getIntimateByType(item.intimateType)
                if (intimateToast != null && intimateToast.animationSourceUrl.isNotEmpty()) {
                    setmateFriendAnim(
                        chairItemView.mSVGAIntimateFriend,
                        intimateToast.animationSourceUrl
                    )
                } else {
                    chairItemView.mSVGAIntimateFriend?.visibility = View.GONE
                }

                //只要开启神秘人，房主也一样头像显示问号
                GlideLoader.loadCircleAvatar(
                    chairItemView.mHeadImag,
                    if (isChairPlayerMystery(player)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                        player.icon
                    ),
                    R.mipmap.skin_ic_default_round_dark_head
                )
                //展示头像框
                if (!isChairPlayerMystery(player)) {
                    // The first effect with typeCode "1" is matched by confId against the profile
                    // manager's privilege configs. On a match, the framed head replaces the plain
                    // avatar. If the effect exists but the configs are null or have no match, the
                    // plain avatar is shown.
                    var privilegeHeadMark: JmUserExt.PrivilegeConf? = null
                    val playerEffect =
                        player.effect
                    if (!playerEffect.isEmpty()) {
                        val privilegeTypes =
                            playerEffect.firstOrNull { it ->
                                it.typeCode == "1"
                            }
                        // The visibility reset comes before the config lookup, so a missing or
                        // unmatched config leaves the plain avatar showing rather than an earlier
                        // occupant's frame.
                        if (privilegeTypes != null) {
                            chairItemView.mPrivilegeHeadView?.visibility = View.GONE
                            chairItemView.mHeadImag?.visibility = View.VISIBLE
                            val prvilegeConfRes =
                                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager
                                    ?.privilegeConfRes
                            if (prvilegeConfRes != null && prvilegeConfRes.privilegeConf != null) {
                                privilegeHeadMark =
                                    prvilegeConfRes.privilegeConf.firstOrNull{ it->
                                        it.userPrivilegeConfId == privilegeTypes.confId
                                    }
                                if (privilegeHeadMark != null) {
                                    chairItemView.mPrivilegeHeadView?.visibility =
                                        View.VISIBLE
                                    chairItemView.mHeadImag?.visibility = View.GONE
                                    chairItemView.mPrivilegeHeadView?.setPrivilegeHead(
                                        player.icon,
                                        privilegeHeadMark.privilegePict,
                                        privilegeHeadMark.privilegeAnimation
                                    )
                                }
                            }
                        } else {
                            chairItemView.mPrivilegeHeadView?.visibility =
                                View.GONE
                            chairItemView.mHeadImag?.visibility = View.VISIBLE
                        }
                    } else {
                        chairItemView.mPrivilegeHeadView?.visibility =
                            View.GONE
                        chairItemView.mHeadImag?.visibility = View.VISIBLE
                    }
                } else {
                    chairItemView.mPrivilegeHeadView?.visibility =
                        View.GONE
                    chairItemView.mHeadImag?.visibility = View.VISIBLE
                }
            } else {
                showNoPlayerChairView(chairItemView, position)
            }
        }
        //根据座椅特效显示添加座椅特效view
        if (player != null) {
            val playerEffect = player.effect
            if (!playerEffect.isEmpty() && getChairEffect(playerEffect.toList()) != null) {
                //设置定位icon显示
                chairItemView.mImagUserEffect?.visibility = View.VISIBLE
                chairItemView.mSVGAShow?.visibility = View.VISIBLE
                chairItemView.updateEffect(playerEffect.toList(), false)
            } else {
                chairItemView.clearEffectView()
                setChiarItemViewLoveIcon(
                    chairItemView,
                    player.flags,
                    player.flags2
                )
            }
        } else {
            //去掉不应该显示的效果
            chairItemView.clearAllEffectAccessaries()
        }
    }
    /**
     * After the base draws the empty seat, this restores a plain head slot. It hides the
     * background ring and privilege frame, which the occupied-seat path may have shown on this
     * recycled view.
     */
    override fun showNoPlayerChairView(chairItemView: JXRoomChairItemView, position: Int) {
        super.showNoPlayerChairView(chairItemView, position)
        chairItemView.mCivBg.visibility = View.GONE
        chairItemView.mPrivilegeHeadView?.visibility = View.GONE
        chairItemView.mHeadImag?.visibility = View.VISIBLE
    }

    /**
     * Empty, and super is not called, so this pattern releases nothing on teardown.
     */
    override fun destroy() {

    }
    /**
     * roomId is ignored. The seat search is left entirely to the presenter's normal-pattern
     * lookup.
     */
    override fun findEmptyChairPosition(roomId: Long, presenter:JHRoomOperationViewPresenter): Int {
        return presenter.findNormalPatternPosition()
    }

    /**
     * Calls the base implementation directly. The SVGA error callback uses it because calling
     * loadRoomBgImage there would re-enter this override and retry the same failing theme URL.
     */
    fun loadDefaultRoomBgImage(view: ImageView?, presenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(view, presenter)
    }

    /**
     * This and the next three overrides only forward to the base class. They add no
     * auction-specific behaviour.
     */
    override fun showChairDragonBoll(
        dragonBoll: DragonBallEvent,
        presenter: JXRoomChairViewPresent
    ) {
        super.showChairDragonBoll(dragonBoll, presenter)
    }

    override fun showChairEmojiView(emojiStr: String, presenter: JXRoomChairViewPresent) {
        super.showChairEmojiView(emojiStr, presenter)
    }

    override fun uiRoomOwnerHeaderClickAction(presenter: RoomOwnerPresenter) {
        super.uiRoomOwnerHeaderClickAction(presenter)
    }
    override fun updateBottomsUi(presenter: JHRoomOperationViewPresenter) {
        super.updateBottomsUi(presenter)
    }

    /**
     * The mode event is posted before the grid is rebuilt. The players grid is hidden, the chair
     * views are re-initialised with 22, the grid is replaced, and the date icon is hidden, in that
     * order.
     */
    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        EventBus.post(ModeHolder(1))
        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(22)
        roomChairViewPresent.replaceGvAll()
        roomChairViewPresent.dateIconHide()
    }
}
