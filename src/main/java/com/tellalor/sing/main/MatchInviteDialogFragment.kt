/*
 * Shows a full-width, centered dialog with male, female and next controls. initViewAndData binds
 * the three views and registers them with the base class click listener. onClick acts only on the
 * next control, which dismisses the dialog; taps on the two images go only to super.onClick.
 */
package com.tellalor.sing.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.viewmodel.RoomViewModel

class MatchInviteDialogFragment : BaseDialogFragment() {
    private lateinit var ivMale: ImageView
    private lateinit var ivFemale: ImageView
    private lateinit var llNext: View

    private val viewModel: RoomViewModel by viewModels()

    /******************************************************DialogFragment基类重写方法集合*******************************************************/
    override fun getLayout() = R.layout.fragment_match_invite

    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun initViewAndData() {
        ivMale = rootView.findViewById(R.id.ivMale)
        ivFemale = rootView.findViewById(R.id.ivFemale)
        llNext = rootView.findViewById(R.id.llNext)
        setListener(ivMale, ivFemale, llNext)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == llNext) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Window attributes are applied in onStart because the dialog's window exists by then;
            // MATCH_PARENT spans the full width and the gravity centers the dialog vertically.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.slide_popup_ani)
        }
    }
    /******************************************************DialogFragment基类重写方法集合*******************************************************/
}
