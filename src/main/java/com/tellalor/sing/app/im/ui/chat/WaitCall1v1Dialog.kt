/*
 * Shows a fixed-size, non-cancelable waiting dialog with the other user's name and round avatar
 * under a ripple animation. A ten-second countdown runs, and the dialog closes itself when it
 * ends. The caller must set player before the view is built, because initViewAndData reads it only
 * once. A JMEventProfile.ViewCallEvent closes the dialog early. It listens on the EventBus from
 * initViewAndData until onDestroyView.
 */
package com.tellalor.sing.app.im.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.widgets.view.JMRippleBackground
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.LocaleHelper
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class WaitCall1v1Dialog : BaseDialogFragment() {

    var player: BizHelper.UserBean?=null
    private var header_ripple:JMRippleBackground?=null
    private var name:TextView?=null
    private var header:ImageView?=null
    private var count_down:TextView?=null

    override fun initViewAndData() {

        EventBus.register(this)
        header_ripple = rootView.findViewById(R.id.header_ripple)
        name = rootView.findViewById(R.id.name)
        count_down = rootView.findViewById(R.id.count_down)
        header = rootView.findViewById(R.id.header)
        // Starting the ripple is posted to the view's message queue, so it runs after the current
        // setup pass has finished.
        header_ripple?.post {
            header_ripple?.startRipple()
        }
        name?.text = player?.name
        GlideLoader.loadCircleAvatar(header, JMPathData.getHeadImgUrl(player?.icon))
        // 10 秒倒计时, 结束后关闭弹窗
        lifecycleScope.launch {

            // i runs from 0 to 9, so the label counts down from 10 s to 1 s. On the last pass (i =
            // 9, showing 1 s) the dialog is dismissed after the final one-second delay, about ten
            // seconds in total. Because the loop runs in lifecycleScope, it is cancelled if the
            // dialog is destroyed first.
            repeat(10){
                    i->


                count_down?.run {
                    // For Arabic locales the seconds come before the text, as "(7 s) …", instead
                    // of after it, as "… (7 s)".
                    if (LocaleHelper.isLocalAr()){
                        text = "("+(10-i).toString()+" s) "+getString(R.string.WaitOtherRespond)
                    }else{
                        text = getString(R.string.WaitOtherRespond)+" (" + (10-i).toString() + " s)"

                    }
                }

                delay(1000)
                if ((10-i)==1){
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would
                    // throw if the host's state has already been saved.
                    dismissAllowingStateLoss()
                }


            }
        }

    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog. This leaves the countdown and the
        // call event as the ways shown here to close it.
        setCancelable(false)
        dialog?.window?.run {
            setDimAmount(0.7f)
            val params = attributes
            // The fixed 242 × 252 dp size is converted to pixels for the current screen density.
            params.width = DensityUtil.dp2px(242f)
            params.height = DensityUtil.dp2px(252f)
            params.gravity = Gravity.CENTER
            attributes = params
            setWindowAnimations(R.style.slide_popup_ani)

        }
    }

    override fun getLayout(): Int {
        return R.layout.wait_call_1v1_dialog_layout
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInCall(event: JMEventProfile.ViewCallEvent) {
        // An incoming call event closes the dialog at once, before the countdown ends.
        dismissAllowingStateLoss()
    }
}
