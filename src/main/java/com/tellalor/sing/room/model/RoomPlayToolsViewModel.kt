/*
 * Loads the room's play-mode list and H5 game settings, then fills GridLayouts with tiles whose
 * taps open, switch, close or launch a room play or game. getRoomPlayList posts server items into
 * playItemListLiveData. Click handling and getCurrentRoomPlayItem read that list later, so tiles
 * act on whatever list was last posted. dissmissLiveData is posted when a tap should close the
 * hosting panel. RoomPlayToolsDialog.curType is set to the active item when tiles render or a mode
 * opens, and cleared when a close succeeds. Both grid builders touch views and are marked for the
 * main thread.
 */
package com.tellalor.sing.room.model

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import event.EventBus
import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest
import app.net.request.RoomRequest2
import app.service.ServiceLocator
import toast.ToastUtil
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.main.chair.userchair.AuctionModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.PKModeChairView
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.app.widgets.dialog.CancelListener
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.dialog.SureListener
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.room.RoomPlayToolsDialog
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.event.PPModeOpenSudEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.NoStickySafeLiveData
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import com.tellalor.sing.login.R as LoginR
import org.koin.core.context.GlobalContext
import pb.nano.GameExt
import pb.nano.JmRoomExt
import java.util.Calendar

class RoomPlayToolsViewModel : BaseViewModel() {
    private val TAG = "RoomPlayToolsViewModel"
    /**
     * Holds the items from the latest successful list response; because it is filled with
     * postValue, its value can lag briefly behind the network callback.
     */
    var playItemListLiveData = SafeLiveData<List<JmRoomExt.RoomPlayItem>>()
    /**
     * Posted true after taps that leave the panel: an unlocked room-play tap, a launched game or a
     * confirmed close.
     */
    var dissmissLiveData = NoStickySafeLiveData<Boolean>()

    /**
     * Picks the first listed item of playCategory 2 or 0 that is the room's current pattern or is
     * in chair mode. Returns null when the list is not loaded or nothing matches. For example,
     * with pattern 24 active and a category-0 item of mode 24 listed, that item is returned.
     */
    private fun getCurrentRoomPlayItem(): JmRoomExt.RoomPlayItem? {
        return playItemListLiveData.value?.find {
            (it.playCategory == 2 || it.playCategory == 0) &&
                    (it.mode == BizHelper.getCurRoomPattern() || RoomPlayToolsDialog.isChairMode(it))
        }
    }

    private var curType: JmRoomExt.RoomPlayItem? = null

    /**
     * Runs checks in a fixed order: the lock icon, PK mode 10, an active mode 24 in a room, then
     * opening a mode or closing the active one. Locked tiles only get a toast for modes 21, 22 and
     * 23, each naming its level, and return before the panel is dismissed.
     */
    private fun onRoomPlayItemClick(view: View, item: JmRoomExt.RoomPlayItem) {
        val iconLeft = view.findViewById<ImageView>(R.id.lock_icon)
        val context = view.context
        if (iconLeft.visibility == View.VISIBLE) {
            when (item.mode) {
                21 -> ToastUtil.show(
                    context.getString(
                        R.string.RoomLevelUpgradeCanUnlocked,
                        "3"
                    )
                )
                22 -> ToastUtil.show(
                    context.getString(
                        R.string.RoomLevelUpgradeCanUnlocked,
                        "4"
                    )
                )
                23 -> ToastUtil.show(
                    context.getString(
                        R.string.RoomLevelUpgradeCanUnlocked,
                        "2"
                    )
                )
                else -> {}
            }
            return
        }
        // Posted before any branch, so every unlocked tap closes the panel, including taps that
        // end in a refusal toast.
        dissmissLiveData.postValue(true)
        // For PK mode 10, the open ranges decide availability. During a PK the PK dialog opens.
        // Otherwise matching is offered only when the current pattern is 1; any other active
        // pattern gets a toast naming that mode and the PK mode.
        if (item.mode == 10) {
            val iRoomPKBizProvider =
                GlobalContext.get().get<IRoomPKBizProvider>()
            if (iRoomPKBizProvider.checkPKAvailable(item.openCloseRanges?.toList())) {
                if (iRoomPKBizProvider.isPKing(context)) {
                    iRoomPKBizProvider.showPKDialog(context)
                } else {
                    if (BizHelper.getCurRoomPattern() == 1) {
                        iRoomPKBizProvider.showMatchDialog(context)
                    } else {
                        var roomPlayModeName: String? =
                            playItemListLiveData.value?.find { it.mode == BizHelper.getCurRoomPattern() }?.modeName
                        ToastUtil.show(AppEnv.getFormattedString(R.string.NowUse_ClosedCanUseRoomPlay, roomPlayModeName, item.modeName))
                    }
                }
            } else {
                ToastUtil.showRes(R.string.TheGameOpeningTimeNotYetArrived)
            }
            return
        }

        // When pattern 24 is already active and the user is in the room, a tap opens the game
        // controller instead of closing. Outside the room it falls through to the close branch,
        // because the mode equals the current pattern.
        if (item.mode == 24
            && BizHelper.getCurRoomPattern() == 24
        ) {
            val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
            if (roomSession?.isInRoom == true) {
                val iRoomGameProvider =
                    GlobalContext.get().get<IVideoGameProvider>()
                iRoomGameProvider.showGameController(context)
                return
            }
        }

        // This branch handles an item that is neither in chair mode nor the current pattern, which
        // means opening it. The else branch treats the tap as closing the active item.
        if (!RoomPlayToolsDialog.isChairMode(item) && item.mode != BizHelper.getCurRoomPattern()) {
            val currentRoomPlayItem = getCurrentRoomPlayItem()
            // Only one listed mode may be active at a time. For example, with mode 21 active,
            // tapping mode 22 shows a prompt naming both modes and returns without switching.
            if (currentRoomPlayItem != null && item.mode != currentRoomPlayItem.mode) {
                Prompt.showDefault(
                    AppEnv.getFormattedString(
                        R.string.NowUse_ClosedCanUseRoomPlay,
                        currentRoomPlayItem.modeName,
                        item.modeName
                    )
                )
                return
            }
            // Mode 23 opens the score counter screen instead of switching the pattern. The cast
            // requires the tile's context to be a FragmentActivity.
            if (item.mode == 23) {
                RouterManager.roomScoreCounter(context as FragmentActivity)
                return
            }
            // The callback treats what == 1 as success. It then records the item as curType and
            // shows the success prompt. Mode 22 also posts PPModeOpenSudEvent. Mode 24 marks the
            // session ready and requests the bullet game start. Any other result toasts obj as
            // text.
            BizHelper.switchRoomPattern(item.mode) {
                if (it.what == 1) {
                    RoomPlayToolsDialog.curType = item
                    Prompt.showDefault(
                        AppEnv.getFormattedString(
                            R.string.OpenSuccess, item.modeName
                        )
                    )
                    if (item.mode == 22) {
                        EventBus.post(PPModeOpenSudEvent())
                    }

                    if (item.mode == 24) {
                        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setReady(true)
                        requestGameResToReady()
                    }
                } else {
                    ToastUtil.show(it.obj.toString())
                }
                true
            }
            return
        } else {
            // Closing is refused while the PK chair status or the auction chair status equals 1.
            if (PKModeChairView.gStatus == 1) {
                Prompt.showDefault(AppEnv.getString(R.string.PKEndCanClosed))
                return
            }
            if (AuctionModeChairView.gStatus == 1) {
                Prompt.showDefault(AppEnv.getString(R.string.AuctionEndCanClosed))
                return
            }

            // Closing modes 25 to 31 is also refused while the game logic reports a game in
            // progress.
            if (item.mode == 25
                || item.mode == 26
                || item.mode == 27
                || item.mode == 29
                || item.mode == 28
                || item.mode == 31
                || item.mode == 30
            ) {
                var isPlaying = false
                //是否正在游戏
                if (context != null) {
                    isPlaying =
                        (GlobalContext.get().get<ISudGameLogicInterface>().isGamePlaying(context))
                }
                Logger.debug(TAG, "RoomPlayToolsDialog isGamePlaying=$isPlaying")
                if (isPlaying) {
                    ToastUtil.show(AppEnv.getString(R.string.GameNotOver))
                    return
                }
            }

            // Every check passed, so the user must confirm before the active mode ends.
            showCloseCallDlg(context, item)
        }
    }

    //请求开始播放游戏状态
    private fun requestGameResToReady() {
        // Sends a BulletGameOptReq with opt 1 and the device id taken from the video logic. The
        // call is not awaited: a response is only logged, and an error is logged and toasted.
        Logger.info(TAG, "start===requestGameResToReady ")
        val cmTmp = JmRoomExt.BulletGameOptReq()
        cmTmp.opt = 1
        cmTmp.deviceId =
            GlobalContext.get().get<IBytedanceVideoLogic>().getDeviceId()

        object : RoomRequest.BulletGameOptRequest(cmTmp) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "requestGameResToReady error=", error)
                ToastUtil.show(error?.message)
            }

            override fun onResponse(res: JmRoomExt.BulletGameOptRes?, fromCache: Boolean) {
                Logger.info(TAG, "requestGameResToReady response=$res")
            }
        }.execute()


    }

    /**
     * Confirming mode 23 first cancels the score timer and passes 4 and the timer's total seconds
     * to chairIndicatorSet, narrowed by toInt. The pattern is then switched with no mode given.
     * The dialog and panel are dismissed right away, without waiting for the switch result. On
     * success the session is marked not ready and curType is cleared.
     */
    private fun showCloseCallDlg(context: Context, item: JmRoomExt.RoomPlayItem) {
        val confirmDialog = NormalTipDialog(context)
        confirmDialog.title = AppEnv.getString(R.string.PopUp_TitleTips)
        confirmDialog.content = AppEnv.getFormattedString(R.string.SureEndRoomPlay, item.modeName)
        confirmDialog.sureListener = SureListener {
            if (item.mode == 23) {
                RoomScoreCounterManager.cancelTimer()
                val totalTime = RoomScoreCounterManager.totalTimeSeconds
                ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairIndicatorSet(
                    4,
                    totalTime.toInt()
                )
            }
            BizHelper.switchRoomPattern {
                if (it.what == 1) {
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setReady(false)
                    Prompt.showDefault(AppEnv.getString(R.string.CloseSuccess))
                    RoomPlayToolsDialog.curType = null
                }
                true
            }
            confirmDialog.dismiss()
            dissmissLiveData.postValue(true)
        }
        confirmDialog.cancelListener = CancelListener {
            confirmDialog.dismiss()
        }
        confirmDialog.show()
    }

    override fun onCreate() {}

    /**
     * Rebuilds the H5 grid from scratch with 4 columns. It uses 2 rows for owners and admins and 6
     * for others. Each config entry becomes one fixed-height, wrap-width tile.
     */
    @MainThread
    fun getH5GameGridView(gridView: GridLayout, pageData: RoomH5GameData) {
        val context = gridView.context
        gridView.removeAllViews()
        if (isRoomOwnerOrAdmin()) {
            gridView.rowCount = 2
        } else {
            gridView.rowCount = 6
        }
        gridView.columnCount = 4
        val inflater = LayoutInflater.from(context)
        pageData.mutableList.forEachIndexed { _, conf ->
            val itemViewStub =
                inflater.inflate(LoginR.layout.room_h5_game_item_layout, gridView, false)
            val params = itemViewStub.layoutParams as GridLayout.LayoutParams
            params.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            //设置高度
            params.height = app.display2.DensityUtil.dp(RoomPlayToolsDialog.h5GameItemHeight1)
            params.width = GridLayout.LayoutParams.WRAP_CONTENT
            gridView.addView(itemViewStub, params)
            val imvIcon = itemViewStub.findViewById<ImageView>(LoginR.id.iv_function)
            val tvTitle = itemViewStub.findViewById<TextView>(LoginR.id.tv_function_title)
            //处理iv_function主要本地位图资源迷人状态
            if (conf.gameUrl == "cube") {
                imvIcon.setImageResource(conf.gameIcon.toInt())
            } else {
                GlideLoader.loadImage(imvIcon, JMPathData.getOssCdnUrl(conf.gameIcon))
            }
            tvTitle.text = conf.gameName
            // Taps on entries with an empty gameUrl do nothing, not even analytics tracking.
            itemViewStub.setOnClickListener {
                if (conf.gameUrl.isNotEmpty()) {
                    //上报事件
                    AnalyticsHelper.trackClickGameItem(conf.gameName)

                    if (conf.gameUrl == "cube") {//魔方特殊处理
                        RouterManager.showMagicCube(context as FragmentActivity)
                        dissmissLiveData.postValue(true)
                    } else {
                        val curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                        // A time window applies only when startHour is at least 0 and endHour is
                        // above 0; otherwise the game opens at any hour. Inside the window,
                        // startHour is inclusive and endHour exclusive. With start 20 and end 23,
                        // a tap at 22:xx opens the game, while a tap at 23:xx shows the formatted
                        // "start - end" limit. A window like 22 to 2 matches no hour.
                        if (conf.startHour >= 0 && conf.endHour > 0) {
                            if (conf.startHour <= curHour && conf.endHour > curHour) {
                                RouteHelper.go(conf.gameUrl)
                                dissmissLiveData.postValue(true)
                            } else {
                                val startTime = TimeFormatUtils.formatHourOfDay(conf.startHour)
                                val endTime = TimeFormatUtils.formatHourOfDay(conf.endHour)
                                val timePeriod1 = "$startTime - $endTime"
                                var content =
                                    AppEnv.getFormattedString(R.string.Game_TimeLimit, timePeriod1)
                                Prompt.showDefault(content)
                            }
                        } else {
                            RouteHelper.go(conf.gameUrl)
                            dissmissLiveData.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the room-play grid as 2 rows by 4 columns, one fixed-height tile per item. A tap
     * runs the click logic first and then tracks the item's name.
     */
    @MainThread
    fun getRoomPlayGridView(gridView: GridLayout, pageData: RoomPlayData) {
        val context = gridView.context
        gridView.removeAllViews()
        gridView.rowCount = 2
        gridView.columnCount = 4
        val inflater = LayoutInflater.from(context)
        pageData.mutableList.forEachIndexed { index, item ->
            val itemViewStub = inflater.inflate(LoginR.layout.room_play_menu_item_layout, gridView, false)
            val params = itemViewStub.layoutParams as GridLayout.LayoutParams
            params.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            //设置高度
            params.height = app.display2.DensityUtil.dp(RoomPlayToolsDialog.roomItemHeight1)
            params.width = GridLayout.LayoutParams.WRAP_CONTENT
            gridView.addView(itemViewStub, params)
            val bgCover = itemViewStub.findViewById<ImageView>(LoginR.id.item_cover)
            val imvIcon = itemViewStub.findViewById<ImageView>(LoginR.id.imvIcon)
            val imvClose = itemViewStub.findViewById<ImageView>(LoginR.id.imvClose)
            val imvTimeLimit = itemViewStub.findViewById<ImageView>(LoginR.id.lock_icon)
            val timeLimitTv = itemViewStub.findViewById<TextView>(LoginR.id.time_limit)
            val timeAvailableTv = itemViewStub.findViewById<TextView>(LoginR.id.time_available)
            val tvRoomPlayName = itemViewStub.findViewById<TextView>(LoginR.id.room_play_name)
            itemViewStub.setOnClickListener { v ->
                onRoomPlayItemClick(v, item)
                AnalyticsHelper.trackClickGameItem(item.modeName)
            }
            tvRoomPlayName.text = item.modeName

            // Remaining time shows only for non-permanent items with validTime above 0. Permanent
            // items and zero or negative validTime hide it.
            if (!item.isPermanent) {
                timeAvailableTv.visable()
                if (item.validTime > 0) {
                    timeAvailableTv.text = TimeFormatUtils.formatRemainingTime(item.validTime.toLong())
                } else {
                    timeAvailableTv.gone()
                }
            } else {
                timeAvailableTv.gone()
            }

            GlideLoader.load(imvIcon, JMPathData.getOssCdnUrl(item.modeIcon))
            if (item.mode == 10) {
                timeLimitTv.visable()
            } else {
                timeLimitTv.gone()
            }
            // Active items, meaning the current pattern or chair mode, get the close icon and
            // cover. Rendering also sets curType, so after a pass it holds the last active item in
            // list order.
            if (item.mode == BizHelper.getCurRoomPattern() || RoomPlayToolsDialog.isChairMode(item)) {
                RoomPlayToolsDialog.curType = item
                imvClose.visibility = View.VISIBLE
                bgCover.visable()
            } else {
                imvClose.visibility = View.GONE
            }
            // A positive validTime hides the lock icon even when isLock is set. Locked items
            // without validTime show the lock and cover and hide the remaining time. The cover is
            // otherwise hidden unless the item is active. The lock icon's visibility is what the
            // click handler tests to refuse a tap.
            if (item.validTime > 0) { //限时
                imvTimeLimit.gone()
                if (imvClose.visibility != View.VISIBLE) {
                    bgCover.gone()
                }
            } else if (item.isLock) {
                imvTimeLimit.visable()
                timeAvailableTv.gone()
                bgCover.visable()
            } else {
                imvTimeLimit.gone()
                if (imvClose.visibility != View.VISIBLE) {
                    bgCover.gone()
                }
            }
        }
    }


    /**
     * Errors are only logged. A null response or null items leave the previously posted list in
     * place, and a non-null items array is copied to a List before posting.
     */
    fun getRoomPlayList() {
        val req = JmRoomExt.RoomPlayListReq()
        object : RoomRequest.RoomPlayListRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "getRoomPlayList fail :  $error")
            }

            override fun onResponse(response: JmRoomExt.RoomPlayListRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getRoomPlayList $response")
                if (response != null) {
                    response.items?.let { playItemListLiveData.postValue(it.toList()) }
                }
            }
        }.execute()
    }


    /**
     * Decides the H5 grid's row count. It reads the room session's masterInfo directly, with no
     * null handling here, unlike the other session reads in this class.
     */
    fun isRoomOwnerOrAdmin(): Boolean {
        val masterInfo = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo
        val role = masterInfo.adminType
        // The owner, role 20 or the admin flag counts as owner-or-admin.
        return BizHelper.isMeRoomOwner() || role == 20 || masterInfo.isAdmin
    }


    /**
     * Suspends on the room manager's H5 config call and returns its Ret wrapper unchanged, null
     * included.
     */
    suspend fun getH5GameConf(): Ret<GameExt.GetH5GameConfRes>? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getH5GameConfFuncKT()
    }

}
