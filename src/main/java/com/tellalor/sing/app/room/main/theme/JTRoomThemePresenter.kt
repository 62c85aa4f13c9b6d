/*
 * Keeps a room-theme screen in step with theme data and the owner's gold by handling event-bus
 * events on the main thread. Requests go out through the room theme controller, and results come
 * back as events. A list result fills the view. Buy, use and config events either show a prompt or
 * start a fresh list request. Each handler first checks the attached view, so events that arrive
 * after it is gone do nothing.
 */
package com.tellalor.sing.app.room.main.theme

import org.greenrobot.eventbus.Subscribe
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.room.common.RoomBasePresenter
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.BoolStringPair
import com.tellalor.sing.service.room.basicmgr.ClosedStub
import com.tellalor.sing.service.room.basicmgr.EmptyMateRecord
import com.tellalor.sing.service.room.basicmgr.NoticeToggle
import com.tellalor.sing.service.room.basicmgr.ThemeListResult
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import events.ShowQuickRechargeViewEvent
import app.service.ServiceLocator
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class JTRoomThemePresenter : RoomBasePresenter<IJTRoomThemeView>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllRoomThemeListCallback(event: ThemeListResult) {
        view?.apply {
            if (event.isEnabled) {
                setData(event.items)
                refreshBottomButtons()
            } else {
                Prompt.showDefault(event.title)
            }
        }
    }

    /**
     * Only a room owner sees gold. It is read from the current session's master profile and falls
     * back to 0, so a missing session or profile gives setGold(0).
     */
    fun getGold() {
        view?.apply {
            if (!isMeRoomOwner) return@apply
            val gold =
                ServiceLocator.getService(IJMUserService::class.java)
                    .userSession?.masterProfile?.gold ?: 0L
            setGold(gold)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeGold(event: AssetsEvents.GoldEvent) {
        view?.apply {
            if (!isMeRoomOwner) return@apply
            setGold(event.gold.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowQuickReChargeViewEvent(event: ShowQuickRechargeViewEvent) {
        view?.showQuickRechargeView(event.amount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestAllDecorateConfigCallBack(event: EmptyMateRecord) {
        if (view == null) return
        getAllRoomThemeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeBuyCallback(event: BoolStringPair) {
        if (view == null) return
        if (event.isEnabled)
            Prompt.showDefault(BaseApplication.application.getString(R.string.room_theme_buy_success))
        else Prompt.showDefault(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeBuyEvent(event: JmRoomExt.JmBroadcastBuyDecorate) {
        if (view == null) return
        getAllRoomThemeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeUseCallback(event: NoticeToggle) {
        if (view == null) return
        if (!event.isEnabled) Prompt.showDefault(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeUseChangeEvent(event: ClosedStub) {
        if (view == null) return
        getAllRoomThemeList()
    }

    /**
     * Returns nothing itself; the view is filled only in getAllRoomThemeListCallback.
     */
    fun getAllRoomThemeList() {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
            .getRoomThemeCtrl()
            .getAllRoomTheme()
    }

    /**
     * Asks the controller to apply theme id; from this presenter only a failed use is reported
     * back, through roomThemeUseCallback.
     */
    fun useRoomTheme(id: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
            .getRoomThemeCtrl()
            .useRoomTheme(id)
    }
}
