/*
 * Base popup for the room lottery screens. The constructor registers the instance with EventBus,
 * inflates the subclass layout from getResID and applies the window settings. It then lets the
 * subclass bind views in initView, wires the optional close button and installs touch handling
 * last. Because getResID and initView run inside this constructor, subclass overrides execute
 * before the subclass's own property initializers. dismiss unregisters from EventBus, so
 * registration lasts from construction until the first dismissal.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import app.init.AppEnv
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.basicmgr.EmptyBroadcastStub
import com.tellalor.sing.util.NetworkUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

abstract class JXDrawBasePopWindow(var mContext: Context) : PopupWindow() {
    var view: View
    var close: ImageView?

    var context: Context? = null

    init {
        EventBus.register(this)
        view = LayoutInflater.from(mContext).inflate(getResID(), null)

        setLayout()
        initView(mContext)

        close = view.findViewById(R.id.room_draw_close)
        close?.let {
            it.setOnClickListener(View.OnClickListener {
                // The close button dismisses and then calls the subclass onClose hook, but only
                // while the popup is showing, so repeated taps run onClose once.
                if (isShowing) {
                    dismiss()
                    onClose()
                }
            })
        }
        // Runs after setLayout, so its setOutsideTouchable(false) overrides the true set there.
        initTouch()
    }

    private fun initTouch() {
        setFocusable(true)
        setTouchable(true)
        setOutsideTouchable(false)
        setTouchInterceptor(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // While outside touches are disabled, every intercepted event is forwarded to the
                // content view and then consumed, so the popup's default touch handling does not
                // run.
                if (!isOutsideTouchable) {
                    contentView?.dispatchTouchEvent(event)
                }
                return (isFocusable && !isOutsideTouchable)
            }
        })
    }


    override fun dismiss() {
        EventBus.unregister(this)
        super.dismiss()
    }


    fun getTopView(): View? {
        // Only an Activity context has a window; any other context yields null.
        if (mContext is Activity) {
            return (mContext as Activity).getWindow()?.getDecorView()
        }
        return null
    }


    fun hasNetWork(): Boolean {
        val connected: Boolean = NetworkUtils.isNetworkConnected(mContext)
        if (!connected) {
            Prompt.showDefault(AppEnv.getString(R.string.network_tips))
        }
        return connected
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomActivityResume(e: EmptyBroadcastStub) {
        if (isShowing) {
            if (null != contentView) {
                contentView.requestLayout()
            }
        }
    }


    abstract fun onClose()

    abstract fun getResID(): Int

    abstract fun initView(context: Context)

    fun setLayout() {
        setContentView(view)
        setFocusable(true)
        setOutsideTouchable(true) // 设置外部可点击
        setTouchable(true)
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }
}
