package com.tellalor.sudgame.ui.widget

import android.app.Activity
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreValue
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.base.kt.getCurrentLifeCyclerOwner
import com.tellalor.base.kt.getFragmentActivity
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.tryCatch
import com.tellalor.base.kt.visable
import com.tellalor.base.utils.mainLooperHandler
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.game.GameMatchDialog
import com.tellalor.sing.app.hall.module.game.bean.PlayedGameHisBean
import com.tellalor.sing.app.hall.module.game.event.PlayedGameHisUpdateEvent
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.RoomIntentKeys
import com.tellalor.sing.service.room.basicmgr.BlankFrame
import com.tellalor.sing.service.room.basicmgr.BoolHolder
import com.tellalor.sing.service.room.basicmgr.IntLongPair
import com.tellalor.sing.service.room.basicmgr.IntStringPair
import com.tellalor.sing.service.room.basicmgr.SwitchHolder
import com.tellalor.sing.service.room.basicmgr.BilliardGameBackgroundEvent
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sudgame.R
import com.tellalor.sudgame.bean.JoinSwitchGameActionBean
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.SudGameFragment
import com.tellalor.sudgame.ui.dialog.BLTGameModeDialog
import com.tellalor.sudgame.ui.dialog.CarromGameModeDialog
import com.tellalor.sudgame.ui.dialog.EliminateGameModeDialog
import com.tellalor.sudgame.ui.dialog.LianLianKanGameModeDialog
import com.tellalor.sudgame.ui.dialog.LudoGameModeDialog
import com.tellalor.sudgame.ui.dialog.RichGameModeDialog
import com.tellalor.sudgame.ui.dialog.SudBilliardGameModeDialog
import com.tellalor.sudgame.ui.dialog.SudGameTipsDialog
import com.tellalor.sudgame.ui.dialog.SudgameInviteFriendListDialog
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import event.EventBus
import app.display2.DensityUtil
import app.log.Logger
import app.match.proto.MatchReply
import app.match.proto.MatchResult
import app.room.RoomNavigator
import app.init.AppEnv
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt
import pb.nano.JmRoomExt.SudBilliardsModelInfo
import pb.nano.JmRoomExt.SudBltModelInfo
import pb.nano.JmRoomExt.SudCarromModelInfo
import pb.nano.JmRoomExt.SudFoodConnectModelInfo
import pb.nano.JmRoomExt.SudGameInfoRes
import pb.nano.JmRoomExt.SudLudoModelInfo
import pb.nano.JmRoomExt.SudMonopolyModelInfo

/**
 * 桌布游戏座位View
 * 桌布View根据房间模式动态调整布局样式
 */
class SudGameChairsView : ConstraintLayout, IRoomModeChairView {
    companion object {
        const val TAG = "SudGameChairsView"

        /**
         * Delay before the pre-game controls come back after a game leaves the playing state (2000
         * ms); pattern 29 uses the longer DELAY_MILLIS_MONOPOLY of 9000 ms instead.
         */
        const val DELAY_MILLIS = 2000L
        const val DELAY_MILLIS_MONOPOLY = 9000L
    }
    /**
     * Guards initView so inflation and wiring run once per attach; onDetachedFromWindow resets it
     * so the next chair update after a re-attach rebuilds the whole layout.
     */
    private var mViewInitialized = false
    /**
     * First button: owners and admins see Start, everyone else sees Invite; its enabled state is
     * driven by onGamePlayerSizeChanged.
     */
    private var mStartOrInviteBtn: TextView? = null
    /**
     * Second button: Invite for owners and admins, room-exchange matching for everyone else; the
     * click handler re-checks the role each time.
     */
    private var mMatchrOrInviteBtn: TextView? = null
    private var mGameModeDescTV: TextView? = null
    /**
     * Tapping this container opens the game mode dialog, but only for owners and admins (see
     * setupGameMode).
     */
    private var mGameModeSettingContainer: View? = null
    private var mGameSettingIV: ImageView? = null
    /**
     * The four fixed seats of the single-line row used by patterns 30 and 31; their seatIndex is
     * renumbered by the carrom and BLT mode observers, and -1 marks a seat that auto-join must
     * skip.
     */
    private var seat_num1: SudGameSeatView? = null
    private var seat_num2: SudGameSeatView? = null
    private var seat_num3: SudGameSeatView? = null
    private var seat_num4: SudGameSeatView? = null
    /**
     * Grid used by patterns 25 to 29; setupViewByRoomPattern fills it with SudGameSeatView
     * children, whose child order equals their seatIndex.
     */
    private var seats: GridLayout? = null
    private var single_line_seat: RelativeLayout? = null
    private var mAddRobotBtn: TextView? = null
    /**
     * Its background image is chosen per pattern by getBtnPanelContainerBgRes.
     */
    private var mBtnPanelContainer: LinearLayout? = null
    /**
     * 房间pattern: 25 ludo, 26 billiard, 27 eliminate, 28 llk, 29 monopoly, 30 BLT, 31 carrom
     */
    private var mRoomPattern: Int = 25
    /**
     * Looked up with the same id as mGameModeDescTV; the updateGameModeDesc overloads write text
     * through this field, while setupViewForAdmin sets gravity through the other one.
     */
    private var gameModeDescTV: TextView? = null
    /**
     * chairItems视图集合
     */
    private var mRoomModeChairsItems: ArrayList<JXRoomChairItemView> = arrayListOf()

    /**
     * 点击座位的监听
     */
    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? = null

    /**
     * 座位Presenter
     */
    private var mPresenter: JXRoomChairViewPresent? = null


    /**
     * Game page fragment added into sudGameContainer by initSudGameFragment; it is dismissed and
     * set to null on detach.
     */
    private var mSudGameFragment: SudGameFragment? = null

    /**
     * FrameLayout that hosts the game fragment; its height is always derived from its measured
     * width by one of the ratio helpers.
     */
    private var mSudGameContainer: FrameLayout? = null

    /**
     * ConstraintLayout Group holding the pre-game controls; hidden while the game state is 1 or 2,
     * and shown again when the game leaves those states.
     */
    private var mSudGameOperateGroup: Group? = null

    /**
     * Logo whose image and size depend on the pattern; hidden while a game is playing and shown
     * when it is not started.
     */
    private var mSudGameLogoIV: ImageView? = null

    /**
     * Activity-scoped view model assigned in initLiveDataObserver; until then it is null and every
     * call made through it with ?. does nothing.
     */
    private var appGameViewModel: AppGameViewModel? = null

    /**
     * This is the only place mRoomPattern is assigned, so views built through the other
     * constructors, such as from XML, keep the default pattern 25.
     */
    constructor(context: Context, roomPattern: Int) : this(context, null) {
        mRoomPattern = roomPattern
    }

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Panel background per pattern; any pattern not listed falls back to the ludo (25) image.
     */
    private fun getBtnPanelContainerBgRes(): Int {
        return when (mRoomPattern) {
            25 -> R.mipmap.img_sud_ludo_game_btn_panels_bg
            26 -> R.mipmap.img_sud_billiard_game_btn_panels_bg
            28 -> R.mipmap.img_llk_game_btn_panels_bg
            27 -> R.mipmap.eliminate_game_btn_panels_bg
            29 -> R.mipmap.rich_game_btn_panels_bg
            30 -> R.mipmap.game_sa_paker_seat_bg
            31 -> R.mipmap.game_carrom_seat_bg
            else -> R.mipmap.img_sud_ludo_game_btn_panels_bg
        }
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_sud_game_mode_chairview
    }

    /**
     * Background of the second button by role and pattern; for an owner or admin, pattern 31 falls
     * to the else branch and gets start_eliminate_game_btn_bg, the same image as pattern 25.
     */
    private fun getMatchOrInivteBtnBGRes(): Int {
        // The infix or is the non-short-circuit Boolean operator, so both role lookups always run;
        // the result is the same as with ||.
        if (isRoomAdmin() or isMeRoomOwner()) {
            return when (mRoomPattern) {
                25 -> R.drawable.start_eliminate_game_btn_bg
                26, 29, 28, 27, 30 -> R.mipmap.sudgame_start_icon2
                else -> R.drawable.start_eliminate_game_btn_bg
            }
        } else {
            return when (mRoomPattern) {
                25 -> R.mipmap.sudgame_start_icon3
                26, 31 -> R.mipmap.eliminate_game_start_btn_enable
                29, 28, 27, 30 -> R.mipmap.eliminate_game_start_btn_enable
                else -> R.mipmap.sudgame_start_icon3
            }
        }
    }

    /**
     * Settings icon per pattern; patterns 28, 30 and 31 share one icon and unknown patterns use
     * the ludo icon.
     */
    private fun getGameSettingBtnRes(): Int {
        return when (mRoomPattern) {
            25 -> R.mipmap.ic_sud_ludo_game_setting
            26 -> R.mipmap.ic_sud_billiard_game_setting
            28, 30, 31 -> R.mipmap.ic_llk_game_setting_icon
            29 -> R.mipmap.rich_game_setting_icon
            27 -> R.mipmap.eliminate_game_setting_icon
            else -> R.mipmap.ic_sud_ludo_game_setting
        }
    }

    /**
     * Logo width in pixels for the pattern; it is applied together with getLogoHeight after layout
     * in setupViewByRoomPattern, e.g. pattern 26 gives a 170 by 97 dp logo.
     */
    private fun getLogoWidth(): Int {
        return when (mRoomPattern) {
            25 -> DensityUtil.dp(137F)
            26 -> DensityUtil.dp(170F)
            28 -> DensityUtil.dp(179F)
            29 -> DensityUtil.dp(175F)
            27 -> DensityUtil.dp(140F)
            30 -> DensityUtil.dp(150F)
            31 -> DensityUtil.dp(159F)
            else -> DensityUtil.dp(170F)
        }
    }

    private fun getLogoHeight(): Int {
        return when (mRoomPattern) {
            25 -> DensityUtil.dp(115F)
            26 -> DensityUtil.dp(97F)
            28 -> DensityUtil.dp(108F)
            29 -> DensityUtil.dp(95.5F)
            27 -> DensityUtil.dp(109F)
            30 -> DensityUtil.dp(140F)
            31 -> DensityUtil.dp(116F)
            else -> DensityUtil.dp(98F)
        }
    }

    private fun getSudGameLogoRes(): Int {
        return when (mRoomPattern) {
            25 -> R.mipmap.img_sud_ludo_game_logo
            26 -> R.mipmap.img_sud_billiard_game_logo
            28 -> R.mipmap.img_llk_game_logo
            29 -> R.mipmap.rich_game_logo
            27 -> R.mipmap.eliminate_game_logo
            30 -> R.mipmap.sa_paker_logo
            31 -> R.mipmap.img_carrom_logo
            else -> R.mipmap.img_sud_ludo_game_logo
        }
    }

    /**
     * Reads the role from the room session on every call, so click handlers and the admin-change
     * event always see the current role, not the role at setup.
     */
    private fun isMeRoomOwner(): Boolean {
        return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.myRole
            .isOwner
    }

    /**
     * Only adminType 20 counts as admin here; every other admin type is handled like an ordinary
     * member by all role checks in this view.
     */
    private fun isRoomAdmin(): Boolean {
        return ServiceLocator.get(RoomComponentProvider::class.java).roomSession.myRole
            .adminType == 20
    }

    /**
     * Background of the first button, which is Start for owners and admins and Invite for others;
     * for non-admins pattern 31 falls to the else case and uses sudgame_start_icon3.
     */
    private fun getStartOrInivteBtnBGRes(): Int {
        if (isRoomAdmin() or isMeRoomOwner()) {
            return when (mRoomPattern) {
                25 -> R.drawable.start_ludo_game_btn_bg
                26 -> R.drawable.start_billiard_game_btn_bg
                28 -> R.drawable.start_eliminate_game_btn_bg
                27 -> R.drawable.start_eliminate_game_btn_bg
                29 -> R.drawable.start_eliminate_game_btn_bg
                30 -> R.drawable.start_eliminate_game_btn_bg
                31 -> R.drawable.start_carrom_game_btn_bg
                else -> R.drawable.start_ludo_game_btn_bg
            }
        } else {
            return when (mRoomPattern) {
                25 -> R.drawable.start_billiard_game_btn_bg
                26 -> R.mipmap.sudgame_start_icon2
                28 -> R.mipmap.sudgame_start_icon2
                27 -> R.mipmap.sudgame_start_icon2
                29 -> R.mipmap.sudgame_start_icon2
                30 -> R.mipmap.sudgame_start_icon2
                else -> R.mipmap.sudgame_start_icon3
            }
        }
    }

    private fun initSudGameFragment() {
        // Adds the game page into R.id.sudGameContainer through the child fragment manager of the
        // fragment that hosts this view; if no hosting fragment is found, no page is added and
        // mSudGameFragment stays null.
        Logger.debug(TAG, "initSudGameFragment")
        val parentFragment = findFragmentOfGivenView(this)?.childFragmentManager
        parentFragment?.let { mSudGameFragment = SudGameFragment.gotoSudGamePage(it, R.id.sudGameContainer, mRoomPattern) }
    }

    /**
     * 获取游戏容器高宽比
     */
    private fun getHeightWidthRatio(isPlaying: Boolean) : Float {
        // The container height is its measured width times this ratio, e.g. a 1080 px wide
        // container in pattern 26 becomes 1620 px tall; the ratio depends only on the pattern.
        return when (mRoomPattern) {
            26 -> 1.5f
            27 -> 1.33f
            28 -> 1.33f
            29 -> 1.2f
            30 -> 1.25f
            31 -> 1.25f
            else -> {
                1f
            }
        }
    }
    /**
     * 获取用户进入游戏后的游戏容器高宽比
     */
    private fun getHeightWidthRatioForJoinRoom() : Float {
        // Ratio used when the game is not playing, through adjustGameContainerForJoinRoom; only
        // pattern 26 is not square, e.g. 1000 px wide gives 1100 px tall.
        return when (mRoomPattern) {
            26 -> 1.10f
            else -> {
                1f
            }
        }
    }

    private fun getTopMargin(isPlaying: Boolean) : Int {
        // Top margin in pixels for the game container; only patterns 26 and 29 change with
        // isPlaying, e.g. 26 drops from 35 dp to 5 dp while playing, and 30 and 31 use the 35 dp
        // default.
        return when (mRoomPattern) {
            25 -> DensityUtil.dp(35F)
            26 -> if (isPlaying) DensityUtil.dp(5F) else DensityUtil.dp(35F)
            28 -> DensityUtil.dp(40F)
            27 -> DensityUtil.dp(10F)
            29 -> if (isPlaying) DensityUtil.dp(20F) else DensityUtil.dp(10F)
            else -> {
                DensityUtil.dp(35F)
            }
        }
    }

    private fun initView() {
        // The flag is set before any other work, so later chair updates return here and never
        // inflate twice while the view stays attached.
        if (mViewInitialized) {
            return
        }
        mViewInitialized = true
        // Drops children from any earlier inflation, then inflates the layout with this view as
        // its root.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        // Rebuilt from the newly inflated chair items below, so no item views from a previous
        // attach are left in the list.
        mRoomModeChairsItems.clear()
        mSudGameLogoIV = findViewById(R.id.sudGameLogoIV)
        mBtnPanelContainer = findViewById(R.id.btnPanelContainer)
        mAddRobotBtn = findViewById(R.id.addRobotBtn)
        mStartOrInviteBtn = findViewById(R.id.startOrInviteBtn)
        mMatchrOrInviteBtn = findViewById(R.id.matchOrInviteBtn)
        mGameSettingIV = findViewById(R.id.gameSettingIV)
        mGameModeDescTV = findViewById(R.id.gameModeDescTV)
        mGameModeSettingContainer = findViewById(R.id.gameModeSettingContainer)
        mSudGameContainer = findViewById(R.id.sudGameContainer)
        mSudGameOperateGroup = findViewById(R.id.sudGameOperateGroup)
        seat_num1 = findViewById(R.id.seat_num1)
        seat_num2 = findViewById(R.id.seat_num2)
        seat_num3 = findViewById(R.id.seat_num3)
        seat_num4 = findViewById(R.id.seat_num4)
        seats = findViewById(R.id.seats)
        single_line_seat = findViewById(R.id.single_line_seat)
        gameModeDescTV = findViewById(R.id.gameModeDescTV)
        // Seat views must exist before setupViewForAdmin runs, because for patterns 27 to 29 it
        // reads the first six grid children and casts their layout params. On the first call
        // appGameViewModel is still null here, so the enable update at the end of
        // setupViewForAdmin is skipped until the player-status observer fires.
        setupViewByRoomPattern()
        mAddRobotBtn?.singleClick {
            addRobot()
        }
        mGameModeSettingContainer?.singleClick {
            setupGameMode()
        }
        setupViewForAdmin()

        val chairItem1 = findViewById<SudGameModeChairItemView>(R.id.chairItem1)
        val chairItem2 = findViewById<SudGameModeChairItemView>(R.id.chairItem2)
        val chairItem3 = findViewById<SudGameModeChairItemView>(R.id.chairItem3)
        val chairItem4 = findViewById<SudGameModeChairItemView>(R.id.chairItem4)
        val chairItem5 = findViewById<SudGameModeChairItemView>(R.id.chairItem5)
        val chairItem6 = findViewById<SudGameModeChairItemView>(R.id.chairItem6)
        val chairItem7 = findViewById<SudGameModeChairItemView>(R.id.chairItem7)
        val chairItem8 = findViewById<SudGameModeChairItemView>(R.id.chairItem8)

        // Tags hold the 1-based chair position that the click listener passes to the presenter;
        // the item at list index 0 reports position 1.
        chairItem1.tag = 1
        chairItem2.tag = 2
        chairItem3.tag = 3
        chairItem4.tag = 4
        chairItem5.tag = 5
        chairItem6.tag = 6
        chairItem7.tag = 7
        chairItem8.tag = 8

        mRoomModeChairsItems.add(chairItem1)
        mRoomModeChairsItems.add(chairItem2)
        mRoomModeChairsItems.add(chairItem3)
        mRoomModeChairsItems.add(chairItem4)
        mRoomModeChairsItems.add(chairItem5)
        mRoomModeChairsItems.add(chairItem6)
        mRoomModeChairsItems.add(chairItem7)
        mRoomModeChairsItems.add(chairItem8)

        // An untagged view would report -1; every chair item here is tagged, so the presenter
        // receives a position from 1 to 8.
        val clickListener = View.OnClickListener {
            val position: Int = if (it.tag != null) it.tag as Int else -1
            mPresenter?.UIGvItemClickAction(position)
        }

        chairItem1.setOnClickListener(clickListener)
        chairItem2.setOnClickListener(clickListener)
        chairItem3.setOnClickListener(clickListener)
        chairItem4.setOnClickListener(clickListener)
        chairItem5.setOnClickListener(clickListener)
        chairItem6.setOnClickListener(clickListener)
        chairItem7.setOnClickListener(clickListener)
        chairItem8.setOnClickListener(clickListener)

        // Posted so it runs after layout, when this view's measuredWidth is known; each item
        // becomes a square whose side is (width - 30 dp) / 8.
        chairItem1.post {
            setWidthHeightSameValue(chairItem1)
            setWidthHeightSameValue(chairItem2)
            setWidthHeightSameValue(chairItem3)
            setWidthHeightSameValue(chairItem4)
            setWidthHeightSameValue(chairItem5)
            setWidthHeightSameValue(chairItem6)
            setWidthHeightSameValue(chairItem7)
            setWidthHeightSameValue(chairItem8)
        }
        // Sizes the container for the not-playing state first; onGameStateChanged resizes it again
        // as the game state changes.
        initSudGameContainer(false)
        // The fragment and the observers come last, after all views and seats exist, because an
        // observer can fire at once with a current value and update these views.
        initSudGameFragment()

        initLiveDataObserver()
    }

    private fun initLiveDataObserver() {
        // The model is shared by the whole activity, so writing gameNumber here makes this view's
        // pattern visible to other code that uses the same model.
        appGameViewModel = ViewModelHelper.getActivityModel(getFragmentActivity(this), AppGameViewModel::class.java)
        appGameViewModel?.gameNumber = mRoomPattern
        // Without a lifecycle owner nothing is observed, although the view model and gameNumber
        // are still set.
        val owner = getCurrentLifeCyclerOwner(this) ?: return
        // Every observer is a field so removeLiveDataObserver can remove the same instances; a
        // LiveData that already holds a value delivers it as soon as the owner is active.
        appGameViewModel?.gameLoadingCompletedLiveData?.observe(owner, gameLoadingCompletedObserver)
        appGameViewModel?.notifyPlayerStatusChangeLiveData?.observe(owner, onPlayerStatusChangeObserver)
        appGameViewModel?.ludoGameModeInfoLiveData?.observe(owner, ludoGameModeInfoObserver)
        appGameViewModel?.billiardsModeInfoLiveData?.observe(owner, billiardGameModeInfoObserver)
        appGameViewModel?.llkGameModeInfoLiveData?.observe(owner, llkGameModeInfoObserver)
        appGameViewModel?.richGameModeInfoLiveData?.observe(owner, richGameModeInfoObserver)
        appGameViewModel?.carromModelInfoLiveData?.observe(owner, carromGameModeInfoObserver)
        appGameViewModel?.bltModelInfoLiveData?.observe(owner, bltGameModeInfoObserver)
        appGameViewModel?.gameStateChangedLiveData?.observe(owner, gameStateChangedObserver)
        appGameViewModel?.showGameResultLiveData?.observe(owner, showGameResultObserver)
        appGameViewModel?.joinGameWhenGameLoadedLiveData?.observe(owner, joinGameWhenGameLoadedObserver)
        appGameViewModel?.curGameInfoLiveData?.observe(owner, curGameInfoObserver)
        appGameViewModel?.enterGameMatchResultLiveData?.observe(owner, mEnterGameMatchResultObserver)
    }

    private fun initSudGameContainer(isPlaying: Boolean) {
        // Posted so measuredWidth is valid; the height follows the width, e.g. a 900 px wide
        // container in pattern 29 (ratio 1.2) gets 1080 px. The cast requires the container's
        // parent to give MarginLayoutParams.
        mSudGameContainer?.post {
            val child = mSudGameContainer ?: return@post
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = (child.measuredWidth * getHeightWidthRatio(isPlaying)).toInt()
            lp.topMargin = getTopMargin(isPlaying)
            child.layoutParams = lp
        }
    }

    /**
     * 通知麦绕变化
     */
    private fun onGameMicChanged() {
        // Walks the room session's chairs in order and pairs chair i with chair item i; chairs
        // beyond the eight items are ignored.
        val chairs = ServiceLocator.get(RoomComponentProvider::class.java).roomSession.chairsInfo.chairs
        val size = chairs.size
        for (index in 0 until size) {
            val jmChairBean = chairs[index]
            val chair = jmChairBean.chair
            // A chair is playing only when it has a player whose id, as a string, is a key of the
            // game-state cache's inPlayers map; an empty chair, a missing view model or a missing
            // cache gives false.
            var playing = chair.player != null && appGameViewModel?.sudFSMMGDecorator?.gameStateCache?.inPlayers?.containsKey(chair.player.id.toString()) ?: false
            if (index < mRoomModeChairsItems.size) {
                val jxRoomChairItemView = mRoomModeChairsItems.get(index)
                // Only SudGameModeChairItemView items show game state; other JXRoomChairItemView
                // types are skipped.
                if (jxRoomChairItemView is SudGameModeChairItemView) {
                    jxRoomChairItemView.updateGameState(playing)
                }
            }
        }
    }

    /**
     * 通知游戏人数变化
     */
    private fun onGamePlayerSizeChanged(size: Int) {
        // For owners and admins Start is enabled only when the player count fits the pattern:
        // exactly 4 for 30, exactly 4 for carrom gameType 3 and exactly 2 for other carrom types,
        // at least 2 for all other patterns. For everyone else the button is Invite and is always
        // enabled.
        val isAdmin = isRoomAdmin() or isMeRoomOwner()
        if (isAdmin) {
            if (mRoomPattern == 30) {
                mStartOrInviteBtn?.isEnabled = size == 4
            } else if (mRoomPattern == 31) {
                // With no carrom mode info yet the comparison is false, so the two-player rule
                // applies, e.g. 2 players enable Start and 3 do not.
                val gameType = appGameViewModel?.carromModelInfoLiveData?.value?.gameType == 3
                if (gameType) {
                    mStartOrInviteBtn?.isEnabled = size == 4
                }else {
                    mStartOrInviteBtn?.isEnabled = size == 2
                }
            } else {
                mStartOrInviteBtn?.isEnabled = size >= 2
            }
        } else {
            mStartOrInviteBtn?.isEnabled = true
        }
    }

    /**
     * 游戏状态发生变化, isPlaying: true 进行游戏中 , false: 未进行游戏
     */
    private fun onGameStateChanged(isPlaying: Boolean) {
        // Pattern 26 resizes the container and also asks EventBus subscribers to swap the room
        // background between the playing and the idle billiard image.
        if (mRoomPattern == 26) {
            if (isPlaying) {
                initSudGameContainer(isPlaying)

            } else {
                adjustGameContainerForJoinRoom()
            }
            // BoolHolder carries the playing flag to other EventBus subscribers; patterns 26 to 31
            // post it, pattern 25 posts nothing and its container is not resized here.
            EventBus.post(BoolHolder(isPlaying))
            if (isPlaying) {
                EventBus.post(BilliardGameBackgroundEvent(R.mipmap.img_sud_billiard_game_playing_bg))
            } else {
                EventBus.post(BilliardGameBackgroundEvent(R.mipmap.img_sud_billiard_game_bg))
            }
        }

        // Patterns 27 to 31 resize the container in the same way; 30 and 31 also show the
        // container only while playing and hide it with gone() otherwise.
        if (mRoomPattern == 27 || mRoomPattern == 29
            || mRoomPattern == 28 || mRoomPattern == 30
            || mRoomPattern == 31) {
            if (isPlaying) {
                initSudGameContainer(isPlaying)
            } else {
                adjustGameContainerForJoinRoom()
            }
            if (mRoomPattern == 30 || mRoomPattern == 31) {
                mSudGameContainer?.apply {
                    if (isPlaying) {
                        visable()
                    } else {
                        gone()
                    }
                }
            }
            EventBus.post(BoolHolder(isPlaying))
        }
    }

    private fun adjustGameContainerForJoinRoom() {
        // Same posted resize as initSudGameContainer, but always with the not-playing margin and
        // the join ratio, so in pattern 26 the container shrinks from 1.5 to 1.1 times its width
        // when play stops.
        mSudGameContainer?.post {
            val child = mSudGameContainer ?: return@post
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            lp.height =
                (child.measuredWidth * getHeightWidthRatioForJoinRoom()).toInt()
            lp.topMargin = getTopMargin(false)
            child.layoutParams = lp
        }
    }

    /**
     * 记录玩过的游戏到历史缓存
     */
    private fun onGameStarted() {
        // Adds the current game to a most-recent-first history of at most three entries, stored as
        // JSON under PLAYED_GAMES, and posts the new list on EventBus. Returns early without any
        // change when there is no current game info or its game key is already in the history.
        val vm = appGameViewModel ?: return
        val curGameInfo = vm.curGameInfoLiveData ?: return
        val gameInfo: JmRoomExt.SudGameInfoRes = curGameInfo.value ?: return
        val hisList = ArrayList<PlayedGameHisBean>()
        val playedGameCache = SharedData.getInstance().getString("PLAYED_GAMES", "")
        if (!TextUtils.isEmpty(playedGameCache)) {
            // A cache that fails to parse is logged and treated as empty, so the saved history is
            // then overwritten with just the new entry.
            try {
                val tmp = JsonUtils.parseJsonArray(
                    playedGameCache,
                    PlayedGameHisBean::class.java
                )
                Logger.info(TAG, "解析玩过的游戏缓存数据成功:${tmp}")
                if (!tmp.isNullOrEmpty()) {
                    hisList.addAll(tmp)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "解析玩过的游戏缓存数据失败:${e.message}")
            }
        }
        val first = hisList.find { it.gameKey == gameInfo.gameKey }
        if (first != null) {
            return
        }
        // Dropping the last entry before inserting at the front keeps at most three, e.g. [A, B,
        // C] plus D becomes [D, A, B].
        if (hisList.size >= 3) {
            hisList.removeLast()
        }
        Logger.info(TAG, "游戏历史缓存数据中没有当前在玩的游戏记录,需要添加到历史缓存中")
        // The icon path is built from the game key, a missing English or Arabic name becomes an
        // empty string, and the entry records this view's pattern.
        val bean = PlayedGameHisBean(
            gameInfo.gameKey,
            "appres/sud/icon/s/${gameInfo.gameKey}.png",
            gameInfo.gameNames["en"] ?: "",
            gameInfo.gameNames["ar"] ?: "",
            mRoomPattern
        )
        hisList.add(0, bean)
        EventBus.post(PlayedGameHisUpdateEvent(hisList))
        SharedData.getInstance().putString("PLAYED_GAMES", JsonUtils.toJson(hisList))
    }

    /**
     * 进入匹配到的房间并加入游戏
     */
    private fun openRoomAndJoinGame(roomId: Long) {
        // Ids of zero or less are ignored; otherwise the navigator opens the room with extras that
        // ask it to open the room and join the game of this view's pattern.
        if (roomId > 0) {
            val extParams: MutableMap<String, String> = hashMapOf()
            extParams[RoomIntentKeys.ACTION_KEY] = RoomIntentKeys.ACTION_VALUE_OPEN_ROOM_AND_JOIN_GAME
            extParams[RoomIntentKeys.ROOM_PATTERN_KEY] = mRoomPattern.toString()
            ServiceLocator.get(RoomNavigator::class.java).enterRoom(roomId, extParams)
        }
    }

    private fun removeLiveDataObserver() {
        // Removes the same observer instances that initLiveDataObserver registers; when an
        // observer is added there it must also be removed here.
        appGameViewModel?.gameLoadingCompletedLiveData?.removeObserver(gameLoadingCompletedObserver)
        appGameViewModel?.notifyPlayerStatusChangeLiveData?.removeObserver(onPlayerStatusChangeObserver)
        appGameViewModel?.ludoGameModeInfoLiveData?.removeObserver(ludoGameModeInfoObserver)
        appGameViewModel?.billiardsModeInfoLiveData?.removeObserver(billiardGameModeInfoObserver)
        appGameViewModel?.llkGameModeInfoLiveData?.removeObserver(llkGameModeInfoObserver)
        appGameViewModel?.richGameModeInfoLiveData?.removeObserver(richGameModeInfoObserver)
        appGameViewModel?.carromModelInfoLiveData?.removeObserver(carromGameModeInfoObserver)
        appGameViewModel?.bltModelInfoLiveData?.removeObserver(bltGameModeInfoObserver)
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        appGameViewModel?.showGameResultLiveData?.removeObserver(showGameResultObserver)
        appGameViewModel?.joinGameWhenGameLoadedLiveData?.removeObserver(joinGameWhenGameLoadedObserver)
        appGameViewModel?.curGameInfoLiveData?.removeObserver(curGameInfoObserver)
        appGameViewModel?.enterGameMatchResultLiveData?.removeObserver(mEnterGameMatchResultObserver)
    }

    /**
     * 设置游戏模式
     */
    private fun setupGameMode() {
        // Only owners and admins get a dialog, and each branch needs its pattern's mode info in
        // the view model; while that is null nothing opens. Each dialog is seeded with the current
        // settings, e.g. ludo passes the playing game id, model, chess count and item flag.
        if (isRoomAdmin() || isMeRoomOwner()) {
            when (mRoomPattern) {
                25 -> {
                    appGameViewModel?.let {
                        it.ludoGameModeInfoLiveData?.value?.let { ss ->
                            showLudoGameModeDialog(
                                it.playingGameId.toString(),
                                ss.model,
                                ss.chessNum,
                                ss.hasItem
                            )
                        }
                    }
                }
                26 -> {
                    appGameViewModel?.let {
                        it.billiardsModeInfoLiveData?.value?.let { ss ->
                            showBilliardGameModeDialog(
                                it.playingGameId.toString(),
                                ss.model.toInt(),
                                ss.betAmount
                            )
                        }
                    }
                }
                // Pattern 27 seeds the eliminate dialog from the billiards mode info's model and
                // bet amount.
                27 -> {
                    appGameViewModel?.let {
                        it.billiardsModeInfoLiveData?.value?.let { ss ->
                            showEliminateGameModeDialog(
                                it.playingGameId.toString(),
                                ss.model,
                                ss.betAmount
                            )
                        }
                    }
                }
                29 -> {
                    appGameViewModel?.let {
                        it.richGameModeInfoLiveData?.value?.let { ss ->
                            showRichGameModeDialog(ss)
                        }
                    }
                }
                28 -> {
                    appGameViewModel?.let {
                        it.llkGameModeInfoLiveData?.value?.let { ss ->
                            showLLKGameModeDialog(ss)
                        }
                    }
                }
                // Carrom only checks that mode info exists; its dialog is created without
                // arguments.
                31 -> {
                    appGameViewModel?.let {
                        val llkGameModeInfoLiveData = it.carromModelInfoLiveData?.value
                        if (llkGameModeInfoLiveData == null) return@let
                        showCarromGameModeDialog()
                    }
                }
                30 -> {
                    appGameViewModel?.let {
                        val bltGameModelInfo = it.bltModelInfoLiveData?.value
                        if (bltGameModelInfo == null) return@let
                        showBLTGameModeDialog(bltGameModelInfo)
                    }
                }
            }
        }
    }

    /**
     * Every mode dialog is shown through the hosting fragment's child fragment manager; without a
     * hosting fragment nothing is shown.
     */
    private fun showBilliardGameModeDialog(playingGameId: String, selectedSeatCount: Int, selectedAmount: Long) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            SudBilliardGameModeDialog.newInstance(playingGameId, selectedSeatCount, selectedAmount).show(it, "SudBilliardGameModeDialog")
        }
    }

    private fun showEliminateGameModeDialog(playingGameId: String, selectedSeatCount: Int, selectedAmount: Long) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            EliminateGameModeDialog.newInstance(playingGameId, selectedSeatCount, selectedAmount).show(it, "EliminateGameModeDialog")
        }

    }

    private fun showCarromGameModeDialog() {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            CarromGameModeDialog.newInstance().show(it, "CarromGameModeDialog")
        }
    }

    private fun showRichGameModeDialog(data: SudMonopolyModelInfo) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            RichGameModeDialog.newInstance(data).show(it, "RichGameModeDialog")
        }
    }

    private fun showLLKGameModeDialog(data: SudFoodConnectModelInfo) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            LianLianKanGameModeDialog.newInstance(data).show(it, "LianLianKanGameModeDialog")
        }
    }

    private fun showBLTGameModeDialog(data: SudBltModelInfo) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            BLTGameModeDialog.newInstance(data).show(it, "BLTGameModeDialog")
        }
    }

    /**
     * Public; the match-result observer calls it with each non-null reply to enterGameMatch.
     */
    fun showGameMatchDialog(data: MatchReply) {
        findFragmentOfGivenView(this)?.run {
            GameMatchDialog.newInstance(data).show(this.childFragmentManager, "GameMatchDialog")
        }
    }

    private fun showLudoGameModeDialog(playingGameId: String, selectedGameModel: Int, selectedSeatCount: Int, selectedHasItems: Boolean) {
        findFragmentOfGivenView(this)?.childFragmentManager?.let {
            LudoGameModeDialog.newInstance(playingGameId, selectedGameModel, selectedSeatCount, selectedHasItems).show(it, "LudoGameModeDialog")
        }
    }

    private fun setupViewByRoomPattern() {
        // Fills the grid for the pattern: one row of 4 seats for 25, one row of 2 for 26, two rows
        // of 3 with 50 dp avatars for 27 to 29, while 30 and 31 hide the grid and number the four
        // fixed seats 0 to 3.
        seats?.orientation = LinearLayout.HORIZONTAL
        seats?.isRowOrderPreserved = true
        when (mRoomPattern) {
            25 -> {
                seats?.visable()
                single_line_seat?.gone()
                seats?.rowCount = 1
                seats?.columnCount = 4
                seats?.setPadding(DensityUtil.dp(20F), 0, DensityUtil.dp(20F), 0)
                // Each seat gets weight 1 in both its row and column spec so the cells share the
                // grid evenly; seatIndex is the zero-based game seat and matches the child
                // position.
                for (i in 0..3) {
                    val seatView = SudGameSeatView(context)
                    val rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val itemLayoutPar = GridLayout.LayoutParams(rowSpec, colSpec)
                    itemLayoutPar.setGravity(Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
                    seatView.seatIndex = i
                    seats?.addView(seatView, itemLayoutPar)
                }
            }
            26 -> {
                seats?.visable()
                single_line_seat?.gone()
                seats?.rowCount = 1
                seats?.columnCount = 2
                for (i in 0..1) {
                    val seatView = SudGameSeatView(context)
                    val rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val itemLayoutPar = GridLayout.LayoutParams(rowSpec, colSpec)
                    itemLayoutPar.setGravity(Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
                    seatView.seatIndex = i
                    seats?.addView(seatView, itemLayoutPar)
                }
            }
            27, 29, 28->{
                seats?.visable()
                single_line_seat?.gone()
                seats?.rowCount = 2
                seats?.columnCount = 3
                val rowMargin = DensityUtil.dp(10F)
                seats?.setPadding(DensityUtil.dp(30F), 0, DensityUtil.dp(30F), 0)
                for (i in 0..5) {
                    val seatView = SudGameSeatView(context)
                    val rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                    val itemLayoutPar = GridLayout.LayoutParams(rowSpec, colSpec)
                    itemLayoutPar.topMargin = rowMargin
                    itemLayoutPar.setGravity(Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
                    seatView.seatIndex = i
                    // The avatar is resized only when its params are ConstraintLayout params;
                    // otherwise the safe cast gives null and its size is left as is.
                    val layoutParams: ConstraintLayout.LayoutParams? =
                        seatView.mAvatarIV?.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.width = DensityUtil.dp(50F)
                    layoutParams?.height = DensityUtil.dp(50F)
                    seatView.mAvatarIV?.layoutParams = layoutParams
                    seats?.addView(seatView, itemLayoutPar)
                }

            }
            30, 31 -> {
                seats?.gone()
                single_line_seat?.visable()
                seat_num1?.seatIndex = 0
                seat_num2?.seatIndex = 1
                seat_num3?.seatIndex = 2
                seat_num4?.seatIndex = 3

            }
        }

        // Images and backgrounds come from the same pattern; the logo size is posted so it is
        // applied after the first layout pass.
        mStartOrInviteBtn?.setBackgroundResource(getStartOrInivteBtnBGRes())
        mMatchrOrInviteBtn?.setBackgroundResource(getMatchOrInivteBtnBGRes())
        mSudGameLogoIV?.setImageResource(getSudGameLogoRes())
        mSudGameLogoIV?.post {
            val child = mSudGameLogoIV ?: return@post
            val lp = child.layoutParams as ConstraintLayout.LayoutParams
            lp.width = getLogoWidth()
            lp.height = getLogoHeight()
            child.layoutParams = lp
        }
        mBtnPanelContainer?.setBackgroundResource(getBtnPanelContainerBgRes())
        mGameSettingIV?.setImageResource(getGameSettingBtnRes())


    }

    private fun setWidthHeightSameValue(itemView: JXRoomChairItemView){
        // Uses this view's width, not the item's: e.g. at a density where 30 dp is 90 px, a 1080
        // px wide view gives (1080 - 90) / 8 = 123 px per side, with integer division.
        val w = measuredWidth
        val padding = DensityUtil.dp(30F)
        val value = (w - padding) / 8
        itemView.layoutParams.also {
            it.width = value
            it.height = value
        }.let {
            itemView.layoutParams = it
        }
    }

    private fun setupViewForAdmin() {
        if (CoreValue.isSnapshot() && (isRoomAdmin() || isMeRoomOwner())) {
            mAddRobotBtn?.visibility = View.GONE
        } else {
            mAddRobotBtn?.visibility = View.GONE
        }
        // Gives the two buttons their role-specific texts: owners and admins get Start and Invite
        // and see the settings icon, while others get Invite and room-exchange matching and the
        // icon is hidden.
        if (isRoomAdmin() || isMeRoomOwner()) {
            mStartOrInviteBtn?.text = resources.getString(R.string.StartGame)
            //邀请好友
            mMatchrOrInviteBtn?.text = resources.getString(R.string.InviteFriends)
            mGameSettingIV?.visable()
            mGameModeDescTV?.gravity = Gravity.START
        } else {
            mStartOrInviteBtn?.text = resources.getString(R.string.InviteFriends)
            //匹配换房
            mMatchrOrInviteBtn?.text = resources.getString(R.string.RoomExchangeMatching)
            mGameSettingIV?.gone()
            mGameModeDescTV?.gravity = Gravity.CENTER
        }
        // The role is checked again at click time; owners and admins ask the view model to start
        // the game and hide the logo, others open the invite list, and each path logs an analytics
        // event with the current game key when one is known.
        mStartOrInviteBtn?.singleClick {
            if (isRoomAdmin() or isMeRoomOwner()) {
                appGameViewModel?.startGameByService()
                mSudGameLogoIV?.invisible()
                appGameViewModel?.curGameInfoLiveData?.value?.let { bean ->
                    AnalyticsHelper.trackClickGameBegins(bean.gameKey)
                }
            } else {
                SudgameInviteFriendListDialog(context).show()
                appGameViewModel?.curGameInfoLiveData?.value?.let { bean ->
                    AnalyticsHelper.trackClickInviteFriends(bean.gameKey)
                }
            }
        }

        // Mirror of the first button: owners and admins invite friends, others start room-exchange
        // matching, each with its own analytics event.
        mMatchrOrInviteBtn?.singleClick {
            if (isRoomAdmin() or isMeRoomOwner()) {
                SudgameInviteFriendListDialog(context).show()
                appGameViewModel?.curGameInfoLiveData?.value?.let { bean ->
                    AnalyticsHelper.trackClickInviteFriends(bean.gameKey)
                }
            } else {
                startGameMatching()
                appGameViewModel?.curGameInfoLiveData?.value?.let { bean ->
                    AnalyticsHelper.trackClickMatchingRoomChange(bean.gameKey)
                }
            }
        }
        // Reapplies the grid margins because this method also runs on every admin-change event; it
        // requires the grid to already hold at least six children from setupViewByRoomPattern.
        if (mRoomPattern == 27 || mRoomPattern == 29
            || mRoomPattern == 28) {
            seats?.visable()
            single_line_seat?.gone()
            val rowMargin = DensityUtil.dp(10F)
            seats?.setPadding(DensityUtil.dp(30F), 0, DensityUtil.dp(30F), 0)
            for (i in 0..5) {
                val seatView = seats?.getChildAt(i)
                val layoutParams: GridLayout.LayoutParams =
                    seatView?.layoutParams as GridLayout.LayoutParams
                layoutParams.topMargin = rowMargin
                layoutParams.setGravity(Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
                seatView?.layoutParams = layoutParams
            }
        }
        if (mRoomPattern == 31 || mRoomPattern == 30) {
            seats?.gone()
            single_line_seat?.visable()
        }

        // Both backgrounds depend on the role, so they are set again each time the role may have
        // changed.
        mStartOrInviteBtn?.setBackgroundResource(getStartOrInivteBtnBGRes())
        mMatchrOrInviteBtn?.setBackgroundResource(getMatchOrInivteBtnBGRes())


        // Refreshes Start's enabled state from the current inPlayers count; skipped while the view
        // model is not attached.
        appGameViewModel?.let {
            onGamePlayerSizeChanged(it.sudFSMMGDecorator.gameStateCache.inPlayers.size)
        }
    }

    /**
     * 开始游戏匹配
     */
    private fun startGameMatching() {
        // Requests a match for the current game key from the current room; it does nothing without
        // game info or with a room id of zero or less. The reply comes back through
        // enterGameMatchResultLiveData and opens GameMatchDialog.
        val vm = appGameViewModel ?: return
        val curGameInfo = vm.curGameInfoLiveData.value
        if (curGameInfo == null) {
            return
        }
        val roomId = ServiceLocator.get(RoomComponentProvider::class.java)
            .roomSession.roomBaseInfo.roomId
        if (roomId > 0) {
            vm.enterGameMatch(curGameInfo.gameKey, 2, roomId)
        }
    }

    /**
     * 尝试游戏加载完成之后自动进入自己所在的桌布游戏
     */
    private fun tryAutoJoinGame() {
        // Seats the user only when the pending join request targets the presenter's current
        // pattern and game info is present; a missing presenter makes roomPattern -1.
        val vm = appGameViewModel ?: return
        val value = vm.joinGameWhenGameLoadedLiveData.value ?: return
        val curGameInfo = vm.curGameInfoLiveData.value ?: return
        val roomPattern = mPresenter?.getRoomPattern() ?: -1
        if (value.targetRoomPattern == roomPattern) {
            // 防止多次调用自动加入游戏
            value.targetRoomPattern = -1
            Logger.info(TAG, "_tryAutoJoinGame--->doAutoJoinGame")
            doAutoJoinGame(roomPattern, curGameInfo)
        }
    }

    /**
     * 在空的游戏位上尝试上座
     */
    private fun doAutoJoinGame(roomPattern: Int, gameInfoRes: SudGameInfoRes) {
        Logger.info(TAG, "_doAutoJoinGame, roomPattern=$roomPattern")
        // Collects the seat indexes that the server's seat list reports as taken (playerId above
        // 0); a seat is then tried only if it is free both there and locally (mCurrentSeatUID of 0
        // or less).
        val takenSeatIndexes = HashSet<Int>()
        for (seatInfo in gameInfoRes.list) {
            if (seatInfo.playerId > 0) {
                takenSeatIndexes.add(seatInfo.seatIndex.toInt())
            }
        }
        // Grid patterns scan children in order, so the lowest free index wins, e.g. with seats 0
        // and 2 taken in a four-seat ludo grid, seat 1 is tried. Patterns 30 and 31 scan the four
        // fixed seats instead and skip any with a negative index, which the carrom observer gives
        // to hidden seats.
        if (roomPattern != 31 && roomPattern != 30) {
            val seatGrid = seats ?: return
            var found = false
            val childCount = seatGrid.childCount
            for (i in 0 until childCount) {
                if (!takenSeatIndexes.contains(i)) {
                    val seatView = seatGrid.getChildAt(i)
                    if (seatView is SudGameSeatView && seatView.mCurrentSeatUID <= 0) {
                        Logger.info(TAG, "找到空游戏位,targetSeatIndex=$i--->seatView.tryTakeGameSeat()")
                        seatView.tryTakeGameSeat()
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                Logger.info(TAG, "没有找到空游戏位")
            }
        } else {
            for (seatView in listOf(seat_num1, seat_num2, seat_num3, seat_num4)) {
                if (seatView != null && seatView.seatIndex >= 0
                    && !takenSeatIndexes.contains(seatView.seatIndex) && seatView.mCurrentSeatUID <= 0) {
                    Logger.info(TAG, "find empty seat ${seatView.seatIndex}")
                    seatView.tryTakeGameSeat()
                    break
                }
            }
        }
    }

    /**
     * 尝试自动切换到指定的房间模式游戏并且自动加入游戏
     */
    private fun tryAutoSwitchAndJoinGame() {
        // Switches only when a positive target differs from the current pattern and current game
        // info exists; it will not switch while the game is loading (1) or playing (2).
        val vm = appGameViewModel ?: return
        val value = vm.joinGameWhenGameLoadedLiveData.value ?: return
        val roomPattern = mPresenter?.getRoomPattern() ?: -1
        val targetRoomPattern = value.targetRoomPattern
        Logger.info(TAG, "_tryAutoSwitchAndJoinGame, roomPattern=$roomPattern, targetRoomPattern=$targetRoomPattern")
        if (targetRoomPattern != roomPattern && targetRoomPattern > 0) {
            // 游戏加载中或进行中时不切换
            if (vm.curGameInfoLiveData.value != null) {
                val gameState = vm.gameStateChangedLiveData.value ?: -1
                if (gameState == 1 || gameState == 2) {
                    Logger.info(TAG, "_tryAutoSwitchAndJoinGame---游戏已经启动或在进行中,不需要进行切换")
                } else {
                    Logger.info(TAG, "real autoSwitchAndJoinGame, roomPattern=$roomPattern, targetRoomPattern=$targetRoomPattern")
                    trySwitchRoomPattern(targetRoomPattern)
                }
            }
        } else {
            Logger.info(TAG, "条件不符,不需要切换房间游戏, "
                    + "roomPattern=$roomPattern, targetRoomPattern=$targetRoomPattern")
        }
    }

    /**
     * 切换房间之后监听到游戏信息后尝试进入游戏麦位
     */
    private fun tryAutoSwitchAndJoinGameWhenReady() {
        // Called from both the game-state and the game-info observers, so it runs again as each
        // becomes available.
        val vm = appGameViewModel ?: return
        val currentGameState = vm.gameStateChangedLiveData.value ?: -1
        val value = vm.joinGameWhenGameLoadedLiveData.value
        val actionType = value?.type ?: -1
        val targetRoomPattern = vm.joinGameWhenGameLoadedLiveData.value?.targetRoomPattern ?: -1
        Logger.info(TAG, "_tryAutoSwitchAndJoinGameWhenReady---actionType=$actionType, targetRoomPattern=$targetRoomPattern, gameState=$currentGameState")
        // Waits until there is a positive target and a known state of 0 or more; both observers
        // call again later, so an early return only defers the request.
        if (targetRoomPattern <= 0 || currentGameState < 0) {
            return
        }
        // While loading or playing, action types 1 and 2 only toast: when the user is not in the
        // game, or for type 2 when the target differs from the view model's gameNumber. Posting
        // null afterwards clears the request so later state changes don't toast again.
        if (currentGameState == 1 || currentGameState == 2) {
            if (actionType == 1 || actionType == 2) {
                if (!vm.isSelfInGame()) {
                    ToastUtil.show(AppEnv.getString(R.string.GameStartedPrompt))
                } else {
                    if (actionType == 2) {
                        if (targetRoomPattern != vm.gameNumber) {
                            ToastUtil.show(AppEnv.getString(R.string.GameStartedPrompt))
                        }
                    }
                }
                // 只提示一次
                vm.joinGameWhenGameLoadedLiveData.postValue(null)
            }
        } else {
            // With the game idle, type 1 seats the user in the current game and type 2 may switch
            // the pattern first; other types do nothing.
            when (actionType) {
                1 -> {
                    Logger.debug(TAG, "_tryAutoSwitchAndJoinGameWhenReady--->_tryAutoJoinGame")
                    tryAutoJoinGame()
                }
                2 -> {
                    Logger.debug(TAG, "_tryAutoSwitchAndJoinGameWhenReady--->_tryAutoSwitchAndJoinGame")
                    tryAutoSwitchAndJoinGame()
                }
            }
        }
    }

    /**
     * 尝试切换当前房间聊天模式
     */
    private fun trySwitchRoomPattern(targetRoomPattern: Int) {
        // Only the owner may switch, and nothing happens for anyone else. On success (msg.what ==
        // 1) it clears the current game info, resets the view model, posts a new join request and
        // tells the ISudGameLogicInterface from Koin the target pattern to join once that game
        // loads; on failure it only logs.
        if (isMeRoomOwner()) {
            Logger.info(TAG, "_trySwitchRoomPattern---当前用户为房主,开始切换房间模式")
            BizHelper.switchRoomPattern(targetRoomPattern) { msg: Message ->
                if (msg.what == 1) {
                    // 重置游戏状态
                    appGameViewModel?.curGameInfoLiveData?.postValue(null)
                    appGameViewModel?.reset()
                    // 等待游戏加载完成然后自动加入游戏的标记
                    appGameViewModel?.joinGameWhenGameLoadedLiveData?.postValue(JoinSwitchGameActionBean(
                        -1,
                    ))
                    Logger.info(
                        TAG,
                        "启动游戏房间成功,在游戏加载完成后自动上游戏位--->_tryAutoJoinGame()"
                    )
                    val sgs = GlobalContext.get().get<ISudGameLogicInterface>()
                    sgs.setJoinGameWhenGameLoaded(context, targetRoomPattern)
                } else {
                    Logger.error(
                        TAG,
                        "启动游戏房间失败, roomPattern = $targetRoomPattern"
                    )
                }
                true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        // Stops events, then sets the shared last state to -1: with -1 the game-state observer
        // neither counts a start, which needs 0, nor reshows the controls, which needs a value
        // other than -1. Then the fragment is dismissed, observers are removed and the soft input
        // mode is set back to no resizing.
        EventBus.unregister(this)
        appGameViewModel?.mLastGameState = -1
        val parentFragment = findFragmentOfGivenView(this)?.childFragmentManager
        parentFragment?.let {
            mSudGameFragment?.dissmissFragment(it)
        }
        mSudGameFragment = null
        removeLiveDataObserver()
        (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDetachedFromWindow()
        // Cleared after super so the next updateChairsWithData inflates the layout again.
        mViewInitialized = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminChangeEvent(roomAdmin: IntLongPair) {
        // Any IntLongPair event reapplies the role-dependent texts, backgrounds, listeners and
        // Start state; the payload is not read.
        setupViewForAdmin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMatchResultNotifyEvent(event: MatchResult) {
        // Result 2 shows the success prompt and opens the matched room one second later on the
        // main looper; result 1 shows the failure toast; other results are ignored.
        Logger.info(TAG, "onGameMatchResultNotifyEvent---换房匹配游戏成功")
        // 匹配成功,自动加入游戏，匹配失败提示失败；
        val roomId = event.roomId
        when (event.result) {
            2 -> {
                ToastUtil.show(AppEnv.getString(CommonR.string.MatchSuccessPrompt))
                mainLooperHandler.postDelayed({
                    openRoomAndJoinGame(roomId)
                }, 1000)
            }
            1 -> {
                ToastUtil.show(AppEnv.getString(CommonR.string.MatchFailed))
            }
            else -> {
                // ignore
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLudoGameFailedEvent(event: IntStringPair) {
        // Id 71043 shows a tips dialog with the message and current pattern in the activity's
        // fragment manager; any other id shows the message as a toast unless it is empty.
        if (event.id == 71043) {
            (getFragmentActivity(this))?.run {
                SudGameTipsDialog.newInstance(event.name, mRoomPattern)
                    .show(supportFragmentManager, "SudGameTipsDialog")
            }
        } else {
            if (!TextUtils.isEmpty(event.name)) {
                ToastUtil.show(event.name)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSudGamePropEvent(event: SwitchHolder) {
        // Only a true value shows the prompt.
        if (event.value) {
            ToastUtil.show(AppEnv.getString(R.string.LianliankanGiftCheckPrompt))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInsufficientGoldEvent(event: BlankFrame) {
        // Shows the low-coin toast, then opens the charge dialog on the hosting activity when one
        // is found.
        ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_CoinNotEnough))
        (getFragmentActivity(this))?.run {
            RouterManager.chargeDialog(this, false, 10)
        }
    }

    private val gameLoadingCompletedObserver = Observer<Boolean> { isCompleted ->
        isCompleted?.run {
            Logger.debug(TAG, "游戏加载完成:$this")
            if (this) {
                (context as? Activity)?.window?.apply {
                    // 游戏中时, 布局不顶起, 让输入框被键盘覆盖
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
                // If the game is already playing (state 2) when loading completes, the view goes
                // straight to the playing layout with the controls hidden; any other or missing
                // state shows the controls and the logo.
                val gameState = appGameViewModel?.gameStateChangedLiveData?.value
                if (gameState == null || gameState != 2) {
                    Logger.debug(TAG, "游戏加载完成, 显示mSudGameOperateGroup")
                    mSudGameOperateGroup?.visable()
                    onGameStateChanged(false)
                    mSudGameLogoIV?.visable()
                } else {
                    Logger.debug(TAG, "游戏加载完成, 但游戏在进行中, 隐藏mSudGameOperateGroup")
                    mSudGameOperateGroup?.gone()
                    onGameStateChanged(true)
                    mSudGameLogoIV?.invisible()
                }
            }
        }

    }
    /**
     * A player-status change refreshes both Start's enabled state and every chair's playing mark;
     * the Long payload is not read.
     */
    private val onPlayerStatusChangeObserver = Observer<Long> {
        appGameViewModel?.let {
            onGamePlayerSizeChanged(it.sudFSMMGDecorator.gameStateCache.inPlayers.size)
        }
        onGameMicChanged()
    }

    /**
     * Each mode observer rewrites the description through the updateGameModeDesc overload for its
     * type.
     */
    private val ludoGameModeInfoObserver = Observer<SudLudoModelInfo> {
        Logger.debug(TAG, "Ludo--游戏模式更新:$it")
        updateGameModeDesc(it)
    }
    private val billiardGameModeInfoObserver = Observer<SudBilliardsModelInfo> {
        Logger.debug(TAG, "桌球--游戏模式更新:$it")
        updateGameModeDesc(it)
    }
    private val llkGameModeInfoObserver = Observer<SudFoodConnectModelInfo> {
        Logger.debug(TAG, "连连看--游戏模式更新:$it")
        updateGameModeDesc(it)
    }
    private val richGameModeInfoObserver = Observer<SudMonopolyModelInfo> {
        Logger.debug(TAG, "大富翁--游戏模式更新:$it")
        updateGameModeDesc(it)
    }

    private val carromGameModeInfoObserver = Observer<SudCarromModelInfo> {
        Logger.debug(TAG, "carrom--游戏模式更新:$it")
        updateGameModeDesc(it)
        // gameType 3 uses all four fixed seats numbered 0 to 3; any other type shows only the
        // middle two seats, renumbered 0 and 1, and gives the outer seats -1 so doAutoJoinGame
        // skips them.
        if (it.gameType == 3) {
            seat_num1?.visable()
            seat_num1?.seatIndex = 0
            seat_num2?.visable()
            seat_num2?.seatIndex = 1
            seat_num3?.visable()
            seat_num3?.seatIndex = 2
            seat_num4?.visable()
            seat_num4?.seatIndex = 3
        } else {
            seat_num1?.gone()
            val uid1 = seat_num3?.mCurrentSeatUID
            val uid2 = seat_num4?.mCurrentSeatUID
            seat_num2?.visable()
            seat_num2?.seatIndex = 0
            seat_num3?.visable()
            seat_num3?.seatIndex = 1
            seat_num4?.gone()
            seat_num4?.seatIndex = -1
            seat_num1?.seatIndex = -1

            // When seat_num2 is occupied seat_num3 is refreshed, and when seat_num1 is occupied
            // seat_num2 is refreshed, both from the current game info, so their display follows
            // the new numbering.
            if (seat_num2?.mCurrentSeatUID!! > 0) {
                seat_num3?.updateSeatInfo(appGameViewModel?.curGameInfoLiveData?.value)
            }
            if (seat_num1?.mCurrentSeatUID!! > 0) {
                seat_num2?.updateSeatInfo(appGameViewModel?.curGameInfoLiveData?.value)
            }
        }
    }

    /**
     * BLT always shows all four fixed seats numbered 0 to 3, which also undoes any two-seat carrom
     * numbering.
     */
    private val bltGameModeInfoObserver = Observer<SudBltModelInfo> {
        Logger.debug(TAG, "blt--游戏模式更新:$it")
        updateGameModeDesc(it)
        seat_num1?.visable()
        seat_num1?.seatIndex = 0
        seat_num2?.visable()
        seat_num2?.seatIndex = 1
        seat_num3?.visable()
        seat_num3?.seatIndex = 2
        seat_num4?.visable()
        seat_num4?.seatIndex = 3
    }

    private val gameStateChangedObserver = Observer<Int> {
        // Changes are ignored until the view model exists.
        appGameViewModel?.let { viewModel ->
            Logger.debug(TAG, "游戏状态变化:$it, ${getGameStateStr(it)}")
            // Runs first, so a pending join or switch request is handled on every state change
            // before the layout updates below.
            tryAutoSwitchAndJoinGameWhenReady()
            // Loading and playing both hide the pre-game controls and use the playing layout.
            if (it == 1 || it == 2) {
                Logger.debug(TAG, "LOADING、PLAYING--隐藏mSudGameOperateGroup")
                mSudGameOperateGroup?.gone()
                onGameStateChanged(true)
                // A game start counts only when the previous state was 0: ludo counts only 0 to 1,
                // the other patterns count 0 to 1 or 0 to 2 and also request fresh game info. Each
                // counted start posts a local chat message and records the game in the played
                // history.
                if (mRoomPattern == 25) {
                    if (viewModel.mLastGameState == 0 && it == 1) {
                        mPresenter?.sendLocalChatMsg(0,"", AppEnv.getString(R.string.GamesStart), 1)
                        onGameStarted()
                    }
                } else if (mRoomPattern == 26 || mRoomPattern == 27
                        || mRoomPattern == 29 || mRoomPattern == 28
                    || mRoomPattern == 31 || mRoomPattern == 30) {
                    if ((viewModel.mLastGameState == 0
                                && (it == 1
                                        || it == 2))) {
                        mPresenter?.sendLocalChatMsg(0,"", AppEnv.getString(R.string.GamesStart), 1)
                        viewModel.getGameInfoReq()
                        onGameStarted()
                    }
                }
            } else {
                // Leaving the playing state restores the controls after a delay (9 s for 29, 2 s
                // for the rest); from any other known previous state they return at once, and with
                // -1 nothing changes.
                if (viewModel.mLastGameState == 2) {
                    mSudGameContainer?.postDelayed({
                        Logger.debug(TAG, "不是LOADING、PLAYING, mLastGameState是PLAYING, 显示mSudGameOperateGroup")
                        mSudGameOperateGroup?.visable()
                        onGameStateChanged(false)
                    }, if (mRoomPattern == 29) {
                        DELAY_MILLIS_MONOPOLY
                    } else {
                        DELAY_MILLIS
                    })
                } else if (viewModel.mLastGameState != -1) {
                    Logger.debug(TAG, "不是LOADING、PLAYING, mLastGameState是UNKNOW, 显示mSudGameOperateGroup")
                    mSudGameOperateGroup?.visable()
                    onGameStateChanged(false)
                }
            }

            // Logo rules run after the layout updates: carrom shows it for states -1, 0 and 1,
            // every pattern shows it for 0 and hides it for 2.
            if (mRoomPattern == 31) {
                if (it == 1 || it == 0
                    || it == -1) {
                    mSudGameLogoIV?.visable()
                }
            }

            if (it == 0) {
                mSudGameLogoIV?.visable()
            }

            if (it == 2) {
                mSudGameLogoIV?.invisible()
            }
        }
    }

    private val showGameResultObserver = Observer<Any> {
        // Announces the winners in the local chat; the payload is not read and all data comes from
        // the view model.
        when (mRoomPattern) {
            25 -> {
                // Ludo takes the first result with rank 1 and looks up the name in the game-state
                // cache; uid stays 0 unless the conversion inside tryCatch succeeds, and an
                // unknown player gives an empty name.
                val list = appGameViewModel?.lastGameResult?.results?.toList() ?: return@Observer
                if (list.isNotEmpty()) {
                    val firstOrNull = list.firstOrNull {
                        it.rank == 1
                    }
                    var uid = 0L
                    tryCatch { uid = firstOrNull?.uid?.toLong() ?: 0 }
                    Logger.info(TAG, "游戏获胜者uid=$uid")
                    val userInfo =
                        appGameViewModel?.sudFSMMGDecorator?.gameStateCache?.getPlayerListener(uid)
                    mPresenter?.sendLocalChatMsg(0L,"", AppEnv.getFormattedString(R.string.GameEndsSomeoneWins, userInfo?.userName ?: ""), 1)
                } else {
                    Logger.info(TAG, "游戏结果为空")
                }
            }
            // Billiards names the first settled entry with isWin 2 and posts nothing when no entry
            // matches.
            26 -> {
                Logger.info(TAG, "发送游戏结果到公屏")
                val gameResultEvent = appGameViewModel?.gameResultEvent ?: return@Observer
                val windUser = gameResultEvent.betSettle?.find {
                    it.isWin == 2
                }
                if (windUser != null) {
                    mPresenter?.sendLocalChatMsg(0L,"", AppEnv.getFormattedString(R.string.GameEndsSomeoneWins, windUser.nickname ?: ""), 1)
                }
            }
            // The other patterns join every nickname with isWin 2 or 3 by commas, e.g. A and C
            // give A,C; the message is posted even when no entry matches.
            27, 29,
            28, 30,
            31 ->{
                Logger.info(TAG, "发送消消乐游戏结果公屏")
                val gameResultEvent = appGameViewModel?.gameResultEvent ?: return@Observer
                val builder = StringBuilder()
                for (user in gameResultEvent.betSettle) {
                    if (user.isWin == 2 || user.isWin == 3) {
                        if (builder.isEmpty()) {
                            builder.append(user.nickname)
                        } else {
                            builder.append(",${user.nickname}")
                        }
                    }
                }
                mPresenter?.sendLocalChatMsg(0L,"", AppEnv.getFormattedString(R.string.GameEndsSomeoneWins, builder), 1)
            }
            else -> {

            }
        }

    }

    /**
     * Any new join request tries to seat at once; tryAutoJoinGame itself checks the target pattern
     * and the game info.
     */
    private val joinGameWhenGameLoadedObserver = Observer<JoinSwitchGameActionBean> {
        Logger.debug(TAG, "在游戏加载完成后加入游戏--->_tryAutoJoinGame:$it")
        tryAutoJoinGame()
    }

    private val switchGameWhenGameLoadedObserver = Observer<HashMap<Int, Boolean>> {
        Logger.debug(TAG, "在游戏加载完成后,尝试切换为另一个游戏--->_tryAutoSwitchAndJoinGame:$it")
    }

    /**
     * Null game info is ignored; new info can complete a pending join or switch that was waiting
     * for it.
     */
    private val curGameInfoObserver = Observer<SudGameInfoRes> {
        it ?: return@Observer
        Logger.info(TAG, "curGameInfoObserver--->_tryAutoSwitchAndJoinGameWhenReady")
        tryAutoSwitchAndJoinGameWhenReady()
    }

    /**
     * Each non-null match reply opens the match dialog.
     */
    private val mEnterGameMatchResultObserver = Observer<MatchReply> {
        it?.let { reply -> showGameMatchDialog(reply) }
    }

    private fun addRobot() {
    }

    /**
     * 获取游戏状态string: -1 未知, 0 未开始, 1 加载中, 2 进行中
     */
    private fun getGameStateStr(it: Int?): String {
        // Values not listed, including null, keep the default label.
        var str = "未知状态"
        when (it) {
            0 -> {
                str = "游戏未开始"
            }
            1 -> {
                str = "游戏加载中"
            }
            2 -> {
                str = "游戏进行中"
            }
        }
        return str
    }

    private fun updateGameModeDesc(info: SudMonopolyModelInfo?) {
        if (info == null) {
            return
        }
        // Builds rounds, winning assets and trade setting from their codes, e.g. round 1 gives 50
        // rounds and asset 0 gives 50M; a code not listed leaves that label with no value after
        // it.
        val builder = StringBuilder()
        builder.append(resources.getString(R.string.NumberOfRounds) + ": ")
        when (info.round) {
            0 -> builder.append(30)
            1 -> builder.append(50)
            2 -> builder.append(500)
        }
        builder.append(" ")
        builder.append(resources.getString(R.string.TotalWinningAssets) + ": ")
        when (info.asset) {
            0 -> builder.append("50M")
            1 -> builder.append("100M")
            2 -> builder.append("\u221e")
        }
        builder.append(" ").append(resources.getString(R.string.tradeSettings) + ": ")
            .append(
                (if (info.trade == 1) resources.getString(R.string.TransactionOpen)
                else resources.getString(R.string.TransactionLevel)).toString()
            )
        gameModeDescTV?.text = builder.toString()
    }

    private fun updateGameModeDesc(info: SudLudoModelInfo?) {
        // Null mode info leaves the old description in place; each overload below returns early in
        // the same way.
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        // Models 0 to 2 pick a mode name and any other gives an empty name; the item label is
        // added only when hasItem is true.
        val modelDesc = when (info.model) {
            0 -> AppEnv.getString(R.string.Quick)
            1 -> AppEnv.getString(R.string.Classic)
            2 -> AppEnv.getString(R.string.Fight)
            else -> ""
        }
        val chessNumDesc = AppEnv.getFormattedString(R.string.NumberOfPieces, info.chessNum.toString())
        val itemDesc = AppEnv.getString(R.string.HobbyTools)
        builder.append(modelDesc)
        builder.append("  ")
        builder.append(chessNumDesc)
        builder.append("  ")
        if (info.hasItem) {
            builder.append(itemDesc)
        }
        gameModeDescTV?.text = builder.toString()
    }

    private fun updateGameModeDesc(info: SudBilliardsModelInfo?) {
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        // Model 0 shows the general label and model 1 the bet text with betAmount formatted in,
        // e.g. betAmount 100 passes 100.
        builder.append(
            when (info.model) {
                0 -> AppEnv.getString(R.string.Billiard_Mode_General)
                1 -> AppEnv.getFormattedString(R.string.Billiard_Mode_Bet_Desc_Detail, info.betAmount.toString())
                else -> ""
            }
        ).append("  ")
        gameModeDescTV?.text = builder.toString()
    }

    private fun updateGameModeDesc(info: SudFoodConnectModelInfo?) {
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        // Uses the same labels as billiards for model 0 and model 1.
        builder.append(
            when (info.model) {
                0 -> AppEnv.getString(R.string.Billiard_Mode_General)
                1 -> AppEnv.getFormattedString(R.string.Billiard_Mode_Bet_Desc_Detail, info.betAmount.toString())
                else -> ""
            }
        ).append("  ")
        gameModeDescTV?.text = builder.toString()
    }

    private fun updateGameModeDesc(info: SudCarromModelInfo?) {
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        // Joins the type label for types 1 to 3 and the mode label for model 0 or 1 with two
        // spaces; an unknown code leaves its part empty.
        val gameTypeDesc = when (info.gameType) {
            1 -> AppEnv.getString(R.string.CommonMode)
            2 -> AppEnv.getString(R.string.FreeMode)
            3 -> AppEnv.getString(R.string.TwoToTwo)
            else -> ""
        }
        var modelDesc = ""
        when (info.model) {
            0 -> modelDesc = AppEnv.getString(R.string.Billiard_Mode_General)
            1 -> modelDesc = AppEnv.getFormattedString(R.string.Billiard_Mode_Bet_Desc_Detail, info.betAmount.toString())
        }
        builder.append(gameTypeDesc).append("  ").append(modelDesc)
        gameModeDescTV?.text = builder.toString()
    }

    private fun updateGameModeDesc(info: SudBltModelInfo?) {
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        // Same model labels as billiards, without the trailing spaces.
        builder.append(
            when (info.model) {
                0 -> AppEnv.getString(R.string.Billiard_Mode_General)
                1 -> AppEnv.getFormattedString(R.string.Billiard_Mode_Bet_Desc_Detail, info.betAmount.toString())
                else -> ""
            }
        )
        gameModeDescTV?.text = builder.toString()
    }

    override fun updateChairsWithData(chairList: List<JMChairBean>) {
        // An empty list neither builds nor updates anything, so the layout is first created by the
        // first non-empty chair update.
        if (chairList.isEmpty()) {
            return
        }
        if (!mViewInitialized) {
            initView()
        }
        val chairDataSize = chairList.size
        // Items and data are paired by index and data beyond the eight items is dropped; the
        // listener updates charm first, then the presenter fills the chair.
        for (i in 0 until chairDataSize) {
            if (i < mRoomModeChairsItems.size) {
                val chairItem = mRoomModeChairsItems[i]
                mOnClickChairItemListener?.updateCharmViewByPosition(chairItem, i)
                mPresenter?.showChairInfo(chairItem, chairList[i], i)
            }
        }
    }

    /**
     * Returns the live list filled by initView, not a copy, so callers see later rebuilds.
     */
    override fun getChairsItemViews(): java.util.ArrayList<JXRoomChairItemView> {
        return mRoomModeChairsItems
    }

    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        this.mOnClickChairItemListener = listener
    }

    /**
     * Chair clicks, auto-join and chat messages all go through mPresenter with ?., so they do
     * nothing until a presenter is set.
     */
    override fun setRoomChairViewPresenter(presenter: JXRoomChairViewPresent) {
        this.mPresenter = presenter
    }

    /**
     * The pattern given at construction, or 25 when none was given.
     */
    override fun getRoomPattern(): Int {
        return mRoomPattern
    }

    override fun getView(): View {
        return this
    }

    /**
     * newPattern is not applied here; the view keeps its constructor pattern and only refreshes
     * the chairs.
     */
    override fun switchWithRoomMode(newPattern: Int, chairList: List<JMChairBean>) {
        updateChairsWithData(chairList)
    }

    override fun initCPConnect() {
    }
}
