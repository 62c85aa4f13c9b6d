/*
 * Fetches the VIP level config for a suspended coroutine and refreshes the cached copy only when
 * its md5 changes. On success, a response whose md5 differs from the one in config is stored on
 * JMProfileManager and persisted via SharedData under "wh_vip_config". The coroutine receives the
 * response either way, and errors resume it with null.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import app.checkin.ConfigResponse
import app.checkin.Md5Info
import app.log.Logger.info
import com.dalsarel.data.SharedData
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.function.GrowthFunction
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VipConfigCallback(md5Info: Md5Info, private val config: ConfigResponse?, private val manager: JMProfileManager, private val continuation: CancellableContinuation<ConfigResponse?>) : GrowthFunction.GetVipLevelConfigReq(md5Info) {
    override fun onError(error: DataException?, fromCache: Boolean) {
        info(userTag, "[getVipConfigReq] onError======$error")
        // Error details are only logged, so the coroutine cannot tell an error apart from a null
        // response.
        continuation.resume(null)
    }

    override fun onResponse(response: ConfigResponse?, fromCache: Boolean) {
        info(userTag, "[getVipConfigReq] onResponse======$response")
        // With ?., a missing side yields null, so nulls compare too. If config is null and the
        // response md5 is "a", they differ and the response is stored. If both md5 values are
        // null, nothing is written.
        if (config?.md5 != response?.md5) {
            manager.vipLevelConfig = response
            SharedData.getInstance().putObject("wh_vip_config", response)
        }
        // The coroutine is resumed whether or not the cache was updated.
        continuation.resume(response)
    }
}
