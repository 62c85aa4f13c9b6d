/*
 * Keeps the latest current-hour and last-hour room rankings in two live data fields.
 * getRoomHourRank only starts a request through the room basic manager. The reply comes back later
 * as a HourRankEntry event, which is handled on the main thread and stored in the matching field
 * by its rank value. The subscription is active only between onCreate and onCleared.
 */
package com.tellalor.sing.app.room.rank.viewmodel

import androidx.fragment.app.FragmentActivity

import app.service.ServiceLocator

import com.tellalor.sing.app.room.rank.viewholder.RoomHourRankingViewHolder
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.HourRankEntry
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.multiadapter.MultipleViewTypeAdapter

import org.greenrobot.eventbus.Subscribe

import event.EventBus

import app.log.Logger

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmRoomExt

class HourRankingViewModel : BaseViewModel() {
    companion object {
        const val TAG = "ROOM_HOUR_RANK"
        /**
         * These two values serve as the request argument, the getRoomHourRankRes key and the rank
         * field checked on incoming events.
         */
        const val CURRENT_HOUR = 1
        const val LAST_HOUR = 2
    }

    val mRoomCurrentHourRankLiveData = SafeLiveData<JmRoomExt.RoomHourRankRes>()
    val mRoomLastHourRankLiveData = SafeLiveData<JmRoomExt.RoomHourRankRes>()

    override fun onCreate() {
        EventBus.register(this)
    }

    /**
     * Each call builds a new adapter whose row binder puts rankType into its click events.
     */
    fun generateAdapter(rankType: Int, activity: FragmentActivity): MultipleViewTypeAdapter {
        return MultipleViewTypeAdapter.Builder().ofActivity(activity)
            .addItemViewBinder(RoomHourRankingViewHolder(rankType))
            .build()
    }

    /**
     * Returns the last stored response. It returns null if none has arrived yet or if hour is
     * neither 1 nor 2.
     */
    fun getRoomHourRankRes(hour: Int): JmRoomExt.RoomHourRankRes? {
        return when (hour) {
            CURRENT_HOUR -> {
                mRoomCurrentHourRankLiveData.value
            }
            LAST_HOUR -> {
                mRoomLastHourRankLiveData.value
            }
            else -> null
        }
    }

    override fun onCleared() {
        EventBus.unregister(this)
        super.onCleared()
    }

    /**
     * Main-thread delivery allows the live data value to be set directly. An event with any other
     * rank is logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoomHourRankSuccessEvent(event: HourRankEntry) {
        Logger.info(TAG, "onGetRoomHourRankSuccessEvent, event.rankType=${event.rank}")
        if (event.rank == CURRENT_HOUR) {
            mRoomCurrentHourRankLiveData.value = event.rankRes
        }else if(event.rank == LAST_HOUR){
            mRoomLastHourRankLiveData.value = event.rankRes
        }
    }

    /**
     * Nothing is returned here. The result arrives only through onGetRoomHourRankSuccessEvent, and
     * only while the view model is registered.
     */
    fun getRoomHourRank(hour: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr()
            .getRoomHourRank(hour)
    }
}
