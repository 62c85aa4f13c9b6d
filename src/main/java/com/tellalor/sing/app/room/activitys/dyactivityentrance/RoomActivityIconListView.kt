/*
 * Shows the room's activity icon rows as a vertical RecyclerView with its own
 * RoomActivityIconListAdapter. Callers replace the whole list or remove rows by activity code, and
 * each change goes straight to the adapter's data.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravivo.common.R
import java.util.ArrayList

class RoomActivityIconListView : RecyclerView {
    /**
     * Created on first use, which is in initView during construction.
     */
    private val mAdapter: RoomActivityIconListAdapter by lazy {
        RoomActivityIconListAdapter(R.layout.item_room_activity_icon_list)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        adapter = mAdapter
        // reverseLayout is true, so the first item is laid out at the bottom and later items stack
        // upward.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
    }
    fun setRoomActivityIconList(iconList: ArrayList<RoomActivityBean>) {
        mAdapter.setNewInstance(iconList)
    }

    /**
     * Each code removes only its first matching row, and notifyItemRemoved uses the index at that
     * moment, so later removals see the already shrunk list.
     */
    fun removeItemByActivityCode(activityCodes: ArrayList<Int>) {
        if (activityCodes.size > 0) {
            activityCodes.forEach {
                val removeIndex = mAdapter.data.indexOfFirst { bean -> it == bean.activityCode }

                if (removeIndex >= 0) {
                    mAdapter.data.removeAt(removeIndex)
                    mAdapter.notifyItemRemoved(removeIndex)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
