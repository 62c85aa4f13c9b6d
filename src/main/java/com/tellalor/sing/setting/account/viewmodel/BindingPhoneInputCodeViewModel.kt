/*
 * Runs two phone-binding requests on BoundPhoneModel in viewModelScope and reports each outcome
 * through a pair of success and failure LiveData. sendSmsCode calls bindPhone with 1 and no code.
 * boundPhone calls it with 2 and the entered code. The mutable SafeLiveData fields stay private,
 * and the screen observes only the read-only LiveData views. viewModelScope resumes on the main
 * dispatcher, so each value is set there.
 */
package com.tellalor.sing.setting.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvovia.basic.Ret
import com.tellalor.base.kt.getString
import com.tellalor.sing.app.user.ui.setting.data.BindingPhoneSuccess
import com.tellalor.sing.login.R
import com.tellalor.sing.setting.account.model.BoundPhoneModel
import com.tellalor.viewmodel.SafeLiveData
import kotlinx.coroutines.launch

class BindingPhoneInputCodeViewModel(
    val model: BoundPhoneModel
) : ViewModel() {

    private val _boundPhoneSuccess = SafeLiveData<BindingPhoneSuccess>()
    val boundPhoneSuccess: LiveData<BindingPhoneSuccess> = _boundPhoneSuccess

    private val _boundPhoneFail = SafeLiveData<String>()
    val boundPhoneFail: LiveData<String> = _boundPhoneFail

    private val _resendSmsCodeSuccess = SafeLiveData<Unit>()
    val resendSmsCodeSuccess: LiveData<Unit> = _resendSmsCodeSuccess

    private val _resendSmsCodeFail = SafeLiveData<String>()
    val resendSmsCodeFail: LiveData<String> = _resendSmsCodeFail


    fun boundPhone(code: String, phone: String, areaCode: Int) {
        viewModelScope.launch {
            // The code is passed last to bindPhone, after phone and areaCode, which is a different
            // order from this method's own parameters.
            when (val result = model.bindPhone(2, phone, areaCode, code)) {
                is Ret.Success -> {
                    // Example: a bindResult of 0 or 4 gives a true flag with the
                    // bound-successfully text and isBindingPhone set. A bindResult of 1, 2 or 3
                    // gives a false flag with its own message, and 3 uses the
                    // replacement-successful text. Any other value, or a null body, yields null.
                    val res = when (result.getOrNull()?.bindResult) {
                        0 -> {
                            BindingPhoneSuccess(
                                true,
                                R.string.PhoneSuccessfullyBound.getString(),
                                isBindingPhone = true
                            )
                        }
                        1 -> {
                            BindingPhoneSuccess(
                                false,
                                R.string.ClaimFailurePromptOne.getString()
                            )
                        }
                        2 -> {
                            BindingPhoneSuccess(
                                false,
                                R.string.ClaimFailurePromptTwo.getString()
                            )
                        }
                        3 -> {
                            BindingPhoneSuccess(
                                false,
                                R.string.PhoneReplacementSuccessful.getString()
                            )
                        }
                        4 -> {
                            BindingPhoneSuccess(
                                false,
                                R.string.PhoneSuccessfullyBound.getString(),
                                isBindingPhone = true
                            )
                        }
                        else -> {
                            null
                        }
                    }
                    if (res != null) {
                        _boundPhoneSuccess.value = res
                    } else {
                        // A Success with an unmapped or missing bindResult is reported as a
                        // failure with an empty message, unlike Ret.Failure, which carries the
                        // result's errorMessage.
                        _boundPhoneFail.value = ""
                    }
                }
                is Ret.Failure -> {
                    _boundPhoneFail.value = result.errorMessage
                }
            }
        }
    }

    fun sendSmsCode(phoneNum: String, area: Int) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so repeated calls can have requests in flight
            // at once. Success emits only Unit, which signals completion with no payload.
            when (val result = model.bindPhone(1, phoneNum, area)) {
                is Ret.Success -> {
                    _resendSmsCodeSuccess.value = Unit
                }
                is Ret.Failure -> {
                    _resendSmsCodeFail.value = result.errorMessage
                }
            }
        }
    }
}
