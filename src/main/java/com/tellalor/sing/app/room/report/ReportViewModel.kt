/*
 * Turns two callback-based user requests into suspend functions that return Ret.Success or
 * Ret.Failure, and uploads report images to OSS. Each suspend function resumes its coroutine
 * exactly once, from whichever of onError or onResponse fires. The upload returns nothing to its
 * caller. Its outcome arrives only as an UploadResultEvent posted on EventBus, so callers must
 * subscribe before calling it.
 */
package com.tellalor.sing.app.room.report

import android.text.TextUtils
import event.EventBus
import com.google.protobuf.nano.MessageNano
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.viewmodel.BaseViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.log.Logger
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import pb.nano.JmUserExt
import app.net.request.UserExtRequest
import servant.ServantRequest

/**
 * 举报模块 ViewModel
 */
class ReportViewModel : BaseViewModel() {

    companion object {
        const val TAG = "ReportViewModel"
    }

    /**
     * 获取举报数据
     */
    suspend fun getReportData(): Ret<JmUserExt.VerdictPlayerInfoRes> {
        // Suspends until one of the request callbacks resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            val req = JmUserExt.VerdictPlayerInfoReq()

            // Nullable var so that the cancellation handler below can drop the reference.
            var verdictPlayerInfoFun: UserExtRequest.VerdictPlayerInfoRequest? = object : UserExtRequest.VerdictPlayerInfoRequest(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.error(TAG, "[VerdictPlayerInfoFun] onError:errorCode=${error?.errorCode}, errorMessage=${error?.message ?: ""}")
                    // A null error becomes code -1 with an empty message.
                    continuation.resume(Ret.Failure(error?.errorCode ?: -1, error?.message ?: ""))
                }

                override fun onResponse(
                    response: JmUserExt.VerdictPlayerInfoRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "[VerdictPlayerInfoFun] onResponse:$response")
                    continuation.resume(Ret.Success(response))
                }
            }

            // The request is started before the cancellation handler is registered.
            verdictPlayerInfoFun?.execute()

            // 协程取消时释放请求引用
            continuation.invokeOnCancellation {
                // Only the local reference is cleared; no cancel call is made on the request
                // itself.
                verdictPlayerInfoFun = null
            }
        }
    }

    /**
     * 违规上报
     */
    suspend fun reportUser(
        playerId: Long,
        desc: String,
        violationsType: String,
        imageFile: Array<String>
    ): Ret<JmUserExt.ReportViolationsRes> {
        // Unlike getReportData, no cancellation handler is registered here.
        return suspendCancellableCoroutine { continuation ->
            val req = JmUserExt.ReportViolationsReq()
            req.playerId = playerId
            req.desc = desc
            req.violationsType = violationsType
            // The array is assigned as given; this method does not upload or check the paths.
            req.imageFile = imageFile

            val reportViolationsFun = object : UserExtRequest.ReportViolationsRequest(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.error(TAG, "[ReportViolationsFun] onError:errorCode=${error?.errorCode}, errorMessage=${error?.message ?: ""}")
                    continuation.resume(Ret.Failure(error?.errorCode ?: -1, error?.message ?: ""))
                }

                override fun onResponse(
                    response: JmUserExt.ReportViolationsRes,
                    fromCache: Boolean
                ) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "[ReportViolationsFun] onResponse:$response")
                    continuation.resume(Ret.Success(response))
                }
            }

            reportViolationsFun.execute()
        }
    }
    /**
     * Uploads one local image and reports the outcome only by posting an UploadResultEvent on
     * EventBus, not by return value.
     */
    fun uploadPicToOss(type: Int, localPath: String?) {
        try {

            Logger.debug(TAG, "护卫队举报,上传图片开始========")
            // The server callback body carries only the type, serialized with MessageNano.
            val reportViolationsReq = JmUserExt.JmUresOssCallbackReq()
            reportViolationsReq.type = type
            val uploadParams = OssUploadParams()
            // The callback target is the servant host plus ".user.UserIntObj", calling the
            // function "UresOssCallback".
            uploadParams.setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
            uploadParams.setFunctionName("UresOssCallback")
            uploadParams.setBody(MessageNano.toByteArray(reportViolationsReq))
            OssUploader.getInstance().upload(type, localPath, uploadParams, object : OssUploadCallback {
                override fun onFailure(remoteUrl: String, localPath: String, exception: OssException) {
                    Logger.error(TAG, "护卫队举报上传图片失败：uploadPicToOss " + "on fail" + " remoteUrl: " + remoteUrl + ", localPath: " + localPath + ", exception: " + exception.message)
                    // Failure always posts an empty remoteUrl, so subscribers must check
                    // isSuccess.
                    val result = UploadResultEvent(false, "")
                    EventBus.post(result)
                }

                override fun onSuccess(remoteUrl: String, remotePath: String, localPath: String) {
                    Logger.info(TAG, "uploadPicToOss护卫队举报上传图片成功: remoteUrl:  $remoteUrl, localPath: $localPath")
                    // A success event can still carry an empty remoteUrl if the URL is empty or
                    // has no "/upload".
                    val result = UploadResultEvent(true, "")
                    if (!TextUtils.isEmpty(remoteUrl)) {
                        val startIndex = remoteUrl.indexOf("/upload")
                        if (startIndex >= 0) {
                            var url = remoteUrl.substring(startIndex + 1)
                            result.remoteUrl = url
                        }
                    }
                    EventBus.post(result)
                }

                override fun onStart(remoteUrl: String, remotePath: String, localPath: String) {
                    Logger.debug(TAG, "uploadPicToOss on start remoteUrl: " + remoteUrl + ", localPath: " + localPath)
                }
            })
        } catch (e: OssException) {
            // Only exceptions thrown synchronously by upload land here. They post the same failed
            // UploadResultEvent as onFailure.
            Logger.error(TAG, "护卫队举报上传图片失败：uploadPicToOss upload throw exception")
            EventBus.post(UploadResultEvent(false, ""))
        }
    }

    /**
     * Both fields are mutable so that onSuccess can fill in remoteUrl after construction.
     */
    class UploadResultEvent(var isSuccess: Boolean, var remoteUrl: String? = "")
    /**
     * Empty override; this ViewModel keeps no state to set up.
     */
    override fun onCreate() {
    }
}
