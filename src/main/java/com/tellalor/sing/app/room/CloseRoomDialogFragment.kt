package com.tellalor.sing.app.room

import android.os.Bundle
import android.view.View
import app.room.RoomNavigator
import app.service.ServiceLocator
import com.dravivo.common.R
import com.renvovia.base.BaseDialogFragment
import toast.ToastUtil

/**
 * Asked when the user closes the room: minimize (the room screen closes and the room keeps
 * running behind the hall's float ball) or exit (the room is left). The listener decides whether
 * exiting is allowed; when it is not (a game the user plays is running) the user is told so and
 * stays in the room.
 */
class CloseRoomDialogFragment : BaseDialogFragment() {

    interface OnCloseRoomListener {
        /**
         * True when the room may be left now.
         */
        fun onCloseRoom(): Boolean
    }

    private var mListener: OnCloseRoomListener? = null
    private var mMinimizeView: View? = null
    private var mExitView: View? = null

    fun setOnCloseRoomListener(listener: OnCloseRoomListener?) {
        mListener = listener
    }

    override fun getLayout(): Int = R.layout.fragment_close_room

    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        mMinimizeView = rootView.findViewById(R.id.tv_close_room_minimize)
        mExitView = rootView.findViewById(R.id.tv_close_room_exit)
    }

    override fun initListener() {
        setListener(mMinimizeView, mExitView, rootView.findViewById(R.id.tv_close_room_cancel))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_close_room_minimize -> {
                dismissAllowingStateLoss()
                activity?.finish()
            }
            R.id.tv_close_room_exit -> {
                dismissAllowingStateLoss()
                // Without a listener nothing holds the user back.
                if (mListener?.onCloseRoom() != false) {
                    ServiceLocator.getService(RoomNavigator::class.java).leaveRoom()
                } else {
                    ToastUtil.show(R.string.game_not_ended_cannot_exit_room)
                }
            }
            else -> dismissAllowingStateLoss()
        }
    }
}
