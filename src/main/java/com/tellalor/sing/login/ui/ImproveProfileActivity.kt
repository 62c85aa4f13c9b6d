/*
 * Collects the user's gender and country and saves both through LoginViewModel. Gender taps and
 * the country picker write into the m* fields, and each change calls updateViews, which enables
 * the complete button only when both are set. On complete, a coroutine shows the loading dialog,
 * sends gender, the two-letter key and the dialing code, then updates the cached session profile
 * and leaves the screen on success. A separate coroutine may preselect a country from the server
 * zone list. initViewAndData must run after the layout exists, since it looks up views first and
 * fills mCountryCodeMap before anything reads it.
 */
package com.tellalor.sing.login.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.init.AppEnv
import app.model2.BindPhoneEvents
import app.service.ServiceLocator
import com.renvovia.base.BaseActivity
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.util.DeviceUtils
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.WHLoadingDialog
import event.EventBus
import kotlinx.coroutines.launch

class ImproveProfileActivity : BaseActivity() {
    /**
     * Created lazily by the viewModels delegate and scoped to this activity, so both coroutines
     * below share one instance.
     */
    private val mViewModel by viewModels<LoginViewModel>()
    private lateinit var maleContainer: View
    private lateinit var femaleContainer: View
    private lateinit var countryContainer: View
    private lateinit var completeBtn: View
    private lateinit var countryTV: TextView
    private lateinit var genderMaleIV: ImageView
    private lateinit var genderMaleSelectStateIV: ImageView
    private lateinit var genderFemaleIV: ImageView
    private lateinit var genderFemaleSelectStateIV: ImageView
    private lateinit var backBtn: ImageView

    /**
     * Maps two-letter country keys to dialing codes; filled once in initCountryCodeMap and read
     * backwards by getKeyByValue to turn a picked code into its key.
     */
    private val mCountryCodeMap = HashMap<String, Int>()

    private var mGenderStr = ""
    private var mCountryName = ""
    /**
     * -1 means no country has been chosen yet; it is replaced by the dialog pick or the server
     * preselection.
     */
    private var mCountryCode = -1
    private var mCountryCodeStr = ""
    /**
     * 0 means no gender chosen, which keeps the complete button disabled; otherwise GENDER_MALE or
     * GENDER_FEMALE.
     */
    private var mGender = 0
    private var mFromHallPage = false
    /**
     * Built on the first showLoadingDialog and reused; dismissLoadingDialog nulls it, so the next
     * show builds a fresh one.
     */
    private var mLoginLoadingDialog: WHLoadingDialog? = null
    private var mPaused = false

    override fun getLayout(): Int {
        return R.layout.activity_improve_profile
    }

    /**
     * Registration here is paired with EventBus.unregister in onDestroy, so each created instance
     * is removed once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.register(this)
        AnalyticsHelper.trackImproveProfilePage()
    }

    private fun initCountryCodeMap() {
        mCountryCodeMap["SA"] = 966 //sau
        mCountryCodeMap["EG"] = 20 //Egypt
        mCountryCodeMap["AE"] = 971 //UAE
        mCountryCodeMap["DZ"] = 213 //Algeria
        mCountryCodeMap["LY"] = 218 //Libya
        mCountryCodeMap["BH"] = 973 //Bahrain
        mCountryCodeMap["SY"] = 963 //Syria
        mCountryCodeMap["QA"] = 974 //Qatar
        mCountryCodeMap["JO"] = 962 //Jordan
        mCountryCodeMap["LB"] = 961 //Lebanon
        mCountryCodeMap["OM"] = 968 //Oman
        mCountryCodeMap["YE"] = 967 //Yemen
        mCountryCodeMap["CY"] = 357 //Cyprus
        mCountryCodeMap["TR"] = 90 //Turkey
        mCountryCodeMap["US"] = 1 //US
        mCountryCodeMap["DE"] = 49 //Germany
        mCountryCodeMap["CN"] = 86 //CN
        mCountryCodeMap["PS"] = 970 //Palestine
        mCountryCodeMap["IR"] = 98 //Iran
        mCountryCodeMap["IQ"] = 964 //Iraq
        mCountryCodeMap["MA"] = 212 //Morocco
        mCountryCodeMap["TN"] = 216 //Tunisia
        mCountryCodeMap["DJ"] = 253 //Djibouti
        mCountryCodeMap["KM"] = 269 //Comoros
        mCountryCodeMap["MR"] = 222 //Mauritania
        mCountryCodeMap["KW"] = 965 //Kuwait
    }


    private fun findView() {
        backBtn = rootView.findViewById(R.id.backBtn)
        maleContainer = rootView.findViewById(R.id.maleContainer)
        femaleContainer = rootView.findViewById(R.id.femaleContainer)
        countryContainer = rootView.findViewById(R.id.countryContainer)
        completeBtn = rootView.findViewById(R.id.completeBtn)
        countryTV = rootView.findViewById(R.id.countryTV)
        genderMaleIV = rootView.findViewById(R.id.genderMaleIV)
        genderMaleSelectStateIV = rootView.findViewById(R.id.genderMaleSelectStateIV)
        genderFemaleIV = rootView.findViewById(R.id.genderFemaleIV)
        genderFemaleSelectStateIV = rootView.findViewById(R.id.genderFemaleSelectStateIV)
    }

    /**
     * The dialog is dismissed before super.onDestroy so it is not left attached to a window that
     * is going away.
     */
    override fun onDestroy() {
        EventBus.unregister(this)
        dismissLoadingDialog()
        super.onDestroy()
    }

    private fun dismissLoadingDialog() {
        if (mLoginLoadingDialog != null) {
            mLoginLoadingDialog!!.dismiss()
            mLoginLoadingDialog = null
        }
    }

    override fun onPause() {
        mPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPaused = false
    }

    private fun showLoadingDialog() {
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = WHLoadingDialog(
                this,
                AppEnv.getString(R.string.loading),
                false
            )
        }
        mLoginLoadingDialog!!.show()
    }

    private fun showSelectCountryDialog() {
        val dialog = SelectCountryDialog.newInstance()
        dialog.setOnSelectListener(object : SelectCountryDialog.OnSelectListener {
            // If the picked code has no entry in mCountryCodeMap, mCountryCodeStr becomes an empty
            // string while mCountryCode still holds the number.
            override fun onSelect(countryName: String, countryCode: Int) {
                mCountryName = countryName
                mCountryCode = countryCode
                mCountryCodeStr = getKeyByValue(mCountryCodeMap, countryCode)
                countryTV.text = countryName
                AnalyticsHelper.trackClickCountryBtn(countryName)
                updateViews()
            }
        })
        dialog.show(supportFragmentManager, "SelectCountryDialog")
    }

    /**
     * Every gender image mirrors mGender, so exactly one pair is selected once a gender is picked.
     * Example: mGender = 2 with a blank country text leaves female selected but the button
     * disabled.
     */
    private fun updateViews() {
        genderMaleIV.isSelected = mGender == GENDER_MALE
        genderMaleSelectStateIV.isSelected = mGender == GENDER_MALE
        genderFemaleIV.isSelected = mGender == GENDER_FEMALE
        genderFemaleSelectStateIV.isSelected = mGender == GENDER_FEMALE
        // Enabled only once a gender is picked and a country is shown
        completeBtn.isEnabled = mGender != 0 && !TextUtils.isEmpty(
            countryTV.text.toString().trim()
        )
    }

    override fun initViewAndData() {
        findView()
        EventBus.post(BindPhoneEvents.LoadingStateEvent(true, ""))
        if (intent != null) {
            mFromHallPage = intent.getBooleanExtra("KEY_FROM_HALL_PAGE", false)
        }
        StatusBarUtils.immersive(this)
        StatusBarUtils.fitStatusBar(this, backBtn)

        // Must run before the handlers and the zone coroutine below, since both read codes from
        // this map.
        initCountryCodeMap()

        maleContainer.singleClick {
            mGender = GENDER_MALE
            mGenderStr = "男"
            updateViews()
            AnalyticsHelper.trackClickGenderBtn(if (mGender == GENDER_MALE) "男" else "女")
        }
        femaleContainer.singleClick {
            mGender = GENDER_FEMALE
            mGenderStr = "女"
            updateViews()
            AnalyticsHelper.trackClickGenderBtn(if (mGender == GENDER_MALE) "男" else "女")
        }
        countryContainer.singleClick {
            showSelectCountryDialog()
        }
        backBtn.singleClick {
            finish()
        }
        completeBtn.singleClick {
            AnalyticsHelper.trackImproveProfileComplete(mGenderStr, mCountryName)
            // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed
            // mid-request.
            lifecycleScope.launch {
                showLoadingDialog()
                val saveRet = mViewModel.updateGenderAndCountry(mGender, mCountryCodeStr, mCountryCode)
                // A null result, or a null returned by the save call, sends the flow to the
                // failure branch.
                val res = saveRet?.getOrNull()
                // This request runs after the save whether it succeeded or failed, using 0 when
                // the session has no profile id.
                ServiceLocator.getService(IJMUserService::class.java)
                    .getUserSession()?.masterProfile?.id.let {
                        mViewModel.getShortLinkPlayer(it ?: 0L)
                    }
                // On success the saved gender and country key are written into the session's
                // master profile object, so later reads of the session see the new values.
                if (res != null) {
                    (ServiceLocator.getService(IJMUserService::class.java)
                        .getUserSession()?.masterProfile as JMUserBean).sex = mGender
                    (ServiceLocator.getService(IJMUserService::class.java)
                        .getUserSession()?.masterProfile as JMUserBean).choseCc = mCountryCodeStr
                    dismissLoadingDialog()
                    // Callers from the hall page get a short prompt and stay on their route;
                    // others are sent to the hall page. Both paths return RESULT_OK and finish.
                    if (!this@ImproveProfileActivity.mFromHallPage) {
                        RouterManager.hallPage(this@ImproveProfileActivity)
                        ToastUtils.showLong(this@ImproveProfileActivity.applicationContext, com.tellalor.base.kt.getString(R.string.login_guide_success))
                    } else {
                        Prompt.showDefault(AppEnv.getString(R.string.save_succ))
                    }
                    setResult(RESULT_OK)
                    finish()
                } else {
                    dismissLoadingDialog()
                    Prompt.showDefault(AppEnv.getString(R.string.update_failed))
                }
            }
        }

        // Without a SIM card, preselect Saudi Arabia if the server offers it
        lifecycleScope.launch {
            // The result is used only when getOrNull yields a list; a failed request leaves the
            // country unset.
            val zoneRet = mViewModel.getUserZone()
            val countryList = zoneRet?.getOrNull()
            if (countryList != null) {
                val countryList = countryList.country
                val countryCode = mCountryCodeMap["SA"] ?: return@launch
                val countryMutableList = countryList.toMutableList()
                // The preselection needs both a non-empty server list and the device reporting the
                // "NoSim" marker; otherwise the user must pick a country.
                if(countryMutableList.isNotEmpty()&&"NoSim" == DeviceUtils.getSimCountryCode(this@ImproveProfileActivity.applicationContext)) {
                    // Server codes are compared as integers, so 966 from the list matches the "SA"
                    // entry and sets the text, fields and button state just as a manual pick
                    // would.
                    countryMutableList.find { it.countryCode.toInt() == countryCode }?.let {
                        mCountryName = it.countryEn
                        mCountryCode = it.countryCode.toInt()
                        mCountryCodeStr = getKeyByValue(mCountryCodeMap, mCountryCode)
                        countryTV.text = mCountryName
                        updateViews()
                    }
                }
            }
        }
    }

    /**
     * Scans the entries and returns the first key whose value matches, or an empty string when
     * none does. Example: 971 returns "AE", while a code missing from the map returns "".
     */
    fun getKeyByValue(map: Map<String, Int>, value: Int): String {
        map.forEach {
            if (it.value == value) return it.key
        }
        return ""
    }

    companion object {
        /**
         * Besides these two values, mGender is only ever 0 before the user chooses.
         */
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}
