/*
 * Abstract user service that turns the callback-based one-click user request into a suspending
 * call. A request object is built and executed inside suspendCancellableCoroutine. Its onError or
 * onResponse then resumes the waiting caller with a Ret.Failure or a Ret.Success. The tag field is
 * shared by both callbacks' log lines.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmUserExt
import kotlin.coroutines.resume

abstract class JMProfileManagerKt : BaseUserService(),IJMProfileManager {
    val tag = "ProfileManager"

    /**
     * The caller stays suspended until one of the two callbacks fires. No cancellation handler is
     * registered here, so cancelling the coroutine does not touch the request.
     */
    override suspend fun getUserOneClick(): Ret<JmUserExt.JmUserOneClickRes> =
        suspendCancellableCoroutine { continuation ->
            object : UserExtRequest.UserOneClickRequest(JmUserExt.JmUserOneClickReq()) {
                // These two overrides confine the request to the short-link path: long link is
                // turned off and short link is turned on.
                override fun longLinkSupport(): Boolean {
                    return false
                }

                override fun shortLinkSupport(): Boolean {
                    return true
                }

                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // A null error message becomes an empty string, so the Failure always has
                    // text. The log line runs only after the caller has been resumed.
                    continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    Logger.info(tag, "[getUserOneClick] onError:$error")
                }

                override fun onResponse(response: JmUserExt.JmUserOneClickRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    continuation.resume(Ret.Success(response))
                    Logger.info(tag, "[getUserOneClick] onResponse:$response")
                }

            }.execute()
        }


}
