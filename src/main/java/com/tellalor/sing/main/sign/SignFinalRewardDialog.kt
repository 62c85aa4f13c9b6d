/*
 * Shows the final check-in reward as a full-screen dialog, taking its text and jump target from
 * the check-in result held by the user service. initViewAndData binds the buttons, which either
 * dismiss the dialog or route to the reward's jump. onStart then sizes the window once the dialog
 * exists.
 */
package com.tellalor.sing.main.sign

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.service.ServiceLocator
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper

class SignFinalRewardDialog : BaseDialogFragment() {

    private lateinit var get_reward: TextView
    private lateinit var load_reward: TextView
    private lateinit var close_btn: ImageView
    private lateinit var reward_name: TextView

    override fun initViewAndData() {
        get_reward = rootView.findViewById(R.id.get_reward)
        load_reward = rootView.findViewById(R.id.load_reward)
        close_btn = rootView.findViewById(R.id.close_btn)
        reward_name = rootView.findViewById(R.id.reward_name)

        // Read once when the views are set up; a null result or reward leaves the name text empty
        // and passes null to the router.
        val checkInRes = ServiceLocator.getService(IJMUserService::class.java).checkinRes

        get_reward.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Routes to the reward jump but leaves the dialog open, unlike the other two buttons.
        load_reward.setOnClickListener {
            RouteHelper.go(checkInRes?.reward?.jump)
        }
        close_btn.setOnClickListener { dismissAllowingStateLoss() }
        reward_name.setText(checkInRes?.reward?.text)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Writing the attributes back applies the centred, full-screen size and the slide
            // animation to the window.
            window.attributes = params
            window.setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    override fun getLayout(): Int {
        return R.layout.sign_final_reward_main_layout
    }

    override fun initVariable(bundle: Bundle?) {
        // DialogFragment needs setStyle before its dialog is created, so it is called here and not
        // in onStart.
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }
}
