/*
 * Shows a bottom-anchored dialog with a wheel picker of countries and reports the chosen country's
 * English name and dialing code to a listener. Views are bound in onViewCreated, then
 * initViewAndData wires the buttons and loads the country list from the view model in a coroutine.
 * A fixed ISO-to-dialing-code table, filled in initVariable, lets the dialog preselect the SIM
 * card's country once the list arrives. On confirm, the wheel's position indexes back into the
 * same list that fed the wheel.
 */
package com.tellalor.sing.login.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.account2.CountryInfo
import app.account2.CountryList
import app.display2.DensityUtil
import app.log.Logger
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.util.DeviceUtils
import com.tellalor.sing.widget.wheelview.widget.WheelView
import kotlinx.coroutines.launch
import java.util.Locale

class SelectCountryDialog : BaseDialogFragment() {
    private lateinit var wheelView: WheelView
    private lateinit var cancelBtn: View
    private lateinit var confirmBtn: View
    // ISO country code -> dialing code
    private val mCountryCodeMap = HashMap<String, Int>()
    private val mViewModel: LoginViewModel by viewModels()
    /**
     * Index into mCountryList and the wheel data; it stays 0 when there is no SIM match.
     */
    private var mSelectedPosition = 0
    /**
     * Kept in the same order as the wheel entries, so a wheel position maps straight to a country.
     */
    private val mCountryList = ArrayList<CountryInfo>()
    private var mOnSelectListener: OnSelectListener? = null

    interface OnSelectListener {
        fun onSelect(strCountry: String, countryCode: Int)
    }

    // Preselects the country matching the SIM card, if it is in the list
    private fun findDefaultCountryIndex() {
        mSelectedPosition = 0
        // A result of "NoSim" means there is no country to match, so the first entry stays
        // selected.
        val countryCodeStr = DeviceUtils.getSimCountryCode(requireContext())
        if ("NoSim" != countryCodeStr) {
            // English-locale uppercasing keeps codes such as "tr" from being cased by the device's
            // own locale rules.
            val num: Int? = mCountryCodeMap[countryCodeStr.uppercase(Locale.ENGLISH)]
            if (num != null) {
                // For example, SIM "sa" becomes "SA", which maps to 966, and this picks the first
                // list entry whose countryCode parses to 966.
                val index = mCountryList.indexOfFirst { it.countryCode.toInt() == num }
                if (index >= 0) {
                    mSelectedPosition = index
                }
            }
        }
    }

    private fun initViewsInDialog(view: View) {
        cancelBtn = view.findViewById(R.id.cancelBtn)
        confirmBtn = view.findViewById(R.id.confirmBtn)
        wheelView = view.findViewById(R.id.wheelView)
    }

    private fun updateWheelView(countryList: ArrayList<String>) {
        wheelView.setData(countryList)
        Logger.infoMessage("SelectCountryDialog---mSelectedPosition=$mSelectedPosition")
        // Set after setData so the position refers to the new list.
        wheelView.setDefaultPosition(mSelectedPosition)
    }

    override fun initVariable(bundle: Bundle?) {
        mCountryCodeMap["SA"] = 966
        mCountryCodeMap["EG"] = 20
        mCountryCodeMap["AE"] = 971
        mCountryCodeMap["DZ"] = 213
        mCountryCodeMap["LY"] = 218
        mCountryCodeMap["BH"] = 973
        mCountryCodeMap["SY"] = 963
        mCountryCodeMap["QA"] = 974
        mCountryCodeMap["JO"] = 962
        mCountryCodeMap["LB"] = 961
        mCountryCodeMap["OM"] = 968
        mCountryCodeMap["YE"] = 967
        mCountryCodeMap["CY"] = 357
        mCountryCodeMap["TR"] = 90
        mCountryCodeMap["US"] = 1
        mCountryCodeMap["DE"] = 49
        mCountryCodeMap["CN"] = 86
        mCountryCodeMap["PS"] = 970

    }

    override fun initViewAndData() {
        cancelBtn.singleClick { dismissAllowingStateLoss() }
        confirmBtn.singleClick {
            val currentPosition: Int = wheelView.currentPosition
            // Skips the callback when the list has not loaded or the position lies past its end.
            if (mCountryList.size > 0 && currentPosition < mCountryList.size) {
                mOnSelectListener?.onSelect(
                        mCountryList[currentPosition].countryEn,
                        mCountryList[currentPosition].countryCode.toInt()
                )
            }
            // Dismisses whether or not a country was reported.
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch {
            // A null or failed result leaves the list and the wheel unchanged.
            mViewModel.getUserZone()?.getOrNull()?.let {
                mCountryList.clear()
                mCountryList.addAll(it.country)
                val countryList = mCountryList.map { it.countryEn as String } as ArrayList
                // Must run after the list is refilled, since it searches mCountryList.
                findDefaultCountryIndex()
                updateWheelView(countryList = countryList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.attributes
            // Full width, anchored to the bottom, 305dp tall, with a top-rounded white background.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = DensityUtil.dpToPx(305f)
            window.attributes = layoutParams
            window.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_top_r21_white))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewsInDialog(view)
        // Views are bound first, so the lateinit fields are set before the superclass's
        // onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayout() = R.layout.dialog_improve_profile_select_country

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        // Without a listener, confirm only dismisses the dialog.
        this.mOnSelectListener = onSelectListener
    }

    companion object {

        @JvmStatic
        fun newInstance(): SelectCountryDialog {
            return SelectCountryDialog()
        }
    }
}
