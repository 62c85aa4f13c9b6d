/*
 * Subscribe-player request whose callbacks only log the outcome. Nothing is returned, dispatched
 * or posted to callers on either path.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class SubscribePlayerCallback(req: JmUserExt.SubscribePlayerReq) :
    UserExtRequest.SubscribePlayerRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.warnMessage("SubscribePlayer failed:errorCode = ${error.errorCode}, ${error.message ?: ""}")
    }

    /**
     * Unlike the other callbacks, the response here is nullable, but it is never read, so a null
     * needs no handling.
     */
    override fun onResponse(res: JmUserExt.SubscribePlayerRes?, fromCache: Boolean) {
        super.onResponse(res, fromCache)
        Logger.infoMessage("SubscribePlayer success")
    }
}
