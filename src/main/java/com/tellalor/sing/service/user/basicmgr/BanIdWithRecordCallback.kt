/*
 * Handles a super-manager ban request and reports both outcomes as a RecordInfo event through the
 * manager. The playerId, type, time and operType given at construction are echoed back unchanged,
 * so a listener can tell which operation the result belongs to.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.RecordInfo
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class BanIdWithRecordCallback(req: JmUserExt.JmSuperManagerReq, private val manager: JMProfileManager,
                              private val playerId: Long,
                              private val type: Int,
                              private val time: Int,
                              private val operType: Int
                              ) : UserExtRequest.SuperManagerRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        val message = error.message ?: ""
        Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID error - %s", error.toString())
        // On failure the flag is false, and the error message is passed as the text, or an empty
        // string when the message is null.
        var event = RecordInfo(false, playerId, type, time, operType, message)
        manager.dispatchEvent(event)
    }

    override fun onResponse(response: JmUserExt.JmSuperManagerRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)

        Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID success - %s", response)
        // On success the flag is true and a fixed text is sent in place of any server message.
        val event = RecordInfo(true, playerId, type, time, operType, "成功")
        manager.dispatchEvent(event)
    }
}
