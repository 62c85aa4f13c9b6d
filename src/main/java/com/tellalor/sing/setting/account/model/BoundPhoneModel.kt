/*
 * Turns the callback-based AuthBindPhoneTask into a suspend call. bindPhone fills a
 * PhoneCodeLogin, runs the task, and stays suspended until a callback resumes it. onResponse
 * resumes with Ret.Success, and onError resumes with Ret.Failure holding the error code and
 * message.
 */
package com.tellalor.sing.setting.account.model

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException

import app.account2.BindResult
import app.account2.PhoneCodeLogin
import app.log.Logger
import app.net.request.AuthServant

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BoundPhoneModel {

    companion object {
        const val TAG = "BoundPhoneModel"
    }

    /**
     * Sends a phone binding request; [code] is only set on the request when given.
     */
    suspend fun bindPhone(
        opType: Int,
        phone: String,
        areaCode: Int,
        code: String? = null
    ): Ret<BindResult> = suspendCancellableCoroutine { continuation ->
        val login = PhoneCodeLogin()
        login.opType = opType
        // When code is null, the request's code field is left at whatever PhoneCodeLogin holds by
        // default.
        code?.let {
            login.code = it
        }
        login.phone = phone
        login.areaCode = areaCode
        object : AuthServant.AuthBindPhoneTask(login) {
            override fun onError(error: DataException, attempt: Boolean) {
                super.onError(error, attempt)
                // A null error message becomes "", so Ret.Failure always gets non-null text, while
                // the log line below still prints the raw value.
                val message = error.message ?: ""
                Logger.error(
                    TAG,
                    "BindPhoneFunc---onError, errorCode=${error.errorCode}, errorMsg=${error.message}"
                )
                // A continuation can be resumed only once, and a second resume throws. The task
                // must therefore call either onError or onResponse, and only once.
                continuation.resume(
                    Ret.Failure(
                        error.errorCode,
                        message
                    )
                )
            }

            override fun onResponse(response: BindResult, attempt: Boolean) {
                super.onResponse(response, attempt)
                Logger.debug(TAG, "onResponse=$response")
                continuation.resume(Ret.Success(response))
            }
        }.execute()
    }
}
