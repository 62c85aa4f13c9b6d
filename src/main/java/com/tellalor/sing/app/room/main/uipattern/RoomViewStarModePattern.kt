/*
 * Runs the star-mode room pattern. It loads the room background, routes chair taps by the user's
 * role, draws each chair cell, and switches the chair grid into mode 20. Background loading stores
 * the last theme URL in the view's tag, so an unchanged theme is skipped. URLs containing "svga"
 * are decoded as animations and fall back to the base class loader on error. showChairInfo hides a
 * few cell parts, runs the base rendering, then layers on gender styling, privilege-coloured
 * names, lock or seat images, intimate animation, privilege head and effects. Cells with a
 * gold-mic container post GoldMicChairEmptyEvent on the EventBus: true from showNoPlayerChairView,
 * false for locked or occupied chairs.
 */
package com.tellalor.sing.app.room.main.uipattern

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.avatar.AvatarLoader
import app.display2.DensityUtil
import event.EventBus
import app.init.AppEnv
import intimate.IntimateService
import app.log.Logger
import app.room.background.RoomViewBasePattern
import app.service.ServiceLocator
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
import com.dravivo.common.R
import java.net.URL
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt

class RoomViewStarModePattern: RoomViewBasePattern() {


    companion object {
        /**
         * Used by most log calls here; the SVGA background logs pass the same literal text
         * directly.
         */
        const val TAG = "RoomViewStarModePattern1"
    }

    /**
     * Decodes the bundled asset with the shared parser off the caller's path and, on success,
     * starts playing it from frame 0. A decode error only logs, and the view keeps whatever it
     * showed before.
     */
    private fun loadAnimation(mSVGAImageView: SVGAImageView) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(
            "star_mode_golden_mic.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mSVGAImageView.setVideoItem(videoItem)
                    mSVGAImageView.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.errorMessage("WOOHOO_StarModeChairView---SVGAImageView play onError")
                }
            },
            null
        )
    }

    /**
     * Does nothing unless the path is non-empty and contains "svga". Decoding is asynchronous. A
     * string that java.net.URL cannot parse throws MalformedURLException here, before any callback
     * runs.
     */
    private fun loadSVGARoomBg(roomBgView: SVGAImageView, svgaPath: String, srActivityPresenter: JMRoomActivityPresenter) {
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.contains("svga")) {
            Logger.info("RoomViewStarModePattern1", "WOOHOO_ROOM_BG---svgaPath=$svgaPath")
            // Load svga image.
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(URL(svgaPath), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    roomBgView.setVideoItem(videoItem)
                    roomBgView.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.error("RoomViewStarModePattern1", "WOOHOO_ROOM_BG---loadSVGARoomBg onError")
                    // On decode failure the base class's background loader runs instead, so the
                    // room still gets a background.
                    loadDefaultRoomBgImage(roomBgView, srActivityPresenter)
                }
            }, null)
        }
    }

    override fun loadRoomBgImage(roomBgView: ImageView, srActivityPresenter: JMRoomActivityPresenter) {
        val roomThemeNormalPattern = srActivityPresenter.getRoomThemeNormalPattern()
        val themeUrl = JMPathData.getOssCdnUrl(roomThemeNormalPattern?.bgUrl)
        // "Not_Set" stands for no stored tag, so the first call on a fresh view never takes the
        // early return below.
        val oldThemeUrl = roomBgView.getTag(R.id.tag_room_bg_url)?.toString() ?: "Not_Set"
        Logger.info(TAG, "loadRoomBgImage===明星模式, themeUrl=$themeUrl, oldThemeUrl=$oldThemeUrl")
        // Skips all work, including the height adjustment, when the same URL was stored by an
        // earlier call. This includes an empty URL stored by the default branch.
        if (oldThemeUrl != "Not_Set" && oldThemeUrl == themeUrl) {
            Logger.info(TAG, "loadRoomBgImage===房间背景没有变化,不需要重新加载。")
            return
        }
        // Posted so it runs after the view has layout params. It only grows the view: with a
        // screen width of 1080 the target is 2338 px, applied on a 2200 px high screen but not on
        // a 2400 px one.
        roomBgView.post {
            val layoutParams = roomBgView.getLayoutParams()
            val bottom1 = (DensityUtil.getScreenWidth() * 2.1653f).toInt()
            if (bottom1 > DensityUtil.getScreenHeight(roomBgView.getContext())) {
                layoutParams.height = bottom1
                roomBgView.setLayoutParams(layoutParams)
            }
        }
        if (!TextUtils.isEmpty(themeUrl)) {
            // Clears any colour filter left on the view before the new theme image is shown.
            roomBgView.clearColorFilter()
            // The format is chosen by "svga" appearing anywhere in the URL. For a view that is not
            // an SVGAImageView nothing is loaded, but the tag is still stored below.
            if (themeUrl.contains("svga")) {
                if (roomBgView is SVGAImageView) {
                    loadSVGARoomBg(roomBgView, themeUrl, srActivityPresenter)
                }
            } else {
                if (roomBgView is SVGAImageView) {
                    // Stops and clears a running SVGA animation so it does not keep drawing over
                    // the static image.
                    roomBgView.stopAnimation(true)
                }
                // Loads the static theme with the star-mode image as fallback; results go to the
                // inherited mImageLoaderCallback.
                GlideLoader.loadRoomBgImage(
                    roomBgView,
                    themeUrl,
                    R.mipmap.img_star_mode_room_bg,
                    0,
                    0,
                    0,
                    false,
                    mImageLoaderCallback
                )
            }
            // The tag is stored as soon as the load is started, not when it completes. A later
            // call with the same URL therefore returns early even if this load is still pending or
            // failed.
            roomBgView.setTag(R.id.tag_room_bg_url, themeUrl)
        } else {
            Logger.info(TAG, "loadRoomBgImage===明星模式,设置默认背景")
            // With no theme URL the bundled star-mode background is used, and the empty URL is
            // stored so repeated empty calls return early.
            GlideLoader.loadRoomBgImage(roomBgView, R.mipmap.img_star_mode_room_bg)
            roomBgView.setTag(R.id.tag_room_bg_url, themeUrl)
        }
    }

    /**
     * Called from the SVGA error callback. It goes straight to the base implementation, bypassing
     * this class's SVGA branch and tag check, so a failed decode cannot re-enter loadSVGARoomBg.
     */
    fun loadDefaultRoomBgImage(roomBgView: ImageView?, srActivityPresenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(roomBgView, srActivityPresenter)
    }

    override fun onGvItemClick(roomChairViewPresent: JXRoomChairViewPresent, chairOrder: Int) {
        // A missing chair entry or chair object makes the tap a no-op.
        val chairInfo = roomChairViewPresent.getChairInfo(chairOrder)
        if (chairInfo == null || chairInfo.getChair() == null) {
            return
        }
        val clickedChairPlayer = chairInfo.getChair().player

        // Owner branch. Tapping yourself calls provinceErrorOperation, and tapping another visible
        // player opens their profile. Mystery players get no response. On an empty chair the
        // dialog's first argument is true only for status 1 (locked).
        if (roomChairViewPresent.isMeRoomOwner) {

            if (clickedChairPlayer != null) { // 麦位上有人
                if (roomChairViewPresent.isMe(clickedChairPlayer.id)) {   // 点击的是自己
                    roomChairViewPresent.provinceErrorOperation(chairOrder, clickedChairPlayer.id)
                } else if (!isChairPlayerMystery(clickedChairPlayer)) {
                    roomChairViewPresent.showUserProfile(chairInfo.getChair()) // 弹出个人资料页
                }

            } else {    // 麦位上是空的
                if (chairInfo.getChair().status == 1) { // 点击的是一个锁闭的麦位
                    roomChairViewPresent.showRoomOwnerOperationDialog(true, chairOrder)
                } else { // 点击的是一个空麦位
                    roomChairViewPresent.showRoomOwnerOperationDialog(false, chairOrder)
                }
            }

        } else if (roomChairViewPresent.isLogin()) {

            // Logged-in non-owner branch. Occupied chairs are handled exactly as in the owner
            // branch; only empty chairs differ by admin and seat state.
            if (clickedChairPlayer != null) { // 麦位上有人
                if (roomChairViewPresent.isMe(clickedChairPlayer.id)) {   // 点击的是自己
                    roomChairViewPresent.provinceErrorOperation(chairOrder, clickedChairPlayer.id)
                } else if (!isChairPlayerMystery(clickedChairPlayer)) {
                    roomChairViewPresent.showUserProfile(chairInfo.getChair()) // 弹出个人资料页
                }

            } else { // 麦位上是空的
                if (chairInfo.getChair().status == 1) { // 点击的是一个锁闭的麦位
                    // Locked chair: admins get the dialog with 1 if they already sit on a chair,
                    // else 0. Other users see a prompt only when isOnlyRank is set, and otherwise
                    // nothing happens.
                    if (roomChairViewPresent.isMeAdmin) {
                        roomChairViewPresent.showAdminDialog(true, chairOrder, if (roomChairViewPresent.isOnChair) 1 else 0)
                    } else {
                        if(roomChairViewPresent.isOnlyRank){
                            Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                        }
                    }

                } else {    // 点击的是一个空麦位
                    // Empty unlocked chair: a seated non-admin moves to it, while admins always
                    // get the dialog, passing 1 when seated and 0 when not.
                    if (roomChairViewPresent.isOnChair) {  // 如果自己已在麦位上
                        if (roomChairViewPresent.isMeAdmin) {
                            roomChairViewPresent.showAdminDialog(false, chairOrder, 1)
                        } else {
                            roomChairViewPresent.moveChair(chairOrder)
                        }

                    } else if (roomChairViewPresent.isMeAdmin) {
                        roomChairViewPresent.showAdminDialog(false, chairOrder, 0)
                    } else {
                        // 点击了一个普通的空麦位
                        Logger.info(TAG, "EMPTY_CHAIR---空麦位")
                        // An unseated regular user sits down on this chair using their own user
                        // id.
                        onSitChair(roomChairViewPresent, chairOrder, roomChairViewPresent.myUserId)
                    }
                }
            }

        } else {
            // Logged-out users are sent to login whatever chair was tapped.
            roomChairViewPresent.goLogin()
        }
    }

    override fun findEmptyChairPosition(
        userId: Long,
        roomOperationPresenter: JHRoomOperationViewPresenter
    ): Int {
        // userId is ignored; the position always comes from the presenter's normal-pattern search.
        return roomOperationPresenter.findNormalPatternPosition()
    }


    /*====================================================================================
     *                              麦位信息
     * />===================================================================================*/

    override fun showChairInfo(
        holder: JXRoomChairItemView,
        chairInfo: JMChairBean,
        chairPosition: Int
    ) {
        // These are hidden before super.showChairInfo, so any visibility the base call sets for
        // them afterwards wins.
        holder.mTvDateSelectDesc.setVisibility(View.GONE) // 将该视图隐藏
        holder.mChairHeadWear.setVisibility(View.GONE)
        holder.mChairHeadPlaceholder.setVisibility(View.GONE) // 隐藏占位图片

        super.showChairInfo(holder, chairInfo, chairPosition)

        val chair = chairInfo.getChair()
        val playerInfo = chair.player

        //名称默认白色
        holder.mTvName?.setTextColor(AppEnv.getColor(R.color.color_chair_name))

        // The label is 1-based: position 0 shows "1" and position 8 shows "9".
        holder.tvIndex?.text = (chairPosition + 1).toString()

        if (playerInfo != null) {
            // Sex 2 and 1 get full female or male styling. Any other value only changes the index
            // circle and leaves the crown, ripple and speaking ring as they were.
            if (playerInfo.sex == 2) {
                holder.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_female)
                holder.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                holder.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                holder.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)

            } else if (playerInfo.sex == 1) {
                holder.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_male)
                holder.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)
                holder.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                holder.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
            } else {
                holder.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            }

            //色彩渐变
            if (!isChairPlayerMystery(playerInfo)) {
                // Takes the first privilege with code "20". A coloured name is drawn only when it
                // is marked valid and has at least one colour tag.
                var userPrivilegePicture: JmCommonExt.UserPrivilege? = null
                for (userPrivilege in playerInfo.userPrivilege) {
                    if (userPrivilege.privilegeTypeCode == "20") {
                        userPrivilegePicture = userPrivilege
                        break
                    }
                }

                if (userPrivilegePicture != null && userPrivilegePicture.ifValid) {
                    val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java)
                        .userBasicMgr
                    // 获取颜色字符串数组
                    val originTags =
                        userBasicMgr?.getTags(userPrivilegePicture.userPrivilegeConfId)
                    val originTagNum = if (originTags == null) 0 else originTags.size
                    //控制个数-暂定
                    val adapterTagNum = if (chairPosition==0) 9 else 5
                    if (originTagNum > 0) {
                        // 转换成颜色
                        // A tag that can't be parsed leaves the plain name.
                        val colors: IntArray? = try {
                            // Each tag is trimmed and given a "#" if it lacks one, so " ff3366 "
                            // becomes "#ff3366" before Color.parseColor. A single bad tag throws
                            // for the whole list, so no partial gradient is drawn.
                            originTags?.map { i ->
                                if (i.trim().startsWith("#")) Color.parseColor(
                                    i.trim()
                                ) else Color.parseColor("#" + i.trim())
                            }?.toIntArray()
                        } catch (e: IllegalArgumentException) {
                            holder.mTvName?.text = playerInfo.name
                            null
                        }
                        // Only runs when every tag parsed; the catch above has already set the
                        // plain name otherwise.
                        colors?.let { color ->
                            holder.mTvName?.let {
                                it.setColorfulName(color,
                                    playerInfo.name,
                                    adapterTagNum
                                )
                            }
                        }
                    } else {
                        holder.mTvName?.text = playerInfo.name
                    }
                } else {
                    holder.mTvName?.text = playerInfo.name
                }
            } else {
                // Mystery players show the fixed mystery label in its own colour instead of their
                // name or privilege colours.
                holder.mTvName?.text = AppEnv.getString(R.string.Mystery)
                holder.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }
            

        } else {
            // Empty chair name: when flag 2 of the room's base info is set, the name is the
            // position string with the 1-based number. Otherwise it is blanked so a reused cell
            // shows no old name.
            if (ServiceLocator.getService(RoomComponentProvider::class.java)
                    .roomSession
                    .getRoomBaseInfo().getFlag(2)
            ) {
                holder.mTvName!!.text = BaseApplication.getApplication().getString(
                    R.string.room_chair_position_name,
                    chairPosition + 1
                )
            } else {
                holder.mTvName!!.text = ""
            }
            holder.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)

            // Hide the winner crown
            holder.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }


        // A null style or style id 0 uses the bundled star-mode images. Any other style loads its
        // images from the CDN, here the lock image and in showNoPlayerChairView the chair image.
        val themeStyle = roomSettingViewModel.curUseSeatStyle
        if (chair.status == 1) { // 如果是锁麦
            if (null == themeStyle || themeStyle.id == 0) {
                AvatarLoader.loadImageResource(
                    holder.context,
                    R.mipmap.room_chair_lock_star_mode,
                    holder.mHeadImag
                )
            } else {
                // 加载云端资源
                GlideLoader.loadImageV3(
                    holder.mHeadImag,
                    JMPathData.getOssCdnResourceUrl(themeStyle.lockImg)
                )
            }

            // A locked chair shows only the lock image; background, intimate views and privilege
            // head are hidden even if a player is attached.
            holder.mHeadImag?.visibility = View.VISIBLE
            holder.mCivBg.setVisibility(View.GONE)
            holder.mIntimateFriend!!.visibility = View.GONE
            holder.mSVGAIntimateFriend!!.visibility = View.GONE
            holder.mPrivilegeHeadView!!.visibility = View.GONE
            // star mode
            if (null != holder.mGoldMicContainer) {
                // Locked chairs and occupied chairs post GoldMicChairEmptyEvent(false). Only
                // showNoPlayerChairView posts true.
                EventBus.post(GoldMicChairEmptyEvent(false))
            }
        } else if (playerInfo != null) {
            // 设置麦位背景图片
            holder.mCivBg.setVisibility(View.VISIBLE)
            // The intimate SVGA view stays visible only when the chair's intimate type resolves to
            // an entry with a non-empty animation URL.
            holder.mIntimateFriend!!.visibility = View.GONE
            holder.mSVGAIntimateFriend!!.visibility = View.VISIBLE

            // 设置麦位上面的效果
            val intimate =
                ServiceLocator.getService(IntimateService::class.java).getIntimateByType(
                    chairInfo.intimateType
                )

            if (intimate != null && intimate.animationSourceUrl.isNotEmpty()) {
                setmateFriendAnim(
                    holder.mSVGAIntimateFriend,
                    intimate.animationSourceUrl
                )
            } else {
                holder.mSVGAIntimateFriend!!.visibility = View.GONE
            }

            // Mystery players get a local placeholder avatar instead of their real icon.
            GlideLoader.loadCircleAvatar(
                holder.mHeadImag,
                if (isChairPlayerMystery(playerInfo)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                    playerInfo.icon
                ),
                R.mipmap.skin_ic_default_round_dark_head
            )

            // run is used so return@run leaves only the privilege-head step, and the gold-mic and
            // effect steps below still run.
            run {
                // A privilege head needs a typeCode "1" effect and a matching privilege config. If
                // the user manager, config list or match is missing, the plain avatar is shown.
                if (isChairPlayerMystery(playerInfo) || playerInfo.effect.isEmpty()) {
                    holder.mPrivilegeHeadView!!.visibility = View.GONE
                    holder.mHeadImag?.setVisibility(View.VISIBLE)
                    return@run
                }

                var userPrivilegePicture: JmCommonExt.JmEffect? = null
                for (userPrivilege in playerInfo.effect) {
                    if (userPrivilege.typeCode == "1") {
                        userPrivilegePicture = userPrivilege
                        break
                    }
                }

                if (userPrivilegePicture == null) {
                    holder.mPrivilegeHeadView!!.visibility = View.GONE
                    holder.mHeadImag?.setVisibility(View.VISIBLE)
                    return@run
                }
                // The plain avatar is restored first, so every path that does not find a matching
                // config ends with the normal avatar.
                holder.mPrivilegeHeadView!!.visibility = View.GONE
                holder.mHeadImag?.visibility = View.VISIBLE
                val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java)
                    .userBasicMgr
                if (userBasicMgr != null) {
                    val dispatchConfMap = userBasicMgr.profileManager?.privilegeConfRes
                    if(dispatchConfMap!=null && dispatchConfMap.privilegeConf!=null){
                        var userpPrivilegeConfResult : JmUserExt.PrivilegeConf? = null
                        // The loop variable shadows the outer result of the same name. The first
                        // config whose id equals the effect's confId is used.
                        for ( dispatchConfMap in dispatchConfMap.privilegeConf){
                            if(dispatchConfMap.userPrivilegeConfId==userPrivilegePicture.confId){
                                userpPrivilegeConfResult = dispatchConfMap
                                break
                            }
                        }
                        if (userpPrivilegeConfResult != null) {
                            holder.mPrivilegeHeadView!!.visibility = View.VISIBLE
                            holder.mHeadImag?.visibility = View.GONE
                            holder.mPrivilegeHeadView?.setPrivilegeHead(
                                playerInfo.icon,
                                userpPrivilegeConfResult.privilegePict,
                                userpPrivilegeConfResult.privilegeAnimation
                            )
                        }
                    }
                }


            }
            // Forces the index and avatar visible because showNoPlayerChairView sets them
            // INVISIBLE on gold-mic cells, and a reused cell would otherwise keep that state.
            if (null != holder.mGoldMicContainer) {
                holder.tvIndex?.visibility = View.VISIBLE
                // star mode
                EventBus.post(GoldMicChairEmptyEvent(false))
                holder.mHeadImag?.visibility = View.VISIBLE
            }
        } else {
            // Reached only for unlocked chairs with no player.
            showNoPlayerChairView(holder, chairPosition)
        }

        // 加载特效
        if (playerInfo != null) {
            val chairEffect = playerInfo.effect
            // Effects are shown only when the list is non-empty and getChairEffect picks one.
            // Otherwise the effect views are cleared and the love icon is set from the player's
            // two flag fields.
            if (chairEffect.size > 0 && getChairEffect(chairEffect.toList()) != null) {
                holder.mImagUserEffect!!.setVisibility(View.VISIBLE)
                holder.mSVGAShow!!.setVisibility(View.VISIBLE)
                holder.updateEffect(playerInfo.effect.toList(), false)
            } else {
                holder.clearEffectView()
                val userFlag = playerInfo.flags
                setChiarItemViewLoveIcon(holder, userFlag, playerInfo.flags2)
            }
        } else {
            // Chairs without a player drop every effect accessory, including locked empty chairs.
            holder.clearAllEffectAccessaries()
        }
    }

    /**
     * Draws an unlocked empty seat. On gold-mic cells the index and avatar become INVISIBLE, which
     * keeps their layout space, and the event reports the gold-mic chair as empty.
     */
    override fun showNoPlayerChairView(holder: JXRoomChairItemView, chairPosition: Int) {
        val themeStyle = roomSettingViewModel.curUseSeatStyle
        if (null == themeStyle || themeStyle.id == 0) {
            AvatarLoader.loadImageResource(
                holder.context,
                R.mipmap.room_sitdown_chair_star_mode,
                holder.mHeadImag
            )
        } else {
            // 加载云端资源
            GlideLoader.loadImageV3(
                holder.mHeadImag,
                JMPathData.getOssCdnResourceUrl(themeStyle.chairImg)
            )
        }

        holder.mCivBg.setVisibility(View.GONE)
        holder.mPrivilegeHeadView!!.visibility = View.GONE
        holder.mHeadImag?.visibility = View.VISIBLE
        if (null != holder.mGoldMicContainer) {
            holder.tvIndex?.visibility = View.INVISIBLE
            // star mode
            EventBus.post(GoldMicChairEmptyEvent(true))
            holder.mHeadImag?.visibility = View.INVISIBLE
        }
    }

    // 改变头像上面的emoji
    override fun showChairEmojiViewV2(
        blowFishInfo: JmRoomExt.MicFaceMessage?, roomChairViewPresent: JXRoomChairViewPresent,
        imageFilePath: String
    ) {
        Logger.info(TAG, "WOOHOO_EMOJI---showChairEmojiViewV2 emojiPath:$imageFilePath")
        // A missing message or empty image path drops the emoji, but the call is still logged
        // first.
        if (blowFishInfo == null || TextUtils.isEmpty(imageFilePath)) {
            return
        }

        // The presenter's position is 1-based, so it is shifted to a 0-based order.
        val chairOrder =
            roomChairViewPresent.findChairPositionByPlayerId(blowFishInfo.playerId) - 1
        // Only orders 0 to 8 are shown: position 1 gives 0 and is shown, position 10 gives 9 and
        // is dropped, and a result that maps to -1 is dropped too.
        if (chairOrder >= 0 && chairOrder < 9) {
            roomChairViewPresent.startEmojiShow(blowFishInfo, imageFilePath, chairOrder)
        }
    }

    /*====================================================================================
     *                              更新麦位信息
     * />===================================================================================*/

    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        // The mode event is posted before the grid is hidden and rebuilt for mode 20, and
        // replaceGvAll runs last, after the mode-20 chair views exist.
        EventBus.post(ModeHolder(20))
        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(20)
        roomChairViewPresent.replaceGvAll()
    }

    /**
     * The pattern keeps no state of its own, so there is nothing to release.
     */
    override fun destroy() {

    }

}
