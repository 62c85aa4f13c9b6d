/*
 * Supplies the video-game room mode's chair behaviour. It hands out a TABGameChairsView as the
 * chair container, and showChairInfo redraws one chair item from a JMChairBean. showChairInfo
 * works in a fixed order: it resets badges, picks the mic and speaking state, sets the name and
 * index badge, chooses lock, avatar or empty artwork, and then applies or clears seat effects.
 * Services such as IJMUserService, RoomComponentProvider, IntimateService and PlayerEffectProvider
 * are fetched through ServiceLocator on each call. The seat style comes from a
 * RoomSettingViewModel held in a field. Many other interface hooks have empty bodies here, and
 * findEmptyChairPosition defers to the operation presenter.
 */
package com.tellalor.videogame.impl

import android.content.Context
import android.graphics.Color
import android.view.View
import app.avatar.AvatarLoader
import app.init.AppEnv
import intimate.IntimateService
import app.log.Logger
import app.service.BaseService
import app.service.ServiceLocator
import app.util.ImageUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent
import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.room.videogame.IVideoGameLogicInterface
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.videogame.ui.widget.TABGameChairsView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import player.effect.PlayerEffectProvider
import app.room.presenter.RoomOwnerPresenter
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt

/**
 * Room code reaches this through IVideoGameLogicInterface. It keeps no per-chair state, so a chair
 * item view keeps whatever an earlier showChairInfo call set unless a branch in the current call
 * overwrites it.
 */
class VideoGameLogicImpl : BaseService(), IVideoGameLogicInterface {

    /**
     * Obtained once when the service is constructed. showChairInfo reads curUseSeatStyle from it
     * on every call to choose the artwork for a locked seat.
     */
    var roomSettingViewModel: RoomSettingViewModel =
        ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)



    /**
     * Each call builds a fresh TABGameChairsView bound to the given context, and nothing is
     * cached.
     */
    override fun getRoomModeChairView(context: Context): IRoomModeChairView {
        return TABGameChairsView(context)
    }

    override fun setRoomOwnerHeadInfo(presenter: RoomOwnerPresenter?) {

    }

    override fun updateOwnerPositionEffect(
        presenter: RoomOwnerPresenter?,
        banAdminUntil:Long,
        chairEffect: JmCommonExt.JmEffectConfig?
    ) {

    }

    override fun updateBottomsUi(presenter: JHRoomOperationViewPresenter?) {

    }

    override fun updateChairDatas(present: JXRoomChairViewPresent?) {

    }

    override fun showChairEmojiView(data: String? , present: JXRoomChairViewPresent?) {

    }

    override fun onGvItemClick(present: JXRoomChairViewPresent?,position:Int) {

    }

    override fun destroy() {

    }

    /**
     * Ignores talentId and returns whatever slot the presenter's normal-pattern search yields.
     */
    override fun findEmptyChairPosition(talentId: Long, presenter: JHRoomOperationViewPresenter): Int {
        return presenter.findNormalPatternPosition()
    }

    /**
     * Asks PlayerEffectProvider for an effect config from the player's effect list, with the fixed
     * second argument 3. A null result makes showChairInfo clear the effect view instead of
     * calling updateEffect.
     */
    private fun getChairEffect(list:List<JmCommonExt.JmEffect>): JmCommonExt.JmEffectConfig? {
        return ServiceLocator.getService(PlayerEffectProvider::class.java).getEffect(list ,3 )
    }

    override fun showChairEmojiViewV2(message: JmRoomExt.MicFaceMessage?, present: JXRoomChairViewPresent?, dataJson: String?) {

    }


    /**
     * Redraws one seat. position is zero-based: the host flag is considered only at position 0,
     * and the shown index is position + 1. chair.player is null for an empty seat. Many views are
     * dereferenced with !!, so the item layout must provide them.
     */
    override fun showChairInfo(
        chairItemView: JXRoomChairItemView,
        item: JMChairBean,
        position: Int
    ) {

        // In this mode these are hidden on every call, before any per-player state is applied.
        chairItemView.mTvDateSelectDesc.visibility = View.GONE
        chairItemView.mChairHeadWear.visibility = View.GONE

        //麦位头像占位符
        chairItemView.mChairHeadPlaceholder.visibility = View.GONE

        val chair = item.chair
        val chairPlayer = chair.player

        // The host flag shows only when seat 0 holds a player with isPresenter true. Any other
        // seat, or a null player at seat 0, hides it.
        if (position == 0) {
            if (chairPlayer?.isPresenter == true) {
                chairItemView.mHostFlag.visibility = View.VISIBLE
            } else {
                chairItemView.mHostFlag.visibility = View.GONE
            }
        } else {
            chairItemView.mHostFlag.visibility = View.GONE
        }

        //显示房主和管理员
        chairItemView.mRoomOwnerFlagIV.visibility =
            if (chairPlayer?.adminType == 30) View.VISIBLE else View.GONE

        //特权
        var userPrivilegeConfId: Long = 0
        // Keeps the conf id of the first userPrivilege entry whose type code is "21"; 0 means none
        // was found. The id is reused in the mic branches below to choose the VIP mic block over
        // the plain mic view, so this scan must run first.
        if (chairPlayer != null) {
            for (i in chairPlayer.userPrivilege.indices) {
                if ((chairPlayer.userPrivilege[i].privilegeTypeCode == "21")
                ) {
                    userPrivilegeConfId =
                        chairPlayer.userPrivilege[i].userPrivilegeConfId
                    break
                }
            }
            if (userPrivilegeConfId > 0) {
                val userBasicMgr =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val privilegeConf = userBasicMgr!!.getPrivilegeConf(userPrivilegeConfId)

                // The icon URL is built from the privilege's picture path with JMPathData's
                // privilege CDN helper, and Glide loads it into vipMicIcon.
                chairItemView.vipMicBlock!!.visibility = View.VISIBLE
                GlideLoader.load(
                    chairItemView.vipMicIcon,
                    JMPathData.getOssCdnPrivilegeUrl(privilegeConf.privilegePict)
                )
                chairItemView.mMicStatusView!!.visibility = View.GONE
            } else {
                chairItemView.vipMicBlock!!.visibility = View.GONE
                chairItemView.mMicStatusView!!.visibility = View.VISIBLE
            }
        }

        if (chairPlayer != null) {
            // A player counts as online when onlineState is at least 80. Offline avatars are drawn
            // at saturation 0.1 instead of 1.0, so a state of 79 renders nearly grey.
            val isOnLine = chairPlayer.onlineState >= 80
            ImageUtils.applySaturation(
                chairItemView.mHeadImag,
                if (isOnLine) 1.0f else 0.1f
            )
            Logger.info(
                this,
                "itemId = ${chair.id}, name = ${chairPlayer.name}, onlineState = ${chairPlayer.onlineState}, playerId = ${chairPlayer.id}"
            )

            // 助演标识
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            val masterProfile = userSession?.masterProfile
            // Only the local user's own seat can show the assist flag. isSelf needs a session, a
            // master profile and a matching player id.
            val isSelf = userSession != null && masterProfile != null && chairPlayer.id == masterProfile.id

            if (isSelf) {
                val isAssistantMode =
                    ServiceLocator.getService(RoomComponentProvider::class.java)
                        .roomSession.getMasterInfo().isAssistMode()
                if (isAssistantMode) {
                    chairItemView.mAssistModeFlag.visibility = View.VISIBLE
                } else {
                    chairItemView.mAssistModeFlag.visibility = View.GONE
                }
            } else {
                chairItemView.mAssistModeFlag.visibility = View.GONE
            }

            // 禁言
            if (chairPlayer.chairBanSpeak) {
                // A speak ban overrides every other mic state. The mic icon stays visible but
                // disabled, the VIP block is hidden, and all ripples and the speaking ring are
                // stopped and hidden.
                chairItemView.mMicStatusView!!.visibility = View.VISIBLE
                chairItemView.mMicStatusView!!.setEnableMic(false)
                chairItemView.vipMicBlock!!.visibility = View.GONE
                chairItemView.vipMicRipple!!.stopRipple()
                chairItemView.mSoundBg!!.delayStop()
                chairItemView.mSoundBg!!.visibility = View.GONE
                chairItemView.mSpeakingRing!!.visibility = View.GONE
            } else {
                // The state is chosen from chairSpeakOnoff first, then accompanyOnoff, then
                // neither. In the first two cases soundOnoff decides whether the speaking visuals
                // run, and a positive privilege id swaps the plain mic view for the VIP block.
                // Example: chairSpeakOnoff true, soundOnoff true and an id of 0 give the plain mic
                // at level 10, with the ripple and ring shown.
                val isSoundOnoff = chairPlayer.soundOnoff
                if (chairPlayer.chairSpeakOnoff) {
                    chairItemView.mMicStatusView!!.setEnableMic(true)
                    if (isSoundOnoff) {
                        if (userPrivilegeConfId > 0) {
                            chairItemView.vipMicBlock!!.visibility = View.VISIBLE
                            chairItemView.mMicStatusView!!.visibility = View.GONE
                            // Both speaking branches pass the same value, 5000, to the VIP ripple
                            // when starting it.
                            chairItemView.vipMicRipple!!.startRipple(5000)
                        } else {
                            chairItemView.vipMicBlock!!.visibility = View.GONE
                            chairItemView.vipMicRipple!!.stopRipple()
                            chairItemView.mMicStatusView!!.setLevel(10f)
                            chairItemView.mMicStatusView!!.visibility = View.VISIBLE
                        }
                        chairItemView.mSoundBg!!.startRipple()
                        chairItemView.mSoundBg!!.visibility = View.VISIBLE
                        chairItemView.mSpeakingRing!!.visibility = View.VISIBLE
                    } else {
                        // The mic is open but silent, so the mic view is hidden rather than shown
                        // disabled. mSoundBg gets delayStop here, but its visibility is left as it
                        // was.
                        chairItemView.mMicStatusView!!.visibility = View.GONE
                        chairItemView.vipMicBlock!!.visibility = View.GONE
                        chairItemView.vipMicRipple!!.stopRipple()
                        chairItemView.mSoundBg!!.delayStop()
                        chairItemView.mSpeakingRing!!.visibility = View.GONE
                    }
                } else if (chairPlayer.accompanyOnoff) {
                    if (isSoundOnoff) {
                        if (userPrivilegeConfId > 0) {
                            chairItemView.vipMicBlock!!.visibility = View.VISIBLE
                            chairItemView.mMicStatusView!!.visibility = View.GONE
                            chairItemView.vipMicRipple!!.startRipple(5000)
                        } else {
                            chairItemView.vipMicBlock!!.visibility = View.GONE
                            chairItemView.vipMicRipple!!.stopRipple()
                            chairItemView.mMicStatusView!!.setEnableMic(true)
                            chairItemView.mMicStatusView!!.setLevel(10f)
                            chairItemView.mMicStatusView!!.visibility = View.VISIBLE
                        }
                        chairItemView.mSoundBg!!.startRipple()
                        chairItemView.mSoundBg!!.visibility = View.VISIBLE
                        chairItemView.mSpeakingRing!!.visibility = View.VISIBLE
                    } else {
                        chairItemView.mMicStatusView!!.setEnableMic(false)
                        chairItemView.mMicStatusView!!.visibility = View.GONE
                        chairItemView.vipMicBlock!!.visibility = View.GONE
                        chairItemView.vipMicRipple!!.stopRipple()
                        chairItemView.mSoundBg!!.delayStop()
                        chairItemView.mSpeakingRing!!.visibility = View.GONE
                    }
                } else {
                    // Neither the mic nor accompaniment is on, so the mic view stays visible in
                    // its disabled state.
                    chairItemView.mMicStatusView!!.setEnableMic(false)
                    chairItemView.mMicStatusView!!.visibility = View.VISIBLE
                    chairItemView.vipMicBlock!!.visibility = View.GONE
                    chairItemView.vipMicRipple!!.stopRipple()
                    chairItemView.mSoundBg!!.delayStop()
                    chairItemView.mSpeakingRing!!.visibility = View.GONE
                }
            }

            // 表情
            if (chairPlayer.id <= 0) {
                // Emoji playback is stopped only when the player id is zero or negative.
                chairItemView.mEmojiView!!.stop()
            }

        } else {
            // Empty seat: every player-driven view is reset so nothing from a previous occupant
            // remains, and avatar saturation returns to 1.0.
            Logger.info(this, "player is null.")
            chairItemView.mSoundBg!!.delayStop()
            chairItemView.mSoundBg!!.visibility = View.GONE
            chairItemView.mSpeakingRing!!.visibility = View.GONE
            ImageUtils.applySaturation(chairItemView.mHeadImag, 1.0f)
            chairItemView.mIntimateFriend!!.visibility = View.GONE

            chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE


            chairItemView.mEmojiView!!.stop()
            chairItemView.clearAllEffectAccessaries()
            chairItemView.mAssistModeFlag.visibility = View.GONE
            chairItemView.mScoreCounterWinnerCrownIV?.visibility = View.GONE //记分牌获胜者皇冠
            chairItemView.mMicStatusView!!.visibility = View.GONE
            chairItemView.vipMicBlock!!.visibility = View.GONE
            chairItemView.vipMicRipple!!.stopRipple()
        }


        // 名字变色
        chairItemView.mTvName!!.setTextColor(AppEnv.getColor(R.color.color_chair_name))
        chairItemView.tvIndex!!.text = "${position + 1}" //从1开始
        if (chairPlayer != null) {
            // Sex 2 and 1 select the female and male variants of the index badge, winner crown,
            // ripple colour and speaking ring. Any other value resets only the index badge, so the
            // crown, ripple and ring keep their earlier styling.
            when (chairPlayer.sex) {
                2 -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_female)
                    chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_female)
                    chairItemView.mSoundBg?.apply { setRippleColor(AppEnv.getColor(R.color.c_female)) }
                    chairItemView.mSpeakingRing?.apply { setBackgroundResource(R.drawable.room_speaking_ring_female) }
                }
                1 -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_male)
                    chairItemView.mScoreCounterWinnerCrownIV?.setImageResource(R.mipmap.ic_room_score_counter_winner_crown_male)
                    chairItemView.mSoundBg?.apply { setRippleColor(AppEnv.getColor(R.color.c_male)) }
                    chairItemView.mSpeakingRing?.apply { setBackgroundResource(R.drawable.room_speaking_ring_male) }
                }
                else -> {
                    chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
                }
            }


            // 名字变色
            val isMystery: Boolean = isChairPlayerMystery(chairPlayer)

            if (!isMystery) {
                // Only the first matching privilege is used. Its conf id keys the colour tags that
                // are fetched from userBasicMgr.
                var nameColorPrivilege = chairPlayer.userPrivilege.firstOrNull {
                    it.privilegeTypeCode == "20" // 名字变色的Type字段
                }
                nameColorPrivilege?.let { privilege ->

                    val colorsText = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(privilege.userPrivilegeConfId)
                    // Each tag is trimmed and parsed as a colour, with "#" added when it is
                    // missing, so "ff8800" and "#ff8800" give the same colour. Color.parseColor
                    // throws IllegalArgumentException on a tag it cannot parse. A null or empty
                    // tag list falls back to the plain name.
                    if ((colorsText?.size?:0) > 0) {
                        val colors = colorsText?.map {
                            if (it.trim().startsWith("#")) { // 返回的颜色值可能已带#
                                Color.parseColor(it.trim())
                            } else {
                                Color.parseColor("#"+it.trim())
                            }
                        }?.toIntArray()

                        colors?.let { colorArray ->
                            chairItemView.mTvName?.apply {
                                setColorfulName(colorArray, chairPlayer.name)
                            }
                        }

                    } else {
                        chairItemView.mTvName?.apply { text = chairPlayer?.name }
                    }
                } ?: run {
                    chairItemView.mTvName?.apply { text = chairPlayer?.name }
                }
            } else {
                // This branch shows a fixed label in the c_mystery colour in place of the player's
                // name.
                chairItemView.mTvName?.apply { text = AppEnv.getString(R.string.Mystery) }
                chairItemView.mTvName?.apply {
                    AppEnv.getColor(R.color.c_mystery)
                        .apply { setTextColor(this) }
                }
            }
        } else {
            //有权限时显示座位名称
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo()
                    .getFlag(
                        2
                    )
            ) {
                // Reached when the room base info's getFlag(2) is true; otherwise the name is set
                // to an empty string. The label number is position + 1, matching the index badge.
                chairItemView.mTvName!!.setText(
                    BaseApplication.application.getString(
                        R.string.room_chair_position_name,
                        position + 1
                    )
                )
            } else {
                chairItemView.mTvName!!.setText("")
            }
            chairItemView.tvIndex!!.setBackgroundResource(R.drawable.ic_shape_circle_unknow)
            chairItemView.mScoreCounterWinnerCrownIV?.visibility = View.GONE //记分牌获胜者皇冠
        }

        // A status of 1 takes the lock path even when a player is seated, so the lock image
        // replaces the avatar. A seat style with a non-zero id supplies its own lock image from
        // the CDN. A null style, or one with id 0, uses the bundled lock drawable.
        val useSeatStyle = roomSettingViewModel.curUseSeatStyle
        if (chair.status == 1) {
            //锁麦样式
            if (useSeatStyle != null && useSeatStyle.id != 0) {
                GlideLoader.loadImageV3(
                    chairItemView.mHeadImag,
                    JMPathData.getOssCdnResourceUrl(useSeatStyle.lockImg)
                )
            } else {
                AvatarLoader.loadImageResource(
                    chairItemView.context,
                    R.mipmap.room_chair_lock_star_mode,
                    chairItemView.mHeadImag
                )
            }

            // The lock image is the only head content left visible: the background, intimacy views
            // and privilege head are hidden.
            chairItemView.mHeadImag?.apply { visibility = View.VISIBLE }
            chairItemView.mCivBg.visibility = View.GONE
            chairItemView.mIntimateFriend!!.visibility = View.GONE
            chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE

            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
        } else {
            if (chairPlayer != null) {
                //玩家不为空
                chairItemView.mCivBg.visibility = View.VISIBLE
                chairItemView.mIntimateFriend!!.visibility = View.GONE

                    // 专属亲密度
                    chairItemView.mSVGAIntimateFriend!!.visibility = View.VISIBLE
                    // The intimacy animation stays visible only when IntimateService returns a
                    // bean for item.intimateType with a non-empty animationSourceUrl. A null bean
                    // or an empty URL hides it again.
                    val intimateBean = ServiceLocator.getService(IntimateService::class.java)
                        .getIntimateByType(item.intimateType)
                    intimateBean?.let {
                        if (it.animationSourceUrl.isEmpty()) {
                            chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                        }
                    } ?: run {
                        chairItemView.mSVGAIntimateFriend!!.visibility = View.GONE
                    }

                // The plain circular avatar is loaded for every occupied unlocked seat, even when
                // the privilege head below then hides mHeadImag.
                AvatarLoader.loadCircleAvatarDefault(
                    chairItemView.context,
                    chairPlayer.icon,
                    chairItemView.mHeadImag,
                    false
                )

                //加载动态头像挂件
                if (chairPlayer.effect.isNotEmpty()) {
                    val privilegeEffect = chairPlayer.effect.firstOrNull {
                        it.typeCode == "1" //动态头像效果的Type字段
                    }
                    // The effect's confId is matched against the privilege conf list cached in the
                    // profile manager. If there is no effect of that type, or no matching conf,
                    // the privilege head is hidden and the plain avatar shown.
                    if (privilegeEffect != null) {
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull {
                            it.userPrivilegeConfId == privilegeEffect.confId
                        }?.let { privilegeConf ->
                            chairItemView.mPrivilegeHeadView!!.visibility = View.VISIBLE
                            chairItemView.mHeadImag?.apply { visibility = View.GONE }
                            chairItemView.mPrivilegeHeadView?.apply {
                                setPrivilegeHead(
                                    chairPlayer.icon,
                                    privilegeConf.privilegePict,
                                    privilegeConf.privilegeAnimation
                                )
                            }
                        } ?: run {
                            chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                            chairItemView.mHeadImag?.apply { visibility = View.VISIBLE }
                        }
                    } else {
                        chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                        chairItemView.mHeadImag?.apply { visibility = View.VISIBLE }
                    }
                } else {
                    chairItemView.mPrivilegeHeadView!!.visibility = View.GONE
                    chairItemView.mHeadImag?.apply { visibility = View.VISIBLE }
                }
            } else {
                // An unlocked seat with no player gets the sit-down placeholder.
                showNoPlayerChairView(
                    chairItemView,
                    position
                )
            }
        }

        // This runs after the lock branch, so a locked seat with a player can still show effects.
        // Effects are drawn only when the player has some and getChairEffect resolves a config;
        // otherwise the effect view is cleared. An empty seat clears all effect accessories.
        if (chairPlayer != null) {
            val size = chairPlayer.effect.size
            if (size > 0 && getChairEffect(chairPlayer.effect.toList()) != null) {
                chairItemView.mImagUserEffect!!.visibility = View.VISIBLE
                chairItemView.mSVGAShow!!.visibility = View.VISIBLE
                chairItemView.updateEffect(chairPlayer.effect.toList(), false)
            } else {
                chairItemView.clearEffectView()
            }
        } else {
            chairItemView.clearAllEffectAccessaries()
        }
    }

    /**
     * Returns false for every player as written, so showChairInfo takes the privilege name-colour
     * path.
     */
    private fun isChairPlayerMystery(player: JmRoomExt.JmScenePlayer): Boolean {
        return false
    }

    /**
     * Shared reset for an empty, unlocked seat. It loads the bundled sit-down image into mHeadImag
     * and makes that the only head view shown, hiding the background and the privilege head.
     */
    private fun showNoPlayerChairView(
        mainVoiceChairData: JXRoomChairItemView,
        position: Int
    ) {
        AvatarLoader.loadImageResource(
            mainVoiceChairData.context,
            R.mipmap.room_sitdown_chair_star_mode,
            mainVoiceChairData.mHeadImag
        )
        mainVoiceChairData.mCivBg.visibility = View.GONE
        mainVoiceChairData.mPrivilegeHeadView!!.visibility = View.GONE
        mainVoiceChairData.mHeadImag?.apply { visibility = View.VISIBLE }
    }
}
