/*
 * Bottom-sheet dialog that asks the user to pick male or female. Taps on the two icons set
 * selectedGender and redraw through updateGenderUi, which also enables the next button only once a
 * gender is chosen. Tapping next starts LoginViewModel.updateGender in the fragment's
 * lifecycleScope and dismisses the dialog. Back press and outside touches are turned off in
 * onStart, so in this code the dialog closes only after a gender has been sent.
 */
package com.tellalor.sing.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import kotlinx.coroutines.launch

class GenderChoiceDialogFragment : BaseDialogFragment() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * 0 means nothing chosen, 1 male, 2 female.
     */
    private var selectedGender = 0 // 0:未选择 1:男 2:女

    private lateinit var ivMale: ImageView
    private lateinit var ivFemale: ImageView
    private lateinit var llNext: View

    override fun getLayout(): Int = R.layout.fragment_gender_choice

    override fun initVariable(bundle: Bundle?) {
        // DialogFragment applies setStyle only if it runs before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun initViewAndData() {
        ivMale = rootView.findViewById(R.id.ivMale)
        ivFemale = rootView.findViewById(R.id.ivFemale)
        llNext = rootView.findViewById(R.id.llNext)

        // 埋点：弹窗展示
        AnalyticsHelper.trackGenderPopups()

        setListener(*arrayOf(ivMale, ivFemale, llNext))
        // First draw with selectedGender 0: both icons unselected and next disabled.
        updateGenderUi()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            ivMale -> {
                selectedGender = 1
                updateGenderUi()
            }

            ivFemale -> {
                selectedGender = 2
                updateGenderUi()
            }

            llNext -> {
                // Also ignores a click with no choice, though llNext is normally disabled in that
                // state.
                if (selectedGender == 0) return
                // The coroutine belongs to the fragment's lifecycleScope, which is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    viewModel.updateGender(selectedGender)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun updateGenderUi() {
        when (selectedGender) {
            1 -> {
                ivMale.setImageResource(R.mipmap.ic_male_selected)
                ivFemale.setImageResource(R.mipmap.ic_female_normal)
                llNext.isEnabled = true
            }

            2 -> {
                ivMale.setImageResource(R.mipmap.ic_male_normal)
                ivFemale.setImageResource(R.mipmap.ic_female_selected)
                llNext.isEnabled = true
            }

            else -> {
                ivMale.setImageResource(R.mipmap.ic_male_normal)
                ivFemale.setImageResource(R.mipmap.ic_female_normal)
                llNext.isEnabled = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null until the dialog is created; the safe calls then do nothing.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // The edited params are assigned back to the window so it applies the bottom gravity
            // and full width.
            attributes.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = this
            }
            setWindowAnimations(R.style.slide_popup_ani)
        }
    }
}
