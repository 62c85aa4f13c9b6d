/*
 * Reports the result of an OSS image-list delete request to the profile manager as events, and the
 * type code picks the event. Type 3 gets a ZonePhotoDeleteEvent on both paths, which carries a
 * success flag and the photo index. Type 17 gets a toast with the error message on failure and a
 * DeleteZoneCoverEvent on success. Any other type is only logged.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.model2.DeleteZoneCoverEvent
import app.model2.ToastEvent
import app.model2.ZonePhotoDeleteEvent
import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class DeleteZonePhotoCallback(req: JmUserExt.JmDeleteOssImageListReq, val type: Int, val manager: JMProfileManager, val index: Int) :
    UserExtRequest.DeleteOssImageListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorFormatted(UserServiceConstants.userTag, "reqDeleteZonePhoto failed error:code=%d. msg=%s", error.errorCode, error.message)
        when (type) {
            3 -> {
                manager.dispatchEvent(ZonePhotoDeleteEvent(isSuccess = false, msg = error.message, photoIndex = index))
            }
            17 -> {
                manager.dispatchEvent(ToastEvent(error.message))
            }
        }
    }

    override fun onResponse(response: JmUserExt.JmDeleteOssImageListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info(UserServiceConstants.userTag, "reqDeleteZonePhoto success!")
        when (type) {
            // On success the message is an empty string, so consumers should read isSuccess rather
            // than msg.
            3 -> {
                manager.dispatchEvent(ZonePhotoDeleteEvent(isSuccess = true, msg = "", photoIndex = index))
            }
            17 -> {
                // The cover event carries only the index and no success flag, because only the
                // success path creates it.
                manager.dispatchEvent(DeleteZoneCoverEvent(index))
            }
        }
    }
}
