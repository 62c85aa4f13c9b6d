/*
 * Drives the phone-binding screen: it picks the area to show and submits a phone number through
 * the model, reporting results through read-only LiveData backed by private SafeLiveData. The area
 * comes from the client-configured JSON in Prop.customZoneInfo when that is non-empty, otherwise
 * from the login manager's zone list. checkPhoneNumber posts to exactly one of phoneNumCheckFail,
 * getSmsCodeSuccess or getSmsCodeFail per call.
 */
package com.tellalor.sing.setting.account.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.CountryInfo
import app.account2.CountryList
import app.service.ServiceLocator
import com.blankj.utilcode.util.GsonUtils
import com.renvovia.basic.Ret
import com.tellalor.base.kt.getString
import com.tellalor.sing.login.Prop
import com.tellalor.sing.login.R
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.setting.account.model.BoundPhoneModel
import com.tellalor.viewmodel.SafeLiveData
import kotlinx.coroutines.launch

class BindingPhoneViewModel(val model: BoundPhoneModel) : ViewModel() {
    private val _onGetCountryData = SafeLiveData<CountryInfo>()
    val onGetCountryData: LiveData<CountryInfo> = _onGetCountryData
    private val _getSmsCodeSuccess = SafeLiveData<String>()
    val getSmsCodeSuccess: LiveData<String> = _getSmsCodeSuccess
    private val _getSmsCodeFail = SafeLiveData<String>()
    val getSmsCodeFail: LiveData<String> = _getSmsCodeFail
    private val _phoneNumCheckFail = SafeLiveData<String>()
    val phoneNumCheckFail: LiveData<String> = _phoneNumCheckFail

    /**
     * 检查是否客户端直接配置了地区
     */
    private fun setupZoneInfo() {
        if (!TextUtils.isEmpty(Prop.customZoneInfo)) {
            // This path does not update Prop.areaCode, unlike loadData.
            _onGetCountryData.value = GsonUtils.fromJson(Prop.customZoneInfo, CountryInfo::class.java)
        }
    }

    /**
     * 检查手机号是否正确
     */
    fun checkPhoneNumber(areaCode: Int, phoneNum: String, isBound: Boolean, oldPhoneNum: String, oldAreaCode: Int) {
        // Strings are compared joined, so area 86 with "1234" matches area 861 with "234". The
        // check only runs when already bound, and a match stops before any request.
        if (isBound && "$areaCode$phoneNum" == "$oldAreaCode$oldPhoneNum") {
            _phoneNumCheckFail.value = getString(R.string.OriginalPhoneNumber)
            return
        }
        // Runs in viewModelScope, so the request is dropped when the ViewModel is cleared.
        viewModelScope.launch {
            val result = model.bindPhone(
                3,
                phoneNum,
                areaCode
            )
            when (result) {
                is Ret.Success -> _getSmsCodeSuccess.value = phoneNum
                is Ret.Failure -> _getSmsCodeFail.value = result.errorMessage
            }
        }
    }



    /**
     * 1.加载配置的国家地区数据
     * 2.未配置时从服务端加载，并选中返回的默认地区
     */
    fun loadCountryData() {
        // A configured zone always takes precedence over the server list.
        if (TextUtils.isEmpty(Prop.customZoneInfo)) {
            loadData()
        } else {
            setupZoneInfo()
        }
    }

    private fun loadData() = viewModelScope.launch {
        val service = ServiceLocator.getService<IJMUserService>(
            IJMUserService::class.java
        )
        val loginMgr = service.getLoginManager()
        val retData = loginMgr?.getUserZone()
        val dataObj = retData?.getOrNull()
        // A missing login manager or failed result leaves onGetCountryData unset with no failure
        // posted.
        if (dataObj != null) {
            val countryData = (dataObj as CountryList)
            // An out-of-range defaultIndex, such as 3 with three countries or -1, selects nothing.
            if (countryData.defaultIndex >= 0 && countryData.defaultIndex < countryData.country.size) {
                // Prop.areaCode is assigned before the LiveData update, so observers already see
                // the new code.
                val countryItem = countryData.country[countryData.defaultIndex]
                // 全局变量
                Prop.areaCode = countryItem.countryCode.toInt()
                // 回调上层
                _onGetCountryData.value = countryItem
            }
        }
    }
}
