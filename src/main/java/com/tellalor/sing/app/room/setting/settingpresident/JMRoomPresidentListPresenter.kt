/*
 * Keeps the room's president list for a view and updates it from main-thread EventBus events. A
 * ScenePlayerBundle replaces the list. A successful type 2 PresidentChangedEvent removes that id
 * locally, while type 1 asks for the list again instead of editing it.
 */
package com.tellalor.sing.app.room.setting.settingpresident

import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.PresidentChangedEvent
import com.tellalor.sing.service.room.basicmgr.ScenePlayerBundle
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

/**
 * 房间管理员列表
 */
class JMRoomPresidentListPresenter() : BasePresenter<IJMRoomSetPlayerView>() {
    val presidents = ArrayList<JmRoomExt.JmScenePlayer>()

    /**
     *管理员列表回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPresidentsCallBack(event: ScenePlayerBundle) {
        val view = view ?: return
        if (event.isEnabled) {
            presidents.clear()
            if (event.items != null && !event.items.isEmpty()) {
                presidents.addAll(event.items)
                view.refreshView()
            } else {
                view.showNoDatas()
            }
        } else {
            Prompt.showDefault(event.title)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPresidentCallback(event: PresidentChangedEvent) {
        val view = view ?: return
        if (2 == event.type) {//取消管理员事件
            if (event.isSuccess) {
                // Filtering into a new list and then refilling keeps the same ArrayList instance
                // and drops every entry with that id. If the list ends up empty, the view shows
                // the no-data state instead of refreshing.
                val presidentsNew = presidents.filter { t -> t.id != event.playerId }
                presidents.clear()
                presidents.addAll(presidentsNew)
                if(presidents.isEmpty()) view.showNoDatas() else view.refreshView()
            }
        } else if (1 == event.type) {//管理员变化列表需要重新获取
            getPresidentList()
        }
    }

    fun getPresidentList() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.refreshView()
    }

    fun removePresident(id: Long) {
        // This passes type 2, the value that setPresidentCallback handles as a removal.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.showSeat(id, 2)
    }
}
