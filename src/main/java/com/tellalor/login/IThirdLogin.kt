/*
 * Declares a suspendable third-party login contract: login suspends until the host activity
 * forwards its result through onActivityResult or onFail.
 */
package com.tellalor.login

import android.app.Activity
import android.content.Intent

interface IThirdLogin {

    data class Res(val isSuccess: Boolean, val errorMsg: String?, val resultCode: Int, val token: String, val userId :String ?= null)

    suspend fun login(activity: Activity): Res?
    fun isLogin(): Boolean
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onFail()
}
