/*
 * Wraps the callback-based GrowthFunction.GetSecretConf request in a suspend function. The
 * coroutine suspends until onError or onResponse resumes it with a Ret result.
 */
package com.tellalor.sing.app.user.ui.setting.account.model

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.function.GrowthFunction
import app.checkin.BindReward
import app.checkin.GetSecretConfReq
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// 账号和安全设置界面的Model
class AccountAndSecurityModel {

    // 获取SecretConf配置
    suspend fun getSecretConf(): Ret<BindReward> = suspendCancellableCoroutine { cont ->
        object : GrowthFunction.GetSecretConf(GetSecretConfReq()) {
            override fun onError(dataException: DataException, isCache: Boolean) {
                super.onError(dataException, isCache)
                // The error code is kept, and a null message becomes an empty string.
                cont.resume(Ret.Failure(dataException.errorCode, dataException.message ?: ""))
            }

            override fun onResponse(bindReward: BindReward, isCache: Boolean) {
                super.onResponse(bindReward, isCache)
                // A successful response, cached or not, resumes with Ret.Success.
                cont.resume(Ret.Success(bindReward))
            }
        }.execute()
    }
}
