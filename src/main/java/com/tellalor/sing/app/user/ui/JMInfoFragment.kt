/*
 * Renders the signed-in user's "me" page: avatar or privilege head frame, colored name, plain or
 * pretty ID, medals, follow and fan counts, level badges, remote-switch-gated entry rows and a
 * server-driven list of user-center rows. On each resume, onResume first paints from the cached
 * session profile, then refreshes the profile, union membership and row list asynchronously
 * through the presenter and profile manager. Activity data from ActivityViewModel is merged into
 * the "TopUp" row whenever either the row list or the activity data changes. EventBus
 * subscriptions, live between onCreateView and onDestroyView, re-run the same renderers on
 * profile, theme, recharge, verdict and union events. findView must run before any renderer,
 * because the view fields are lateinit or dereferenced with !!.
 */
package com.tellalor.sing.app.user.ui

import app.account.IUserProfile
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import session.AppSessionProvider
import event.EventBus
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.activitys.viewmodel.ActivityBean
import com.tellalor.sing.app.activitys.viewmodel.ActivityViewModel
import com.tellalor.sing.app.theme.AppThemeManager
import com.tellalor.sing.app.theme.data.AppThemeConfig
import com.tellalor.sing.app.theme.data.AppThemeReadyEvent
import com.tellalor.sing.app.theme.data.BackgroundResInfo
import com.tellalor.sing.app.user.bean.UserCenterItemBean
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.dialog.RealNameAuthDialog
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.UnionUnreadMsgEvent
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.util.Throttle
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import app.model2.MarkerSix
import app.model2.PlayerInfoRspEvent
import app.model2.RechargeStateEvent
import org.greenrobot.eventbus.Subscribe
import app.util.LocaleUtils
import app.service.ServiceLocator
import app.log.Logger
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt
import pb.nano.JmUserExt
import app.dialog.common.PrivilegeConstants
import app.event.RedPointConfig
import app.room.RoomNavigator
import route.RouteRequest
import router.Router
import app.session.UserAssetInfo
import app.web.config.WebUrlProvider
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch

/**
 * Acts as the UserCenterView that InfoPresenter pushes state into, and as the single click
 * listener for every entry view wired in setListener.
 */
class JMInfoFragment : MVPBaseFragment<UserCenterView, InfoPresenter>(), UserCenterView,
    View.OnClickListener {
    /**
     * The nullable view fields below stay null until findView fills them; most later uses
     * dereference them with !!, so those methods throw if called before findView.
     */
    private var mTopContainer: View? = null
    private var mHeadImg: ImageView? = null
    private var mLlInvite: LinearLayout? = null
    private var mNameTxt: TextView? = null
    private var mGenderIV: ImageView? = null
    private var mIdTxt: TextView? = null
    private var mRedHint: ImageView? = null
    private var mClanLayout: LinearLayout? = null
    private var mRedPointTv: TextView? = null
    private var mCertificationLayout: LinearLayout? = null
    private var mIvEdit: ImageView? = null
    private var mCertificationStatusTv: TextView? = null
    private var mOrderInfoLayout: LinearLayout? = null
    private var mOrderSwitch: JMOrderSwitchButton? = null
    private var mQaLayout: LinearLayout? = null
    private var mLevelInfoLayout: LinearLayout? = null
    private var mGameRecordLayout: LinearLayout? = null
    private var mMyWalletLayout: LinearLayout? = null
    private var mShopLayout: LinearLayout? = null
    private var mUserInfoView: View? = null
    private var mILikeTV: TextView? = null
    private var mLikeMeTV: TextView? = null
    private var mLikeMeReminderTV: TextView? = null
    private var infoZoneContainer: View? = null
    private var infoRoomContainer: View? = null
    private var mFirstRechargeView: GradientButton? = null
    private var mWealthLevelIV: ImageView? = null
    private var mCharmLevelIV: ImageView? = null
    private var mMyRechargeContainer:LinearLayout? = null
    private var mUnionContainer:LinearLayout? = null
    private var mFeedbackContainer:LinearLayout? = null
    private var mFQAContainer:LinearLayout? = null

    /**
     * These lateinit views throw UninitializedPropertyAccessException if touched before findView
     * assigns them.
     */
    private lateinit var prettyIdViewContainer: LinearLayout
    private lateinit var medalContainer: LinearLayout
    private lateinit var prettyIdView: PrettyIDView

    /**
     * Created on first use and shared by the row list setup, the TopUp activity merge, union
     * unread counts and the verdict observer.
     */
    val mUserCenterAdapter by lazy { UserCenterAdapter() }

    lateinit var userCenterItemContainer: LinearLayout
    lateinit var userCenterItemRV: RecyclerView

    override fun getContentViewId(): Int {
        return R.layout.user_info_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Registers on every view creation; onDestroyView unregisters, so registrations stay balanced
     * across view re-creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * LiveData also drops observers bound to viewLifecycleOwner when that owner is destroyed;
     * these explicit removals detach them right when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mActivityViewModel?.jmActivityLiveData?.removeObserver(mActivityLiveDataObserver)
        mInfoViewModel?.verdictStatusLiveData?.removeObserver(mVerdictStatusLiveDataObserver)
        EventBus.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Showing a hidden fragment does not deliver onResume, so the refresh path is triggered by
     * hand here, which also re-runs super.onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onResume()
        }
    }

    /**
     * Paints from the cached session first, then starts the async profile refresh, the
     * switch-driven rows, the union check and the row list request.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
        getProfileInfoKT()
        setRechargeWalletOnOff()
        setBestFriendOnOff()
        setupUnion()
        mPresenter?.getUserCenterList()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        StatusBarUtils.setStatusBar(mActivity)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request code 0 leads to the login page.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            RouterManager.loginPage()
        }
    }

    /**
     * The clan row is shown only when the user has a clan id above zero and remote switch 45 is
     * on; for example clanId 0 hides it whatever the switch says, and a missing session counts as
     * clanId 0.
     */
    override fun clanState() {
        val masterProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile
        val clanId = masterProfile?.clanId ?: 0L
        if (clanId > 0 && ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(45)) {
            mClanLayout!!.visibility = View.VISIBLE
        } else {
            mClanLayout!!.visibility = View.GONE
        }
    }

    /**
     * Each cast throws ClassCastException if the layout's view type differs; the order matters
     * wherever a call below reads a field assigned above it.
     */
    override fun findView() {
        mTopContainer = findViewById(R.id.root_view)
        mHeadImg = findViewById(R.id.user_info_head_iv) as ImageView
        mLlInvite = findViewById(R.id.ll_user_info_invite) as LinearLayout
        mNameTxt = findViewById(R.id.user_info_name_txt) as TextView
        mGenderIV = findViewById(R.id.info_gender_iv) as ImageView
        mIdTxt = findViewById(R.id.user_info_id_txt) as TextView
        mRedHint = findViewById(R.id.friend_hint) as ImageView
        mClanLayout = findViewById(R.id.ll_user_info_clan) as LinearLayout
        mRedPointTv = findViewById(R.id.red_points_tv) as TextView
        // Must stay after the mClanLayout lookup, since clanState dereferences it with !!.
        clanState()
        mCertificationLayout = findViewById(R.id.ll_user_info_certification) as LinearLayout
        mCertificationStatusTv = findViewById(R.id.tv_user_info_certification_status) as TextView
        mOrderInfoLayout = findViewById(R.id.ll_user_info_order) as LinearLayout
        mOrderSwitch = findViewById(R.id.switch_user_info_order) as JMOrderSwitchButton
        mQaLayout = findViewById(R.id.ll_user_info_qa) as LinearLayout
        mLevelInfoLayout = findViewById(R.id.ll_user_info_self_level) as LinearLayout
        mGameRecordLayout = findViewById(R.id.ll_user_info_game_record) as LinearLayout
        mMyWalletLayout = findViewById(R.id.ll_user_info_my_wallet) as LinearLayout
        mShopLayout = findViewById(R.id.ll_user_info_shop) as LinearLayout
        mIvEdit = findViewById(R.id.iv_edit) as ImageView
        mUserInfoView = findViewById(R.id.userInfoView)
        infoZoneContainer = findViewById(R.id.infoZoneContainer)
        infoRoomContainer = findViewById(R.id.infoRoomContainer)
        mFirstRechargeView = findViewById(R.id.tv_first_recharge) as GradientButton
        mILikeTV = findViewById(R.id.tvILike) as TextView
        mLikeMeTV = findViewById(R.id.tvLikeMe) as TextView

        mLikeMeReminderTV = findViewById(R.id.tv_like_me_reminder) as TextView
        mWealthLevelIV = findViewById(R.id.iv_wealth_level) as ImageView
        mCharmLevelIV = findViewById(R.id.iv_charm_level) as ImageView
        mMyRechargeContainer = findViewById(R.id.ll_user_info_my_recharge) as LinearLayout

        mUnionContainer = findViewById(R.id.ll_user_info_income) as LinearLayout
        mFQAContainer = findViewById(R.id.ll_user_info_fqa) as LinearLayout
        mFeedbackContainer = findViewById(R.id.ll_user_info_feedback) as LinearLayout

        prettyIdViewContainer = findViewById(R.id.prettyIdViewContainer) as LinearLayout
        medalContainer = findViewById(R.id.medalContainer) as LinearLayout
        userCenterItemContainer = findViewById(R.id.userCenterItemContainer) as LinearLayout
        prettyIdView = findViewById(R.id.prettyIdView) as PrettyIDView
        privilegeHeadView = findViewById(R.id.privilegeHeadView) as PrivilegeHeadView
        mInfoTopBg = findViewById(R.id.mInfoTopBg) as SVGAImageView
        userCenterItemRV = findViewById(R.id.userCenterItemRV) as RecyclerView
        // Needs userCenterItemRV, assigned just above, so it must remain the last step.
        initUserCenterList()
    }


    /**
     * Re-run on every profile render from updateUserInfo, so a switch change shows up on the next
     * refresh.
     */
    override fun setInviteOnOff() {
        //开关控制
        if (ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(7)) {
            mLlInvite!!.visibility = View.VISIBLE
        } else {
            mLlInvite!!.visibility = View.GONE
        }
    }

    override fun setBestFriendOnOff() {
        if (activity != null) {
            // The flag defaults to true when never stored; the read needs the activity as context,
            // which is why the method is guarded by activity != null.
            val bestFriendNoRead = SharedData.getBoolean(activity, "best_friend_no_read", true)
            val bestFriendOn =
                ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(40)
            if (bestFriendNoRead && bestFriendOn) {
                mRedHint!!.visibility = View.GONE
            } else {
                mRedHint!!.visibility = View.GONE
            }
        }
    }


    /**
     * The help row is gated by remote switch 68; the presenter is then asked for first-recharge
     * tips and the theme background is applied.
     */
    override fun setView() {
        if (ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(68)) {
            mQaLayout!!.visibility = View.VISIBLE
        } else {
            mQaLayout!!.visibility = View.GONE
        }

        mPresenter?.getFirstRechargeTips()
        setupAppThemeForViews()
    }

    /**
     * A missing theme or background yields empty data, type 0 and flip 0; empty data selects the
     * default image, so with no theme configured the page shows R.mipmap.img_info_top_bg.
     */
    private fun setupAppThemeForViews() {
        val infoTopBg = mInfoTopBg
        val meThemeResInfo = AppThemeManager.getMeThemeResInfo()
        val bgResInfo: BackgroundResInfo? = meThemeResInfo?.bg
        val pageThemeData = bgResInfo?.data ?: ""
        val pageThemeType = bgResInfo?.type ?: 0
        val flip = bgResInfo?.isFlip ?: 0
        if (!TextUtils.isEmpty(pageThemeData)) {
            setupThemeBg(pageThemeData, pageThemeType, flip)
        } else {
            setupDefaultBg(infoTopBg)
        }
    }

    /**
     * Type 0 loads an image file, type 1 plays an SVGA animation file, type 2 treats the data as a
     * color string; any other type leaves the view's current image untouched.
     */
    private fun setupThemeBg(pageThemeData: String, pageThemeType: Int,flip:Int) {
        Logger.info(TAG, "pageThemeData=$pageThemeData, pageThemeType=$pageThemeType, flip=$flip")
        // Mirrors the background horizontally only when the theme asks for it (flip 1) and the UI
        // language is Arabic.
        if(flip==1 && LocaleUtils.getLanguage()=="ar"){
            mInfoTopBg.scaleX=
                -1f
        }
        if (pageThemeType == 0 || pageThemeType == 1) {
            // Types 0 and 1 both name a file under AppThemeConfig.RES_DIR; when that file does not
            // exist the default background is used and nothing else runs.
            val resPath = AppThemeConfig.RES_DIR + "/" + pageThemeData
            val file=File(resPath)
            if(!file.exists()){
                setupDefaultBg(mInfoTopBg)
                return
            }
            if (pageThemeType == 0)
                GlideLoader.loadImage(mInfoTopBg, resPath)
            else
                try {
                    if (file.exists()) {
                        val fileInputStream = FileInputStream(file)
                        // Decoding completes through the callback; success sets and starts the
                        // animation, while onError falls back to the default background.
                        SVGAParser.shareParser().decodeFromInputStream(fileInputStream, resPath,
                            object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    mInfoTopBg.setVideoItem(videoItem)
                                    mInfoTopBg.startAnimation()
                                }

                                override fun onError() {
                                    setupDefaultBg(mInfoTopBg)
                                }
                            }, true)
                    } else{
                        Logger.info(TAG, "个人主页背景资源SVGA文件不存在")
                    }

                } catch (e: Exception) {
                    Logger.error(TAG, "加载IM会话列表背景SVGA资源失败发生异常:${e.message}")
                }
        } else if (pageThemeType == 2) {
            try {
                // The data must be a color string that Color.parseColor accepts, such as
                // "#FF0000"; parseColor throws IllegalArgumentException otherwise, which selects
                // the default background.
                mInfoTopBg.setImageDrawable(ColorDrawable(Color.parseColor(pageThemeData)))
            } catch (e: Exception) {
                setupDefaultBg(mInfoTopBg)
            }
        }
    }

    internal fun setupDefaultBg(view: ImageView) {
        view.setImageResource(R.mipmap.img_info_top_bg)
    }

    /**
     * Built with 5 * 1000; onClick enters the room from infoRoomContainer only while isThrottled()
     * returns false.
     */
    val mColdTimer = Throttle(5 * 1000)
    /**
     * Enters the room keyed by the user's own id, falling back to 0 when there is no session or
     * profile.
     */
    private fun enterRoom() {
        Logger.warnMessage("========ENTER_ROOM========从个人中心进房,调RoomModuleService#_enterRoom()")

        ServiceLocator.getService(RoomNavigator::class.java)
            .enterRoom(ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L)

    }


    /**
     * Every view registered here is dispatched in onClick by its id; views looked up with
     * findViewById and !!-dereferenced fields throw if the layout lacks them.
     */
    override fun setListener() {
        mHeadImg!!.setOnClickListener(this)
        privilegeHeadView.setOnClickListener(this)
        findViewById(R.id.ll_user_info_self_cat).setOnClickListener(this)
        findViewById(R.id.ll_user_info_self_room).setOnClickListener(this)
        findViewById(R.id.ll_user_info_self_level).setOnClickListener(this)
        findViewById(R.id.ll_user_info_game_record).setOnClickListener(this)
        findViewById(R.id.ll_user_info_invite).setOnClickListener(this)
        findViewById(R.id.ll_user_info_qa).setOnClickListener(this)
        mOrderInfoLayout!!.setOnClickListener(this)
        findViewById(R.id.ll_user_info_shop).setOnClickListener(this)
        findViewById(R.id.ll_user_info_privacy).setOnClickListener(this)
        findViewById(R.id.ll_user_info_setting).setOnClickListener(this)
        findViewById(R.id.ll_user_info_income).setOnClickListener(this)
        mCertificationLayout!!.setOnClickListener(this)
        mClanLayout!!.setOnClickListener(this)
        mIvEdit!!.setOnClickListener(this)
        mUserInfoView?.setOnClickListener(this)
        infoZoneContainer!!.setOnClickListener(this)
        infoRoomContainer?.setOnClickListener(this)
        mMyWalletLayout!!.setOnClickListener(this)
        mMyRechargeContainer!!.setOnClickListener(this)
        mFQAContainer!!.setOnClickListener(this)
        mFeedbackContainer!!.setOnClickListener(this)
        findViewById(R.id.ll_user_info_agreement).setOnClickListener(this)
        findViewById(R.id.user_info_id_txt).setOnClickListener(this)
        findViewById(R.id.prettyIdViewContainer).setOnClickListener(this)
        findViewById(R.id.followClickView).setOnClickListener(this)
        findViewById(R.id.fansClickView).setOnClickListener(this)
    }


    @Deprecated("菜单为配置 此处逻辑不通")
    override fun onClick(v: View) {
        // Several ids (avatar, edit icon, privilege head, info zone, info view) share
        // clickUserInfo, so the real-name gate there applies to all of them.
        when (v.id) {
            R.id.user_info_head_iv -> clickUserInfo()
            R.id.iv_edit -> clickUserInfo()
            R.id.root_view -> clickUserInfo()
            R.id.privilegeHeadView -> clickUserInfo()
            R.id.infoZoneContainer -> clickUserInfo()
            R.id.userInfoView -> clickUserInfo()
            R.id.infoRoomContainer -> {
                if (!mColdTimer.isThrottled()) {
                    enterRoom()
                }
            }
            R.id.ll_user_info_self_cat -> {
                // Opens the user's own profile page with room id 0 and room type 0, and the id
                // falls back to 0 without a session.
                Router.getInstance().build("/user/zone/MyUserinfoActivity")
                    .withLong("playerid",
                        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L)
                    .withLong("room_id",0L)
                    .withInt("room_type",0)
                    .navigation()
            }
            R.id.ll_user_info_self_room -> {
                // Enters the user's own room, passing source 4 in the extra bundle.
                ServiceLocator.getService(RoomNavigator::class.java)
                    .enterRoom(
                        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L,
                        false,
                        Bundle().apply {
                            this.putInt("source", 4)
                        })

            }
            R.id.ll_user_info_self_level -> gotoMyLevel()
            R.id.ll_user_info_game_record -> {
                // The game record URL is built from the session token; with no session the token
                // argument is null.
                val url =
                    WebUrlProvider.getGameRecordUrl(
                        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.token)
                val title = getString(R.string.me_game_record)
                gotoWebViewActivity("/common/webview/XWebViewActivity", url, title)
            }
            R.id.ll_user_info_my_wallet -> gotoMyWallet()
            R.id.ll_user_info_setting -> {
                // Navigates from the current top activity, then records the settings analytics
                // event.
                Router.getInstance().build("/user/Setting").navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                AnalyticsHelper.trackSetting()
            }
            R.id.ll_user_info_invite -> Router.getInstance().build("/user/ui/invite/InviteActivity")
                .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            // greenChannel makes the router skip its interceptors for the protocol page.
            R.id.ll_user_info_privacy ->
                Router.getInstance().build("/loginOld/UserProtocolActivity")
                    .withInt("user", 1)
                    .greenChannel()
                    .navigation(activity)
            R.id.ll_user_info_qa -> {
                gotoQa()
            }
            R.id.ll_user_info_certification -> gotoAuth()
            R.id.ll_user_info_agreement -> {
                val memberProtocol: String = WebUrlProvider.getRegisterPolicyUrl()
                val about: String = getString(R.string.player_about_select_2)
                gotoWebViewActivity("/common/webview/XWebViewActivity", memberProtocol, about)
            }

            R.id.ll_user_info_shop -> {
                Router.getInstance().build("/user/ui/mall/UserMallActivity")
                    .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            }
            R.id.ll_user_info_clan -> {
                // The guild page opens only when a non-empty guild URL is configured; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(WebUrlProvider.getGuildUrl())) {
                    val myClan: String = WebUrlProvider.getGuildUrl()
                    val myClanTitle: String = getString(R.string.player_my_guild)
                    gotoWebViewActivity("/common/webview/XWebViewActivity", myClan, myClanTitle)
                }
            }
            R.id.ll_user_info_order -> toOrderInfo()
            R.id.ll_user_info_income -> {
                // Opens the union page with the session token, an empty ver and the current time
                // in whole seconds as timestamp.
                gotoTranslucentStatusWebView(
                    "gameUnion",
                    true,
                    "",
                    (System.currentTimeMillis() / 1000).toString()
                )
            }
            R.id.user_info_id_txt -> {
                // Copies the presenter's numeric id as text, for example 12345 becomes "12345".
                copyDeviceToken("" + mPresenter!!.getId())
            }
            R.id.prettyIdViewContainer ->{
                // Copies the pretty ID shown by prettyIdView instead of the numeric one.
                copyDeviceToken(prettyIdView.getPrettyId())
            }
            R.id.ll_user_info_my_recharge -> {
                // Opens recharge with entry type 5.
                Router.getInstance().build("/mine/recharge")
                    .withInt("RECHARGE_ENTRY_TYPE", 5)
                    .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            }
            R.id.ll_user_info_fqa -> gotoFAQ()
            R.id.ll_user_info_feedback -> {
                Router.getInstance().build("/user/Feedback").navigation(activity)
            }
            R.id.followClickView -> {
                // Tab index 1 opens the follow list; the fans entry below uses tab index 2 on the
                // same page.
                Router.getInstance().build("/user/zone/FollowFansActivity")
                    .withInt("TAB_INDEX", 1)
                    .navigation()
            }
            R.id.fansClickView -> {
                Router.getInstance().build("/user/zone/FollowFansActivity")
                    .withInt("TAB_INDEX", 2)
                    .navigation()
            }
        }
    }

    /**
     * Copies any given text to the clipboard under a null label and shows a success prompt;
     * requireActivity throws if the fragment is detached.
     */
    private fun copyDeviceToken(text: String?) {
        val clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        Prompt.showSuccess(getString(R.string.copyed_to_clipboard))
    }

    /**
     * Handles links with scheme "wh": host "apph5" opens a web page built by WebUrlProvider, "app"
     * routes the path query value directly, and "signH5" asks the presenter for a dynamic page;
     * other schemes or hosts do nothing, and empty input returns at once.
     */
    private fun navigate(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        Logger.infoMessage("WOOHOO---url:$url")
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val host = uri.host
        Logger.infoMessage("WOOHOO---query:" + uri.query)
        val path = uri.getQueryParameter("path")
        // Only nToken exactly "1" attaches the session token.
        val needToken = "1" == uri.getQueryParameter("nToken")
        var ver = uri.getQueryParameter("ver")
        uri.getQueryParameter("type")
        var token = ""
        val timestamp: String
        if (ver == null) {
            timestamp = (System.currentTimeMillis() / 1000).toString()
            ver = ""
        } else {
            timestamp = ""
        }
        if ("wh" == scheme && host != null) {
            when (host) {
                "apph5" -> {
                    if (needToken) {
                        token = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.token.toString()
                    }
                    // gameUnion and bdCenter open in the translucent union activity; every other
                    // path opens in the normal web view.
                    if (path == "gameUnion" || path == "bdCenter") {
                        gotoTranslucentStatusWebView(path, needToken, ver, timestamp)
                    } else {
                        val webUrl = WebUrlProvider.getExtraUrl(path, token, ver, timestamp)
                        gotoWebViewActivity("/common/webview/XWebViewActivity", webUrl)
                    }
                }
                "app" -> {
                    if (!TextUtils.isEmpty(path)) {
                        // The path query value is used as the router path itself, for example
                        // path=/mine/wallet.
                        Router.getInstance().build(path).navigation(requireActivity())
                    }
                }
                "signH5" -> {
                    // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                    // fragment is destroyed first.
                    lifecycleScope.launch {
                        mPresenter?.let { presenter ->
                            // query string to key/value pairs
                            val params = HashMap<String, String>()
                            // Splits the decoded query on "&" and "="; pieces without "=" are
                            // dropped, a later duplicate key overwrites an earlier one, and
                            // anything after a second "=" is lost. For example "a=1&b&a=2" yields
                            // {a=2}.
                            uri.query?.split("&")?.forEach {
                                val pair = it.split("=")
                                if (pair.size > 1) {
                                    params[pair[0]] = pair[1]
                                }
                            }
                            // A failed request or empty body opens nothing; otherwise the page
                            // opens with dark mode and cache clearing both turned off.
                            presenter.getDynamicH5(params).getOrNull()?.let { res ->
                                Logger.infoMessage("WOOHOO---body=" + res.body)
                                if (!TextUtils.isEmpty(res.body)) {
                                    gotoWebViewActivity(
                                        "/common/webview/XWebViewActivity",
                                        res.body,
                                        darkMode = false,
                                        clearCache = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun gotoAuth() {
        try {
            // Any exception from building or opening the certification URL is posted as its
            // message on EventBus instead of crashing the click.
            val cerUrl: String = WebUrlProvider.getCertificationUrl()
            val title: String = mActivity.resources.getString(R.string.user_info_auth)
            // openUri routes the uri itself; the callback only logs the arrival.
            RouterHelper.openUri(Uri.parse(cerUrl), title, context, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    Logger.info("toRoute: ", postcard.toString())
                }
            })
        } catch (e: Exception) {
            EventBus.post(e.message)
        }
    }

    private fun gotoQa() {
        try {
            // The help URL opens with the shared help title; failures are posted on EventBus as in
            // gotoAuth.
            RouterHelper.openUri(
                Uri.parse(
                    WebUrlProvider.getHelpUrl()
                ), AppEnv.getString(R.string.common_helper_and_feedback), context, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        Logger.info(
                            "toRoute: ",
                            postcard.toString()
                        )
                    }
                })
        } catch (e: Exception) {
            EventBus.post(e.message)
        }
    }

    private fun gotoMyLevel() {
        // The level URL carries the session token, null when there is no session.
        val memberCentre = WebUrlProvider.getMyLevelUrl(
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.token)
        val level: String = getString(R.string.my_level)
        gotoWebViewActivity("/common/webview/XWebViewActivity", memberCentre, level)
    }

    private fun gotoFAQ() {
        val helperUrl = WebUrlProvider.getHelpUrl()
        val faq = getString(R.string.me_fqa)
        gotoWebViewActivity("/common/webview/XWebViewActivity", helperUrl, faq)
    }

    /**
     * Router failures are posted on EventBus as their message.
     */
    private fun gotoMyWallet() {
        try {
            Router.getInstance().build("/mine/wallet").navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
        } catch (e: Exception) {
            EventBus.post(e.message)
        }
    }

    /**
     * Passes the url and title as extras plus DARK_MODE and CLEAR_CACHE_AND_COOKIE flags; both
     * flags default to true, and only the signH5 path in navigate turns them off.
     */
    private fun gotoWebViewActivity(
        path: String,
        url: String,
        title: String = "",
        darkMode: Boolean = true,
        clearCache: Boolean = true,
    ) {
        Router.getInstance().build(path).withString("url", url).withString("title", title)
            .withBoolean("DARK_MODE", darkMode)
            .withBoolean("CLEAR_CACHE_AND_COOKIE", clearCache)
            .navigation(activity)
    }

    /**
     * Builds the URL with WebUrlProvider.getExtraUrl and opens it in UnionActivity; a null or
     * empty path returns before anything is built.
     */
    private fun gotoTranslucentStatusWebView(
        path: String?,
        withToken: Boolean,
        ver: String,
        timestamp: String,
    ) {
        if (TextUtils.isEmpty(path)) return

        var myToken = ""
        // The token is fetched only when asked for; otherwise an empty string is passed.
        if (withToken) {
            myToken = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.token.toString()
        }

        val url = WebUrlProvider.getExtraUrl(path, myToken, ver, timestamp)
        gotoWebViewActivity("/common/webview/UnionActivity", url)
    }

    private fun toOrderInfo() {
    }

    /**
     * When remote switch 49 is on, a user without session flag bit 38 is shown the real-name
     * dialog instead of the profile, but only if switch 54 is also on. For example switch 49 on,
     * flag missing, switch 54 off still navigates; a missing session counts as lacking the flag.
     */
    private fun clickUserInfo() {
        if (ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(49)) {
            val isAuth = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                ?.flags?.hasFlagBit(38L) ?: false
            if (!isAuth && ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(54)) {
                ShowModifyInfoAuthDialog()
                return
            }
        }
        Router.getInstance().build("/user/zone/MyUserinfoActivity")
            .withLong("playerid",mPresenter!!.getId())
            .withLong("room_id",0L)
            .withInt("room_type",0)
            .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
    }

    /**
     * Shows the real-name dialog with 54 as its second argument and the cancel button hidden, so
     * the dialog offers a single action.
     */
    private fun ShowModifyInfoAuthDialog() {
        val instance = RealNameAuthDialog(context, 54)
        instance.setContent(mActivity.resources.getString(R.string.user_info_should_auth))
        instance.setHideCancel(true)
        instance.show()
    }

    /**
     * The dot is INVISIBLE only when hidden is false and isShowRedPoint is false; every other
     * combination makes it VISIBLE.
     */
    override fun showRedPoint(hidden: Boolean) {
        mRedPointTv?.visibility =
            if (!hidden && !isShowRedPoint) View.INVISIBLE else View.VISIBLE
    }

    override fun redPointHidden() {
        // Mirrors isShowRedPoint directly, as the profile renderer also does.
        mRedPointTv!!.visibility = if (isShowRedPoint) View.VISIBLE else View.INVISIBLE
    }

    override fun showFirstRecharge(hasRecharge: Boolean) {
        mFirstRechargeView?.visibility = View.GONE
    }


    override fun setNoReadPotGone() {
        mRedHint!!.visibility = View.GONE
    }

    /**
     * Sets whether the order switch can toggle and forwards each banned toggle attempt to the
     * presenter.
     */
    override fun orderSwitchToggleAvailable(toggle: Boolean) {
        mOrderSwitch!!.canToggle = toggle
        mOrderSwitch!!.setOnBanToggleListener { mPresenter!!.onBanOrderToggle() }
    }

    override fun setCertificationLayoutVisible(visible: Boolean) {
        // Returns quietly when findView has not yet filled the view; the setters below use the
        // same guard.
        if (mCertificationLayout == null) {
            return
        }
        mCertificationLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCertificationStatus(hasCertificated: Boolean) {
        if (mCertificationStatusTv == null) {
            return
        }
        mCertificationStatusTv!!.text =
            if (hasCertificated) mActivity.resources.getString(R.string.user_info_has_auth) else mActivity.resources.getString(
                R.string.user_info_no_auth
            )
    }

    override fun setOrderLayoutVisible(visible: Boolean) {
        if (mOrderInfoLayout == null) {
            return
        }
        mOrderInfoLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setOrderSwitchVisible(visible: Boolean) {
    }

    override fun setOrderSwitchChecked(checked: Boolean) {
        // Unlike the guarded setters above, this one dereferences with !!, and updateUserInfo
        // calls it on every render.
        mOrderSwitch!!.isChecked = checked
    }

    override fun setHelpOnOff(onOff: Boolean) {
        if (mQaLayout != null) {
            mQaLayout!!.visibility = if (onOff) View.VISIBLE else View.GONE
        }
    }

    override fun setYoungModeStatus(on: Boolean) {}

    override fun showOrderCheckingPrompt() {
        Prompt.show(getString(R.string.user_info_order_checking))
    }

    override fun createPresenter(): InfoPresenter {
        return InfoPresenter()
    }

    override fun showWriteOrderInfoDialog() {
    }

    fun setIncomeOnOff() {
    }

    /**
     * Same adapter update as the UnionUnreadMsgEvent subscriber, so the count can arrive from the
     * presenter or from the event bus.
     */
    override fun updateUnionUnreadMsgCount(count: Int) {
        mUserCenterAdapter.setUnionUnreadMsgCount(count)
    }

    /**
     * Both subscribers share one name; EventBus picks the method by parameter type and delivers on
     * the main thread. This one re-renders from the cached session profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(marker: MarkerSix?) {
        updateUserInfo()
    }

    /**
     * Only a profile whose id equals the presenter's id is rendered; events for other users are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(event: PlayerInfoRspEvent) {
        mPresenter?.let {
            val id = it.getId()
            if (event.profile != null && event.profile.id == id) {
                updateUserInfo(event.profile)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppThemeReadyEvent(event: AppThemeReadyEvent) {
        setupAppThemeForViews()
    }

    /**
     * Only starts a view model request; the answer arrives through mVerdictStatusLiveDataObserver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewVerdictEvent(event: JmUserExt.NewVerdictEvent) {
        checkVerdictStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnionUnreadMsg(event: UnionUnreadMsgEvent) {
        mUserCenterAdapter.setUnionUnreadMsgCount(event.msgCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRechargeState(event: RechargeStateEvent) {
        setRechargeWalletOnOff()
    }

    /**
     * 设置头像昵称
     */
    private fun updateUserInfo() {
        // Caches the session profile in masterProfile before rendering it.
        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        masterProfile = userSession?.masterProfile
        updateUserInfo(masterProfile)
    }

    private fun updateUserInfo(profile: IUserProfile?) {
        if(profile==null){
            return
        }
        // A profile id below 1 asks the login manager to refresh the presenter's own profile and
        // returns, so nothing is drawn for that profile.
        if (profile.id < 1) {
            if (mPresenter != null) {
                ServiceLocator.getService(IJMUserService::class.java).getLoginManager()
                    ?.refreshSelfProfile(mPresenter!!.getId())
            }
            return
        }
        //设置头像
        GlideLoader.loadCircleAvatar(
            mHeadImg,
            JMPathData.getHeadImgUrl(profile.icon, 200),
            R.mipmap.skin_ic_default_round_dark_head
        )
        //设置昵称
        val playerInfo = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            ?.getPrivilege("20")
        if (null != playerInfo) {
            val colorArray = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                ?.getTags(playerInfo.userPrivilegeConfId)
            if (null != colorArray && colorArray.size > 0) {
                val colorInt: MutableList<Int> = ArrayList()
                colorArray.forEach { color ->
                    val parseColor = if (color.trim().startsWith("#")) {
                        Color.parseColor(color.trim())
                    } else {
                        Color.parseColor("#" + color.trim())
                    }
                    colorInt.add(parseColor)
                }
                // With colors present but an empty name, the name text keeps its previous value.
                if (!TextUtils.isEmpty(profile.name)) {
                    mNameTxt!!.setColorfulName(
                        colorInt.toIntArray(),
                        profile.name,
                        16
                    )
                }
            } else {
                mNameTxt!!.text = profile.name
            }
        } else {
            mNameTxt!!.text = profile.name
        }

        // Sex 2 selects the girl icon and female circle; any other value, including 0, selects the
        // boy icon.
        if (profile.sex == 2) {
            mGenderIV?.setImageResource(R.mipmap.user_icon_girl)
            mGenderIV?.setBackgroundResource(R.drawable.ic_shape_circle_female)
        } else {
            mGenderIV?.setImageResource(R.mipmap.user_icon_boy)
            mGenderIV?.setBackgroundResource(R.drawable.ic_shape_circle_male)
        }

        setInviteOnOff()
        // The ID line uses the presenter's id, not profile.id.
        mIdTxt!!.text = mActivity.resources.getString(
            R.string.user_info_id,
            mPresenter!!.getId().toString()
        )
        /**
         * 靓号展示
         */
        val userPrivilege = profile.userPrivilege
        // Pretty ID: the first privilege whose type code is one of PRIVILEGE_PRETTY_IDS_CODE is
        // looked up in the privilege configuration; only a found configuration shows prettyIdView
        // and hides the plain ID.
        if (userPrivilege != null && userPrivilege.isNotEmpty()) {
            var hasCustomBg = false
            val clothesInfo = userPrivilege.firstOrNull {
                PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(it.privilegeTypeCode)
            }
            clothesInfo?.let {
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.let { basicMgr ->
                    basicMgr.profileManager?.let { profileMgr ->
                        profileMgr.privilegeConfRes?.let { privilegeConfRes ->
                            privilegeConfRes.privilegeConf?.firstOrNull { conf ->
                                conf.userPrivilegeConfId == clothesInfo.userPrivilegeConfId
                            }?.let { prettyConf ->
                                prettyIdViewContainer.visibility = View.VISIBLE
                                hasCustomBg = true
                                prettyIdView.setPrettyIdBg(
                                    JMPathData.getOssCdnPrivilegeUrl(prettyConf.privilegePict),
                                    clothesInfo.privilegeData
                                )
                                mIdTxt?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Without a matching configuration the plain ID comes back and the pretty container
            // hides, undoing any earlier render.
            if (!hasCustomBg) {
                prettyIdViewContainer.visibility = View.GONE
                mIdTxt?.visibility = View.VISIBLE
            }

            // Type code "1" swaps the plain avatar for privilegeHeadView; the avatar is set
            // INVISIBLE so it keeps its layout space. If the privilege exists but has no
            // configuration, both views keep their visibility from the previous render.
            val pro = userPrivilege.firstOrNull { it.privilegeTypeCode == "1" }
            if (pro != null) {
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.let { basicMgr ->
                    basicMgr.profileManager?.let { profileMgr ->
                        profileMgr.privilegeConfRes?.let { privilegeConfRes ->
                            privilegeConfRes.privilegeConf?.firstOrNull {
                                it.userPrivilegeConfId == pro.userPrivilegeConfId
                            }?.let { privilegeConf ->
                                mHeadImg?.visibility = View.INVISIBLE

                                privilegeHeadView.visibility=View.VISIBLE

                                privilegeHeadView.setPrivilegeHead(
                                    profile.icon,
                                    privilegeConf.privilegePict,
                                    privilegeConf.privilegeAnimation
                                )
                            }
                        }
                    }
                }
            } else {
                mHeadImg?.visibility = View.VISIBLE

                privilegeHeadView.visibility=View.INVISIBLE
            }

            // Medals (type code "3") are rebuilt from scratch each render so repeated refreshes do
            // not pile up icons.
            val medalInfos = userPrivilege.filter { it.privilegeTypeCode=="3" }
            if (medalInfos.isNotEmpty()) {
                medalContainer.removeAllViews()
                medalContainer.visibility = View.VISIBLE

                medalInfos.forEach { medal ->
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.let { basicMgr ->
                        basicMgr.profileManager?.let { profileMgr ->
                            profileMgr.privilegeConfRes?.let { privilegeConfRes ->
                                privilegeConfRes.privilegeConf?.firstOrNull {
                                    // Medals without a matching configuration are skipped, leaving
                                    // the container visible but possibly empty.
                                    it.userPrivilegeConfId == medal.userPrivilegeConfId
                                }?.let { conf ->
                                    val imageView = ImageView(medalContainer.context)
                                    val lp= LinearLayout.LayoutParams(
                                        DensityUtil.dp2px(15.0f),
                                        DensityUtil.dp2px(15.0f)
                                    )
                                    // Spacing relies on childCount rather than the loop index, so
                                    // skipped medals do not leave a gap: only the second and later
                                    // added icons get the 5dp start margin.
                                    if (medalContainer.childCount != 0) {
                                        lp.marginStart =
                                            DensityUtil.dp2px(5.0f)
                                    }
                                    imageView.layoutParams = lp
                                    GlideLoader.loadImage(imageView,JMPathData.getOssCdnPrivilegeUrl(
                                        conf.privilegePict
                                    ))

                                    medalContainer.addView(imageView)
                                }
                            }
                        }
                    }
                }

            } else {
                medalContainer.visibility = View.GONE
            }
        } else {
            // No privileges at all resets every privilege view to its plain state.
            mHeadImg?.visibility = View.VISIBLE

            privilegeHeadView.visibility=View.INVISIBLE

            prettyIdViewContainer.visibility = View.GONE
            mIdTxt?.visibility = View.VISIBLE
            medalContainer.visibility = View.GONE
        }

        mILikeTV?.text = profile.followNum.toString()
        mLikeMeTV!!.text = profile.fansNum.toString()
        // A level of 0 or below hides its badge and skips loading it; only positive levels fetch a
        // level image.
        mWealthLevelIV!!.visibility = if (profile.wealthLevel > 0) View.VISIBLE else View.GONE
        mCharmLevelIV!!.visibility = if (profile.charmLevel > 0) View.VISIBLE else View.GONE
        if (profile.wealthLevel > 0) {
            GlideLoader.loadImage(mWealthLevelIV,
                JMPathData.getWealthLevel(profile.wealthLevel))
        }
        if (profile.charmLevel > 0) {
            GlideLoader.loadImage(mCharmLevelIV,
                JMPathData.getCharmLevel(profile.charmLevel))
        }


        mRedPointTv!!.visibility = if (isShowRedPoint) View.VISIBLE else View.INVISIBLE
        val billPlayerCard = profile.billPlayerCard
        // The order switch is checked only for a bill player card with status 1; a null card or
        // any other status unchecks it.
        if (null != billPlayerCard && billPlayerCard.status == 1) {
            setOrderSwitchChecked(true)
        } else {
            setOrderSwitchChecked(false)
        }
        // Analytics super properties use the profile id and one of two fixed gender labels chosen
        // by sex 2 versus anything else; the other fields are empty or false.
        val data = HashMap<String, Any>()
        data["Account_Id"] = profile.id
        data["Account_Gender"] = if (profile.sex == 2) "女" else "男"
        data["Register_Way"] = ""
        data["Account_Source"] = ""
        data["If_NewUser"] = false
        AnalyticsHelper.setSuperProperties(data)
        val uniqueId =
            (if (profile.id > 0) profile.id else profile.id2).toString()
        AnalyticsHelper.loginThinkingData(uniqueId)
    }

    /**
     * A no-op until initViewModel has assigned mInfoViewModel.
     */
    internal fun checkVerdictStatus() {
        mInfoViewModel?.getVerdictStatus()
    }

    /**
     * initViewModel runs here because it observes with viewLifecycleOwner, which exists only once
     * the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    /**
     * Ignores the payload and re-reads the activity from the view model in setupActivities.
     */
    private val mActivityLiveDataObserver =
        Observer<JmActivityExt.PullJMActivityRes> {
            Logger.debug(TAG, "mActivityLiveDataObserver#onChanged()")
            setupActivities()
        }

    private var masterProfile: UserAssetInfo? = null

    /**
     * Fetches the presenter's profile with argument 8 and renders it; a failed or null result
     * leaves the cached render in place.
     */
    private fun getProfileInfoKT() {
        lifecycleScope.launch {
            mPresenter?.let {
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.let { basicMgr ->
                    basicMgr.profileManager?.let { profileMgr ->
                        val id = it.getId()
                        profileMgr.asyncGetProfileKT(8, id)?.getOrNull()?.let { result ->
                            updateUserInfo(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both view models are obtained with the host activity as owner; without an attached activity
     * neither is set and the verdict and activity updates stay inert.
     */
    private fun initViewModel() {
        activity?.let {
            // 活动
            mActivityViewModel = ViewModelHelper.getActivityModel(it,ActivityViewModel::class.java)
            mActivityViewModel?.let { vm ->
                vm.jmActivityLiveData?.observe(viewLifecycleOwner, mActivityLiveDataObserver)
            }
            mInfoViewModel = ViewModelHelper.getActivityModel(it,InfoViewModel::class.java)
            mInfoViewModel?.let { vm ->
                vm.verdictStatusLiveData?.observe(viewLifecycleOwner, mVerdictStatusLiveDataObserver)
            }
        }
    }

    /** 监听处理返回的审核数据 */
    private val mVerdictStatusLiveDataObserver =
        Observer<JmUserExt.VerdictStatusRes> { res ->
            Logger.debug(TAG, "mVerdictStatusLiveDataObserver#onChanged()")
            mUserCenterAdapter.updateVerdictStatus()
        }

    private var mActivityViewModel: ActivityViewModel? = null
    private var mInfoViewModel: InfoViewModel? = null
    private lateinit var mInfoTopBg: SVGAImageView

    /**
     * Attaches the activity at position 101 to the first row keyed "TopUp" and redraws that row
     * alone; a null bean clears an earlier activity, and no TopUp row means nothing changes.
     */
    internal fun setupActivities() {
        mActivityViewModel?.let { vm ->
            val bean: ActivityBean? = vm.getActivityByPos(101)

            Logger.debug(TAG, "setupActivities---activityBean is null:"+(bean==null).toString())

            val activityIndex = mUserCenterAdapter.data.indexOfFirst { it.userCenterRow.key == "TopUp" }

            if(activityIndex>=0){
                mUserCenterAdapter.data[activityIndex].activityBean=bean
                mUserCenterAdapter.notifyItemChanged(activityIndex)
            }
        }

    }

    /**
     * Both flags default to false, so recharge and wallet rows stay hidden until something stores
     * true.
     */
    private fun setRechargeWalletOnOff() {
        if (SharedData.getInstance()
                .getBoolean("RECHARGE_ON_OFF", false)
        ) {
            Logger.debug(TAG, "WOOHOO2---Info--充值开启")
            mMyRechargeContainer!!.visibility = View.VISIBLE
        } else {
            Logger.info(TAG, "WOOHOO2---Info--充值关闭")
            mMyRechargeContainer!!.visibility = View.GONE
        }

        if (SharedData.getInstance()
                .getBoolean("WALLET_ON_OFF", false)
        ) {
            mMyWalletLayout!!.visibility = View.VISIBLE
        } else {
            mMyWalletLayout!!.visibility = View.GONE
        }
    }

    /**
     * Skips the request when the connection is not authenticated; otherwise the union row shows
     * only for a gameUnionId above 0, and a failed refresh leaves the row as it was.
     */
    private fun setupUnion() {
        if(!ServiceLocator.getService(ConnectApi::class.java).isAuthed()){
            Logger.info("auth-not", "user not auth, refreshSelfProfileKT return")
            return
        }
        lifecycleScope.launch {
            mPresenter?.let { presenter ->
                presenter.getId().let { id ->
                    presenter.refreshSelfProfileKT(id).getOrNull()?.let { res ->
                        if (res.gameUnionId > 0) {
                            mUnionContainer?.visibility = View.VISIBLE
                        } else {
                            mUnionContainer?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private lateinit var privilegeHeadView: PrivilegeHeadView

    companion object {
        const val TAG: String = "JMInfoFragment"

        /**
         * Recomputed from the session on every read. It is true when the user has no password and
         * the red-point tag was never stored (-1), when phone or email is empty, or when
         * phoneCondition holds. For example a user with a password, tag 0, phone and email set and
         * switch 46 off gets false; a missing session gives an empty phone and therefore true.
         */
        val isShowRedPoint:Boolean
            get() {
                val masterProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile
                val hasPasswd = masterProfile?.isHasPasswd ?: false
                val bindState =
                    SharedData.getInstance().getInt(RedPointConfig.redPointTag, -1)
                val bindphone = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.bindphone
                val registerType = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.registerType
                val phoneNumConfigValue  = ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(46)
                val phoneNum = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.phoneNum ?: ""
                val email = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.email ?: ""

                // Requires remote switch 46, no bound phone, and register type 1 or 2.
                val phoneCondition = phoneNumConfigValue && StringUtils.isEmpty(bindphone) && (registerType == 1 || registerType == 2)

                return if ((!hasPasswd && bindState == -1) || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(email) || phoneCondition) {
                    true
                } else false
            }

    }

    /**
     * Row clicks normally go to the row's route; a "Setting" row also logs and tracks before
     * routing, while a "TopUp" row with an activity code above 0 opens that activity page and
     * returns without routing.
     */
    private fun initUserCenterList() {
        userCenterItemRV.adapter = mUserCenterAdapter
        userCenterItemRV.layoutManager = LinearLayoutManager(requireContext())
        mUserCenterAdapter.setOnItemClickListener { adapter, view, position ->
            val modelItem = mUserCenterAdapter.getItem(position)
            when (modelItem.userCenterRow.key) {
                "Setting" -> {
                    Logger.warnMessage("用户点击[我的--设置]按钮,打开设置页面。")
                    AnalyticsHelper.trackSetting()
                }
                "TopUp" -> {
                    // A missing activity bean, null code or code of 0 or below falls through to
                    // the row's ordinary route.
                    modelItem.activityBean?.acCode?.let { iosActivityAcCode ->
                        if(iosActivityAcCode>0){
                            lifecycleScope.launch {
                                mActivityViewModel?.enterPageByAcCodeKT(requireContext(), iosActivityAcCode)
                            }
                            return@setOnItemClickListener
                        }
                    }
                }
            }

            RouteHelper.go(modelItem.userCenterRow.route)
        }
    }

    /**
     * 个人中心tab项列表数据
     */
    override fun onUserCenterInfoList(row: ArrayList<JmUserExt.UserCenterRow>) {
        // Each new list builds beans with a null activityBean, so setupActivities runs again to
        // reattach the TopUp activity.
        runOnUi {
            mUserCenterAdapter.setList(row.map { UserCenterItemBean(it, null) })
            setupActivities()
        }
    }

}
