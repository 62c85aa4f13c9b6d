/*
 * Lists a user's short videos for a suspended coroutine, converting the protobuf clips into
 * ShortVideoInfoItem objects before resuming. The conversion is delegated to
 * JMProfileManager.convertVideoData, so the coroutine receives the converted ArrayList rather than
 * the raw response. Errors resume with a Ret.Failure carrying the server code.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import app.log.Logger.info
import app.log.Logger.infoFormatted
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt
import kotlin.coroutines.resume

class UserVideoListCallback(req: JmUserExt.ListMyVideoReq, val continuation: CancellableContinuation<Ret<ArrayList<ShortVideoInfoItem>>>, val manager: JMProfileManager) : UserExtRequest.ListUserVideoRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        infoFormatted(userTag, "ListMyVideo failed - %s", error.message)
        // A null error message becomes an empty string in the failure result.
        continuation.resume(Ret.Failure(error.errorCode,error.message?:""))
    }

    override fun onResponse(response: JmUserExt.ListMyVideoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // The logged size is the raw clip count from the response, taken before conversion.
        info(userTag, "ListMyVideo success, videoList size:" + response.videoClip.size)
        val videoList = manager.convertVideoData(response.videoClip)
        // Only the converted list reaches the coroutine; the rest of the response is dropped here.
        continuation.resume(Ret.Success(videoList))
    }
}
