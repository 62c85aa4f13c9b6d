/*
 * Shows a bottom popup listing the room's play modes and lets the user open, enter or close them.
 * onCreate registers for events, attaches the adapter and fetches the list from the server. The
 * adapter draws each row's remaining time, lock and active state. A tap either opens the mode
 * through BizHelper.switchRoomPattern, routes to a mode's own screen or dialog, or asks to confirm
 * closing the active mode. The companion field curType holds the active item and is shared by the
 * adapter, the click handler and the event handlers. The two EventBus events clear it and redraw
 * every row.
 */
package com.tellalor.sing.app.room.main.operation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.lxj.xpopup.core.BottomPopupView
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.main.chair.userchair.AuctionModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.PKModeChairView
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.app.widgets.ScoreContainer
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.SwitchRoomPatternEvent
import com.tellalor.sing.service.user.event.PPModeOpenSudEvent
import com.tellalor.sing.service.user.event.UpdatePlayTypeEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import com.chad.library.adapter.base.listener.OnItemClickListener

import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import event.EventBus
import toast.ToastUtil

import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

import pb.nano.JmRoomExt

/**
 * A bottom popup whose rows come from a RoomPlayListRequest; the instance stays registered on the
 * EventBus from onCreate until dismiss or onDestroy.
 */
class PlayTypeDlg(context: Context) : BottomPopupView(context) {

    companion object {
        const val TAG = "PlayTypeDlg"
        /**
         * Held in the companion, so it outlives a single popup. It is set when a row matching
         * BizHelper.curRoomPattern is bound or a mode opens successfully. It is cleared in
         * onCreate, after a successful close and on both events. While it is non-null, tapping a
         * different mode only shows a "close the current one first" prompt.
         */
        private var curType: JmRoomExt.RoomPlayItem? = null

        //定时计费模式
        fun isChairMode(mode: JmRoomExt.RoomPlayItem): Boolean {
            // Mode 23 counts as running while ScoreContainer.status is 1, even when
            // BizHelper.curRoomPattern holds another mode. This lets other modes be opened
            // alongside it.
            return mode.mode == 23 && ScoreContainer.status == 1
        }
    }

    /**
     * The last list the server returned; it is null until the first response. The PK branch
     * searches it to name the mode that is currently in use.
     */
    private var playList: List<JmRoomExt.RoomPlayItem>? = null

    /**
     * Binds one RoomPlayItem per row; what a row shows depends on isPermanent, validTime, isLock
     * and whether the mode is the room's current pattern.
     */
    class Adapter(list: MutableList<JmRoomExt.RoomPlayItem>?, context: Context) :
        BaseQuickAdapter<JmRoomExt.RoomPlayItem, BaseViewHolder>(
            R.layout.play_type_dlg_item,
            list
        ) {

        private var roomSettingViewModel: RoomSettingViewModel? = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)
        private var roomLevelInfo: RoomSettingViewModel.RoomLevelInfo? = null


        /**
         * tvDuration shows only for a non-permanent item with validTime above zero. For example, a
         * permanent item or one with validTime 0 has it gone, while validTime 3600 shows the
         * formatted remaining time.
         */
        override fun convert(holder: BaseViewHolder, item: JmRoomExt.RoomPlayItem) {
            holder.setText(R.id.tvName, item.modeName)
            holder.setText(R.id.tvDesc, item.modeIntr)

             var tvDuration = holder.getView<TextView>(R.id.tvDuration)
            if (!item.isPermanent) {
                holder.setVisible(R.id.tvDuration, true)
                val validTime = item.validTime
                if (validTime > 0) {
                    holder.setText(R.id.tvDuration, TimeFormatUtils.formatRemainingTime(validTime.toLong()))
                    holder.setEnabled(R.id.tvDuration, true)
                } else {
                    holder.setGone(R.id.tvDuration, true)
                }
            } else{
                holder.setGone(R.id.tvDuration, true)
            }

            var item_cover = holder.getView<ImageView>(R.id.item_cover)
            var imvIcon = holder.getView<ImageView>(R.id.imvIcon)
            var imvClose = holder.getView<ImageView>(R.id.imvClose)
            var lockIcon = holder.getView<ImageView>(R.id.lock_icon)
            var limit_time = holder.getView<TextView>(R.id.limit_time) //限时玩法
            GlideLoader.load(imvIcon,JMPathData.getOssCdnUrl( item.modeIcon))
            // Only mode 10 shows the limited-time badge; every other row hides it, so a recycled
            // holder never keeps a stale badge.
            if(item.mode==10){
                //限时玩法
                limit_time.visable()
            } else{
                limit_time.gone()
            }
            // A row counts as active if its mode equals the current room pattern, or if it is mode
            // 23 while ScoreContainer.status is 1. Only the exact pattern match sets curType, so a
            // running mode 23 alone does not block opening other modes.
            if (item.mode == BizHelper.curRoomPattern || isChairMode(item)) {
                if (item.mode == BizHelper.curRoomPattern) curType = item
                imvClose.visibility = View.VISIBLE
                item_cover.visable()
            } else {
                imvClose.visibility = View.GONE
            }
            // validTime is checked before isLock, so an item with isLock true and validTime 3600
            // still shows no lock icon. In both unlocked cases the cover is hidden only when the
            // row is not active, which keeps the cover on active rows.
            if (item.validTime > 0) {
                lockIcon.gone()
                if(imvClose.visibility!=View.VISIBLE) {
                    item_cover.gone()
                }
            } else if (item.isLock) {
                // A locked row without remaining time shows the lock and the cover and hides the
                // duration text. The click handler later reads this lock icon's visibility.
                lockIcon.visable()
                holder.setGone(R.id.tvDuration, true)
                item_cover.visable()
                tvDuration.gone()
            } else {
                lockIcon.gone()
                if(imvClose.visibility!=View.VISIBLE) {
                    item_cover.gone()
                }
            }
        }

        /**
         * Reads the LiveData value once, when the adapter is built; later level changes are not
         * observed here.
         */
        init {
            roomLevelInfo = roomSettingViewModel?.curRoomLevelLiveData?.value
        }
    }

    /**
     * Created lazily with an empty list; getRoomPlayList fills it once the response arrives.
     */
    private val adapter by lazy { Adapter(arrayListOf(), context) }

    /**
     * Sends an empty RoomPlayListReq. A null response or null items leaves the list unchanged, and
     * errors are only logged. The list is stored and handed to the adapter on the UI thread,
     * because the callback may not run on it.
     */
    private fun getRoomPlayList() {
        val param = JmRoomExt.RoomPlayListReq()
        object : RoomRequest.RoomPlayListRequest(param) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                error.printStackTrace()
                Logger.errorMessage("getRoomPlayList fail :  $error")
            }

            override fun onResponse(response: JmRoomExt.RoomPlayListRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debugMessage("getRoomPlayList sud")
                response?.items?.let {
                    runOnUi {
                        playList = it.asList()
                        adapter.setList(playList)
                    }
                }
            }
        }.execute()
    }

    /**
     * Sends a BulletGameOptReq with opt 1 and the device id taken from IBytedanceVideoLogic
     * through Koin. A failure shows the error message as a toast; a response is only logged.
     */
    private fun requestGameResToReady() {
        Logger.info(TAG, "start===requestGameResToReady ")
        val param = JmRoomExt.BulletGameOptReq()
        param.opt = 1
        param.deviceId = GlobalContext.get().get<IBytedanceVideoLogic>().deviceId
        object : RoomRequest.BulletGameOptRequest(param) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "requestGameResToReady error=", error)
                ToastUtil.show(error?.message)
            }

            override fun onResponse(response: JmRoomExt.BulletGameOptRes?, fromCache: Boolean) {
                Logger.info(TAG, "requestGameResToReady response=$response")
            }
        }.execute()
    }

    /**
     * Asks the user to confirm ending the given mode. On confirm, mode 23 first cancels the score
     * timer and calls chairIndicatorSet(4, totalTimeSeconds). Then switchRoomPattern runs without
     * a mode argument. When msg.what is 1, the session is set not ready, a success prompt shows
     * and curType is cleared.
     */
    private fun showCloseCallDlg(item: JmRoomExt.RoomPlayItem) {
        var dlg = NormalTipDialog(context)
        dlg.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
        val content = AppEnv.getFormattedString(R.string.SureEndRoomPlay, item.modeName)
        dlg.setContent(content)
        dlg.setSureListener {
            //如果是定时模式需要关闭倒计时和中间的指示灯
            if (item.mode == 23) {
                RoomScoreCounterManager.cancelTimer()
                ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.chairIndicatorSet(
                    4,
                    RoomScoreCounterManager.totalTimeSeconds.toInt()
                )
            }
            BizHelper.switchRoomPattern { msg ->
                if (msg.what == 1) {
                    //关闭成功
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setReady(false)
                    Prompt.showDefault(AppEnv.getString(R.string.CloseSuccess))
                    curType = null
                }
                true
            }
            // Both the tip dialog and this popup close at once, without waiting for the switch
            // callback; the result appears only as a prompt.
            dlg.dismiss()
            dismiss()
        }
        dlg.setCancelListener {
            dlg.dismiss()
        }
        dlg.show()
    }


    /**
     * Unregisters here so events stop reaching a popup that is no longer shown; onDestroy
     * unregisters again.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.unregister(this)
    }

    /**
     * Registers before loading, so pattern events that arrive during the request still redraw the
     * rows. curType is reset so that binding the new list recomputes it from
     * BizHelper.curRoomPattern.
     */
    override fun onCreate() {
        EventBus.register(this)
        curType = null
        val rcvData = findViewById<RecyclerView>(R.id.rcvData)
        rcvData.layoutManager = LinearLayoutManager(context)
        rcvData.adapter = adapter // attaching is what sets adapter.recyclerView
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(_adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position)
            // The lock test reads the tapped row's own lock icon, that is, what convert drew,
            // rather than item.isLock. Locked modes 21, 22 and 23 toast the room level needed to
            // unlock them, with 3, 4 and 2 respectively; any other locked mode is ignored.
            if (view.findViewById<ImageView>(R.id.lock_icon).visibility == View.VISIBLE) {
                when (item.mode) {
                    21 -> {
                        ToastUtil.show(context.getString(R.string.RoomLevelUpgradeCanUnlocked, "3"))
                    }
                    22 -> {
                        ToastUtil.show(context.getString(R.string.RoomLevelUpgradeCanUnlocked, "4"))
                    }
                    23 -> {
                        ToastUtil.show(context.getString(R.string.RoomLevelUpgradeCanUnlocked, "2"))
                    }
                }

            } else {
                // The popup closes before any action, so every later outcome is shown as a toast,
                // prompt or other dialog.
                dismiss()
                var useMode: String? = null
                // Mode 10 is checked against its openCloseRanges first. If a PK is running, the PK
                // dialog opens. Otherwise the match dialog opens only when the current pattern is
                // 1. For any other current pattern, a toast names that mode, looked up in
                // playList, as the one to close first.
                if (item.mode == 10) {
                    //PK玩法
                    var pkProvider = GlobalContext.get().get<IRoomPKBizProvider>()
                    val isPkOpen = pkProvider.checkPKAvailable(item.openCloseRanges?.toList())
                    if (isPkOpen) {
                        if (pkProvider.isPKing(context)) {
                            pkProvider.showPKDialog(context)
                        } else {
                            if (BizHelper.curRoomPattern == 1) {
                                pkProvider.showMatchDialog(context)
                            } else {
                                playList?.find {
                                    it.mode == BizHelper.curRoomPattern
                                }?.let { useMode = it.modeName }
                                ToastUtil.show(
                                    AppEnv.getFormattedString(
                                        R.string.NowUse_ClosedCanUseRoomPlay,
                                        useMode,
                                        item.modeName
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtil.showRes(R.string.TheGameOpeningTimeNotYetArrived)
                    }
                } else {
                    // The opening path runs when the tapped mode is neither the current pattern
                    // nor a running mode 23; otherwise the tap is treated as a request to close.
                    if((!isChairMode(item) && item.mode != BizHelper.curRoomPattern) ){ //定时模式下可开启其它模式

                        // A non-null curType means another mode is open, so nothing is switched;
                        // the prompt names curType's mode.
                        if (curType != null) {
                            Prompt.showDefault(
                                AppEnv.getFormattedString(
                                    R.string.NowUse_ClosedCanUseRoomPlay, curType?.modeName
                                        ?: useMode, item.modeName
                                )
                            )
                        } else {
                            // Mode 23 is not switched here; the user is sent to the score counter
                            // page, which needs the context to be a FragmentActivity.
                            if (item.mode == 23) {
                                //定时模式进入计时页面
                                RouterManager.roomScoreCounter(context as FragmentActivity)
                            } else if (item.mode == 24) {
                                // 已经打开了就进入游戏控制界面
                                GlobalContext.get().get<IVideoGameProvider>().run {
                                    // If the video game provider reports a game in progress, its
                                    // controller opens instead of switching the pattern again.
                                    if (isGaming()) {
                                        showGameController(context)
                                    } else {
                                        BizHelper.switchRoomPattern(item.mode) { msg ->
                                            if (msg.what == 1) {
                                                curType = item
                                                Prompt.showDefault(
                                                    AppEnv.getFormattedString(
                                                        R.string.OpenSuccess,
                                                        item.modeName
                                                    )
                                                )
                                                if(item.mode == 22) {
                                                    EventBus.post(PPModeOpenSudEvent())
                                                }
                                                // After mode 24 opens successfully, the session is
                                                // marked ready and then the bullet game resources
                                                // are requested.
                                                if (item.mode == 24) {
                                                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setReady(true)
                                                    requestGameResToReady()
                                                }
                                            } else {
                                                // A failed switch shows msg.obj as text, so the
                                                // callback relies on obj being set when what is not
                                                // 1.
                                                ToastUtil.show(msg.obj.toString())
                                            }
                                            true
                                        }
                                    }
                                }
                            } else {
                                // Every other unlocked mode switches directly. Success (what == 1)
                                // records curType, shows the open prompt and sends the follow-up
                                // that mode 22 or 24 needs.
                                BizHelper.switchRoomPattern(item.mode) { msg ->
                                    if (msg.what == 1) {
                                        curType = item
                                        Prompt.showDefault(
                                            AppEnv.getFormattedString(
                                                R.string.OpenSuccess,
                                                item.modeName
                                            )
                                        )
                                        if(item.mode == 22) {
                                            EventBus.post(PPModeOpenSudEvent())
                                        }
                                        if (item.mode == 24) {
                                            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession?.setReady(true)
                                            requestGameResToReady()
                                        }
                                    } else {
                                        ToastUtil.show(msg.obj.toString())
                                    }
                                    true
                                }
                            }
                        }

                    } else {
                        // Closing is refused while the PK chair or the auction chair has gStatus
                        // 1. For modes 25 to 29, closing is refused while the Sud game reports it
                        // is playing. Every other case goes on to the confirm dialog.
                        if (PKModeChairView.gStatus == 1) {
                            Prompt.showDefault(AppEnv.getString(R.string.PKEndCanClosed))
                        } else if (AuctionModeChairView.gStatus == 1) {
                            Prompt.showDefault(AppEnv.getString(R.string.AuctionEndCanClosed))
                        } else if (item.mode == 25 || item.mode == 26 || item.mode == 27 ||
                                    item.mode == 29 || item.mode == 28) {
                            //游戏未结束 不能关闭模式
                            val isPlaying =
                                if (context != null) GlobalContext.get().get<ISudGameLogicInterface>()
                                    .isGamePlaying(context) else false
                            Logger.debug(TAG, "PlayTypeDlg isGamePlaying=${isPlaying}")
                            if (isPlaying) {
                                ToastUtil.show(AppEnv.getString(R.string.GameNotOver))
                            } else {
                                showCloseCallDlg(item)
                            }

                        } else {
                            showCloseCallDlg(item)
                        }
                    }


                }
            }
            }
        })
        // Assigns the same adapter again after the click listener is set, then starts the list
        // request.
        rcvData.adapter = adapter
        getRoomPlayList()
    }

    /**
     * Unregisters before the base teardown, so no event handler runs on a destroyed popup.
     */
    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * A pattern switch clears curType and rebinds every row, so convert sets curType again from
     * the new BizHelper.curRoomPattern.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomPatternEvent(event: SwitchRoomPatternEvent) {
        curType = null
        adapter.notifyDataSetChanged()
    }

    /**
     * Handled the same way as a pattern switch: curType is cleared and all rows rebind against the
     * current pattern.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayTypeEvent(event: UpdatePlayTypeEvent) {
        curType = null
        adapter.notifyDataSetChanged()
    }


    /**
     * The popup's layout must contain rcvData, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.play_type_dlg
    }

}
