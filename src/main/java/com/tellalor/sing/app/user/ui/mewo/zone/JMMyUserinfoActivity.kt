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

import indicator.CommonNavigatorAdapter
import indicator.IPagerIndicator
import indicator.IPagerTitleView

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import navigator.Navigator

import pb.nano.JmBillExt
import pb.nano.JmFriendExt

import ui.popup.UserLevelPopup

import router.Router

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(),
    IJMMyZoneView {

    companion object {
        const val CHARM_LEVEL = "#Charm"
        const val TAG = "MyZoneActivity"
        const val TAG_MEDAL = "MEDAL"
        const val WEALTH_LEVEL = "#Wealth"
    }

    @BindView(R.id.user_zone_mask_info_edit)
    lateinit var mInfoMaskEditIv: ImageView

    @BindView(R.id.image_flag)
    lateinit var nationalFlagIV: ImageView

    @BindView(R.id.user_zone_info_edit)
    lateinit var mInfoEditIv: ImageView

    @BindView(R.id.user_zone_call_btn)
    lateinit var mCallBtn: ImageView

    @BindView(R.id.player_info)
    lateinit var mPlayerIdTv: TextView

    @BindView(R.id.tv_zone_follow)
    lateinit var mFollowBtn: ImageView

    @BindView(R.id.user_zone_wealth_level_ic)
    lateinit var mPlayerWealthIv: ImageView

    @BindView(R.id.user_zone_charm_level_ic)
    lateinit var mPlayerCharmIv: ImageView

    @BindView(R.id.user_zone_follow_tv)
    lateinit var mPlayerFollowTv: TextView

    @BindView(R.id.user_zone_fans_tv)
    lateinit var mPlayerFansTv: TextView

    @BindView(R.id.user_zone_player_name)
    lateinit var mPlayerNameTv: TextView

    @BindView(R.id.ll_sex)
    lateinit var mPlayerSexLayout: JMUserSexLayout

    @BindView(R.id.iv_player_icon)
    lateinit var mPlayerIconIv: ImageView

    @BindView(R.id.union_info_view)
    lateinit var mUnionInfoView: UnionInfoView

    //语音信息view
    @BindView(R.id.v_voice_info)
    lateinit var mVoiceInfoView: VoiceInfoView

    //banner处理
    @BindView(R.id.user_zone_banner)
    lateinit var mZoneBanner: JMZoneBanner

    @BindView(R.id.user_zone_banner_placeholder)
    lateinit var mBannerPlaceHolder: JMFlexibleLayout

    @BindView(R.id.user_zone_banner_indicator)
    lateinit var mBannerIndicator: JMZoneBannerIndicator

    //切换的指示器
    @BindView(R.id.user_zone_indicate)
    lateinit var mZoneIndicate: JMMagicIndicator

    //刷新
    @BindView(R.id.refreshLayout_header)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.user_zone_pager)
    lateinit var mZonePager: ViewPager

    @BindView(R.id.app_bar_layout)
    lateinit var mAppBar: AppBarLayout

    @BindView(R.id.rl_default_bar)
    lateinit var mDefaultBarRl: View

    @BindView(R.id.tv_admin)
    lateinit var tvAdmin: TextView

    @BindView(R.id.zone_back_iv)
    lateinit var zone_back_iv: View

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

    @BindView(R.id.rl_bottom_bar)
    lateinit var mBottomBarLl: View

    @BindView(R.id.iv_info_copy)
    lateinit var mCopyIV: ImageView

    @BindView(R.id.user_zone_chat_btn)
    lateinit var user_zone_chat_btn: View

    @BindView(R.id.ctv_free_call_tip)
    lateinit var ctyFreeTips: View

    lateinit var small_card_block: ConstraintLayout
    lateinit var person_card_top_bg: ImageView
    private lateinit var vip_icon: SVGAImageView
    private lateinit var followSvgaImageView: SVGAImageView
    private lateinit var rlLook: RelativeLayout
    private lateinit var privilegeHeadView: PrivilegeHeadView
    private lateinit var prettyIdView: PrettyIDView
    private lateinit var followBtnContainer: LinearLayout
    private var mHeaderAnim: ObjectAnimator? = null
    private var medalAnimate: ObjectAnimator? = null
    private var mIsHeaderAnimRunning = false
    private var mUserBean: IUserProfile? = null

    @JvmField
    var openType = 0

    /**
     * 打开来源
     */
    private var mOpenType = 0

    @JvmField
    var mIsOpenStore = false

    @JvmField
    var mPlayerId: Long = 0

    @JvmField
    var mIsSkillTab = false
    private var mIsRefreshing = false
    private var mIsOpenWhaleTips = false
    private var mIsOpenWhaleNotice = false
    private var mPaused = false
    private var mEntryAnimShown = false
    private var mLevelInfoPopupWidow: UserLevelPopup? = null

    @BindView(R.id.user_zone_level_info)
    lateinit var mLevelInfoLl: LinearLayout

    @BindView(R.id.rl_btn_container)
    lateinit var mFollowBtnContaienr: View

    @BindView(R.id.view_toolbar_bg)
    lateinit var mBarShadowView: View

    @BindView(R.id.view_mask)
    lateinit var mMaskBarRl: RelativeLayout

    @BindView(R.id.zone_video_chat_btn)
    lateinit var mVideoChatBtn: View
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private lateinit var mPrivilegeAnimView: FrameLayout
    private var mCoverList: ArrayList<JMImageBean> = ArrayList()
    private var mShadowDistanceY = 0
    private var mBannerHeight = 0
    private val mMaxScrollHeight = 250
    private var mBillPlayer: JmBillExt.JmBillPlayer? = null
    private var mRefreshTime: Long = 0
    private var mRefreshAnim: ValueAnimator? = null
    private var shadowAnimate: ValueAnimator? = null
    private val mTabList = ArrayList<Tab>()
    private val mLimitClickUtils = ClickLimiter()

    private var mVideoEnabled = false

    private var mVoiceEnabled = false

    @BindView(R.id.myzone_free_call_tip)
    lateinit var mZoneFollowTV: TextView

    @BindView(R.id.myzone_chat_tip)
    lateinit var mZoneChatTV: TextView

    /**
     * Tab names are resolved once when the activity instance is created. The name matching in
     * getNavTitle depends on these exact strings.
     */
    private val TAB_INFO = AppEnv.getString(R.string.personal_profile)
    private val TAB_SKILL = AppEnv.getString(R.string.skills)
    private val TAB_TREND = AppEnv.getString(R.string.daily_trends)

    private var mFriendShipTipDialog: CommonDialog? = null
    private var mTrendTabTitleTv: TextView? = null

    internal class Tab(// 标签显示名
        @JvmField var tabName: String, private val mView: View
    ) {
        @JvmName("getView1")
        fun view(): View {
            return mView
        }

    }

    private fun ShowModifyInfoAuthDialog() {
        val dialog = RealNameAuthDialog(this, 54)
        dialog.setContent(getString(R.string.user_info_should_auth))
        // Keeps the cancel button visible, so the user can dismiss the auth prompt.
        dialog.setHideCancel(false)
        dialog.show()
    }


    /**
     * Runs only when there are no covers, leaving a single fallback cover built from the avatar.
     * The default avatar id is swapped for an empty string, so getBigImgUrl never receives that
     * id.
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
     * Clearing startToStart lets the indicator anchor by its end margin only. The params must be
     * assigned back for the new layout to take effect.
     */
    fun adjustBannerIndicatorPosForVip() {
        val params = mBannerIndicator.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DensityUtil.dp(216.5f)
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.marginEnd = DensityUtil.dp(10f)
        mBannerIndicator.layoutParams = params
    }

    /**
     * Toggles the black-list state from its current value: 4 is passed when the player is already
     * blacklisted and 3 otherwise.
     */
    private fun blackOrUn(playerId: Long) {
        Logger.info("WOOHOO_IM", "blackOrUn :$playerId")
        if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.blackMgr().isBlack(playerId)) {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.blackMgr().setBlack(playerId, 4)
        } else {
            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.blackMgr().setBlack(playerId, 3)
        }
    }

    /**
     * 复制到剪切板
     */
    private fun copyDeviceToken(value: String) {
        val manager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, value)
        manager.setPrimaryClip(clipData)
        Prompt.showMessage(getString(R.string.copyed_to_clipboard))
    }

    /**
     * Does nothing when no profile is loaded. The call screen is opened as if the call came from
     * this profile, with its privilege config ids narrowed to Int.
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

            // Request code 500 routes the result back to this activity's onActivityResult.
            Router.getInstance().partUrl("/home/whale/main/module/home/AudioCallActivity")
                .withInt("type", 3)
                .withObject("data", event)
                .withIntegerArrayList("USER_PRIVILEGES", privileges)
                .navigation(this, 500)
        }

    }

    /**
     * Same flow as fakeAudio, but it opens the video call screen. The two differ only in the route
     * path.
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
     * Count and titles are read from mTabList each time the navigator asks, so the list must be
     * filled before the navigator is attached to the indicator.
     */
    private fun getIndicator(): Navigator {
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
     * Builds one tab title. The trend tab's view is kept in mTrendTabTitleTv by matching its
     * display name against TAB_TREND, so the tab name must stay equal to that string.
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
        // Captures the tab index, so clicks map to the position the title was created for.
        title.setOnClickListener { view -> onNavTitleClicked(this, i, view) }
        if (TextUtil.isSameString(TAB_TREND, mTabList[i].tabName)) {
            mTrendTabTitleTv = title
        }
        return title
    }

    /**
     * Draws a 10dp by 4dp rounded line under the selected title. The start and end interpolators
     * make the line stretch and then settle as the pager moves.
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
     * Prefers the profile's id2 when a profile is loaded and id2 is positive. Otherwise it falls
     * back to mPlayerId, which is 0 until assigned.
     */
    private val playerId2: Long
        private get() = if (mUserBean != null && mUserBean?.id2!! > 0) mUserBean?.id2!! else mPlayerId

    /**
     * Integer division truncates, so 12345 gives "1w+" and 1500 gives "1k+". The bounds are
     * strict: exactly 10000 gives "10k+" and exactly 1000 gives "1000".
     */
    private fun getTrendCountString(n: Int): String {
        return if (n > 10000) {
            (n / 10000).toString() + "w+"
        } else if (n > 1000) {
            (n / 1000).toString() + "k+"
        } else n.toString()
    }

    /**
     * Reads the duration from the text between the last "_" and the last ".", e.g. "clip_15.aac"
     * gives 15. With no "_" after index 0 it returns 0. A non-numeric segment makes toInt throw
     * NumberFormatException. A missing "." makes substring throw.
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
     * Bound to the main looper, so posted tasks such as mHideFreeCallTipTask run on the UI thread
     * and may touch views.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var mHideFreeCallTipTask = Runnable { onHideFreeCallTip(this@JMMyUserinfoActivity) }

    /**
     * The lookup runs in lifecycleScope, so it is cancelled with the activity. A failed request
     * yields a null relation and is handled like friendType -1: the blocked message is shown
     * instead of starting the call.
     */
    private fun goAudioCall() {
        mUserBean?.apply {
            lifecycleScope.launch {
                var hasRelation = false
                var ret =
                    presenter.getFriendRelation(id, presenter.selfId)
                var relation = ret.getOrNull() as JmFriendExt.JmGetFriendRelRes?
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

    private var mUserPrivilegeConfId: Long = -1

    private var mEntracePrivilegeConfId: Long = -1

    private var mEntryAnimUri: String = ""

    private val mAnimDynamicKeyValues = HashMap<String, AnimationParam>()
}
