package com.tellalor.sing.app.user.ui.mewo.zone

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.toast
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import app.account.IUserProfile
import router.Router
import kotlinx.coroutines.launch
import pb.nano.JmCallsvcExt
import java.util.HashMap

@Suppress("DEPRECATION")
class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    private var mEntryAnimShown = false
    private lateinit var fmtCarAnimate: FrameLayout
    private var mPrivilegeAnimation: PrivilegeAnimation? = null// 车动画

    /** 页面玩家 */
    @JvmField
    var mPlayerId: Long = 0L

    var mUserBean: IUserProfile? = null

    private val mLimitClickUtils = ClickLimiter()

    /**
     * Passed only to VAP animations as their dynamic key values; SVGA receives the avatar and
     * nickname directly.
     */
    private val mAnimDynamicKeyValues = HashMap<String, AnimationParam>()

    /**
     * 入场动画播放回调
     */
    private fun playEntranceAnimation(fileType: String, localPath: String, avatar: String, nickname: String) {
        // Old views are cleared first, so only the newly attached animation stays in the
        // container.
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews()
        // Checks are substring matches and the first hit wins; a type matching none leaves the
        // container visible and empty, because it was shown and cleared above.
        when {
            fileType.contains("svga") -> {
                Logger.info("MyZoneActivity", "SVGA动画资源下载成功，开始播放动画:$localPath")
                if (!TextUtils.isEmpty(localPath)) {
                    // For SVGA the shown flag is set only when a non-empty path actually starts an
                    // animation.
                    mEntryAnimShown = true
                    val animation =
                        PrivilegeSVGAAnimation(this, localPath, JMPathData.getHeadImgUrl(avatar), "head", nickname, "nickname")
                    mPrivilegeAnimation = animation
                    animation.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeSVGAAnimation).setLoops(9999)//一直循环
                    mPrivilegeAnimation?.start()
                }
            }
            fileType.contains("vap") -> {
                Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$localPath")
                // Here the flag is set before the path check, so an empty path still marks the
                // animation as shown.
                mEntryAnimShown = true
                if (!TextUtils.isEmpty(localPath)) {
                    val animation = PrivilegeVapAnimation(this, localPath, mAnimDynamicKeyValues)
                    mPrivilegeAnimation = animation
                    animation.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeVapAnimation).setLoop(9999)
                    mPrivilegeAnimation?.start()
                }
            }
            fileType.contains("eva") -> {
                Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$localPath")
                mEntryAnimShown = true
                if (!TextUtils.isEmpty(localPath)) {
                    val animation = PrivilegeEvaAnimation(localPath, this)
                    mPrivilegeAnimation = animation
                    animation.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeEvaAnimation).setLoop(9999)
                    mPrivilegeAnimation?.start()
                }
            }
        }
    }

    private fun audioCall(chatUserId: Long) {
        lifecycleScope.launch {
            // A missing session or profile yields 0 for both id and flag, which forces the profile
            // fetch below.
            val myUserId = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.id ?: 0L
            val flag = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.flag ?: 0L

            if (myUserId <= 0 || flag <= 0) {
                val myUserDetail = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.getProfileManager()
                    ?.asyncGetProfileKT(8, myUserId)
                    ?.getOrNull()

                // Only a null fetch result stops the call; a fetched profile lets the flow
                // continue.
                if (myUserDetail == null) {
                    Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                    return@launch
                }
            }

            // Non-anchors must afford the call. With a known setting they are blocked only when no
            // free calls remain and gold is below the fee, e.g. 0 free, 50 gold, fee 60 ->
            // fakeAudio. Without a setting only zero or negative gold blocks.
            if (!BizHelper.isAudioAnchor()) {
                val callSetting = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.callSetting(0L)?.getOrNull()
                val masterGold = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.gold ?: 0L

                if (callSetting != null) {
                    // No free voice call left and not enough gold for the fee
                    if (callSetting.myVoiceFreeCount <= 0 && masterGold < callSetting.voiceCallFee) {
                        fakeAudio()
                        return@launch
                    }
                } else if (masterGold <= 0) {
                    fakeAudio()
                    return@launch
                }
            }
            val ret = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.getProfileManager()?.makeCall(chatUserId, 2)

            if (ret?.getOrNull() == null) {
                toast((ret as Ret.Failure<JmCallsvcExt.CallOther1V1Res>).errorMessage)
            } else {
                ret.getOrNull()?.let {
                    // Without a loaded profile the call is placed but no call screen opens and
                    // nothing is tracked.
                    val otherUser = mUserBean ?: return@launch

                    val audioCallEvent =
                        JMEventProfile.VCEventPushData().let { data ->
                            data.channel = (it.channel)
                            data.callerHeader = (otherUser.icon)
                            data.callerName = (otherUser.name)
                            data.receiverId = (otherUser.id)
                            data.from = (it.cFrom)
                            data.payId = (it.payId)
                            data.incomeId = (it.incomeId)
                            JMEventProfile.ViewCallEvent(data).also { event -> event.appId = it.appId; event.token = it.token }
                        }

                    // Privilege conf ids are narrowed with toInt, which keeps only the low 32
                    // bits.
                    val ids: ArrayList<Int> = ArrayList()
                    otherUser.userPrivilege?.let { privileges ->
                        for (item in privileges) {
                            ids.add(item.userPrivilegeConfId.toInt())
                        }
                    }
                    Router.getInstance()
                        .build("/home/whale/main/module/home/AudioCallActivity")
                        .withInt("type", 0)
                        .withParcelable("data", audioCallEvent)
                        .withIntegerArrayList("USER_PRIVILEGES", ids)
                        .navigation(this@JMMyUserinfoActivity)
                    AnalyticsHelper.trackSendAudioCall(it.channel, otherUser.id)
                }
            }
        }
    }

    private fun followUserRoom(point_uid: Long) {
        // Non-positive ids are ignored without any message.
        if (point_uid <= 0L) {
            return
        }
        lifecycleScope.launch {
            // A null presenter ends the attempt silently.
            val ret = presenter?.followUserRoom(point_uid) ?: return@launch
            when (ret) {
                is Ret.Failure -> ToastUtils.showLegacy(
                    this@JMMyUserinfoActivity,
                    AppEnv.getString(R.string.FollowRoom_Point)
                )
                else -> {
                    ret.getOrNull()?.let {
                        // A roomId of 0 or less means the user is in no room and gets the same
                        // toast as a failure.
                        if (it.roomId > 0) {
                            // Re-entering the current room is avoided; the user only gets a
                            // prompt.
                            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom().roomId == it.roomId) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
                                // Entering needs the loaded profile for the id and name; without
                                // it nothing happens.
                                mUserBean?.let { user ->
                                    ServiceLocator.getService(RoomNavigator::class.java)
                                        .enterRoom(it.roomId, user.id, user.name)
                                }
                            }

                        } else {
                            ToastUtils.showLegacy(
                                this@JMMyUserinfoActivity,
                                AppEnv.getString(R.string.FollowRoom_Point)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 导航栏标题 点击事件
     */
    private fun onNavTitleClick(index: Int, view: View) {
        mZonePager.currentItem = index
    }

    /**
     * False when no session or master profile is available.
     */
    private fun isSelf() = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.let { p -> mPlayerId == p.id } ?: false

    private fun hideFreeCallTipTask() {
        ctyFreeTips.visibility = View.GONE
    }

    /**
     * True means the click is throttled and should be ignored.
     */
    private fun quickClickLimit(v: Any?): Boolean {
        return mLimitClickUtils.isThrottled(v)
    }
}
