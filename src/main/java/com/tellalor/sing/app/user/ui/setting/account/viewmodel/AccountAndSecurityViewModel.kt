/*
 * Resolves the area code at the front of a phone string and publishes it, and separately publishes
 * a reward returned by the model. splitAreaAndPhone looks up the user zone from the login manager
 * inside viewModelScope, or falls back to the keys of AdminHelper.list. It then passes the first
 * code that prefixes the number to spitAreaAndPhoneNum, which posts the area, the stripped number
 * and the caller's flag together. getPhoneSecretConf posts only successful results.
 * refreshSelfProfile runs synchronously and just forwards a user id.
 */
package com.tellalor.sing.app.user.ui.setting.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.BindReward
import app.service.ServiceLocator
import com.tellalor.sing.app.user.ui.setting.account.model.AccountAndSecurityModel
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.AdminHelper
import com.tellalor.viewmodel.SafeLiveData
import kotlinx.coroutines.launch

class AccountAndSecurityViewModel(
    val model: AccountAndSecurityModel,
) : ViewModel() {
    //手机号和区域分割
    val splitAreaAndPhone: LiveData<Triple<Int, String, Boolean>>
        get() = _splitAreaAndPhone
    private val _splitAreaAndPhone = SafeLiveData<Triple<Int, String, Boolean>>()

    val getSecretConfSuccess: LiveData<BindReward>
        get() = _getSecretConfSuccess
    private val _getSecretConfSuccess = SafeLiveData<BindReward>()

    private fun spitAreaAndPhoneNum(area: Int, phoneNum: String, justDisplay: Boolean) {
        // replace strips every "+area" occurrence, not just the prefix: area 44 with "+4412345"
        // yields "12345".
        val info = Triple(area, phoneNum.replace("+${area}", ""), justDisplay)
        _splitAreaAndPhone.value = info
    }

    fun refreshSelfProfile() {
        // Prefers getId2 when it is positive, otherwise getId, and uses 0L when there is no
        // session or profile.
        val uid =
            (if ((ServiceLocator.getService(IJMUserService::class.java)
                    .getUserSession()?.masterProfile?.getId2() ?: 0L) > 0)
                ServiceLocator.getService(IJMUserService::class.java)
                    .getUserSession()?.masterProfile?.getId2() else ServiceLocator.getService(
                IJMUserService::class.java
            ).getUserSession()?.masterProfile?.getId()) ?: 0L
        // Nothing is refreshed when the login manager is null.
        ServiceLocator.getService(IJMUserService::class.java).getLoginManager()
            ?.refreshSelfProfile(uid)
    }

    fun getPhoneSecretConf() {
        viewModelScope.launch {
            // A failed result is dropped, so observers receive no value at all.
            model.getSecretConf().getOrNull()?.let {
                _getSecretConfSuccess.value = it
            }
        }
    }

    //分割手机所属的区域和真实的号码
    fun splitAreaAndPhone(phoneNum: String, justDisplay: Boolean) {
        viewModelScope.launch {
            val country =
                ServiceLocator.getService(IJMUserService::class.java).getLoginManager()?.getUserZone()?.getOrNull()
            // Covers both a missing login manager and a failed zone lookup.
            if (country == null) {
                //拿不到当前区域用默认的写法
                AdminHelper.list.map { it.key }
                    ?.firstOrNull { countryCode -> phoneNum.startsWith("+${countryCode}") }
                    ?.let {
                        // The first matching key wins, so with keys 1 then 12 in that order,
                        // "+12…" resolves to area 1; with no match, nothing is posted.
                        spitAreaAndPhoneNum(it, phoneNum, justDisplay)
                    }
            } else {
                val countryList = country.country
                // An empty zone list posts nothing and does not fall back to AdminHelper.list.
                if (countryList.isNotEmpty()) {
                    countryList.firstOrNull { countryCode ->
                        phoneNum.startsWith("+${countryCode.countryCode}")
                    }?.let {
                        spitAreaAndPhoneNum(it.countryCode.toInt(), phoneNum, justDisplay)
                    }
                }
            }
        }
    }
}
