/*
 * Customizes one room layout on top of RoomViewBasePattern by overriding how the room background
 * is loaded, what a tap on a chair does, how each chair is drawn and which chair-mode setup is
 * run. Background loading picks a bundled image when the room pattern is 20. Otherwise it uses the
 * room theme URL as an SVGA animation or a static image, and falls back to the base class's own
 * background through loadDefaultRoomBgImage. Chair drawing first lets the base class bind the
 * view, then overrides name, index badge, seat or lock image, avatar frame and effects. Seat
 * images come from the shared roomSettingViewModel.curUseSeatStyle.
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
import com.tellalor.sing.service.room.basicmgr.ModeHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import event.EventBus
import intimate.IntimateService
import app.log.Logger
import app.room.background.RoomViewBasePattern
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import app.service.ServiceLocator
import java.net.URL

class RoomsPKModePattern : RoomViewBasePattern() {
    /**
     * Does nothing unless the path is non-empty and contains "svga". The URL constructor throws
     * MalformedURLException for a string it can't parse. Decoding runs asynchronously, so the view
     * is updated later from the completion callback.
     */
    private fun loadSVGARoomBg(view: SVGAImageView, svgaPath: String, presenter: JMRoomActivityPresenter) {
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.contains("svga")) {
            Logger.infoMessage("WOOHOO_ROOM_BG---svgaPath=$svgaPath")
            val parser = SVGAParser.shareParser()
            val url = URL(svgaPath)
            parser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.setVideoItem(videoItem)
                    // Shows the decoded animation from its first frame; the true flag asks the
                    // player to start playing from there.
                    view.stepToFrame(0, true)
                }

                // Any decode failure replaces the animation with the base default background on
                // the same view.
                override fun onError() {
                    Logger.errorMessage("WOOHOO_ROOM_BG---loadSVGARoomBg onError")
                    // svga 加载出问题，加载默认背景
                    loadDefaultRoomBgImage(view, presenter)
                }
            }, null)
        }
    }

    /**
     * Calls the base class's loadRoomBgImage directly, skipping this class's override. Fallback
     * paths need this so they land on the default image instead of re-entering the theme logic;
     * calling loadRoomBgImage here would dispatch back to the override.
     */
    fun loadDefaultRoomBgImage(view: ImageView?, presenter: JMRoomActivityPresenter?) {
        super.loadRoomBgImage(view, presenter)
    }

    override fun loadRoomBgImage(roomBgView: ImageView, presenter: JMRoomActivityPresenter) {
        // Pattern 20 always shows the bundled image and ignores the room theme. The else branch
        // resets the size to MATCH_PARENT because an earlier pattern-20 load may have stretched
        // the view's height.
        if (presenter.getRoomPattern() == 20) {
            // Posted so the layout params are changed on the view's message queue after the
            // current work; the image load below starts before this runnable runs.
            roomBgView.post(Runnable {
                // 按屏幕宽度等比拉高背景图，仅在超过屏幕高度时生效
                val params: ViewGroup.LayoutParams = roomBgView.layoutParams
                // Height follows a fixed ratio to screen width. Example: 1080 px wide gives 1080 ×
                // 2.1653 = 2338.5, truncated to 2338; on a 2400 px tall screen nothing changes,
                // while on a 2200 px screen the height becomes 2338.
                val imageViewHeight: Int = (DensityUtil.getScreenWidth() * 2.1653f).toInt()
                if (imageViewHeight > DensityUtil.getScreenHeight(roomBgView.context)) {
                    params.height = imageViewHeight
                    roomBgView.layoutParams = params
                }
            })
            GlideLoader.loadRoundImage(roomBgView, R.mipmap.img_star_mode_room_bg, 0, R.drawable.bg_app_default_theme_style)
        } else {
            roomBgView.post(Runnable {
                val params: ViewGroup.LayoutParams = roomBgView.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                roomBgView.layoutParams = params
            })
            // A theme with a non-empty bgUrl takes the themed path; a missing theme or empty URL
            // posts ActiveFlagHolder(false) and shows the base default.
            val pattern = presenter.getRoomThemeNormalPattern()
            if (pattern != null && !TextUtils.isEmpty(pattern.bgUrl)) {
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--roomTheme:" + pattern.bgUrl)
                // Removes any color filter left on the view so the theme image is drawn untinted.
                roomBgView.clearColorFilter()
                // The stored bgUrl is turned into a full CDN URL, and the "svga" check below is
                // made on that resulting URL.
                val themeUrl = JMPathData.getOssCdnUrl(pattern.bgUrl)
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--themeUrl:$themeUrl")
                Logger.info(TAG, "WOOHOO_ROOM_BG---RoomViewPKModePattern--imageView width=${roomBgView.measuredWidth}")
                // Posted before loading starts, so it stays true even if an SVGA load later fails
                // and falls back to the default image.
                EventBus.post(ActiveFlagHolder(true))
                // A plain substring test: any URL containing "svga" anywhere is treated as an
                // animation.
                if (themeUrl.contains("svga")) {
                    // 加载svga背景图片
                    if (roomBgView is SVGAImageView) {
                        loadSVGARoomBg(roomBgView, themeUrl, presenter)
                    }
                } else {
                    // 加载png或者jpg主题背景图片
                    if (roomBgView is SVGAImageView) {
                        // Stops and clears any animation from an earlier SVGA theme so it no
                        // longer plays in the view once the static image is loaded.
                        roomBgView.stopAnimation(true)
                    }
                    // mImageLoaderCallback comes from the base class and receives the load result.
                    GlideLoader.loadRoomBgImage(roomBgView, themeUrl, R.drawable.bg_app_default_theme_style, callback = mImageLoaderCallback)
                }
            } else {
                EventBus.post(ActiveFlagHolder(false))
                // 设置默认背景
                loadDefaultRoomBgImage(roomBgView, presenter)
            }
        }

    }

    /**
     * Maps a tap on chair position to one presenter action. The choice depends, in order, on
     * whether the user owns the room, is logged in, is an admin or is already seated, and on the
     * chair's player and status. Status 1 is the state showChairInfo draws with the lock image.
     */
    override fun onGvItemClick(presenter: JXRoomChairViewPresent, position: Int) {
        val chairItem = presenter.getChairInfo(position)
        // No chair data at the tapped position means the tap is ignored.
        if (chairItem == null || chairItem.chair == null) {
            return
        }
        val chairPlayer = chairItem.chair.player
        // Owner: tapping their own seat runs provinceErrorOperation, tapping another non-mystery
        // player opens the profile, and tapping a mystery player does nothing.
        if (presenter.isMeRoomOwner) {
            if (chairPlayer != null) {
                if (presenter.isMe(chairPlayer.id)) {
                    presenter.provinceErrorOperation(position, chairPlayer.id)
                } else if (!isChairPlayerMystery(chairPlayer)) {
                    presenter.showUserProfile(chairItem.chair)
                }
            } else {
                // For an empty chair the owner dialog gets true exactly when status is 1.
                if (chairItem.chair.status == 1) {
                    presenter.showPKRoomOwnerOperationDialog(true, position)
                } else {
                    presenter.showPKRoomOwnerOperationDialog(false, position)
                }
            }
        } else if (presenter.isLogin()) {
            if (chairPlayer != null) {
                if (presenter.isMe(chairPlayer.id)) {
                    presenter.provinceErrorOperation(position, chairPlayer.id)
                } else if (!isChairPlayerMystery(chairPlayer)) {
                    presenter.showUserProfile(chairItem.chair)
                }
            } else if (chairItem.chair.status == 1) {
                if (presenter.isMeAdmin) {
                    presenter.showAdminDialog(true, position, if (presenter.isOnChair) 1 else 0)
                } else if (presenter.isOnlyRank) {
                    Prompt.showDefault(AppEnv.getString(R.string.room_manager_prohibited_mic))
                }
            } else {//空麦位
                // Already seated elsewhere: non-admins move seats directly instead of sitting down
                // again.
                if (presenter.isOnChair) {
                    if (presenter.isMeAdmin) {
                        presenter.showAdminDialog(false, position, 1)
                    } else {
                        // 在其他麦位，上麦
                        presenter.moveChair(position)
                    }
                } else {//empty chair position
                    if (presenter.isMeAdmin) {
                        presenter.showAdminDialog(false, position, 0)
                    } else {
                        Logger.infoMessage("EMPTY_CHAIR---空麦位")
                        // Not seated and not admin: sits the current user (myUserId) on the tapped
                        // chair.
                        onSitChair(presenter, position, presenter.myUserId)
                    }
                }
            }
        } else {
            // 未登录，请登录后操作
            presenter.goLogin()
        }
    }

    /**
     * Returns early for a null message or empty emoji path. The player's chair position is shifted
     * down by one, and only indices 0 to 8 show the emoji. Example: position 1 becomes index 0 and
     * is shown; a lookup returning 0 gives -1 and a position of 10 gives 9, and both are skipped.
     */
    override fun showChairEmojiViewV2(mFaceMsg: JmRoomExt.MicFaceMessage?, presenter: JXRoomChairViewPresent, emojiPath: String) {
        Logger.infoMessage("WOOHOO_EMOJI---showChairEmojiViewV2 emojiPath:$emojiPath")
        if (mFaceMsg == null || TextUtils.isEmpty(emojiPath)) return
        // 小图表情展示
        val faceShowIndex: Int = presenter.findChairPositionByPlayerId(mFaceMsg.playerId) - 1
        if (faceShowIndex in 0 until 9) {
            presenter.startEmojiShow(mFaceMsg, emojiPath, faceShowIndex)
        }
    }

    override fun showChairInfo(chairItemView: JXRoomChairItemView, item: JMChairBean, position: Int) {
        // Hidden before super runs, so anything super sets on these views afterwards stays.
        chairItemView.mTvDateSelectDesc.visibility = View.GONE
        chairItemView.mChairHeadWear.visibility = View.GONE
        chairItemView.mChairHeadPlaceholder.visibility = View.GONE
        super.showChairInfo(chairItemView, item, position)
        val chair = item.chair
        // Reset on every call so the mystery color set further down only lasts while the mystery
        // branch applies.
        chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        // Index badge is 1-based: position 0 shows "1".
        chairItemView.tvIndex?.text = "" + (position + 1)
        val chairPlayer = chair.player
        if (chairPlayer != null) {
            // Sex 2 and 1 pick female or male badge, ripple and speaking ring; any other value
            // only sets the unknown badge and leaves ripple and ring as they were.
            if (chairPlayer.sex == 2) {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_female)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_female))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_female)
            } else if (chairPlayer.sex == 1) {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_male)
                chairItemView.mSoundBg?.setRippleColor(AppEnv.getColor(R.color.c_male))
                chairItemView.mSpeakingRing?.setBackgroundResource(R.drawable.room_speaking_ring_male)
            } else {
                chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            }
            if (!isChairPlayerMystery(chairPlayer)) {
                var mUserPrivilege: JmCommonExt.UserPrivilege? = null
                // The first privilege with type code "20" is used; later matches are ignored.
                for (templePrivilege in chairPlayer.userPrivilege) {
                    if ("20" == templePrivilege.privilegeTypeCode) {
                        mUserPrivilege = templePrivilege
                        break
                    }
                }
                // A colorful name needs the privilege marked valid and at least one color tag for
                // its config id; otherwise the plain name is shown.
                if (mUserPrivilege != null && mUserPrivilege.ifValid) {
                    val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    val colorArr = userBasicMgr?.getTags(mUserPrivilege.userPrivilegeConfId)
                    if ((colorArr?.size ?: 0) > 0) {
                        // Tags without a leading "#" get one added, so "FF0000" becomes "#FF0000".
                        // A tag that can't be parsed leaves the plain name.
                        try {
                            val textColorList = colorArr?.map { color ->
                                if (color.trim().startsWith("#")) {
                                    Color.parseColor(color.trim())
                                } else {
                                    Color.parseColor("#${color.trim()}")
                                }
                            }?.toIntArray()
                            textColorList?.let { colors ->
                                chairItemView.mTvName?.let { it.setColorfulName(colors, chairPlayer.name, 5) }
                            }
                        } catch (e: IllegalArgumentException) {
                            chairItemView.mTvName?.text = chairPlayer.name
                        }
                    } else {
                        chairItemView.mTvName?.text = chairPlayer.name
                    }
                } else {
                    chairItemView.mTvName?.text = chairPlayer.name
                }
            } else {
                chairItemView.mTvName?.text = AppEnv.getString(R.string.Mystery)
                // 神秘人麦位名称使用神秘人字体颜色
                chairItemView.mTvName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }
        } else {
            // Empty chair: if the room flag 2 is set, the name shows the 1-based position through
            // a string resource; otherwise it is blank.
            if (ServiceLocator.getService(RoomComponentProvider::class.java)
                            .getRoomSession().getRoomBaseInfo().getFlag(2)) {
                chairItemView.mTvName!!.text =
                        BaseApplication.application.getString(R.string.room_chair_position_name, position + 1)
            } else {
                chairItemView.mTvName!!.text = ""
            }
            chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
        }

        // A null seat style or one with id 0 means the bundled seat images are used; otherwise the
        // style's CDN images are loaded.
        val chairSeatStyle = roomSettingViewModel.curUseSeatStyle
        // Status 1 takes priority over a seated player: the lock image replaces the avatar and the
        // intimate and privilege views are hidden.
        if (chair.status == 1) {
            if (chairSeatStyle == null || chairSeatStyle.id == 0) {
                // 加载默认座驾
                AvatarLoader.loadImageResource(chairItemView.context, R.mipmap.room_chair_lock_star_mode, chairItemView.mHeadImag)
            } else {
                // 加载自定义座驾
                GlideLoader.loadImageV3(chairItemView.mHeadImag, JMPathData.getOssCdnResourceUrl(chairSeatStyle.lockImg))
            }
            chairItemView.mHeadImag?.visibility = View.VISIBLE
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mIntimateFriend!!.visibility = View.GONE
            chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        } else if (chairPlayer != null) {
            chairItemView.mCivBg.visibility = View.VISIBLE
            chairItemView.mIntimateFriend!!.visibility = View.GONE
            chairItemView.mSVGAIntimateFriend!!.visibility = View.VISIBLE
            val intimateService = ServiceLocator.getService(IntimateService::class.java)
            val mIntimateType = intimateService.getIntimateByType(item.intimateType)
            if (mIntimateType != null && mIntimateType.animationSourceUrl.isNotEmpty()) {
                setmateFriendAnim(chairItemView.mSVGAIntimateFriend, mIntimateType.animationSourceUrl)
            } else {
                chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
            }
            // Mystery players get a fixed icon instead of their own avatar.
            GlideLoader.loadCircleAvatar(chairItemView.mHeadImag,
                    if (isChairPlayerMystery(chairPlayer))
                        R.mipmap.ic_mystery
                    else JMPathData.getHeadImgUrl(chairPlayer.icon),
                    R.mipmap.skin_ic_default_round_dark_head)
            // Avatar frame: the first effect with type code "1" is matched by confId against the
            // profile privilege configs. A match shows the privilege head view in place of the
            // plain avatar.
            if (!isChairPlayerMystery(chairPlayer) && chairPlayer.effect.isNotEmpty()) {
                var avatarBoxEffect: JmCommonExt.JmEffect? = null
                for (jmEffect in chairPlayer.effect) {
                    if (jmEffect.typeCode == "1") {
                        avatarBoxEffect = jmEffect
                        break
                    }
                }
                if (avatarBoxEffect != null) {
                    var toShowPriv: JmUserExt.PrivilegeConf? = null
                    val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    var allPrivs = userBasicMgr?.getProfileManager()?.privilegeConfRes?.privilegeConf
                    if (allPrivs != null) {
                        for (priv in allPrivs) {
                            if (priv.userPrivilegeConfId == avatarBoxEffect.confId) {
                                toShowPriv = priv
                                break
                            }
                        }
                    }
                    if (toShowPriv != null) {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.VISIBLE
                        chairItemView.mHeadImag?.visibility = View.GONE
                        chairItemView.mPrivilegeHeadView?.setPrivilegeHead(chairPlayer.icon, toShowPriv.privilegePict, toShowPriv.privilegeAnimation)
                    } else {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                        chairItemView.mHeadImag?.visibility = View.VISIBLE
                    }
                } else {
                    chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                    chairItemView.mHeadImag?.visibility = View.VISIBLE
                }
            } else {
                chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                chairItemView.mHeadImag?.visibility = View.VISIBLE
            }
        } else {
            // Neither locked nor occupied: the empty-seat image is drawn.
            showNoPlayerChairView(chairItemView, position)
        }
        //画特效
        if (chairPlayer != null) {
            if (chairPlayer.effect.isNotEmpty() && getChairEffect(chairPlayer.effect.toList()) != null) {
                chairItemView.mImagUserEffect!!.visibility = View.VISIBLE
                chairItemView.mSVGAShow!!.visibility = View.VISIBLE
                chairItemView.updateEffect(chairPlayer.effect.toList(), false)
            } else {
                chairItemView.clearEffectView()
                setChiarItemViewLoveIcon(chairItemView, chairPlayer.flags, chairPlayer.flags2)
            }
        } else {
            chairItemView.clearAllEffectAccessaries()
        }
    }

    /**
     * Uses the seat style's chairImg, where the locked case above uses lockImg, and always shows
     * the plain head image instead of the avatar background or privilege head.
     */
    override fun showNoPlayerChairView(chairItemView: JXRoomChairItemView, position: Int) {
        val chairSeatStyle = roomSettingViewModel.curUseSeatStyle
        if (chairSeatStyle == null || chairSeatStyle.id == 0) {
            // 加载默认座驾
            AvatarLoader.loadImageResource(chairItemView.context, R.mipmap.room_sitdown_chair_star_mode, chairItemView.mHeadImag)
        } else {
            // 加载自定义座驾
            GlideLoader.loadImageV3(chairItemView.mHeadImag, JMPathData.getOssCdnResourceUrl(chairSeatStyle.chairImg))
        }
        chairItemView.mCivBg.visibility = View.GONE
        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        chairItemView.mHeadImag?.visibility = View.VISIBLE
    }

    /**
     * Mode 10 is posted on the EventBus first; then the player grid is hidden, chair views are
     * built for mode 10, and all chairs are replaced.
     */
    override fun updateChairDatas(roomChairViewPresent: JXRoomChairViewPresent) {
        val mode = 10
        EventBus.post(ModeHolder(mode))
        roomChairViewPresent.setGvPlayersVisibility(false)
        roomChairViewPresent.initRoomModeChairViews(mode)
        roomChairViewPresent.replaceGvAll()
    }

    /**
     * roomId is unused; the position comes from the presenter's normal-pattern lookup.
     */
    override fun findEmptyChairPosition(roomId: Long, presenter: JHRoomOperationViewPresenter): Int {
        return presenter.findNormalPatternPosition()
    }

    /**
     * The class keeps no fields of its own, so there is nothing to release here.
     */
    override fun destroy() {

    }
}
