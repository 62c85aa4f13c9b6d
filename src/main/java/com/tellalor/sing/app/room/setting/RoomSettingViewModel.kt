/*
 * Holds a room's settings state: its guest slots, its level and its seat style. This state is
 * filled by server requests and by broadcast pushes. onCreate registers the view model on the
 * event bus and onCleared unregisters it, so the push handlers only run between those two calls.
 * Each request method builds a protobuf request, runs it, and reports back through a callback or
 * by posting to live data. Push handlers patch guestList in place, post the new level, or replace
 * curUseSeatStyle. exitRoom clears all of this so that the next room starts empty.
 */
package com.tellalor.sing.app.room.setting

import com.dalvenix.core.data.exception.DataException
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt.BroadcastRoomChairStyleChangePush
import pb.nano.JmRoomExt.BroadcastRoomLevel
import pb.nano.JmRoomExt.BroadcastRoomLevelDownPush
import pb.nano.JmRoomExt.BroadcastRoomNewGuestChangePush
import pb.nano.JmRoomExt.GuestInfo
import pb.nano.JmRoomExt.RoomChairStyle
import pb.nano.JmRoomExt.RoomChairStyleResListReq
import pb.nano.JmRoomExt.RoomChairStyleResListRes
import pb.nano.JmRoomExt.RoomGuestListReq
import pb.nano.JmRoomExt.RoomGuestListRes
import pb.nano.JmRoomExt.SetRoomChairStyleReq
import pb.nano.JmRoomExt.SetRoomChairStyleRes
import pb.nano.JmRoomExt.SetRoomGuestReq
import pb.nano.JmRoomExt.SetRoomGuestRes
import app.net.request.RoomRequest2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间设置ViewModel
 */

typealias RoomGuestListCallBack = (Boolean) -> Unit

class RoomSettingViewModel : BaseViewModel() {
    val TAG = "RoomSettingViewModel"

    //房间嘉宾信息
    val guestList = CopyOnWriteArrayList<GuestInfo>()

    //房间等级信息
    val curRoomLevelLiveData: SafeLiveData<RoomLevelInfo> = SafeLiveData()

    //房间座位样式列表
    val roomSeatStyleInfoLiveData: SafeLiveData<RoomChairStyleResListRes> = SafeLiveData()

    /**
     * Set only by the seat style push and cleared by exitRoom; setRoomSeatStyle does not change it
     * even on success.
     */
    var curUseSeatStyle : RoomChairStyle ? = null

    //退出房间
    fun exitRoom() {
        // Resets every piece of per-room state at once, so stale guests, level or style from the
        // previous room never show in the next one.
        curUseSeatStyle = null
        roomSeatStyleInfoLiveData.postValue(null)
        curRoomLevelLiveData.postValue(null)
        guestList.clear()
    }

    //注销事件订阅
    override fun onCleared() {
        // Unregisters before super.onCleared so that no push reaches a cleared view model.
        EventBus.unregister(this)
        super.onCleared()
    }

    override fun onCreate() {
        EventBus.register(this)
    }

    /**
     * 房间嘉宾更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomGuestChange(event: BroadcastRoomNewGuestChangePush) {
        Logger.info(TAG, "onRoomGuestChange $event")
        // The target is the first slot that is unlocked but has no player (playerId 0). If no such
        // slot exists, the push is only logged and the list is left unchanged.
        val newGuest = guestList.find {
            it.isUnlock && it.playerId == 0L
        }
        newGuest?.run {
            // Shadows the outer name. Inside run, a bare field such as expireTime is the found
            // slot, while newGuest.x is the pushed guest, so the slot is overwritten field by
            // field with the pushed values.
            val newGuest = event.guest
            expireTime = newGuest.expireTime
            playerId = newGuest.playerId
            icon = newGuest.icon
            name = newGuest.name
            unlockLevel = newGuest.unlockLevel
            isUnlock = newGuest.isUnlock
            //过期时间大于零表示已经解锁
            if(newGuest.expireTime > 0){
                // Applied after copying isUnlock, so it wins. For example, a push with expireTime
                // 3600 and isUnlock false still leaves the slot unlocked.
                isUnlock = true
            }
        }
    }

    /**
     * 房间等级下降更新
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRoomLevelDown(event: BroadcastRoomLevelDownPush) {
        Logger.info(TAG, "onRoomLevelDown $event")
        // Level down and level up post the same RoomLevelInfo shape, so observers need not know
        // which direction the change went.
        curRoomLevelLiveData.postValue(RoomLevelInfo(event.levelIcon, event.level))
    }

    /**
     * 房间等级提升更新
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRoomLevelUp(event: BroadcastRoomLevel) {
        Logger.info(TAG, "onRoomLevelUp $event")
        curRoomLevelLiveData.postValue(RoomLevelInfo(event.levelIcon, event.level))
    }

    /**
     * 座位样式更新
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onSeatStyleChange(event: BroadcastRoomChairStyleChangePush) {
        Logger.info(TAG, "onSeatStyleChange $event")
        // Runs on an EventBus background thread, because the subscription uses ThreadMode.ASYNC.
        curUseSeatStyle = event.style
    }

    /**
     * 请求房间嘉宾列表信息
     */
    fun reqRoomGuestListInfo(callback: RoomGuestListCallBack) {
        Logger.info(TAG, "reqRoomGuestListInfo ===")
        // On error, guestList keeps its previous contents and the callback gets false.
        object : RoomRequest2.RoomGuestListRequest(RoomGuestListReq()) {
            override fun onError(exception: DataException?, cached: Boolean) {
                Logger.info(TAG, "reqRoomGuestListInfo onResponse error===$exception")
                callback.invoke(false)
            }

            override fun onResponse(response: RoomGuestListRes?, cached: Boolean) {
                Logger.info(TAG, "reqRoomGuestListInfo onResponse ===$response")
                // Clears before adding, so the list mirrors the latest response. A null response
                // or a null list leaves it empty, yet the callback still reports true.
                guestList.clear()
                response?.list?.toMutableList()?.let {
                    guestList.addAll(it)
                }
                callback.invoke(true)
            }
        }.execute()
    }

    /**
     * 请求房间座位样式列表信息
     */
    fun reqRoomSeatStyle() {
        Logger.info(TAG, "reqRoomSeatStyle ===")
        object : RoomRequest2.RoomChairStyleResListRequest(RoomChairStyleResListReq()) {
            override fun onError(exception: DataException?, cached: Boolean) {
                Logger.info(TAG, "reqRoomSeatStyle onResponse error===$exception")
                // Posts null on failure, so observers can tell an error apart from a loaded style
                // list.
                roomSeatStyleInfoLiveData.postValue(null)
            }

            override fun onResponse(response: RoomChairStyleResListRes?, cached: Boolean) {
                Logger.info(TAG, "reqRoomSeatStyle onResponse ===$response")
                roomSeatStyleInfoLiveData.postValue(response)
            }
        }.execute()
    }

    /**
     * 设置房间嘉宾
     */
    fun reqSetRoomGuset(playerId: Long, callback: (Int) -> Unit) {
        Logger.info(TAG, "reqSetRoomGuset ===uid $playerId")
        object : RoomRequest2.SetRoomGuestRequest(SetRoomGuestReq().apply {
            this.playerId = playerId
        }) {
            override fun onError(exception: DataException?, cached: Boolean) {
                Logger.info(TAG, "reqSetRoomGuset onResponse error===$exception")
                // Passes the server error code through, or -1 when no exception object is given.
                // Zero is reserved for success.
                callback(exception?.errorCode ?: -1)
            }

            override fun onResponse(response: SetRoomGuestRes?, cached: Boolean) {
                Logger.info(TAG, "reqSetRoomGuset onResponse ===$response")
               // Reports success only. guestList is not updated here; callers must refetch it or
               // wait for the guest push.
               callback(0)
            }
        }.execute()
    }

    /**
     * 设置座位样式
     */
    fun setRoomSeatStyle(styleId: Int, callback: (Boolean) -> Unit) {
        Logger.info(TAG, "setRoomSeatStyle ===")
        // The callback reports whether the request succeeded, not the style now in use.
        object : RoomRequest2.SetRoomChairStyleRequest(SetRoomChairStyleReq().apply {
            this.styleId = styleId
        }) {
            override fun onError(exception: DataException?, cached: Boolean) {
                Logger.info(TAG, "setRoomSeatStyle onResponse error===$exception")
                callback.invoke(false)
            }

            override fun onResponse(response: SetRoomChairStyleRes?, cached: Boolean) {
                Logger.info(TAG, "setRoomSeatStyle onResponse ===$response")
                callback.invoke(true)
            }
        }.execute()
    }

    /**
     * The level and icon that observers of curRoomLevelLiveData receive from either level push.
     */
    data class RoomLevelInfo(var levelIcon: String, var level: Long)

}
