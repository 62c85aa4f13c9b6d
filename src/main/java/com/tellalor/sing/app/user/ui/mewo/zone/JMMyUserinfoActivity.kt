/*
 * Shows one player's profile page and its actions. It renders a swipeable cover banner, the name
 * with level badges and privilege decorations, follow and fan counts, a voice intro, and chat,
 * follow, room-follow and 1v1 call actions. The presenter created in createPresenter loads data
 * and pushes it back through the IJMMyZoneView overrides (setUserView, setZoneCover,
 * setFollowView, updateTrendTabCount and others), which fill views bound in findView. Those
 * lateinit views must be bound before setView, setListener or any presenter callback touches them.
 * mPlayerId decides whose data is loaded and, through isSelf, whether owner-only controls appear.
 * Entry animations come either from a coroutine download or from a native download whose result
 * returns as a ResData EventBus event matched by request id.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.account.IUserProfile
import app.avatar.AvatarLoader
import app.dialog.common.CommonDialog
import app.display2.DensityUtil
import app.im.ImContext
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator

import butterknife.BindView

import com.google.android.material.appbar.AppBarLayout
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.user.ui.mewo.view.JMZoneBannerIndicator
import com.tellalor.sing.app.user.ui.mewo.view.banner.JMZoneBanner
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.app.widgets.JMUserSexLayout
import com.tellalor.sing.app.widgets.dialog.RealNameAuthDialog
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.util.TextUtil
import com.tellalor.sing.widget.UnionInfoView
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.indicators.JMLinePagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import com.tellalor.sing.widget.indicateView.IPagerNavigator

import pb.nano.JmBillExt
import pb.nano.JmFriendExt

import ui.popup.UserLevelPopup

import router.Router
import android.os.Bundle
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog
import com.tellalor.sing.app.me.personal.JMImagePagerActivity
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.util.BizHelper
import org.json.JSONException
import time.TimeUtil
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.StatusBarUtils
import app.util.BitmapUtil
import event.EventBus
import app.text.span.CenteredDrawableSpan
import java.util.regex.Pattern
import android.graphics.Color
import android.view.ViewGroup
import app.util.DateUtils
import com.tellalor.base.kt.gone
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.widget.privilege.setColorfulName
import com.google.gson.JsonParser
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.logExceptionHandler
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.util.ToastUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.display2.PermissionSettingsHelper
import butterknife.ButterKnife
import butterknife.OnClick
import com.renvovia.basic.Ret
import com.tellalor.sing.app.room.report.ReportUtil
import com.tellalor.sing.app.user.ui.cynodex.UserOperDialog
import com.tellalor.sing.service.im.bean.JMFriendBean
import app.display2.MmkvPrefs
import app.friend.ChatManager
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads
import pb.nano.JmCallsvcExt
import app.model2.UpdateVoiceUrlEvent
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.user.ui.mewo.view.JMTransparentHeaderView
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceEvent
import com.tellalor.sing.service.gift.data.ResData
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.JvmField
import com.tellalor.base.kt.getString as getStringRes
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.service.user.bean.MedalBean
import java.text.SimpleDateFormat
import app.room.RoomNavigator
import com.tellalor.base.kt.toast
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.service.user.event.JMEventProfile.VCEventPushData
import com.tellalor.sing.service.user.event.JMEventProfile.ViewCallEvent

/**
 * Activity that serves as the IJMMyZoneView for JMMyZonePresenter. It reaches the presenter
 * through the base class's presenter property and registers itself on EventBus between onCreate
 * and onDestroy.
 */
@Suppress("DEPRECATION")
class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(),
    IJMMyZoneView {

    /**
     * CHARM_LEVEL and WEALTH_LEVEL have the same text as the literal markers that
     * setPlayerNameAndLevel writes into the name. TAG_MEDAL has the same text as the "MEDAL" tag
     * that setUserData puts on medal image views so it can find them again.
     */
    companion object {
        const val CHARM_LEVEL = "#Charm"
        const val TAG = "MyZoneActivity"
        const val TAG_MEDAL = "MEDAL"
        const val WEALTH_LEVEL = "#Wealth"
    }

    @BindView(R.id.zone_mask_more_iv)
    lateinit var mInfoMaskEditIv: ImageView

    @BindView(R.id.nationalFlag)
    lateinit var nationalFlagIV: ImageView

    @BindView(R.id.zone_edit_iv)
    lateinit var mInfoEditIv: ImageView

    @BindView(R.id.user_zone_call_btn)
    lateinit var mCallBtn: ImageView

    @BindView(R.id.zone_player_id_tv)
    lateinit var mPlayerIdTv: TextView

    @BindView(R.id.user_zone_follow_iv)
    lateinit var mFollowBtn: ImageView

    @BindView(R.id.zone_player_wealth_iv)
    lateinit var mPlayerWealthIv: ImageView

    @BindView(R.id.zone_player_charm_iv)
    lateinit var mPlayerCharmIv: ImageView

    @BindView(R.id.zone_player_follow_tv)
    lateinit var mPlayerFollowTv: TextView

    @BindView(R.id.zone_player_fans_tv)
    lateinit var mPlayerFansTv: TextView

    @BindView(R.id.zone_player_name_tv)
    lateinit var mPlayerNameTv: TextView

    @BindView(R.id.zone_player_sex_layout)
    lateinit var mPlayerSexLayout: JMUserSexLayout

    @BindView(R.id.zone_player_icon_iv)
    lateinit var mPlayerIconIv: ImageView

    @BindView(R.id.unionInfoView)
    lateinit var mUnionInfoView: UnionInfoView

    //语音信息view
    @BindView(R.id.voiceInfoView)
    lateinit var mVoiceInfoView: VoiceInfoView

    //banner处理
    @BindView(R.id.user_zone_banner)
    lateinit var mZoneBanner: JMZoneBanner

    /**
     * Paired with mZoneBanner in setView through bindDelegateView and bindParentView, so each of
     * the two views holds a reference to the other.
     */
    @BindView(R.id.user_zone_banner_placeholder_view)
    lateinit var mBannerPlaceHolder: JMFlexibleLayout

    @BindView(R.id.zone_banner_indicator_view)
    lateinit var mBannerIndicator: JMZoneBannerIndicator

    //切换的指示器
    @BindView(R.id.user_zone_indicate)
    lateinit var mZoneIndicate: JMMagicIndicator

    //刷新
    @BindView(R.id.zone_refresh_ll)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.user_zone_viewpager)
    lateinit var mZonePager: ViewPager

    @BindView(R.id.user_app_bar_layout)
    lateinit var mAppBar: AppBarLayout

    @BindView(R.id.zone_default_bar_rl)
    lateinit var mDefaultBarRl: View

    @BindView(R.id.tvAdmin)
    lateinit var tvAdmin: TextView

    @BindView(R.id.zone_back_iv)
    lateinit var zone_back_iv: View

    /**
     * These views are looked up with findViewById in findView rather than bound by ButterKnife, so
     * they stay unset until findView runs.
     */
    private lateinit var zoneFlowLayout2: JMFlowLayout
    private lateinit var tvGetTime: TextView
    private lateinit var tvMedalName: TextView
    private lateinit var zoneMedalContainer: LinearLayout
    private lateinit var imvMedal: ImageView
    private lateinit var imvClose: ImageView
    private lateinit var imvShadow: ImageView
    private lateinit var subGuildIcon: ImageView
    private lateinit var fmtCarAnimate: FrameLayout
    private lateinit var zone_video_chat_btn: LinearLayout

    @BindView(R.id.user_zone_bottom_bar_ll)
    lateinit var mBottomBarLl: View

    @BindView(R.id.copyIdIV)
    lateinit var mCopyIV: ImageView

    @BindView(R.id.user_zone_chat_iv)
    lateinit var user_zone_chat_btn: View

    @BindView(R.id.ctyFreeTips)
    lateinit var ctyFreeTips: View

    /**
     * Its measured width and height set the target size of the VIP card background bitmap in
     * setVipBackgroup. If it has not been laid out yet, both sizes are 0.
     */
    lateinit var small_card_block: ConstraintLayout
    lateinit var person_card_top_bg: ImageView
    private lateinit var vip_icon: SVGAImageView
    private lateinit var followSvgaImageView: SVGAImageView
    private lateinit var rlLook: RelativeLayout
    private lateinit var privilegeHeadView: PrivilegeHeadView
    private lateinit var prettyIdView: PrettyIDView
    private lateinit var followBtnContainer: LinearLayout
    /**
     * mHeaderAnim is only cancelled, ended or restarted here, and only while mIsHeaderAnimRunning
     * is true (in onPause, onResume and onLeaveRoom).
     */
    private var mHeaderAnim: ObjectAnimator? = null
    private var medalAnimate: ObjectAnimator? = null
    private var mIsHeaderAnimRunning = false
    /**
     * Stays null until the presenter calls setUserView, so most readers guard with ?.let or return
     * early.
     */
    private var mUserBean: IUserProfile? = null

    @JvmField
    var openType = 0

    /**
     * 打开来源
     */
    private var mOpenType = 0

    @JvmField
    var mIsOpenStore = false

    /**
     * Owner id of the shown profile. It is compared with the signed-in master profile in isSelf,
     * put into the tab arguments, and passed to the zone, follow and call-config queries.
     */
    @JvmField
    var mPlayerId: Long = 0

    /**
     * Copied into the tab arguments. updatePager also uses it to select page 1 once and then
     * clears it, so later rebuilds keep the default page.
     */
    @JvmField
    var mIsSkillTab = false
    /**
     * Set by onRefresh and cleared when setUserView delivers the profile. While true,
     * pull-to-refresh does not start another round, and the refresh animator is paused and resumed
     * with the activity.
     */
    private var mIsRefreshing = false
    private var mIsOpenWhaleTips = false
    private var mIsOpenWhaleNotice = false
    /**
     * True between onPause and onResume. onRecordVoiceEvent uses it to ignore events while this
     * page is in the background.
     */
    private var mPaused = false
    /**
     * One-shot guard for showEntryAnimation. The play methods also set it once they create an
     * animation.
     */
    private var mEntryAnimShown = false
    private var mLevelInfoPopupWidow: UserLevelPopup? = null

    @BindView(R.id.zone_level_info_ll)
    lateinit var mLevelInfoLl: LinearLayout

    @BindView(R.id.user_zone_follow_ll)
    lateinit var mFollowBtnContaienr: View

    @BindView(R.id.user_zone_shadow_view)
    lateinit var mBarShadowView: View

    @BindView(R.id.zone_mask_bar_rl)
    lateinit var mMaskBarRl: RelativeLayout

    @BindView(R.id.zone_video_chat_btn)
    lateinit var mVideoChatBtn: View
    /**
     * The animation most recently created by any play method. onDestroy destroys whichever one it
     * holds at that time.
     */
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private lateinit var mPrivilegeAnimView: FrameLayout
    /**
     * Kept in step with the banner's images. addHeaderBg gives it one avatar-based entry when it
     * is empty, so the banner never has nothing to show.
     */
    private var mCoverList: ArrayList<JMImageBean> = ArrayList()
    /**
     * Zero until setView sets it to 329dp in pixels. The app bar listeners use it as the distance
     * at which the shadow appears, and double it as the point where the nested scroll view starts
     * following the app bar.
     */
    private var mShadowDistanceY = 0
    /**
     * 305dp in pixels, set in findView. Pull-to-refresh offsets are divided by it to scale the
     * banner.
     */
    private var mBannerHeight = 0
    /**
     * Raw pixel distance, compared directly with the app bar's verticalOffset in
     * onAppBarOffsetChanged.
     */
    private val mMaxScrollHeight = 250
    private var mBillPlayer: JmBillExt.JmBillPlayer? = null
    /**
     * Time of the last onRefresh. onCanRefresh only starts a new refresh once more than 30 * 2 *
     * 1000 = 60000 ms have passed since then.
     */
    private var mRefreshTime: Long = 0
    private var mRefreshAnim: ValueAnimator? = null
    private var shadowAnimate: ValueAnimator? = null
    /**
     * Rebuilt by initPageData. The pager adapters and the navigator adapter read its size and
     * items live instead of copying them.
     */
    private val mTabList = ArrayList<Tab>()
    private val mLimitClickUtils = ClickLimiter()

    /**
     * mVideoEnabled and mVoiceEnabled are copied from the call config in updateVideoCallBtn and
     * handed to makeCall when the call button is tapped. Both are false until that config arrives.
     */
    private var mVideoEnabled = false

    private var mVoiceEnabled = false

    @BindView(R.id.zoneFollowTV)
    lateinit var mZoneFollowTV: TextView

    @BindView(R.id.zoneChatTV)
    lateinit var mZoneChatTV: TextView

    /**
     * Tab titles are resolved once, when the activity is constructed. Tabs are identified by
     * comparing these strings with Tab.tabName, both in isContainTab and in getNavTitle.
     */
    private val TAB_INFO = AppEnv.getString(R.string.personal_profile)
    private val TAB_SKILL = AppEnv.getString(R.string.skills)
    private val TAB_TREND = AppEnv.getString(R.string.daily_trends)

    /**
     * Built lazily by showConfirmFriendShipDialog and reused for each later unfollow prompt.
     */
    private var mFriendShipTipDialog: CommonDialog? = null
    /**
     * Points at the title view of the trend tab, if that tab has been drawn. initPageData resets
     * it to null, and updateTrendTabCount skips the update while it is null.
     */
    private var mTrendTabTitleTv: TextView? = null


    /**
     * Shows the real-name authentication dialog with its cancel button kept visible.
     */
    private fun ShowModifyInfoAuthDialog() {
        val dialog = RealNameAuthDialog(this, 54)
        dialog.setContent(getString(R.string.user_info_should_auth))
        dialog.setHideCancel(false)
        dialog.show()
    }


    /**
     * Runs only when there are no covers. It builds a single large-size cover from the user's
     * avatar, and an avatar equal to AvatarLoader.defaultAvatarId or a null icon becomes an empty
     * id. Because it adds to mCoverList, it needs mUserBean to be set first, and a later non-empty
     * setZoneCover replaces this placeholder.
     */
    private fun addHeaderBg() {
        if (mCoverList.isEmpty()) {
            val imageBean = JMImageBean()
            imageBean.imageUrl = JMPathData.getBigImgUrl(
                if (TextUtils.equals(AvatarLoader.defaultAvatarId, mUserBean?.icon)) "" else mUserBean?.icon
                    ?: "", 1
            )
            mCoverList.add(imageBean)

            //只剩下默认封面，不显示指示器
            mBannerIndicator.setCount(0)
            mZoneBanner.update(mCoverList)
        }
    }

    /**
     * Moves the banner indicator to 216.5dp from the top with a 10dp end margin. It drops the
     * start-to-start constraint so the indicator can sit at the end side.
     */
    fun adjustBannerIndicatorPosForVip() {
        val params = mBannerIndicator.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DensityUtil.dp(216.5f)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.marginEnd = DensityUtil.dp(10f)
        mBannerIndicator.layoutParams = params
    }

    /**
     * Toggles blocking: a player that is already blocked gets friendship operation 4, and any
     * other player gets operation 3. All three calls fetch ImContext afresh from ServiceLocator.
     */
    private fun blackOrUn(playerId: Long) {
        Logger.info("WOOHOO_IM", "blackOrUn :$playerId")
        if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendShipCtrl.isBlocked(playerId)) {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendShipCtrl.modifyFriendShip(playerId, 4)
        } else {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendShipCtrl.modifyFriendShip(playerId, 3)
        }
    }

    /**
     * 复制到剪切板
     */
    private fun copyDeviceToken(value: String) {
        // Writes the value as an unlabeled plain-text clip, which replaces whatever is on the
        // clipboard, then shows a toast. It serves both the numeric ID and the pretty ID.
        val manager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, value)
        manager.setPrimaryClip(clipData)
        Prompt.showMessage(getString(R.string.copyed_to_clipboard))
    }

    /**
     * Opens the audio call screen with request code 500 and type 3, using only local profile data;
     * no call is placed through the call service. audioCall sends the user here when they cannot
     * pay. Each privilege conf id is narrowed to Int for the USER_PRIVILEGES list, and nothing
     * happens while mUserBean is null.
     */
    private fun fakeAudio() {
        mUserBean?.let { profile ->
            val data = JMEventProfile.VCEventPushData()
            data.callerHeader = profile.icon
            data.callerName = profile.getName()
            data.receiverId = profile.id
            val event = JMEventProfile.ViewCallEvent(data)
            val privileges = ArrayList<Int>()

            var list = profile.userPrivilege
            if (list != null) {
                list.forEach { privilege ->
                    privileges.add(privilege.userPrivilegeConfId.toInt())
                }
            }

            Router.getInstance().partUrl("/home/whale/main/module/home/AudioCallActivity")
                .withInt("type", 3)
                .withObject("data", event)
                .withIntegerArrayList("USER_PRIVILEGES", privileges)
                .navigation(this, 500)
        }

    }

    /**
     * Video counterpart of fakeAudio: it sends the same event, type 3, request code 500 and
     * privilege id list to the video call screen. videoCall uses it when the caller has neither
     * free calls nor enough gold.
     */
    private fun fakeVideoCall() {
        mUserBean?.let { profile ->
            val data = JMEventProfile.VCEventPushData()
            data.callerHeader = profile.icon
            data.callerName = profile.getName()
            data.receiverId = profile.id
            val event = JMEventProfile.ViewCallEvent(data)
            val privileges = ArrayList<Int>()

            var list = profile.userPrivilege
            if (list != null) {
                list.forEach { privilege ->
                    privileges.add(privilege.userPrivilegeConfId.toInt())
                }
            }

            Router.getInstance().partUrl("/home/whale/main/module/home/VideoCallActivity")
                .withInt("type", 3)
                .withObject("data", event)
                .withIntegerArrayList("USER_PRIVILEGES", privileges)
                .navigation(this, 500)
        }
    }

    /**
     * The navigator's adapter reads mTabList on every call, so titles and count follow the list as
     * it stands when the navigator lays itself out.
     */
    private fun getIndicator(): IPagerNavigator {
        val navigator =
            JMCommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return getNavTitle(index)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return getPagerIndicator()
            }
        }
        return navigator
    }

    /**
     * Builds one bold 18sp title with 10dp horizontal padding. A tap switches the pager to index
     * i. The view whose text equals TAB_TREND is remembered so updateTrendTabCount can rewrite it
     * later.
     */
    private fun getNavTitle(i: Int): IPagerTitleView {
        val title = JMSimplePagerTitleView(this)
        title.selectedColor = ContextCompat.getColor(this, R.color.COLOR_T1)
        title.normalColor = ContextCompat.getColor(this, R.color.COLOR_T4)
        title.text = mTabList[i].tabName
        title.gravity = Gravity.TOP
        title.typeface = Typeface.DEFAULT_BOLD
        title.textSize = 18f
        title.setPadding(DensityUtil.dp(10f), 0, DensityUtil.dp(10f), 0)
        title.setOnClickListener { view -> onNavTitleClick(i, view) }
        if (TextUtil.isSameString(TAB_TREND, mTabList[i].tabName)) {
            mTrendTabTitleTv = title
        }
        return title
    }

    /**
     * Gives the line indicator a 10dp by 4dp line with a 2.5dp corner radius. It starts with an
     * accelerating curve and ends with a decelerating one.
     */
    private fun getPagerIndicator(): IPagerIndicator {
        val linePagerIndicator =
            JMLinePagerIndicator(this)
        linePagerIndicator.roundRadius = DensityUtil.dp(2.5f).toFloat()
        linePagerIndicator.lineHeight = DensityUtil.dp(4f).toFloat()
        linePagerIndicator.lineWidth = DensityUtil.dp(10f).toFloat()
        linePagerIndicator.setMode(2)
        linePagerIndicator.startInterpolator = AccelerateInterpolator()
        linePagerIndicator.endInterpolator = DecelerateInterpolator(2f)
        linePagerIndicator.setColors(ContextCompat.getColor(this, R.color.color_333333))
        return linePagerIndicator
    }

    /**
     * Uses the profile's id2 when a profile is loaded and id2 is positive, otherwise mPlayerId.
     * For example, id2 = 0 falls back to mPlayerId.
     */
    private val playerId2: Long
        private get() = if (mUserBean != null && mUserBean?.id2!! > 0) mUserBean?.id2!! else mPlayerId

    /**
     * Uses strict comparisons, so each boundary value goes to the smaller unit. For example, 25000
     * gives "2w+", 10000 gives "10k+", 1500 gives "1k+", and 1000 stays "1000".
     */
    private fun getTrendCountString(n: Int): String {
        return if (n > 10000) {
            (n / 10000).toString() + "w+"
        } else if (n > 1000) {
            (n / 1000).toString() + "k+"
        } else n.toString()
    }

    /**
     * Reads the digits between the last "_" and the last "." of the caption, so "voice_12.aac"
     * gives 12. An underscore only at index 0, or no underscore at all, leaves the result at 0.
     */
    private fun getVoiceTime(voice_caption: String): Int {
        var seconds = 0
        val flagTimeStart = voice_caption.lastIndexOf("_")
        val flagTimeEnd = voice_caption.lastIndexOf(".")
        if (flagTimeStart > 0) {
            val timeStr = voice_caption.substring(flagTimeStart + 1, flagTimeEnd)
            seconds = timeStr.toInt()
        }
        return seconds
    }


    /**
     * Main-thread handler. It posts mHideFreeCallTipTask 10 s after the free-call tip appears, and
     * onDestroy removes the task so it cannot run after the activity is gone.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var mHideFreeCallTipTask = Runnable { hideFreeCallTipTask() }

    /**
     * Starts the audio call only when the friend relation can be read and its friendType is not
     * -1. A failed or empty relation result counts as no relation and shows the blocked message,
     * which is stricter than isNotBlockedByPlayer, where a missing result allows the call.
     */
    private fun goAudioCall() {
        mUserBean?.apply {
            lifecycleScope.launch {
                var hasRelation = false
                // The relation is queried with the profile owner first and the signed-in user
                // second.
                var ret =
                    presenter.getFriendRelation(id, presenter.getSelfId())
                var relation = ret?.getOrNull()
                relation?.let {
                    hasRelation = it.friendType != -1
                }
                if (hasRelation) {
                    audioCall(id)
                } else {
                    showBlockedByPlayerMessage()
                }
            }
        }
    }

    /**
     * Request id of the native entry-animation download started by showEntryAnimation. It starts
     * at -1 and onResDownloadEvent compares it with ResData.requestId.
     */
    private var mUserPrivilegeConfId: Long = -1

    /**
     * Request id of the native medal entrance download, set to the current time in milliseconds in
     * showEntranceAnimation. A matching ResData goes to playEntranceAnimation.
     */
    private var mEntracePrivilegeConfId: Long = -1

    /**
     * Remote URI of the current entry animation. onResDownloadEvent passes it on as the
     * privilegeUrl of the animation it builds.
     */
    private var mEntryAnimUri: String = ""

    /**
     * Placeholder label to text pairs parsed in showEntryAnimation. Every VAP animation built here
     * receives this map, including those from the entrance path.
     */
    private val mAnimDynamicKeyValues = HashMap<String, AnimationParam>()

    /**
     * 初始化页面数据
     */
    private fun initPageData() {
        // Rebuilds the tab list with only the profile tab. Its arguments carry playerId and
        // isSkillTab, so both pager adapters report a count of 1 after this. It also drops the
        // stale trend title reference.
        val args = Bundle()
        mTabList.clear()
        args.putLong("playerId", mPlayerId)
        args.putBoolean("isSkillTab", mIsSkillTab)
        mTabList.add(Tab(JMZoneFragment::class.java, args, TAB_INFO))
        mTrendTabTitleTv = null
    }

    /**
     * 充值余额不足
     */
    private fun insufficientCoinsAndRecharge() {
        // Shows the not-enough-coins message, then opens the recharge dialog through
        // RouterManager.
        Prompt.showDefault(getString(R.string.Video_CallOver_CoinNotEnough))
        RouterManager.chargeDialog(this, true)
    }

    /**
     * 是否包含某tab
     */
    private fun isContainTab(tabName: String): Boolean {
        // Linear scan of mTabList that matches tabs by title text.
        for (item in mTabList) {
            if (TextUtil.isSameString(tabName, item.tabName))
                return true
        }
        return false
    }

    /**
     * 检查是否被对方拉黑
     *
     * @return true: 不是黑名单任何一方
     */
    private suspend fun isNotBlockedByPlayer(): Boolean {
        // Returns false only when the relation's friendType is -1. A missing profile, a failed
        // query or a null relation all leave status at 0 and so count as not blocked.
        var status = 0

        mUserBean?.let {
            val rel = presenter.getFriendRelation(it.id, presenter.getSelfId())?.getOrNull()
            status = rel?.friendType ?: 0
        }

        return status != -1
    }


    /**
     * Decodes the named SVGA file from the app's assets asynchronously, then sets it on the view
     * and starts it. onError is empty, so a missing or bad asset just leaves the view blank.
     */
    private fun loadAnimation(animationView: SVGAImageView, url: String) {
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                animationView.setVideoItem(videoItem)
                animationView.startAnimation()
            }

            override fun onError() {}
        }, null)
    }

    /**
     * 弹出选择通话方式的弹窗
     */
    private fun makeCall(canVideo: Boolean, canAudio: Boolean) {
        // Needs a loaded profile. Privilege conf ids are narrowed to Int for BizHelper.UserBean.
        // callStyle is 1 when the signed-in user is a video or audio anchor and 2 otherwise, and
        // the two flags tell the dialog which call kinds to offer.
        mUserBean?.let {
            val chatDialog = OneVOneOnlineUserCallDialog()
            val userPrivilegeList = ArrayList<Int>()
            it.userPrivilege?.let {
                it.forEach {
                    userPrivilegeList.add(it.userPrivilegeConfId.toInt())
                }
            }

            val bizUser = BizHelper.UserBean(it.id, it.name, it.icon, userPrivilegeList)
            chatDialog.player = bizUser

            val player_status: Int = if(BizHelper.isVideoAnchor() || BizHelper.isAudioAnchor()){
                1
            }else{
                2
            }

            chatDialog.callStyle = player_status
            val bundle = Bundle()
            bundle.putBoolean("VIDEO_CALL_ENABLED", canVideo)
            bundle.putBoolean("VOICE_CALL_ENABLED", canAudio)
            chatDialog.arguments = bundle
            chatDialog.show(supportFragmentManager, "OneVOneOnlineUserCallDialog")
        }
    }

    /**
     * 刷新个人主页数据
     */
    private fun onRefresh() {
        // Starts four presenter loads and records the start time for the 60-second throttle.
        // mIsRefreshing stays true until setUserView receives the profile.
        mIsRefreshing = true
        presenter.getProfileInfo()
        presenter.getZoneCover()
        presenter.getZoneData(mPlayerId)
        presenter.refreshTrendDetails()
        mRefreshTime = TimeUtil.now()
    }

    /**
     * 播放特权动画
     */
    private fun playAnimation(privilegeUrl: String, privilegeTip: ByteArray, privilegeType: Int, headImgUrl: String, nickName: String) {
        // Plays a natively downloaded animation in mPrivilegeAnimView. Type 3 builds a VAP player
        // with the dynamic key map, type 4 an EVA player, and type 1 an SVGA player with head and
        // nickname keys. For any other type no new player is built, and start(privilegeTip) goes
        // to whatever mPrivilegeAnimation already holds. An empty buffer does nothing.
        if (privilegeTip.isNotEmpty()) {
            when (privilegeType) {
                3 ->{
                    Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeVapAnimation(applicationContext, privilegeUrl, mAnimDynamicKeyValues)
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
                4 ->{
                    Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeEvaAnimation(privilegeUrl, applicationContext)
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
                1 ->{
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeSVGAAnimation(applicationContext,
                            privilegeUrl, JMPathData.getHeadImgUrl(headImgUrl), "head",
                            nickName, "nickname")
                    mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                }
            }
            mPrivilegeAnimation?.start(privilegeTip)
        }
    }

    /**
     * Same type dispatch as the byte-array playAnimation, but it first shows and empties
     * fmtCarAnimate. It attaches the player there and sets 9999 loops so the animation keeps
     * replaying behind the medal panel.
     */
    private fun playEntranceAnimation(privilegeUrl: String, privilegeTip: ByteArray, privilegeType: Int, headImgUrl: String, nickName: String) {
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews()
        if (privilegeTip.isNotEmpty()) {
            when (privilegeType) {
                3 ->{
                    Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeVapAnimation(this, privilegeUrl, mAnimDynamicKeyValues)
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeVapAnimation).setLoop(9999)
                }
                4 ->{
                    Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$privilegeUrl")
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeEvaAnimation(privilegeUrl, this)
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeEvaAnimation).setLoop(9999)
                }
                1 ->{
                    mEntryAnimShown = true
                    mPrivilegeAnimation = PrivilegeSVGAAnimation(this,
                            privilegeUrl, JMPathData.getHeadImgUrl(headImgUrl), "head",
                            nickName, "nickname")
                    mPrivilegeAnimation!!.attachToContainer(fmtCarAnimate)
                    (mPrivilegeAnimation as PrivilegeSVGAAnimation).setLoops(9999)
                }
            }
            mPrivilegeAnimation?.start(privilegeTip)
        }
    }

    /**
     * Only exceptions thrown while videoCall launches its coroutine are caught here; the work
     * inside that coroutine runs later, outside this try.
     */
    private fun realVideoChat() {
        try {
            mUserBean?.let {
                videoCall(it.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 检测权限
     */
    @Throws(JSONException::class)
    private fun requestStoragePermission() {
        // A tag of 1 on the call button selects the audio path: it records the audio click, asks
        // for microphone permission and then runs goAudioCall. Any other tag records a video
        // click, asks for camera permission and runs tryVideoCall. Each only proceeds when the
        // callback's what equals 1.
        if (mVideoChatBtn.tag == 1) {
            AnalyticsHelper.trackClickAudioCallBtn("个人主页")
            BizHelper.reqAudioPms {
                if (it.what == 1) goAudioCall()
                true
            }
        } else {
            AnalyticsHelper.trackClickVideoCallBtn("个人主页")
            BizHelper.reqCameraPms {
                if (it.what == 1) tryVideoCall()
                true
            }
        }
    }

    /**
     * sets the window's alpha
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Dims the whole activity window. It is set to 0.5 while the level popup shows and back to
        // 1 when the popup is dismissed.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Page changes move the indicator. A banner tap opens the full image pager at that position,
     * unless the tapped image has an empty URL or the tap falls within ClickLimiter's throttle for
     * the banner id.
     */
    private fun setBanner() {
        mZoneBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageSelected(pos: Int) {
                mBannerIndicator.onPageSelected(pos)
            }
        })
        mZoneBanner.setOnBannerListener { position ->
            val data = mZoneBanner.getImages()[position].imageUrl
            if (!TextUtils.isEmpty(data)) {
                if (quickClickLimit(R.id.user_zone_banner)) {
                    return@setOnBannerListener
                }
                JMImagePagerActivity.startImagePagerActivity(this@JMMyUserinfoActivity, mZoneBanner.getImages(), position, 0)
            }
        }
    }

    /**
     * mOpenType 2 shows the followed icon and background. Any other value, including the initial
     * 0, shows the follow state.
     */
    private fun setFollowButton() {
        if (mOpenType == 2) {
            mFollowBtn.setImageResource(R.mipmap.ic_user_zone_followed)
            mFollowBtnContaienr.setBackgroundResource(R.drawable.shape_zone_follow_btn_followed_bg)
        } else {
            mFollowBtn.setImageResource(R.mipmap.ic_user_zone_follow)
            mFollowBtnContaienr.setBackgroundResource(R.drawable.shape_zone_follow_btn_unfollowed_bg)
        }

    }

    /**
     * Built once with whatever mUserBean holds at that moment. Dismissing it restores full window
     * alpha.
     */
    private fun setLevelInfoPopupWindow() {
        mLevelInfoPopupWidow = UserLevelPopup(this, mUserBean).also {
            it.setOnDismissListener { setBackgroundAlpha(1f) }
        }
    }


    // Fades the title bar in once the app bar has scrolled past mMaxScrollHeight
    private fun onAppBarOffsetChanged(unused: AppBarLayout, verticalOffset: Int) {
        // Example: with verticalOffset -375, the distance past mMaxScrollHeight is 125, so the
        // title alpha is 125/250 = 0.5 and the scrolled status bar style applies. The shadow shows
        // once the offset passes mShadowDistanceY. The banner moves with the app bar by the raw
        // offset.
        val absVerticalOffset = Math.abs(verticalOffset)
        val mHight = absVerticalOffset - mMaxScrollHeight
        if (mHight > 0) {
            setTitleBarAlpha(mHight.toFloat() / mMaxScrollHeight)
            StatusBarUtils.applyScrolledStyle(this)
        } else {
            setTitleBarAlpha(0f)
            StatusBarUtils.applyTopStyle(this)
        }

        if (Math.abs(verticalOffset) > mShadowDistanceY) {
            mBarShadowView.visibility = View.VISIBLE
        } else {
            mBarShadowView.visibility = View.GONE
        }
        mZoneBanner.translationY = verticalOffset.toFloat()
    }


    /**
     * Installs a soft-reference adapter over mTabList and keeps up to 3 pages alive on each side
     * of the current one. The tab indicator is hidden here; updatePager later attaches a
     * navigator.
     */
    private fun setPager() {
        initPageData()
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter =
            object : JMSoftReferencePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): BaseFragment {
                    return try {
                        val tab = mTabList[position]
                        val fragment: BaseFragment = if (tab.fragmentClass != null) {
                            // The tab's fragment class needs a public no-argument constructor. A
                            // failure here or in routing is logged and thrown on.
                            tab.fragmentClass!!.getConstructor().newInstance() as BaseFragment
                        } else {
                            Router.getInstance().build(tab.router).navigation() as BaseFragment
                        }
                        // Each new fragment gets the Bundle stored in its Tab, so the profile tab
                        // reads playerId and isSkillTab from it.
                        fragment.arguments = tab.argument
                        fragment
                    } catch (e: Exception) {
                        EventBus.error(e, "getItem %d fail", position)
                        throw e
                    }

                }

                override fun getCount(): Int {
                    return mTabList.size
                }
            }
        mZoneIndicate.visibility = View.GONE

    }

    /**
     * Appends " #Wealth" and/or " #Charm" to the name and turns each marker into a centered
     * 44x16dp badge once Glide returns the bitmap. For "Ann" with both levels, the markers span
     * 4..11 and 12..18. Both callbacks edit the same SpannableStringBuilder and post it to the
     * name view, so the text updates as each badge arrives. If neither level is positive, the text
     * is never set here.
     */
    private fun setPlayerNameAndLevel(userProfile: IUserProfile) {
        val mWealthLevelId = userProfile.wealthLevel
        val mCharmLevelId = userProfile.charmLevel
        val sb = StringBuilder(userProfile.name);
        if (mWealthLevelId > 0) {
            sb.append(" #Wealth");
        }

        if (mCharmLevelId > 0) {
            sb.append(" #Charm");
        }
        val name = SpannableStringBuilder(sb)
        val wealthPattern = Pattern.compile("#Wealth");
        val charmPattern = Pattern.compile("#Charm");
        val wealthPatternMatcher = wealthPattern.matcher(sb)
        val charmPatternMatcher = charmPattern.matcher(sb)
        if (mWealthLevelId > 0 && wealthPatternMatcher.find()) {
            GlideLoader.loadBitmap(JMPathData.getWealthLevel(mWealthLevelId)) {
                val mPlayerWealth2Bitmap = BitmapUtil.scale(
                    it,
                    DensityUtils.dp2px(44f),
                    DensityUtils.dp2px(16f)
                )
                name.setSpan(
                    CenteredDrawableSpan(
                        applicationContext,
                        mPlayerWealth2Bitmap
                    ),
                    wealthPatternMatcher.start(),
                    wealthPatternMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mPlayerNameTv.post {
                    try {
                        mPlayerNameTv.text = name
                        mPlayerNameTv.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        if (mCharmLevelId > 0 && charmPatternMatcher.find()) {
            GlideLoader.loadBitmap(JMPathData.getCharmLevel(mCharmLevelId)) {
                val mPlayerCharm2Bitmap = BitmapUtil.scale(
                    it,
                    DensityUtils.dp2px(44f),
                    DensityUtils.dp2px(16f)
                )
                name.setSpan(
                    CenteredDrawableSpan(applicationContext, mPlayerCharm2Bitmap),
                    charmPatternMatcher.start(), charmPatternMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mPlayerNameTv.post {
                    try {
                        mPlayerNameTv.text = name
                        mPlayerNameTv.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Fills every header view from mUserBean and does nothing while it is null. Privileges are
     * matched by privilegeTypeCode, and each one's display config is looked up by
     * userPrivilegeConfId in the profile manager's privilegeConfRes.
     */
    private fun setUserData() {
        Logger.debug("MyZoneActivity", "setUserData")
        if (mUserBean != null) {
            val userInfo = mUserBean

            // 绑定运营标签
            AdminHelper.bindView(this.tvAdmin, userInfo!!.id)

            // For another user, the name colors come from the code "20" entry in their own
            // privilege list. For the signed-in user, they come from the session's "20" privilege.
            // In both cases the tags for its conf id become colors; when there are no tags or no
            // privilege, the plain name is used.
            if (!isSelf()){
                val pp = userInfo.userPrivilege.firstOrNull { item -> item.privilegeTypeCode == "20" }
                if (pp != null){
                    val configIdTag =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(pp!!.userPrivilegeConfId)
                    if ((configIdTag?.size ?: 0) > 0){
                        if (configIdTag != null) {
                            // A tag is parsed with or without a leading "#", so "ff3366" and
                            // "#ff3366" give the same color.
                            mPlayerNameTv.setColorfulName(configIdTag.map {item->
                                if (item.trim().startsWith("#")){
                                    Color.parseColor(item.trim())
                                }else{
                                    Color.parseColor("#"+item.trim())
                                }
                            }.toIntArray(),userInfo.name,16)
                        }
                    }else{
                        mPlayerNameTv.text = userInfo.name
                    }
                }else{
                    mPlayerNameTv.text = userInfo.name
                }
            }else{
                val pp =  ServiceLocator.getService(IJMUserService::class.java).userSession?.getPrivilege("20")
               
                if (pp != null ){
                    val configIdTag =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(pp.userPrivilegeConfId)
                    // Elvis binds tighter than ">", so this reads as (size ?: 0) > 0, the same
                    // test as in the branch for other users.
                    if (configIdTag?.size ?: 0 > 0){
                        if (configIdTag != null) {
                            mPlayerNameTv.setColorfulName(configIdTag.map {item->
                                if (item.trim().startsWith("#")){
                                    Color.parseColor(item.trim())
                                }else{
                                    Color.parseColor("#"+item.trim())
                                }

                            }.toIntArray(),userInfo.name,16)
                        }
                    }else{
                        mPlayerNameTv.text = userInfo.name
                    }
                }else{
                    mPlayerNameTv.text = userInfo.name
                }
            }
            // The layout receives whether sex equals 2, plus an age computed from the birthday.
            mPlayerSexLayout.setSex(userInfo.sex == 2)
            mPlayerSexLayout.setAge(DateUtils.getAge(userInfo.birthday))

            // A null voice URL is passed as an empty string.
            mVoiceInfoView.setVoiceInfo(userInfo.voiceTime,if (userInfo.voiceUrl == null) "" else userInfo.voiceUrl)


            GlideLoader.loadCircleAvatar(
                mPlayerIconIv,
                JMPathData.getHeadImgUrl(userInfo.icon, 200), // 加载Url
            )


            // The click listener set a few lines below replaces this one, since a View keeps one
            // click listener; both open the same large avatar.
            mPlayerIconIv
                .setOnClickListener { onAvatarClick22(this@JMMyUserinfoActivity, userInfo, it) }
            // A non-zero id2 is shown in place of the plain id.
            if (userInfo.id2 != 0L) {
                mPlayerIdTv.setText(getString(R.string.personal_id, userInfo.id2.toString()))
            } else {
                mPlayerIdTv.setText(getString(R.string.personal_id, userInfo.id.toString()))
            }

            privilegeHeadView.setOnClickListener {
                onAvatarClick23(this@JMMyUserinfoActivity, userInfo, it)
            }

            mPlayerIconIv
                .setOnClickListener { onAvatarClick24(this@JMMyUserinfoActivity, userInfo, it) }

            if (userInfo.userPrivilege.isNotEmpty()){

                // A code "0" privilege with a known config shows the pretty ID view and hides the
                // numeric ID. onClickCopy2 relies on that visibility to decide which ID to copy.
                val user = userInfo.userPrivilege.firstOrNull { item->item.privilegeTypeCode == "0" }
                if (user != null){
                    val privilege =  ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == user.userPrivilegeConfId }

                    if (privilege != null){
                        prettyIdView.setVisibility(View.VISIBLE)
                        prettyIdView.setPrettyIdBg(JMPathData.getOssCdnPrivilegeUrl(privilege.privilegePict),user.privilegeData)
                        mPlayerIdTv.visibility = View.GONE
                    }
                }


                //头像框
                val userPrivilegeIcon = userInfo.userPrivilege.firstOrNull{item->item.privilegeTypeCode == "1"}
                // If a code "1" privilege exists but has no config, neither avatar view changes
                // visibility. The plain avatar goes INVISIBLE rather than GONE, so it keeps its
                // layout space under the privilege head.
                if (userPrivilegeIcon != null){
                    val  userPrivilegeIconConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == userPrivilegeIcon.userPrivilegeConfId }
                    if (userPrivilegeIconConf != null){

                        mPlayerIconIv.setVisibility(View.INVISIBLE)
                        privilegeHeadView.visibility = View.VISIBLE
                        privilegeHeadView.setPrivilegeHead(userInfo.icon,userPrivilegeIconConf?.privilegePict,userPrivilegeIconConf?.privilegeAnimation)
                    }
                }else{
                    mPlayerIconIv.setVisibility(View.VISIBLE)
                    privilegeHeadView.visibility = View.INVISIBLE
                }




                //勋章
                val userMedal = userInfo.userPrivilege.filter { item->item.privilegeTypeCode == "3" }

                // Medal images from an earlier call are found by their "MEDAL" tag and removed
                // first, so a profile refresh does not add them twice. The list is collected
                // before removing because removing while iterating by index would shift the
                // children.
                if (!userMedal.isNullOrEmpty()){

                    val views = mutableListOf<View>()
                    repeat(zoneFlowLayout2.childCount){
                        if (zoneFlowLayout2.getChildAt(it)?.getTag(R.id.tag_privilege_medal) != null && zoneFlowLayout2.getChildAt(it).getTag(R.id.tag_privilege_medal) == "MEDAL"){
                            views.add(zoneFlowLayout2.getChildAt(it))
                        }
                    }

                    views.forEach { item->
                       zoneFlowLayout2.removeView(item)
                    }





                    // Each medal with a known config becomes an 18dp square image with a 3dp top
                    // margin and a 5dp end margin. Medals without a config are skipped.
                    userMedal.forEach { item->
                        val userMedalIconConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { pconf->pconf.userPrivilegeConfId == item.userPrivilegeConfId }
                        if (userMedalIconConf != null){
                            val imgView = ImageView(zoneFlowLayout2.context)
                            imgView.setTag(R.id.tag_privilege_medal,"MEDAL")
                            val margin = ViewGroup.MarginLayoutParams(DensityUtil.dpToPx(18f),DensityUtil.dpToPx(18f))

                            margin.topMargin = DensityUtil.dpToPx(3f)
                            margin.marginEnd = DensityUtil.dpToPx(5f)
                            imgView.layoutParams = margin


                            GlideLoader.loadImage(imgView,JMPathData.getOssCdnPrivilegeUrl(userMedalIconConf.privilegePict))
                            zoneFlowLayout2.addView(imgView)
                        }
                    }
                }else{
                    // This branch only hides the container. Nothing in this method makes it
                    // visible again once medals appear.
                    zoneMedalContainer.visibility = View.GONE
                }




                //进场特效
                val userPrivilegeAnimation = userInfo.userPrivilege.firstOrNull{item->item.privilegeTypeCode == "2"}
                // The code "2" config supplies the animation URI, the request id and the JSON of
                // dynamic keys. showEntryAnimation ignores the call after its first run, so
                // refreshes do not replay it.
                if (userPrivilegeAnimation != null){
                    val  userPrivilegeAnimationConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == userPrivilegeAnimation.userPrivilegeConfId }
                    if (userPrivilegeAnimationConf != null){
                        Logger.info("MyZoneActivity","动画特效:"+userPrivilegeAnimationConf.privilegeAnimation)
                        showEntryAnimation(
                            userPrivilegeAnimationConf.privilegeAnimation,
                            userPrivilegeAnimationConf.userPrivilegeConfId,
                            userPrivilegeAnimationConf.privilegeConfData,
                            userInfo.name, JMPathData.getHeadImgUrl(
                                if (userInfo.icon == null) "" else userInfo.icon,
                                120
                            )

                        )
                    }
                }
            }else{
                mPlayerIconIv.setVisibility(View.VISIBLE)
                privilegeHeadView.visibility = View.INVISIBLE
            }





            mPlayerFollowTv.setText(userInfo.followNum.toString())
            mPlayerFansTv.setText(userInfo.fansNum.toString())

            // 处理 VIP 信息
            if (userInfo.vipLevel > 0) {

                vip_icon.visable()
                // The badge comes from the VIP config entry whose level matches. If no entry
                // matches, a null badge path is passed to JMPathData.
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let {
                    GlideLoader.loadImage(
                        vip_icon,
                        JMPathData.getOssCdnPrivilegeUrl(it.conf.firstOrNull { conf -> conf.level == userInfo.vipLevel }?.badge)
                    )
                }
            } else {
                vip_icon.gone()
            }

            // 处理魅力等级
            if (userInfo.charmLevel > 0) {
                mPlayerCharmIv.visable()
                GlideLoader.loadImage(
                    mPlayerCharmIv,  JMPathData.getCharmLevel(userInfo.charmLevel)
                )
            } else {
                mPlayerCharmIv.gone()
            }

            // 处理财富等级
            if (userInfo.wealthLevel > 0) {
                mPlayerWealthIv.visable()
                GlideLoader.loadImage(
                    mPlayerWealthIv, JMPathData.getWealthLevel(userInfo.wealthLevel)
                )
            } else {
                mPlayerWealthIv.gone()
            }

            // For other users the voice view is hidden when there is no URL or no positive
            // duration. On the user's own page it always shows.
            mVoiceInfoView.visibility =
                if ((TextUtils.isEmpty(userInfo.voiceUrl) || userInfo.voiceTime <= 0) && !isSelf())
                    View.GONE
                else
                    View.VISIBLE

// 处理国家旗
            if (!TextUtils.isEmpty(userInfo.choseCc)) {
                nationalFlagIV.setVisibility(View.VISIBLE)
                GlideLoader.loadRoundImage(
                    nationalFlagIV,  JMPathData.getCountryFlagIcon(userInfo.choseCc),  DensityUtil.dpToPx(3f)
                )
            } else {
                nationalFlagIV.setVisibility(View.GONE)
            }

// 处理跟随动画
            if (userInfo.roomId > 0) {
                // Counts as the user's own room when the profile id equals the signed-in user's
                // id. No session counts as not own.
                val isOwnRoom = ServiceLocator.getService(IJMUserService::class
                    .java)
                    .userSession?.masterProfile?.let {
                        userInfo.id == it.id} ?: false

                if (!isOwnRoom) {
                    followBtnContainer.setVisibility(View.VISIBLE)
                    loadAnimation(followSvgaImageView, "audio_live_green.svga")
                }
            }


            // The icon is only ever made visible here, never hidden again.
            val showSubGuildIcon =  userInfo.subGuildIcon !=  null && userInfo.subGuildIcon.isNotEmpty()
            if (showSubGuildIcon) {
                subGuildIcon.visable()
                GlideLoader.loadImage(
                    subGuildIcon,

                    JMPathData.getOssCdnPrivilegeUrl(userInfo.subGuildIcon)
                )
            }

// 处理公会信息
            if (userInfo.guildNameplate != null) {
                // All nameplate fields are passed through unchanged to UnionInfoView.
                mUnionInfoView.visibility= View.VISIBLE
                mUnionInfoView.setSvgaIconAndText(
                    userInfo.guildNameplate.url,
                    userInfo.guildNameplate.name,
                    userInfo.guildNameplate.borderColor,
                    userInfo.guildNameplate.bgColor,
                    userInfo.guildNameplate.bgColorStart,
                    userInfo.guildNameplate.bgColorEnd,
                    userInfo.guildNameplate.svgaUrl,
                    userInfo.guildNameplate.svgaWidth,
                    userInfo.guildNameplate.svgaHeight
                )
            } else {
                mUnionInfoView.visibility= View.GONE
            }


        }
    }


    /**
     * Runs once per activity: mEntryAnimShown is set before any download, so a failed download is
     * not retried. It stores the conf id as the native request id, plus the URI, and rebuilds the
     * dynamic key map.
     */
    private fun showEntryAnimation(
        entryAnimUri: String, privilegeConfId: Long, jsonParams: String, animName: String, animProgramUrl: String
    ) {
        Logger.debug("MyZoneActivity", "_showEntryAnimation, mEntryAnimShown=$mEntryAnimShown")

        if (mEntryAnimShown) {
            return
        }
        mEntryAnimShown = true

        mUserPrivilegeConfId = privilegeConfId
        mEntryAnimUri = entryAnimUri
        mAnimDynamicKeyValues.clear()


        // Each JSON value is a placeholder label. The key "keyAvatar" binds it to animProgramUrl,
        // "keyNickname" to animName, and any other key to "". So {"keyAvatar":"a1","x":"b2"} maps
        // a1 to the avatar URL and b2 to empty text. A parse error keeps the pairs already added.
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                val jsonObject = JsonParser.parseString(jsonParams).asJsonObject
                for ((key, value) in jsonObject.entrySet()) {
                    val jsonLabel = value.asString
                    var jsonContent = ""
                    if (key == "keyAvatar") {
                        jsonContent = animProgramUrl
                    } else if (key == "keyNickname") {
                        jsonContent = animName
                    }
                    mAnimDynamicKeyValues[jsonLabel] = AnimationParam(jsonLabel, jsonContent)
                }
            } catch (e: Exception) {
                Logger.error("MyZoneActivity", "解析座驾参数异常:" + e.message)
            }
        }

        // A URI containing ".woh" is downloaded natively, and the bytes come back through
        // onResDownloadEvent under privilegeConfId. Any other URI is downloaded in a coroutine and
        // played by its file extension.
        if (mEntryAnimUri.contains(".woh")) {
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 加密资源")
            val url = JMPathData.getOssCdnPrivilegeUrl(entryAnimUri)
            presenter.downloadAnimationResByNative(url, privilegeConfId)

        } else {
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 非加密资源")

            lifecycleScope.launch {
                val url = JMPathData.getOssCdnPrivilegeUrl(entryAnimUri)
                val localDownloadpath = presenter.downloadAnimationRes(url)?.getOrNull()
                if (localDownloadpath != null) {
                    val avatar = mUserBean?.icon ?: ""
                    val name = mUserBean?.name ?: ""
                    playAnimation(entryAnimUri, localDownloadpath, avatar, name)
                }
            }

        }

    }

    /**
     * All three avatar handlers ignore the view and open the large image of the profile they were
     * bound with; that parameter shadows the field of the same name.
     */
    private fun onAvatarClick22(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    private fun onAvatarClick23(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    private fun onAvatarClick24(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    //调整性别标签高度
    private fun onSetViewPostLayout(activity: JMMyUserinfoActivity) {
        // Forces the sex tag to 18dp tall by reassigning its layout params so the change is
        // applied.
        activity.mPlayerSexLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = DensityUtil.dp2px(18f)
            it.layoutParams = layoutParams
        }
    }


    private fun setVipBackgroup() {
        // Runs the config lookup and the bitmap fetch on the IO dispatcher, then applies the
        // result on Main. Exceptions go to logExceptionHandler. Nothing happens when no VIP config
        // entry matches the level or the level is not positive.
        lifecycleScope.launch(Dispatchers.IO + logExceptionHandler + CoroutineName("")) {
            val cardTheme =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.conf?.firstOrNull { mUserBean?.vipLevel == it.level }
            cardTheme?.let {
                if ((mUserBean?.vipLevel ?: 0) > 0) {
                    val bitmap = GlideLoader.getBitmap(
                        JMPathData.getOssCdnPrivilegeUrl(it.cardBg), small_card_block.width, small_card_block.height
                    )
                    withContext(Dispatchers.Main) {
                        applyVipBackground(bitmap, cardTheme)
                    }
                }

            }


        }


    }

    /**
     * An empty URL opens nothing.
     */
    private fun showAvatarImage(url: String) {
        if (url.length > 0) {
            val fragment = UserAvatarDialog.newInstance(url)
            fragment.show(supportFragmentManager, "UserAvatarDialog")
        }
    }

    private fun showBlockedByPlayerMessage() {
        ToastUtils.showLegacy(this, R.string.blocked_by_other_notice.getString())
    }

    /**
     * Built once and shown again on later calls. The cancel callback dismisses the dialog, records
     * the unfollow and calls modifyFriendShip with the current mOpenType; confirm only dismisses
     * it.
     */
    private fun showConfirmFriendShipDialog() {
        if (mFriendShipTipDialog == null) {
            mFriendShipTipDialog = CommonDialog(this, object : CommonDialog.Listener {
                override fun cancel() {
                    mFriendShipTipDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                    AnalyticsHelper.trackUnfollow()
                    mUserBean?.let {
                        presenter.modifyFriendShip(it.getId(), mOpenType)
                    }
                }

                override fun confirm() {
                    mFriendShipTipDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
            })
            mFriendShipTipDialog!!.setConfirmText(getString(R.string.confirm))
            mFriendShipTipDialog!!.setCancelText(getString(R.string.cancel))
            mFriendShipTipDialog!!.setContent(getString(R.string.common_cancel_follow_tip))
            mFriendShipTipDialog!!.setCanceledOnTouchOutside(false)
        }
        mFriendShipTipDialog!!.show()
    }

    /**
     * Dims the window, then checks where the level row sits. If its window y is at or above 120dp,
     * the app bar expands first and the popup shows 300 ms later, after the row has moved down.
     * Otherwise the popup anchors at once with offsets of -14dp and -2.5dp.
     */
    private fun showLevelInfoPopupWindow() {
        if (mLevelInfoPopupWidow == null) {
            //创建窗口
            setLevelInfoPopupWindow()
        }
        //指定弹窗蒙板的透明度
        setBackgroundAlpha(0.5f)

        val clickLocation = IntArray(2)
        mLevelInfoLl.getLocationInWindow(clickLocation)

        if (clickLocation[1] <= DensityUtil.dp2px(120f)) {
            mAppBar.setExpanded(true)
            mAppBar.postDelayed({
                mLevelInfoPopupWidow!!.showOnAnchor(
                    mLevelInfoLl, 1, 3,
                    -DensityUtil.dp2px(14f),
                    -DensityUtil.dp2px(2.5f),
                    true
                )
            }, 300L)
        } else {
            mLevelInfoPopupWidow!!.showOnAnchor(
                mLevelInfoLl, 1, 3,
                -DensityUtil.dp2px(14f),
                -DensityUtil.dp2px(2.5f),
                true
            )
        }
    }


    /**
     * Hides the medal panel. end() stops both infinite animators, leaving them at their last
     * values rather than mid-bounce.
     */
    private fun onMedalLookClick(activity: JMMyUserinfoActivity, view: View) {

        activity.rlLook.visibility = View.GONE
        //结束动画
        activity.medalAnimate?.end()
        activity.shadowAnimate?.end()
    }

    // The close button dismisses the medal panel the same way a tap on the panel does.
    private fun onMedalCloseClick(view: View) {
        onMedalLookClick(this, view)
    }

    /**
     * Applies the animator's current value, going 1 to 0.7 and back to 1, to both axes of the
     * shadow so it shrinks and grows in step with the medal's bounce.
     */
    private fun onMedalShadowUpdate(activity: JMMyUserinfoActivity, animator: ValueAnimator) {
        activity.imvShadow.let {
            it.scaleX = animator.animatedValue as Float
            it.scaleY = animator.animatedValue as Float
        }
    }

    /**
     * Confirming opens the system settings page for the app's permissions. Failures both there and
     * while building the dialog are swallowed, the outer ones with a log line.
     */
    private fun showNotEnoughPermissionDialog() {
        try {
            NormalTipDialog(this).apply {
                setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                setHideCancel(false)
                setContent(AppEnv.getString(R.string.not_enough_permission))
                setSureListener {
                    try {
                        PermissionSettingsHelper(this@JMMyUserinfoActivity).openSettings()
                    } catch (e:Exception){

                    }

                }
            }.show()
        } catch (e: Exception) {
            Logger.error("MyZoneActivity", e.message)
        }
    }

    /**
     * Operation sheet for another user: blacklist toggles blocking through blackOrUn, report opens
     * the report flow, and the super-manager entry is disabled and does nothing.
     */
    private fun showUserOperateDialog(playerId: Long, name: String, playerIcon: String) {
        Logger.info("WOOHOO_IM", "showUserOperateDialog playerId :$playerId, name :$name")
        val dialog =
            UserOperDialog(this@JMMyUserinfoActivity).apply {
                setTargetId(playerId)
                setTargetName(name)
                setSuperManagerAllowed(false)
                setOnItemClickListener(object : UserOperDialog.OperListener {
                    override fun onBlacklistTxtClicked() {
                        blackOrUn(playerId)
                    }

                    override fun onSuperManagerClicked() {
                    }

                    override fun onReportClicked() {
                        toReportActivity(playerId, name, playerIcon)
                    }
                })
                setmIsPopupStyle(true)
            }
        dialog.show()
    }

    /**
     * Hands the user id, name and icon to ReportUtil with this activity as context.
     */
    private fun toReportActivity(playerId: Long, name: String, icon: String) {
        Logger.info("WOOHOO_IM", "toReportActivity playerId :$playerId, name :$name")
        ReportUtil.reportUser(playerId, name, icon, this)
    }

    /**
     * Rebuilds the tabs and adapter like setPager, and also installs the title navigator. When
     * mIsSkillTab is set, it selects index 1 once and clears the flag.
     */
    private fun updatePager() {
        initPageData()
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter = object : JMSoftReferencePagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): BaseFragment {
                // A fragment that fails to build is logged with its position and thrown on.
                return try {
                    val tab = mTabList[position]
                    val fragment: BaseFragment = if (tab.fragmentClass != null) {
                        tab.fragmentClass.getConstructor().newInstance() as BaseFragment
                    } else {
                        Router.getInstance().build(tab.router).navigation() as BaseFragment
                    }
                    fragment.arguments = tab.argument
                    fragment
                } catch (e: Exception) {
                    EventBus.error(e, "getItem %d fail", position)
                    throw e
                }

            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }

        mZoneIndicate.navigator = getIndicator()
        if (mIsSkillTab) {
            mZonePager.currentItem = 1
            mIsSkillTab = false
        }
    }

    /**
     * Skips the user's own page. Otherwise it loads the 1v1 call config; on failure it shows the
     * error message. On success it saves offlineCloseSec, stores the two flags, and shows the call
     * button in place of the follow and chat labels when either call kind is enabled.
     */
    private fun updateVideoCallBtn() {
        if (mUserBean != null) {
            lifecycleScope.launch {
                if (isSelf()) {
                    return@launch
                }

                val ret = presenter?.getCallConfig(mPlayerId)
                if (ret?.getOrNull() == null) {
                    Prompt.showDefault((ret as Ret.Failure<JmCallsvcExt.CallSetting1V1Res>).errorMessage)
                } else {
                    ret.getOrNull()?.let { config ->
                        MmkvPrefs.putInt("VIDEO_CALL_LOST_CONNECT_TIME_OUT", config.offlineCloseSec)

                        mVideoEnabled = config.enableVideo
                        mVoiceEnabled = config.enableVoice
                        val videoCallEnable = config.enableVideo || config.enableVoice
                        mVideoChatBtn.visibility = videoCallEnable.let { if (it) View.VISIBLE else View.GONE }
                        mZoneFollowTV.visibility = videoCallEnable.let { if (it) View.GONE else View.VISIBLE }
                        mZoneChatTV.visibility = videoCallEnable.let { if (it) View.GONE else View.VISIBLE }
                        if (videoCallEnable) {
                            // The free-call tip shows only when BizHelper approves it for this
                            // config and a button tag other than 1. It hides itself after 10000
                            // ms.
                            if (BizHelper.isShowFreeTips(config, mVideoChatBtn.tag != 1)) {
                                ctyFreeTips.visibility = View.VISIBLE
                                mHandler.postDelayed(mHideFreeCallTipTask, 10000)
                            }
                        } else {
                            ctyFreeTips.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun findView() {
        ButterKnife.bind(this)
        StatusBarUtils.setTransparent(this, null)
        StatusBarUtils.setLightMode(this)
        mBannerHeight = DensityUtil.dip2px(305f)
        zone_video_chat_btn=findViewById(R.id.zone_video_chat_btn)
        small_card_block=findViewById(R.id.small_card_block)
        person_card_top_bg=findViewById(R.id.person_card_top_bg)
        prettyIdView=findViewById(R.id.prettyIdView)
        privilegeHeadView=findViewById(R.id.privilegeHeadView)
        zoneFlowLayout2=findViewById(R.id.zoneFlowLayout2)
        zoneMedalContainer=findViewById(R.id.zoneMedalContainer)
        vip_icon=findViewById(R.id.vip_icon)
        followBtnContainer=findViewById(R.id.followBtnContainer)
        followSvgaImageView=findViewById(R.id.followSvgaImageView)
        subGuildIcon=findViewById(R.id.subGuildIcon)
        imvMedal=findViewById(R.id.imvMedal)
        mPrivilegeAnimView=findViewById(R.id.mPrivilegeAnimView)
        fmtCarAnimate=findViewById(R.id.fmtCarAnimate)
        imvShadow=findViewById(R.id.imvShadow)
        imvClose=findViewById(R.id.imvClose)
        tvMedalName=findViewById(R.id.tvMedalName)
        rlLook=findViewById(R.id.rlLook)
        tvGetTime=findViewById(R.id.tvGetTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockEvent(event: ImPayloads.VisibleTimeInfo) {
        // Closes the page when a visible event carries this player's id in its time field.
        if (event.isVisible && event.time == mPlayerId) {
            finish()
        }
    }


    @OnClick
    fun onChat() {
        mUserBean?.let { bean ->
            val jmFriendBean = JMFriendBean.createSimpleBean(bean.id.toString(), bean.icon, bean.name)
            // The open chat screen is closed before the chat screen is opened with the friend bean.
            ChatManager.getInstance().release()
            Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", jmFriendBean).navigation()
        }
    }

    /**
     * The ID text view copies its full displayed text. Any other view bound to this handler copies
     * the pretty ID.
     */
    @OnClick
    fun onClickCopy1(view: View) {
        if (view.id == R.id.zone_player_id_tv) {
            copyDeviceToken(mPlayerIdTv.text.toString())
        } else {
            copyDeviceToken(prettyIdView.getPrettyId())
        }
    }

    @OnClick
    fun onClickCopy2(view: View) {
        // Copies whichever ID is on screen: the numeric one while it is visible, otherwise the
        // pretty ID.
        if (mPlayerIdTv.visibility == View.VISIBLE) {
            copyDeviceToken(mPlayerIdTv.text.toString())
        } else {
            copyDeviceToken(prettyIdView.getPrettyId())
        }
    }

    @OnClick
    fun onClickFansContainer() {
        // Only the owner can open their fan list (tab index 2). On other users' pages the tap does
        // nothing.
        val isSelf = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.let { profile ->
            profile.id == mPlayerId
        } ?: false
        if (isSelf) {
            Router.getInstance().build("/user/zone/FollowFansActivity").withInt("TAB_INDEX", 2).navigation()
        }
    }

    @OnClick
    fun onClickFollowBtn(view: View) {
        // Requires a loaded profile with a positive id before joining that user's room.
        mUserBean?.let { profile ->
            if (profile.id > 0) {
                followUserRoom(profile.id)
            }
        }
    }

    @OnClick
    fun onClickFollowContainer() {
        // Owner-only: opens the same follow and fans screen at tab index 1.
        val isSelf = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.let { profile ->
            profile.id == mPlayerId
        } ?: false
        if (isSelf) {
            Router.getInstance().build("/user/zone/FollowFansActivity").withInt("TAB_INDEX", 1).navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers for EventBus before reading the two initial whale flags from the presenter.
        // The presenter may update them later through setWhaleNotice and setWhaleTips.
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        mIsOpenWhaleNotice = presenter.isOpenWhaleNotice()
        mIsOpenWhaleTips = presenter.isOpenWhaleTips()
    }

    override fun onDestroy() {
        // Destroys the current animation and cancels the pending tip hide before the base
        // teardown, then unregisters from EventBus.
        mPrivilegeAnimation?.destroy()
        mHandler.removeCallbacks(mHideFreeCallTipTask)
        super.onDestroy()
        EventBus.unregister(this)
    }

    @OnClick
    fun onEditZoneInfoClick() {
        // The owner goes to profile editing. For other users, the operation sheet opens with an
        // empty icon in place of a null one.
        if (isSelf()) {
            Router.getInstance().build("/user/EditPersonalInfo").navigation()
        } else {
            // 弹出操作框
            mUserBean?.let { profile ->
                showUserOperateDialog(mPlayerId, profile.name, profile.icon?:"")
            }
        }
    }

    override fun setListener() {
        // At offset 0 the status bar is transparent, otherwise it is the primary color. The
        // current page's view is found by a tag equal to the pager index. Once the offset passes
        // twice mShadowDistanceY, a nested view that cannot scroll on its own is scrolled by the
        // excess, and at 0 it is reset to the top.
        mAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val slowDistanceY = mShadowDistanceY * 2

                if (verticalOffset == 0) {
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    window.statusBarColor = ContextCompat.getColor(this@JMMyUserinfoActivity,R.color.colorPrimary)
                }

                val headView = mZonePager.findViewWithTag<View>(mZonePager.currentItem) ?: return@OnOffsetChangedListener
                val nestedScrollView = headView.findViewById<JMZoneNestedScrollView>(R.id.zone_nestedscrollview)

                if ((Math.abs(verticalOffset) >= slowDistanceY || verticalOffset == 0) && !nestedScrollView.canScroll()) {

                    if (Math.abs(verticalOffset) >= slowDistanceY) {
                        nestedScrollView.scrollTo(0, (Math.abs(verticalOffset) - slowDistanceY))
                    } else {
                        nestedScrollView?.scrollTo(0, 0)
                    }

                }

        })

        // Pull-to-refresh header. It refreshes when none is running and the last one started more
        // than 60 s ago. While dragging, it scales the banner by 1 + offset * 2 / mBannerHeight,
        // so an offset of a tenth of the banner height scales it to 1.2; negative offsets keep it
        // at 1.
        val zoneHeader = JMTransparentHeaderView(this).apply {
            setOffsetChangeListener(object : JMTransparentHeaderView.OnHeaderOffsetChangeListener {
                override fun onCanRefresh() {
                    if (!mIsRefreshing && (TimeUtil.now() - mRefreshTime > 30 * 2 * 1000)) {
                        onRefresh()
                    }
                }

                override fun onOffsetChange(offset: Int) {
                    var scale = offset.toFloat() * 1.0f / mBannerHeight * 2
                    if (scale < 0) scale = 0f
                    mZoneBanner.scaleX = scale + 1
                    mZoneBanner.scaleY = scale + 1
                }
            })
        }

        // The header is 120dp tall and cannot be pulled further than that height. It springs back
        // over 500 ms.
        mRefreshLayout.setRefreshHeader(zoneHeader)
        mRefreshLayout.setHeaderHeight(120F)
        mRefreshLayout.setHeaderMaxDragRate(1.0f)
        mRefreshLayout.setReboundDuration(500)

        // singleClick opens the call-type dialog with the flags loaded by updateVideoCallBtn.
        zone_video_chat_btn.singleClick {
            makeCall(mVideoEnabled, mVoiceEnabled)
        }
    }

    /**
     * Shows the bottom action bar only to visitors and the copy button only to the owner. It also
     * wires the banner and pager, fixes the shadow distance, and chooses between the edit and the
     * more icon.
     */
    override fun setView() {
        // 底部操作列表
        mBottomBarLl.visibility = if (!isSelf()) View.VISIBLE else View.GONE
        // 复制 id
        mCopyIV.visibility = if (!isSelf()) View.GONE else View.VISIBLE
        // 广告轮播
        setBanner()
        // pager
        setPager()
        // 计算安全间距
        mShadowDistanceY = DensityUtil.dp2px(329f)
        mInfoEditIv.setImageResource(if (isSelf()) R.drawable.user_zone_edit_icon else R.mipmap.white_more_icon)
        mInfoMaskEditIv.setImageResource(if (isSelf()) R.drawable.user_zone_edit_icon else R.mipmap.white_more_icon)
        mBannerPlaceHolder.bindDelegateView(mZoneBanner)
        mZoneBanner.bindParentView(mBannerPlaceHolder)
        //查看是否关注主播接口
        lifecycleScope.launch {
            if( presenter == null){
                return@launch
            }
            // A friendType of 1 or 2 counts as followed. A failed or null result leaves the follow
            // button in its initial unfollowed look.
            var result = presenter.isFollowed(presenter.getSelfId(), mPlayerId)
            var friendRelRes = result?.getOrNull()
            if(friendRelRes != null) {
                val isFriend = if (friendRelRes.friendType == 1 || friendRelRes.friendType == 2) true else false
                setFollowView(isFriend)
            }
        }

        mPlayerSexLayout.post {
            // Runs after layout so the measured widths are real. The left margin is the screen
            // width minus the name, ID, level row and sex tag widths and 200dp.
            val margin = mPlayerNameTv.measuredWidth + mPlayerIdTv.measuredWidth + mLevelInfoLl.measuredWidth
            (mPlayerSexLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = resources.displayMetrics.widthPixels - (margin + mPlayerSexLayout.measuredWidth + DensityUtil.dp2px(200f))
            }
        }
    }

    /**  设置主播信息 */
    override fun setUserView(userBean: IUserProfile) {
        // Order matters: the profile must be stored before addHeaderBg reads its icon and before
        // setUserData and setVipBackgroup read its fields. Clearing mIsRefreshing here ends the
        // round that onRefresh started.
        Logger.debug("MyZoneActivity", "setUserView()-->setUserData()")
        mUserBean = userBean
        mIsRefreshing = false
        addHeaderBg()
        setUserData()
        updateVideoCallBtn()
        setVipBackgroup()
    }

    /** 移除指定的背景 */
    override fun removeCover(pos: Int) {
        // Removes the entry at pos from the banner's list and from mCoverList only when pos is
        // inside the banner's list. If the banner is then empty, the avatar fallback is added;
        // otherwise the remaining covers are pushed again.
        val tmpList = mZoneBanner.getImages()
        if(pos < tmpList.size) {
            tmpList.removeAt(pos)
            mCoverList.removeAt(pos)
        }

        if (tmpList.isEmpty()) {
            addHeaderBg()
        } else {
            // A copy is passed because setZoneCover clears mCoverList before adding from its
            // argument; passing mCoverList itself would empty it.
            val list = ArrayList<JMImageBean>()
            list.addAll(mCoverList)
            setZoneCover(list)
        }
    }

    /** 更新背景轮播图片 */
    override fun setZoneCover(covers: ArrayList<JMImageBean>) {
        // An empty list is ignored, so a fallback or earlier covers stay on screen.
        if (covers.isNotEmpty()) {
            mCoverList.clear()
            mCoverList.addAll(covers)
            mBannerIndicator.setCount(covers.size)
            mZoneBanner.update(covers)
        }
    }

    /** 设置关注视图 */
    override fun setFollowView(isFollowed: Boolean) {
        // Followed maps to 2 and not followed to 1. The value is reused as the friendship
        // operation sent by onFollowClick and by the unfollow dialog.
        mOpenType = if (isFollowed) 2 else 1
        setFollowButton()
    }

    @OnClick(R.id.user_zone_follow_ll)
    fun onFollowClick() {
        // Nothing happens before the profile loads. When already followed, it only asks for
        // confirmation. Otherwise it reads the relation just to label the analytics event
        // (friendType 1 is recorded as mutual), then follows with mOpenType.
        val userBean = mUserBean ?: return
        if (mOpenType == 2){
            showConfirmFriendShipDialog()
            return
        }
        lifecycleScope.launch {
            var result = presenter.getFriendRelation(userBean.id, presenter.getSelfId())
            var type = result?.getOrNull()?.friendType ?: 0
            AnalyticsHelper.trackFollow( if( type == 1) "互相关注" else "单向关注","个人主页")
            presenter.modifyFriendShip(userBean.id, mOpenType)
        }
    }

    override fun onPause() {
        // Marks the page paused and stops voice playback when a profile is loaded. A running
        // header animation is cancelled and then ended, and an in-flight refresh animator is
        // cancelled.
        mPaused = true
        mUserBean?.run {
            mVoiceInfoView?.stopPlay()
        }

        super.onPause()
        if (mIsHeaderAnimRunning) {
            if (mHeaderAnim != null) {
                mHeaderAnim?.cancel()
            }
            if (mHeaderAnim != null) {
                mHeaderAnim?.end()
            }
        }
        if (mIsRefreshing) {
            mRefreshAnim?.cancel()
        }
    }

    override fun onResume() {
        // Restarts the animations that onPause stopped and reloads the profile on every resume, so
        // edits made elsewhere appear when the user returns. It also records a page view.
        mPaused = false
        super.onResume()
        if (mIsHeaderAnimRunning) {
            mHeaderAnim?.start()
        }

        if (mIsRefreshing) {
            mRefreshAnim?.start()
        }
        presenter.getProfileInfo()

        AnalyticsHelper.trackPersonalHomePageExpose()
    }

    /**
     * 退出房间
     */
    override fun onLeaveRoom() {
        // Stops the header animation the same way onPause does, if it is running.
        if (mIsHeaderAnimRunning) {
            mHeaderAnim?.cancel()
            mHeaderAnim?.end()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordVoiceEvent(event: RecordVoiceEvent) {
        // Only a page in the foreground opens the voice recording dialog.
        if (mPaused) return
        RouterManager.recordVoiceDialog(this, "", 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVoiceUrlResult(event: UpdateVoiceUrlEvent) {
        // Reloads the voice view from the signed-in user's session profile, not from mUserBean,
        // after a successful upload.
        if (event.isSuccess()) {
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            userSession?.masterProfile?.apply {
                mVoiceInfoView?.setVoiceInfo(voiceTime, voiceUrl ?: "")
            }
        }
    }

    /** 播放座驾,贵族 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        // Accepts only a successful, non-empty buffer. A request id equal to mUserPrivilegeConfId
        // plays in the overlay through playAnimation; one equal to mEntracePrivilegeConfId plays
        // looped in fmtCarAnimate. Both ids start at -1.
        Logger.info("MyZoneActivity", "WOOHOO_GIFT---JMMyZoneActivity#onResDownloadEvent")
        if (resData.code == 0 && resData.bufferSize > 0 && mUserPrivilegeConfId == resData.requestId) {
            playAnimation(
                mEntryAnimUri,
                resData.buffer,
                resData.type,
                mUserBean?.icon ?: "",
                mUserBean?.name ?: ""
            )
        }

        if (resData.code == 0 && resData.bufferSize > 0 && mEntracePrivilegeConfId == resData.requestId) {
            playEntranceAnimation(
                mEntryAnimUri,
                resData.buffer,
                resData.type,
                mUserBean?.icon ?: "",
                mUserBean?.name ?: ""
            )
        }
    }



    override fun updateSkillPage(res: JmBillExt.JmBillPlayer) {
        val successSkills =   res.skillInfos?.filter { it.status == 1 }

    }



    override fun updateTrendTabCount(count: Int) {
        // Example: a count of 12000 becomes "1w+" inside the trend title string.
        val tv = mTrendTabTitleTv
        if (tv != null) {
            tv.text = getString(R.string.user_zone_trend_count, getTrendCountString(count))
        }

    }

    override fun showOrHideSkillTab() {
        // When the skill tab is in the list, it drops the cached bill player and rebuilds the
        // pager.
        if ( isContainTab(TAB_SKILL)) {
          mBillPlayer=null
            updatePager()
        }
    }

    override fun showOrHideTrendTab() {
        // When the community feature is on, the pager is rebuilt if the trend tab is missing; when
        // it is off, it is rebuilt if the skill tab is present.
        val communitySvr = ServiceLocator.getService(IJMCommunitySvr::class.java)
        if (communitySvr.getIsCommunityOpen()) {
            if (!isContainTab(TAB_TREND)) {
                updatePager()
            }
        } else {
            if ( isContainTab(TAB_SKILL)) {
                updatePager()
            }
        }
    }


    override fun updateRoomInfo() {
         // Owner-only. It copies the room session's owner info into the profile, but only when it
         // is a JMUserBean; other IUserProfile types are left as they are.
         if (!isSelf()){
            return
        }
        val service = ServiceLocator.getService(RoomComponentProvider::class.java)
        val roomInfo = service.getRoomSession().getOwnerInfo()
        val userBean = mUserBean
        if (userBean is JMUserBean) {
            userBean.setRoomId(roomInfo.getUserId())
            userBean.setRoomName(roomInfo.getNickname())
            userBean.setRoomIcon(roomInfo.getTitle())
        }
    }

    override fun createPresenter(): JMMyZonePresenter {
       return JMMyZonePresenter()
    }

    /**
     * Chooses the player by substring of the remote path, tested in the order "svga", "vap",
     * "eva", so a path containing both "svga" and "vap" plays as SVGA. It plays once in
     * mPrivilegeAnimView with no loop setting. An empty local path builds nothing; only in the
     * SVGA branch does the shown flag then stay unset.
     */
    private fun playAnimation(
        filePath: String,
        fileLocalPath: String,
        head: String,
        userName: String,
    ) {
        if (filePath.contains("svga")) {
            Logger.info(
                "MyZoneActivity",
                "SVGA动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mEntryAnimShown = true
                //播放进场动画
                mPrivilegeAnimation = PrivilegeSVGAAnimation(
                    this,
                    fileLocalPath,
                    JMPathData.getHeadImgUrl(head),
                    "head",
                    userName,
                    "nickname"
                )
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        } else if (filePath.contains("vap")) {
            Logger.info(
                "MyZoneActivity",
                "VAP动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            mEntryAnimShown = true
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mPrivilegeAnimation = PrivilegeVapAnimation(
                    this, fileLocalPath,
                    mAnimDynamicKeyValues
                )
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        } else if (filePath.contains("eva")) {
            Logger.info(
                "MyZoneActivity",
                "EVA动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            mEntryAnimShown = true
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mPrivilegeAnimation = PrivilegeEvaAnimation(fileLocalPath, this)
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        }
    }
    /**
     * A null animUrl falls to the coroutine branch. For ".woh" it uses the current time as the
     * request id and starts the download on a new JMMyZonePresenter instance. The medal panel
     * shows at once, and the animation arrives later through onResDownloadEvent.
     */
    fun showEntranceAnimation(item: MedalBean){
        if (item.animUrl?.contains(".woh") == true){
            Logger.debug("MyZoneActivity","_showEntryAnimation, 加密资源")
            mEntracePrivilegeConfId = System.currentTimeMillis()
            JMMyZonePresenter().downloadAnimationResByNative(
                JMPathData.getOssCdnPrivilegeUrl(item.animUrl),
                mEntracePrivilegeConfId
            )
            showMedal(item)
            imvMedal.gone()
        }else{
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 非加密资源")
            // The medal panel shows only after the download succeeds. Empty avatar and nickname
            // are passed, so only the dynamic key map fills VAP placeholders.
            lifecycleScope.launch {
                val downloadAnimationRet = presenter.downloadAnimationRes(JMPathData.getOssCdnPrivilegeUrl(item.animUrl))
                val localPath = downloadAnimationRet?.getOrNull()
                if (localPath != null) {
                    showMedal(item)
                    imvMedal.gone()
                    playEntranceAnimation("${item.animUrl}", localPath,"","")
                }
            }
        }
    }
    fun showMedal(item: MedalBean){//勋章
        // Clears and hides the car area first. The entrance player is then attached into it
        // afterwards by playEntranceAnimation.
        fmtCarAnimate.removeAllViews()
        fmtCarAnimate.gone()

        imvClose.setOnClickListener {
            onMedalCloseClick(it)
        }
        imvMedal.visable()
        rlLook.setOnClickListener {
            onMedalLookClick(this, it)
        }
        GlideLoader.load(imvMedal, JMPathData.getOssCdnPrivilegeUrl(item.icon))
        tvMedalName.text = item.name
        // The date pattern is chosen from the separator found in item.time: "-", "." or "/". The
        // text is reparsed and reformatted in that same pattern before the medal time suffix is
        // added.
        val format = when{
            item.time.contains("-") ->{
                SimpleDateFormat("yyyy-MM-dd")
            }

            item.time.contains(".") ->{
                SimpleDateFormat("yyyy.MM.dd")
            }
            item.time.contains("/") ->{
                SimpleDateFormat("yyyy/MM/dd")
            }
            else ->{
                null
            }
        }
        val parse = format?.parse(item.time)
        tvGetTime.text = "${format?.format(parse)} ${getStringRes(R.string.Medal_Time)}"
        rlLook.visibility = View.VISIBLE
        // Both animators are created on the first call and reused afterwards. The medal moves 0,
        // -60, 0 px along Y and the shadow scales 1, 0.7, 1, both over 2000 ms and repeating
        // forever until onMedalLookClick ends them.
        if (medalAnimate == null){
            medalAnimate = ObjectAnimator.ofFloat(imvMedal, "translationY", 0f, -60f, 0f)
            medalAnimate?.duration = 2000
            medalAnimate?.repeatMode = ObjectAnimator.RESTART
            medalAnimate?.repeatCount = ObjectAnimator.INFINITE
        }
        if (shadowAnimate == null){
            shadowAnimate = ValueAnimator.ofFloat(1f, 0.7f, 1f)
            shadowAnimate?.addUpdateListener{
                onMedalShadowUpdate(this, it)
            }
            shadowAnimate?.duration = 2000
            shadowAnimate?.repeatMode = ObjectAnimator.RESTART
            shadowAnimate?.repeatCount = ObjectAnimator.INFINITE
        }
        medalAnimate?.start()
        shadowAnimate?.start()
    }


    /**
     * 入场动画播放回调
     */
    private fun playEntranceAnimation(fileType: String, localPath: String, avatar: String, nickname: String) {
        // Shows and empties the car container, then picks the player by substring of fileType in
        // the order svga, vap, eva. It plays with 9999 loops. Types that match none of the three
        // leave the container empty.
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews()
        when {
            fileType.contains("svga") -> {
                Logger.info("MyZoneActivity", "SVGA动画资源下载成功，开始播放动画:$localPath")
                if (!TextUtils.isEmpty(localPath)) {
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
            // If the session lacks a positive user id or flag, the profile is fetched once (query
            // type 8) just to confirm the account can be loaded. A null result stops the call with
            // an account error.
            val myUserId = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.id ?: 0L
            val flag = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.flag ?: 0L

            if (myUserId <= 0 || flag <= 0) {
                val myUserDetail = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.getProfileManager()
                    ?.asyncGetProfileKT(8, myUserId)
                    ?.getOrNull()

                if (myUserDetail == null) {
                    Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                    return@launch
                }
            }

            // Non-anchors are checked for payment. With no free voice calls left and gold below
            // the fee, for example 50 gold against a fee of 60, the local fakeAudio screen opens
            // instead. Without a call setting, any gold of 0 or less does the same. Anchors skip
            // the check.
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
            // Places a type 2 call. A failed result shows the error text. A success builds the
            // call event from the server's channel, from, pay and income ids, appId and token, and
            // opens the audio screen with type 0 and the target's privilege ids.
            val ret = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.getProfileManager()?.makeCall(chatUserId, 2)

            if (ret?.getOrNull() == null) {
                toast((ret as Ret.Failure<JmCallsvcExt.CallOther1V1Res>).errorMessage)
            } else {
                ret.getOrNull()?.let {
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

                    val ids: ArrayList<Int> = ArrayList()
                    otherUser.userPrivilege?.let { privileges ->
                        for (item in privileges) {
                            ids.add(item.userPrivilegeConfId.toInt())
                        }
                    }
                    Router.getInstance()
                        .build("/home/whale/main/module/home/AudioCallActivity")
                        .withInt("type", 0)
                        .withSerializable("data", audioCallEvent)
                        .withIntegerArrayList("USER_PRIVILEGES", ids)
                        .navigation(this@JMMyUserinfoActivity)
                    AnalyticsHelper.trackSendAudioCall(it.channel, otherUser.id)
                }
            }
        }
    }

    private fun followUserRoom(point_uid: Long) {
        if (point_uid <= 0L) {
            return
        }
        lifecycleScope.launch {
            // Stops silently when the presenter is null. A failure, and a result with no positive
            // room id, both show the follow-room message. A user already in that room is told so
            // instead of re-entering it.
            val ret = presenter?.followUserRoom(point_uid) ?: return@launch
            when (ret) {
                is Ret.Failure -> ToastUtils.showLegacy(
                    this@JMMyUserinfoActivity,
                    AppEnv.getString(R.string.FollowRoom_Point)
                )
                else -> {
                    ret.getOrNull()?.let {
                        if (it.roomId > 0) {
                            if (ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getCurrentRoom().roomId == it.roomId) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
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
     * False when there is no session or master profile, so owner-only controls stay hidden until
     * the session exists.
     */
    private fun isSelf() = ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.let { p -> mPlayerId == p.id } ?: false

    private fun hideFreeCallTipTask() {
        ctyFreeTips.visibility = View.GONE
    }

    private fun quickClickLimit(v: Any?): Boolean {
        // ClickLimiter keys its throttle on v, here a view id.
        return mLimitClickUtils.isThrottled(v)
    }

    override fun onGetVideoListSuccess(videoList: ArrayList<ShortVideoInfoItem>) {

    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_zone
    }

    @OnClick(R.id.zone_back_iv)
    fun onBackClick() {
        onBackPressed()
    }

    @OnClick(R.id.level_info_ll)
    fun onLevelClick() {
        showLevelInfoPopupWindow()
    }

    private fun setLevelInfoPopupWindowLambda(baseActivity: JMMyUserinfoActivity) {
        // Restores full window alpha.
        baseActivity.setBackgroundAlpha(1.0f)
    }

    override fun getMyZoneLifeCycleOwner(): LifecycleOwner {
        // Lets the presenter tie its work to this activity's lifecycle.
        return this
    }

    override fun getPlayerId(): Long {
        return mPlayerId
    }

    private fun setTitleBarAlpha(alpha: Float) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun tryVideoCall() {
        // Unlike goAudioCall, this only refuses when the relation reports -1; a failed relation
        // query still lets the video call proceed.
        lifecycleScope.launch {
            if (isNotBlockedByPlayer()) {
                realVideoChat()
            } else {
                showBlockedByPlayerMessage()
            }
        }
    }


    override fun setWhaleNotice(isOpen: Boolean) {
        mIsOpenWhaleNotice = isOpen
    }

    override fun setWhaleTips(isOpen: Boolean) {
        mIsOpenWhaleTips = isOpen
    }

/**
 * Video counterpart of audioCall. It confirms the account the same way and applies the payment
 * check to non-video-anchors using myFreeCount and callFee. It then calls makeCall without a call
 * type and opens the video screen through ARouter with type 0. The screen opens only while
 * mUserBean is loaded, but the analytics event is sent on every successful call.
 */
fun videoCall(targetId: Long) {
        lifecycleScope.launch {
            val masterUid = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.masterProfile?.id ?: 0L
            val masterFlag = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.masterProfile?.flag ?: 0L
            if (masterUid <= 0 || masterFlag <= 0)
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.profileManager?.asyncGetProfileKT(8, masterUid)?.getOrNull()
                    ?: kotlin.run {
                        Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                        return@launch
                    }
            if (!BizHelper.isVideoAnchor()) {
                val mGetCallSettingRet = ServiceLocator.getService(IJMUserService::class.java)
                    .getUserBasicMgr()?.profileManager?.callSetting(0)
                val mCallRule = mGetCallSettingRet?.getOrNull()
                val mGoldCount = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.gold ?: 0L
                if (null != mCallRule) {
                    if (mCallRule.myFreeCount <= 0 && mGoldCount < mCallRule.callFee) {
                        fakeVideoCall()
                        return@launch
                    }
                } else {
                    if (mGoldCount <= 0) {
                        // 扣费方式异常
                        fakeVideoCall()
                        return@launch
                    }
                }
            }
            val mCallRet = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                ?.profileManager?.makeCall(targetId)
            if (null == mCallRet?.getOrNull()) {
                // 如果呼叫出错了
                toast((mCallRet as Ret.Failure<JmCallsvcExt.CallOther1V1Res>).errorMessage)
            } else {
                val mCallOtherRes =
                    mCallRet.getOrNull()
                mCallOtherRes?.let {
                    mUserBean?.let { userBean ->
                        val viewCallEvent = ViewCallEvent(VCEventPushData().apply {
                            channel = it.channel
                            callerHeader = userBean.icon
                            callerName = userBean.name
                            receiverId = userBean.id
                            from = it.cFrom
                            payId = it.payId
                            incomeId = it.incomeId
                        })
                        viewCallEvent.setAppId(it.appId)
                        viewCallEvent.setToken(it.token)
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/whale/main/module/home/VideoCallActivity")
                            .withInt("type", 0)
                            .withSerializable("data", viewCallEvent)
                            .withIntegerArrayList("USER_PRIVILEGES", ArrayList<Int>().apply {
                                userBean.userPrivilege?.forEach { privilege->
                                    add(privilege.userPrivilegeConfId.toInt())
                                }
                            }).navigation(this@JMMyUserinfoActivity)
                    }
                    AnalyticsHelper.trackSendVideoCall(it.channel, targetId)
                }
            }
        }
    }

    /**
     * A tab's fragment is built through fragmentClass's public no-argument constructor, or, when
     * the class is null, through the router path. argument becomes the fragment's arguments, and
     * tabName is both the title and the key isContainTab matches on.
     */
    class Tab(
        val fragmentClass: Class<*>?,
        val argument: Bundle,
        val tabName: String,
        val router: String = ""
    )

}
