/*
 * Gives the login and profile screens calls that each fetch IJMUserService from ServiceLocator and
 * forward to its loginManager or to userBasicMgr's profileManager. When either manager is null,
 * the ?. chain skips the call, so the suspend wrappers return null and the setters do nothing.
 * getShortLinkPlayer is the exception: it builds a request itself and turns that request's
 * callbacks into a suspend result.
 */
package com.tellalor.sing.login

import androidx.lifecycle.ViewModel
import app.account2.CountryList
import app.account2.LoginResponse
import app.account2.RegisterStatus
import app.log.Logger
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import app.session.UserSession
import app.session.UserSessionImpl
import app.userbasic.RoomCallbackHub
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmUserExt.JmPlayerReq
import pb.nano.JmUserExt.JmPlayerRes
import pb.nano.JmUserExt.PUserProperty
import pb.nano.JmUserExt.UserInfoV2Res
import kotlin.coroutines.resume

class LoginViewModel : ViewModel() {

    final val TAG = "LoginViewModel"
    suspend fun getShortLinkPlayer(id: Long) =
        suspendCancellableCoroutine<Ret<JmPlayerRes>> { continuation ->

            val userInfoV2Req = JmPlayerReq().apply {
                this.id = id
            }
            object : UserExtRequest.GetPlayerRequest(userInfoV2Req) {

                override fun getHeaders(): MutableMap<String, String> {
                    // Adds the current session token as X-Token on top of the headers the base
                    // request builds.
                    val headerMap = super.getHeaders()
                    val userSession: UserSession? =
                        ServiceLocator.getService(IJMUserService::class.java).userSession
                    headerMap["X-Token"] = userSession?.token
                    return headerMap
                }

                override fun onError(error: DataException, isCache: Boolean) {
                    super.onError(error, isCache)
                    Logger.errorFormatted(
                        TAG,
                        "WOOHOO---getPlayer Failed - %s", error.message
                    )
                    // A null error message becomes an empty string, so Failure always carries
                    // text.
                    continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                }

                override fun onResponse(response: JmPlayerRes, isCache: Boolean) {
                    super.onResponse(response, isCache)
                    Logger.info(TAG, "WOOHOO---getPlayer Success")
                    val userSession: UserSession? =
                        ServiceLocator.getService(IJMUserService::class.java).userSession
                    (userSession as UserSessionImpl?)?.updateProfile(response)
                    continuation.resume(Ret.Success(response))
                }

                /**
                 * Together with shortLinkSupport returning true, this marks the request for the
                 * short link only.
                 */
                override fun longLinkSupport(): Boolean {
                    return false
                }

                override fun shortLinkSupport(): Boolean {
                    return true
                }
            }.execute()
        }


    fun updateCountry(countryName: String, id: Int) {
        // The country is sent as a single property whose strValue holds the name and whose inValue
        // holds the id.
        val countryProperty = PUserProperty().apply {
            // 国家
            key = 5
            strValue = countryName
            inValue = id
        }
        val userBasicMgr: RoomCallbackHub? =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        userBasicMgr?.profileManager?.updateCountry(arrayOf(countryProperty))
    }

    suspend fun updateGenderAndCountry(
        gender: Int,
        countryCode: String,
        countryId: Int
    ): Ret<UserInfoV2Res>? {
        // Gender and country go out in one array through a single updateGenderAndCountry call;
        // unlike in updateCountry, strValue here holds the country code.
        val genderProperty = PUserProperty().apply {
            // 性别
            key = 7
            inValue = gender
        }

        val countryProperty = PUserProperty().apply {
            // 国家
            key = 5
            strValue = countryCode
            inValue = countryId
        }
        val userBasicMgr: RoomCallbackHub? =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        return userBasicMgr?.profileManager?.updateGenderAndCountry(
            arrayOf(
                genderProperty,
                countryProperty
            )
        )
    }

    suspend fun checkLogin(
        inValue: Int,
        account: String,
        svrTicket: String,
        isEmail: Boolean
    ): Ret<LoginResponse>? {
        // Passes the arguments through unchanged and returns the login result, or null when there
        // is no loginManager.
        return ServiceLocator.getService(IJMUserService::class.java).loginManager?.checkLogin(
            inValue,
            account,
            svrTicket,
            isEmail
        )
    }

    suspend fun getUserZone(): Ret<CountryList>? {
        return ServiceLocator.getService(IJMUserService::class.java).loginManager?.getUserZone()
    }

    suspend fun requestSms(inValue: Int, sAccount: String): Ret<RegisterStatus>? {
        return ServiceLocator.getService(IJMUserService::class.java).loginManager?.requestSms(
            inValue,
            sAccount
        )
    }

    fun updateGender(sex: Int) {
        val userBasicMgr: RoomCallbackHub? =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        // Nothing is returned, so the caller gets no result from this change.
        userBasicMgr?.profileManager?.modifySex(sex)
    }

}
