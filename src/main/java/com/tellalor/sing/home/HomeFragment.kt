/*
 * Shows the home screen layout from R.layout.fragment_home and opens a room-creation dialog when
 * the tip text is tapped. tvTip is bound in initViewAndData and handed to setListener, and onClick
 * matches the clicked view against it.
 */
package com.tellalor.sing.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.base.BaseFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.main.CreateRoomDialogFragment

class HomeFragment : BaseFragment() {
    private lateinit var tvTip: TextView


    override fun initVariable(savedInstanceState: Bundle?) {

    }

    override fun initViewAndData() {
        tvTip = rootView.findViewById(R.id.tvTip)
        setListener(tvTip)

    }

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // The check compares view references, so only the exact bound tvTip instance starts the
        // dialog.
        if (view==tvTip) {
            // The top activity must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val activity = ActivityUtils.getTopActivity() as AppCompatActivity
            val dialogFragment = CreateRoomDialogFragment()
            // The dialog gets an empty Bundle as arguments and receives no data from this screen.
            val bundle = Bundle()
            dialogFragment.arguments = bundle
            dialogFragment.show(activity.supportFragmentManager, "CreateRoomFragment")
        }
    }

}
