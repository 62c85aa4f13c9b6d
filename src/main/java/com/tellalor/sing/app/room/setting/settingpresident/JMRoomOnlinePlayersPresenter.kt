/*
 * Keeps the online player list for a view and updates it from EventBus events delivered on the
 * main thread. A ScenePlayerResult replaces the whole list. A PresidentChangedEvent flips one
 * player's isPresenter flag and re-sorts the list so flagged players come first. Both handlers
 * return early when no view is attached, and the two request methods only call the room setting
 * controller.
 */
package com.tellalor.sing.app.room.setting.settingpresident

import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.PresidentChangedEvent
import com.tellalor.sing.service.room.basicmgr.ScenePlayerResult
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

/**
 * 房间在线用户
 */
class JMRoomOnlinePlayersPresenter(): BasePresenter<IJMRoomSetPlayerView>() {
    /**
     * The view reads this list after refreshView. Every enabled ScenePlayerResult clears it, even
     * one with no items.
     */
    val players = ArrayList<JmRoomExt.JmScenePlayer>()
    /**
     * 获取在线用户回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOnlinePlayersCallback(event : ScenePlayerResult){
        val view = view ?: return
        if(event.isEnabled){
            players.clear()
            if(event.items != null && !event.items.isEmpty()){
                players.addAll(event.items)
                view.refreshView()
            }else{
                view.showNoDatas()
            }
        }else{
            Prompt.showDefault(event.title)
        }
    }

    /**
     * 添加/取消管理员回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPresidentCallback(event : PresidentChangedEvent) {
        val view = view ?: return
        if (event.isSuccess) {
            var player : JmRoomExt.JmScenePlayer? = null
            // The labelled run lets return@lit end the whole scan at the first id match, not just
            // skip one forEach iteration.
            run lit@{players.forEach {
                if(it.id == event.playerId){
                    player = it
                    return@lit
                }
            } }
            if(player != null){
                // Type 1 sets the flag to true, and any other type sets it to false.
                player?.isPresenter = event.type == 1
                sortPresidentPlayers()
                view.refreshView()
            }
        }
    }

    fun getOnlinePlayers(){
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.showLoading()
    }

    fun setPresident(id : Long, type: Int){
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.showSeat(id,type)
    }

    //对数据进行排序，让管理员置顶显示
    private fun sortPresidentPlayers() {
        // The sort is stable, so presenters move to the front and keep their relative order. For
        // example, [A, B*, C, D*] becomes [B*, D*, A, C].
        players.sortWith { it, other ->
            if (it?.isPresenter == other?.isPresenter) {
                0
            } else if (it?.isPresenter == true) {
                -1
            } else {
                1
            }
        }
    }
}
