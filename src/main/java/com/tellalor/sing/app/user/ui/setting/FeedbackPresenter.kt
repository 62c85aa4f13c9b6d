/*
 * Uploads feedback pictures and forwards feedback text to the user service. uploadPicToOss hands
 * the local paths and a serialized request to OssUploader and reports back to the attached
 * IFeedbackView. On success, on failure and on a thrown OssException it dismisses the upload
 * progress dialog. Failures also post a toast event through EventBus. feedbackOnly passes the text
 * and picture URLs straight to the user basic manager's message listener.
 */
package com.tellalor.sing.app.user.ui.setting

import android.text.TextUtils
import app.init.AppEnv
import app.log.Logger
import app.model2.ToastEvent
import app.service.ServiceLocator
import mvp.BasePresenter
import com.google.protobuf.nano.MessageNano
import com.tellalor.sing.lib.oss.exception.OssException
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import event.EventBus
import pb.nano.JmUserExt
import oss.OssUploadCallback
import oss.OssUploadParams
import oss.OssUploader
import servant.ServantRequest

class FeedbackPresenter: BasePresenter<IFeedbackView>() {

    private fun dispatchEvent(event: Any) {
        EventBus.post(event)
    }

    companion object {
        private const val TAG = "WOOHOO_FEEDBACK"
    }

    fun uploadPicToOss(type: Int, localPaths: String?) {
        try {
            Logger.warnMessage("反馈问题上传图片开始========")
            // The request carries only the type; its serialized bytes, servant name and function
            // name travel with the upload.
            val request = JmUserExt.JmUresOssCallbackReq()
            request.type = type

            val uploadParams = OssUploadParams()
            uploadParams.setServantName(ServantRequest.getServantHost() + ".user.UserIntObj")
            uploadParams.setFuncName("UresOssCallback")
            uploadParams.setReqData(MessageNano.toByteArray(request))

            OssUploader.getInstance().upload(type, localPaths, uploadParams, object : OssUploadCallback {

                override fun onFailure(remoteUrl: String, localPath: String, exception: OssException) {
                    Logger.errorFormatted(
                            "${TAG}---反馈问题上传图片失败：uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s"
                            , remoteUrl
                            , localPath
                            , exception.toString())
                    view?.dismissUploadProgressDialog()
                    dispatchEvent(ToastEvent(AppEnv.getString(R.string.upload_failed)))
                }

                override fun onSuccess(remoteUrl: String?, fileKey: String?, localPath: String?) {
                    Logger.infoMessage("${TAG}---uploadPicToOss on success remoteUrl: $remoteUrl, localPath: $localPath")
                    Logger.warnMessage("${TAG}---uploadPicToOss反馈问题上传图片成功")
                    // The dialog closes before the URL is checked, so it closes even when the view
                    // is never told of the upload.
                    view?.dismissUploadProgressDialog()
                    if (remoteUrl != null && !TextUtils.isEmpty(remoteUrl)) {
                        val index = remoteUrl.indexOf("/upload")
                        if (index >= 0) {
                            // keep the path from "upload" on, without the leading slash
                            view?.onUploadPicSuccess(remoteUrl.substring(index + 1))
                        }
                    }
                }

                override fun onStart(remoteUrl: String?, fileKey: String?, localPath: String?) {
                    Logger.infoMessage("${TAG}---uploadPicToOss on start remoteUrl: $remoteUrl, localPath: $localPath")
                }
            })
        } catch (e: OssException) {
            // Only an OssException thrown by the upload call itself is caught here; it gets the
            // same dismissal and toast as onFailure.
            Logger.errorMessage("${TAG}---反馈问题上传图片失败：uploadPicToOss upload throw exception")
            view?.dismissUploadProgressDialog()
            dispatchEvent(ToastEvent(AppEnv.getString(R.string.upload_failed)))
        }

    }

    fun feedbackOnly(content: String, picUrls: String) {
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        // No upload happens here; if the manager or its listener is null, the call does nothing.
        userBasicMgr?.messageListener?.onPreview(content, picUrls)
    }
}
