/*
 * Caches RoomInfo5 entries by id and hall modules by integer id, and keeps a weak handle on a view
 * whose bottom margin can be reset. generateAdapter builds a multi-type adapter from banner, rank
 * and room binders, and hands this view model to the room binder so it can reach these caches. The
 * view model joins EventBus in onCreate and leaves it in onCleared before the base cleanup runs.
 */
package com.tellalor.sing.app.hall.hall.viewmodel

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import app.proto.RoomInfo5

import com.tellalor.sing.app.hall.hall.viewholder.BannerViewHolder
import com.tellalor.sing.app.hall.hall.viewholder.RankItemViewHolder
import com.tellalor.sing.app.hall.hall.viewholder.RoomItemViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.viewmodel.BaseViewModel
import com.dravivo.multiadapter.MultipleViewTypeAdapter

import java.lang.ref.WeakReference

import event.EventBus

/**
 * Caches rooms by id and stays registered with EventBus from onCreate until onCleared.
 */
class HallCardViewModel : BaseViewModel() {
    /**
     * Keyed by RoomInfo5.id, so adding a room whose id is already present replaces the earlier
     * entry.
     */
    var mapRoom: MutableMap<Long, RoomInfo5> = mutableMapOf()
    var mapHallMode: MutableMap<Int, JMHallModBean> = mutableMapOf()
    /**
     * Held weakly so the view can still be collected; restoreMarginBottom does nothing while this
     * is null or the view is gone.
     */
    var lastView: WeakReference<View>? = null

    /**
     * Input that is not a RoomInfo5, including null, is ignored.
     */
    fun addRoom(room: Any?) {
        if (room is RoomInfo5) {
            mapRoom[room.id] = room
        }
    }

    override fun onCreate() {
        EventBus.register(this)
    }

    fun generateAdapter(activity : FragmentActivity): MultipleViewTypeAdapter {
        return MultipleViewTypeAdapter.Builder().ofActivity(activity)
            .addItemViewBinder(BannerViewHolder(activity))
            .addItemViewBinder(RankItemViewHolder())
            .addItemViewBinder(RoomItemViewHolder(this)).build()
    }

    /**
     * Returns the cached instance for the argument's id, which can be a different object than the
     * argument, or null when that id is not cached or the input is not a RoomInfo5.
     */
    fun getRoom(data: Any?): RoomInfo5? {
        return if (data is RoomInfo5) {
            mapRoom[data.id]
        } else {
            null
        }
    }


    override fun onCleared() {
        EventBus.unregister(this)
        super.onCleared()
    }

    fun restoreMarginBottom() {
        try {
            val params = lastView?.get()?.layoutParams as? FrameLayout.LayoutParams
            // Assigning the params back at the next step is what makes the view apply the zero
            // margin.
            params?.bottomMargin = 0
            lastView?.get()?.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun clearRooms() {
        mapRoom.clear()
    }

    fun getHallMode(id: Int): JMHallModBean? {
        return mapHallMode[id]
    }

}
