/*
 * Shows a dialog that cannot be cancelled, where the user picks a country and submits it through
 * LoginViewModel.updateCountry. It fills a table from two-letter region keys to dialing codes. It
 * then tries to preselect a country by matching the SIM's region against the zone list fetched
 * from the view model. The user can also tap the country row to open SelectCountryDialog. Both
 * paths write the same name, code and key fields and then call updateViews, which decides whether
 * the complete button is enabled.
 */
package com.tellalor.sing.main

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.login.ui.SelectCountryDialog
import com.tellalor.sing.util.DeviceUtils
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

class HomeUpdateCountryDialog : BaseDialogFragment() {

    private val viewModel : LoginViewModel by viewModels()
    private lateinit var completeBtn: TextView
    private lateinit var closeBtn: ImageView
    private lateinit var countryTV: TextView
    private lateinit var countryContainer: LinearLayout
    /**
     * Read forward for the SIM lookup and backward through getKeyByValue, so each dialing code
     * should belong to only one key for the reverse lookup to be unambiguous.
     */
    private val mCountryCodeMap = HashMap<String, Int>()
    /**
     * -1 means nothing has been chosen yet; updateViews requires a value above zero.
     */
    private var mCountryCode = -1
    /**
     * The region key sent with the update; it stays empty when the chosen dialing code has no
     * entry in the table.
     */
    private var mCountryCodeStr = ""
    // 国家名称 用于展示
    private var mCountryName = ""

    /**
     * The SIM preselection and every reverse lookup read this table, so it has to be filled before
     * they run.
     */
    private fun initCountryCodeMap(){
        mCountryCodeMap["SA"] = 966              // 沙特阿拉伯
        mCountryCodeMap["EG"] = 20               // 埃及
        mCountryCodeMap["AE"] = 971              // 阿联酋
        mCountryCodeMap["DZ"] = 213              // 阿尔及利亚
        mCountryCodeMap["LY"] = 218              // 利比亚
        mCountryCodeMap["BH"] = 973              // 巴林
        mCountryCodeMap["SY"] = 963              // 叙利亚
        mCountryCodeMap["QA"] = 974              // 卡塔尔
        mCountryCodeMap["JO"] = 962              // 约旦
        mCountryCodeMap["LB"] = 961              // 黎巴嫩
        mCountryCodeMap["OM"] = 968              // 阿曼
        mCountryCodeMap["YE"] = 967              // 也门
        mCountryCodeMap["CY"] = 357              // 赛普路斯岛
        mCountryCodeMap["TR"] = 90               // 土耳其
        mCountryCodeMap["US"] = 1                // 美国
        mCountryCodeMap["DE"] = 49               // 德国
        mCountryCodeMap["CN"] = 86               // 中国
        mCountryCodeMap["PS"] = 970              // 巴勒斯坦
        mCountryCodeMap["IR"] = 98               // 伊朗
        mCountryCodeMap["IQ"] = 964              // 伊拉克
        mCountryCodeMap["MA"] = 212              // 摩洛哥
        mCountryCodeMap["TN"] = 216              // 突尼斯
        mCountryCodeMap["DJ"] = 253               // 吉布提
        mCountryCodeMap["KM"] = 269              // 科摩罗
        mCountryCodeMap["MR"] = 222               // 毛里塔尼亚
        mCountryCodeMap["KW"] = 965              // 科威特
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeUpdateCountryDialog {

            return HomeUpdateCountryDialog()
        }
    }

    override fun getLayout() = R.layout.dialog_update_country

    override fun initVariable(savedInstanceState: Bundle?) {
        initCountryCodeMap()
    }
    
    private fun showSelectCountryDialog(){
        val dialog = SelectCountryDialog.newInstance()
        dialog.setOnSelectListener (object : SelectCountryDialog.OnSelectListener{
            override fun onSelect(countryName: String, countryCode: Int) {
                mCountryName = countryName
                mCountryCode = countryCode
                // A code missing from the table gives an empty key while the name and code are
                // still stored, so the button can be enabled with an empty key.
                mCountryCodeStr = getKeyByValue(mCountryCodeMap,countryCode)
                countryTV.text = mCountryName
                updateViews()
            }
        })
        dialog.show(childFragmentManager, "SelectCountryDialog")

    }

    override fun initViewAndData() {
        countryContainer = rootView.findViewById(R.id.countryContainer)
        completeBtn = rootView.findViewById(R.id.completeBtn)
        closeBtn = rootView.findViewById(R.id.closeBtn)
        countryTV = rootView.findViewById(R.id.countryTV)

        // Back presses and outside taps do not close the dialog; only the close and complete
        // buttons dismiss it.
        setCancelable(false)
        setListener(countryContainer, completeBtn, closeBtn)

        // Runs asynchronously. A null zone result, an empty list, no SIM, an unmapped region or no
        // matching entry each return quietly and leave the fields untouched.
        lifecycleScope.launch {
            val list = (viewModel.getUserZone()?.getOrNull() ?: return@launch).country.toMutableList()
            if (list.isEmpty()){
                 return@launch
            }

            val simCountry = DeviceUtils.getSimCountryCode(requireContext())
            if (simCountry =="NoSim"){
                return@launch
            }

            // For example, SIM region "sa" uppercases to "SA" and gives 966, and the first zone
            // entry whose countryCode parses to 966 is chosen. Locale.ENGLISH keeps the
            // uppercasing independent of the device locale.
            val countryCode = mCountryCodeMap[simCountry.uppercase(Locale.ENGLISH)] ?: return@launch

            val firstElement = list.firstOrNull {
                it.countryCode.toInt() == countryCode
            } ?: return@launch

            mCountryCodeStr = getKeyByValue(mCountryCodeMap,countryCode)
            mCountryName = firstElement.countryEn
            mCountryCode = firstElement.countryCode.toInt()
            countryTV.text = mCountryName
            updateViews()
        }


    }
    override fun onClick(v: View?) {
        super.onClick(v)

        when(v){
            countryContainer->{
                showSelectCountryDialog()
            }
            completeBtn->{
                // Sends whatever is stored; updateViews enables this button only when a name and a
                // positive code are present.
                viewModel.updateCountry(mCountryCodeStr,mCountryCode)
                dismissAllowingStateLoss()
            }
            closeBtn->{
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created; without it, sizing and background
        // are skipped.
        val window = dialog?.window ?: return
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        // Fixed size of 295 by 239 dp, centred on screen.
        windowParams.width = DensityUtil.dp(295f)
        windowParams.height = DensityUtil.dp(239f)
        window.attributes = windowParams
        //设置圆角白色背景
        window.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(),R.drawable.shape_radius_20_white_bg))
    }

    private fun updateViews(){
        completeBtn.isEnabled = !TextUtils.isEmpty(mCountryName) && mCountryCode > 0
    }

    /**
     * Scans the map and returns the first key whose value matches, or an empty string when none
     * does; for example, 20 returns "EG".
     */
    fun getKeyByValue(map: Map<String, Int>, value: Int): String {
        for ((key, v) in map) {
            if (v == value) {
                return key
            }
        }
        return ""
    }

}
