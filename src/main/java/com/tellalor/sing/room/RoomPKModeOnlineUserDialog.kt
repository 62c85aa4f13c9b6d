package com.tellalor.sing.room

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.base.BottomDialog
import com.renvovia.basic.Ret
import com.tellalor.sing.login.R
import com.tellalor.sing.room.adapter.PKRoomOnlineUserListAdapter
import com.tellalor.sing.viewmodel.RoomViewModel
import kotlinx.coroutines.launch

/**
 * The room's online users, for a manager to take one onto the chair he picked (argument
 * EXTRA_CHAIR_ID): a row's invite button seats that user there.
 */
class RoomPKModeOnlineUserDialog : BottomDialog() {
    private val roomViewModel by viewModels<RoomViewModel>()

    override fun getLayout(): Int = R.layout.fragment_room_pk_mode_onlineuser_list_dialog

    override fun getHeightWidthRatio(): Float = 0.6f

    override fun initViewAndData() {
        val chairId = arguments?.getInt("EXTRA_CHAIR_ID") ?: 0
        val adapter = PKRoomOnlineUserListAdapter(R.layout.item_pk_room_online_user_list)
        adapter.setOnItemChildClickListener { _, _, position ->
            roomViewModel.sitChair(chairId, adapter.getItem(position).id)
            dismissAllowingStateLoss()
        }
        val list = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        lifecycleScope.launch {
            val ret = roomViewModel.queryOnlineList()
            if (ret is Ret.Success) {
                adapter.setNewInstance(ret.value.value.toMutableList())
            }
        }
    }
}
