/*
 * Drives a room-theme screen from main-thread event-bus events, sending requests through the room
 * theme controller and turning the resulting events into view updates or prompts. A list result
 * hands its items to the view, and buy or decorate-config events start a fresh list request. A
 * room background success event is passed on to the view. Gold is shown only to the room owner,
 * both when read on demand and when it changes. Handlers check the attached view first, so late
 * events are dropped.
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
import com.tellalor.sing.service.room.basicmgr.EmptyPlaceholder
import com.tellalor.sing.service.room.basicmgr.NoticeToggle
import com.tellalor.sing.service.room.basicmgr.ThemeListResult
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import events.ShowQuickRechargeViewEvent
import app.service.ServiceLocator
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class JTRoomThemePresenterV2 : RoomBasePresenter<IJTRoomThemeViewV2>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllRoomThemeListCallback(event: ThemeListResult) {
        view?.apply {
            // On success only the data is set; on failure the event's title is shown and the
            // current list is kept.
            if (event.isEnabled) {
                setData(event.items)
            } else {
                Prompt.showDefault(event.title)
            }
        }
    }

    fun getGold() {
        // Non-owners get no gold update at all. For owners, a null session or profile gives 0, so
        // setGold(0) is called.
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
            // Gold-change events reach the view only for the owner, converted to Long.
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
        // The success text comes from app resources, and the failure text comes from the event.
        if (event.isEnabled)
            Prompt.showDefault(BaseApplication.application.getString(R.string.room_theme_buy_success))
        else Prompt.showDefault(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeBuyEvent(event: JmRoomExt.JmBroadcastBuyDecorate) {
        // A buy broadcast triggers a full list reload, so the view's items reflect the purchase.
        if (view == null) return
        getAllRoomThemeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeUseCallback(event: NoticeToggle) {
        if (view == null) return
        // Only a failed use shows a prompt.
        if (!event.isEnabled) Prompt.showDefault(event.text)
    }

    fun getAllRoomThemeList() {
        // Returns nothing itself; the view gets the list only through getAllRoomThemeListCallback.
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
            .getRoomThemeCtrl()
            .getAllRoomTheme()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRoomBgSuccessEvent(event: EmptyPlaceholder) {
        view?.onUseRoomBgSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomThemeUseChangeEvent(event: ClosedStub) {
        if (view == null) return
    }

    fun useRoomTheme(id: Long) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
            .getRoomThemeCtrl()
            .useRoomTheme(id)
    }

}
