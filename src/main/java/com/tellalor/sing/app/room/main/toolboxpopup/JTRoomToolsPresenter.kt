/*
 * Drives the room toolbox popup: each click handler starts one action (posting an event, routing
 * to a screen or showing a dialog) and then usually asks the view to hide the tools. EventBus
 * subscribers feed the view from room state: joining a room requests the lucky-draw stage,
 * LuckyDrawStageHolder toggles the draw layout, and room flag 4 plus on-off updates drive the
 * bubble entrance. The two vote dialogs are created once and kept in fields for reuse. The room
 * theme unread mark is stored per user in ConfigStore and cleared on the first theme click.
 */
package com.tellalor.sing.app.room.main.toolboxpopup

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.DialogFragment

import app.model.DialogViewHolder
import app.model.SolviRioEvent
import app.model.RootViewClickEvent

import app.init.AppEnv
import app.log.Logger
import app.luckydraw.LuckyDrawView
import app.service.ServiceLocator
import app.web.config.WebUrlProvider

import com.renvovia.basic.Ret
import com.dalvenix.core.ui.baseview.SupportActivity
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.app.room.main.theme.RoomThemeDialogFragmentV2
import com.tellalor.sing.app.room.plugin.vote.VoteRecordFragment
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.IdleStub
import com.tellalor.sing.service.room.basicmgr.LuckyDrawStageHolder
import com.tellalor.sing.service.room.basicmgr.VisibleHolder
import com.tellalor.sing.service.room.basicmgr.RoomEventExtension
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.room.basicmgr.IntBoolPair
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ConfigStore

import org.greenrobot.eventbus.Subscribe

import java.util.Locale

import event.EventBus

import router.Router

import org.greenrobot.eventbus.ThreadMode

import pb.nano.GameExt

class JTRoomToolsPresenter : RoomBasePresenter<IJTRoomToolsView>() {

    /**
     * Start-vote dialog, built through the router on the first owner or admin click and reused
     * afterwards, so a later click can dismiss it.
     */
    private var mVoteFragment: DialogFragment? = null
    /**
     * Vote-record dialog for ordinary members, built once at full width ratio and 0.65 height
     * ratio.
     */
    private var mVoteRecordFragment: VoteRecordFragment? = null

    /**
     * EventBus delivers this off the main thread; a null RoomSize, or no longer being in the room,
     * skips the draw-stage request.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRoomJoinSuccess(roomSize: RoomSize?) {
        if (roomSize != null && ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom()) {
            requestDrawStage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyDrawStage(result: LuckyDrawStageHolder) {
        view?.showDrawLayout(result.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOnOffUpdateEvent(onoff: IntBoolPair) {
        // Only updates whose count is 4 change the bubble view; all other counts are ignored.
        if (onoff.count == 4) {
            view?.setRoomBubbleView(onoff.isEnabled)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBubbleEntranceVisibleChange(entrance: VisibleHolder) {
        // The bubble view shows only when room flag 4 is set and the entrance is visible, e.g.
        // flag set but entrance hidden gives false.
        val isOpen = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo
            .getFlag(4)
        view?.setRoomBubbleView(isOpen && entrance.value)
    }

    /**
     * 语音变声点击事件
     */
    fun uiSolviRioClickAction() {
        EventBus.post(SolviRioEvent())
        saveLoadRoomClick()
        view?.hideTools()
    }

    /**
     * 抽奖点击事件
     */
    fun uiDrawClickAction() {
        EventBus.post(RoomEventExtension())
        view?.hideTools()
    }

    /**
     * 房间东西点击事件
     */
    fun uiRoomThemeClickAction(activity: SupportActivity) {
        // The unread mark is cleared before the dialog opens, so the flag write, the IdleStub post
        // and the view update happen only while it is still unread.
        if (isRoomThemeUnRead()) {
            setRoomThemeReaded()
        }
        // The router result is cast directly, so this route must produce a
        // RoomThemeDialogFragmentV2 or the cast throws.
        val fragment = Router.getInstance().build("/room/theme/RoomThemeDialogFragmentV2").navigation() as RoomThemeDialogFragmentV2
        fragment.show(activity.supportFragmentManager, "roomThemeDialog")
        view?.hideTools()
    }

    /**
     * The key ends with the current user id, so each account keeps its own mark; the default true
     * makes a user never seen before count as unread, and with no session the id is inserted as
     * the text null.
     */
    fun isRoomThemeUnRead(): Boolean {
        return ConfigStore.getDefault(AppEnv.getContext())
            .getBoolean("roomThemeIsUnRead_${ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id}", true)
    }

    /**
     * Writes false under the same per-user key that isRoomThemeUnRead reads, then posts IdleStub
     * and clears the view's unread mark.
     */
    fun setRoomThemeReaded() {
        ConfigStore.getDefault(AppEnv.getContext())
            .putBoolean("roomThemeIsUnRead_${ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id}", false)

        EventBus.post(IdleStub())
        view?.setRoomThemeUnread(false)
    }

    /**
     * 送红包点击事件
     */
    fun uiBubbleClickAction() {
        val env = ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr
        env.showSendEnvelopeDialog()
        view?.hideTools()
    }

    /**
     * 播放歌曲
     */
    fun uiMusicPlayClickAction() {
        Router.getInstance().build("/music/song").navigation()
        view?.hideTools()
    }

    /**
     * 举报事件
     */
    fun uiReportClickAction() {
        // The report targets the current room: the inherited roomId and roomName are passed under
        // the playerid and playerName keys.
        Router.getInstance().build("/user/ui/cynodex/ReportActivity")
            .withLong("playerid", roomId)
            .withString("playerName", roomName)
            .withInt("reportType", 0)
            .navigation()
        view?.hideTools()
    }

    /**
     * 查看礼物账单
     */
    fun uiGiftBillClickAction() {
        EventBus.post(DialogViewHolder())
        view?.hideTools()
    }

    /**
     * 投票操作事件
     */
    fun uiVoteClickAction(activity: SupportActivity) {
        // Owners and admins get the start-vote dialog; everyone else gets the vote record list.
        val isRoomOwner = isMeRoomOwner
        val hasVoteMng = isMeAdmin
        if (isRoomOwner || hasVoteMng) {
            if (mVoteFragment == null) {
                mVoteFragment =
                        Router.getInstance().build("/room/startVoteFragment").navigation() as DialogFragment

            }

            val voteFragment = mVoteFragment
            voteFragment?.let { dialog ->
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(activity.supportFragmentManager, "votemDialog")
                }
            }

        } else {
            if (mVoteRecordFragment == null) {
                mVoteRecordFragment = VoteRecordFragment(activity).apply {
                    widthRatio = 1f
                    heightRatio = 0.65f
                }
            }

            val fragment = mVoteRecordFragment
            // Shown only when not already added; unlike the start-vote path, a repeat click never
            // dismisses it.
            if (fragment?.isAdded == false) {
                fragment.show(activity.fragmentManager, "voteRecordDialog")
            }
        }
        view?.hideTools()
    }

    /**
     * 魔方
     */
    fun onClickMagicCube(activity: SupportActivity) {
        RouterManager.showMagicCube(activity)
        view?.hideTools()
    }

    /**
     * 幸运包
     */
    fun onClickFortuneBag(activity: SupportActivity) {
        RouterManager.roomFortuneBag(activity)
        view?.hideTools()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootViewClickedAction(action: RootViewClickEvent) {
        view?.hideTools()
    }

    /**
     * title must be non-null, because the !! throws on null.
     */
    private fun switchRoomMode(gameType: String, title: String?) {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.switchRoomMode(gameType, title!!)
    }

    fun requestDrawStage() {
        ServiceLocator.getService(LuckyDrawView::class.java).luckyDrawStage()
    }

    /**
     * Suspends until the room manager returns the H5 game config; the result may be null.
     */
    suspend fun getH5GameConf(): Ret<GameExt.GetH5GameConfRes>? {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getH5GameConfFuncKT()
    }

    /**
     * 打开半屏H5弹窗
     */
    fun onClickH5Game(url: String, activity: SupportActivity) {
        var heightRatio: Float = 1f
        var gameUrl: String = url
        // An empty url opens nothing and returns before hideTools, so the panel stays open.
        if (TextUtils.isEmpty(gameUrl)) return
        val gameUri = Uri.parse(gameUrl)
        Logger.infoMessage("WOOHOO_ROOM_ICON_LIST--- HALF_H5 url=$gameUrl")
        // Urls starting with "wh" carry the real page in the webUrl query parameter plus an
        // optional height; with no webUrl nothing opens.
        if (gameUrl.startsWith("wh")) {
            var webUrl = gameUri.getQueryParameter("webUrl")
            if (webUrl == null || TextUtils.isEmpty(webUrl)) {
                gameUrl = ""
                return
            } else {
                // Both parentheses are removed, e.g. webUrl "(x/y)" becomes "x/y".
                webUrl = webUrl.replace("(", "")
                gameUrl = webUrl.replace(")", "")
                Logger.infoMessage("WOOHOO_ROOM_ICON_LIST--- HALF_H5 gameUrl=$gameUrl")
            }
            val height = gameUri.getQueryParameter("height")
            if (height != null && height.isNotEmpty() && TextUtils.isDigitsOnly(height)) {
                // Height is scaled against 375, e.g. height=300 gives a ratio of 300/375 = 0.8; a
                // missing or non-digit height keeps 1.
                heightRatio = height.toInt() * 1f / 375
            }
        }
        //获取语言
        var lang = Locale.getDefault().language.trim { it <= ' ' }
        // Any language other than zh or en is sent as ar, e.g. fr becomes ar.
        when (lang) {
            "zh" -> lang = "zh"

            "en" -> lang = "en"

            else -> lang = "ar"
        }
        //获取userID 和 token
        val uid = ServiceLocator.getService(IJMUserService::class.java).userSession
            ?.masterProfile?.id.toString()
        // A null session or token is inserted as the text null in the query.
        val token = ServiceLocator.getService(IJMUserService::class.java).userSession?.token
        // The extra parameters are joined with & if the url already has ?, otherwise with ?. For
        // example, x?a=1 on a web host becomes x?a=1&uid=…&lang=en&token=…, and elsewhere it
        // becomes x?a=1&lang=en.
        val bundle = Bundle()
        // uid and token go only to the app's own pages
        bundle.putString("GAME_URL", "$gameUrl${if (gameUrl.contains("?")) "&" else "?"}" + if (WebUrlProvider.isWebHostUrl(gameUrl)) "uid=${uid}&lang=${lang}&token=$token" else "lang=${lang}")
        bundle.putFloat("KEY_HEIGHT_RATIO", heightRatio)
        RouterManager.h5GameDialog(activity, bundle)
        view?.hideTools()
    }

    fun onClickMyPrivilege(activity: SupportActivity) {
        RouterManager.myPrivilegeDialog(activity)
        view?.hideTools()
    }
}
