/*
 * Runs a live room screen: it reads the launch extras, asks JMRoomActivityPresenter to enter the
 * room, and then reacts to the presenter's results as a RoomUiCallback and to room events as an
 * EventBus subscriber. Entry goes from onCreate, or from onNewIntent for a different room id,
 * through presenter.enterRoom to enterRoomCallback. That callback's success branch records the
 * exception room id and runs, once, any pending action parsed from the intent. Around this it
 * keeps a network banner fed by a connectivity receiver, a one-minute online tick on a Timer, a
 * horizontal swipe that toggles clear-screen mode, lazily created overlay views for gifts, rank,
 * bubbles and music, and treasure box and red envelope animations. Leaving goes through
 * onFinishRoomActivity, which unregisters listeners, reports mic and stay durations, leaves the
 * live channel and finishes.
 */
package com.tellalor.sing.app.room

import app.account.IUserProfile
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import event.EventBus
import com.dalsarel.data.SharedData
import com.dalsarel.events.LoadRoomBgImageFailedEvent
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renvovia.app.CoreApplication
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.ui.widget.BaseViewStub
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.http.HttpRequestProvider
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.gift.api.IJMGiftModuleService
import com.tellalor.sing.app.gift.ui.display.GalleVioContract
import com.tellalor.sing.app.gift.view.JQGiftAnimView
import com.tellalor.sing.app.gift.view.SendGiftComboView
import com.tellalor.sing.app.room.activitys.OpenTreasureBoxResultDialog
import com.tellalor.sing.app.room.api.bean.JXEnterRoomParam
import com.tellalor.sing.app.room.data.RoomPendingActionData
import com.tellalor.sing.app.room.draw.JXDrawPopWindowAid
import com.tellalor.sing.app.room.main.JTRoomHomeFragment
import com.tellalor.sing.app.room.main.operation.SelectKickOutTimeDialog
import com.tellalor.sing.app.room.main.operation.SelectTimeItem
import com.tellalor.sing.app.room.rank.JKRoomRankView
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.provider.JMProviderManager
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.roomplugins.bubbles.CommonBubbleInfo
import com.tellalor.sing.roomplugins.bubbles.anim.BubbleHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.RoomIntentKeys
import com.tellalor.sing.service.room.basicmgr.ActiveFlagHolder
import com.tellalor.sing.service.room.basicmgr.BooleanHolder
import com.tellalor.sing.service.room.basicmgr.ClearScreenEvent
import com.tellalor.sing.service.room.basicmgr.EmptyBroadcastStub
import com.tellalor.sing.service.room.basicmgr.EmptyRankEvent
import com.tellalor.sing.service.room.basicmgr.KickOutTimeEvent
import com.tellalor.sing.service.room.basicmgr.SelectKickOutTimeEvent
import com.tellalor.sing.service.room.basicmgr.SetRoomBgEvent
import com.tellalor.sing.service.room.basicmgr.StartBubbleAnimEvent
import com.tellalor.sing.service.room.basicmgr.StartFortuneBagAnimEvent
import com.tellalor.sing.service.room.basicmgr.TimeHolder
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ManageHelper
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.LoadingView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.display2.ProcessNameHelper
import app.model2.LanguageChangedEvent
import app.lifecycle2.LifecycleCallback
import live.LiveService
import app.log.Logger
import music.MusicService
import musicmodule.IMusicModuleService
import network.CancelListener
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.koin.core.context.GlobalContext
import pb.nano.JmActivityExt
import pb.nano.JmRoomExt
import pb.nano.RedEnvelopeExt
import app.dialog.common.PunishmentDialog
import com.tellalor.sing.util.ResourceUtils
import roomevent.RoomFinishEvent
import roomevent.SelectSubPageEvent
import app.service.ServiceLocator
import startup.ImageInitializer
import org.greenrobot.eventbus.Subscribe
import app.room.tab.FragmentTab
import toast.ToastUtil
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the presenter's callback interface itself, so the presenter made in createPresenter
 * talks back to this activity directly through methods such as enterRoomCallback, showBackground
 * and showGiftView.
 */
class JMRoomActivity : MVPBaseActivity<RoomUiCallback, JMRoomActivityPresenter>(), RoomUiCallback
{

    companion object {
        /**
         * Also the tag handed to HttpRequestProvider.cancelTag in onWillDestroy, so requests made
         * under this tag are cancelled when the room screen is torn down.
         */
        const val TAG = "RoomActivity"
        const val LIVE_ROOM_PROCESS_SUFFIX = "live_room"

        /**
         * Period of the online tick in milliseconds: 60 * 1000 = 60000, one report per minute.
         */
        const val TICK_INTERVAL = 60 * 1000L

        /**
         * Lives in the companion rather than on the instance because TickOnlineTimerTask is a
         * nested, not inner, class and can only reach shared state. onResume sets it true, onStop
         * sets it false, and the timer thread reads it on each tick.
         */
        var mIsForeground = false

    }

    // Copied from the "isException" extra; setExceptionState uses it to choose between clearing
    // exceptionRoomId to 0 and storing the current room id.
    private var mIsException: Boolean = false

    private var roomSettingViewModel: RoomSettingViewModel? = null

    // The room, follow and mode fields are filled from the intent in findView and again in
    // handleIntent, then copied into JXEnterRoomParam whenever entry is requested. A value of 0 or
    // an empty string stands for an absent extra.
    private var mRoomId: Long = 0
    private var mFollowId: Long = 0
    private var mFollowName: String = ""
    private var mModName = ""
    private var mFollowType = 0
    private var mEnterType: Int = 0

    private var mFollowMessage: String = ""
    /** intent中携带的userSession*/
    private var mUserSessionJSON: String = ""
    private var mEnterRoomOpt: Int = 0
    // Action to run after a successful entry, parsed in findView. enterRoom runs it and then sets
    // this back to null, so it fires at most once per parse.
    private var mRoomPendingActionData: RoomPendingActionData? = null

    // Connectivity receiver, unregistered and nulled either in onFinishRoomActivity or in
    // onDestroy. Nulling it keeps the second of those paths from unregistering it again.
    private var mReceiver: NetWorkReceiver? = null


    /** tab*/
    private val mPagerContents: MutableList<FragmentTab> = mutableListOf()

    // Lifecycle callbacks of sub-modules; during onWillDestroy, destroySubModule calls onDestroy
    // on each one and then empties the list.
    private val mSubModuleList = mutableListOf<LifecycleCallback>()




    /** room view*/
    private lateinit var mNetworkStateContainer: LinearLayout

    /**房间背景动画播放view */
    private lateinit var roomBgView: SVGAImageView



    /** 游戏房间背景动画播放View */
    private lateinit var gameRoomBgView: SVGAImageView

    private lateinit var mLoadingView: LoadingView

    private lateinit var tvGoBackToHall: TextView

    private lateinit var flRootView: FrameLayout

    private lateinit var mRoomPwdInputScreenView: FrameLayout

    // Music player view, created on first need in showMusicPlayerView and afterwards only shown or
    // hidden.
    private var iMusicView: View? = null



    // Container for bubble, red envelope and treasure box animations. showBubbleAnimation or
    // showTreasureBoxAnimation creates it lazily and places it into the bubble_view stub once, and
    // clear-screen events hide and show it.
    private var mBubbleView: FrameLayout? = null

    private lateinit var roomBgMaskView: View

    private lateinit var flPlayerContanier: FrameLayout

    // Gift panel view, built on first use by the gift module; it is cast to GalleVioContract
    // wherever it is driven.
    private var mGiftView: View? = null

    private var mRoomRankView: View? = null
    private var swipe_anim: SVGAImageView? = null
    // True while clear-screen mode is on. The swipe handlers set it, and every ClearScreenEvent
    // received in onRoomClearScreenEvent overwrites it, so it follows the mode even when another
    // component changes it.
    private var isClearScreen = false
    // Posted 3000 ms after the swipe tips appear; it hides the tips layout and drops both tip
    // flags. If the left tip was still pending, it also writes false to the first-exit-clean
    // preference, so the timeout counts as that hint having been shown. The swipe handlers remove
    // this runnable when the user completes the hinted swipe first.
    val cleanScreenRunnable = Runnable {
        Logger.info("RoomActivity", "cleanScreenRunnable time up")
        swipe_clean_layout?.let { it.gone() }
        if (needShowCleanLeftTips) {
            SharedData.getInstance().putBoolean("KEY_ROOM_CLEAR_FIRST_EXIT_CLEAN", false)
        }
        needShowCleanRightTips = false
        needShowCleanLeftTips = false

    }
    private var needShowCleanRightTips = false
    var needShowCleanLeftTips = false
    private var swipe_clean_layout: ConstraintLayout? = null
    // Both first-use flags are read once, when the activity object is built. A preference written
    // during this visit does not change them until the activity is created again.
    private val isFirstUseClean =
        SharedData.getInstance().getBoolean("KEY_ROOM_CLEAR_FIRST_CLEAN", true)
    private val isFirstUseExitClean =
        SharedData.getInstance().getBoolean("KEY_ROOM_CLEAR_FIRST_EXIT_CLEAN", true)
    // Locale check captured once. In an Arabic locale, computerScrollToAlpha mirrors the swipe
    // directions for clearing and restoring the screen.
    private val isAr = LocaleHelper.isLocalAr()

    private lateinit var sendGiftComboView: SendGiftComboView

    // Pending hide task from playTreasureBoxGonnaOpenTips, held so onWillDestroy can remove it
    // from mainHandler before teardown.
    private var mHideTreasureBoxGonnaOpenTipsTask: Runnable? = null

    /**
     * 是否可以离开房间
     */
    private var mCanLeaveRoom = true

    // Only a non-zero code shows errMsg. setExceptionState calls this with 0 and an empty message,
    // which only logs.
    override fun enterSecretStatus(errCode: Int, errMsg: String) {
        Logger.debugMessage("enterSecretStatus code:$errCode,msg:$errMsg")
        if (errCode != 0) {
            Prompt.showDefault(errMsg)
        }
    }

    override fun getContentViewId(): Int = R.layout.room_activity

    override fun createPresenter(): JMRoomActivityPresenter = JMRoomActivityPresenter()

    // Entry is requested only when CoreValue.isReady() reports true; otherwise the screen is set
    // up but no profile, room or gift query is sent. Each request raises the stored enterRoomCount
    // by one, for example from 4 to 5. The online tick, the swipe detector and the
    // application-scoped settings model are set up in both cases.
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.infoMessage("WOOHOO---JMRoomActivity: onCreate")
        super.onCreate(savedInstanceState)
        // Registers every @Subscribe method below for main-thread delivery; onFinishRoomActivity
        // and onDestroy undo the registration.
        EventBus.register(this)
        initNetWorkStatus()
        ImageInitializer.init(applicationContext)
        if (CoreValue.isReady()) {
            val param = JXEnterRoomParam()
            param.roomId = mRoomId
            param.userId = mFollowId
            param.roomName = mFollowName
            param.roomType = mFollowType
            param.gameMode = mEnterRoomOpt
            param.roomIcon = mModName
            param.roomTag = mFollowMessage
            param.extras = intent.getBundleExtra("params")

            // Profile, room entry and gift list are requested together; the entry result comes
            // back later through enterRoomCallback.
            presenter?.queryPlayerProfile()
            presenter?.enterRoom(param)
            presenter?.queryRoomGift(mRoomId)

            val loadRoomCount: Int = SharedData.getInstance().getInt("enterRoomCount", 0)
            SharedData.getInstance().putInt("enterRoomCount", loadRoomCount + 1)
        }
        initTickOnlineTask()
        initGesture()
        roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)
    }

    // Besides binding views, this reads every launch extra into the fields and parses the pending
    // action, so those fields are filled before a later entry request copies them.
    override fun findView() {
        Logger.infoMessage("WOOHOO---JMRoomActivity: onCreate#findView()")

        // Keeps the display on while the room window is shown and makes the status bar
        // transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = Color.TRANSPARENT

        swipe_clean_layout =
            findViewById(R.id.swipe_clean_layout)
        sendGiftComboView = findViewById(R.id.sendGiftComboView)
        swipe_anim =
            findViewById(R.id.swipe_anim)

        roomBgMaskView = findViewById(R.id.roomBgMaskView)

        mNetworkStateContainer = findViewById(R.id.mNetworkStateContainer)
        mLoadingView = findViewById(R.id.mLoadingView)
        tvGoBackToHall = findViewById(R.id.tvGoBackToHall)
        mRoomPwdInputScreenView = findViewById(R.id.mRoomPwdInputScreenView)
        flPlayerContanier = findViewById(R.id.flPlayerContanier)

        roomBgView = findViewById(R.id.roomBgView)
        gameRoomBgView = findViewById(R.id.gameRoomBgView)

        flRootView = findViewById(R.id.flRootView)


        // A missing extra, or a null intent, leaves the default of 0, false or an empty string.
        mRoomId = intent?.getLongExtra("roomId", 0) ?: 0
        mIsException = intent?.getBooleanExtra("isException", false) ?: false
        mFollowId = intent?.getLongExtra("followId", 0) ?: 0
        mFollowName = intent?.getStringExtra("followName") ?: ""
        mModName = intent?.getStringExtra("modeName") ?: ""
        mFollowType = intent?.getIntExtra("followType", 0) ?: 0
        mEnterType = intent?.getIntExtra("enterType", 0) ?: 0
        mEnterRoomOpt = intent?.getIntExtra("enterRoomOpt", 0) ?: 0
        mFollowMessage = intent?.getStringExtra("followMessage") ?: ""
        mUserSessionJSON = intent?.getStringExtra("USER_SESSION") ?: ""

        // 进房后待执行的动作
        val actionKey = intent?.getStringExtra(RoomIntentKeys.ACTION_KEY) ?: ""
        // An empty action key leaves no pending action. The open-room-and-join-game action takes
        // its parameter from the room pattern extra; every other action takes the sub-page index
        // extra instead. A blank parameter also leaves mRoomPendingActionData null, so nothing
        // runs after entry.
        if (!TextUtils.isEmpty(actionKey)) {
            if (actionKey == RoomIntentKeys.ACTION_VALUE_OPEN_ROOM_AND_JOIN_GAME) {
                val roomPattern = intent?.getStringExtra(RoomIntentKeys.ROOM_PATTERN_KEY) ?: ""
                if (!TextUtils.isEmpty(roomPattern)) {
                    mRoomPendingActionData = RoomPendingActionData(actionKey, roomPattern)
                }
            } else {
                val param1 = intent?.getStringExtra(RoomIntentKeys.SUB_PAGE_INDEX_KEY) ?: ""
                if (!TextUtils.isEmpty(param1)) {
                    mRoomPendingActionData = RoomPendingActionData(actionKey, param1)
                }
            }
        }

        isInRoom = true

        ServiceLocator.getService(IJMGiftModuleService::class.java).resetBigGift()
    }

    override fun setView() {
        Logger.infoMessage("WOOHOO---JMRoomActivity: onCreate#setView()")

        // The tab list is cleared before the home fragment replaces whatever sits in
        // fragment_root, so a rebuild does not pile up old tabs.
        mPagerContents.clear()

        val mainTabFragment = JTRoomHomeFragment()

            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, at the cost that the transaction can be lost if that state is restored.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_root, mainTabFragment, "JTRoomHomeFragment").commitAllowingStateLoss()

        initSubModule()
        mLoadingView.singleClick {
        }
        mRoomPwdInputScreenView.singleClick {
        }

    }





    // The presenter loads the room background into roomBgView; the overload further down passes an
    // explicit URL instead.
    override fun showBackground() {
        presenter?.loadRoomBgImage(roomBgView)
    }

    // Does nothing unless this activity is the current top of CoreApplication.gStack, so a room in
    // the background plays no bubble. The bubble view is created once and is reused by
    // showTreasureBoxAnimation too. The player may be null, as when a fortune bag event arrives.
    override fun showBubbleAnimation(player: RedEnvelopeExt.RedPlayer?) {
        Logger.infoMessage("BubbleMgr---showBubbleAnimation")

        //当前Activity没有在栈顶
        if (CoreApplication.gStack.getCurrentActivity() !== this) return

        if (mBubbleView == null) {
            mBubbleView = FrameLayout(this)
            findViewById<BaseViewStub>(R.id.bubble_view).setStubView(mBubbleView)
        }

        mBubbleView?.run {
            Logger.infoMessage("BubbleMgr---调用IJMRoomPluginsSvr#getBubbleMgr().startBubbleAnim()")
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.startBubbleAnim(this, player)
        }
    }

    // The rank view is built on the first call and kept; every call opens it again.
    override fun showRoomRankView() {

        if (mRoomRankView == null) {
            mRoomRankView = JKRoomRankView(this)
            findViewById<BaseViewStub>(R.id.rank_board).setStubView(mRoomRankView)
        }

        (mRoomRankView as JKRoomRankView).open()
    }



    // The gift panel is created on the first call inside gift_board and kept. Each call sets the
    // send type. With a player, the panel preselects a copy of that profile on the page given by
    // selectedPageIndex; without one, it only switches to that page.
    override fun showGiftView(playerBean: IUserProfile?, type: Int, selectedPageIndex: Int) {

        Logger.info("RoomActivity", "showGiftView")
        //延迟到第一次打开时才创建
        if (mGiftView == null) {
            val moduleService = ServiceLocator.getService(IJMGiftModuleService::class.java)

            mGiftView = moduleService.createGiftView(this, findViewById(R.id.gift_board))
        }

        (mGiftView as GalleVioContract?)?.setSendGiftType(type)

        if (playerBean != null) {
            //需要选中指定用户

            val jmPlayerBean = JMPlayerBean()
            // Only id, name, icon, charm level and wealth level are copied from the profile into
            // the bean the panel takes, and isSelected is set so the panel treats the player as
            // chosen.
            jmPlayerBean.id = playerBean.id
            jmPlayerBean.name = playerBean.name
            jmPlayerBean.icon = playerBean.icon
            jmPlayerBean.charmLevel = playerBean.charmLevel
            jmPlayerBean.wealthLevel = playerBean.wealthLevel

            jmPlayerBean.isSelected = true
            (mGiftView as GalleVioContract?)?.onPlayerSelected(jmPlayerBean, selectedPageIndex)

        } else {
            //需要选择指定的礼物页
            (mGiftView as GalleVioContract?)?.selectPage(selectedPageIndex)
        }

    }



    // Called from onNewIntent. The extras always overwrite the current fields, but a new entry is
    // requested only for a positive room id that differs from mRoomId. For example, with mRoomId
    // 100, an intent for 100 or for 0 only refreshes the fields. An intent for 200 sets mRoomId to
    // 200 and repeats the profile, entry and gift requests. The user session extra and the pending
    // action are not read here.
    private fun handleIntent(intent: Intent?) {
        Logger.infoMessage("WOOHOO---JMRoomActivity: handleIntent()")
        if (intent != null)
        {
            val roomId = intent.getLongExtra("roomId", 0)
            mIsException = intent.getBooleanExtra("isException", false)
            mFollowId = intent.getLongExtra("followId", 0)
            mFollowName = intent.getStringExtra("followName") ?: ""
            mModName = intent.getStringExtra("modeName") ?: ""
            mFollowType = intent.getIntExtra("followType", 0)
            mEnterType = intent.getIntExtra("enterType", 0)
            mEnterRoomOpt = intent.getIntExtra("enterRoomOpt", 0)
            mFollowMessage = intent.getStringExtra("followMessage") ?: ""
            Logger.warnMessage("WOOHOO---JMRoomActivity onNewIntent: 目标roomId= $roomId, 当前mRoomId=$mRoomId")

            if (roomId > 0 && roomId != mRoomId) {
                 mRoomId = roomId

                val param = JXEnterRoomParam()
                param.roomId = roomId
                param.userId = mFollowId
                param.roomName = mFollowName
                param.roomType = mFollowType
                param.gameMode = mEnterRoomOpt
                param.roomIcon = mModName
                param.roomTag = mFollowMessage
                param.extras = intent.getBundleExtra("params")

                presenter?.queryPlayerProfile()
                presenter?.enterRoom(param)
                presenter?.queryRoomGift(mRoomId)

                val loadRoomCount: Int = SharedData.getInstance().getInt("enterRoomCount", 0)
                SharedData.getInstance().putInt("enterRoomCount", loadRoomCount + 1)
            }
        }
    }




    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.warnMessage("WOOHOO---JMRoomActivity: onNewIntent()")
        handleIntent(intent)
    }

    // Forwards every result to presenter.onActivityRsult after the base class has seen it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityRsult(requestCode, resultCode, data)
    }

    // The receiver and EventBus are released here for the case where the activity ends without
    // onFinishRoomActivity, such as halfClosedAction calling finish directly.
    override fun onDestroy() {
        mReceiver?.let { receiver->
            this@JMRoomActivity.unregisterReceiver(receiver)
        }
        mReceiver = null
        EventBus.unregister(this)

        super.onDestroy()
    }

    // The treasure box hide task is removed first so it cannot run after teardown. Then the online
    // timer stops, sub-modules are destroyed, and HTTP requests tagged TAG are cancelled. Bubble
    // animations are stopped only when the bubble view was ever created, since none could have
    // started here before that.
    override fun onWillDestroy() {

        mHideTreasureBoxGonnaOpenTipsTask?.let {
            mainHandler.removeCallbacks(it)
        }
        mHideTreasureBoxGonnaOpenTipsTask = null

        super.onWillDestroy()

        stopTickOnlineTask()

        Logger.info(TAG, "onWillDestroy exit room")

        destroySubModule()

        HttpRequestProvider.getInstance()?.cancelTag(TAG)

        if (mBubbleView != null) {
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.stopBubbleAnim()
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).actManager.stopBubbleAnim()
        }

    }

    // The room is exited through the presenter, then closed with isBlockedByUser true; that flag
    // is passed on to the exit-room analytics.
    @Throws(JSONException::class)
    override fun onBlockedByUser() {
        Logger.infoMessage("WOOHOO---onBlockedByUser:开始退出房间")

        presenter?.exitEntireRoom()
        finishRoom(true)
    }

    // Called back after the presenter has exited the room; the screen closes without the blocked
    // flag.
    @Throws(JSONException::class)
    override fun exitEntireRoomUi() {
        Logger.warn(TAG, "exitEntireRoomUi--->finishRoom()")
        finishRoom(false)
    }

    /**
     * 判断是否不允许切换房间模式
     *
     * @param currRoomPattern 当前的房间模式
     *
     * @return True: 不允许改变房间模式
     */
    private fun checkSwitchRoomPattern(currRoomPattern: Int): Boolean {
        // pkStatus and memberCount are read from roomSession.baseInfo under the names
        // chairCharmStatus and chairCharmCountdown, as in handlePendingAction. A result of true
        // means the switch is refused.
        val chairCharmStatus =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.pkStatus
        val chairCharmCountdown =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.memberCount


        // Pattern 1 is refused when pkStatus is 1 and memberCount is 0 or less.
        if (currRoomPattern == 1 && chairCharmStatus == 1 && chairCharmCountdown <= 0 && chairCharmStatus != 2) {
            return true
        }
        // For patterns 25 to 31, the answer depends on whether the game reports playing for this
        // activity; switching is refused while it plays.
        val isSudGamePlaying: Boolean = GlobalContext.get().get<ISudGameLogicInterface>().isGamePlaying(this@JMRoomActivity)
        Logger.debug(TAG,
            "checkSwitchRoomPattern---currRoomPattern=" + currRoomPattern + ", chairCharmStatus=" + chairCharmStatus + ", isSudGamePlaying=" + isSudGamePlaying
        )
        // 这些游戏模式在游戏进行中时不允许切换
        return if ((currRoomPattern == 30 || currRoomPattern == 31 || currRoomPattern == 28 || currRoomPattern == 29 ||
                currRoomPattern == 25 || currRoomPattern == 27 || currRoomPattern == 26) && isSudGamePlaying
        ) {
            true
        } else {
            // A missing ppChange counts as status 0. Pattern 22 is refused unless that status is
            // 1, and pattern 21 is refused unless pkStatus is 1 or 2; any other pattern may
            // switch. For example, pattern 22 with no ppChange returns true, and pattern 21 with
            // pkStatus 1 returns false.
            val roomChangeStatus: Int = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo?.ppChange?.status ?: 0
            if (currRoomPattern == 22 && roomChangeStatus != 1) {
                true
            } else currRoomPattern == 21 && chairCharmStatus != 1 && chairCharmStatus != 2
        }
    }

    // Runs the action saved from the launch intent once the room is entered. Numeric parameters
    // are parsed only after TextUtils.isDigitsOnly accepts them; otherwise the privilege dialog
    // opens with 0 and the other two actions do nothing. Action keys not listed here are ignored.
    private fun handlePendingAction(data: RoomPendingActionData) {
        when (data.action) {
            RoomIntentKeys.ACTION_VALUE_OPEN_PRIVILEGE_DIALOG -> {
                RouterManager.myPrivilegeDialog(
                    this,
                    if (!TextUtils.isEmpty(data.param1) && TextUtils.isDigitsOnly(data.param1)) data.param1.toInt() else 0
                )
            }
            RoomIntentKeys.ACTION_VALUE_OPEN_GIFT_PANEL -> {
                if (!TextUtils.isEmpty(data.param1) && TextUtils.isDigitsOnly(data.param1)) {
                    val pageIndex = data.param1.toInt()
                    // The page choice is posted rather than applied here, so any subscriber to
                    // SelectSubPageEvent can act on it.
                    EventBus.post(SelectSubPageEvent(pageIndex))
                }
            }
            RoomIntentKeys.ACTION_VALUE_OPEN_ROOM_AND_JOIN_GAME -> {
                // DEFAULT_INVALID_STR is rejected explicitly along with empty and non-digit
                // values, so only a pattern number goes on.
                if (!TextUtils.isEmpty(data.param1) && data.param1 != RoomIntentKeys.DEFAULT_INVALID_STR
                    && TextUtils.isDigitsOnly(data.param1)
                ) {
                    val targetRoomPattern = data.param1.toInt()
                    val currRoomPattern = presenter?.getRoomPattern() ?: 0
                    Logger.info(TAG, "EXTRA_ACTION_OPEN_ROOM_AND_JOIN_GAME---currRoomPattern=$currRoomPattern, targetRoomPattern=$targetRoomPattern")
                    // If the target pattern differs from the current one, whether the room may
                    // switch depends on the current pattern. If it is the same, no switch is
                    // needed, and the game layer is only told to seat the user once the game has
                    // loaded.
                    if (currRoomPattern != targetRoomPattern) {
                        val chairCharmStatus =
                            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.pkStatus
                        val chairCharmCountdown =
                            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.memberCount
                        when (currRoomPattern) {
                            1, 20, 21 -> {
                                Logger.info(TAG, "chairCharmStatus=$chairCharmStatus, chairCharmCountdown=$chairCharmCountdown")
                                // The switch is refused with a toast when pkStatus is 1 with
                                // memberCount above 0, or when pkStatus is 2. For example, pattern
                                // 20 with pkStatus 1 and memberCount 0 goes on to
                                // trySwitchRoomPattern.
                                if (chairCharmStatus == 1 && chairCharmCountdown > 0 || chairCharmStatus == 2) {
                                    Logger.info(TAG, "currRoomPattern=$currRoomPattern, 麦序魅力值状态处于:进行中/暂停中")
                                    ToastUtil.show(ResourceUtils.getString(R.string.GameStartedPrompt))
                                } else {
                                    Logger.info(TAG, "currRoomPattern=$currRoomPattern, 1.没有开启麦序魅力;2.开启了麦位魅力但不是进行中/暂停中")
                                    trySwitchRoomPattern(targetRoomPattern)
                                }
                            }
                            22 -> {
                                val roomChangeStatus = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo?.ppChange?.status ?: 0
                                // Pattern 22 may switch unless ppChange.status is 1; a missing
                                // ppChange reads as 0 and allows the switch.
                                if (roomChangeStatus != 1) {
                                    trySwitchRoomPattern(targetRoomPattern)
                                } else {
                                    Logger.info(TAG, "currRoomPattern=$currRoomPattern, 欢乐拍拍处于:进行中")
                                    ToastUtil.show(ResourceUtils.getString(R.string.GameStartedPrompt))
                                }
                            }
                            // For these patterns the switch is not decided now: the game layer is
                            // handed the target and switches after the game has loaded. A current
                            // pattern not listed in this when does nothing.
                            25, 26, 27, 28, 29, 30, 31 -> {
                                Logger.info(TAG, "currRoomPattern=$currRoomPattern, 这些游戏需要在游戏启动后判断游戏的状态和游戏位的人数,再切换到targetRoomPattern=$targetRoomPattern")
                                GlobalContext.get().get<ISudGameLogicInterface>().setSwitchGameWhenGameLoaded(
                                    this@JMRoomActivity,
                                    targetRoomPattern
                                )
                            }
                        }
                    } else {
                        Logger.info(TAG, "开启的是对应tab的游戏,在游戏加载完成后自动上游戏位")
                        GlobalContext.get().get<ISudGameLogicInterface>().setJoinGameWhenGameLoaded(
                            this@JMRoomActivity,
                            targetRoomPattern
                        )
                    }
                }
            }
        }
    }

    // The receiver is created once and registered for the connectivity broadcast. Tapping the
    // banner it toggles opens Wi-Fi settings.
    private fun initNetWorkStatus() {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        if (mReceiver == null) {
            mReceiver = NetWorkReceiver()
        }
        registerReceiver(mReceiver, filter)
        mNetworkStateContainer.setOnClickListener {
            openWifiSet()
        }
    }

    // Opens the system Wi-Fi settings screen through its intent action.
    private fun openWifiSet() {
        startActivity(Intent("android.settings.WIFI_SETTINGS"))
    }

    // Starts the tick with a delay of 0 and repeats it every TICK_INTERVAL on the Timer's own
    // thread, so the first report goes out while the activity is being created.
    private fun initTickOnlineTask() {
        mTimer = Timer()
        val task = TickOnlineTimerTask()
        mTimerTask = task
        mTimer?.schedule(task, 0, TICK_INTERVAL)
    }

    // Cancelling the Timer drops its scheduled tasks. Both references are cleared, so a second
    // call, from onWillDestroy after onFinishRoomActivity, finds nothing to cancel.
    private fun stopTickOnlineTask() {
        mTimer?.cancel()
        mTimer = null
        mTimerTask = null
    }

    // An entry launched with the isException extra clears exceptionRoomId to 0; any other
    // successful entry stores the current room id there, for example 12345.
    private fun setExceptionState() {
        if (mIsException) {
            SharedData.getInstance().putLong("exceptionRoomId", 0)
        } else {
            SharedData.getInstance().putLong("exceptionRoomId", mRoomId)
        }

        enterSecretStatus(0, "")
    }

    @Throws(JSONException::class)
    private fun finishRoom(isBlockedByUser: Boolean) {
        Logger.warn(TAG, "finishRoom()---调onFinishRoomActivity()方法")

        // onBlockedByUser and exitEntireRoomUi both reach onFinishRoomActivity through here,
        // differing only in the blocked flag.
        onFinishRoomActivity(isBlockedByUser)
    }

    @Throws(JSONException::class)
    private fun onFinishRoomActivity(isBlockedByUser: Boolean) {
        // Listeners are released first, so no connectivity broadcast or event reaches this
        // activity while the room is torn down. mReceiver is nulled so onDestroy does not
        // unregister it again.
        mReceiver?.let { receiver ->
            this@JMRoomActivity.unregisterReceiver(receiver)
        }
        mReceiver = null

        // The stored clear-screen flag is set back to false as the room closes.
        SharedData.getInstance().putBoolean("ROOM_CLEAR_SCREEN_ON", false)
        EventBus.unregister(this)

        Logger.warn(TAG, "onFinishRoomActivity()---清理一些房间相关业务、资源,为结束JMRoomActivity做准备。")
        // RoomFinishEvent is posted after this activity has unregistered, so only other
        // subscribers receive it.
        EventBus.post(RoomFinishEvent())

        ServiceLocator.getService(LiveService::class.java).liveManager.leaveChannel()

        //上麦时长
        var userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        var userId = userSession?.masterProfile?.id ?: 0L
        // Mic time is reported only when the current user sits in a chair; a missing session gives
        // user id 0. The duration is the elapsed realtime since sOnMicStartTime in whole seconds:
        // a start of 10000 ms and a current 70000 ms give 60. An unset start reports 0. The start
        // is cleared either way.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.hasPlayerInChairs(userId)) {
            val micOnIndex: Int =  ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.findChairIndexByPlayer(userId)
            if (AnalyticsHelper.sOnMicStartTime > 0) {
                presenter?.trackOffMic(micOnIndex, (SystemClock.elapsedRealtime() - AnalyticsHelper.sOnMicStartTime) / 1000)
             }
            else
            {
                presenter?.trackOffMic(micOnIndex, 0)
            }
        }

        AnalyticsHelper.sOnMicStartTime = 0

        //停留时长
        val roomId = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.roomId
        // Stay time is tracked the same way from sEnterRoomStartTime. It is reported only when the
        // session's room id is positive and a start was recorded, and it carries the blocked flag.
        if (roomId > 0 && AnalyticsHelper.sEnterRoomStartTime > 0) {
            presenter?.trackExitRoom(roomId.toString(),
                (SystemClock.elapsedRealtime() - AnalyticsHelper.sEnterRoomStartTime) / 1000,
                isBlockedByUser
            )
        }
        // The Room_Id super property is set back to "0", and the enter time is cleared so a later
        // exit cannot be measured from this visit's start.
        val superProps = HashMap<String, Any>()
        superProps["Room_Id"] = "0"

        AnalyticsHelper.setSuperProperties(superProps)

        AnalyticsHelper.sEnterRoomStartTime = 0

        // The session user id is reset to 0 and the timer stopped; finish is called last, after
        // all state is cleared.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.setUserId(0)
        AnalyticsHelper.trackRunTimeEnd()

        stopTickOnlineTask()
        Logger.warn(TAG, "onFinishRoomActivity()---正式调用RoomActivity的finish()")

        this@JMRoomActivity.finish()
    }

    // Detector for the clear-screen swipe, fed from dispatchTouchEvent; long press is turned off
    // when it is built.
    var detector: GestureDetectorCompat? = null

    // Only scroll callbacks drive the swipe. onDown accepts the gesture, and fling is ignored.
    private fun initGesture()
    {
        val l = object : EmptyGestureListener()
            {
                public override fun onDown(e: MotionEvent?): Boolean {
                    return true
                }

                // Flings are not used; direction and distance are judged only from scroll
                // callbacks, which arrive repeatedly during one drag with e1 as its down event.
                override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // e1 is the gesture's down event, so the bottom-edge test uses where the
                    // finger started, not where it is now. Returning false keeps the detector from
                    // claiming the event.
                    e1?.run {
                        // 屏幕底部200px内的滑动不处理
                        if (e1.y < DensityUtil.getScreenHeight() - 200) {
                            computerScrollToAlpha(e1, e2)
                        }
                    }
                    return false
                }
            }
        detector = GestureDetectorCompat(
            this,
            l
        ).apply { setIsLongpressEnabled(false) }
    }
    // The detector only observes: every event still goes to super.dispatchTouchEvent, so child
    // views keep working while a swipe is measured. In patterns 27, 28 and 31 the detector is not
    // fed at all.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // 这些房间模式下不处理清屏手势
        if (presenter?.getRoomPattern() != 27 && presenter?.getRoomPattern() != 28 &&
            presenter?.getRoomPattern() != 31) {
            detector?.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    // A drag counts as a horizontal swipe only while vertical drift stays under 50 px and
    // horizontal travel exceeds 70 px, both measured in raw screen coordinates from the down
    // point. A rightward drag clears the screen in non-Arabic locales and restores it in Arabic; a
    // leftward drag does the opposite. Because onScroll repeats during a drag, one gesture reaches
    // the deal methods many times, and their flag checks make it act once.
    private fun computerScrollToAlpha(e1: MotionEvent?, e2: MotionEvent?) {
        if (e1 != null && e2 != null) {
            val isYScroll: Boolean = Math.abs(e2.rawY - e1.rawY) < 50

            if (isYScroll) {
                val deltaX = e2.rawX - e1.rawX
                val isXScroll: Boolean = Math.abs(deltaX) > 70
                if (isXScroll) {

                    if (deltaX > 0) {
                        if (isAr) {
                            dealSwipeShow(deltaX)
                        } else {
                            dealSwipeClean(deltaX)
                        }
                    } else {
                        if (isAr) {
                            dealSwipeClean(deltaX)
                        } else {
                            dealSwipeShow(deltaX)
                        }

                    }
                }

            }
        }
    }

    // Needs more than 200 px of travel with clear mode on. A drag at 150 px does nothing yet. At
    // 210 px the screen is restored, ClearScreenEvent(false) is posted, and the preference and
    // analytics are updated; later callbacks of the same drag find isClearScreen false and stop.
    private fun dealSwipeShow(deltaX: Float) {
        if (Math.abs(deltaX) > 200 && isClearScreen) {
            if (isFirstUseExitClean) {
                SharedData.getInstance().putBoolean("KEY_ROOM_CLEAR_FIRST_EXIT_CLEAN", false)
            }
            isClearScreen = false
            EventBus.post(ClearScreenEvent(false))
            SharedData.getInstance().putBoolean("ROOM_CLEAR_SCREEN_ON", false)
            AnalyticsHelper.trackExitCleanScreen(2)

            // If the left-swipe tip is still on screen, completing the swipe cancels its timeout
            // and hides it early.
            if (needShowCleanLeftTips) {
                Logger.info("RoomActivity", "swipe left is done")
                mainHandler.removeCallbacks(cleanScreenRunnable)
                needShowCleanLeftTips = false
                swipe_clean_layout?.let { it.gone() }
            }
            // The combo button returns only while its progress animation is still running;
            // dealSwipeClean hides it in every case.
            if (sendGiftComboView.mProgressAnimating) {
                sendGiftComboView.visibility = View.VISIBLE
            }
        }
    }

    // Mirror of dealSwipeShow: more than 200 px of travel with clear mode off turns clearing on.
    // It posts ClearScreenEvent(true), stores the flag and records the entry in analytics, and a
    // pending right-swipe tip is dismissed early.
    private fun dealSwipeClean(deltaX: Float) {
        if (Math.abs(deltaX) > 200 && !isClearScreen) {
            if (isFirstUseClean) {
                SharedData.getInstance().putBoolean("KEY_ROOM_CLEAR_FIRST_CLEAN", false)
            }
            isClearScreen = true
            EventBus.post(ClearScreenEvent(true))
            SharedData.getInstance().putBoolean("ROOM_CLEAR_SCREEN_ON", true)
            AnalyticsHelper.trackEnterCleanScreen(2)

            if (needShowCleanRightTips) {
                Logger.info("RoomActivity", "swipe right is done load left = " + cleanScreenRunnable)
                mainHandler.removeCallbacks(cleanScreenRunnable)

                needShowCleanRightTips = false
                swipe_clean_layout?.let { it.gone() }
            }
            sendGiftComboView.visibility = View.GONE
        }
    }

    // Only the room owner can switch; for anyone else this does nothing. On a result with what ==
    // 1, the game layer is told to seat the user once the new game has loaded; other results are
    // only logged.
    private fun trySwitchRoomPattern(roomPattern: Int) {
        if (presenter?.isMeRoomOwner == true) {
            Logger.info(TAG, "_trySwitchRoomPattern---当前用户为房主,开始切换房间模式")
            BizHelper.switchRoomPattern(roomPattern) { msg ->
                if (msg.what == 1) {
                    Logger.info(TAG, "启动游戏房间成功,在游戏加载完成后自动上游戏位")
                    GlobalContext.get().get<ISudGameLogicInterface>().setJoinGameWhenGameLoaded(
                        this@JMRoomActivity,
                        roomPattern
                    )
                } else {
                    Logger.error(TAG, "启动游戏房间失败, roomPattern = $roomPattern")
                }
                true
            }
        }
    }

    private fun exitEntireRoom() {
        presenter?.exitEntireRoom()

    }




    // Skipped when the activity is already finishing. The password cover is shown behind the
    // dialog, and the dialog cannot be dismissed by back or by outside taps. The user must pick
    // Back, which exits the room, or Retry.
    private fun showDisConnectDialog() {
        if (isFinishing) {
            return
        }
        mRoomPwdInputScreenView.visibility = View.VISIBLE

        val builder = AlertDialog.Builder(this)
                .setMessage(getString(R.string.common_net_error))
                .setNegativeButton(R.string.back) { dialog, id ->
                    Logger.warn(TAG, " ---ShowDisConnectDialog  cancelReJoinRoom--->用户选择退出房间----")
                    exitEntireRoom()
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.retry)) { dialog, id ->
                    Logger.warn(TAG, " ---ShowDisConnectDialog  doReJoinRoom--->用户选择重试进房----")

                    // Retry rebuilds the entry request from room id, follow id and name only,
                    // shows the loading view and hides the cover; the outcome returns through
                    // enterRoomCallback again.
                    val param = JXEnterRoomParam()
                    param.roomId = mRoomId
                    param.userId = mFollowId
                    param.roomName = mFollowName
                    mLoadingView.visibility = View.VISIBLE
                    mRoomPwdInputScreenView.visibility = View.GONE

                    presenter?.enterRoom(param)
                    dialog.dismiss()
                }
        var dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private var mTimer: Timer? = null

    private var mTimerTask: TickOnlineTimerTask? = null


    // Runs on the Timer thread once a minute and reports the foreground flag, the room id and the
    // current mic player count to analytics.
    class TickOnlineTimerTask : TimerTask() {
        override fun run() {
            AnalyticsHelper.trackTickOnline(mIsForeground,
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.roomId,
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.micManager.players.size)
        }
    }

    private fun isRoomAdmin(): Boolean =
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.adminType == 20

    private fun isMeRoomOwner(): Boolean =
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isOwner

    // The dialog is shown only when this activity is the top activity.
    override fun showRedEnvelopeDialog(resRedEnvelope: RedEnvelopeExt.BreakRedEnvelopeRes) {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this)
        {
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.showRedEnvelopeReceiveDialogV2(resRedEnvelope)
        }

    }

    // Like showBubbleAnimation, this requires the activity to be on top and shares the same bubble
    // view. Nothing plays when the activity manager holds no opened box. The MVP name and icon are
    // stored in BubbleHelper under the box id string, which is also the bubble's id. The remaining
    // time is converted to milliseconds, for example 15 seconds to 15000.
    override fun showTreasureBoxAnimation() {
        Logger.info(TAG, "CommonActManager---showTreasureBoxAnimation")
        //当前Activity没有在栈顶
        if (CoreApplication.gStack.getCurrentActivity() !== this) return
        if (mBubbleView == null) {
            mBubbleView = FrameLayout(this)
            findViewById<BaseViewStub>(R.id.bubble_view).setStubView(mBubbleView)
        }
        mBubbleView?.run {
            Logger.info(TAG, "CommonActManager---调用IJMRoomPluginsSvr#getActManager().startBubbleAnim()")
            val treasureBoxInfo =
                ServiceLocator.getService(IJMRoomPluginsSvr::class.java).actManager.openedTreasureBoxInfo

            if (treasureBoxInfo != null) {
                val uid = treasureBoxInfo.boxId.toString()

                val redPlayer = RedEnvelopeExt.RedPlayer()
                redPlayer.name = treasureBoxInfo.mvpName

                redPlayer.icon = treasureBoxInfo.mvpIcon
                BubbleHelper.put(uid, redPlayer)

                val bubbleInfo = CommonBubbleInfo(
                    uid,
                    JMPathData.getOssCdnUrl(treasureBoxInfo.giftPack),
                    getTreasureBoxBubbleIconResId(treasureBoxInfo.level),
                    treasureBoxInfo.residueTime * 1000,
                    2)
                ServiceLocator.getService(IJMRoomPluginsSvr::class.java).actManager.startBubbleAnim(this, bubbleInfo)
            }
        }
    }

    /**
     * 获取宝箱气泡图标
     *
     * @param level 宝箱等级
     */
    private fun getTreasureBoxBubbleIconResId(level: Int) =
        when (level) {
            // Levels 1 to 3 each have their own icon; any other level, such as 0 or 4, falls back
            // to the level 1 icon.
            1 -> R.mipmap.ic_treasure_box_bubble_level1
            2 -> R.mipmap.ic_treasure_box_bubble_level2
            3 -> R.mipmap.ic_treasure_box_bubble_level3
            else -> R.mipmap.ic_treasure_box_bubble_level1
        }

    /**
     * 开宝箱结果
     *
     * @param boxRes
     */
    override fun showTreasureBoxResultDialog(boxRes: JmActivityExt.JmEidSnatchRewardRes?) {
        Logger.info(TAG, "showTreasureBoxResultDialog---点击宝箱雨,获奖励结果")
        // Shown only when this activity is on top and a result exists; a null result shows
        // nothing.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
            if (boxRes != null) OpenTreasureBoxResultDialog.newInstance(boxRes)
                .show(supportFragmentManager, "OpenTreasureBoxResultDialog")
        }
    }

    /**
     * 播放提示即将开宝箱了
     */
    private fun playTreasureBoxGonnaOpenTips(time: Int) {
        Logger.info(TAG, "playTreasureBoxGonnaOpenTips---duration=$time 秒")

        // A temporary animation view is added to the root layout. After time seconds, the stored
        // task stops and removes it, then starts the box bubble through showTreasureBoxAnimation;
        // for example, time 5 posts the task 5000 ms later. The isDestroyed check covers a task
        // that runs after destruction.
        val svgaImageView = JQGiftAnimView(this)

        flRootView.addView(svgaImageView)
        svgaImageView.playAnimWithAssets("treasure_box_gonna_open_tips.svga", 666)

        mHideTreasureBoxGonnaOpenTipsTask = Runnable {
            if (isDestroyed) return@Runnable
            svgaImageView.stopAnim()
            svgaImageView.visibility = View.GONE
            flRootView.removeView(svgaImageView)
            showTreasureBoxAnimation()
        }

        mainHandler.postDelayed(mHideTreasureBoxGonnaOpenTipsTask!!, time * 1000L)
    }

    /**宝箱掉落实时推送通知*/
    override fun onTreasureBoxOpened() {
        // Chooses by the box's stage. Stage 2 plays the bubble at once, stage 1 plays the
        // coming-soon tip for the remaining seconds, and stage -1 posts an event so the open
        // animation plays first. Other stages do nothing, and so does a missing box.
        val treasureBoxInfo =
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).actManager.openedTreasureBoxInfo
        if (treasureBoxInfo != null) {
            when (treasureBoxInfo.stage) {
                2 -> {
                    Logger.info(TAG, "onTreasureBoxOpened---该阶段直接播放宝箱掉落")
                    showTreasureBoxAnimation()
                }
                1 -> {
                    Logger.info(TAG, "onTreasureBoxOpened---该阶段动画已经在播了,不播放动画,播放一个提示")
                    playTreasureBoxGonnaOpenTips(treasureBoxInfo.residueTime)
                }
                -1 -> {
                    Logger.info(TAG, "onTreasureBoxOpened---实时:1.先播宝箱打开动画;2.再播宝箱掉落")
                    EventBus.post(CommonActEvents.PlayTreasureBoxOpenAnimEvent(treasureBoxInfo))
                }


            }
        }
    }

    override fun resetRoomBgViewTag() {
        // Overwrites the value stored under tag_room_bg_url on the background view with the
        // literal "Not_Set".
        roomBgView.setTag(R.id.tag_room_bg_url, "Not_Set")
    }

    fun clearColorFilter() {
    }

    fun setColorFilter() {
    }

    override fun setRoomBgColor(isSelected: Boolean) {
        if (isSelected) {
            setColorFilter()
        } else {
            clearColorFilter()
        }
    }

    // Hides the view without removing it, so showMusicPlayerView can show the same view again.
    override fun hiddenMusicPlayerView() {
        iMusicView?.visibility = View.GONE
    }

    override fun isRoomPage(): Boolean {
        return true
    }

    // A null or empty URL hides the game background view. Otherwise the view is shown and the
    // image loaded into it, with bg_app_default_theme_style passed to the loader.
    override fun showGameRoomBackground(bgUrl: String?) {
        val urlIsEmpty = TextUtils.isEmpty(bgUrl)
        if (!urlIsEmpty) {
            gameRoomBgView.visibility = View.VISIBLE
            GlideLoader.loadRoomBgImage(gameRoomBgView, bgUrl, R.drawable.bg_app_default_theme_style)
        } else {
            gameRoomBgView.visibility = View.GONE
        }
    }

    override fun roomSettingBack(isSuccess: Boolean) {
    }

    // Every result first hides the loading view, the password cover and the back-to-hall text, so
    // each branch starts from a bare room screen. Code 0 runs enterRoom and -1 offers a retry
    // dialog. 34006 asks for the password, and 34008 asks again after showing the message. 34044
    // and 34005 show PunishmentDialog with types 3 and 11, and 34044 also posts EmptyRankEvent.
    // 34080 is only logged. Any other code toasts a non-empty message and exits the room.
    override fun enterRoomCallback(errorCode: Int, errorMsg: String) {

        Logger.error(TAG, "enterRoomCallback code =$errorCode ")

        mLoadingView.hide()

        mRoomPwdInputScreenView.visibility = View.GONE

        mLoadingView.visibility = View.GONE
        tvGoBackToHall.visibility = View.GONE

        when (errorCode) {
            0 -> {
                Logger.warn(TAG, "进房成功,enterRoomCallback  roomController success, errorCode=0 ")
                enterRoom()
            }
            -1 -> {
                Logger.error(TAG, "进房失败(-1),enterRoomCallback  roomController errorCode=-1 , errorMsg: $errorMsg ")
                Logger.warn(TAG, "进房失败,errorCode=-1--->弹出网络连接异常对话框")
                showDisConnectDialog()
            }

            34006 -> {

                Logger.error(TAG, "进房失败(ErrCodeHasPassword), enterRoomCallback  roomController inputPassword  ")
                showInputRoomPwdDialog()
            }
            34008 -> {


                showInputRoomPwdDialog()
                ToastUtils.showLong(this, errorMsg)
                Logger.error(TAG, "进房失败(ErrCodePasswordErr),enterRoomCallback  roomController errorCode=$errorCode , errorMsg: $errorMsg ")
            }
            34044 -> {
                EventBus.post(EmptyRankEvent())
                Logger.errorFormatted(TAG, "进房失败(ErrCodeRoomBan),enterRoomCallback  roomController errorCode = $errorCode, errorMsg: $errorMsg ", errorMsg)
                PunishmentDialog(this, 3, errorMsg).show()
            }
            34005 -> {
                Logger.error(TAG, "进房失败(ErrCodeKickout),enterRoomCallback  roomController errorCode = $errorCode, errorMsg: $errorMsg ")
                PunishmentDialog(this, 11, errorMsg).show()
            }
            34080 -> {
                Logger.error(TAG, "进房失败进房失败(ErrCodeRoomOwnerCertifyNewVersionMust),enterRoomCallback  roomController errorCode = $errorCode, errorMsg:$errorMsg ")
            }
            else -> {

                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showFormatted(this, errorMsg)
                }
                Logger.error(TAG, " ---进房失败(其他原因),enterRoomCallback errorCode=$errorCode, errorMsg:$errorMsg--->调_exitEntireRoom()退出房间")
                exitEntireRoom()
            }
        }

    }

    // Acts only when the music context is not idle. The first time, the music module's view
    // replaces whatever was in the player container; later calls only make it visible. When idle
    // nothing changes, so an already hidden view stays hidden.
    override fun showMusicPlayerView() {
        val musicService = ServiceLocator.getService(MusicService::class.java)
        if (!musicService.musicContext.isIDLE) {
            if (iMusicView == null) {
                iMusicView = ServiceLocator.getService(IMusicModuleService::class.java).createMusicView(this)
                flPlayerContanier.removeAllViews()
                flPlayerContanier.addView(iMusicView)
            } else {
                iMusicView?.visibility = View.VISIBLE
            }
            return
        }
    }

    override fun mateMatchNotice(mateRoomMatch: JmRoomExt.JmMateRoomMatch) {
    }

    override fun setListener()
    {
        tvGoBackToHall.singleClick {
            exitEntireRoom()
        }
    }

    // Nothing happens if no user provider is available. Otherwise the cover is shown, and the
    // provider's dialog returns the typed text. Exactly four characters start a password entry
    // request; any other length, or an empty result, exits the room. For example, "12" exits and
    // "1234" retries.
    private fun showInputRoomPwdDialog() {

        val userProvider = JMProviderManager.user()

        userProvider?.let {
            mRoomPwdInputScreenView.visibility = View.VISIBLE


            it.showInputRoomPasswordDialog(this) { password ->

                if (!TextUtils.isEmpty(password)) {
                    if (password.length == 4) {
                        isInRoom = false
                        Logger.warn(TAG, "showInputRoomPwdDialog roomId:$mRoomId, --->presenter?._requestEnterRoom()")
                        val param = JXEnterRoomParam()
                        param.roomId = mRoomId
                        param.userId = mFollowId
                        param.roomName = mFollowName

                        mLoadingView.visibility = View.VISIBLE
                        mRoomPwdInputScreenView.visibility = View.GONE


                        // The answer comes back through enterRoomCallback, where code 34008 brings
                        // the password dialog up again.
                        presenter?.requestEnterRoom(param ,password )
                    } else {
                        Logger.warn(TAG, "WOOHOO---房间密码输入为空 ---> exitEntireRoom()----")
                        exitEntireRoom()
                    }
                } else {
                    Logger.warn(TAG, "WOOHOO---房间密码输入 password cancelSelect ---> exitEntireRoom()----")
                    exitEntireRoom()
                }
            }

        }
    }

    override fun userListInitSuccess() {
    }

    // Returns without closing while the presenter reports isDragonShowing. Otherwise it calls
    // finish directly, without the cleanup in onFinishRoomActivity, leaving the release of the
    // receiver and EventBus to onDestroy.
    override fun halfClosedAction() {
        Logger.info(TAG, " ---halfreturn  clicked---> FinishRoom----")

        if (presenter?.isDragonShowing == true) {
            Logger.debugMessage("halfClosedAction dragonShowing")
            return
        }

        finish()
    }

    // The back key is consumed in every branch. It is ignored while isDragonShowing, closes an
    // open gift panel, and otherwise opens the exit dialog, so the default back handling never
    // finishes the activity.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter?.isDragonShowing == true) {
                Logger.debugMessage("halfClosedAction dragonShowing")
                return true
            }
            // 礼物面板打开时,返回键先关闭礼物面板
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.isGiftPanelShowing) {
                if (mGiftView != null) {
                    (mGiftView as GalleVioContract).hide()
                }
                return true
            }
            showExitRoomDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // The listener answers whether closing is allowed. It returns false only when a game is
    // playing and the current user holds a game seat; a playing game with the user only watching
    // returns true.
    private fun showExitRoomDialog() {
        val dialogFragment = CloseRoomDialogFragment()
        dialogFragment.setOnCloseRoomListener(object :CloseRoomDialogFragment.OnCloseRoomListener{
            override fun onCloseRoom(): Boolean {
                val sudGamePlaying: Boolean = GlobalContext.get().get<ISudGameLogicInterface>().isGamePlaying(this@JMRoomActivity)
                //当前用户是否在游戏位上
                val sudPlayerIsIn: Boolean = GlobalContext.get().get<ISudGameLogicInterface>().playerIsIn(this@JMRoomActivity, ServiceLocator.getService(
                        IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L)
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.baseInfo.isPkActive()
                return !sudGamePlaying || !sudPlayerIsIn
            }

        })

        dialogFragment.show(supportFragmentManager, "CloseRoomDialogFragment")
    }

    // Keeps isClearScreen in step with every ClearScreenEvent, including those posted by the swipe
    // handlers, and hides the bubble view while the screen is cleared.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClearScreenEvent(event: ClearScreenEvent) {
        isClearScreen = event.flag
        if (isClearScreen) {
            mBubbleView?.let { it.gone() }
        } else {
            mBubbleView?.let { it.visable() }
        }
    }

    private fun initSubModule() {
    }

    // Each sub-module gets onDestroy in list order and the list is emptied, so a second call finds
    // nothing to destroy.
    private fun destroySubModule() {
        for (subModule in mSubModuleList) {
            subModule.onDestroy()
        }
        mSubModuleList.clear()
    }

    // Called from NetWorkReceiver. When connected, it posts CancelListener and hides the banner;
    // when disconnected, it shows the banner, which opens Wi-Fi settings on tap.
    fun setNetworkState(isNetworkConnected: Boolean) {
        if (isNetworkConnected) {
            EventBus.post(CancelListener())
            mNetworkStateContainer.visibility = View.GONE
        } else {
            mNetworkStateContainer.visibility = View.VISIBLE
        }
    }

    // Raises the stored roomClick counter by one, for example from 7 to 8.
    fun saveLoadRoomClick() {
        val roomClickCount = SharedData.getInstance().getInt("roomClick", 0)
        SharedData.getInstance().putInt("roomClick", roomClickCount + 1)
    }




    override fun showBackground(url: String?) {
        presenter?.loadRoomBgImage(roomBgView, url)
    }

    // Marks the room as in the foreground for the online tick and posts EmptyBroadcastStub each
    // time the activity resumes.
    override fun onResume() {
        super.onResume()

        Logger.warnMessage("WOOHOO---JMRoomActivity onResume(),在前台。")

        mIsForeground = true

        EventBus.post(EmptyBroadcastStub())
    }

    // Hides the music player view only when the chair-leave broadcast targets the current user;
    // without a user profile nothing is done.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairLeaveEvent(event: JmRoomExt.JmBroadcastChairLeave) {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val profile = userSession?.masterProfile

        if (profile != null && event.targetId == profile.id)
        {
            hiddenMusicPlayerView()
        }
    }

    /**
     * A manager chose to kick a user out (TimeHolder carries the user's id): the time list, its
     * first row the hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOutUser(event: TimeHolder) {
        // Durations are in seconds: 0, 1800 (30 minutes), 3600 (one hour) and 86400 (one day).
        // Each item also carries event.time.
        val items = arrayListOf(0L, 30 * 60L, 60 * 60L, 24 * 60 * 60L).mapTo(ArrayList<SelectTimeItem>()) { SelectTimeItem(event.time, it, SelectTimeItem.TYPE_TIME) }
        SelectKickOutTimeDialog.newInstance(items).show(supportFragmentManager, "SelectKickOutTimeDialog")
    }

    // Posts SelectKickOutTimeEvent before passing the chosen user and seconds to
    // ManageHelper.kickOutRoom.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOutTimeEvent(event: KickOutTimeEvent) {
        EventBus.post(SelectKickOutTimeEvent())
        ManageHelper.kickOutRoom(event.userId, event.seconds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetRoomBgEvent(event: SetRoomBgEvent) {
        // The presenter applies the background from the event to the room background view.
        presenter?.setRoomBg(roomBgView, event.bg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomBgMaskEvent(event: ActiveFlagHolder) {
        // The background mask follows the holder's value: true shows it, false removes it from the
        // layout.
        roomBgMaskView.setVisibility(if (event.value) View.VISIBLE else View.GONE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartBubbleAnimEvent(event: StartBubbleAnimEvent) {
        // Goes through the same top-activity and opened-box checks as any other call to
        // showTreasureBoxAnimation.
        showTreasureBoxAnimation()
    }

    /**
     * 播放红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartFortuneBagAnimEvent(event: StartFortuneBagAnimEvent) {
        // A null player is passed, so the bubble animation runs without a specific red envelope
        // player.
        showBubbleAnimation(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLangEvent(event: LanguageChangedEvent) {
        // A language change exits the room through the presenter rather than rebuilding the
        // screen.
        exitEntireRoom()
    }

    // A true value arms the right-swipe tip and loads the swipe animation, mirrored for Arabic.
    // The animation is decoded asynchronously and shown at frame 0 when ready. In every case, the
    // tips layout is shown and cleanScreenRunnable hides it 3000 ms later unless the hinted swipe
    // happens first.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCleanScreenTips(event: BooleanHolder) {
        if (event.value) {
            needShowCleanRightTips = true
            val svga = if (LocaleHelper.isLocalAr()) "swipe_left_anim.svga" else "swipe_right_anim.svga"
            //解析SVGA
            SVGAParser.shareParser()
                .decodeFromAssets(svga, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        swipe_anim?.setVideoItem(videoItem)
                        swipe_anim?.stepToFrame(0, true)
                    }

                    override fun onError() {
                        Logger.error("RoomActivity", "SVGAImageView play onError")
                    }
                }, null)
        }
        swipe_clean_layout?.let { it.visable() }
        // If this event arrives again within 3 seconds, the same runnable is posted twice;
        // removeCallbacks in the swipe handlers clears every pending post of it.
        mainHandler.postDelayed(cleanScreenRunnable, 3000)
        Logger.info("RoomActivity", "onShowCleanScreenTips=$cleanScreenRunnable")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadRoomBgImageFailedEvent(event: LoadRoomBgImageFailedEvent) {
        Logger.debug(TAG, "WOOHOO_ROOM_BG---onLoadRoomBgImageFailedEvent()")

        // The default background is loaded through the view's post, so it runs after the message
        // the view's queue is currently handling.
        roomBgView.post {
            presenter?.loadDefaultRoomBg(roomBgView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBigGiftAnimFinished(event: OperationResult.GiftCountEvent) {
        // Only a count of 2 starts the treasure box bubble; other counts are ignored.
        if (event.count == 2) showTreasureBoxAnimation()
    }

    override fun onStop() {
        super.onStop()
        Logger.warnMessage("WOOHOO---JMRoomActivity onStop(),在后台。")
        // Clears the foreground flag read by the online tick.
        mIsForeground = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The draw pop-up helper is bound while the window is attached and unbound on detach, so
        // it refers to this activity only while the activity has a window.
        bindDrawPopWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unBindDrawPopWindow()
    }

    private fun bindDrawPopWindow() {
        JXDrawPopWindowAid.instance().bindActivity(this)
    }

    private fun unBindDrawPopWindow() {
        JXDrawPopWindowAid.instance().unbindActivity(this)
    }

    // Set true when the views are bound and false just before a password entry request.
    private var isInRoom = true

    // Registered without a handler, so onReceive runs on the main thread and can change the banner
    // view directly.
    inner class NetWorkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (gprs == null && wifi == null) {
                return
            }
            // Offline only when neither mobile nor Wi-Fi is connected. Without any network info
            // the receiver returns early and the banner keeps its last state.
            if (gprs?.isConnected != true && wifi?.isConnected != true) {
                Logger.info(TAG, "NetworkState false")
                setNetworkState(false)
            } else {
                Logger.info(TAG, "NetworkState true")

                setNetworkState(true)
            }
        }

    }

    // Success path of enterRoomCallback: the exception room id is stored first, then the pending
    // action runs and is cleared so it cannot run again on a later entry.
    private fun enterRoom() {
        setExceptionState()


        val pendingAction = mRoomPendingActionData
        if (pendingAction != null) {
            handlePendingAction(pendingAction)
            mRoomPendingActionData = null
        }
    }

    @Throws(JSONException::class)
    private fun restartLiveRoom(param: JXEnterRoomParam) {
        //启动新房间
        onFinishRoomActivity(false)
        // After the room is closed, a broadcast with action ACTION_START_ROOM carries the
        // parameters under ENTER_ROOM_PARAMS. If the current process name contains "live_room",
        // the same text as LIVE_ROOM_PROCESS_SUFFIX, the process kills itself after sending.
        val intent = Intent("com.dravivo.living.action.ACTION_START_ROOM")
        intent.putExtra("ENTER_ROOM_PARAMS", param)
        this.sendBroadcast(intent)
        val processName: String = ProcessNameHelper.getCurrentProcessName()
        if (processName.contains("live_room", false)) {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
