/*
 * Wraps the inflated common_room_float_view layout and exposes its JMAppFloatingGroup through
 * IJMFloatView: initData shows it again and stop dismisses it. Its close button leaves the current
 * room. Its enter-again button re-enters the room whose id comes from the RoomComponentProvider
 * session. Both actions use services looked up in ServiceLocator.
 */
package com.tellalor.sing.app.widgets.floatingWindow

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import com.tellalor.sing.app.widgets.view.JMAppFloatingGroup
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R

class JMFloatingView(context: Context) : FrameLayout(context), IJMFloatView {
    private var mFloatView: JMAppFloatingGroup? = null

    /**
     * initView must run first, because initListener only attaches to mFloatView when the layout
     * contained float_layout.
     */
    init {
        this.initView()
        this.initListener()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val floatingView = inflater.inflate(R.layout.common_room_float_view, null)
        mFloatView = floatingView?.findViewById(R.id.float_layout)
        mFloatView?.showFloating()
        addView(floatingView)
    }

    private fun initListener() {
        mFloatView?.setOnFloatClickListener(object : JMAppFloatingGroup.FloatClickListener {
            override fun onCloseClick() {
                Logger.warnMessage("WOOHOO---JMFloatingView---点击悬浮按钮退出房间, 调用IJXRoomModuleService#_leaveRoom()")
                ServiceLocator.getService(RoomNavigator::class.java).leaveRoom()
            }

            override fun onEnterAgainClick() {
                // The room id is read at click time, so it follows whatever session the provider
                // holds then.
                ServiceLocator.getService(RoomNavigator::class.java)
                    .enterRoom(
                        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId
                    )
            }
        })
    }

    override fun initData() {
        mFloatView?.showFloating()
    }

    override fun stop() {
        mFloatView?.dismissFloating()
    }
}
