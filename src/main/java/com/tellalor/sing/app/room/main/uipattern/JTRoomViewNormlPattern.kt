/*
 * Controls a room in normal mode. It decides what a tap on a chair does, based on whether the user
 * is the owner, is logged in, is an admin, is already seated, and whether the chair is locked. It
 * also draws each chair cell: name colour, gender styling, lock image, avatar or privilege head,
 * intimate-friend animation and effects. It loads the room background from the theme URL as either
 * an SVGA animation or a static image, and falls back to the base default. It keeps the owner
 * header in step with online state. Data flows from the presenters into the chair holder views,
 * and several overrides only delegate to the base pattern.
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
import app.room.presenter.RoomOwnerPresenter
import app.room.background.RoomViewBasePattern
import app.service.ServiceLocator

/**
 * The class is open so that other room patterns can extend it. It keeps no state of its own apart
 * from the log tag, so its behaviour depends entirely on the presenters and holders passed in.
 */
open class JTRoomViewNormlPattern : RoomViewBasePattern() {

    val TAG = "JTRoomViewNormalPattern"

    /**
     * The grid position is zero-based while chair indices start at 1, so tapping position 0 reads
     * chair 1. Chair 0 is read separately by setRoomOwnerHeadInfo through the owner presenter.
     */
    override fun onGvItemClick(roomChairViewPresent: JXRoomChairViewPresent, position: Int) {

        val chairIndex = position + 1
        val chair: JMChairBean? = roomChairViewPresent.getChairInfo(chairIndex)

        // A tap on a cell with no chair data does nothing.
        if (chair == null || chair.getChair() == null) {
            return
        }
        val userInfo = chair.getChair().player
        // The owner check comes before the login check, so an owner never reaches the admin dialog
        // branches below. A user who is neither owner nor logged in is sent to goLogin.
        if (roomChairViewPresent.isMeRoomOwner) { //房主身份的操作
            if (userInfo != null) {
                if (roomChairViewPresent.isMe(userInfo.id)) { //房主身份时的自身信息操作
                    // Tapping your own seat leads to the same call for the owner and for other
                    // logged-in users.
                    roomChairViewPresent.provinceErrorOperation(
                        chairIndex,
                        userInfo.id
                    )
                } else { //查看麦位上用户信息
                    // Profiles of mystery players are never opened; the tap is ignored.
                    if (!isChairPlayerMystery(userInfo)) {
                        roomChairViewPresent.showUserProfile(chair.chair)
                    }
                }
            } else { //点击空闲麦位时的处理
                // The boolean passed to the owner dialog says whether the empty chair is locked
                // (status 1).
                if (chair.getChair().status == 1) { //空闲麦位已锁定
                    roomChairViewPresent.showRoomOwnerOperationDialog(true, chairIndex)
                } else { //房主空闲麦位上的操作
                    roomChairViewPresent.showRoomOwnerOperationDialog(false, chairIndex)
                }
            }
        } else if (roomChairViewPresent.isLogin()) {
            if (userInfo != null) {
                if (roomChairViewPresent.isMe(userInfo.id)) { //普通房间身份类型时自身信息的控制
                    roomChairViewPresent.provinceErrorOperation(
                        chairIndex,
                        userInfo.id
                    )
                } else { //查看麦上用户信息
                    if (!isChairPlayerMystery(userInfo)) {
                        roomChairViewPresent.showUserProfile(chair.chair)
                    }
                }
            } else { //普通身份空闲麦位上的操作
                if (chair.getChair().status == 1) { //空闲麦位锁麦的情况
                    if (roomChairViewPresent.isMeAdmin) { //房间管理员时空闲麦位上的操作
                        // For admins, the third argument is 1 when the tapping user already sits
                        // on a chair and 0 otherwise. Below, the same value is written as a
                        // literal, because isOnChair has already been tested.
                        roomChairViewPresent.showAdminDialog(
                            true, (chairIndex),
                            if (roomChairViewPresent.isOnChair) 1 else 0
                        )
                    } else {
                        // A non-admin tapping a locked empty chair gets a prompt only when
                        // isOnlyRank is set; otherwise the tap has no effect.
                        if (roomChairViewPresent.isOnlyRank) { //仅排位模式时给出提示
                            val tips = AppEnv.getString(R.string.room_manager_prohibited_mic)
                            Prompt.showDefault(tips)
                        }
                    }
                } else { //房间空闲麦位时的处理
                    if (roomChairViewPresent.isOnChair) {
                        if (roomChairViewPresent.isMeAdmin) { //房间管理员身份时空闲麦位上的操作
                            roomChairViewPresent.showAdminDialog(
                                false,
                                chairIndex,
                                1
                            )
                        } else { //普通玩家身份时空闲麦位的操作
                            // A non-admin who is already seated moves to the tapped chair instead
                            // of taking a second seat.
                            roomChairViewPresent.moveChair(chairIndex)
                        }
                    } else {
                        if (roomChairViewPresent.isMeAdmin) { //房间管理员空闲麦位上的操作
                            roomChairViewPresent.showAdminDialog(
                                false,
                                chairIndex,
                                0
                            )
                        } else { //空闲麦位时的操作
                            Logger.infoMessage("EMPTY_CHAIR---空麦位")
                            // A user who is not seated and not an admin sits down on the tapped
                            // chair with their own user id.
                            onSitChair(
                                roomChairViewPresent,
                                chairIndex,
                                roomChairViewPresent.myUserId
                            )
                        }
                    }
                }
            }
        } else {
            roomChairViewPresent.goLogin()
        }
    }

    /**
     * These overrides only call the base pattern, so normal mode behaves like the base for dragon
     * balls, emojis, owner header clicks and bottom buttons.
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

    /**
     * Builds the CDN URL from the current normal theme and compares it with the URL stored in the
     * view tag, so that repeated calls with the same theme skip reloading. Example: the first call
     * finds no tag and loads; a second call with the same URL returns early; a changed URL loads
     * again.
     */
    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {

        //1.当前主题
        val normalTheme = presenter.getRoomThemeNormalPattern()
        //2.背景图
        val themeUrl = JMPathData.getOssCdnUrl(normalTheme?.bgUrl)

        // A missing tag becomes the sentinel "Not_Set", which always forces a load.
        val oldThemeUrl = roomBgView.getTag(R.id.tag_room_bg_url)?.toString() ?: "Not_Set"
        Logger.info(TAG, "loadRoomBgImage===明星模式, themeUrl=$themeUrl, oldThemeUrl=$oldThemeUrl")
        if (oldThemeUrl != "Not_Set" && oldThemeUrl.equals(themeUrl)) {
            Logger.info(TAG, "loadRoomBgImage===房间背景没有变化,不需要重新加载。")
            return
        }
        // The resize to fill the parent is posted to the view's message queue, so it runs after
        // the current pass instead of inside this call.
        roomBgView.post {
            val layoutParams = roomBgView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            roomBgView.layoutParams = layoutParams
        }
        // The tag is written before any loading starts, including when the URL is empty. Because
        // of this, a second call with an empty URL finds an equal tag and returns early, without
        // loading the default background again.
        roomBgView.setTag(R.id.tag_room_bg_url, themeUrl)
        if (!TextUtils.isEmpty(themeUrl)) {
            roomBgView.clearColorFilter()
            // An ActiveFlagHolder is posted with true when a theme background is used and with
            // false when the default is used.
            EventBus.post(ActiveFlagHolder(true))
            // Any URL containing "svga" takes the animated path, which applies only when the view
            // is an SVGAImageView.
            if (themeUrl.contains("svga")) {
                if (roomBgView is SVGAImageView) {
                    loadSVGARoomBg(roomBgView, themeUrl, presenter)
                }
            } else {
                if (roomBgView is SVGAImageView) {
                    // Any running SVGA animation is stopped, with its frame cleared, before the
                    // static image is drawn, so an earlier animated background does not keep
                    // playing underneath it.
                    roomBgView.stopAnimation(true)
                }
                // The default theme drawable is passed as the placeholder, and
                // mImageLoaderCallback from the base pattern receives the load result.
                GlideLoader.loadRoomBgImage(
                    roomBgView,
                    themeUrl,
                    R.drawable.bg_app_default_theme_style,
                    0,
                    0,
                    0,
                    false,
                    mImageLoaderCallback
                )
            }
        } else {
            // An empty theme URL falls back to the base background loader.
            EventBus.post(ActiveFlagHolder(false))
            //使用默认背景
            loadDefaultRoomBgImage(roomBgView, presenter)
        }
    }


    /**
     * 加载SVGA房间背景方法
     *
     * @param swBg               需要设置SVGA背景的View
     * @param curNormalThemeUrl  当前背景图的url
     */
    private fun loadSVGARoomBg(
        swBg: SVGAImageView,
        curNormalThemeUrl: String?,
        presenter: JMRoomActivityPresenter
    ) {
        // The URL is checked again here because this method may receive null. Decoding runs
        // asynchronously, and the callbacks set the view later.
        if (!curNormalThemeUrl.isNullOrEmpty() && curNormalThemeUrl.contains("svga")) {
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(java.net.URL(curNormalThemeUrl), object : SVGAParser.ParseCompletion {
                // On success the decoded video is attached and started from frame 0; the second
                // argument of stepToFrame asks the view to play.
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    swBg.videoItem = videoItem
                    swBg.stepToFrame(0, true)
                }

                // A failed decode uses the default background, so the view is never left without
                // an image after a bad SVGA file.
                override fun onError() {
                    //加载SVGABg失败后，使用默认背景
                    loadDefaultRoomBgImage(swBg, presenter)
                }
            }, null)
        }
    }

    /**
     * After the base handling, the empty chair shows the plain head image, and the ring background
     * and privilege head are hidden. mPrivilegeHeadView is dereferenced with !!, so it must be set
     * on every holder that reaches this method.
     */
    override fun showNoPlayerChairView(holder: JXRoomChairItemView, i: Int) {
        super.showNoPlayerChairView(holder, i)
        holder.mCivBg.setVisibility(View.GONE)
        holder.mPrivilegeHeadView!!.setVisibility(View.GONE)
        if (holder.mHeadImag != null) {
            holder.mHeadImag?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Binds one chair cell in stages: name and index, gender styling, lock or avatar state, then
     * effects. Each stage sets both visible and hidden states, because the holder may still show a
     * previous player's views.
     */
    override fun showChairInfo(
        holder: JXRoomChairItemView,
        info: JMChairBean,
        position: Int
    ) {
        // These three views are hidden before the base binding runs, so the base may show them
        // again.
        holder.mTvDateSelectDesc.setVisibility(View.GONE)
        holder.mChairHeadWear.setVisibility(View.GONE)
        holder.mChairHeadPlaceholder.setVisibility(View.GONE)

        super.showChairInfo(holder, info, position)
        val mc = info.chair

        // The default name colour is applied on every bind, so that a mystery colour from an
        // earlier bind is replaced.
        if (holder.mTvName != null) {
            holder.mTvName?.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        }
        // Shows the one-based seat number; for example, position 0 shows "1".
        if (holder.tvIndex != null) {
            //将目前号码+1后显示
            holder.tvIndex?.setText("${position + 1}")
        }
        val player = mc.player
        if (player != null) {
            //根据用户男女属性改变麦位序位背景和底部动画
            val ChairPlayerSex = player.sex
            // Sex code 2 styles the cell as female and 1 as male. Any other code only resets the
            // index background, leaving the crown, ripple and speaking ring as they were.
            when (ChairPlayerSex) {
                2 -> {//女
                    holder.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_female)
                    holder.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                    holder.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                    holder.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
                }
                1 -> {//男
                    holder.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_male)
                    holder.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)
                    holder.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                    holder.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
                }
                else -> {//未知
                    holder.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
                }

            }

            // A mystery player shows the mystery label and colour instead of their name and
            // privilege colours.
            if (isChairPlayerMystery(player)) {
                holder.mTvName?.text = AppEnv.getString(R.string.Mystery)
                holder.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            } else {
                //查找麦上用户类型为20的有效特权
                val pr = player.userPrivilege.firstOrNull {
                    it.privilegeTypeCode == "20" && it.ifValid
                }
                if (pr != null && pr.ifValid) {
                    val tags =
                        ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                            ?.getTags(pr.userPrivilegeConfId)


                    // Each tag is trimmed and gets a leading "#" if it lacks one, e.g. "FF8800"
                    // becomes "#FF8800". A tag that is still not a colour leaves the plain name.
                    val tagColors = try {
                        tags?.let {
                            it.map { tagStr ->
                                val tagStrResult = if (tagStr.trim().startsWith("#")) {
                                    tagStr.trim()
                                } else {
                                    "#" + tagStr.trim()
                                }
                                Color.parseColor(tagStrResult)
                            }.toIntArray()
                        } ?: IntArray(0)
                    } catch (e: IllegalArgumentException) {
                        // One tag that cannot be parsed discards all colours. For example,
                        // ["FF8800", "zz"] yields an empty array, so the plain name is shown.
                        IntArray(0)
                    }
                    val str = player.name

                    // An empty colour array, whether from no tags or from a failed parse, shows
                    // the plain name.
                    if (tagColors.size > 0) {
                        holder.mTvName?.setColorfulName(
                            tagColors,
                            str,
                            8
                        )
                    } else {
                        holder.mTvName?.text = player.name
                    }
                } else {
                    holder.mTvName?.text = player.name
                }
            }

        } else {
            // For an empty seat, the room info flag 2 decides between a numbered seat label using
            // position + 1 and a blank name.
            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo()
                    .getFlag(2)
            ) {
                holder.mTvName?.text = BaseApplication.getApplication()
                    .getString(R.string.room_chair_position_name, position + 1)
            } else {
                holder.mTvName?.text = ""
            }
            holder.tvIndex?.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            holder.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }
        val mChairInfo = mc

        // The seat style comes from the base roomSettingViewModel. A style with id 0 counts as no
        // custom style, so the bundled lock icon is used instead.
        val bean = roomSettingViewModel.curUseSeatStyle

        // A locked chair shows only the lock image. The ring background, intimate views and
        // privilege head are hidden even when a player is seated.
        if (mChairInfo.status == 1) { //判断当前是否是麦位被锁定的情况
            if (bean != null && bean.id != 0) {
                GlideLoader.loadImageV3(
                    holder.mHeadImag,
                    JMPathData.getOssCdnResourceUrl(bean.lockImg)
                )
            } else {
                AvatarLoader.loadImageResource(
                    holder.getContext(),
                    R.mipmap.room_chair_lock,
                    holder.mHeadImag
                )
            }
            holder.mHeadImag?.visibility = View.VISIBLE
            holder.mCivBg.visibility = View.GONE
            holder.mIntimateFriend?.visibility = View.GONE
            holder.mSVGAIntimateFriend?.visibility = View.GONE
            holder.mPrivilegeHeadView?.setVisibility(View.GONE)
        } else {
            if (player != null) {
                holder.mCivBg.visibility = View.VISIBLE
                holder.mIntimateFriend?.visibility = View.GONE
                // The SVGA intimate view is shown first and hidden again when no animation URL
                // exists for info.intimateType.
                holder.mSVGAIntimateFriend?.visibility = View.VISIBLE
                //亲友动画
                val intimateBean =
                    ServiceLocator.getService(IntimateService::class.java)
                        .getIntimateByType(info.intimateType)
                if (intimateBean != null && intimateBean.animationSourceUrl
                        .isNotEmpty()
                ) {
                    setmateFriendAnim(
                        holder.mSVGAIntimateFriend,
                        intimateBean.animationSourceUrl
                    )
                } else {
                    holder.mSVGAIntimateFriend?.visibility = View.GONE
                }
                //加载个人头像
                GlideLoader.loadCircleAvatar(
                    holder.mHeadImag,
                    if (isChairPlayerMystery(player)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                        player.icon
                    ),
                    R.mipmap.skin_ic_default_round_dark_head
                )

                //判断用户是否有头像特权
                if (!isChairPlayerMystery(player)) {//麦上的用户身份非神秘人,可展示特权头像
                    val effectList = player.effect
                    if (effectList.isNotEmpty()) {
                        // Only the first effect of type "1" is looked up in the privilege config
                        // by confId. If no config matches, the plain avatar is shown.
                        val privilege = effectList.firstOrNull { it.typeCode == "1" }
                        // Before the config lookup, the cell is reset to the plain avatar, so a
                        // miss leaves the normal head showing.
                        privilege?.let {
                            holder.mPrivilegeHeadView?.setVisibility(View.GONE)
                            holder.mHeadImag?.visibility = View.VISIBLE
                            val userPrivilege =
                                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                                    ?.getProfileManager()?.privilegeConfRes
                                    ?.privilegeConf?.firstOrNull { value ->
                                        value.userPrivilegeConfId == it.confId
                                    }
                            if (userPrivilege != null) {//显示特权头像
                                holder.mPrivilegeHeadView?.setVisibility(View.VISIBLE)
                                holder.mHeadImag?.visibility = View.GONE
                                // When a config matches, the privilege head takes the player's
                                // icon together with the config's picture and animation, and
                                // replaces the plain avatar.
                                holder.mPrivilegeHeadView
                                    ?.setPrivilegeHead(
                                        player.icon,
                                        userPrivilege.privilegePict,
                                        userPrivilege.privilegeAnimation
                                    )
                            }
                        } ?: run {
                            holder.mPrivilegeHeadView?.setVisibility(View.GONE)
                            holder.mHeadImag?.visibility = View.VISIBLE
                        }
                    } else {
                        holder.mPrivilegeHeadView?.setVisibility(View.GONE)
                        holder.mHeadImag?.visibility = View.VISIBLE
                    }
                } else {
                    holder.mPrivilegeHeadView?.setVisibility(View.GONE)
                    holder.mHeadImag?.visibility = View.VISIBLE
                }
            } else {
                showNoPlayerChairView(holder, position)
            }
        }

        // Effects are handled after the lock branch and regardless of lock state. When
        // getChairEffect finds a usable effect, both effect views are shown. Otherwise the effects
        // are cleared and the love icon is set from the player's flags. A seat with no player
        // clears every effect accessory.
        if (player != null) {
            if (player.effect.isNotEmpty()
                && getChairEffect(player.effect.toList()) != null
            ) {

                holder.mImagUserEffect!!.visibility = View.VISIBLE
                holder.mSVGAShow!!.visibility = View.VISIBLE
                holder.updateEffect(player.effect.toList(), false)
            } else {
                holder.clearEffectView()
                setChiarItemViewLoveIcon(holder, player.flags, player.flags2)
            }
        } else {
            holder.clearAllEffectAccessaries()
        }

    }


    /**
     * The base header setup runs first. If there is no chair 0, the method returns at once. In an
     * active room, the owner position effect is applied even when the player is null.
     */
    override fun setRoomOwnerHeadInfo(roomOwnerPresenter: RoomOwnerPresenter) {
        super.setRoomOwnerHeadInfo(roomOwnerPresenter)
        val chair = roomOwnerPresenter.getChairInfo(0) ?: return
        val player = roomOwnerPresenter.getOwnerPlayer()
        if (roomOwnerPresenter.isRoomActive()) { //是活动房间
            setOwnerPositionEffect(roomOwnerPresenter, player)
        }
        // Only a player id above 0 counts as an owner; an id of 0 or a negative id hides the
        // intimate-friend view.
        if (player != null && player.id > 0) {
            val intimateType = chair.intimateType
            Logger.infoFormatted(
                "RoomService_ChairCtrlTag_chairLog",
                "setRoomOwnerHeadInfo intimateType: %d, playerId: %d",
                intimateType,
                player.id
            )
            roomOwnerPresenter.setIntimateFriendVisibility(View.VISIBLE)
            roomOwnerPresenter.setMicStatus(intimateType)
        } else {
            roomOwnerPresenter.setIntimateFriendVisibility(View.GONE)
        }
    }

    /**
     * Online state is set first. Owner effects are built from the owner's effect list only when
     * the owner exists and is online; otherwise the owner icons are hidden.
     */
    override fun setRoomOwnerOnline(
        presenter: RoomOwnerPresenter,
        isOnline: Boolean
    ) {
        presenter.setOwnerOnline(isOnline)
        val owner = presenter.getOwnerPlayer()
        if (owner != null && isOnline) {
            presenter.showEffect(
                presenter.buildEffectConfig(owner.effect.toList()),
                false,
                true
            )
        } else {
            presenter.hideOwnerIcons()
        }
    }

    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        // A ModeHolder event and the chair views both use mode value 1. The steps run in order:
        // make the grid visible, rebuild its chair views, replace all its items, then hide the
        // date icon.
        EventBus.post(ModeHolder(1))
        roomChairViewPresent.setGvPlayersVisibility(true)
        roomChairViewPresent.initRoomModeChairViews(
            1
        )
        roomChairViewPresent.replaceGvAll()
        roomChairViewPresent.dateIconHide()
    }

    override fun updateBottomsUi(presenter: JHRoomOperationViewPresenter) {
        super.updateBottomsUi(presenter)
    }

    /**
     * Nothing is released here, because this class owns no listeners or views of its own.
     */
    override fun destroy() {

    }

    /**
     * The id argument is ignored; the empty seat is found by the presenter's normal-mode search.
     */
    override fun findEmptyChairPosition(id: Long, presenter: JHRoomOperationViewPresenter): Int {
        return presenter.findNormalPatternPosition()
    }

    /**
     * Calls the base loadRoomBgImage directly instead of this class's override. This skips the URL
     * comparison and the theme lookup, so the SVGA error path and the empty-URL branch do not call
     * back into the code above.
     */
    fun loadDefaultRoomBgImage(
        roomBgView: ImageView?,
        presenter: JMRoomActivityPresenter?
    ) {
        super.loadRoomBgImage(roomBgView, presenter)
    }

}
